/*
 * Adapter for the team list rows. It fills each row from a TeamInfoModel and sets the layout
 * direction given at construction.
 */
package com.garmevo.im.team.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.http.model.TeamInfoModel;

import bold.client.app.R;

/**
 * The user's teams: name (marked when it is the default one), invite code with a copy button,
 * and today's and the total invitations.
 */
public class AcTeamHomeRvAdapter extends BaseQuickAdapter<TeamInfoModel, BaseViewHolder> {

    private final boolean isRtl;

    public AcTeamHomeRvAdapter(boolean isRtl) {
        super(R.layout.item_ac_team_home_rv);
        this.isRtl = isRtl;
        // Registering the copy button lets the host's child-click listener receive its taps.
        addChildClickViewIds(R.id.bt_copy);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TeamInfoModel item) {
        holder.setText(R.id.tv_name, item.getTeamName());
        // The default mark is hidden unless the flag is exactly 1.
        holder.setGone(R.id.tv_default, item.getIsDefaultTeam() != 1);
        holder.setText(R.id.tv_invite_code, item.getInviteCode());
        // The counts are turned into strings so they are shown as numbers and not taken as a
        // string resource id.
        holder.setText(R.id.tv_today, String.valueOf(item.getTodayInviteNum()));
        holder.setText(R.id.tv_total, String.valueOf(item.getTotalInviteNum()));
        holder.itemView.setLayoutDirection(isRtl ? android.view.View.LAYOUT_DIRECTION_RTL : android.view.View.LAYOUT_DIRECTION_LTR);
    }
}
