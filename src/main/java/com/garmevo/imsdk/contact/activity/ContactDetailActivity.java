/*
 * Shows one user's profile and the actions that fit his relation to the logged-in user. The record
 * is first drawn from the local contact store. It is then refreshed from the server; the blocked
 * state and, when opened from a group chat, his group nickname arrive the same way. Every answer
 * and every local change updates the fields and calls showContact. showContact rebuilds the whole
 * screen from those fields, so the screen never depends on which answer came first. Changes that
 * other screens must see are written to the contact store and posted on LiveDataBus keys
 * "updateFriendList" and "updateSubsetList".
 */
package com.garmevo.imsdk.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.BlackCheckApi;
import com.garmevo.base.http.api.BlacklistOperateApi;
import com.garmevo.base.view.custom.CustomPopup;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.api.DeleteFriendApi;
import com.garmevo.imsdk.contact.api.FriendDetailApi;
import com.garmevo.imsdk.contact.api.PassApplyApi;
import com.garmevo.imsdk.contact.databinding.ActivityContactDetailBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.fragment.ContactTabFriendFragment;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.SubsetEntity;
import com.garmevo.imsdk.contact.pop.RemarkPop;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

import unnamed.AppSettings;
import unnamed.CallAbilityManager;
import unnamed.FriendStatusManager;
import unnamed.GroupMembersCallback;
import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.IntentFactory;
import unnamed.LiveDataBus;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

/**
 * A user's profile, opened with the user's id (and the group it was opened from, if any): his
 * name, account and role, the remark and description a friend keeps for him, the chat and calls
 * with a friend, adding a stranger, accepting his waiting friend request (extra
 * isWaitPassVerification; the result carries "contactId" once accepted), blocking him, and from
 * the menu moving a friend to another list or deleting him.
 */
public class ContactDetailActivity extends BaseActivity<ActivityContactDetailBinding> {

    /**
     * The logged-in user's id; friendUid is the user being shown. The two are equal when a user
     * opens his own profile.
     */
    public String userUid;
    public String friendUid;
    /**
     * The group chat the profile was opened from, if any; only then is the group nickname looked
     * up.
     */
    public String chatId;
    public boolean isWaitPassVerification;
    public boolean isFromNewFriend;
    /** the user as the contact store or the server has him; null until known */
    public ContactEntity contact;
    /**
     * Starts false and changes only on a server answer, so the block button text is a guess until
     * blackKnown is set.
     */
    public boolean isBlack;
    /** the block line shows once the server told whether he is blocked */
    public boolean blackKnown;
    /**
     * Launched from the menu's move item; its result comes back to onSubsetChosen.
     */
    private ActivityResultLauncher<Intent> subsetLauncher;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void start(Context context, String userId, String chatId) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("chatId", chatId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        userUid = AppSettings.getInstance().getLoginInfo().getUserUID();
        friendUid = getIntent().getStringExtra("userId");
        chatId = getIntent().getStringExtra("chatId");
        isWaitPassVerification = getIntent().getBooleanExtra("isWaitPassVerification", false);
        isFromNewFriend = getIntent().getBooleanExtra("isFromNewFriend", false);
        setTitle(getString(R.string.contact_detail_title));
        subsetLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onSubsetChosen);
        // The stored record gives an instant first render; requestDetail replaces it when the
        // server answers.
        contact = ContactDaoManager.getInstance().getFriendInfo(userUid, friendUid);
        showContact();
        requestDetail();
        // Users do not block themselves, so the block state is asked for only about someone else.
        if (!isMe()) {
            requestBlackState();
        }
        if (!TextUtils.isEmpty(chatId)) {
            loadGroupNick();
        }
    }

    @Override
    public void onEvent() {
        click(mBinding.contactDetailRemarksLl, v -> showRemarkPop());
        click(mBinding.contactDetailDesLl, v -> showRemarkPop());
        click(mBinding.contactDetailSendMessageLl, v -> openChat());
        click(mBinding.contactDetailVoiceCallLl, v -> startCall(false));
        click(mBinding.contactDetailVideoCallLl, v -> startCall(true));
        click(mBinding.contactDetailSendMessage, v -> sendApply());
        click(mBinding.contactDetailInfoPassTv, v -> passApply());
        click(mBinding.contactDetailBlackTv, v -> onBlackClick());
    }

    public boolean isMe() {
        return TextUtils.equals(userUid, friendUid);
    }

    public boolean isFriend() {
        // A status of exactly 1 marks a friend; a missing record or a null status counts as not a
        // friend.
        return contact != null && contact.getStatus() != null && contact.getStatus() == 1;
    }

    public void showContact() {
        boolean friend = isFriend();
        // Until the user is known, his id stands in as the displayed name.
        String name = contact == null ? friendUid : contact.getNickname();
        mBinding.contactDetailNicknameTv.setText(name);
        mBinding.contactDetailAccountTv.setText(getString(R.string.contact_detail_account,
                contact == null || contact.getUserName() == null ? "" : contact.getUserName()));
        String role = contact == null ? null : contact.getRoleName();
        mBinding.tvRoleName.setText(role);
        mBinding.tvRoleName.setVisibility(TextUtils.isEmpty(role) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().loadUrl(contact == null ? null : contact.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(mBinding.contactDetailAvatar);
        mBinding.ivOnline.setVisibility(friend && FriendStatusManager.getInstance().isOnline(friendUid)
                ? View.VISIBLE : View.GONE);

        // The remark and description are a friend's; the chat and calls are with a friend.
        mBinding.remarkGroup.setVisibility(friend ? View.VISIBLE : View.GONE);
        mBinding.desGroup.setVisibility(friend ? View.VISIBLE : View.GONE);
        if (friend) {
            mBinding.contactDetailRemarkTv.setText(TextUtils.isEmpty(contact.getRemarks())
                    ? getString(R.string.contact_detail_remark_hint) : contact.getRemarks());
            mBinding.contactDetailSetDesTv.setText(TextUtils.isEmpty(contact.getDescRemark())
                    ? getString(R.string.contact_detail_description_hint) : contact.getDescRemark());
        }
        mBinding.chatGroup.setVisibility(friend ? View.VISIBLE : View.GONE);
        // At most one of chat, accept and add is visible. A friend gets chat and calls. A
        // non-friend with a waiting request gets accept. Any other non-friend gets add, unless it
        // is the user's own profile, which gets none of them.
        mBinding.contactDetailInfoPassTv.setVisibility(!friend && isWaitPassVerification ? View.VISIBLE : View.GONE);
        mBinding.contactDetailSendMessage.setVisibility(!friend && !isWaitPassVerification && !isMe()
                ? View.VISIBLE : View.GONE);
        // The block button stays hidden until requestBlackState has answered.
        mBinding.contactDetailBlackTv.setVisibility(blackKnown ? View.VISIBLE : View.GONE);
        mBinding.contactDetailBlackTv.setText(isBlack ? R.string.contact_detail_unblock : R.string.contact_detail_block);

        // The more menu exists only for friends; the click handler is set again on each render,
        // replacing the earlier one.
        showRightTv(friend);
        if (friend) {
            setRightTvText(getString(R.string.contact_detail_more));
            click(getRightTvMenu(), v -> showMoreMenu());
        }
    }

    /** the user as the server has him now; a friend's record also goes into the contact store */
    public void requestDetail() {
        HttpRequester.request(this, new FriendDetailApi().setUserUid(userUid).setFriendUserUid(friendUid),
                new HttpCallback<HttpData<ContactEntity>>(null) {
                    @Override
                    public void onSucceed(HttpData<ContactEntity> result) {
                        ContactEntity entity = result.getData();
                        // An answer without data leaves the record already shown in place.
                        if (entity == null) {
                            return;
                        }
                        entity.generatePy();
                        if (entity.getStatus() != null && entity.getStatus() == 1) {
                            // Only friends are written to the store; a stranger's record is shown
                            // but not kept.
                            ContactDaoManager.getInstance().insertOrReplace(userUid, entity);
                        }
                        contact = entity;
                        showContact();
                    }
                });
    }

    public void requestBlackState() {
        HttpRequester.request(this, new BlackCheckApi().setUserUid(userUid).setFriendUserUid(friendUid),
                new HttpCallback<HttpData<Boolean>>(null) {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        // A null answer is taken as not blocked; either way the block button can
                        // now appear.
                        isBlack = result.getData() != null && result.getData();
                        blackKnown = true;
                        showContact();
                    }
                });
    }

    private void loadGroupNick() {
        MessageRepository.getInstance().getGroupMembers(chatId, new GroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> members) {
                if (members == null) {
                    return;
                }
                // Only the shown user's member entry with a non-empty group nickname fills the
                // row. If none matches, or the lookup fails, the row stays hidden.
                for (GroupMember member : members) {
                    if (TextUtils.equals(friendUid, member.getUserUid()) && !TextUtils.isEmpty(member.getNicknameInGroup())) {
                        // The view changes go through runOnUiThread, so they run on the UI thread
                        // whichever thread delivers the callback.
                        runOnUiThread(() -> {
                            mBinding.contactDetailGroupNick.setText(member.getNicknameInGroup());
                            mBinding.groupNickGroup.setVisibility(View.VISIBLE);
                        });
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    private void showRemarkPop() {
        // Remarks belong to friends; this guard also ensures contact is non-null when the popup
        // reads it below.
        if (!isFriend()) {
            return;
        }
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // The popup writes the store once the server took the change.
                        ContactEntity stored = ContactDaoManager.getInstance().getFriendInfo(userUid, friendUid);
                        // If no stored record exists, the screen keeps what it shows and nothing
                        // is posted.
                        if (stored != null) {
                            contact = stored;
                            showContact();
                            // Lets friend lists elsewhere pick up the new remark.
                            LiveDataBus.getInstance().with("updateFriendList").setValue(friendUid);
                        }
                    }
                })
                .asCustom(new RemarkPop(this, contact.getRemarks(), contact.getDescRemark(), friendUid))
                .show();
    }

    private void openChat() {
        // The chat screen is opened by class name; for a one-to-one chat the chat id is the
        // friend's own id.
        Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.SingleChatActivity");
        intent.putExtra("chatId", friendUid);
        intent.putExtra("chatName", name());
        intent.putExtra("chatAvatar", contact == null ? "" : contact.getAvatar());
        startActivity(intent);
    }

    private void startCall(boolean video) {
        // The last argument chooses a video call (true) or a voice call (false); the avatar falls
        // back to an empty string when the user is unknown.
        CallAbilityManager.getInstance().startSingleCall(friendUid, name(), contact == null ? "" : contact.getAvatar(), video);
    }

    /** the name the chat and calls show: the remark, else the nickname; the id until he is known */
    private String name() {
        // getNickNameOrRemark decides between remark and nickname, as the comment above describes.
        return contact == null ? friendUid : contact.getNickNameOrRemark();
    }

    /** a stranger: the request screen, where the user writes his message and the remark */
    private void sendApply() {
        // Passes the known nickname so the request screen can prefill the remark; it gets null
        // when the user is not yet known.
        ContactApplyAddActivity.start(this, friendUid, contact == null ? null : contact.getNickname());
    }

    private void passApply() {
        HttpRequester.request(this, new PassApplyApi().setUserUid(userUid).setFriendUserUid(friendUid),
                new HttpCallback<HttpData<Boolean>>(this) {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        // Any successful answer is treated as accepted; the returned Boolean is
                        // not read.
                        ToastHelper.showHigh(R.string.contact_detail_passed);
                        // Cleared before requestDetail so the next render hides the accept button
                        // even if the server record is slow to change.
                        isWaitPassVerification = false;
                        // The new-friends list reloads when it gets the contact back.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("contactId", friendUid));
                        requestDetail();
                        LiveDataBus.getInstance().with("updateFriendList").setValue(friendUid);
                    }
                });
    }

    private void onBlackClick() {
        // Unblocking is sent at once; only blocking asks for confirmation first.
        if (isBlack) {
            operateBlack(false);
            return;
        }
        CustomPopup popup = new CustomPopup(this, getString(R.string.contact_detail_block),
                getString(R.string.contact_detail_block_message, mBinding.contactDetailNicknameTv.getText()));
        new XPopup.Builder(this).asCustom(popup).show();
        popup.setOnConfirmClickListener(() -> operateBlack(true));
    }

    public void operateBlack(boolean black) {
        HttpRequester.request(this, new BlacklistOperateApi().setUserUid(userUid).setFriendUserUid(friendUid).setStatus(black),
                new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // Local state changes only after the server accepts; on failure the button
                        // keeps its old text.
                        isBlack = black;
                        ToastHelper.showHigh(black ? R.string.contact_detail_blocked : R.string.contact_detail_unblocked);
                        showContact();
                    }
                });
    }

    private void showMoreMenu() {
        String[] items = {getString(R.string.contact_detail_move_subset), getString(R.string.contact_detail_delete_friend)};
        new XPopup.Builder(this).asBottomList("", items, null, -1, (position, text) -> {
            // Position 0 is the move item and any other position is delete, matching the order of
            // items.
            if (position == 0) {
                SubsetEntity subset = ContactDaoManager.getInstance().getFriendSubset(userUid, friendUid);
                // The friend's current list id lets the picker mark where he is now; null when he
                // is in none.
                subsetLauncher.launch(SubsetManagerActivity.newSelectIntent(this, friendUid,
                        subset == null ? null : subset.getUgUuid()));
            } else {
                confirmDelete();
            }
        }).show();
    }

    private void onSubsetChosen(ActivityResult result) {
        // Only RESULT_OK means he was moved; cancelling leaves the screen as it was.
        if (result.getResultCode() == Activity.RESULT_OK) {
            contact = ContactDaoManager.getInstance().getFriendInfo(userUid, friendUid);
            showContact();
        }
    }

    private void confirmDelete() {
        CustomPopup popup = new CustomPopup(this, getString(R.string.contact_detail_delete_friend),
                getString(R.string.contact_detail_delete_friend_message, name()));
        new XPopup.Builder(this).asCustom(popup).show();
        popup.setOnConfirmClickListener(this::deleteFriend);
    }

    public void deleteFriend() {
        // Reached only from the friends-only menu, so contact is non-null here.
        HttpRequester.request(this, new DeleteFriendApi().setUserUid(userUid).setFriendUserUid(friendUid)
                        .setFriendUserName(contact.getUserName()),
                new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // The local record and the stored conversation are removed. Then both
                        // friend lists and friend-list views are told to reload before the screen
                        // closes with the contact id as its result.
                        ContactDaoManager.getInstance().deleteFriend(userUid, friendUid);
                        ContactTabFriendFragment.removeStoredConversation(friendUid);
                        LiveDataBus.getInstance().with("updateFriendList").setValue(friendUid);
                        LiveDataBus.getInstance().with("updateSubsetList").setValue(userUid);
                        ToastHelper.showHigh(R.string.contact_detail_deleted);
                        setResult(Activity.RESULT_OK, new Intent().putExtra("contactId", friendUid));
                        finish();
                    }
                });
    }
}
