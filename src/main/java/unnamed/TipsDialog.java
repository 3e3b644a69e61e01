package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A title, a text and two buttons: cancel and the confirm text given.
 */
public class TipsDialog {

    private final AlertDialog mDialog;
    private OnListener mListener;

    public TipsDialog(Activity activity, String title, String content, String confirm) {
        mDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(confirm, null)
                .create();
        mDialog.setOnShowListener(dialog -> {
            // set here, not through the builder, so that a button does not close the dialog by
            // itself: the listener decides
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.cancel();
                }
            });
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.sure();
                }
            });
        });
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface OnListener {
        void cancel();

        void sure();
    }
}
