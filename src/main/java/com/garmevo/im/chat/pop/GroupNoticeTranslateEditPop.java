/*
 * Shows a centered popup for editing one notice item's text, with a live character counter and a
 * save action that hands the trimmed text to a listener. The constructor fixes the limit from the
 * item before onCreate binds the views, and onCreate attaches the counter watcher before filling
 * the box, so prefilled text is counted at once. The original content length is shown and enforced
 * as the limit only when it exceeds 1000. Otherwise the counter shows 1000 and no length filter is
 * installed here.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.TranslateModifyRvNoticeAdapter;

public class GroupNoticeTranslateEditPop extends CenterPopupView {
    /**
     * 输入框
     */
    public EditText contentEdit;
    /**
     * 字符统计
     */
    public TextView countView;

    /**
     * 最大字符限制
     */
    public int maxLength = 0;

    /**
     * 保存按钮
     */
    public TextView saveView;

    /**
     * 标题
     */
    public TextView titleView;

    /**
     * 关闭按钮
     */
    public ImageView closeView;
    public TranslateModifyRvNoticeAdapter.NoticeItem noticeData;
    public SaveListener saveListener;

    public void setOnSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public interface SaveListener {
        void onSave(String notice);
    }

    /**
     * For type 0 items the original content length becomes maxLength. For other types it stays 0,
     * which makes the counter show 1000 and leaves the box empty.
     */
    public GroupNoticeTranslateEditPop(@NonNull Context context, TranslateModifyRvNoticeAdapter.NoticeItem noticeData, SaveListener saveListener) {
        super(context);
        this.noticeData = noticeData;
        if (noticeData.getType() == 0) {
            maxLength = this.noticeData.getContent().length();
        }
        this.saveListener = saveListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_group_notice_translate_edit;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        closeView = findViewById(R.id.img_close);
        contentEdit = findViewById(R.id.edt_content);
        countView = findViewById(R.id.notice_count);
        saveView = findViewById(R.id.tv_save);
        titleView.setText(noticeData.getTitle());
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the edit is dropped and the popup still closes. trim() strips
                // leading and trailing whitespace before the text is passed on.
                if (saveListener != null) {
                    String content = contentEdit.getText().toString().trim();
                    saveListener.onSave(content);
                }
                dismiss();
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // For example, a 1500-character original gives maxLength 1500, so typing counts
                // against 1500, while a 200-character original shows 1000 as the limit.
                countView.setText(getResources()
                        .getString(R.string.group_notice_count, length + "",
                                maxLength > 1000 ? maxLength + "" : "1000"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The filter equals the original length, so the prefilled text set below always fits.
        if (maxLength > 1000) {
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (noticeData.getType() == 0) {
            contentEdit.setText(noticeData.getContent());
        }
    }
}
