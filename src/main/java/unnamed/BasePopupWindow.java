/*
 * Subclasses supply only getLayoutId. The constructor inflates that layout, sizes the window to
 * its content, makes it focusable and closable by an outside touch, and ties dismissal to full
 * opacity. Showing through showAtLocation dims the host window, so each dim is undone when the
 * popup goes away.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window over an activity, built from the subclass's layout; while it shows, the
 * activity is dimmed by the given level (tenths: 4 leaves 60% opacity).
 */
public abstract class BasePopupWindow extends PopupWindow {

    public final Activity activity;
    public final View contentView;
    private final float dimAlpha;

    public BasePopupWindow(Activity activity, int dimLevel) {
        super(activity);
        this.activity = activity;
        // dimLevel 4 gives 1 - 0.4 = 0.6; 0 keeps full opacity and 10 makes the activity fully
        // transparent.
        this.dimAlpha = 1f - dimLevel / 10f;
        // getLayoutId runs inside this constructor, before the subclass's own fields are set, so
        // its value must not depend on them.
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null, false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public abstract int getLayoutId();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this show path dims; the window's other show methods leave the activity at full
        // opacity.
        setWindowAlpha(dimAlpha);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
