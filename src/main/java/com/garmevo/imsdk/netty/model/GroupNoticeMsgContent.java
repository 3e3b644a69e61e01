/*
 * Decodes a group notice from protobuf bytes and keeps the parsed message along with its id and
 * content copied into plain fields. The setters change those values independently, so after a
 * setter call the copies and the stored message can disagree.
 */
package com.garmevo.imsdk.netty.model;

import androidx.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.GroupNotice;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class GroupNoticeMsgContent {
    private String noticeId;
    private String noticeContent;

    private GroupNotice mGroupNoticeMessage;

    public GroupNoticeMsgContent() {
    }


    public GroupNoticeMsgContent(byte[] contentByte) {
        // If the bytes are not a valid GroupNotice, the stack trace is printed and all three
        // fields stay null; the error does not reach the caller.
        try {
            this.mGroupNoticeMessage = GroupNotice.parseFrom(contentByte);
            this.noticeId = mGroupNoticeMessage.getNoticeId();
            this.noticeContent = mGroupNoticeMessage.getContent();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    public String getNoticeId() {
        return noticeId;
    }

    public GroupNotice getmGroupNoticeMessage() {
        return mGroupNoticeMessage;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    @Override
    public String toString() {
        return "GroupNoticeMsgContent{" +
                "noticeId='" + noticeId + '\'' +
                ", noticeContent='" + noticeContent + '\'' +
                ", mGroupNoticeMessage=" + mGroupNoticeMessage +
                '}';
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setmGroupNoticeMessage(GroupNotice mGroupNoticeMessage) {
        this.mGroupNoticeMessage = mGroupNoticeMessage;
    }

    public static GroupNoticeMsgContent from(byte[] contentByte) {
        return new GroupNoticeMsgContent(contentByte);
    }
}
