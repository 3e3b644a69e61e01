/*
 * Builder for one image load. A constructor fixes the source, chained setters record options, and
 * into stores the target view and hands the request to ImageLoader.displayRequest. setLoader only
 * records an engine on the request; which engine actually draws is decided elsewhere.
 */
package unnamed;

import android.widget.ImageView;

import java.io.File;

/**
 * One image load: the source (url, file or resource), its options, and the view it goes into.
 */
public class ImageRequest {

    /**
     * Holds a String, a File or a boxed Integer, so code that reads it must branch on its runtime
     * type.
     */
    private final Object source;
    private ImageEngine loader;
    private ImageView target;
    /**
     * 0 means no placeholder was set, since int fields default to 0; the same holds for errorId.
     */
    private int placeholderId;
    private int errorId;
    private boolean circle;
    private boolean flag;
    private boolean skipMemoryCache;

    public ImageRequest(String url) {
        this.source = url;
    }

    public ImageRequest(File file) {
        this.source = file;
    }

    /**
     * resId is boxed to an Integer when stored.
     */
    public ImageRequest(int resId) {
        this.source = resId;
    }

    public ImageRequest setLoader(ImageEngine loader) {
        this.loader = loader;
        return this;
    }

    public ImageEngine getLoader() {
        return loader;
    }

    public ImageRequest placeholder(int resId) {
        this.placeholderId = resId;
        return this;
    }

    public ImageRequest error(int resId) {
        this.errorId = resId;
        return this;
    }

    public ImageRequest circle(boolean circle) {
        this.circle = circle;
        return this;
    }

    /**
     * Set for views that are reused (list items): the image is shown without the fade-in.
     */
    public ImageRequest setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public ImageRequest skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    public void into(ImageView imageView) {
        // target has to be set before displayRequest, because the loader reads it from the
        // request. Calling into again with another view loads the same request into that view.
        this.target = imageView;
        ImageLoader.getInstance().displayRequest(this);
    }

    public Object getSource() {
        return source;
    }

    public ImageView getTarget() {
        return target;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public boolean isCircle() {
        return circle;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }
}
