/*
 * Fetches the tag list for one conversation. The request fields go out as JSON to the tag-list
 * route, and the reply is parsed into Response, which carries the ChatLinkDTO entries plus a
 * groupNotice flag. ChatLinkDTO identifies a tag by tagId alone, so entries can be compared,
 * deduplicated or looked up by id even when their name, URL, icon or index differ.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;
import java.util.Objects;

public class ChatLinkGetListApi implements IRequestApi, IRequestType {

    //会话id
    private String dialog;
    //类型
    private int tagType;
    //用户id
    private String userUid;

    @Override
    public @NonNull
    String getApi() {
        return ApiPath.getChatLinkList;
    }

    @Override
    public @NonNull
    BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ChatLinkGetListApi setDialog(String dialog) {
        this.dialog = dialog;
        return this;
    }

    public ChatLinkGetListApi setTagType(int tagType) {
        this.tagType = tagType;
        return this;
    }

    public ChatLinkGetListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * Reply body. conversationTagVos is never initialized here, so it stays null unless the parsed
     * reply fills it; check it before iterating.
     */
    public static class Response {
        private List<ChatLinkGetListApi.ChatLinkDTO> conversationTagVos;
        /**
         * Stays false when the reply does not set it.
         */
        private boolean groupNotice;

        @Override
        public String toString() {
            return "Response{" +
                    "conversationTagVos=" + conversationTagVos +
                    ", groupNotice=" + groupNotice +
                    '}';
        }

        public boolean isGroupNotice() {
            return groupNotice;
        }

        public void setGroupNotice(boolean groupNotice) {
            this.groupNotice = groupNotice;
        }

        public List<ChatLinkGetListApi.ChatLinkDTO> getConversationTagVos() {
            return conversationTagVos;
        }

        public void setConversationTagVos(List<ChatLinkGetListApi.ChatLinkDTO> conversationTagVos) {
            this.conversationTagVos = conversationTagVos;
        }
    }

    public static class ChatLinkDTO {
        //标签Id
        private String tagId;
        //标签名称
        private String tagName;
        //标签链接地址
        private String tagUrl;
        //标签图标链接
        private String tagIcon;
        //标签拥有者id
        private String ownerUId;
        //标签排序
        private long index;


        /**
         * Equality and hashCode both use tagId only. Two entries with tagId "7" are equal even if
         * their names differ, and two entries whose tagId is null are also equal. Keep equals and
         * hashCode on the same field, or HashSet and List.contains lookups will disagree.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Because this compares getClass, a subclass instance never equals a plain
            // ChatLinkDTO.
            if (o == null || getClass() != o.getClass()) return false;
            ChatLinkDTO that = (ChatLinkDTO) o;
            return Objects.equals(tagId, that.tagId);
        }

        @Override
        public int hashCode() {
            // Objects.hash on one value yields 31 plus tagId.hashCode(), or 31 when tagId is null.
            return Objects.hash(tagId);
        }

        public void setTagIcon(String tagIcon) {
            this.tagIcon = tagIcon;
        }

        public String getTagIcon() {
            return tagIcon;
        }

        public String getTagId() {
            return tagId;
        }

        public void setOwnerUId(String ownerUId) {
            this.ownerUId = ownerUId;
        }

        public void setIndex(long index) {
            this.index = index;
        }

        @Override
        public String toString() {
            return "ChatLinkDTO{" +
                    "tagId='" + tagId + '\'' +
                    ", tagName='" + tagName + '\'' +
                    ", tagUrl='" + tagUrl + '\'' +
                    ", tagIcon='" + tagIcon + '\'' +
                    ", ownerUId='" + ownerUId + '\'' +
                    ", index=" + index +
                    '}';
        }

        public String getTagName() {
            return tagName;
        }

        public long getIndex() {
            return index;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getOwnerUId() {
            return ownerUId;
        }

        public void setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagUrl() {
            return tagUrl;
        }
    }


}
