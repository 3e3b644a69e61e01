package unnamed;

import java.io.File;

/**
 * Maps a disk-cache strategy to its cache file, and is told when a strategy's file is removed.
 */
public interface CacheFileMapper {

    File getFile(DiskCacheStrategy strategy);

    void onRemove(DiskCacheStrategy strategy, Listener listener);

    /** a disk-cache strategy that a cache file stands for */
    interface DiskCacheStrategy {
    }

    /** told when a removal is done */
    interface Listener {
    }
}
