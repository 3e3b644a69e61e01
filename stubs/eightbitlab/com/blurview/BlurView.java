/* Stand-in for BlurView (eightbitlab.com.blurview), which no registry here serves: only the members the app calls. */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws, behind its children, a blurred copy of what the root view shows under it: the root is
 * drawn (over the frame-clear drawable) at 1/8 size, blurred, and scaled back up.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    static final float SCALE = 8f;

    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Blurs what rootView shows under this view, with the algorithm. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        if (this.algorithm != null && this.algorithm != algorithm) {
            this.algorithm.destroy();
        }
        this.rootView = rootView;
        this.algorithm = algorithm;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            // this view inside the root being captured: left out
            return;
        }
        if (rootView != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            // A new bitmap is made and blurred inside each draw, while the library captures in a
            // pre-draw listener and reuses its bitmap.
            Bitmap blurred = capture();
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        super.draw(canvas);
    }

    private Bitmap capture() {
        int width = Math.max(1, (int) Math.ceil(getWidth() / SCALE));
        int height = Math.max(1, (int) Math.ceil(getHeight() / SCALE));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] own = new int[2];
        int[] root = new int[2];
        getLocationInWindow(own);
        rootView.getLocationInWindow(root);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(root[0] - own[0], root[1] - own[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            frameClearDrawable.draw(canvas);
        }
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        return algorithm.blur(bitmap, blurRadius);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (algorithm != null) {
            algorithm.destroy();
        }
    }
}
