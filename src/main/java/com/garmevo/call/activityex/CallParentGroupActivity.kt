package com.garmevo.call.activityex

import android.content.Intent
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.garmevo.call.CallManager
import com.garmevo.call.databinding.ActivityCallVideoGroupBinding
import com.garmevo.call.entity.CallMemberExEntity
import com.garmevo.imsdk.contact.activity.ContactRemoveActivity

/**
 * The group pages of a CallManager call: the member list of the call, the member shown large (the
 * first other member whose stream is live, else the user), and the add-member button.
 */
abstract class CallParentGroupActivity<T : ViewBinding> : CallParentActivity<T>() {

    /** the child binding when it has the large video area (the group video page) */
    val mBindingGroupParent: ActivityCallVideoGroupBinding?
        get() = mBindingChild as? ActivityCallVideoGroupBinding

    fun getLargeMember(): CallMemberExEntity? =
        CallManager.callMembers.firstOrNull { it != CallManager.selfMember && it.status == CallMemberExEntity.STATUS_NORMAL }
            ?: CallManager.selfMember

    /** the member list and the large member again, after any change of the members */
    open fun freshLargeMember() {
        val area = mBinding?.areaGroup ?: return
        area.removeAllViews()
        CallManager.callMembers.forEach { member ->
            val line = TextView(this)
            line.text = member.name ?: member.id
            line.setTextColor(0xFFFFFFFF.toInt())
            line.alpha = if (member.status == CallMemberExEntity.STATUS_NORMAL) 1f else 0.5f
            area.addView(line)
        }
    }

    override fun onEvent() {
        super.onEvent()
        click(mBinding?.btAdd) {
            val intent = Intent(this, ContactRemoveActivity::class.java)
            intent.putExtra("mChatId", CallManager.chatId)
            intent.putExtra("mCallId", CallManager.callId)
            intent.putExtra("isGroupCall", true)
            intent.putExtra("isGroupCallVideo", CallManager.isVideo())
            intent.putExtra("isGroupCallAddMember", true)
            intent.putStringArrayListExtra("invitedContactIds", ArrayList(CallManager.callMembers.map { it.id }))
            startActivity(intent)
        }
    }

    override fun onCallStart() {
        super.onCallStart()
        freshLargeMember()
    }

    override fun onCallMemberAdd(members: List<CallMemberExEntity>) {
        freshLargeMember()
    }

    override fun onCallMemberDel(member: CallMemberExEntity) {
        freshLargeMember()
    }

    override fun onCallMemberStatusUpdate(member: CallMemberExEntity) {
        freshLargeMember()
    }
}
