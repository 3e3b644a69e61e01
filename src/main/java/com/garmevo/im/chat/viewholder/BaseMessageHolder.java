package com.garmevo.im.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garmevo.im.chat.R;

/**
 * The parts every message row has (time, sender, avatar, send status) and the tap and long-press
 * of a message, handed to the list's listener with the row's position at the time of the touch
 * (rows move when one above is removed or older ones are added). isSelf: the row is one of
 * the user's own messages, drawn on the coloured bubble, so its icons are the white ones.
 */
public class BaseMessageHolder extends RecyclerView.ViewHolder {

    public interface OnMessageActionListener {
        void onMessageClick(View view, int position);

        void onMessageLongClick(View view, int position);
    }

    public TextView messageTimeText;
    public TextView timeText;
    public TextView nicknameText;
    public TextView roleText;
    public TextView roleNameText;
    public ImageView avatarView;
    public ImageView statusIcon;
    public View longClickArea;
    public boolean useWhiteIcons;
    public float defaultImageSize;
    public OnMessageActionListener actionListener;

    public BaseMessageHolder(@NonNull View itemView, boolean isSelf) {
        super(itemView);
        this.useWhiteIcons = isSelf;
        this.defaultImageSize = 120 * itemView.getResources().getDisplayMetrics().density;
        // the parts the rows' layouts share; a holder with other ids sets its own after this
        messageTimeText = itemView.findViewById(R.id.item_message_text_time_tv);
        timeText = itemView.findViewById(R.id.tv_time);
        nicknameText = itemView.findViewById(R.id.item_message_text_nickname_tv);
        avatarView = itemView.findViewById(R.id.item_message_text_avatar);
        statusIcon = itemView.findViewById(R.id.item_message_text_status_iv);
        longClickArea = itemView.findViewById(R.id.area_long_click);
    }

    /** the bubble (longClickArea) takes the tap and the long-press */
    public void onBind(int position) {
        bindClick(longClickArea, position);
        bindLongClick(longClickArea, position);
    }

    public void bindClick(View view, int position) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onMessageClick(v, getBindingAdapterPosition());
                }
            });
        }
    }

    public void bindLongClick(View view, int position) {
        if (view != null) {
            view.setOnLongClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onMessageLongClick(v, getBindingAdapterPosition());
                }
                return actionListener != null;
            });
        }
    }

    /**
     * Shows a picture at its own proportions within defaultImageSize on its longer side; the mask
     * over it takes the same size and shows when showMask.
     */
    public void loadImage(String url, ImageView imageView, View mask, float width, float height, boolean showMask) {
        if (imageView == null) {
            return;
        }
        float scale = defaultImageSize / Math.max(width, height);
        int w = Math.round(width * scale);
        int h = Math.round(height * scale);
        resize(imageView, w, h);
        if (mask != null) {
            resize(mask, w, h);
            mask.setVisibility(showMask ? View.VISIBLE : View.GONE);
        }
        Glide.with(imageView).load(url).override(w, h).into(imageView);
    }

    private static void resize(View view, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = w;
            lp.height = h;
            view.setLayoutParams(lp);
        }
    }
}
