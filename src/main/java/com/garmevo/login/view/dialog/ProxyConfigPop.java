/*
 * A bottom popup for editing a proxy's host, port, username and password, pre-filled from a
 * ProxyConfig. Edits to host or port re-run updateConfirmButton, which enables Confirm only when
 * both are filled. Confirm and Cancel notify the callback and close the popup, while Test hides
 * the keyboard and reports the current values without closing. buildConfig turns the fields into a
 * new ProxyConfig that keeps the original proxy type. After the first layout a global-layout
 * listener shrinks the popup while the soft keyboard is up and restores it when the keyboard
 * closes.
 */
package com.garmevo.login.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dradario.network.proxy.ProxyConfig;
import com.dradario.network.proxy.ProxyManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.garmevo.login.R;
import com.garmevo.login.databinding.PopProxyConfigBinding;

public class ProxyConfigPop extends BottomPopupView {
    public TextView tvTitle;
    public ImageView btCancel;
    public TextView btConfirm;
    public TextView btTest;
    public EditText etPath;
    public EditText etPort;
    public EditText etUsername;
    public EditText etPassword;
    /**
     * Height of the popup body measured once after the first layout; the keyboard logic shrinks
     * from and returns to this value.
     */
    public int popHeight = 0;
    /**
     * Last known keyboard state, so the popup is resized only when the state changes.
     */
    public boolean keyboardShown = false;

    public interface ProxyConfigCallback {
        void onConfirm(ProxyConfig config);

        void onTest(ProxyConfig config);

        void onCancel();
    }

    public ProxyConfigCallback callback;
    /**
     * Must be non-null before onCreate, which reads its type, host, port and credentials; only the
     * three-argument constructor sets it.
     */
    public ProxyConfig config;

    public ProxyConfigPop(@NonNull Context context) {
        super(context);
    }

    public ProxyConfigPop(@NonNull Context context, ProxyConfig config, ProxyConfigCallback callback) {
        super(context);
        this.config = config;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_proxy_config;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Posted so it runs after the popup has been laid out; read earlier, the measured height
        // would be zero.
        post(this::initKeyboardListener);
        PopProxyConfigBinding binding = PopProxyConfigBinding.bind(getPopupImplView());
        tvTitle = binding.tvTitle;
        btCancel = binding.btCancel;
        btConfirm = binding.btConfirm;
        btTest = binding.btTest;
        etPath = binding.etPath;
        etPort = binding.etPort;
        etUsername = binding.etUsername;
        etPassword = binding.etPassword;

        tvTitle.setText(StringUtils.getString(ProxyManager.ProxyType.HTTP == config.type ? R.string.url_setting_proxy_setting_use_http : R.string.url_setting_proxy_setting_use_socket));
        etPath.setText(config.host);
        // A port of 0 or less is shown as an empty field rather than "0", which also keeps Confirm
        // disabled.
        etPort.setText(config.port > 0 ? "" + config.port : "");
        etUsername.setText(config.username);
        etPassword.setText(config.password);

        // Only host and port are watched, because only they decide whether Confirm is enabled.
        etPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        });
        etPort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Global debouncing ignores quick repeat taps, so a double tap cannot send two callbacks.
        ClickUtils.applyGlobalDebouncing(btCancel, this::onCancelClick);
        ClickUtils.applyGlobalDebouncing(btConfirm, this::onConfirmClick);
        ClickUtils.applyGlobalDebouncing(btTest, this::onTestClick);

        // Sets the initial button state from the pre-filled values, since the watchers fire only
        // on later edits.
        updateConfirmButton();
    }

    private void onCancelClick(View view) {
        cancel();
    }

    private void onTestClick(View view) {
        submitConfig();
    }

    private void onConfirmClick(View view) {
        finishWithConfirm();
    }

    private void refreshButtons() {
        updateConfirmButton();
    }

    public final void updateConfirmButton() {
        // Blank host or blank port disables Confirm and shows the dimmed colour; username and
        // password may stay empty.
        boolean disabled = TextUtils.isEmpty(etPath.getText()) || TextUtils.isEmpty(etPort.getText());
        btConfirm.setEnabled(!disabled);
        btConfirm.setTextColor(ColorUtils.getColor(disabled ? R.color.color_4791FF_50 : R.color.color_4791FF));
    }

    public final void finishWithConfirm() {
        if (callback != null) {
            // The callback gets the config before the popup is dismissed.
            callback.onConfirm(buildConfig());
        }
        dismiss();
    }

    public final void cancel() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    public final void submitConfig() {
        // Focus is cleared from every field so none keeps the cursor or pulls the keyboard back up
        // after it is hidden.
        etPath.clearFocus();
        etPort.clearFocus();
        etUsername.clearFocus();
        etPassword.clearFocus();
        KeyboardUtils.hideSoftInput(this);

        if (callback != null) {
            // Unlike Confirm, the popup stays open so the user can change values after the test.
            callback.onTest(buildConfig());
        }
    }

    public final ProxyConfig buildConfig() {
        String host = etPath.getText().toString();
        String portStr = etPort.getText().toString();
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        int port = 0;
        try {
            // A port that is not a valid integer becomes 0: "abc" or "" gives 0, while "8080"
            // gives 8080.
            port = Integer.parseInt(portStr);
        } catch (Exception ignored) {
        }
        // The proxy type is copied from the original config, because the popup has no field for
        // changing it.
        return new ProxyConfig(config.type, host, port, username, password);
    }

    private void initKeyboardListener() {
        popHeight = getPopupImplView().getHeight();
        // Every layout pass of the window runs onKeyboardChanged, so that method must stay cheap
        // and act only on a state change.
        getPopupContentView().getViewTreeObserver().addOnGlobalLayoutListener(this::onKeyboardChanged);
    }

    private void onKeyboardChanged() {
        Rect rect = new Rect();
        getPopupContentView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = getPopupContentView().getRootView().getHeight();
        int keypadHeight = screenHeight - rect.bottom;
        // The keyboard is taken to be up when more than 15% of the screen is covered: on a 2000 px
        // screen with a visible bottom at 1200, 800 > 300, so it counts as shown.
        boolean isKeyboardShown = (keypadHeight > screenHeight * 0.15);
        if (isKeyboardShown != keyboardShown) {
            keyboardShown = isKeyboardShown;
            if (keyboardShown) {
                // Shrinks the popup by half the keyboard height: a 900 px popup over an 800 px
                // keyboard becomes 500 px.
                int height = popHeight - (keypadHeight / 2);
                View popupView = getPopupImplView();
                popupView.getLayoutParams().height = height;
            } else {
                View popupView = getPopupImplView();
                popupView.getLayoutParams().height = popHeight;
            }
            // Changing the layout params alone does not resize the view; requestLayout applies the
            // new height.
            getPopupImplView().requestLayout();
        }
    }
}
