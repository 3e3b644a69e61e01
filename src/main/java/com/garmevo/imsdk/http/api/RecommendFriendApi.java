/*
 * Sends a friend recommendation to /biz/friend/recommentFriend as JSON. The body holds the
 * sender's userUid, a friendUserId and a list of receivers, each a Request that names a
 * single-chat or group-chat target. The reply, modelled by Response, describes the sender and a
 * user card, and has one entry per receiver with message ids and a status flag. Request turns a
 * boolean group choice into the chat type strings, and isGroup reads the same strings back.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class RecommendFriendApi implements IRequestApi, IRequestType {
    private String userUid;
    private String friendUserId;
    /**
     * Each entry becomes one element of the JSON receiveUsers array, carrying chatType and
     * friendIdOrGroupId.
     */
    private List<Request> receiveUsers;

    public RecommendFriendApi setReceiveUsers(List<Request> receiveUsers) {
        // Keeps the caller's list itself, so entries added to it before the request is serialized
        // are sent as well.
        this.receiveUsers = receiveUsers;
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
        return "/biz/friend/recommentFriend";
    }

    public RecommendFriendApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public RecommendFriendApi setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
        return this;
    }

    /**
     * One receiver target. The no-argument constructor leaves chatType null, which isGroup treats
     * as not a group.
     */
    public static final class Request {
        private String chatType;
        private String friendIdOrGroupId;

        /**
         * Declared explicitly because the two-argument constructor below would otherwise remove
         * the implicit no-argument one, and then new Request() would not compile.
         */
        public Request() {
        }

        public String getChatType() {
            return chatType;
        }

        public String getFriendIdOrGroupId() {
            return friendIdOrGroupId;
        }

        @Override
        public String toString() {
            return "Request{" +
                    "chatType='" + chatType + '\'' +
                    ", friendIdOrGroupId='" + friendIdOrGroupId + '\'' +
                    '}';
        }

        /**
         * Exact, case-sensitive match: 'GROUP_CHAT' gives true, while 'SINGLE_CHAT', 'group_chat'
         * or null give false. Calling equals on the literal means a null chatType does not throw.
         */
        public boolean isGroup() {
            return "GROUP_CHAT".equals(chatType);
        }

        /**
         * Maps the flag to a chat type, for example new Request("g1", true) gives chatType
         * GROUP_CHAT and isGroup() true, while false gives SINGLE_CHAT. isGroup is a boxed
         * Boolean, so passing null throws NullPointerException when the ternary unboxes it.
         */
        public Request(String friendIdOrGroupId, Boolean isGroup) {
            this.friendIdOrGroupId = friendIdOrGroupId;
            this.chatType = isGroup ? "GROUP_CHAT" : "SINGLE_CHAT";
        }

        public void setFriendIdOrGroupId(String friendIdOrGroupId) {
            this.friendIdOrGroupId = friendIdOrGroupId;
        }

        /**
         * Accepts any string without a check; any value other than GROUP_CHAT makes isGroup return
         * false.
         */
        public void setChatType(String chatType) {
            this.chatType = chatType;
        }
    }

    /**
     * Reply to a recommendation. sendUserInfo and userCardInfo each describe one user, and
     * receiveUserMsgInfos holds one result per receiver.
     */
    public static final class Response {
        private List<ReceiveUserMsgInfosDTO> receiveUserMsgInfos;
        private SendUserInfoDTO sendUserInfo;
        private UserCardInfoDTO userCardInfo;

        public SendUserInfoDTO getSendUserInfo() {
            return sendUserInfo;
        }

        public void setUserCardInfo(UserCardInfoDTO userCardInfo) {
            this.userCardInfo = userCardInfo;
        }

        public void setSendUserInfo(SendUserInfoDTO sendUserInfo) {
            this.sendUserInfo = sendUserInfo;
        }

        public List<ReceiveUserMsgInfosDTO> getReceiveUserMsgInfos() {
            return receiveUserMsgInfos;
        }

        public void setReceiveUserMsgInfos(List<ReceiveUserMsgInfosDTO> receiveUserMsgInfos) {
            this.receiveUserMsgInfos = receiveUserMsgInfos;
        }

        @Override
        public String toString() {
            // Prints sendUserInfo, userCardInfo and then the list, each through its own toString,
            // so one call logs the whole reply.
            return "Response{" +
                    "sendUserInfo=" + sendUserInfo +
                    ", userCardInfo=" + userCardInfo +
                    ", receiveUserMsgInfos=" + receiveUserMsgInfos +
                    '}';
        }

        public UserCardInfoDTO getUserCardInfo() {
            return userCardInfo;
        }

        public static class SendUserInfoDTO {
            private String userId;
            private String nickName;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            @Override
            public String toString() {
                return "SendUserInfoDTO{" +
                        "userId='" + userId + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", userName='" + userName + '\'' +
                        '}';
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Has the same three identity fields as SendUserInfoDTO plus headPicUrl.
         */
        public static class UserCardInfoDTO {
            private String userId;
            private String nickName;
            private String userName;
            private String headPicUrl;

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public String getUserId() {
                return userId;
            }

            @Override
            public String toString() {
                return "UserCardInfoDTO{" +
                        "userId='" + userId + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", userName='" + userName + '\'' +
                        ", headPicUrl='" + headPicUrl + '\'' +
                        '}';
            }

            public String getNickName() {
                return nickName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName() {
                return userName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * One row per receiver: the chat it targets, its display name and picture, the msgId and
         * smsgId reported for it, and its status.
         */
        public static class ReceiveUserMsgInfosDTO {
            private String msgId;
            private String userIdOrGroupId;
            /**
             * Holds the chat type string as the server returns it; unlike Request, this class has
             * no isGroup helper.
             */
            private String chatType;
            private String name;
            private String headPicUrl;
            private String smsgId;
            // whether the recommendation succeeded
            private boolean status;

            public String getUserIdOrGroupId() {
                return userIdOrGroupId;
            }

            public String getMsgId() {
                return msgId;
            }

            public void setUserIdOrGroupId(String userIdOrGroupId) {
                this.userIdOrGroupId = userIdOrGroupId;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public void setSmsgId(String smsgId) {
                this.smsgId = smsgId;
            }

            public String getSmsgId() {
                return smsgId;
            }

            /**
             * Primitive boolean, so an entry whose status is missing from the reply reads as
             * false.
             */
            public boolean isStatus() {
                return status;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            @Override
            public String toString() {
                // Includes every field, status too, so an entry can be traced by its ids in logs.
                return "ReceiveUserMsgInfosDTO{" +
                        "chatType='" + chatType + '\'' +
                        ", userIdOrGroupId='" + userIdOrGroupId + '\'' +
                        ", name='" + name + '\'' +
                        ", headPicUrl='" + headPicUrl + '\'' +
                        ", smsgId='" + smsgId + '\'' +
                        ", msgId='" + msgId + '\'' +
                        ", status=" + status +
                        '}';
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getChatType() {
                return chatType;
            }

            public void setChatType(String chatType) {
                this.chatType = chatType;
            }
        }
    }
}
