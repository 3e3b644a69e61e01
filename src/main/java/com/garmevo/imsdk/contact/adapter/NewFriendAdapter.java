/*
 * Binds one friend application per row and decides from the logged-in user's id whether the
 * current user sent it. That choice picks the other side's name and avatar, and whether the state
 * can be accepted. Taps on the row body and on the state reach the host through the base adapter's
 * child clicks, the swipe delete goes through its own listener, and each bind calls the show
 * listener.
 */
package com.garmevo.imsdk.contact.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.api.ApplyListApi;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import unnamed.AppSettings;

/**
 * Friend applications, sent and received: the other user's avatar and name, and the state. A
 * received application still open (status 0) shows an accept button. Each row swipes out a delete
 * button, and each row drawn is reported as shown.
 */
public class NewFriendAdapter extends BaseQuickAdapter<ApplyListApi.ApplyListResult.RowsBean, BaseViewHolder> {

    public interface OnSwipeItemClickListener {
        void onItemClick(SwipeMenuLayout menuView, int position);
    }

    public interface OnItemShowListener {
        void onItemShow(ApplyListApi.ApplyListResult.RowsBean item);
    }

    public OnSwipeItemClickListener swipeItemClickListener;
    public OnItemShowListener itemShowListener;

    public NewFriendAdapter(int layoutResId, List<ApplyListApi.ApplyListResult.RowsBean> data) {
        super(layoutResId, data);
        // Registers both ids so taps on the row and on the state button reach the host's child
        // click listener.
        addChildClickViewIds(R.id.contact_item_new_friend_root, R.id.tv_item_new_friend_status);
    }

    public void setOnItemClickListener(OnSwipeItemClickListener listener) {
        this.swipeItemClickListener = listener;
    }

    public void setOnItemShowListener(OnItemShowListener listener) {
        this.itemShowListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ApplyListApi.ApplyListResult.RowsBean item) {
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        // With no login the id is empty, so every application counts as received.
        String myUid = loginModel != null ? loginModel.getUserUID() : "";
        boolean sentByMe = !TextUtils.isEmpty(myUid) && myUid.equals(item.getFromUserUid());
        // The row names the other user: the receiver for one the user sent, the sender otherwise.
        holder.setText(R.id.tv_item_new_friend_name, sentByMe ? item.getBeUserNickname() : item.getNickname());
        holder.setText(R.id.tv_item_new_friend_reason, item.getReason());
        // Hides the reason line when it is empty or null.
        holder.setGone(R.id.tv_item_new_friend_reason, TextUtils.isEmpty(item.getReason()));
        unnamed.ImageLoader.getInstance().loadUrl(sentByMe ? item.getBeUserAvatar() : item.getFromUserAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.iv_item_new_friend_avatar));

        int status;
        boolean canAccept = false;
        // beStatus 1 reads accepted; 0 reads waiting when sent by the user and accept when
        // received; any other value reads expired.
        if (item.getBeStatus() == 1) {
            status = R.string.contact_accepted;
        } else if (item.getBeStatus() == 0) {
            canAccept = !sentByMe;
            status = sentByMe ? R.string.contact_waiting : R.string.contact_accept;
        } else {
            status = R.string.contact_expired;
        }
        holder.setText(R.id.tv_item_new_friend_status, status);
        // Only an open received application leaves the state view enabled for taps.
        holder.getView(R.id.tv_item_new_friend_status).setEnabled(canAccept);

        // The row's root view must be a SwipeMenuLayout, or this cast fails.
        SwipeMenuLayout menuLayout = (SwipeMenuLayout) holder.itemView;
        holder.getView(R.id.tv_item_new_friend_delete).setOnClickListener(v -> {
            menuLayout.quickClose();
            if (swipeItemClickListener != null) {
                // The position is read at tap time and made relative to the data: with 1 header,
                // adapter position 4 gives index 3.
                swipeItemClickListener.onItemClick(menuLayout, holder.getBindingAdapterPosition() - getHeaderLayoutCount());
            }
        });
        if (itemShowListener != null) {
            // Runs on every bind, so a row scrolled back into view is reported again.
            itemShowListener.onItemShow(item);
        }
    }
}
