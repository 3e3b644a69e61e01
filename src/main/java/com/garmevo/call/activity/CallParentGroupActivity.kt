/*
 * Keeps callMembers in step with three view model flows, each collected in its own child coroutine
 * of lifecycleScope. An added member is appended once per id. A departed member is marked, unbound
 * and removed. A joined participant is bound to the member with the same id. Every update then
 * calls freshMembers, which rebuilds the member list view, while subclasses supply the video
 * binding and unbinding.
 */
package com.garmevo.call.activity

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.garmevo.call.entity.CallMemberEntity
import com.garmevo.imsdk.contact.activity.ContactRemoveActivity
import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.launch

/**
 * The group pages of a LiveKit call: the members of the call (as the view model reports them),
 * each bound to its participant and video when it is in the room, and the add-member button.
 */
abstract class CallParentGroupActivity<T : ViewBinding> : CallParentActivity<T>() {

    /**
     * The add collector inserts a member only when its id is not already present.
     */
    val callMembers = ArrayList<CallMemberEntity>()

    /** shows the participant's video for the member */
    abstract fun bindParticipantVideoTrack(participant: Participant, member: CallMemberEntity)

    abstract fun unBindParticipantVideoTrack(member: CallMemberEntity)

    override fun onEvent() {
        super.onEvent()
        click(mBinding?.btAdd) {
            val intent = Intent(this, ContactRemoveActivity::class.java)
            intent.putExtra("mChatId", viewModel.chatId)
            intent.putExtra("mCallId", viewModel.hash)
            intent.putExtra("isGroupCall", true)
            intent.putExtra("isGroupCallVideo", viewModel.isVideo())
            intent.putExtra("isGroupCallAddMember", true)
            // A snapshot of the current member ids goes to the contact page as invitedContactIds.
            intent.putStringArrayListExtra("invitedContactIds", ArrayList(callMembers.map { it.member.id }))
            startActivity(intent)
        }
        lifecycleScope.launch {
            // collect suspends for as long as its flow runs, so each flow gets its own launch;
            // otherwise a later collector would wait for the earlier flow to finish.
            launch {
                viewModel.activeMembersAdd.collect { members ->
                    members.forEach { dto ->
                        if (callMembers.none { it.member.id == dto.id }) callMembers.add(CallMemberEntity(dto))
                    }
                    freshMembers()
                }
            }
            launch {
                // A null value is skipped. Otherwise first is the member and second the reason:
                // "timeout" gives STATUS_TIMEOUT and anything else gives STATUS_LEAVE.
                viewModel.activeMembersDel.collect { left ->
                    left ?: return@collect
                    callMembers.firstOrNull { it.member.id == left.first.id }?.let { member ->
                        member.status = if (left.second == "timeout") CallMemberEntity.STATUS_TIMEOUT else CallMemberEntity.STATUS_LEAVE
                        // The status is set before unbinding, so unBindParticipantVideoTrack can
                        // read it; an unknown id changes nothing but still triggers a refresh.
                        unBindParticipantVideoTrack(member)
                        callMembers.remove(member)
                    }
                    freshMembers()
                }
            }
            launch {
                viewModel.remoteParticipant.collect { participant ->
                    participant ?: return@collect
                    // Matches the participant's identity against member ids; a participant with no
                    // matching member is not bound.
                    callMembers.firstOrNull { it.member.id == participant.identity }?.let { member ->
                        member.participant = participant
                        member.status = CallMemberEntity.STATUS_NORMAL
                        bindParticipantVideoTrack(participant, member)
                    }
                    freshMembers()
                }
            }
        }
    }

    /** the member list of the page: one line per member, with the name */
    open fun freshMembers() {
        val area = mBinding?.areaGroup ?: return
        // The list is rebuilt from scratch each time. A name falls back to the member id, and any
        // status other than STATUS_NORMAL is shown at half opacity.
        area.removeAllViews()
        callMembers.forEach { member ->
            val line = TextView(this)
            line.text = member.member.name ?: member.member.id
            line.setTextColor(0xFFFFFFFF.toInt())
            line.alpha = if (member.status == CallMemberEntity.STATUS_NORMAL) 1f else 0.5f
            area.addView(line)
        }
    }
}
