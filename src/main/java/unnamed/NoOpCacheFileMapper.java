/*
 * Satisfies CacheFileMapper without doing anything: getFile always returns null and onRemove never
 * calls the listener.
 */
package unnamed;

import java.io.File;

/** No-op implementation. */
public class NoOpCacheFileMapper implements CacheFileMapper {
    @Override
    public File getFile(DiskCacheStrategy strategy) {
        // No-op.
        return null;
    }

    @Override
    public void onRemove(DiskCacheStrategy strategy, Listener listener) {
        // No-op.
    }
}
