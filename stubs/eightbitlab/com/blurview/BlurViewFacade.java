/* Stand-in for BlurView (eightbitlab.com.blurview), which no registry here serves: only the members the app calls. */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** The settings of a set-up BlurView. */
public interface BlurViewFacade {

    /** Drawn under the captured views (e.g. the window background). */
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
