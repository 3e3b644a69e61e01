/*
 * Popup animator that shows a view by growing it from 95% scale and zero alpha to full size and
 * opacity, and dismisses it by reversing that. initAnimator sets the start state and queues the
 * pivot choice. animateShow queues the grow animation on the same view, and the popup animation
 * value picks the center or corner the scaling pivots on.
 */
package unnamed;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

//缩放透明动画器
public class ScaleAlphaAnimator extends PopupAnimator {
    /**
     * Used both as the start scale when showing and as the end scale when dismissing.
     */
    public float scaleValue = .95f;//缩放比例

    public ScaleAlphaAnimator(View targetView, int duration, PopupAnimation popupAnimation) {
        super(targetView, duration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setScaleX(scaleValue);
        targetView.setScaleY(scaleValue);
        targetView.setAlpha(0f);
        // Pivots need the measured size, which can still be 0 at this point, so they are set later
        // from the view's message queue.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                applyPivot();
            }
        });
    }

    public final void applyPivot() {
        // Any other enum value leaves the view's pivot unchanged.
        switch (popupAnimation) {
            case ScaleAlphaFromCenter:
                // A 400 by 300 view pivots at 200, 150.
                targetView.setPivotX(targetView.getMeasuredWidth() / 2f);
                targetView.setPivotY(targetView.getMeasuredHeight() / 2f);
                break;
            case ScaleAlphaFromLeftTop:
                targetView.setPivotX(0);
                targetView.setPivotY(0);
                break;
            case ScaleAlphaFromRightTop:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0);
                break;
            case ScaleAlphaFromLeftBottom:
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
            case ScaleAlphaFromRightBottom:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
        }
    }

    @Override
    public void animateDismiss() {
        // A dismiss requested while an animation is running is ignored.
        if (animating) return;
        observeAnimator(targetView.animate()
                .scaleX(scaleValue).scaleY(scaleValue).alpha(0f)
                .setDuration(animationDuration)
                .setInterpolator(new FastOutSlowInInterpolator()))
                .start();
    }

    @Override
    public void animateShow() {
        // Posted, so it runs after the pivot runnable when initAnimator was called first.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                // Overshoot tension 1 lets the scale pass 1 briefly before it settles.
                targetView.animate().scaleX(1f).scaleY(1f).alpha(1f)
                        .setDuration(animationDuration)
                        .setInterpolator(new OvershootInterpolator(1f))
                        .start();
            }
        });
    }
}
