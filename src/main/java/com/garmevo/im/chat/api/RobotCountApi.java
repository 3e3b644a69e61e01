/*
 * Sends one group id to the robots count path as a form body, not JSON. setGroupId returns this so
 * it can be chained into the call.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class RobotCountApi  implements IRequestApi, IRequestType {
    private String groupId;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public RobotCountApi setGroupId(String s) {
        this.groupId = s;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/robots/count";
    }
}
