/*
 * A centered XPopup dialog with a fixed title, an info text, and cancel and register buttons. The
 * info text can be changed before or after the view is created. Each button dismisses the popup
 * and then calls the listener, if one is set. show() binds the popup to an XPopup builder on its
 * first call only.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import bold.client.app.R;

/**
 * Asks a user whose account does not exist whether to register: cancel or register.
 */
public class RegisterTipsPopup extends CenterPopupView {

    public interface Listener {
        void cancel();

        void sure();
    }

    private final String title;
    /**
     * The text is kept here because infoView does not exist until onCreate, which applies whatever
     * value was set last.
     */
    private String info;
    private Listener listener;
    private TextView infoView;
    private boolean built;

    public RegisterTipsPopup(@NonNull Context context, String title, String info) {
        super(context);
        this.title = title;
        this.info = info;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_register_tips;
    }

    public void setInfo(String info) {
        this.info = info;
        // Before onCreate infoView is null, so only the stored text changes and onCreate shows it
        // later.
        if (infoView != null) {
            infoView.setText(info);
        }
    }

    public void setOnListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.pop_register_title_tv)).setText(title);
        infoView = findViewById(R.id.pop_register_info_tv);
        infoView.setText(info);
        // The popup is dismissed before the listener runs, so it closes even when no listener is
        // set.
        findViewById(R.id.pop_register_cancel_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        findViewById(R.id.pop_register_sure_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.sure();
            }
        });
    }

    @Override
    public BasePopupView show() {
        // The built flag makes asCustom run once per instance, so repeated show() calls reuse the
        // same popup set-up.
        if (!built) {
            built = true;
            new XPopup.Builder(getContext()).asCustom(this);
        }
        return super.show();
    }
}
