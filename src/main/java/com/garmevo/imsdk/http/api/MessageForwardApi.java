/*
 * Names the message forwarding endpoint and asks for a JSON body; the class declares no request
 * fields, so it adds no body keys of its own. The nested Response reads back sMsgId as a list of
 * lists of strings and failId as a flat list.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class MessageForwardApi implements IRequestApi, IRequestType {

    @NonNull
    @Override
    public String getApi() {
        return "/biz/message/messageForwarding";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public final static class Response {

        /**
         * Nested list: each inner list is parsed from one JSON array inside the outer one.
         */
        private List<List<String>> sMsgId;
        private List<String> failId;

        public List<String> getFailId() {
            return failId;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "sMsgId=" + sMsgId +
                    ", failId=" + failId +
                    '}';
        }

        public void setsMsgId(List<List<String>> sMsgId) {
            this.sMsgId = sMsgId;
        }

        public void setFailId(List<String> failId) {
            this.failId = failId;
        }

        public List<List<String>> getsMsgId() {
            return sMsgId;
        }
    }

}
