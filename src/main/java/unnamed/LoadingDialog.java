/*
 * Builds the whole dialog in code: a vertical, centered panel with a translucent black rounded
 * background, holding an indeterminate ProgressBar above a white message TextView. The constructor
 * assembles the views and sets them as content. It then clears the window's own background so only
 * the rounded panel shows. It ends by passing the first message through setMessage, which is also
 * how callers change the text later.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal spinner with an optional message below it.
 */
public class LoadingDialog extends Dialog {

    private final TextView mMessageView;

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp converted to pixels for this screen's density. The same value sets the padding
        // and, halved, the corner radius: on a density of 2.0 that is 40 px padding and a 20 px
        // radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setGravity(Gravity.CENTER);
        root.addView(mMessageView);
        setContentView(root);
        // The transparent window background lets the rounded corners of the panel show instead of
        // the default dialog frame; the null check skips this when the dialog has no window.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setMessage(message);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
        // A null or empty message hides the text view (GONE rather than INVISIBLE), so it takes no
        // space and the spinner stays alone in the panel.
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }
}
