/*
 * Turns an ImageRequest into a Glide load on its ImageView, adding a placeholder, an error image,
 * circle cropping, no animation or no caching only when the request asks for them. Before each
 * load and pause or resume, isAlive keeps Glide away from a finishing or destroyed activity, where
 * Glide.with would throw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.drawable.Drawable;

/**
 * ImageLoader's engine on Glide.
 */
public class DefaultImageEngine implements ImageEngine {

    @Override
    public void display(ImageRequest request) {
        ImageView target = request.getTarget();
        // No target, or a target whose activity is finishing or destroyed, means the load is
        // dropped silently.
        if (target == null || !isAlive(target.getContext())) {
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(target).load(request.getSource());
        // A resource id of 0 means none was set, so no placeholder is added.
        if (request.getPlaceholderId() != 0) {
            builder = builder.placeholder(request.getPlaceholderId());
        }
        if (request.getErrorId() != 0) {
            builder = builder.error(request.getErrorId());
        }
        if (request.isCircle()) {
            builder = builder.circleCrop();
        }
        if (request.isFlag()) {
            builder = builder.dontAnimate();
        }
        if (request.isSkipMemoryCache()) {
            // Skips both the memory cache and the disk cache, so the image is fetched anew each
            // time.
            builder = builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        builder.into(target);
    }

    @Override
    public void pauseRequests(Context context) {
        if (isAlive(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (isAlive(context)) {
            Glide.with(context).resumeRequests();
        }
    }

    @Override
    public void clearRequests(Context context) {
        // Unlike the other methods, no isAlive check is made here; Glide requires clearMemory on
        // the main thread.
        Glide.get(context).clearMemory();
    }

    @Override
    public void release() {
    }

    private static boolean isAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any non-Activity context counts as alive as long as it is not null.
        return context != null;
    }
}
