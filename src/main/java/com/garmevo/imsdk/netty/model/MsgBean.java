/*
 * Holds one chat message as a single mutable bean used for building outgoing messages, for display
 * state and for Android Parcel transfer. The static factories build outgoing messages:
 * createMsgBean stamps the current user's identity from MessageRepository, a pending send status
 * and a fresh fp, and then each obtain* method adds its type code, encoded content, upload flags
 * and the matching content object. Binary payloads are stored in the String content field through
 * ISO-8859-1 decoding, and getContentByte turns them back into bytes. Content objects are
 * transient and are not written to the Parcel, so only the scalar fields written there survive a
 * Parcel round trip. Equality depends only on displayType and fp.
 */
package com.garmevo.imsdk.netty.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.garmevo.imsdk.netty.model.call.BizCallEvent;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.UUID;

import unnamed.Clock;
import unnamed.MessageRepository;

/**
 * 消息实体类
 */
@Keep
public class MsgBean implements Parcelable {

    private String sMsgId; // 服务端消息id
    /**
     * The int constructors set this; factories built on createMsgBean use 0, while
     * createBaseSystemMsg and createMeSendBaseMsg pass the caller's value through. It is one of
     * the two fields equals and hashCode compare.
     */
    private int displayType; // 展示类型 对应展示item
    /**
     * Public as well as wrapped by accessors; every factory here sets it to true, and
     * getBackMsgType and getRealShowTranslateStatus branch on it.
     */
    public boolean isMeSend; // 是否是我自己的
    /**
     * Every factory fills this from getFpMsgId; beans made by the int constructors keep it null
     * until setFp is called. equals and hashCode compare the raw field, so null and "" count as
     * different even though getFp returns "" for both.
     */
    private String fp; // fp id
    private long localSendTime; // 本地发送时间
    /**
     * Every factory here sets 1.
     */
    private int isRead; // 发送方未读数
    private String fromNickName; // 发送方昵称
    private String roleName; // 会员等级名称
    private String roleNameEn; // 会员等级英文名称
    private String headWearUrl; // 头框
    private String fromRealName; // 发送者真实姓名
    private String fromAvatar; // 发送者头像
    private String fromUid; // 发送方fromUid
    private String fromRealUid; // 真实的UID
    private String gid; // 群id
    private String gName; // 群名称
    private boolean isSelector; // 是否是选中状态
    private int parentPosition;

    /**
     * Starts at 0; createMeSendReadReceiptMsg sets -1.
     */
    private long expireTime = 0; // 存活时间
    private String noticeID; // 群公告id
    private String quoteID; // 引用消息id
    /**
     * This and sendTotalCount start at 1 through their initializers, but the Parcel constructor
     * overwrites both with the written values.
     */
    private long sendReadCount = 1; // 当前消息已读数
    private long sendTotalCount = 1; // 当前消息总数
    /**
     * createMsgBean and createMeSendBaseMsg set 1, createBaseSystemMsg sets 4.
     */
    private int sendStatus; //发送状态 1: 待发送; 4: 发送成功
    /**
     * Holds either plain text (Gson JSON for text messages, a literal marker for the unread
     * message) or bytes decoded one char per byte by setContent(byte[]); both forms share this one
     * String.
     */
    private String content; //消息内容
    private String contentTranslate; // 翻译内容
    private int messageType; // 消息类型
    /**
     * obtainUnReadMessages stores its haveReadMsgId argument here; this field is neither parceled
     * nor given a null default by its getter.
     */
    private String haveReadType; // 已读类型
    /**
     * The factories only ever store 1 or 0 here; createMsgBean maps any value other than 1 to 0.
     */
    private int message_mode; //  1 群聊、0 单聊
    /**
     * The file-carrying factories (image, video, file, voice, geo) start this at 0 and set
     * isUpload to true; the other factories leave isUpload false.
     */
    private int uploadFileStatus; // 0未上传 或上传失败  1 正在上传  2上传成功
    private boolean isUpload; // 是否需要上传文件
    private int msgStatus; // 消息状态
    private String filePath; // 网络文件路径
    private String localFilePath; // 本地文件路径
    private String thumbPath; // 网络缩略图路径
    private String localFileThumbPath; // 本地文件缩略图路径
    private String fileName; // 文件名
    private String fileThumbName; // 缩略图名称

    /**
     * The transient keyword keeps these fields out of Java serialization and Gson's default
     * output. None of them is written by writeToParcel, so after a Parcel round trip they hold
     * their defaults.
     */
    private transient boolean isPlay; // 语音消息是否在播放中
    private transient long progress; //文件上传或者下载进度
    private transient String fromGName; // 发送方群名称

    private transient String fileSimpleName; // 展示用 文件大小 且非入库字段
    /**
     * Not parceled and not included in toString.
     */
    private String ext; // 扩展字段

    private transient String targetId; // 目标id
    private transient int groupMemberRole; // 群成员角色
    /**
     * Parceled; getRealShowTranslateStatus treats the value 2 specially for received messages.
     */
    private int translateStatus; // 当前消息的翻译状态

    /**
     * At most one of these content objects is set by a factory, matching messageType; each is
     * transient and not parceled, so its getter returns null on a bean rebuilt from a Parcel.
     */
    private transient VoiceMsgContent mVoiceMsgContent; // 语音消息
    private transient ImageMsgContent mImageMsgContent; // 图片消息
    private transient VideoMsgContent mVideoMsgContent; // 视频
    private transient FileMsgContent mFileMsgContent; // 文件
    private transient TextMsgContent mTextMsgContent; // 文本
    private transient GeoMsgContent mGeoMsgContent; // 地图
    private transient MergeForwardMessage mMergeForwardMessage; // 合并转发
    private transient CardMsgContent mCardMsgContent; // 名片
    private transient GroupNoticeMsgContent mGroupNoticeMsgContent; // 群通知
    private transient BizCallEvent mBizCallEvent; // 呼叫信息
    private transient SystemMsgContent mSystemMsgContent; // 群-系统信息
    private transient SystemNoticeMessage mSystemNoticeMessage; // 邀请入群
    private transient BackMsgContent mBackMsgContent; // 撤回
    private transient StickersMsgContent mStickersMsgContent; // 表情消息
    private transient GameStickersMsgContent mGameStickersMsgContent; // 游戏表情
    private transient RedPackMsgContent mRedPackMsgContent; // 红包消息
    private transient PaymentNoticeMsgContent mPaymentNoticeMsgContent;// 转账通知消息

    /**
     * isFromStatusDisabled is true only for the value 4; not parceled.
     */
    private int fromDisableStatus; // 发送方禁用状态
    /**
     * result and type are neither parceled nor printed by toString.
     */
    private String result; // 结果
    private int type;// 类型


    /**
     * Leaves fp null, so two such beans with the same displayType are equal until setFp gives them
     * distinct values.
     */
    public MsgBean(int dis) {
        this.displayType = dis;
    }

    /**
     * Same as the one-argument constructor but also records the sender side; fp stays null.
     */
    public MsgBean(int dis, boolean isMeSend) {
        this.displayType = dis;
        this.isMeSend = isMeSend;
    }

    /**
     * Returns a random UUID string of 36 characters including four dashes; getFpMsgId strips the
     * dashes.
     */
    private static String genFingerPrint() {
        return UUID.randomUUID().toString();
    }

    /**
     * Common base for every obtain* factory: it gives displayType 0, a new fp, pending sendStatus
     * 1, msgStatus 0, isRead 1, the caller's targetId and messageType, and the current user's
     * identity. Callers then add content and upload flags on top.
     */
    private static MsgBean createMsgBean(int messageType, int message_mode, String targetId) {
        MsgBean msgBean = new MsgBean(0);
        msgBean.setMeSend(true);
        msgBean.setIsRead(1);
        // Read once and stored as localSendTime.
        long now = Clock.now();
        StringBuilder sb = new StringBuilder();
        sb.append("\u5f53\u524d\u6d88\u606f\u65f6\u95f4\uff1a").append(now).append("--\u6d88\u606f\u7c7b\u578b\uff1a").append(messageType);
        msgBean.setLocalSendTime(now);
        msgBean.setFp(getFpMsgId());
        msgBean.setSendStatus(1); //定为待发送
        msgBean.setMsgStatus(0);
        // fromUid and fromRealUid both take getUid, so a freshly built message always has the same
        // value in both.
        msgBean.setFromUid(MessageRepository.getInstance().getUser().getUid());
        msgBean.setFromRealUid(MessageRepository.getInstance().getUser().getUid());
        msgBean.setFromRealName(MessageRepository.getInstance().getUser().getRealName());
        msgBean.setFromNickName(MessageRepository.getInstance().getUser().getNickName());
        msgBean.setRoleName(MessageRepository.getInstance().getUser().getRoleName());
        msgBean.setRoleNameEn(MessageRepository.getInstance().getUser().getRoleNameEn());
        msgBean.setHeadWearUrl(MessageRepository.getInstance().getUser().getHeadWearUrl());
        msgBean.setFromAvatar(MessageRepository.getInstance().getUser().getAvatar());
        msgBean.setTargetId(targetId);
        // Mode normalization: 1 stays 1, while 0, 2 or -1 all become 0.
        if (message_mode == 1) {
            msgBean.setMessage_mode(1);
        } else {
            msgBean.setMessage_mode(0);
        }
        msgBean.setMessageType(messageType);
        return msgBean;
    }

    /**
     * Builds a local system entry: messageType 100, sendStatus 4 and isUpload false, with the
     * caller's dis as displayType. No sender identity, targetId or content is filled in, so those
     * getters return "" or null.
     */
    public static MsgBean createBaseSystemMsg(int dis) {
        long now = Clock.now();
        StringBuilder sb = new StringBuilder();
        sb.append("\u5f53\u524d\u6d88\u606f\u65f6\u95f4\uff1a").append(now).append("--\u7cfb\u7edf\u6d88\u606f\u7c7b\u578b\uff1a").append(dis);
        MsgBean msgBean = new MsgBean(dis);
        msgBean.setFp(getFpMsgId());
        msgBean.setMessageType(100); //定义为长连接系统消息
        msgBean.setLocalSendTime(now);
        msgBean.setMeSend(true);
        msgBean.setUpload(false);  //是否上传
        msgBean.setIsRead(1);
        msgBean.setSendStatus(4); //定为已发送
        msgBean.setMsgStatus(0);
        return msgBean;
    }

    /**
     * Builds on createMeSendBaseMsg, then sets expireTime to -1 and reads Clock.now() a second
     * time for localSendTime. The byte content goes through setContent(byte[]), so a null array
     * fails inside the String constructor.
     */
    public static MsgBean createMeSendReadReceiptMsg(int dis, byte[] content) {
        MsgBean msgBean = createMeSendBaseMsg(dis);
        msgBean.setExpireTime(-1);
        msgBean.setLocalSendTime(Clock.now());
        msgBean.setContent(content);
        return msgBean;
    }

    /*
    创建基于自己发消息的基础类型
     */
    public static MsgBean createMeSendBaseMsg(int dis) {
        // Unlike createMsgBean, this copies the caller's dis into displayType and leaves
        // messageType, message_mode and targetId at their defaults (0, 0, null). It also does not
        // copy headWearUrl.
        MsgBean msgBean = new MsgBean(dis);
        msgBean.setMeSend(true);
        msgBean.setIsRead(1);
        long now = Clock.now();
        StringBuilder sb = new StringBuilder();
        sb.append("\u5f53\u524d\u6d88\u606f\u65f6\u95f4\uff1a").append(now).append("--\u6d88\u606f\u7c7b\u578b\uff1a").append(dis);
        msgBean.setLocalSendTime(now);
        msgBean.setFp(getFpMsgId());
        msgBean.setSendStatus(1); //定为待发送
        msgBean.setMsgStatus(0);
        msgBean.setFromUid(MessageRepository.getInstance().getUser().getUid());
        msgBean.setFromRealUid(MessageRepository.getInstance().getUser().getUid());
        msgBean.setFromRealName(MessageRepository.getInstance().getUser().getRealName());
        msgBean.setFromNickName(MessageRepository.getInstance().getUser().getNickName());
        msgBean.setRoleName(MessageRepository.getInstance().getUser().getRoleName());
        msgBean.setRoleNameEn(MessageRepository.getInstance().getUser().getRoleNameEn());
        msgBean.setFromAvatar(MessageRepository.getInstance().getUser().getAvatar());
        return msgBean;
    }

    /**
     * Type 1 with upload pending: isUpload true and status 0. Only the local file and thumbnail
     * paths are set, so filePath and thumbPath stay null and their getters return "" until set
     * later. The content is the image message's bytes, stored through ISO-8859-1.
     */
    public static MsgBean obtainImageMsg(String targetId, int message_mode, ImageMsgContent imageContent) {
        MsgBean msgBean = MsgBean.createMsgBean(1, message_mode, targetId);
        msgBean.setContent(imageContent.getImageMessage().toByteArray());
        msgBean.setUpload(true);
        msgBean.setUploadFileStatus(0);
        msgBean.setLocalFilePath(imageContent.getLocalPath());
        msgBean.setLocalFileThumbPath(imageContent.getLocalThumbPath());
        msgBean.setFileName(imageContent.getName());
        msgBean.setImageMsgContent(imageContent);
        return msgBean;
    }

    /**
     * Type 2 with upload pending. The video path and thumbnail path are written into both the
     * network and the local path fields, so each pair starts out with the same value.
     */
    public static MsgBean obtainVideoMsg(String targetId, int message_mode, VideoMsgContent videoMsgContent) {
        MsgBean msgBean = MsgBean.createMsgBean(2, message_mode, targetId);
        msgBean.setContent(videoMsgContent.getVideoMessage().toByteArray());
        msgBean.setUpload(true);
        msgBean.setUploadFileStatus(0);
        msgBean.setFileName(videoMsgContent.getVideoName());
        msgBean.setFilePath(videoMsgContent.getVideoPath());
        msgBean.setLocalFilePath(videoMsgContent.getVideoPath());
        msgBean.setFileThumbName(videoMsgContent.getThumbName());
        msgBean.setThumbPath(videoMsgContent.getThumbPath());
        msgBean.setLocalFileThumbPath(videoMsgContent.getThumbPath());
        msgBean.setVideoMsgContent(videoMsgContent);
        return msgBean;
    }

    /**
     * Type 13: the boolean mode becomes 1 for true and 0 for false before createMsgBean. The
     * content is the fixed text "multi_post_send" rather than encoded bytes.
     */
    public static MsgBean obtainUnReadMessages(String targetId, boolean message_mode, String haveReadMsgId) {
        MsgBean msgBean = MsgBean.createMsgBean(13, message_mode ? 1 : 0, targetId);
        msgBean.setHaveReadType(haveReadMsgId);
        // createMsgBean already stored 13, so this leaves the value unchanged.
        msgBean.setMessageType(13);
        msgBean.setContent("multi_post_send");
        return msgBean;
    }

    public static MsgBean obtainTextMsg(String targetId, int message_mode, TextMsgContent textMsgContent) {
        int messageType;
        // Any atInfo string longer than two characters selects type 10; a string of length 0, 1 or
        // 2 selects type 0. A null atInfo throws here.
        boolean isUserMention = textMsgContent.getAtInfo().length() > 2;
        if (isUserMention) {
            messageType = 10;
        } else {
            messageType = 0;
        }
        MsgBean msgBean = MsgBean.createMsgBean(messageType, message_mode, targetId);
        // createMsgBean has already applied this 1-or-0 rule, so the stored mode is the same
        // either way.
        if (message_mode == 1) {
            msgBean.setMessage_mode(1);
        } else {
            msgBean.setMessage_mode(0);
        }
        msgBean.setTextMsgContent(textMsgContent);
        // The content becomes the Gson JSON of the whole TextMsgContent, so text messages keep
        // readable text in content, while most other types keep decoded bytes.
        Gson gson = new Gson();
        String content = gson.toJson(textMsgContent);
        msgBean.setContent(content);
        msgBean.setTargetId(targetId);
        return msgBean;
    }

    /**
     * Type 18; the content is the forward message's bytes, and the object is kept for in-memory
     * use.
     */
    public static MsgBean obtainForwardMessage(String targetId, int message_mode, MergeForwardMessage mergeForwardMessage) {
        MsgBean msgBean = MsgBean.createMsgBean(18, message_mode, targetId);
        if (message_mode == 1) {
            msgBean.setMessage_mode(1);
        } else {
            msgBean.setMessage_mode(0);
        }
        msgBean.setMergeForwardMessage(mergeForwardMessage);
        msgBean.setContent(mergeForwardMessage.getForwardMessage().toByteArray());
        msgBean.setTargetId(targetId);
        return msgBean;
    }

    /**
     * Type 12 with no upload flags; targetId is set again to the value createMsgBean already
     * stored.
     */
    public static MsgBean obtainStickersMessage(String targetId, int message_mode, StickersMsgContent stickersMsgContent) {
        MsgBean msgBean = MsgBean.createMsgBean(12, message_mode, targetId);
        msgBean.setStickersMsgContent(stickersMsgContent);
        byte[] content = stickersMsgContent.getStickersMessage().toByteArray();
        msgBean.setContent(content);
        msgBean.setTargetId(targetId);
        return msgBean;
    }

    /**
     * Type 21; targetId comes from createMsgBean alone.
     */
    public static MsgBean obtainGameStickersMessage(String targetId, int message_mode, GameStickersMsgContent stickersMsgContent) {
        MsgBean msgBean = MsgBean.createMsgBean(21, message_mode, targetId);
        byte[] content = stickersMsgContent.getGameStickersMessage().toByteArray();
        msgBean.setContent(content);
        msgBean.setmGameStickersMsgContent(stickersMsgContent);
        return msgBean;
    }

    /**
     * Type 5 with upload pending; the one path from the content object fills both filePath and
     * localFilePath.
     */
    public static MsgBean obtainFileMsg(String targetId, int message_mode, FileMsgContent fileMsgContent) {
        MsgBean msgBean = MsgBean.createMsgBean(5, message_mode, targetId);
        String localPath = fileMsgContent.getPath();
        msgBean.setContent(fileMsgContent.getFileMessage().toByteArray());
        msgBean.setUpload(true);
        msgBean.setUploadFileStatus(0);
        msgBean.setFileName(fileMsgContent.getName());
        msgBean.setFilePath(localPath);
        msgBean.setLocalFilePath(localPath);
        msgBean.setFileMsgContent(fileMsgContent);
        return msgBean;
    }

    /**
     * Type 4 with upload pending; the voice path fills both filePath and localFilePath.
     */
    public static MsgBean obtainVoiceMsg(String targetId, int message_mode, VoiceMsgContent voiceMsgContent) {
        MsgBean msgBean = MsgBean.createMsgBean(4, message_mode, targetId);
        msgBean.setContent(voiceMsgContent.getVoiceMessage().toByteArray());
        msgBean.setUpload(true);
        msgBean.setUploadFileStatus(0);
        msgBean.setFileName(voiceMsgContent.getName());
        msgBean.setFilePath(voiceMsgContent.getPath());
        msgBean.setLocalFilePath(voiceMsgContent.getPath());
        msgBean.setVoiceMsgContent(voiceMsgContent);
        return msgBean;
    }

    /** a contact card: the card's user, name and avatar (the content is the CardMessage) */
    public static MsgBean obtainCardMsg(String targetId, int message_mode, CardMsgContent cardMsgContent) {
        // Type 6 with no upload flags, so isUpload stays false.
        MsgBean msgBean = MsgBean.createMsgBean(6, message_mode, targetId);
        msgBean.setContent(cardMsgContent.getmCardMessage().toByteArray());
        msgBean.setCardMsgContent(cardMsgContent);
        return msgBean;
    }

    /**
     * Type 3, handled like a file: upload pending, and its path fills both filePath and
     * localFilePath.
     */
    public static MsgBean obtainGeoMsg(String targetId, int message_mode, GeoMsgContent geoMsgContent) {
        MsgBean msgBean = MsgBean.createMsgBean(3, message_mode, targetId);
        String localPath = geoMsgContent.getPath();
        msgBean.setContent(geoMsgContent.getGEOMessage().toByteArray());
        msgBean.setUpload(true);
        msgBean.setUploadFileStatus(0);
        msgBean.setFileName(geoMsgContent.getName());
        msgBean.setFilePath(localPath);
        msgBean.setLocalFilePath(localPath);
        msgBean.setGeoMsgContent(geoMsgContent);
        return msgBean;
    }


    public boolean isSelector() {
        return isSelector;
    }

    /**
     * Like most String getters here, this returns "" in place of null. This setter also stores ""
     * for null, as do those of fromAvatar, gid, gName and quoteID; the other setters store null as
     * given.
     */
    public String getNoticeID() {
        return noticeID == null ? "" : noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID == null ? "" : noticeID;
    }


    public void setGroupMemberRole(int groupMemberRole) {
        this.groupMemberRole = groupMemberRole;
    }

    public int getGroupMemberRole() {
        return groupMemberRole;
    }

    /**
     * The setter stores null as given, so the raw field can be null while this returns "".
     */
    public String getFromRealUid() {
        return fromRealUid == null ? "" : fromRealUid;
    }

    public void setFromRealUid(String fromRealUid) {
        this.fromRealUid = fromRealUid;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setBizCallEvent(BizCallEvent bizCallEvent) {
        this.mBizCallEvent = bizCallEvent;
    }

    public void setBackMsgContent(BackMsgContent backMsgContent) {
        this.mBackMsgContent = backMsgContent;
    }

    public String getsMsgId() {
        return sMsgId == null ? "" : sMsgId;
    }

    public void setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
    }

    public boolean isMeSend() {
        return isMeSend;
    }

    public void setMeSend(boolean meSend) {
        isMeSend = meSend;
    }

    public String getFp() {
        return fp == null ? "" : fp;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public long getLocalSendTime() {
        return localSendTime;
    }

    public void setLocalSendTime(long sTime) {
        this.localSendTime = sTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getFromNickName() {
        return fromNickName == null ? "" : fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    /**
     * Returns the raw field, which can be null; the same holds for roleNameEn, headWearUrl, ext,
     * targetId, haveReadType, contentTranslate and result.
     */
    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }

    public void setRoleNameEn(String roleNameEn) {
        this.roleNameEn = roleNameEn;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public void setHeadWearUrl(String headWearUrl) {
        this.headWearUrl = headWearUrl;
    }

    public String getFromRealName() {
        return fromRealName == null ? "" : fromRealName;
    }

    public void setFromRealName(String fid) {
        this.fromRealName = fid;
    }

    public String getFromAvatar() {
        return fromAvatar == null ? "" : fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar == null ? "" : fromAvatar;
    }

    public String getFromUid() {
        return fromUid == null ? "" : fromUid;
    }

    public void setFromUid(String mGiveId) {
        this.fromUid = mGiveId;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public String getGid() {
        return gid == null ? "" : gid;
    }

    public void setGid(String gid) {
        this.gid = gid == null ? "" : gid;
    }

    public String getgName() {
        return gName == null ? "" : gName;
    }

    public void setgName(String gName) {
        this.gName = gName == null ? "" : gName;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getQuoteID() {
        return quoteID == null ? "" : quoteID;
    }

    public void setQuoteID(String quoteID) {
        this.quoteID = quoteID == null ? "" : quoteID;
    }

    public long getSendReadCount() {
        return sendReadCount;
    }

    public void setSendReadCount(long sendReadCount) {
        this.sendReadCount = sendReadCount;
    }

    public long getSendTotalCount() {
        return sendTotalCount;
    }

    public void setSendTotalCount(long sendTotalCount) {
        this.sendTotalCount = sendTotalCount;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * Encodes with ISO-8859-1, which maps chars U+0000–U+00FF one-to-one back to bytes, so content
     * set from bytes comes back unchanged. For example, bytes 0x08 0xC3 become chars U+0008 U+00C3
     * and then the same two bytes again. Chars above U+00FF, as in non-Latin JSON text, are
     * replaced by '?'. A null field gives an empty array.
     */
    public byte[] getContentByte() {
        return (content == null ? new byte[0] : content.getBytes(getIso88591()));
    }

    /**
     * Decodes each byte to exactly one char through ISO-8859-1, so any byte sequence survives the
     * String form and getContentByte. A null array throws.
     */
    public void setContent(byte[] content) {
        this.content = new String(content, getIso88591());
    }

    /**
     * Returns "" when no content was set; byte payloads come back as their one-char-per-byte
     * String form, not as readable text.
     */
    public String getContent() {
        return this.content == null ? "" : this.content;
    }

    /**
     * Stores the text as given, including null; use this for text payloads and setContent(byte[])
     * for encoded messages.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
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

    public int getMessage_mode() {
        return message_mode;
    }

    public void setMessage_mode(int message_mode) {
        this.message_mode = message_mode;
    }

    public int getUploadFileStatus() {
        return uploadFileStatus;
    }

    public void setUploadFileStatus(int uploadFileStatus) {
        this.uploadFileStatus = uploadFileStatus;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLocalFilePath() {
        return localFilePath == null ? "" : localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getThumbPath() {
        return thumbPath == null ? "" : thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getLocalFileThumbPath() {
        return localFileThumbPath == null ? "" : localFileThumbPath;
    }

    public void setLocalFileThumbPath(String localFileThumbPath) {
        this.localFileThumbPath = localFileThumbPath;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileThumbName() {
        return fileThumbName == null ? "" : fileThumbName;
    }

    public void setFileThumbName(String fileThumbName) {
        this.fileThumbName = fileThumbName;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getFromGName() {
        return fromGName == null ? "" : fromGName;
    }

    public void setFromGName(String fromGName) {
        this.fromGName = fromGName;
    }

    public String getFileSimpleName() {
        return fileSimpleName == null ? "" : fileSimpleName;
    }

    public void setFileSimpleName(String fileSimpleName) {
        this.fileSimpleName = fileSimpleName;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Transient and not parceled, so this is null on a bean rebuilt from a Parcel even though
     * createMsgBean always sets it.
     */
    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setVoiceMsgContent(VoiceMsgContent content) {
        this.mVoiceMsgContent = content;
    }

    public void setImageMsgContent(ImageMsgContent imgMsgContent) {
        this.mImageMsgContent = imgMsgContent;
    }

    public void setFileMsgContent(FileMsgContent fileMsgContent) {
        this.mFileMsgContent = fileMsgContent;
    }

    public void setVideoMsgContent(VideoMsgContent videoMsgContent) {
        this.mVideoMsgContent = videoMsgContent;
    }

    public void setTextMsgContent(TextMsgContent textMsgContent) {
        this.mTextMsgContent = textMsgContent;
    }

    public void setGeoMsgContent(GeoMsgContent geoMsgContent) {
        this.mGeoMsgContent = geoMsgContent;
    }

    public void setMergeForwardMessage(MergeForwardMessage mergeForwardMessage) {
        this.mMergeForwardMessage = mergeForwardMessage;
    }

    public void setCardMsgContent(CardMsgContent cardMsgContent) {
        this.mCardMsgContent = cardMsgContent;
    }

    public void setGroupNoticeMsgContent(GroupNoticeMsgContent groupNoticeMsgContent) {
        this.mGroupNoticeMsgContent = groupNoticeMsgContent;
    }

    public void setSystemNoticeMessage(SystemNoticeMessage systemNoticeMessage) {
        this.mSystemNoticeMessage = systemNoticeMessage;
    }

    public void setStickersMsgContent(StickersMsgContent stickersMsgContent) {
        this.mStickersMsgContent = stickersMsgContent;
    }

    public void setmGameStickersMsgContent(GameStickersMsgContent gameStickersMsgContent) {
        this.mGameStickersMsgContent = gameStickersMsgContent;
    }

    public void setSystemMsgContent(SystemMsgContent systemMsgContent) {
        this.mSystemMsgContent = systemMsgContent;
    }

    public void setRedPackMsgContent(RedPackMsgContent redPackMsgContent) {
        this.mRedPackMsgContent = redPackMsgContent;
    }

    public void setPaymentNoticeMsgContent(PaymentNoticeMsgContent mPaymentNoticeMsgContent) {
        this.mPaymentNoticeMsgContent = mPaymentNoticeMsgContent;
    }

    public VoiceMsgContent getVoiceMsgContent() {
        return mVoiceMsgContent;
    }

    public ImageMsgContent getImageMsgContent() {
        return mImageMsgContent;
    }

    public VideoMsgContent getVideoMsgContent() {
        return mVideoMsgContent;
    }

    public FileMsgContent getFileMsgContent() {
        return mFileMsgContent;
    }

    /**
     * Filled only by obtainTextMsg or setTextMsgContent; getRealShowTranslateStatus depends on it
     * for received messages.
     */
    public TextMsgContent getTextMsgContent() {
        return mTextMsgContent;
    }

    public GeoMsgContent getGeoMsgContent() {
        return mGeoMsgContent;
    }

    public MergeForwardMessage getMergeForwardMessage() {
        return mMergeForwardMessage;
    }

    public CardMsgContent getCardMsgContent() {
        return mCardMsgContent;
    }

    public GroupNoticeMsgContent getGroupNoticeMsgContent() {
        return mGroupNoticeMsgContent;
    }

    public SystemMsgContent getSystemMsgContent() {
        return mSystemMsgContent;
    }

    public SystemNoticeMessage getSystemNoticeMessage() {
        return mSystemNoticeMessage;
    }

    public StickersMsgContent getStickersMsgContent() {
        return mStickersMsgContent;
    }

    public GameStickersMsgContent getmGameStickersMsgContent() {
        return mGameStickersMsgContent;
    }

    public PaymentNoticeMsgContent getPaymentNoticeMsgContent() {
        return mPaymentNoticeMsgContent;
    }

    public RedPackMsgContent getRedPackMsgContent() {
        return mRedPackMsgContent;
    }

    public int getFromDisableStatus() {
        return fromDisableStatus;
    }

    public void setFromDisableStatus(int fromDisableStatus) {
        this.fromDisableStatus = fromDisableStatus;
    }

    /**
     * Only the status value 4 counts as disabled; every other value, including 0, returns false.
     */
    public boolean isFromStatusDisabled() {
        return fromDisableStatus == 4;
    }

    /**
     * Classifies a withdrawn message from mode, sender side and the back-content flags, checking
     * in order. Without back content it returns -1. In private chats it returns 1 for my own
     * message and 2 otherwise. In groups, a non-group operation gives 1 (mine) or 3 (theirs). A
     * group operation gives 4 if mine, then 5 if isSelfBeOperated, then 6 if isSelfRoleOwner, and
     * otherwise 0. For example, a group message from someone else with isGroupOperate true,
     * isSelfBeOperated false and isSelfRoleOwner true returns 6.
     */
    public int getBackMsgType() {
        if (mBackMsgContent == null) return -1;
        boolean isGroupMode = getMessage_mode() == 1;
        if (!isGroupMode && isMeSend()) {
            return 1; // 自己撤回私聊
        } else if (!isGroupMode && !isMeSend()) {
            return 2; // 对方撤回私聊
        } else if (!mBackMsgContent.isGroupOperate() && isMeSend()) {
            return 1; // 自己撤回群聊
        } else if (!mBackMsgContent.isGroupOperate() && !isMeSend()) {
            return 3; // 对方撤回群聊
        } else if (isMeSend()) {
            return 4; // 自己管理员删除群聊
        } else if (mBackMsgContent.isSelfBeOperated()) {
            return 5; // 对方的消息被自己删除的
        } else if (mBackMsgContent.isSelfRoleOwner()) {
            return 6; // 自己是群主
        }
        return 0;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public BackMsgContent getBackMsgContent() {
        return mBackMsgContent;
    }

    public BizCallEvent getBizCallEvent() {
        return mBizCallEvent;
    }

    public void setDailyScore(long dailyScore) {
        this.dailyScore = dailyScore;
    }

    /**
     * Transient and absent from the Parcel and toString; the same holds for activityScore.
     */
    private transient long dailyScore;//每日积分

    public long getDailyScore() {
        return dailyScore;
    }

    private transient long activityScore;//活动积分

    public long getActivityScore() {
        return activityScore;
    }

    public void setActivityScore(long activityScore) {
        this.activityScore = activityScore;
    }

    public int getTranslateStatus() {
        return translateStatus;
    }

    public void setTranslateStatus(int translateStatus) {
        this.translateStatus = translateStatus;
    }

    /**
     * My own messages report translateStatus as stored. For received messages, status 2 holds only
     * when the text content has a non-empty translateLocal; otherwise it becomes 0. For example, a
     * received message rebuilt from a Parcel with status 2 has no text content and so reports 0.
     * Other values pass through unchanged.
     */
    public int getRealShowTranslateStatus() {
        if (isMeSend()) {
            return getTranslateStatus();
        } else {
            if (getTranslateStatus() == 2) {
                if (getTextMsgContent() != null && !TextUtils.isEmpty(getTextMsgContent().getTranslateLocal())) {
                    return 2;
                } else {
                    return 0;
                }
            } else {
                return getTranslateStatus();
            }
        }
    }

    /**
     * Only displayType and fp are compared, so two beans with the same fp but different
     * displayType are unequal, and beans that differ only in content or status are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MsgBean msgBean = (MsgBean) o;
        return displayType == msgBean.displayType && Objects.equals(fp, msgBean.fp);
    }

    /**
     * Hashes the same two fields equals compares, so collections keyed by this bean stay
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(displayType, fp);
    }


    /**
     * Prints raw fields, so nulls appear as "null" and byte payloads print as their decoded chars.
     * ext, result, type, the score fields and the red-pack and payment objects are not included.
     */
    @Override
    public String toString() {
        return "MsgBean{" +
                "sMsgId='" + sMsgId + '\'' +
                ", displayType=" + displayType +
                ", isMeSend=" + isMeSend +
                ", fp='" + fp + '\'' +
                ", localSendTime=" + localSendTime +
                ", isRead=" + isRead +
                ", fromNickName='" + fromNickName + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleNameEn='" + roleNameEn + '\'' +
                ", headWearUrl='" + headWearUrl + '\'' +
                ", fromRealName='" + fromRealName + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", fromUid='" + fromUid + '\'' +
                ", fromRealUid='" + fromRealUid + '\'' +
                ", gid='" + gid + '\'' +
                ", gName='" + gName + '\'' +
                ", isSelector=" + isSelector +
                ", parentPosition=" + parentPosition +
                ", expireTime=" + expireTime +
                ", noticeID='" + noticeID + '\'' +
                ", quoteID='" + quoteID + '\'' +
                ", sendReadCount=" + sendReadCount +
                ", sendTotalCount=" + sendTotalCount +
                ", sendStatus=" + sendStatus +
                ", content='" + content + '\'' +
                ", contentTranslate='" + contentTranslate + '\'' +
                ", messageType=" + messageType +
                ", haveReadType='" + haveReadType + '\'' +
                ", message_mode=" + message_mode +
                ", uploadFileStatus=" + uploadFileStatus +
                ", isUpload=" + isUpload +
                ", msgStatus=" + msgStatus +
                ", filePath='" + filePath + '\'' +
                ", localFilePath='" + localFilePath + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                ", localFileThumbPath='" + localFileThumbPath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileThumbName='" + fileThumbName + '\'' +
                ", isPlay=" + isPlay +
                ", progress=" + progress +
                ", fromGName='" + fromGName + '\'' +
                ", fileSimpleName='" + fileSimpleName + '\'' +
                ", targetId='" + targetId + '\'' +
                ", groupMemberRole=" + groupMemberRole +
                ", mVoiceMsgContent=" + mVoiceMsgContent +
                ", mImageMsgContent=" + mImageMsgContent +
                ", mVideoMsgContent=" + mVideoMsgContent +
                ", mFileMsgContent=" + mFileMsgContent +
                ", mTextMsgContent=" + mTextMsgContent +
                ", mGeoMsgContent=" + mGeoMsgContent +
                ", mMergeForwardMessage=" + mMergeForwardMessage +
                ", mCardMsgContent=" + mCardMsgContent +
                ", mGroupNoticeMsgContent=" + mGroupNoticeMsgContent +
                ", mBizCallEvent=" + mBizCallEvent +
                ", mSystemMsgContent=" + mSystemMsgContent +
                ", mSystemNoticeMessage=" + mSystemNoticeMessage +
                ", mBackMsgContent=" + mBackMsgContent +
                ", mStickersMsgContent=" + mStickersMsgContent +
                ", mGameStickersMsgContent=" + mGameStickersMsgContent +
                ", fromDisableStatus=" + fromDisableStatus +
                ", translateStatus=" + translateStatus +
                '}';
    }

    /**
     * No file descriptors are written, so 0 is the only flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in MsgBean(Parcel) field for field, since
     * Parcel values are read back by position. Adding a field means inserting it at the same
     * position in both. Booleans travel as one byte each; contentTranslate, haveReadType, ext,
     * fromDisableStatus, result, type and all transient fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sMsgId);
        dest.writeInt(displayType);
        dest.writeByte((byte) (isMeSend ? 1 : 0));
        dest.writeString(fp);
        dest.writeLong(localSendTime);
        dest.writeInt(isRead);
        dest.writeString(fromNickName);
        dest.writeString(roleName);
        dest.writeString(roleNameEn);
        dest.writeString(headWearUrl);
        dest.writeString(fromRealName);
        dest.writeString(fromUid);
        dest.writeString(fromRealUid);
        dest.writeString(gid);
        dest.writeString(gName);
        dest.writeByte((byte) (isSelector ? 1 : 0));
        dest.writeInt(parentPosition);
        dest.writeLong(expireTime);
        dest.writeString(fromAvatar);
        dest.writeString(noticeID);
        dest.writeString(quoteID);
        dest.writeInt(sendStatus);
        dest.writeLong(sendReadCount);
        dest.writeLong(sendTotalCount);
        dest.writeString(content);
        dest.writeInt(messageType);
        dest.writeInt(message_mode);
        dest.writeInt(uploadFileStatus);
        dest.writeByte((byte) (isUpload ? 1 : 0));
        dest.writeString(filePath);
        dest.writeString(localFilePath);
        dest.writeString(thumbPath);
        dest.writeString(localFileThumbPath);
        dest.writeString(fileName);
        dest.writeString(fileThumbName);
        dest.writeInt(msgStatus);
        dest.writeInt(translateStatus);
    }


    /**
     * Required by Parcelable; it rebuilds each bean through the Parcel constructor and allocates
     * typed arrays for readers of bean arrays.
     */
    public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel in) {
            return new MsgBean(in);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel writes; any mismatch shifts every later value. Fields
     * not written keep their defaults or initializers, so expireTime and the counts are
     * overwritten here, but fromDisableStatus stays 0 and all content objects stay null.
     */
    public MsgBean(Parcel in) {
        sMsgId = in.readString();
        displayType = in.readInt();
        isMeSend = in.readByte() != 0;
        fp = in.readString();
        localSendTime = in.readLong();
        isRead = in.readInt();
        fromNickName = in.readString();
        roleName = in.readString();
        roleNameEn = in.readString();
        headWearUrl = in.readString();
        fromRealName = in.readString();
        fromUid = in.readString();
        fromRealUid = in.readString();
        gid = in.readString();
        gName = in.readString();
        isSelector = in.readByte() != 0;
        parentPosition = in.readInt();
        expireTime = in.readLong();
        fromAvatar = in.readString();
        noticeID = in.readString();
        quoteID = in.readString();
        sendStatus = in.readInt();
        sendReadCount = in.readLong();
        sendTotalCount = in.readLong();
        content = in.readString();
        messageType = in.readInt();
        message_mode = in.readInt();
        uploadFileStatus = in.readInt();
        isUpload = in.readByte() != 0;
        filePath = in.readString();
        localFilePath = in.readString();
        thumbPath = in.readString();
        localFileThumbPath = in.readString();
        fileName = in.readString();
        fileThumbName = in.readString();
        msgStatus = in.readInt();
        translateStatus = in.readInt();
    }

    /**
     * ISO-8859-1 is used because its byte-to-char mapping is lossless in both directions for all
     * 256 byte values, which the content field relies on.
     */
    public static Charset getIso88591() {
        return StandardCharsets.ISO_8859_1;
    }

    /**
     * Joins the 32 hex characters of a dash-free UUID with the current millisecond time written in
     * decimal; for example, a time value of 1000 would append "1000" after the 32 hex characters.
     */
    public static String getFpMsgId() {
        return genFingerPrint().replace("-", "") + System.currentTimeMillis();
    }

    /**
     * A non-static inner class, so each instance must be created through an existing bean, as in
     * msgBean.new TxtContent().
     */
    public class TxtContent {
        String mContent;

        public void setmContent(String mContent) {
            this.mContent = mContent;
        }

        public String getmContent() {
            return mContent;
        }
    }
}
