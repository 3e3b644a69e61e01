/*
 * Sends a packet to exactly one receiver. In a single chat the receiver is the chat's own user;
 * otherwise the user picks a group member through MemberSingleSelectActivity. Pressing send checks
 * that the amount is between 0.01 and 9999 and that a receiver exists, then opens the base
 * password dialog. The base's verifyAndSend then calls sendRedPacket here, which posts a packet
 * with count 1 tied to the receiver's UID. Success closes the host activity. Error code 60009
 * opens the insufficient-balance popup, and 60005 opens the retry popup, which calls
 * onPayConfirmed again.
 */
package com.garmevo.redpack.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.exception.ResultException;
import com.garmevo.im.readpack.R;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.redpack.activity.MemberSingleSelectActivity;
import com.garmevo.redpack.api.sendRedPackApi;
import com.garmevo.redpack.view.MoneyUtils;
import com.hjq.http.listener.HttpCallback;

import unnamed.HttpRequester;
import unnamed.ToastHelper;

public class EnvelopeGroupPrivateFragment extends BaseEnvelopeFragment {

    /**
     * Looked up by id in initViews; before that they are null.
     */
    public EditText amountEdt, greetingsEdt;
    public TextView totalTv, receiverTv, sendBtn, errorTipTv;

    public final ActivityResultLauncher<Intent> memberPickLauncher;

    public EnvelopeGroupPrivateFragment() {
        // The launcher is registered in the constructor because registerForActivityResult must be
        // called before the fragment is created. Registering it later, for example in initViews,
        // would throw.
        memberPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onMemberPicked
        );
    }

    /**
     * This stays null until a member is picked; onPayConfirmed asks for one first. sendRedPacket
     * reads the member's UID.
     */
    public GroupMember selectedMember;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_envelope_private;
    }


    @Override
    public void initData() {
        // The picker and send actions use debounced clicks, so rapid double taps do not launch the
        // picker or the password dialog twice.
        setDebouncingClickListener(receiverTv, this::onReceiverClick);
        setDebouncingClickListener(sendBtn, this::onSendClick);//发送
    }

    @Override
    public void initViews() {
        errorTipTv = binding.getRoot().findViewById(R.id.error_tip_tv);
        totalTv = binding.getRoot().findViewById(R.id.fragment_envelope_private_total_tv);
        receiverTv = binding.getRoot().findViewById(R.id.fragment_envelope_private_receiver_tv);
        sendBtn = binding.getRoot().findViewById(R.id.fragment_envelope_private_btn);
        amountEdt = binding.getRoot().findViewById(R.id.fragment_envelope_private_amount_edt);
        greetingsEdt = binding.getRoot().findViewById(R.id.fragment_envelope_private_greetings_edt);

        // No greetings field is passed, so the only watcher is on the amount, and the total comes
        // from the onAmountChanged override.
        bindAmountInput(amountEdt, null, totalTv);
        // in a single chat (type 1) the packet is for the friend of the chat
        if (chatType == 1) {
            // Builds the receiver from the arguments instead of the picker. The nickname falls
            // back to "" when receiverName is absent.
            selectedMember = new GroupMember();
            selectedMember.setUserUid(chatId);
            selectedMember.setUserNickname(getArguments().getString("receiverName", ""));
            receiverTv.setText(selectedMember.getRealShowName());
        }
    }

    private void onReceiverClick(View v) {
        // In a single chat the receiver is fixed, so the picker is not opened.
        if (chatType == 1) {
            return;
        }
        Intent intent = MemberSingleSelectActivity.newIntent(getActivity(), chatId);
        memberPickLauncher.launch(intent);
    }

    private void onMemberPicked(ActivityResult result) {
        // Any other result, such as a cancel, leaves the earlier choice in place.
        if (result.getResultCode() == Activity.RESULT_OK) {
            selectedMember = (GroupMember) result.getData().getSerializableExtra("result");
            receiverTv.setText(selectedMember.getRealShowName());
        }
    }

    private void onSendClick(View view) {
        onPayConfirmed();
    }


    @Override
    public void onPayConfirmed() {
        double amount = parseDoubleSafe(amountEdt.getText().toString());
        // Below 0.01 the tip shows the min-amount text, above 9999 the max-amount text.
        if (amount < 0.01) {
            errorTipTv.setVisibility(View.VISIBLE);
            errorTipTv.setText(R.string.chat_envelope_min_amount_tip);
            return;
        }
        // For example, "9999.5" fits the input rule of four integer digits and two decimals but is
        // rejected here, and empty text parses to 0 and gets the minimum-amount tip.
        if (amount > 9999) {
            errorTipTv.setVisibility(View.VISIBLE);
            errorTipTv.setText(R.string.chat_envelope_max_amount_tip);
            return;
        }
        // The tip is hidden as soon as the amount is in range, even if the receiver check below
        // stops the send.
        errorTipTv.setVisibility(View.GONE);
        // the packet is for one member: without one the send has no receiver
        if (selectedMember == null) {
            ToastHelper.showHigh(R.string.chat_envelope_private_receiver_hint);
            return;
        }
        // The count argument is 0. sendRedPacket ignores it and always sends a count of 1.
        showPayPasswordDialog(amountEdt.getText().toString(), 0, greetingsEdt.getText().toString());
    }

    @Override
    public void onAmountChanged(EditText amountEdt, EditText greetingsEdt, TextView totalTv, Editable editable) {
        super.onAmountChanged(amountEdt, greetingsEdt, totalTv, editable);
        String s = "0.00";
        if (editable.length() > 0) {
            s = editable.toString();
            sendBtn.setEnabled(true);
        } else {
            sendBtn.setEnabled(false);
        }

        totalTv.setText(MoneyUtils.getInstance().formatMoney(parseDoubleSafe(s)));
    }

    @Override
    public void sendRedPacket(String payPassword, String encryptKey, String totalAmount, Integer count, String textStr) {
        // An empty greeting is replaced by the default chat_envelope_private_greetings text.
        if (TextUtils.isEmpty(textStr)) {
            textStr = StringUtils.getString(R.string.chat_envelope_private_greetings);
        }
        sendRedPackApi api = new sendRedPackApi();
        api.setEncryptKey(encryptKey)
                .setPacketDesc(textStr)
                .setPacketType(1)
                .setPayPassword(payPassword)
                .setTargetId(chatId)
                .setTargetType(chatType == 1 ? 1 : 2)
                .setPacketCount(1)
                .setTotalAmount(totalAmount)
                .setExclusiveUserId(selectedMember.getUserUid());
        HttpRequester.post(this, api, new HttpCallback<HttpData<String>>(null) {

            @Override
            public void onFail(Exception e) {
                // A ResultException is examined: code 60009 opens the insufficient-balance popup,
                // 60005 opens the retry popup. Other codes and other failures show their error.
                if (e instanceof ResultException) {//自定义HTTP请求失败回调异常
                    ResultException resultException = (ResultException) e;
                    HttpData data = (HttpData) resultException.getHttpData();
                    switch (data.getCode()) {
                        case 60009:
                            showInsufficientBalancePopup();
                            break;
                        case 60005:
                            showRetryPopup();
                            break;
                        default:
                            HttpExceptionHandler.resolveException(e);
                            break;
                    }
                } else {
                    HttpExceptionHandler.resolveException(e);
                }
            }

            @Override
            public void onSucceed(HttpData<String> data) {
                // The activity may be finishing or gone by the time the response arrives, so it is
                // closed only if it is still there.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    //发送成功，关闭页面
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * Only chatId is set. In the base initView, chatType therefore falls back to 2, and the
     * receiver must be picked from the group.
     */
    public static EnvelopeGroupPrivateFragment newInstance(String chatId) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        EnvelopeGroupPrivateFragment fragment = new EnvelopeGroupPrivateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
