/*
 * Sends call-signalling requests as blocking EasyHttp posts tied to a LifecycleOwner. Group calls
 * use GroupCallApi and return HttpData<GroupCallEvent>; single calls use PhoneCallApi and return
 * HttpData<PhoneCall>. Each request carries an endpoint path plus whichever of hash, reason, mode,
 * chat id or target ids that step needs. After a helper returns, a caller can check the response
 * with the two extension properties, which either return true or throw NetworkException.
 */
package com.garmevo.call.http

import androidx.lifecycle.LifecycleOwner

import com.hjq.http.exception.NetworkException
import com.garmevo.base.http.HttpData
import com.garmevo.call.http.api.GroupCallApi
import com.garmevo.call.http.api.PhoneCallApi
import com.garmevo.call.http.api.PhoneCallApi.PhoneCall
import com.garmevo.imsdk.netty.model.call.CallMemberDTO
import com.garmevo.imsdk.netty.model.call.GroupCallEvent

import unnamed.AppSettings
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass

/**
 * Most helpers turn a null result from execute into NetworkException, so their callers get a
 * response or an exception, never null.
 */
object HttpHelper {

    @Throws(Exception::class)
    fun inviteGroupCallMembers(
        lifecycleOwner: LifecycleOwner, hash: String, groupMembers: List<CallMemberDTO>?,
    ): HttpData<GroupCallEvent> {
        // Drops the current user from the invite list. For members A, B and the current user, this
        // yields [A, B]. A null groupMembers gives null ids, and with no logged-in user info no
        // member is filtered out.
        val ids = groupMembers?.filter {
            it.id != AppSettings.getInstance().userInfo?.getUserUid()
        }?.map { it.id }?.toCollection(ArrayList())
        // Sends the call hash and the filtered ids to the group invite endpoint.
        return EasyHttp.post(lifecycleOwner).api(GroupCallApi("/phone/group/invite").setHash(hash).setUser_id(ids))
            .execute(object : ResponseClass<HttpData<GroupCallEvent>>() {}) ?: throw NetworkException("Execute failed")
    }

    @Throws(Exception::class)
    fun acceptGroupCall(
        lifecycleOwner: LifecycleOwner,
        hash: String,
    ): HttpData<GroupCallEvent> {
        // Accepting a group call needs only the call hash.
        return EasyHttp.post(lifecycleOwner).api(GroupCallApi("/phone/group/accept").setHash(hash))
            .execute(object : ResponseClass<HttpData<GroupCallEvent>>() {}) ?: throw NetworkException("Execute failed")
    }

    @Throws(Exception::class)
    fun acceptSingleCall(
        lifecycleOwner: LifecycleOwner, hash: String,
    ): HttpData<PhoneCall> {
        return EasyHttp.post(lifecycleOwner).api(PhoneCallApi("/phone/acceptCall").setHash(hash))
            .execute(object : ResponseClass<HttpData<PhoneCall>>() {}) ?: throw NetworkException("Execute failed")
    }

    /**
     * 是否请求成功 包括业务逻辑的成功
     */
    val HttpData<*>.isResponseSuccess: Boolean
        /**
         * Never yields false: it returns true on success and throws otherwise, so it works as a
         * guard rather than a test.
         */
        @Throws(NetworkException::class)
        get() = if (isSucceed()) {
            true
        } else {
            throw NetworkException("Execute failed")
        }

    /**
     * 是否非空业务数据进行请求
     */
    val HttpData<*>.isResponseSuccessWithData: Boolean
        /**
         * Stricter than isResponseSuccess: a successful response with null data still throws.
         */
        @Throws(NetworkException::class)
        get() {
            return if (isSucceed() && getData() != null) {
                true
            } else {
                throw NetworkException("Execute failed")
            }
        }

    @Throws(Exception::class)
    fun discardGroupCall(
        lifecycleOwner: LifecycleOwner, hash: String, reason: String,
    ): HttpData<GroupCallEvent> {
        // The reason string travels with the hash so the server learns why the group call ended.
        return EasyHttp.post(lifecycleOwner).api(GroupCallApi("/phone/group/discard").setHash(hash).setReason(reason))
            .execute(object : ResponseClass<HttpData<GroupCallEvent>>() {}) ?: throw NetworkException("Execute failed")
    }

    @Throws(Exception::class)
    fun discardSingleCall(
        lifecycleOwner: LifecycleOwner, hash: String, reason: String,
    ): HttpData<PhoneCall> {
        // Returns the result of execute directly.
        return EasyHttp.post(lifecycleOwner).api(PhoneCallApi("/phone/discardCall").setHash(hash).setReason(reason))
            .execute(object : ResponseClass<HttpData<PhoneCall>>() {})
    }

    /**
     * @param chatId 群聊为群id，单聊为聊天对象id
     */
    @Throws(Exception::class)
    fun requestSingleCall(
        lifecycleOwner: LifecycleOwner, callModel: Int, chatId: String,
    ): HttpData<PhoneCall> {
        // Starts a single call: callModel is sent as mode and chatId as the target id.
        return EasyHttp.post(lifecycleOwner).api(PhoneCallApi("/phone/requestCall")
                .setMode(callModel).setTo_id(chatId))
            .execute(object : ResponseClass<HttpData<PhoneCall>>() {}) ?: throw NetworkException("Execute failed")
    }

    @Throws(Exception::class)
    fun confirmSingleCall(
        lifecycleOwner: LifecycleOwner,
        hash: String,
    ): HttpData<PhoneCall> {
        // Confirms the single call identified by hash and returns the result of execute directly.
        return EasyHttp.post(lifecycleOwner).api(PhoneCallApi("/phone/confirmCall").setHash(hash))
            .execute(object : ResponseClass<HttpData<PhoneCall>>() {})
    }

    @Throws(Exception::class)
    fun joinGroupCall(
        lifecycleOwner: LifecycleOwner,
        hash: String,
    ): HttpData<GroupCallEvent> {
        // Joining an existing group call needs only its hash.
        return EasyHttp.post(lifecycleOwner).api(GroupCallApi("/phone/group/join").setHash(hash))
            .execute(object : ResponseClass<HttpData<GroupCallEvent>>() {}) ?: throw NetworkException("Execute failed")
    }

    /**
     * @param chatId 群聊id
     */
    @Throws(Exception::class)
    fun requestGroupCall(
        lifecycleOwner: LifecycleOwner, callModel: Int, chatId: String, groupMembers: List<CallMemberDTO>?,
    ): HttpData<GroupCallEvent> {
        // Same self-exclusion as in inviteGroupCallMembers, so the caller is not sent as a target
        // of their own call.
        val ids = groupMembers?.filter {
            it.id != AppSettings.getInstance().userInfo?.getUserUid()
        }?.map { it.id }?.toCollection(ArrayList())
        // Sends the mode, the group id and the filtered member ids as targets.
        return EasyHttp.post(lifecycleOwner).api(GroupCallApi(
                "/phone/group/request"
            ).setMode(callModel).setChatId(chatId).setTo_id(ids))
            .execute(object : ResponseClass<HttpData<GroupCallEvent>>() {}) ?: throw NetworkException("Execute failed")
    }
}
