/* Stand-in for BlurView (eightbitlab.com.blurview), which no registry here serves: only the members the app calls. */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Blurs a bitmap. */
public interface BlurAlgorithm {

    /** Blurs the bitmap (in place when it can) and returns the blurred one. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();

    /** Whether blur may write into the bitmap it is given. */
    boolean canModifyBitmap();

    Bitmap.Config getSupportedBitmapConfig();

    /** How many times smaller than the view the bitmap to blur is drawn. */
    float scaleFactor();

    /** Draws the blurred bitmap on the canvas. */
    void render(Canvas canvas, Bitmap bitmap);
}
