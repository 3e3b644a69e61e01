package com.garmevo.im.chat.viewholder;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmevo.im.chat.R;

import unnamed.EmojiInputFilter;

/**
 * Holder for text messages; the bubble takes the tap and the long-press.
 */
public class MessageTextHolder extends BaseMessageHolder {

    public TextView contentText;
    /** the translation under the text; none in the layouts the chat screen inflates */
    public TextView translationText;

    public MessageTextHolder(@NonNull View itemView, boolean isSelf) {
        super(itemView, isSelf);
        messageTimeText = itemView.findViewById(R.id.item_message_text_time_tv);
        timeText = itemView.findViewById(R.id.tv_time);
        nicknameText = itemView.findViewById(R.id.item_message_text_nickname_tv);
        roleText = itemView.findViewById(R.id.item_message_text_role);
        roleNameText = itemView.findViewById(R.id.tv_role_name);
        avatarView = itemView.findViewById(R.id.item_message_text_avatar);
        statusIcon = itemView.findViewById(R.id.item_message_text_status_iv);
        longClickArea = itemView.findViewById(R.id.area_long_click);
        contentText = itemView.findViewById(R.id.item_message_text_content_tv);
        translationText = itemView.findViewById(R.id.item_message_text_translate_tv);
        // emoji codes in the text show as their pictures
        contentText.setFilters(new InputFilter[]{new EmojiInputFilter(itemView.getContext(), 18.0F)});
    }

    @Override
    public void onBind(int position) {
        super.onBind(position);
        bindClick(longClickArea, position);
        bindLongClick(longClickArea, position);
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
    }

    /** a notice in place of a message this screen cannot show */
    public void setPlainContent(String content) {
        contentText.setText(content);
    }

    /** 2 (translated) shows the translation; any other status hides it */
    public void setTranslateStatus(int status) {
        if (translationText != null) {
            translationText.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        }
    }

    public void setTranslation(CharSequence translation) {
        if (translationText != null) {
            translationText.setText(translation);
        }
    }
}
