/*
 * Holds the latest message of one conversation for one local user as a flat set of fields, and
 * passes it between Android components as a Parcelable. There are three ways to build one. The
 * all-fields constructor copies its arguments. The no-arg constructor reads the current user's id
 * from the MessageRepository singleton and presets both send counts to 1. The Parcel constructor
 * is the one CREATOR uses. writeToParcel, the Parcel constructor and readFromParcel share one
 * fixed field order, so a field added or moved must change in all three at once. equals and
 * hashCode use only myId and peerUid, never the message id, so an entity stands for a conversation
 * rather than a single message.
 */
package com.garmevo.imsdk.db.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Objects;

import unnamed.MessageRepository;

/**
 * 最新一条消息实体
 *
 */
@Keep
public class ConversationLastMsgEntity implements Parcelable {
    /**
     * Boxed Long, so it may be null; writeToParcel sends it with writeValue, which, unlike
     * writeLong, keeps a null intact through the parcel.
     */
    @Keep
    private Long id;
    /**
     * One half of the equality key with peerUid; the no-arg constructor fills it from
     * MessageRepository, while the other constructors take it from their argument or the parcel.
     */
    @Keep
    private String myId; //当前用户ID
    /**
     * Copies every argument straight into its field with no checks or defaults, so sendReadCount
     * and sendTotalCount are exactly what the caller passes, zero included, unlike the no-arg
     * constructor's 1. Its parameter order is not the parcel order: message_mode and isUpload come
     * before msgStatus here but are written last by writeToParcel, so do not follow this list when
     * editing the parcel code.
     */
    @Keep
    public ConversationLastMsgEntity(Long id, String myId, String sMsgId,
            String peerUid, int displayType, boolean isMeSend, String fp,
            long localSendTime, int isRead, String fromNickName,
            String roleName, String roleNameEn, String headWearUrl,
            String fromRealName, String fromAvatar, String fromUid,
            String fromRealUid, String gid, String gName, boolean isSelector,
            int parentPosition, long expireTime, String noticeID,
            String quoteID, long sendReadCount, long sendTotalCount,
            int sendStatus, String content, String contentTranslate,
            int messageType, String haveReadType, int type, String result,
            String ext, int message_mode, int uploadFileStatus,
            boolean isUpload, int msgStatus, String filePath,
            String localFilePath, String thumbPath, String localFileThumbPath,
            String fileName, String fileThumbName, int fromDisableStatus,
            int translateStatus) {
        this.id = id;
        this.myId = myId;
        this.sMsgId = sMsgId;
        this.peerUid = peerUid;
        this.displayType = displayType;
        this.isMeSend = isMeSend;
        this.fp = fp;
        this.localSendTime = localSendTime;
        this.isRead = isRead;
        this.fromNickName = fromNickName;
        this.roleName = roleName;
        this.roleNameEn = roleNameEn;
        this.headWearUrl = headWearUrl;
        this.fromRealName = fromRealName;
        this.fromAvatar = fromAvatar;
        this.fromUid = fromUid;
        this.fromRealUid = fromRealUid;
        this.gid = gid;
        this.gName = gName;
        this.isSelector = isSelector;
        this.parentPosition = parentPosition;
        this.expireTime = expireTime;
        this.noticeID = noticeID;
        this.quoteID = quoteID;
        this.sendReadCount = sendReadCount;
        this.sendTotalCount = sendTotalCount;
        this.sendStatus = sendStatus;
        this.content = content;
        this.contentTranslate = contentTranslate;
        this.messageType = messageType;
        this.haveReadType = haveReadType;
        this.type = type;
        this.result = result;
        this.ext = ext;
        this.message_mode = message_mode;
        this.uploadFileStatus = uploadFileStatus;
        this.isUpload = isUpload;
        this.msgStatus = msgStatus;
        this.filePath = filePath;
        this.localFilePath = localFilePath;
        this.thumbPath = thumbPath;
        this.localFileThumbPath = localFileThumbPath;
        this.fileName = fileName;
        this.fileThumbName = fileThumbName;
        this.fromDisableStatus = fromDisableStatus;
        this.translateStatus = translateStatus;
    }

    @Keep
    public String getFromUid() {
        return this.fromUid;
    }

    @Keep
    private String fromUid;
    @Keep
    private long expireTime;
    /**
     * Starts at 1 in the no-arg and Parcel constructors; in the Parcel constructor the value read
     * from the parcel then replaces that default.
     */
    @Keep
    private long sendReadCount;  //对于单聊，已读人数固定为1，群聊当中取决于群人数的
    @Keep
    private String noticeID;
    public String getMyId() {
        return this.myId;
    }
    public void setMyId(String myId) {
        this.myId = myId;
    }
    @Keep
    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }
    /**
     * Both counts default to 1, the one-to-one chat value; the setters are the way to change them
     * for a larger group.
     */
    public ConversationLastMsgEntity() {
        // Requires MessageRepository to already hold a current user: if getCurrentUser() returns
        // null, the getUserId() call throws NullPointerException and no object is built.
        myId = MessageRepository.getInstance().getCurrentUser().getUserId();
        sendReadCount = 1;
        sendTotalCount = 1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleNameEn(String roleNameEn) {
        this.roleNameEn = roleNameEn;
    }

    @Keep
    public long getSendReadCount() {
        return sendReadCount;
    }

    @Keep
    public void setSendReadCount(long sendReadCount) {
        this.sendReadCount = sendReadCount;
    }

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    @Keep
    private boolean isSelector;
    @Keep
    private int parentPosition;
    @Keep
    private long localSendTime;
    @Keep
    private int isRead;

    public long getLocalSendTime() {
        return localSendTime;
    }

    public void setLocalSendTime(long localSendTime) {
        this.localSendTime = localSendTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Keep
    public String getQuoteID() {
        return quoteID;
    }

    @Keep
    public void setQuoteID(String quoteID) {
        this.quoteID = quoteID;
    }

    public String getFromRealUid() {
        return fromRealUid;
    }

    public void setFromRealUid(String fromRealUid) {
        this.fromRealUid = fromRealUid;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }

    public String getFromRealName() {
        return fromRealName;
    }

    public void setFromRealName(String fromRealName) {
        this.fromRealName = fromRealName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    /**
     * This getter and isMeSend below return the same field, as do setIsMeSend and setMeSend; the
     * field is also public, so it can be written directly without either setter.
     */
    public boolean getIsMeSend() {
        return isMeSend;
    }

    public boolean isMeSend() {
        return isMeSend;
    }

    /**
     * Same effect as setMeSend; both assign the one isMeSend field.
     */
    @Keep
    public void setIsMeSend(boolean meSend) {
        isMeSend = meSend;
    }

    public void setMeSend(boolean meSend) {
        isMeSend = meSend;
    }

    @Keep
    public long getSendTotalCount() {
        return sendTotalCount;
    }

    @Keep
    public void setSendTotalCount(long sendTotalCount) {
        this.sendTotalCount = sendTotalCount;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    @Keep
    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * Returns the same gName field as getgName; the two spellings are interchangeable.
     */
    @Keep
    public String getGName() {
        return gName;
    }

    @Keep
    public void setGName(String gName) {
        this.gName = gName;
    }

    public String getgName() {
        return gName;
    }

    public String getGid() {
        return gid;
    }

    @Keep
    public String getPeerUid() {
        return peerUid;
    }

    @Keep
    public void setPeerUid(String peerUid) {
        this.peerUid = peerUid;
    }

    public String getContent() {
        return content;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getHaveReadType() {
        return haveReadType;
    }

    public void setHaveReadType(String haveReadType) {
        this.haveReadType = haveReadType;
    }

    public int getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public String getExt() {
        return ext;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFp() {
        return fp;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public int getUploadFileStatus() {
        return uploadFileStatus;
    }

    public void setUploadFileStatus(int uploadFileStatus) {
        this.uploadFileStatus = uploadFileStatus;
    }

    /**
     * Same value as isUpload(); setIsUpload and setUpload likewise both write the one field.
     */
    public boolean getIsUpload() {
        return isUpload;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean upload) {
        isUpload = upload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * Same field as getSMsgId; setsMsgId and setSMsgId also write the same value.
     */
    public String getsMsgId() {
        return sMsgId;
    }

    public void setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileThumbName() {
        return fileThumbName;
    }

    public void setFileThumbName(String fileThumbName) {
        this.fileThumbName = fileThumbName;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public void setHeadWearUrl(String headWearUrl) {
        this.headWearUrl = headWearUrl;
    }

    /**
     * Same field as getIsSelector, and setSelector and setIsSelector both assign it.
     */
    public boolean isSelector() {
        return isSelector;
    }

    public boolean getIsSelector() {
        return isSelector;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public void setIsSelector(boolean selector) {
        isSelector = selector;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Writes the same field as setGName.
     */
    public void setgName(String gName) {
        this.gName = gName;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getLocalFileThumbPath() {
        return localFileThumbPath;
    }

    public void setLocalFileThumbPath(String localFileThumbPath) {
        this.localFileThumbPath = localFileThumbPath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getSMsgId() {
        return sMsgId;
    }

    /**
     * Same effect as setsMsgId above.
     */
    public void setSMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
    }

    public int getMessage_mode() {
        return message_mode;
    }

    public void setMessage_mode(int message_mode) {
        this.message_mode = message_mode;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getFromDisableStatus() {
        return fromDisableStatus;
    }

    public void setFromDisableStatus(int fromDisableStatus) {
        this.fromDisableStatus = fromDisableStatus;
    }

    public int getTranslateStatus() {
        return translateStatus;
    }

    public void setTranslateStatus(int translateStatus) {
        this.translateStatus = translateStatus;
    }

    /**
     * The other half of the equality key; changing it while the object sits in a HashSet or serves
     * as a HashMap key changes its hash and strands the entry.
     */
    @Keep
    private String sMsgId; //消息ID
    @Keep
    private String peerUid; //角色ID
    @Keep
    private String fromAvatar;
    @Keep
    private String gid;  //群ID
    @Keep
    private String gName; //群名字
    @Keep
    private String fromRealUid;
    @Keep
    private String fromRealName;
    @Keep
    private String fromNickName;
    /**
     * Public as well as having setters, so direct writes bypass setIsMeSend and setMeSend.
     */
    @Keep
    public boolean isMeSend;  // 是否是自己发送的消息
    @Keep
    private long sendTotalCount;  //对于单聊，发送人数固定为1，群聊当中取决于群人数的
    @Keep
    private int sendStatus;  //发送状态
    @Keep
    private int displayType;  //展示消息类型
    @Keep
    private String content;  //纯文本的消息内容明文
    @Keep
    private String contentTranslate;  //翻译后的内容
    @Keep
    private int messageType;  //消息体类型
    @Keep
    private String haveReadType;  //消息已读类型
    @Keep
    private int type;  //消息体类型
    @Keep
    private String result;
    @Keep
    private String ext;
    @Keep
    private String quoteID; //需要引用的消息ID
    //以下为文件相关的字段定义
    //文件名字
    @Keep
    private String fileName;
    //文件路径路径
    @Keep
    private String filePath;
    //文件缩略图本地路径
    @Keep
    private String localFileThumbPath;
    //文件本地地址
    @Keep
    private String localFilePath;
    //文件缩略图路径
    @Keep
    private String thumbPath;
    //文件缩略图名字
    @Keep
    private String fileThumbName;
    //角色名字
    @Keep
    private String roleName;
    //角色名字of英文
    @Keep
    private String roleNameEn;
    @Keep
    private String fp;
    @Keep
    private boolean isUpload;
    @Keep
    private int uploadFileStatus;
    @Keep
    private int message_mode;
    @Keep
    private int msgStatus;
    @Keep
    private int fromDisableStatus;
    @Keep
    private String headWearUrl;    //角色头饰url
    @Keep
    private int translateStatus;


    /**
     * Compares only myId and peerUid, using Objects.equals so two nulls match. Example: two
     * entities for user u1 and peer p9 with different sMsgId and content are equal, so a HashSet
     * keeps only the first one added. Using getClass() instead of instanceof means an instance of
     * a subclass is never equal to an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConversationLastMsgEntity that = (ConversationLastMsgEntity) o;
        return Objects.equals(myId, that.myId) &&
                Objects.equals(peerUid, that.peerUid);
    }

    /**
     * Hashes the same two fields equals compares, so equal objects get equal hash codes; any field
     * added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(myId, peerUid);
    }

    /**
     * Prints only myId, roleName, roleNameEn and headWearUrl; message ids, content and counts do
     * not appear in the text.
     */
    @Keep
    public String toString() {
        return "ConversationEntity{, myId='" + myId + '\'' + ", roleName=" + roleName + ", roleNameEn=" + roleNameEn + ", headWearUrl=" + headWearUrl + '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so one value out of place shifts every later read into the wrong field. The two count
     * defaults set first are overwritten when sendReadCount and sendTotalCount are read.
     * MessageRepository is never touched, so myId comes only from the parcel.
     */
    public ConversationLastMsgEntity(Parcel in) {
        sendReadCount = 1;
        sendTotalCount = 1;
        // readValue returns null when a null was written, so id may come back null; the Long class
        // loader is passed for resolving the stored type.
        id = (Long) in.readValue(Long.class.getClassLoader());
        myId = in.readString();
        sMsgId = in.readString();
        displayType = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isMeSend = in.readByte() != 0;
        fp = in.readString();
        peerUid = in.readString();
        localSendTime = in.readLong();
        isRead = in.readInt();
        fromNickName = in.readString();
        roleName = in.readString();
        roleNameEn = in.readString();
        headWearUrl = in.readString();
        fromRealName = in.readString();
        fromAvatar = in.readString();
        fromUid = in.readString();
        fromRealUid = in.readString();
        gid = in.readString();
        gName = in.readString();
        isSelector = in.readByte() != 0;
        parentPosition = in.readInt();
        expireTime = in.readLong();
        noticeID = in.readString();
        quoteID = in.readString();
        sendReadCount = in.readLong();
        sendTotalCount = in.readLong();
        sendStatus = in.readInt();
        content = in.readString();
        contentTranslate = in.readString();
        messageType = in.readInt();
        haveReadType = in.readString();
        type = in.readInt();
        result = in.readString();
        ext = in.readString();
        uploadFileStatus = in.readInt();
        msgStatus = in.readInt();
        filePath = in.readString();
        localFilePath = in.readString();
        thumbPath = in.readString();
        localFileThumbPath = in.readString();
        fileName = in.readString();
        fileThumbName = in.readString();
        fromDisableStatus = in.readInt();
        translateStatus = in.readInt();
        isUpload = in.readByte() != 0;
        message_mode = in.readInt();
    }

    /**
     * Returns 0 because no field is a file descriptor, so there is no CONTENTS_FILE_DESCRIPTOR bit
     * to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags: every field is written the same way whether or not
     * PARCELABLE_WRITE_RETURN_VALUE is set. The sequence below is the wire format both readers
     * depend on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes a type tag, so both null and a Long can be encoded; the matching
        // readValue calls rely on that tag.
        dest.writeValue(id);
        dest.writeString(myId);
        dest.writeString(sMsgId);
        dest.writeInt(displayType);
        dest.writeByte((byte) (isMeSend ? 1 : 0));
        dest.writeString(fp);
        dest.writeString(peerUid);
        dest.writeLong(localSendTime);
        dest.writeInt(isRead);
        dest.writeString(fromNickName);
        dest.writeString(roleName);
        dest.writeString(roleNameEn);
        dest.writeString(headWearUrl);
        dest.writeString(fromRealName);
        dest.writeString(fromAvatar);
        dest.writeString(fromUid);
        dest.writeString(fromRealUid);
        dest.writeString(gid);
        dest.writeString(gName);
        dest.writeByte((byte) (isSelector ? 1 : 0));
        dest.writeInt(parentPosition);
        dest.writeLong(expireTime);
        dest.writeString(noticeID);

        dest.writeString(quoteID);

        // Both counts go out as 64-bit longs, matching readLong on the other side; switching
        // either to writeInt would misalign all later fields.
        dest.writeLong(sendReadCount);
        dest.writeLong(sendTotalCount);
        dest.writeInt(sendStatus);
        dest.writeString(content);
        dest.writeString(contentTranslate);
        dest.writeInt(messageType);
        dest.writeString(haveReadType);
        dest.writeInt(type);
        dest.writeString(result);
        dest.writeString(ext);
        dest.writeInt(uploadFileStatus);
        dest.writeInt(msgStatus);
        dest.writeString(filePath);
        dest.writeString(localFilePath);
        dest.writeString(thumbPath);
        dest.writeString(localFileThumbPath);
        dest.writeString(fileName);
        dest.writeString(fileThumbName);
        dest.writeInt(fromDisableStatus);
        dest.writeInt(translateStatus);
        // isUpload and message_mode are the final two values here and in both readers, although
        // the full constructor lists them earlier.
        dest.writeByte((byte) (isUpload ? 1 : 0));
        dest.writeInt(message_mode);

    }

    /**
     * Refills an existing object from a parcel, in the same order as writeToParcel. Every field
     * read here is overwritten. Unlike the no-arg constructor, it does not ask MessageRepository for the
     * current user.
     */
    public void readFromParcel(Parcel source) {
        // No count defaults are set here, unlike the Parcel constructor, because the parcel always
        // supplies both counts before this method finishes.
        id = (Long) source.readValue(Long.class.getClassLoader());
        myId = source.readString();
        sMsgId = source.readString();
        displayType = source.readInt();
        isMeSend = source.readByte() != 0;
        fp = source.readString();
        peerUid = source.readString();
        localSendTime = source.readLong();
        isRead = source.readInt();
        fromNickName = source.readString();
        roleName = source.readString();
        roleNameEn = source.readString();
        headWearUrl = source.readString();
        fromRealName = source.readString();
        fromAvatar = source.readString();
        fromUid = source.readString();
        fromRealUid = source.readString();
        gid = source.readString();
        gName = source.readString();
        isSelector = source.readByte() != 0;
        parentPosition = source.readInt();
        expireTime = source.readLong();
        noticeID = source.readString();
        quoteID = source.readString();
        sendReadCount = source.readLong();
        sendTotalCount = source.readLong();
        sendStatus = source.readInt();
        content = source.readString();
        contentTranslate = source.readString();
        messageType = source.readInt();
        haveReadType = source.readString();
        type = source.readInt();
        result = source.readString();
        ext = source.readString();
        uploadFileStatus = source.readInt();
        msgStatus = source.readInt();
        filePath = source.readString();
        localFilePath = source.readString();
        thumbPath = source.readString();
        localFileThumbPath = source.readString();
        fileName = source.readString();
        fileThumbName = source.readString();
        fromDisableStatus = source.readInt();
        translateStatus = source.readInt();
        isUpload = source.readByte() != 0;
        message_mode = source.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects, so the
     * name and modifiers must stay; createFromParcel starts reading at the parcel's current
     * position.
     */
    public static final Creator<ConversationLastMsgEntity> CREATOR =
            new Creator<ConversationLastMsgEntity>() {
                @Override
                public ConversationLastMsgEntity createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, so unparceling never consults
                    // MessageRepository for the current user.
                    return new ConversationLastMsgEntity(source);
                }

                @Override
                public ConversationLastMsgEntity[] newArray(int size) {
                    return new ConversationLastMsgEntity[size];
                }
            };
}
