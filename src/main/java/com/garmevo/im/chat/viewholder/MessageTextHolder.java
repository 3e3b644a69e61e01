package com.garmevo.im.chat.viewholder;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garmevo.base.view.custom.LinkMovementCustomMethod;

import com.garmevo.im.chat.R;

import unnamed.EmojiInputFilter;

/**
 * Holder for text messages; the bubble takes the tap and the long-press.
 */
public class MessageTextHolder extends BaseMessageHolder {

    public TextView contentText;
    /** the translation under the text */
    public TextView translationText;
    /** the message a reply quotes, over the content */
    public TextView quoteText;
    /** the kind of a message other than a text (file, card, link, ...), over its content */
    public TextView titleText;
    /** the picture of an image, sticker or card */
    public ImageView imageView;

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
        quoteText = itemView.findViewById(R.id.item_message_text_quote_tv);
        titleText = itemView.findViewById(R.id.item_message_text_title_tv);
        imageView = itemView.findViewById(R.id.item_message_text_image_iv);
        // emoji codes in the text show as their pictures
        contentText.setFilters(new InputFilter[]{new EmojiInputFilter(itemView.getContext(), 18.0F)});
        // a quick tap on a link opens it
        contentText.setMovementMethod(LinkMovementCustomMethod.getInstance());
    }

    /** the text takes the bubble's tap and long-press too (its links take the touches that reach it) */
    @Override
    public void onBind(int position) {
        super.onBind(position);
        bindClick(contentText, position);
        bindLongClick(contentText, position);
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
        contentText.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** a notice in place of a message this screen cannot show */
    public void setPlainContent(String content) {
        setContent(content);
    }

    /** 2 (translated) shows the translation; any other status hides it */
    public void setTranslateStatus(int status) {
        if (translationText != null) {
            translationText.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /** an empty translation hides the line whatever the status */
    public void setTranslation(CharSequence translation) {
        if (translationText != null) {
            translationText.setText(translation);
            if (translation == null || translation.length() == 0) {
                translationText.setVisibility(View.GONE);
            }
        }
    }

    /** the quoted message's sender and content; null hides it */
    public void setQuote(CharSequence quote) {
        if (quoteText != null) {
            quoteText.setVisibility(quote == null ? View.GONE : View.VISIBLE);
            quoteText.setText(quote);
        }
    }

    /** the kind of message over the content; null hides it */
    public void setTitle(CharSequence title) {
        if (titleText != null) {
            titleText.setVisibility(title == null ? View.GONE : View.VISIBLE);
            titleText.setText(title);
        }
    }

    /** a picture in the bubble at its proportions; a null source hides it */
    public void setImage(String source, float width, float height) {
        if (imageView == null) {
            return;
        }
        if (source == null) {
            imageView.setVisibility(View.GONE);
            Glide.with(imageView).clear(imageView);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        loadImage(source, imageView, null, width > 0 ? width : defaultImageSize, height > 0 ? height : defaultImageSize, false);
    }
}
