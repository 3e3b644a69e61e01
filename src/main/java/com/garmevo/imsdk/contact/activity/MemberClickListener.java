/*
 * Routes a tap on a member row according to the activity's operateType. Mode 0 opens contact
 * details unless they are hidden or the member's role is 3. Mode 1 asks for confirmation and then
 * requests an owner transfer, which ChangeMasterCallback handles. Modes 2 and 3 toggle the row's
 * check state and refresh the header count. The tapped member is read from the activity's adapter
 * rather than from the adapter argument.
 */
package com.garmevo.imsdk.contact.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garmevo.base.view.custom.CustomPopup;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.lxj.xpopup.XPopup;

import unnamed.MessageRepository;

public class MemberClickListener implements OnItemClickListener {
    /**
     * Public so that ChangeMasterCallback can reach the chat id and start or finish screens
     * through it.
     */
    public final GroupContactActivity activity;

    public MemberClickListener(GroupContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                            int position) {
        GroupMember member = activity.adapter.getData().get(position);

        if (member != null) {
            if (activity.operateType == 0) {
                if (!activity.isHideContactDetail && member.getRole() != 3) {
                    ContactDetailActivity.start(activity, member.getUserUid(), activity.chatId);
                }
            } else if (activity.operateType == 1) {
                CustomPopup operatePopup = new CustomPopup((activity),
                        activity.getResources()
                                .getString(R.string.contact_group_change_master_title),
                        (activity).getResources()
                                .getString(
                                        R.string.contact_group_change_master_message,
                                        member.getRealShowName()));
                // The popup ignores outside touches, and the transfer runs only from its confirm
                // listener.
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .asCustom(operatePopup)
                        .show();
                operatePopup.setOnConfirmClickListener(() -> changeMaster(member));
            } else if (activity.operateType == 2 || activity.operateType == 3) {
                GroupMember item = activity.adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // Toggling and then calling refreshHeader keeps the button count in step with the
                // new checked list.
                activity.adapter.toggleMember(item);
                activity.refreshHeader();
            }
        }
    }

    /**
     * 转让群主
     */
    private void changeMaster(GroupMember member) {
        // The transfer uses the uid of the member captured when the row was tapped.
        MessageRepository.getInstance().changeGroupMaster(activity.chatId,
                member.getUserUid(), new ChangeMasterCallback(this));
    }
}
