/*
 * Pairs the JSON request for "/biz/message/findSingleMessage" with the reply model for one-to-one
 * message history. The request holds the other user's id, the current user's id, paging values and
 * message-id bounds, all set through chained setters. The reply is a Response with a total and a
 * list of RowsBean rows. Each row is Parcelable, so it can travel in an Intent or Bundle, accepts
 * its text under either "body" or "messageBody" through Gson's @SerializedName, and parses that
 * text as a GameBean on demand.
 */
package com.garmevo.imsdk.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class FindSingleMessageApi implements IRequestApi, IRequestType {
    /** 对方用户id */
    private String fromUid;
    /** 截至至 */
    private String endSMsgId;
    /** 路由至 */
    private String isThanMsgId;
    /** 页码 */
    private int pageNumber;
    /** 页码大小 */
    private int pageSize;
    /** 当前用户id */
    private String userUid;
    /**
     * Neither field has a note; sMsgId is kept apart from endSMsgId, and both can be set in one
     * request without any check between them.
     */
    private int pageStart;
    private String sMsgId;

    public FindSingleMessageApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public FindSingleMessageApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return "/biz/message/findSingleMessage";
    }

    public FindSingleMessageApi setEndSMsgId(String endSMsgId) {
        this.endSMsgId = endSMsgId;
        return this;
    }

    public FindSingleMessageApi setFromUid(String fromUid) {
        this.fromUid = fromUid;
        return this;
    }

    public FindSingleMessageApi setIsThanMsgId(String isThanMsgId) {
        this.isThanMsgId = isThanMsgId;
        return this;
    }

    public FindSingleMessageApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    public FindSingleMessageApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    /**
     * The lower-case "s" after "set" follows the field name sMsgId; the group query uses the same
     * setter name.
     */
    public FindSingleMessageApi setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
        return this;
    }

    /**
     * Static nesting lets a deserializer build Response without an outer request; total and rows
     * are filled independently and neither is checked against the other.
     */
    public final static class Response {

        private int total;
        private List<RowsBean> rows;

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "total=" + total +
                    ", rows=" + rows +
                    '}';
        }

        /**
         * Returns the stored list itself; a reply without rows gives null, so callers check before
         * looping.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * The fields are declared in three groups, some here, isEncry after toString and the rest
         * near the end. Declaration order matters to neither Gson nor Parcel, because the parcel
         * layout is fixed only by writeToParcel and the RowsBean(Parcel) constructor.
         */
        public static class RowsBean implements Parcelable {

            /**
             * id is an int, while msgId and smsgId are strings; the three are separate
             * identifiers, and none is derived from another here.
             */
            private int id;
            private String msgId;
            private String fromUid;
            private String nick;
            private String icon;
            private String toUid;
            private int isAck;

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            /**
             * Like the getters for nick, fromUid, icon, body, status, referenceMsgId, smsgId and
             * msgId, this turns null into "", so display code gets no null from them. getRoleName,
             * getRoleNameEn and getHeadWearUrl have no such guard and can return null.
             */
            public String getToUid() {
                return toUid == null ? "" : toUid;
            }

            public int getIsEncry() {
                return isEncry;
            }

            public String getNick() {
                return nick == null ? "" : nick;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public void setFromUid(String fromUid) {
                this.fromUid = fromUid;
            }

            /**
             * Reads the fields directly rather than through the getters, so a null string prints
             * as 'null' instead of the "" a getter would return; the output also includes
             * gameBody.
             */
            @Override
            public String toString() {
                return "RowsBean{" +
                        "id=" + id +
                        ", msgId='" + msgId + '\'' +
                        ", fromUid='" + fromUid + '\'' +
                        ", nick='" + nick + '\'' +
                        ", icon='" + icon + '\'' +
                        ", toUid='" + toUid + '\'' +
                        ", isAck=" + isAck +
                        ", isEncry=" + isEncry +
                        ", body='" + body + '\'' +
                        ", snapchat=" + snapchat +
                        ", sendTime=" + sendTime +
                        ", status='" + status + '\'' +
                        ", referenceMsgId='" + referenceMsgId + '\'' +
                        ", isRead=" + isRead +
                        ", smsgId='" + smsgId + '\'' +
                        ", ctype=" + ctype +
                        ", mtype=" + mtype +
                        ", totalNeedReadCount=" + totalNeedReadCount +
                        ", haveReadCount=" + haveReadCount +
                        ", roleName='" + roleName + '\'' +
                        ", roleNameEn='" + roleNameEn + '\'' +
                        ", headWearUrl='" + headWearUrl + '\'' +
                        ", gameBody=" + gameBody +
                        '}';
            }

            private int isEncry;

            /**
             * setRead and setIsRead both write isRead, and isRead() and getIsRead() both read it,
             * so both bean naming styles reach the same flag.
             */
            public void setRead(boolean read) {
                isRead = read;
            }

            /**
             * No-argument constructor for reflective creation during deserialization and for
             * building a row by hand with the setters.
             */
            public RowsBean() {
            }

            public String getFromUid() {
                return fromUid == null ? "" : fromUid;
            }

            public void setSnapchat(int snapchat) {
                this.snapchat = snapchat;
            }

            /**
             * Android's Parcelable contract needs this public static CREATOR; createFromParcel
             * delegates to the Parcel constructor, and newArray returns a typed array of the
             * requested size.
             */
            public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel in) {
                    return new RowsBean(in);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    return new RowsBean[size];
                }
            };

            /**
             * Reads values back in exactly the order writeToParcel writes them. Adding, removing
             * or swapping one read without the matching write shifts every later value; for
             * example, reading status before sendTime would consume a long's bytes as a string.
             * Any field change must edit both methods together.
             */
            public RowsBean(Parcel in) {
                this.id = in.readInt();
                this.msgId = in.readString();
                this.fromUid = in.readString();
                this.nick = in.readString();
                this.icon = in.readString();
                this.toUid = in.readString();
                isAck = in.readInt();
                isEncry = in.readInt();
                body = in.readString();
                snapchat = in.readInt();
                sendTime = in.readLong();
                status = in.readString();
                referenceMsgId = in.readString();
                // isRead travels as a single byte: the writer sends 1 for true and 0 for false,
                // and any non-zero byte reads back as true.
                isRead = in.readByte() != 0;
                smsgId = in.readString();
                ctype = in.readInt();
                mtype = in.readInt();
                totalNeedReadCount = in.readLong();
                haveReadCount = in.readLong();
                roleName = in.readString();
                roleNameEn = in.readString();
                headWearUrl = in.readString();
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCtype() {
                return ctype;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            public void setHeadWearUrl(String headWearUrl) {
                this.headWearUrl = headWearUrl;
            }

            /**
             * Unlike the other setters, this one maps null to "", so status is not null after
             * setStatus; getStatus still guards, because Gson's reflective field setting and
             * readString can store null directly.
             */
            public void setStatus(String status) {
                this.status = status == null ? "" : status;
            }

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            /**
             * 0 means the parcel carries no file descriptors; every value written is a primitive
             * or a string.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public int getIsAck() {
                return isAck;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public int getSnapchat() {
                return snapchat;
            }

            public void setHaveReadCount(long haveReadCount) {
                this.haveReadCount = haveReadCount;
            }

            public void setRoleNameEn(String roleNameEn) {
                this.roleNameEn = roleNameEn;
            }

            public String getReferenceMsgId() {
                return referenceMsgId == null ? "" : referenceMsgId;
            }

            public long getHaveReadCount() {
                return haveReadCount;
            }

            public String getSmsgId() {
                return smsgId == null ? "" : smsgId;
            }

            public void setIsAck(int isAck) {
                this.isAck = isAck;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public void setToUid(String toUid) {
                this.toUid = toUid;
            }

            public int getMtype() {
                return mtype;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTotalNeedReadCount(long totalNeedReadCount) {
                this.totalNeedReadCount = totalNeedReadCount;
            }

            public String getIcon() {
                return icon == null ? "" : icon;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public void setIsEncry(int isEncry) {
                this.isEncry = isEncry;
            }

            public boolean getIsRead() {
                return isRead;
            }

            public long getSendTime() {
                return sendTime;
            }

            public String getBody() {
                return body == null ? "" : body;
            }

            public void setReferenceMsgId(String referenceMsgId) {
                this.referenceMsgId = referenceMsgId;
            }

            /**
             * Writes in the order the RowsBean(Parcel) constructor reads. gameBody is not written,
             * so a row rebuilt from a parcel has it null, while getGameBody still works after the
             * round trip because it parses body.
             */
            @Override
            public void writeToParcel(@NonNull Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(msgId);
                dest.writeString(fromUid);
                dest.writeString(nick);
                dest.writeString(icon);
                dest.writeString(toUid);
                dest.writeInt(isAck);
                dest.writeInt(isEncry);
                dest.writeString(body);
                dest.writeInt(snapchat);
                dest.writeLong(sendTime);
                dest.writeString(status);
                dest.writeString(referenceMsgId);
                dest.writeByte((byte) (isRead ? 1 : 0));
                dest.writeString(smsgId);
                dest.writeInt(ctype);
                dest.writeInt(mtype);
                dest.writeLong(totalNeedReadCount);
                dest.writeLong(haveReadCount);
                dest.writeString(roleName);
                dest.writeString(roleNameEn);
                dest.writeString(headWearUrl);
            }

            public void setIsRead(boolean read) {
                isRead = read;
            }

            public String getRoleNameEn() {
                return roleNameEn;
            }

            /**
             * Ignores the gameBody field and creates a new Gson on every call, mapping body's JSON
             * keys result, ext and type onto a GameBean. A body that is not JSON makes Gson throw
             * JsonSyntaxException, so this is only for rows whose body holds game data.
             */
            public GameBean getGameBody() {
                return new Gson().fromJson(body, GameBean.class);
            }

            public String getMsgId() {
                return msgId == null ? "" : msgId;
            }

            public boolean isRead() {
                return isRead;
            }

            public long getTotalNeedReadCount() {
                return totalNeedReadCount;
            }

            public String getHeadWearUrl() {
                return headWearUrl;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setSmsgId(String smsgId) {
                this.smsgId = smsgId;
            }

            /**
             * Gson writes this field under "body" and, when reading, accepts either "body" or
             * "messageBody", the key the offline reply's rows use.
             */
            @SerializedName(value = "body", alternate = "messageBody")
            private String body;
            private int snapchat;
            private long sendTime;
            private String status;
            private String referenceMsgId;
            /**
             * isRead is a boolean here, while isAck, isEncry and snapchat are ints that read as 0
             * when absent.
             */
            private boolean isRead;
            private String smsgId;
            private int ctype;
            private int mtype;
            /**
             * Both counts are longs kept as received; nothing here compares haveReadCount with
             * totalNeedReadCount.
             */
            private long totalNeedReadCount;
            private long haveReadCount;
            private String roleName;
            private String roleNameEn;
            private String headWearUrl;

            public String getRoleName() {
                return roleName;
            }


            /**
             * GameBean is an inner, non-static class of RowsBean; getGameBody builds it through
             * Gson, and no code here calls its constructor.
             */
            public class GameBean {
                /**
                 * result : 恭喜你赢得30金币
                 * ext : 你已完成了终极形式之路 1/5 课程。快去挑战游戏吧!
                 * type : 1
                 */
                private String result;
                private String ext;
                private int type;


                public void setExt(String ext) {
                    this.ext = ext;
                }

                public int getType() {
                    return type;
                }

                @Override
                public String toString() {
                    return "GameBean{" +
                            "result='" + result + '\'' +
                            ", ext='" + ext + '\'' +
                            ", type=" + type +
                            '}';
                }

                public String getExt() {
                    return ext;
                }

                public String getResult() {
                    return result;
                }

                public void setResult(String result) {
                    this.result = result;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Has no setter and is not part of the parcel; within this class it is read only by
             * toString.
             */
            private GameBean gameBody;

        }

    }
}
