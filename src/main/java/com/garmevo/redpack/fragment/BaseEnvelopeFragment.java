/*
 * Shared base for the fragments that send red packets. initView reads chatId and the chat type
 * from the arguments and then hands off to the subclass's initViews. Helpers wire amount
 * validation, totals and button state. Sending runs in this order: showPayPasswordDialog collects
 * the password, verifyAndSend fetches a fresh encrypt key and encodes the key followed by the
 * password, and the subclass's sendRedPacket posts the result. Subclasses can override the empty
 * hooks onAmountChanged, onGreetingsChanged and onPayConfirmed, and can use the
 * insufficient-balance and retry popups when a send fails.
 */
package com.garmevo.redpack.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.base.view.custom.CustomRightBluePopup;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.garmevo.im.readpack.R;
import com.garmevo.redpack.activity.ForgetPswSettingActivity;
import com.garmevo.redpack.pop.ValidatePayPassPop;
import com.garmevo.redpack.view.DecimalInputFilter;
import com.garmevo.redpack.view.MoneyUtils;

import unnamed.CryptoUtils;
import unnamed.HttpRequester;
import unnamed.PayNavigator;
import unnamed.ToastHelper;

public abstract class BaseEnvelopeFragment extends BaseFragment<ViewDataBinding> {
    /**
     * Each call requests a new key through EncryptApi before sending, so the encoded password is
     * tied to that key. An empty key shows the password-error toast and stops, and a request
     * failure goes to HttpExceptionHandler.
     */
    public final void verifyAndSend(String password, String totalAmount, Integer count, String textStr) {
        EncryptApi encryptApi = new EncryptApi();
        HttpRequester.request(BaseEnvelopeFragment.this, encryptApi, new HttpCallback<HttpData<String>>(null) {
            @Override
            public void onSucceed(HttpData<String> data) {
                String encryptKey = data.getData();
                if (TextUtils.isEmpty(encryptKey)) {
                    ToastHelper.showLongHigh(R.string.chat_pass_error_tip);
                    return;
                }
                //对支付密码做一次加密
                String payPassword = CryptoUtils.encode(encryptKey + password);
                // Passes the same key on as well, so the send request carries the key its password
                // was encoded with.
                sendRedPacket(payPassword, encryptKey, totalAmount, count, textStr);
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }


    /**
     * Filled in initView. When the arguments have no "type", chatType falls back to 2, and when
     * they have no "chatId", chatId falls back to "".
     */
    public int chatType;
    public String chatId;

    @Override
    public void initView() {
        chatId = getArguments().getString("chatId", "");
        chatType = getArguments().getInt("type", 2);
        // Runs after both fields are read, so a subclass's initViews can already branch on
        // chatType and chatId.
        initViews();
    }


    public abstract void initViews();

    public void onAmountChanged(EditText amountEdt, EditText greetingsEdt, TextView totalTv, Editable editable) {
    }

    public void onGreetingsChanged(EditText amountEdt, EditText greetingsEdt, TextView totalTv, Editable editable) {
    }

    public abstract void sendRedPacket(String payPassword, String encryptKey, String totalAmount, Integer count, String textStr);

    /**
     * Empty by default. The retry popup's confirm button calls it, so a subclass override decides
     * what a retry does.
     */
    public void onPayConfirmed() {
    }


    public void bindAmountInput(final EditText amountEdt, EditText greetingsEdt, final TextView totalTv) {

        // The decimal keyboard and DecimalInputFilter limit what can be typed. The watcher below
        // also enforces the digit counts.
        amountEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountEdt.setFilters(new InputFilter[]{new DecimalInputFilter()});

        amountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 金额最多4位整数、2位小数，不合法时去掉最后输入的字符
                String s = editable.toString();
                String regex = "^\\d{0,4}(\\.\\d{0,2})?$";
                if (!s.matches(regex)) {
                    // The watcher is taken off while setText runs so that the text change does not
                    // call afterTextChanged again, and it is put back afterwards.
                    amountEdt.removeTextChangedListener(this);
                    // Removes only the last character. For example, "12345" becomes "1234" and
                    // "1.234" becomes "1.23".
                    amountEdt.setText(s.substring(0, Math.max(0, s.length() - 1)));
                    amountEdt.setSelection(amountEdt.getText().length());

                    amountEdt.addTextChangedListener(this);
                }
                // The hook receives the text as it stands after any trimming, not the editable
                // passed in.
                onAmountChanged(amountEdt, greetingsEdt, totalTv, amountEdt.getText());
            }
        });

        // The greetings field is optional; the private fragment passes null, and then no greetings
        // watcher is added.
        if (greetingsEdt!=null){
            greetingsEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    onGreetingsChanged(amountEdt, greetingsEdt, totalTv, editable);
                }
            });
        }


        totalTv.setText(MoneyUtils.getInstance().formatMoney(0.0));
    }

    /**
     * Multiplies the unit amount by the count, so "2.5" and "4" show 10.0, formatted by
     * MoneyUtils. Empty or unparsable text in either field counts as 0.
     */
    public void updateTotal(EditText amountEdt, EditText countEdt, TextView totalTv) {
        String s = amountEdt.getText().toString();
        String greetings = countEdt.getText().toString();


        double amount = parseDoubleSafe(s);
        long count = parseLongSafe(greetings);
        double total = amount * count;
        totalTv.setText(MoneyUtils.getInstance().formatMoney(total));

    }


    public static void verifyAndSendFor(BaseEnvelopeFragment fragment, String password, String totalAmount, Integer count, String textStr) {
        fragment.verifyAndSend(password, totalAmount, count, textStr);
    }

    /**
     * Empty or null input returns 0. Input that is not a whole number, such as "1.5" or "abc",
     * prints the stack trace and also returns 0.
     */
    public long parseLongSafe(String input) {

        if (TextUtils.isEmpty(input)) return 0;
        try {
            return Long.parseLong(input);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Works the same way as parseLongSafe: empty, null or unparsable input gives 0.0 instead of
     * throwing.
     */
    public double parseDoubleSafe(String input) {
        if (TextUtils.isEmpty(input)) return 0;
        try {
            return Double.parseDouble(input);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Only checks that both fields hold text. For example, "." still enables the button, and the
     * send path later checks the amount.
     */
    public void updateSendButtonState(TextView sendBtn, EditText amountEdt, EditText countEdt) {
        String amount = amountEdt.getText().toString();
        String greetings = countEdt.getText().toString();
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(greetings)) {
            sendBtn.setEnabled(false);
        } else {
            sendBtn.setEnabled(true);
        }
    }

    public void showPayPasswordDialog(String totalAmount, Integer count, String textStr) {
        // For chatType 3 the dialog shows amount times count, so "1.5" and 4 show "6.0"; other
        // types show the typed amount. In the type-3 case, count must be non-null; an unparsable
        // totalAmount counts as 0.
        ValidatePayPassPop pop = new ValidatePayPassPop(getActivity(), chatType == 3 ? BigDecimal.valueOf(parseDoubleSafe(totalAmount)).multiply(BigDecimal.valueOf(count)).toPlainString() : totalAmount)
                .setListener(new ValidatePayPassPop.OnPasswordListener() {
                    @Override
                    public void onPasswordInput(String password) {
                        // The amount passed on is the original totalAmount, not the product shown
                        // in the dialog.
                        verifyAndSendFor(BaseEnvelopeFragment.this, password, totalAmount, count, textStr);
                    }

                    @Override
                    public void onForgetPassword() {
                        openForgetPassword();
                    }
                });


        // Back presses and touches outside do not close the dialog.
        new XPopup.Builder(getActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(pop)
                .show();
    }

    public void openForgetPassword() {
        ForgetPswSettingActivity.start(getActivity());
    }

    @Override
    public void initImmersionBar() {
        // The status bar uses dark text unless night mode is on.
        ImmersionBar.with(BaseEnvelopeFragment.this).statusBarDarkFont(!isNightMode(getActivity())).navigationBarColor(R.color.color_F5F6F9_444444).init();
    }

    /**
     * Confirm navigates to point redemption. Cancel only closes the popup.
     */
    public void showInsufficientBalancePopup() {
        final CustomRightBluePopup popup = new CustomRightBluePopup(getActivity(), true,
                StringUtils.getString(R.string.cancel),
                StringUtils.getString(R.string.mine_wallet_point_redemption),
                "",
                StringUtils.getString(R.string.mine_wallet_insufficient_balance)
        );
        popup.setOnConfirmClickListener(new CustomRightBluePopup.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                PayNavigator.getInstance().getRouter().navigateToPointRedemption(true);
            }
        });
        new XPopup.Builder(getActivity()).asCustom(popup).show();
    }

    /**
     * The confirm button calls onPayConfirmed, which runs the subclass's checks again. The cancel
     * button opens the forget-password screen.
     */
    public void showRetryPopup() {
        final CustomRightBluePopup popup = new CustomRightBluePopup(getActivity(), true,
                StringUtils.getString(R.string.mine_wallet_forget_psw_short),
                StringUtils.getString(R.string.common_retry),
                "",
                StringUtils.getString(R.string.chat_pass_error_tip)
        );
        popup.setOnConfirmClickListener(new CustomRightBluePopup.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                onPayConfirmed();
            }
        });

        popup.setOnCancelClickListener(new CustomRightBluePopup.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                openForgetPassword();
            }
        });
        new XPopup.Builder(getActivity()).asCustom(popup).show();
    }
}
