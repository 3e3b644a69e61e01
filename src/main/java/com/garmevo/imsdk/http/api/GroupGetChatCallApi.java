/*
 * Describes a JSON request for a chat's call state, sent to a separate phone-group path with only
 * the chat id in the body. The nested Response keeps snake_case names such as chat_id and user_id,
 * together with mode, hash, action and a participant list of plain strings.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class GroupGetChatCallApi implements IRequestApi, IRequestType {
    /**
     * The field name is what becomes the body key. So the key stays chat_id even though the setter
     * is called setChatId, and renaming the field would change the key.
     */
    private String chat_id;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupGetChatCallApi setChatId(String chat_id) {
        this.chat_id = chat_id;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/phone/group/getChatCall";
    }

    /**
     * Its accessors follow the snake_case field names, for example getChat_id and getUser_id. The
     * participants list stays null until set.
     */
    public static class Response {
        /**
         * An int mode whose values are not explained here. It defaults to 0 when unset.
         */
        private int mode;
        private String hash;
        private String action;
        private String chat_id;
        private List<String> participants;
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setChat_id(String chat_id) {
            this.chat_id = chat_id;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getChat_id() {
            return chat_id;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getMode() {
            return mode;
        }

        public void setParticipants(List<String> participants) {
            this.participants = participants;
        }

        public String getAction() {
            return action;
        }

        public String getHash() {
            return hash;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public List<String> getParticipants() {
            return participants;
        }
    }
}
