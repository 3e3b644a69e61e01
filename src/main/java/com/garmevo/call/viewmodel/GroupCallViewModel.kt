/*
 * Runs the group-call HTTP requests on the IO dispatcher and turns their replies into member-list
 * changes and a room connection, using the hash, activeMembers and LiveData held by CallViewModel.
 * Requesting, answering and joining all go through enterRoom, which stores the reply's hash and
 * participants before connecting. Invites only add members. Hang-up sends the discard and then
 * asks the page to finish, whether or not the request succeeded.
 */
package com.garmevo.call.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.garmevo.base.http.HttpData
import com.garmevo.call.R
import com.garmevo.call.http.HttpHelper
import com.garmevo.call.http.HttpHelper.isResponseSuccessWithData
import com.garmevo.imsdk.netty.model.call.CallMemberDTO
import com.garmevo.imsdk.netty.model.call.GroupCallEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/**
 * A group call on the /phone/group paths: requesting, answering and joining each answer with the
 * room, which the page joins at once; members come and go with the group call events.
 */
class GroupCallViewModel(
    chatId: String,
    hash: String,
    callModel: Int,
    isCallAnswer: Boolean,
    isAutoAnswer: Boolean,
    isJoinGroupCall: Boolean,
    groupMembers: List<CallMemberDTO>?,
    application: Application
) : CallViewModel(chatId, hash, callModel, isCallAnswer, isAutoAnswer, true, isJoinGroupCall, groupMembers, application) {

    /** runs a request that answers with the call, then joins its room */
    private fun enterRoom(request: () -> HttpData<GroupCallEvent>) {
        viewModelScope.launch {
            try {
                // Only the request runs on IO. The rest resumes on viewModelScope's main
                // dispatcher, which is why mutableError.value can be set directly.
                val result = withContext(Dispatchers.IO) { request() }
                if (result.isResponseSuccessWithData) {
                    val call = result.getData()!!
                    // The reply's hash replaces the one passed in unless the reply has none, so
                    // later invite and hang-up calls use the call's own hash.
                    hash = call.hash ?: hash
                    // Participants from the reply enter activeMembers before the connection
                    // starts.
                    onMemberJoin(call.participants)
                    // A missing connection becomes an empty endpoint and token. The video flags
                    // both follow isVideo().
                    connectToRoom(call.connection?.endpoint ?: "", call.connection?.token ?: "", isVideo(), true, isVideo(), true)
                }
            } catch (e: Exception) {
                mutableError.value = e
                ToastHelper.showBottomText(e.message ?: StringUtils.getString(R.string.call_tips_network_error))
                // Without a room the call cannot go on, so a failed request closes the page.
                mutableFinish.postValue(true)
            }
        }
    }

    override fun callRequest(callModel: Int, chatId: String, groupMembers: List<CallMemberDTO>?) {
        enterRoom { HttpHelper.requestGroupCall(this, callModel, chatId, groupMembers) }
    }

    override fun callAnswer(hash: String) {
        // The answer controls are hidden before the request, so a second tap cannot answer again.
        // On failure enterRoom finishes the page instead of showing them.
        mutableAnswerVisible.postValue(false)
        enterRoom { HttpHelper.acceptGroupCall(this, hash) }
    }

    override fun callJoin(hash: String) {
        enterRoom { HttpHelper.joinGroupCall(this, hash) }
    }

    override fun callInvite(hash: String, groupMembers: List<CallMemberDTO>?) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    HttpHelper.inviteGroupCallMembers(this@GroupCallViewModel, hash, groupMembers)
                }
                if (result.isResponseSuccessWithData) {
                    onMemberJoin(result.getData()?.participants)
                }
            } catch (e: Exception) {
                mutableError.value = e
                ToastHelper.showBottomText(e.message ?: StringUtils.getString(R.string.call_tips_network_error))
            }
        }
    }

    override fun callHangup(hash: String) {
        // inOnCalling false sends "hangup". When it is true, the answering side sends "refused"
        // and the calling side sends "cancel".
        val reason = if (!inOnCalling) "hangup" else if (isCallAnswer) "refused" else "cancel"
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    HttpHelper.discardGroupCall(this@GroupCallViewModel, hash, reason)
                }
            } catch (e: Exception) {
                mutableError.value = e
            }
            // This sits outside the try, so the page finishes after a successful discard and after
            // a failed one alike.
            mutableFinish.postValue(true)
        }
    }

    /**
     * Group calls join the room straight from the request's reply, so the confirm event has
     * nothing to do here.
     */
    override fun onCallConfirm(hash: String) {
    }

    override fun onMemberJoin(groupMembers: ArrayList<CallMemberDTO>?) {
        val added = ArrayList<CallMemberDTO>()
        groupMembers?.forEach { member ->
            if (member.id != selfId && activeMembers.none { it.id == member.id }) {
                activeMembers.add(member)
                added.add(member)
            }
        }
        // Observers are told only when at least one member was actually added.
        if (added.isNotEmpty()) mutableActiveMembersAdd.value = added
    }

    override fun onMemberLeave(groupMember: CallMemberDTO?, reason: String) {
        val member = groupMember ?: return
        activeMembers.removeAll { it.id == member.id }
        // The leave is published even when the id was not in activeMembers.
        mutableActiveMembersDel.value = Pair(member, reason)
    }
}
