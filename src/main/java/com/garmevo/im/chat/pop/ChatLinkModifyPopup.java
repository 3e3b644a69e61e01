/*
 * Centered dialog for adding or editing one chat link. onCreate fills the name and URL inputs from
 * the existing chatLink, or only the URL from defaultUrl when chatLink is null, and wires
 * debounced cancel and save buttons. Save runs validateAndSave, which checks the name and URL,
 * normalizes the URL, shows the host activity's loading dialog and calls submitLink. submitLink
 * passes the data to MessageRepository; its callback hides the loading dialog, then on success
 * notifies saveListener, dismisses and toasts, and on failure toasts the error text and, for code
 * 41008 only, also dismisses and calls onSaveRejected.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.chat.R;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;

import unnamed.ChatLinkCallback;
import unnamed.ErrorMessageHelper;
import unnamed.MessageRepository;
import unnamed.ToastHelper;
import unnamed.UrlNormalizer;
import unnamed.UrlValidator;

/**
 * desc : 聊聊链接 修改 弹窗
 */
public class ChatLinkModifyPopup extends CenterPopupView {
    //保存监听器
    public interface SaveListener {
        //点击保存成功后的回调
        void onSaved(ChatLinkGetListApi.ChatLinkDTO newLink);

        //保存失败且错误码为 41008 时的回调
        void onSaveRejected();
    }

    /**
     * Optional: every use is null-checked, so saving still works without a listener, just without
     * notification.
     */
    public ChatLinkModifyPopup.SaveListener saveListener;

    //聊天的ID
    public String chatId;
    //当前链接 ， null 则 可为 新增
    public ChatLinkGetListApi.ChatLinkDTO chatLink;
    //默认链接地址，校验时会被输入的地址覆盖
    public String defaultUrl;

    //弹窗
    @Override
    public int getImplLayoutId() {
        return R.layout.pop_chat_link_modify;
    }

    /**
     * chatLink being null puts the dialog in add mode for both the title and the success toast;
     * isGroup is passed unchanged to saveChatLink.
     */
    public ChatLinkModifyPopup(@NonNull Context context, String chatId, boolean isGroup, ChatLinkGetListApi.ChatLinkDTO chatLink, String defaultUrl) {
        super(context);
        this.chatId = chatId;
        this.isGroup = isGroup;
        this.chatLink = chatLink;
        this.defaultUrl = defaultUrl;
    }



    public TextView titleText;
    //名字
    public EditText nameInput;
    //链接地址
    public EditText urlInput;
    //按钮
    public View cancelButton;
    public View saveButton;

    //临时存储
    public String inputName;
    //群聊 或 单聊
    public boolean isGroup;

    @Override
    public void onCreate() {
        super.onCreate();

        titleText = findViewById(R.id.tv_title);
        nameInput = findViewById(R.id.et_name);
        urlInput = findViewById(R.id.et_url);
        cancelButton = findViewById(R.id.bt_cancel);
        saveButton = findViewById(R.id.bt_save);


        titleText.setText(chatLink==null?R.string.chat_link_tv_add:R.string.chat_link_tv_modify);
        if(chatLink!=null) {
            nameInput.setText(chatLink.getTagName());
            // Moves the cursor to the end of the prefilled name so typing appends to it.
            nameInput.setSelection(nameInput.getText().toString().length());
            urlInput.setText(chatLink.getTagUrl());
        }else{
            // In add mode the name starts empty and the URL starts from defaultUrl, or empty text
            // when defaultUrl is null.
            urlInput.setText(defaultUrl==null?"":defaultUrl);
        }

        // Single debouncing ignores repeated taps within the debounce window, so a quick double
        // tap on save does not start two submissions.
        ClickUtils.applySingleDebouncing(cancelButton, this::onCancelClick);
        ClickUtils.applySingleDebouncing(saveButton, this::onSaveClick);
    }


    //内部按钮的点击事件
    private void onCancelClick(View view) {
        dismiss();
    }
    private void onSaveClick(View view) {
        validateAndSave();
    }




    //隐藏
    public final void hideLoadingDialog() {
        // Only a BaseActivity host has its dialog hidden; with any other host, or none, this does
        // nothing, the same rule showLoadingDialog2 uses for showing it.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).hideDialog();
        }
    }

    //提交聊天室链接
    public final void submitLink(String name, String url) {
        // The current chatLink goes along with the new name and url; the same field later picks
        // the add or modify success toast.
        MessageRepository.getInstance().saveChatLink(chatId, chatLink, name, url, isGroup,new ChatLinkCallback() {
            @Override
            public void onSuccess(ChatLinkGetListApi.ChatLinkDTO success) {
                // Both callback paths hide the loading dialog first, because validateAndSave
                // showed it just before this call.
                hideLoadingDialog();
                if (saveListener != null) {
                    saveListener.onSaved(success);
                }
                // The listener receives the saved link before the dialog is dismissed.
                dismiss();
                ToastHelper.showHigh(chatLink==null? R.string.chat_link_toast_add_success:R.string.chat_link_toast_modify_success);
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoadingDialog();
                // Every failure shows the resolved error text if it is not empty; the dialog stays
                // open for correction unless the code is 41008.
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getErrorMessage(code, msg));
                //错误码为 41008 时关闭弹窗并通知监听器
                if (code == 41008) {
                    dismiss();
                    if (saveListener != null) {
                        saveListener.onSaveRejected();
                    }
                }
            }
        });
    }


    //保存地址输入内容
    public final void validateAndSave() {
        // The keyboard is hidden before any check, so it closes even when validation fails and
        // returns early.
        KeyboardUtils.hideSoftInput(this);
        inputName = nameInput.getText().toString();
        // The name is checked after trimming, so "  " is rejected, but the untrimmed text is what
        // gets submitted.
        if (TextUtils.isEmpty(inputName.trim())) {
            ToastHelper.showHigh(R.string.chat_link_toast_name_empty);
            return;
        }
        // defaultUrl is overwritten with the typed text before validation, so even a rejected URL
        // replaces the original default.
        defaultUrl = urlInput.getText().toString();
        if (TextUtils.isEmpty(defaultUrl)) {
            ToastHelper.showHigh(R.string.chat_link_toast_url_empty);
            return;
        }
        // Order of checks: empty URL, then format; only a URL passing both is normalized and sent.
        if (!UrlValidator.isValidUrl(defaultUrl)) {
            ToastHelper.showHigh(R.string.chat_link_toast_url_invalid);
            return;
        }

        //纠正地址
        defaultUrl = UrlNormalizer.normalizeUrl(defaultUrl);

        //数据验证完成后，进行提交
        showLoadingDialog2();
        // The loading dialog is already showing here; submitLink's callback is what hides it.
        submitLink(inputName, defaultUrl);
    }
    public final void showLoadingDialog2() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).showLoadingDialog("");
        }
    }


    //设置监听器
    public void setOnSaveListener(ChatLinkModifyPopup.SaveListener callback) {
        this.saveListener = callback;
    }
}
