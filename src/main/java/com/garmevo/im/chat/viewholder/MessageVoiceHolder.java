/*
 * Binds a chat voice message. The constructor looks up the shared message views plus the play
 * icon, waveform view, length label and unread marker, and registers a creator for the message
 * type once. Playback state is pushed in from outside through setPlaying, setProgress and
 * setAudioLength. fetchWaveform builds bars for a duration and installs them on the waveform view,
 * and updateWaveform installs bars produced earlier. The setters and waveform methods check their
 * view for null first, so a layout without one of these views does not fail there.
 */
package com.garmevo.im.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmevo.im.chat.R;
import com.garmevo.im.chat.view.audio.AudioPlayingView;

import java.util.List;

import unnamed.ViewTypeRegistry;
import unnamed.VoiceHolderCreator;

public class MessageVoiceHolder extends BaseMessageHolder {

    public AudioPlayingView playingView;
    public TextView lengthText;
    public ImageView playIcon;
    public View unreadIcon;

    public void setProgress(long progress) {
        if (playingView != null) {
            // The long progress is narrowed to int, so a value beyond the int range wraps instead
            // of being clamped.
            playingView.setProgress((int) progress);
        }
    }

    public void setAudioLength(int length) {
        if (lengthText != null) {
            // The length is turned into a string with length + "" and substituted into the
            // audio_length resource string, e.g. 12 becomes the text "12" inside that template.
            lengthText.setText(itemView.getContext().getResources().getString(R.string.audio_length, length + ""));
        }
    }

    /**
     * Receives both the click and the long-click handler in onBind, so taps anywhere in this area
     * act on the message.
     */
    public View longClickArea;

    public MessageVoiceHolder(@NonNull View itemView, boolean b, int messageType) {
        super(itemView, b);
        messageTimeText = itemView.findViewById(R.id.item_message_text_time_tv);
        timeText = itemView.findViewById(R.id.tv_time);
        nicknameText = itemView.findViewById(R.id.item_message_text_nickname_tv);
        roleText = itemView.findViewById(R.id.item_message_text_role);
        roleNameText = itemView.findViewById(R.id.tv_role_name);
        avatarView = itemView.findViewById(R.id.item_message_text_avatar);
        statusIcon = itemView.findViewById(R.id.item_message_text_status_iv);
        longClickArea = itemView.findViewById(R.id.area_long_click);

        playIcon = itemView.findViewById(R.id.item_image_icon);
        playingView = itemView.findViewById(R.id.item_message_voice);
        lengthText = itemView.findViewById(R.id.item_audio_length);
        unreadIcon = itemView.findViewById(R.id.item_unread_icon);
        // register the creator for this view type only once
        if (!ViewTypeRegistry.contains(messageType)) {
            ViewTypeRegistry.register(messageType, new VoiceHolderCreator(messageType));
        }
    }

    public void updateWaveform(int durationMillis, List<AudioPlayingView.Bar> list) {
        if (playingView != null) {
            playingView.setBars(durationMillis, list);
        }
    }

    public void setUnreadVisible(boolean b) {
        if (unreadIcon != null) {
            // INVISIBLE rather than GONE keeps the marker's space in the layout, so hiding it does
            // not shift the row's other views.
            unreadIcon.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onBind(int position) {
        super.onBind(position);
        bindClick(longClickArea, position);
        // Both handlers are bound on every bind, after the base binding, so a recycled holder gets
        // the new position.
        bindLongClick(longClickArea, position);
    }

    /**
     * Creates bars for the given duration, installs them on the waveform view and returns that
     * same list, which is the form updateWaveform takes; returns null when the layout has no
     * waveform view.
     */
    public List<AudioPlayingView.Bar> fetchWaveform(int durationMillis) {
        if (playingView != null) {
            List<AudioPlayingView.Bar> data = playingView.createBars(durationMillis);
            playingView.initBars(durationMillis, data);
            return data;
        }
        return null;
    }

    /**
     * Playing shows the pause icon and starts the waveform animation; not playing shows the play
     * icon and stops it. The white icon variants are used when useWhiteIcons is set.
     */
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            if (playIcon != null) {
                if (useWhiteIcons) {
                    playIcon.setImageResource(R.drawable.ic_audio_pause_white);

                } else {
                    playIcon.setImageResource(R.drawable.ic_audio_pause);
                }
            }
            if (playingView != null) {
                playingView.startAnimation();
            }
        } else {
            if (playIcon != null) {
                if (useWhiteIcons) {
                    playIcon.setImageResource(R.drawable.ic_audio_play_white);
                } else {
                    playIcon.setImageResource(R.drawable.ic_audio_play);
                }
            }
            if (playingView != null) {
                playingView.stopAnimation();
            }
        }
    }
}
