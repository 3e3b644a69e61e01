package unnamed;

import android.content.Context;

/**
 * What ImageLoader hands its requests to.
 */
public interface ImageEngine {

    void display(ImageRequest request);

    void pauseRequests(Context context);

    void resumeRequests(Context context);

    void clearRequests(Context context);

    void release();
}
