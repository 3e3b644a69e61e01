/*
 * Builds a request for a one-to-one call endpoint given by path, sent as a JSON body through
 * chained setters that each return this. PhoneCall and RtcConnection describe a call record and
 * the media room it connects to.
 */
package com.garmevo.call.http.api

import com.hjq.http.model.BodyType
import java.io.Serializable
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType

class PhoneCallApi(private val apiPath: String) : IRequestApi, IRequestType {
    private var reason: String? = null
    private var to_id: String? = null
    private var hash: String? = null
    /**
     * Nullable and null by default, unlike PhoneCall.model, which defaults to 0.
     */
    private var mode: Int? = null

    override fun getApi(): String {
        return apiPath
    }

    /**
     * Reason is the only field with a getter; the others are reachable only through their setters.
     */
    fun getReason(): String? {
        return reason
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    fun setReason(reason: String?): PhoneCallApi {
        this.reason = reason
        return this
    }

    fun setTo_id(to_id: String?): PhoneCallApi {
        this.to_id = to_id
        return this
    }

    fun setHash(hash: String?): PhoneCallApi {
        this.hash = hash
        return this
    }

    fun setMode(mode: Int?): PhoneCallApi {
        this.mode = mode
        return this
    }

    class PhoneCall : Serializable {
        var from_id: String? = null
        var to_id: String? = null
        var hash: String? = null
        var model: Int = 0
        var state: String? = null
        var discard_reason: String? = null
        var duration: Int = 0
        /**
         * Stays null when the reply carries no connection object, so readers must check it before
         * using endpoint, room or token.
         */
        var connection: RtcConnection? = null
    }

    class RtcConnection : Serializable {
        var endpoint: String? = null
        var room: String? = null
        var token: String? = null
    }
}
