/*
 * Holds the payload of a system message: a list of affected users plus a raw extra string,
 * converted to and from JSON with Gson through fromJson and toJson. The single-call, group-call
 * and group-notice objects and the display flag are transient. Gson leaves them out of the JSON,
 * so after parsing they hold their defaults until callers fill them through their setters.
 */
package com.garmevo.imsdk.netty.model;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.netty.model.call.GroupCallNotifyEvent;
import com.garmevo.imsdk.netty.model.call.SingleCallEvent;

import io.netty.util.internal.StringUtil;

import java.util.List;

@Keep
public class SystemMsgContent {

    //系统消息的person列表
    private List<UserInfo> operatedUsers;
    //系统额外报文
    private String extra;
    //单聊额外通知信息
    private transient SingleCallEvent extraSingleCall;
    //群通话额外通知信息
    private transient GroupCallNotifyEvent extraGroupCall;
    //群公告额外通知信息
    private transient GroupEntity.GroupNoticeDTO extraGroupNotice;

    //是否需要展示
    private transient boolean needDisplay = true;

    /**
     * One affected user. isInquire is written to and read from JSON under that name, but toString
     * prints only uid and name.
     */
    public static class UserInfo {
        private String uid;
        private String name;
        private boolean isInquire;

        public UserInfo() {
        }

        public UserInfo(String uid, String name) {
            this.uid = uid;
            this.name = name;
        }

        public boolean isInquire() {
            return isInquire;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setInquire(boolean inquire) {
            this.isInquire = inquire;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "uid='" + uid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setExtraGroupNotice(GroupEntity.GroupNoticeDTO extraGroupNotice) {
        this.extraGroupNotice = extraGroupNotice;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "SystemMsgContent{" +
                "operatedUsers=" + operatedUsers +
                ", extra='" + extra + '\'' +
                ", extraSingleCall=" + extraSingleCall +
                ", extraGroupCall=" + extraGroupCall +
                ", extraGroupNotice=" + extraGroupNotice +
                ", needDisplay=" + needDisplay +
                '}';
    }

    public GroupCallNotifyEvent getExtraGroupCall() {
        return extraGroupCall;
    }

    public void setExtraGroupCall(GroupCallNotifyEvent extraGroupCall) {
        this.extraGroupCall = extraGroupCall;
    }

    /**
     * Returns null for a null or empty string instead of parsing. Malformed JSON is not caught
     * here, so Gson's exception reaches the caller.
     */
    public static SystemMsgContent fromJson(String content) {
        if (StringUtil.isNullOrEmpty(content))
            return null;

        return new Gson().fromJson(content, SystemMsgContent.class);
    }

    public boolean isNeedDisplay() {
        return needDisplay;
    }

    public List<UserInfo> getOperatedUsers() {
        return operatedUsers;
    }

    public void setNeedDisplay(boolean needDisplay) {
        this.needDisplay = needDisplay;
    }

    /**
     * Mirrors fromJson: null gives an empty string, which fromJson turns back into null. Transient
     * fields are not written.
     */
    public static String toJson(SystemMsgContent content) {
        if(content == null){
            return "";
        }
        return new Gson().toJson(content);
    }

    public GroupEntity.GroupNoticeDTO getExtraGroupNotice() {
        return extraGroupNotice;
    }

    public void setOperatedUsers(List<UserInfo> operatedUsers) {
        this.operatedUsers = operatedUsers;
    }

    public SingleCallEvent getExtraSingleCall() {
        return extraSingleCall;
    }

    public void setExtraSingleCall(SingleCallEvent extraSingleCall) {
        this.extraSingleCall = extraSingleCall;
    }

}
