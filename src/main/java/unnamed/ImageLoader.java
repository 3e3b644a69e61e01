/*
 * Builds ImageRequests for URLs, files and resources and hands display, pause, resume, clear and
 * release to one static ImageEngine. That engine starts as a DefaultImageEngine and can be
 * replaced through the public field. Relative URLs get the AppSettings base URL put in front. The
 * singleton is created lazily with double-checked locking, but the engine is static and shared by
 * every caller.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class ImageLoader {
    public static volatile ImageLoader instance = null;

    public static ImageEngine imageLoader = new DefaultImageEngine();

    public ImageLoader() {
    }

    public static void releaseLoader() {
        if (imageLoader != null) {
            imageLoader.release();
        }
    }

    public final void checkImageLoaderSet() {
        if (imageLoader == null) {
            // Each engine call is guarded by this check, so a null engine fails with this message
            // instead of a bare NullPointerException.
            throw new NullPointerException("you must be set your imageLoader at first!");
        }
    }

    /**
     * 加载本地文件
     *
     * @param file 文件
     * @return {@link ImageRequest}
     */
    public static ImageRequest loadFile(File file) {
        // No loader is set here or in loadResource, so displayRequest falls back to the shared
        // engine for these requests.
        return new ImageRequest(file);
    }

    public ImageRequest loadRelativeUrl(String url, boolean invokeStatic) {
        // With invokeStatic true the URL is kept as given. Otherwise a URL such as "/a.png" that
        // does not start with "http" becomes the base URL plus "/a.png", and null stays null.
        if (!invokeStatic && url != null && !url.startsWith("http")) {
            url = AppSettings.getInstance().getBaseUrl() + url;
        }
        return new ImageRequest(url).setLoader(imageLoader);
    }

    public void displayRequest(ImageRequest imageRequest) {
        // A loader already attached to the request takes precedence over the shared engine.
        if (imageRequest.getLoader() != null) {
            imageRequest.getLoader().display(imageRequest);
        } else {
            checkImageLoaderSet();
            imageLoader.display(imageRequest);
        }
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void pauseRequests(Context context) {
        checkImageLoaderSet();
        imageLoader.pauseRequests(context);
    }

    public ImageRequest loadResource(int resId) {
        return new ImageRequest(resId);
    }

    public void resumeRequests(Context context) {
        checkImageLoaderSet();
        imageLoader.resumeRequests(context);
    }

    public ImageRequest loadUrl(String url) {
        if (url != null && !url.startsWith("http")) {
            url = AppSettings.getInstance().getBaseUrl() + url;
        }
        return new ImageRequest(url).setLoader(imageLoader);
    }

    public void clearRequests(Context context) {
        checkImageLoaderSet();
        imageLoader.clearRequests(context);
    }
}
