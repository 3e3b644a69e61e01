/*
 * Centered notice that shows a caller-supplied message with one OK button that only dismisses it.
 * onCreate binds the layout through view binding on the popup's implementation view, then writes
 * message into the content text.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.databinding.PopContactSelectMaxTipsBinding;

/**
 * description : 联系人选择数量上限提示 对话框
 * <p>
 */
public class ContactSelectMaxTipsPopup extends CenterPopupView {

    public TextView contentText;

    public TextView okButton;

    public String message;

    @Override
    public void onCreate() {
        super.onCreate();
        PopContactSelectMaxTipsBinding binding = PopContactSelectMaxTipsBinding.bind(getPopupImplView());
        contentText = binding.tvContent;
        okButton = binding.btOk;



        contentText.setText(message);
        okButton.setOnClickListener(this::onOkClick);
     }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_contact_select_max_tips;
    }


    private void onOkClick(View view) {
        dismiss();
    }

    /**
     * Passes a null context and leaves message null.
     */
    protected ContactSelectMaxTipsPopup() {
        super(null);
    }

    public ContactSelectMaxTipsPopup(Context context, String message) {
        super(context);
        this.message = message;
    }

}
