/*
 * Drives a one-to-one call through CallViewModel's shared state. The caller's request only stores
 * the hash. The answering side only sends its accept. The room connection comes from the confirm
 * reply in onCallConfirm. Hang-up sends the discard and finishes the page either way. The group
 * hooks are empty.
 */
package com.garmevo.call.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.garmevo.call.R
import com.garmevo.call.http.HttpHelper
import com.garmevo.call.http.HttpHelper.isResponseSuccess
import com.garmevo.call.http.HttpHelper.isResponseSuccessWithData
import com.garmevo.imsdk.netty.model.call.CallMemberDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/**
 * A one-to-one call on the /phone paths: the caller requests and, once the other side accepts,
 * confirms and gets the room; the answering side accepts and gets the room with the confirm
 * event (CallAbilityLivekitImpl hands it to the page).
 */
class SingleCallViewModel(
    chatId: String,
    hash: String,
    callModel: Int,
    isCallAnswer: Boolean,
    isAutoAnswer: Boolean,
    application: Application
) : CallViewModel(chatId, hash, callModel, isCallAnswer, isAutoAnswer, false, false, null, application) {

    override fun callRequest(callModel: Int, chatId: String, groupMembers: List<CallMemberDTO>?) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    HttpHelper.requestSingleCall(this@SingleCallViewModel, callModel, chatId)
                }
                if (result.isResponseSuccessWithData) {
                    // A reply without a hash leaves an empty hash.
                    hash = result.getData()?.hash ?: ""
                }
            } catch (e: Exception) {
                mutableError.value = e
                ToastHelper.showBottomText(e.message ?: StringUtils.getString(R.string.call_tips_network_error))
                // A failed request closes the page, since no call was created.
                mutableFinish.postValue(true)
            }
        }
    }

    override fun callAnswer(hash: String) {
        mutableAnswerVisible.postValue(false)
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    HttpHelper.acceptSingleCall(this@SingleCallViewModel, hash)
                }
                // Only success is checked here; the answering side gets its room with the confirm
                // event, not from this reply.
                result.isResponseSuccess
            } catch (e: Exception) {
                mutableError.value = e
                ToastHelper.showBottomText(e.message ?: StringUtils.getString(R.string.call_tips_network_error))
                // On failure the answer controls come back so the user can try again, and the page
                // stays open.
                mutableAnswerVisible.postValue(true)
            }
        }
    }

    /** the other side accepted: the caller confirms and joins the room of the reply */
    override fun onCallConfirm(hash: String) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    HttpHelper.confirmSingleCall(this@SingleCallViewModel, hash)
                }
                if (result.isResponseSuccessWithData) {
                    val connection = result.getData()?.connection
                    // A missing connection becomes an empty endpoint and token. Both video flags
                    // follow isVideo().
                    connectToRoom(connection?.endpoint ?: "", connection?.token ?: "", isVideo(), true, isVideo(), true)
                }
            } catch (e: Exception) {
                mutableError.value = e
                // A failed confirm shows the fixed connect-failure text instead of the exception
                // message, and the page is not finished.
                ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_connect_fail))
            }
        }
    }

    /** refused before answering, cancelled before the other side answers, else hung up */
    override fun callHangup(hash: String) {
        val reason = if (!inOnCalling) "hangup" else if (isCallAnswer) "refused" else "cancel"
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    HttpHelper.discardSingleCall(this@SingleCallViewModel, hash, reason)
                }
            } catch (e: Exception) {
                mutableError.value = e
            }
            // This runs after both success and failure, so the page always closes once the discard
            // has been attempted.
            mutableFinish.postValue(true)
        }
    }

    /**
     * A one-to-one call has no joining, invites or member events, so these overrides are empty.
     */
    override fun callJoin(hash: String) {
    }

    override fun callInvite(hash: String, groupMembers: List<CallMemberDTO>?) {
    }

    override fun onMemberLeave(groupMember: CallMemberDTO?, reason: String) {
    }

    override fun onMemberJoin(groupMembers: ArrayList<CallMemberDTO>?) {
    }
}
