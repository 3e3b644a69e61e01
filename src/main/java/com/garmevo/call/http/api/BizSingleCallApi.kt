/*
 * Builds a request for a call endpoint whose path is given at construction, sent as a JSON body.
 * Each setter stores a private field and returns the same instance, so a request can be configured
 * in one chained expression. Response describes the reply: room, timeout, call id, token and the
 * receiving users.
 */
package com.garmevo.call.http.api

import com.hjq.http.model.BodyType
import java.io.Serializable
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType

class BizSingleCallApi(apiPath: String) : IRequestApi, IRequestType {
    private var callType: String ? = null
    private var friendIds: List<String> ? = null
    private var callId: String? = null
    private var groupId: String? = null
    private var chatType: String? = null
    /**
     * Returned unchanged by getApi, so the caller chooses the endpoint, for example one of the Api
     * paths.
     */
    private val apiPath = apiPath

    class Response : Serializable {
        var roomId: String? = null
        var timeOut: Int? = null
        var callId: String? = null
        var token: String? = null


        var receiveUserInfo: List<UserInfoDTO>? = null

        class UserInfoDTO {
            var avatar: String? = null
            var nickname: String? = null
            var userUid: String? = null
        }
    }

    override fun getApi(): String {
        return apiPath
    }

    /**
     * Setters take non-null values, so a field set here cannot be cleared back to null.
     */
    fun setCallType(callType: String) : BizSingleCallApi {
        this.callType = callType
        return this
    }

    fun setFriendIds(friendIds: List<String>) : BizSingleCallApi {
        this.friendIds = friendIds
        return this
    }

    fun setCallId(callId: String) : BizSingleCallApi {
        this.callId = callId
        return this
    }

    fun setGroupId(groupId: String) : BizSingleCallApi {
        this.groupId = groupId
        return this
    }

    fun setChatType(chatType: String) : BizSingleCallApi {
        this.chatType = chatType
        return this
    }

    /**
     * Replaces any list given to setFriendIds with a one-element list; whichever of the two is
     * called last wins.
     */
    fun setFriendId(friendId: String) : BizSingleCallApi {
        this.friendIds = arrayListOf(friendId)
        return this
    }

    override fun getBodyType(): BodyType {
       return BodyType.JSON
    }
}
