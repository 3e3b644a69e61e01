/*
 * Binds a chat message that shows a video. The constructor looks up the shared message views and
 * the video cover, mask and duration views, and registers a creator for the message type once.
 * onBind makes the cover the target for clicks, and setVideoThumb and setDuration fill in the
 * cover image and the duration label.
 */
package com.garmevo.im.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmevo.im.chat.R;
import com.garmevo.im.chat.view.CornerImageView;

import unnamed.ViewTypeRegistry;
import unnamed.VideoHolderCreator;

public class MessageVideoHolder extends BaseMessageHolder {

    public CornerImageView coverView;
    public View coverMask;
    public TextView durationText;

    @Override
    public void onBind(int position) {
        super.onBind(position);
        // Both handlers go on the cover image, after the base binding has run, so the cover is
        // where taps and long presses on a video message land.
        bindLongClick(coverView, position);
        bindClick(coverView, position);
    }

    public MessageVideoHolder(@NonNull View itemView, boolean b, int messageType) {
        super(itemView, b);

        messageTimeText = itemView.findViewById(R.id.item_message_video_time_tv);
        timeText = itemView.findViewById(R.id.tv_time);
        nicknameText = itemView.findViewById(R.id.item_message_text_nickname_tv);
        roleText = itemView.findViewById(R.id.item_message_text_role);
        roleNameText = itemView.findViewById(R.id.tv_role_name);

        coverView = itemView.findViewById(R.id.item_message_video_iv);
        coverMask = itemView.findViewById(R.id.item_message_video_iv_mask);
        avatarView = itemView.findViewById(R.id.item_message_video_avatar);
        durationText = itemView.findViewById(R.id.item_message_video_duration_tv);

        statusIcon = itemView.findViewById(R.id.item_message_video_status_iv);

        // register the creator for this view type only once
        if (!ViewTypeRegistry.contains(messageType)) {
            ViewTypeRegistry.register(messageType, new VideoHolderCreator(messageType));
        }
    }

    public void setVideoThumb(String url, float w, float h, boolean b) {
        // A width or height of zero or less falls back to defaultImageSize on that axis only, e.g.
        // w = 0, h = 240 loads the cover at defaultImageSize by 240.
        loadImage(url, coverView, coverMask, w > 0 ? w : defaultImageSize, h > 0 ? h : defaultImageSize, b);
    }

    public void setDuration(String duration) {
        durationText.setText(duration);
    }

}
