/*
 * Keeps two lists beside the rows: members ticked before, which toggling cannot untick, and all
 * ticked members, which include those. Each row's check mark is read from the second list, and
 * every change redraws the list.
 */
package com.garmevo.imsdk.contact.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.netty.model.GroupMember;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

/**
 * Members of a group: avatar, name and role; in the picking modes (operate types 2 and 3) each
 * row has a check mark, and the members ticked before stay ticked.
 */
public class GroupContactAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {

    public final boolean isOpenActive;
    /**
     * Only 2 and 3 show check marks; the setter does not redraw, so set it before drawing or
     * refresh afterwards.
     */
    public int operateType;
    public final List<GroupMember> checkedMembers = new ArrayList<>();
    public final List<GroupMember> preCheckedMembers = new ArrayList<>();

    public GroupContactAdapter(int layoutResId, boolean isOpenActive) {
        super(layoutResId);
        this.isOpenActive = isOpenActive;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setPreCheckedMembers(List<GroupMember> members) {
        // Replaces the earlier pre-ticked members, but members it ticked before stay in the
        // checked list; it adds only members not ticked yet, so there are no duplicates.
        preCheckedMembers.clear();
        preCheckedMembers.addAll(members);
        for (GroupMember member : members) {
            if (!checkedMembers.contains(member)) {
                checkedMembers.add(member);
            }
        }
        notifyDataSetChanged();
    }

    public List<GroupMember> getPreCheckedMembers() {
        return preCheckedMembers;
    }

    /**
     * The live list, including the pre-ticked members.
     */
    public List<GroupMember> getCheckedMembers() {
        return checkedMembers;
    }

    /** Ticks or unticks a member; one ticked before stays ticked. */
    public void toggleMember(GroupMember member) {
        // Membership goes by GroupMember equals; a member ticked before returns here with no
        // redraw.
        if (preCheckedMembers.contains(member)) {
            return;
        }
        if (!checkedMembers.remove(member)) {
            checkedMembers.add(member);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupMember item) {
        holder.setText(R.id.item_group_contact_name_tv, item.getRealShowNameWithDisabledStatus());
        holder.setText(R.id.item_group_contact_role_tv, item.getRoleName());
        // In other operate types the mark is hidden, but its selected state is still set.
        boolean picking = operateType == 2 || operateType == 3;
        holder.setGone(R.id.item_group_contact_check_iv, !picking);
        holder.getView(R.id.item_group_contact_check_iv).setSelected(checkedMembers.contains(item));
        ImageLoader.getInstance().loadUrl(item.getUserAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_group_contact_avatar_iv));
    }
}
