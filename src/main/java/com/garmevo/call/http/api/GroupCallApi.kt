/*
 * Builds a request for a group call endpoint chosen by the constructor path, with its parameters
 * sent as JSON. Every setter accepts null, so a value set earlier can be cleared, and each returns
 * this for chaining.
 */
package com.garmevo.call.http.api

import com.hjq.http.model.BodyType
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType

class GroupCallApi(private val apiPath: String) : IRequestApi, IRequestType {
    /**
     * Unlike the nullable fields, mode starts at 0 when setMode is never called.
     */
    private var mode: Int = 0
    private var to_id: List<String>? = null
    private var user_id: List<String>? = null
    private var chat_id: String? = null
    private var hash: String? = null
    private var reason: String? = null

    override fun getApi(): String {
        return apiPath
    }

    fun setMode(mode: Int): GroupCallApi {
        this.mode = mode
        return this
    }

    fun setHash(hash: String?): GroupCallApi {
        this.hash = hash
        return this
    }

    fun setUser_id(user_id: List<String>?): GroupCallApi {
        this.user_id = user_id
        return this
    }

    fun setReason(reason: String?): GroupCallApi {
        this.reason = reason
        return this
    }

    fun setChatId(chat_id: String?): GroupCallApi {
        this.chat_id = chat_id
        return this
    }

    fun setTo_id(to_id: List<String>?): GroupCallApi {
        this.to_id = to_id
        return this
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

}
