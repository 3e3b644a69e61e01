/*
 * A centred XPopup that shows the pop_help layout and dismisses itself when its close text is
 * tapped.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import bold.client.app.R;

/**
 * Explains the server setting: what an enterprise code and a server address are.
 */
public class HelpPopup extends CenterPopupView {

    private boolean built;

    public HelpPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_help;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_help_close_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    public BasePopupView show() {
        // asCustom runs only on the first show, and built keeps it that way; later show calls
        // reuse the same popup set-up without building it again.
        if (!built) {
            built = true;
            new XPopup.Builder(getContext()).asCustom(this);
        }
        return super.show();
    }
}
