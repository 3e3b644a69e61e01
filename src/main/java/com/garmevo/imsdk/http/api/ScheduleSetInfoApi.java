/*
 * Sends a JSON request to /biz/schedule/setDeletion holding the user, the peer, a dialog type and
 * a freq value. freq has the same name as the value that ScheduleGetInfoApi's Response returns.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ScheduleSetInfoApi implements IRequestApi, IRequestType {
    private String userUid;
    private String peerUid;
    /**
     * freq and dialogType are primitive ints, so either one left unset goes out as 0.
     */
    private int freq;
    private int dialogType;


    public ScheduleSetInfoApi() {

    }

    /**
     * Named setPeerId but writes peerUid, the name under which the value is sent.
     */
    public ScheduleSetInfoApi setPeerId(String peerUid) {
        this.peerUid = peerUid;
        return this;
    }

    public ScheduleSetInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/schedule/setDeletion";
    }

    public ScheduleSetInfoApi setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public ScheduleSetInfoApi setFreq(int freq) {
        this.freq = freq;
        return this;
    }
}
