/*
 * Queries /biz/schedule/query with JSON holding the user, the peer and a dialog type. It maps the
 * reply into Response, whose single freq value the caller reads.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ScheduleGetInfoApi implements IRequestApi, IRequestType {
    private String peerUid;
    private int dialogType;
    private String userUid;


    public ScheduleGetInfoApi() {

    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/schedule/query";
    }

    public ScheduleGetInfoApi setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * The method is named setPeerId but writes the peerUid field; the field name is what the
     * request carries.
     */
    public ScheduleGetInfoApi setPeerId(String peerUid) {
        this.peerUid = peerUid;
        return this;
    }

    public ScheduleGetInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public static final class Response {
        /**
         * Primitive int, so a reply without freq reads as 0.
         */
        private int freq;

        public void setFreq(int freq) {
            this.freq = freq;
        }

        public int getFreq() {
            return freq;
        }

        @Override
        public String toString() {
            return "Response{" +
                "freq=" + freq +
                '}';
        }
    }
}
