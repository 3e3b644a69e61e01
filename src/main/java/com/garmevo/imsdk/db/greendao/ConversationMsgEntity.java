/*
 * A Parcelable chat message record that holds sender, group, read and send status, text content
 * and file or video attachment details. Static factories build outgoing messages stamped with the
 * current user's uid and name from MessageRepository, the Clock time and a fresh fp id. Content is
 * kept as a String, and the byte-array setter and getter convert it through ISO-8859-1 so binary
 * payloads round-trip unchanged. writeToParcel and the Parcel constructor move the same fixed list
 * of fields in the same order. The transient fields and contentTranslate are not parceled, and
 * Gson also skips the transient ones in toString. Many getters return "" in place of null.
 */
package com.garmevo.imsdk.db.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import unnamed.Clock;
import unnamed.ImLogger;
import unnamed.MessageRepository;

/**
 * Stops code shrinking from removing or renaming the class and its fields, which matters because
 * Gson in toString reads field names by reflection.
 */
@Keep
public class ConversationMsgEntity implements Parcelable {

    /**
     * Set by both constructors and returned by getDisplayType. It is a different field from
     * messageType.
     */
    private int msgType;//sdk自己的，本地的

    /**
     * w, h, netWorkPath, isPlay and fromGName are transient, so they are lost on parceling and are
     * left out of the Gson output.
     */
    private transient float w;

    private transient float h;


    //如果是图片，网络地址
    private transient String netWorkPath;

    //SDK接收的数据类型。
    private int messageType;
    //消息类型: 私聊--单聊, 群聊--群聊天
    private int message_mode;

    //true 表示自己发的消息
    public boolean isMeSend;
    //是否选择
    private boolean isSelector;
    //动画展示
    private transient boolean isPlay;

    /**
     * Parceled as one byte, 1 for true and 0 for false.
     */
    private boolean isUpload;

    private String sMsgId;
    //消息唯一id
    private String fp;
    //本地发送时间
    private long localSendTime;
    //是否已读 0 未读  1 已经读
    private int isRead;
    //发送人的昵称
    private String fromNickName;
    //是否实名认证
    private String fromRealName;

    private String fromUid;

    private transient String fromGName;
    private String gid;
    private String gName;
    //日期所在位置
    private int parentPosition;
    //过期时间
    private long expireTime;
    //头像Name  设置头像时用到
    private String headName;
    //消息回执id
    private String noticeID;
    //消息发送状态 1 发送中 2 发送成功 3 失败
    private int sendStatus;
    /**
     * Separate from sendStatus. Both fields are parceled, msgStatus as the last value.
     */
    private int msgStatus;//发送成功之后 自己生成的消息，拥有的状态

    //文件上传情况 0  无  1正在上传  2 上传失败  3 上传成功
    private int uploadFileStatus;


    private String content;
    private String contentTranslate;
    private String filePath;
    private String fileName;
    private String videoPreviewFileName;
    private String videoPreviewPath;


    public String getVideoPreviewFileName() {
        // This getter and the other String getters that follow it return "" for null, so callers
        // can compare or concatenate without a null check.
        return videoPreviewFileName == null ? "" : videoPreviewFileName;
    }

    public void setVideoPreviewFileName(String videoPreviewFileName) {
        this.videoPreviewFileName = videoPreviewFileName;
    }

    /***
     * 保存以下字段类型 保存二进制    StandardCharsets.ISO_8859_1
     */
    public static Charset getIso88591() {
        return StandardCharsets.ISO_8859_1;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setHeadName(String headName) {
        // Null is stored as "", so headName is never null after this setter runs. setNoticeID,
        // setgName and setGid do the same.
        this.headName = headName == null ? "" : headName;
    }

    public void setMessage_mode(int message_mode) {
        this.message_mode = message_mode;
    }

    public String getGid() {
        return gid == null ? "" : gid;
    }

    public String getgName() {
        return gName == null ? "" : gName;
    }

    public void setgName(String gName) {
        this.gName = gName == null ? "" : gName;
    }

    public String getHeadName() {
        return headName == null ? "" : headName;
    }


    public static String getFpMsgId() {
        // A random UUID string of 36 chars with its four dashes removed, leaving 32 hex chars.
        // createMeSendBaseMsg uses it as the fp.
        return UUID.randomUUID().toString().replace("-", "");
    }


    /**
     * Only msgType is set; every other field keeps its Java default (0, false or null) until a
     * setter runs.
     */
    public ConversationMsgEntity(int msgType) {
        this.msgType = msgType;
    }

    public ConversationMsgEntity(int msgType, boolean isMeSend) {
        this.msgType = msgType;
        this.isMeSend = isMeSend;
    }

    /**
     * The reads must follow the exact order and types of writeToParcel. Booleans come back as a
     * byte, where any nonzero value means true.
     */
    public ConversationMsgEntity(Parcel in) {

        sMsgId = in.readString();
        msgType = in.readInt();
        isMeSend = in.readByte() != 0;
        fp = in.readString();
        localSendTime = in.readLong();
        isRead = in.readInt();
        fromNickName = in.readString();
        fromRealName = in.readString();
        fromUid = in.readString();
        gid = in.readString();
        gName = in.readString();
        isSelector = in.readByte() != 0;
        parentPosition = in.readInt();
        expireTime = in.readLong();
        headName = in.readString();
        noticeID = in.readString();
        sendStatus = in.readInt();
        content = in.readString();
        messageType = in.readInt();
        message_mode = in.readInt();
        uploadFileStatus = in.readInt();
        isUpload = in.readByte() != 0;
        filePath = in.readString();
        videoPreviewPath = in.readString();
        fileName = in.readString();
        videoPreviewFileName = in.readString();
        msgStatus = in.readInt();


    }

    /**
     * Returns the local msgType, not the received messageType.
     */
    public int getDisplayType() {
        return msgType;
    }


    /**
     * 已读消息
     */
    public static ConversationMsgEntity createMeSendReadReceiptMsg(int type, byte[] msgIdContent) {
        // Starts from the base outgoing message, so fp, isRead 1, sendStatus 1 and the real name
        // are already set.
        ConversationMsgEntity msg = createMeSendBaseMsg(type);
        msg.setFromUid(MessageRepository.getInstance().getCurrentUser().getUid());
        msg.setExpireTime(-1);
        // The clock is read again here, so this time can be later than the one createMeSendBaseMsg
        // logged.
        msg.setLocalSendTime(Clock.now());
        msg.setFromNickName(MessageRepository.getInstance().getCurrentUser().getNickName());
        // Stores the receipt bytes through ISO-8859-1. A null array throws NullPointerException in
        // the String constructor.
        msg.setContent(msgIdContent);
        return msg;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public String getsMsgId() {
        return sMsgId == null ? "" : sMsgId;
    }

    public void setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
    }


    public void setContent(byte[] content) {
        // Each byte becomes one char, e.g. {0x41, 0xE9} becomes "Aé". getContentByte reverses
        // this.
        this.content = new String(content, getIso88591());
    }

    public void setUploadFileStatus(int uploadFileStatus) {
        this.uploadFileStatus = uploadFileStatus;
    }

    public int getUploadFileStatus() {
        return uploadFileStatus;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }


    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID == null ? "" : noticeID;
    }

    public void setFromRealName(String fromRealName) {
        this.fromRealName = fromRealName;
    }


    /**
     * Width and height are transient, so they stay only in this in-memory instance.
     */
    public void setW(float width) {
        this.w = width;
    }

    public float getW() {
        return w;
    }

    public void setH(float height) {
        this.h = height;
    }

    public float getH() {
        return h;
    }


    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }


    public void setVideoPreviewPath(String videoPreviewPath) {
        this.videoPreviewPath = videoPreviewPath;
    }

    public String getVideoPreviewPath() {
        return videoPreviewPath == null ? "" : videoPreviewPath;
    }

    public void setNetWorkPath(String netWorkPath) {
        this.netWorkPath = netWorkPath;
    }

    public String getNetWorkPath() {
        return netWorkPath == null ? "" : netWorkPath;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMessage_mode() {
        return message_mode;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * Outgoing message defaults: sent by me, already read, sendStatus 1 (sending, per the field
     * comment), a fresh fp, and the current user's uid and real name.
     */
    public static ConversationMsgEntity createMeSendBaseMsg(int type) {
        ConversationMsgEntity msg = new ConversationMsgEntity(type);
        msg.setMeSend(true);
        msg.setIsRead(1);
        long time = Clock.now();
        // Logs the creation time and type before the time is stored on the message.
        String temp = "创建消息, 当前消息时间：" + time + "--消息类型：" + type;
        ImLogger.log(temp);
        msg.setLocalSendTime(time);
        msg.setFp(getFpMsgId());
        msg.setSendStatus(1);
        msg.setFromUid(MessageRepository.getInstance().getCurrentUser().getUid());
        msg.setFromRealName(MessageRepository.getInstance().getCurrentUser().getRealName());
        return msg;
    }


    /**
     * 是不是当前用户发的消息
     */
    public boolean isMeSend() {
        return isMeSend;
    }

    public void setMeSend(boolean meSend) {
        isMeSend = meSend;
    }

    public byte[] getContentByte() {
        // Null content yields an empty array rather than null. Otherwise the bytes come back
        // exactly as setContent(byte[]) stored them.
        return content == null ? new byte[0] : content.getBytes(getIso88591());
    }

    public void setFp(String fp) {
        this.fp = fp;
    }


    //消息唯一id
    public String getFp() {
        return fp == null ? "" : fp;
    }

    public String getFromUid() {

        return fromUid == null ? "" : fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setLocalSendTime(long localSendTime) {
        this.localSendTime = localSendTime;
    }

    public long getLocalSendTime() {
        return localSendTime;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public boolean isUpload() {
        return isUpload;
    }


    public String getFromNickName() {
        return fromNickName == null ? "" : fromNickName;
    }


    public String getFromRealName() {
        return fromRealName == null ? "" : fromRealName;
    }


    public String getFromGName() {
        return fromGName == null ? "" : fromGName;
    }

    public void setFromGName(String fromGName) {
        this.fromGName = fromGName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getNoticeID() {
        return noticeID == null ? "" : noticeID;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getSendStatus() {
        return sendStatus;
    }


    @Override
    public String toString() {
        // A new Gson instance is made on each call. The output includes the non-transient fields,
        // including isMeSend and the raw content string.
        return new Gson().toJson(this);
    }

    public void setGid(String gid) {
        this.gid = gid == null ? "" : gid;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format read by the Parcel constructor. A new field must be
        // added at the same position in both, or later fields will be read into the wrong members.
        dest.writeString(sMsgId);
        dest.writeInt(msgType);
        dest.writeByte((byte) (isMeSend ? 1 : 0));
        dest.writeString(fp);
        dest.writeLong(localSendTime);
        dest.writeInt(isRead);
        dest.writeString(fromNickName);
        dest.writeString(fromRealName);
        dest.writeString(fromUid);
        dest.writeString(gid);
        dest.writeString(gName);
        dest.writeByte((byte) (isSelector ? 1 : 0));
        dest.writeInt(parentPosition);
        dest.writeLong(expireTime);
        dest.writeString(headName);
        dest.writeString(noticeID);
        dest.writeInt(sendStatus);
        dest.writeString(content);
        dest.writeInt(messageType);
        dest.writeInt(message_mode);
        dest.writeInt(uploadFileStatus);
        dest.writeByte((byte) (isUpload ? 1 : 0));
        dest.writeString(filePath);
        dest.writeString(videoPreviewPath);
        dest.writeString(fileName);
        dest.writeString(videoPreviewFileName);
        dest.writeInt(msgStatus);
    }

    /**
     * Used by Parcel to rebuild instances through the Parcel constructor.
     */
    public static final Creator<ConversationMsgEntity> CREATOR = new Creator<ConversationMsgEntity>() {
        @Override
        public ConversationMsgEntity createFromParcel(Parcel in) {
            return new ConversationMsgEntity(in);
        }

        @Override
        public ConversationMsgEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable array reading
            // expects.
            return new ConversationMsgEntity[size];
        }
    };
}
