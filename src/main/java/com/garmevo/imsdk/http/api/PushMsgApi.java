/*
 * Names the /biz/message/pushMsg endpoint with JSON encoding and defines the model of its reply.
 * The request class declares no fields, so the object itself adds no parameters to the body.
 * ResponseDTO holds a dataType string and a nested ChatMessageAckDTO, whose sample in the comments
 * shows the kind of ids and time it carries.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PushMsgApi implements IRequestApi, IRequestType {
    public static class ResponseDTO {

        /**
         * dataType : chatMessageAck
         * chatMessageAck : {"msgId":"4c881ddd-5ef9-4d40-81f8-2834d8698b2b","ackMsgId":"","sMsgId":"ESG.18032911230100000001","sendTime":1648293942000}
         */

        private String dataType;
        /**
         * Stays null if the reply has no chatMessageAck key, so callers should check it before
         * reading the ids.
         */
        private ChatMessageAckDTO chatMessageAck;

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getDataType() {
            return dataType;
        }

        @Override
        public String toString() {
            // Appends chatMessageAck through its own toString, so logging a ResponseDTO also
            // prints the nested ack fields, or null when there is none.
            return "ResponseDTO{" +
                "dataType='" + dataType + '\'' +
                ", chatMessageAck=" + chatMessageAck +
                '}';
        }

        public void setChatMessageAck(ChatMessageAckDTO chatMessageAck) {
            this.chatMessageAck = chatMessageAck;
        }

        public ChatMessageAckDTO getChatMessageAck() {
            return chatMessageAck;
        }

        public static class ChatMessageAckDTO {
            /**
             * msgId : 4c881ddd-5ef9-4d40-81f8-2834d8698b2b
             * ackMsgId :
             * sMsgId : ESG.18032911230100000001
             * sendTime : 1648293942000
             */

            private String msgId;
            private String ackMsgId;
            private String sMsgId;
            /**
             * A long, not an int, because the sample value 1648293942000 is larger than
             * Integer.MAX_VALUE (2147483647).
             */
            private long sendTime;

            public void setAckMsgId(String ackMsgId) {
                this.ackMsgId = ackMsgId;
            }

            /**
             * The accessors are written SMsgId with a capital S, while the field is sMsgId.
             */
            public void setSMsgId(String sMsgId) {
                this.sMsgId = sMsgId;
            }

            public long getSendTime() {
                return sendTime;
            }

            public String getSMsgId() {
                return sMsgId;
            }

            public String getMsgId() {
                return msgId;
            }

            public String getAckMsgId() {
                return ackMsgId;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            @Override
            public String toString() {
                // Quotes the three string fields but not sendTime, so a missing id prints as
                // 'null' inside quotes.
                return "ChatMessageAckDTO{" +
                    "msgId='" + msgId + '\'' +
                    ", ackMsgId='" + ackMsgId + '\'' +
                    ", sMsgId='" + sMsgId + '\'' +
                    ", sendTime=" + sendTime +
                    '}';
            }
        }
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/message/pushMsg";
    }
}
