/*
 * Centered confirmation dialog shown before a QR code image is shared with chosen recipients. It
 * lists the recipients through the shared forward adapter, shows a one-line image-quote label, and
 * reports only a confirm tap through ConfirmClickListener, while cancel just closes it.
 */
package com.garmevo.im.chat.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.view.custom.RecycleViewDivider;
import com.garmevo.im.chat.R;
import com.garmevo.imsdk.contact.bean.SecondNode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分享二维码 => 确认会话【弹窗】
 */
public class QrShareConfirmPopup extends CenterPopupView {
    public RecyclerView recyclerView;

    public TextView contentText;

    public TextView cancelButton;

    public TextView confirmButton;

    public List<SecondNode> secondNodes;

    public MessageForwardConfirmPopup.ForwardRvAdapter adapter;


    public ConfirmClickListener confirmListener;

    public QrShareConfirmPopup(@NonNull Context context, List<SecondNode> list) {
        super(context);
        // The recipients are copied into a new list, so later changes to the caller's list do not
        // reach the adapter; a null list throws from addAll.
        this.secondNodes = new CopyOnWriteArrayList<>();
        secondNodes.addAll(list);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_recommend_friend_confirm;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv);
        contentText = findViewById(R.id.tv_content);
        cancelButton = findViewById(R.id.bt_cancel);
        confirmButton = findViewById(R.id.bt_confirm);
        adapter = new MessageForwardConfirmPopup.ForwardRvAdapter(R.layout.item_pop_recommend_friend_confirm_rv, secondNodes);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_recommend_friend_popup, false));
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmButtonClick);
        // Limited to one line, so a long label is cut off instead of growing the dialog.
        contentText.setMaxLines(1);
        contentText.setText(StringUtils.getString(R.string.chat_quote_content_image));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmButtonClick(View v) {
        // Dismissal is requested before the listener runs; without a listener, confirm only closes
        // the dialog.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirmClick();
        }
    }

    /**
     * Holds a single listener, replacing any earlier one; it must be set before the user can tap
     * confirm.
     */
    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        confirmListener = listener;
    }

    public interface ConfirmClickListener {
        void onConfirmClick();
    }
}
