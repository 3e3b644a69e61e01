/*
 * Plain holder for a notice with a title, text and images. It is built from a NoticeMessage
 * protobuf by from, or filled through its setters.
 */
package com.garmevo.imsdk.netty.model;

import com.garmevo.imsdk.proto.message.NoticeMessage;

public class SystemNoticeMessage {

    //通知内容
    private String notice;

    private String title;

    private String images;

    public String getNotice() {
        return notice;
    }

    public String getImages() {
        return images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    @Override
    public String toString() {
        return "SystemNoticeMessage{" +
                "notice='" + notice + '\'' +
                ", title='" + title + '\'' +
                ", images='" + images + '\'' +
                '}';
    }

    public static SystemNoticeMessage from(NoticeMessage noticeMsg) {
        return new SystemNoticeMessage(noticeMsg.getTitle(),noticeMsg.getNotice(),noticeMsg.getImages());
    }
    /**
     * Arguments come in the order title, text, images. The second one is stored as notice, which
     * matches what from passes.
     */
    public SystemNoticeMessage(String title, String content, String images) {
        this.notice = content;
        this.title = title;
        this.images = images;
    }

    public SystemNoticeMessage() {
    }
}
