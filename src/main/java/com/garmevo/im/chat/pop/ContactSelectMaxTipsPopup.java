package com.garmevo.im.chat.pop;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.chat.R;

/**
 * description : 联系人选择数量上限提示 对话框
 * <p>
 */
public class ContactSelectMaxTipsPopup extends CenterPopupView {

    public TextView contentText;

    public TextView okButton;

    /**
     * Must be set before the popup is created, since onCreate reads it only once.
     */
    public String message;

    @Override
    public void onCreate() {
        super.onCreate();
        contentText = findViewById(R.id.tv_content);
        okButton = findViewById(R.id.bt_ok);



        contentText.setText(message);
        okButton.setOnClickListener(this::onOkClick);
     }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_contact_select_max_tips;
    }


    /**
     * OK only closes the popup; there is no callback.
     */
    private void onOkClick(View view) {
        dismiss();
    }

    protected ContactSelectMaxTipsPopup() {
        super(null);
    }

}
