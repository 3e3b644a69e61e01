/* Stand-in for BlurView (eightbitlab.com.blurview), which no registry here serves: only the members the app calls. */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/** Blurs a bitmap. */
public interface BlurAlgorithm {

    /** Blurs the bitmap (in place when it can) and returns the blurred one. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
