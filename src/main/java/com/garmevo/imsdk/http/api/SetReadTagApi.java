/*
 * Sends a JSON request to /biz/dialogs/setReadTag that carries a readTag value and latestSMsgId
 * for the dialog between userUid and peerUid, with its dialog type. Each setter returns this for
 * chaining.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SetReadTagApi implements IRequestApi, IRequestType {
    private String peerUid;
    private String userUid;
    private String latestSMsgId;
    /**
     * readTag and dialogType are ints that stay 0 when their setters are skipped, while
     * latestSMsgId stays null.
     */
    private int readTag;
    private int dialogType;


    public SetReadTagApi() {

    }

    public SetReadTagApi setPeerUid(String peerUid) {
        this.peerUid = peerUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SetReadTagApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public SetReadTagApi setLatestSMsgId(String latestSMsgId) {
        this.latestSMsgId = latestSMsgId;
        return this;
    }

    public SetReadTagApi setReadTag(int readTag) {
        this.readTag = readTag;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/dialogs/setReadTag";
    }

    public SetReadTagApi setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }
}
