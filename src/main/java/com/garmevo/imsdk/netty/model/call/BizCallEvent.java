/*
 * Holds the data of one call event and moves it between Android components as a Parcelable. The
 * data is who started and who acted on the call, the chat, call and room ids, a token, a numeric
 * status, type, duration, timeout and chat type, and two member lists. The Parcel constructor,
 * readFromParcel and writeToParcel all walk the same thirteen fields in one fixed order. A field
 * added or moved must change all three together, or every later field reads the wrong bytes.
 * Callers fill and read the object through setters and getters, and isVideo derives a flag from
 * callType.
 */
package com.garmevo.imsdk.netty.model.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Shares the memberless ICallEvent base with GroupCallEvent, GroupCallNotifyEvent and
 * SingleCallEvent.
 */
public class BizCallEvent extends ICallEvent implements Serializable, Parcelable {

    private String initiatorId;        //通话发起者
    private String operatorId;             //操作者
    private String chatId;            //聊天id
    private String callId;
    private String roomId;              //Room名
    private String token;
    private int  status;            //状态
    private int  callType;
    private int  duration;            //通话时长
    private int  timeout;
    private int chatType;
    /**
     * Either list can be null after unparceling if null was written on the sending side.
     */
    private List<CallMemberDTO> roomUsers;
    private List<CallMemberDTO> operatedUsers;


    /**
     * Reads fields in exactly the order writeToParcel writes them: six strings, five ints, then
     * the two member lists. A null string or list written on the other side comes back as null.
     */
    public BizCallEvent(Parcel in) {
        initiatorId = in.readString();
        operatorId = in.readString();
        chatId = in.readString();
        callId = in.readString();
        roomId = in.readString();
        token = in.readString();
        status = in.readInt();
        callType = in.readInt();
        duration = in.readInt();
        timeout = in.readInt();
        chatType = in.readInt();
        // createTypedArrayList rebuilds each element through CallMemberDTO.CREATOR, so the element
        // type must match what writeTypedList wrote.
        roomUsers = in.createTypedArrayList(CallMemberDTO.CREATOR);
        operatedUsers = in.createTypedArrayList(CallMemberDTO.CREATOR);
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to rebuild
     * instances, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<BizCallEvent> CREATOR = new Creator<BizCallEvent>() {
        @Override
        public BizCallEvent createFromParcel(Parcel in) {
            return new BizCallEvent(in);
        }

        @Override
        public BizCallEvent[] newArray(int size) {
            return new BizCallEvent[size];
        }
    };

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * Empty constructor for building an event with setters; all strings and lists start null and
     * all ints start at zero.
     */
    public BizCallEvent() {

    }


    public void setOperatedUsers(List<CallMemberDTO> operatedUsers) {
        this.operatedUsers = operatedUsers;
    }

    /**
     * Only the exact value 2 gives true; for example callType 1, or 0 when it was never set,
     * returns false.
     */
    public boolean isVideo() {
        // callType 2 means a video call
        if (this.callType == 2) {
            return true;
        } else {
            return false;
        }
    }

    public String getCallId() {
        return callId;
    }

    /**
     * The log text labels operatorId as inviterId and operatedUsers as operationUsers, so look for
     * those keys when reading logs.
     */
    @Override
    public String toString() {
        return "BizCallEvent{" +
                "initiatorId='" + initiatorId + '\'' +
                ", inviterId='" + operatorId + '\'' +
                ", chatId='" + chatId + '\'' +
                ", callId='" + callId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", token='" + token + '\'' +
                ", status=" + status +
                ", callType=" + callType +
                ", duration=" + duration +
                ", timeout=" + timeout +
                ", chatType=" + chatType +
                ", roomUsers=" + roomUsers +
                ", operationUsers=" + operatedUsers +
                '}';
    }

    /**
     * Zero tells Android the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getChatType() {
        return chatType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * This field order is the wire format read back by the Parcel constructor and readFromParcel;
     * the flags argument is not used by any of these writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(initiatorId);
        dest.writeString(operatorId);
        dest.writeString(chatId);
        dest.writeString(callId);
        dest.writeString(roomId);
        dest.writeString(token);
        dest.writeInt(status);
        dest.writeInt(callType);
        dest.writeInt(duration);
        dest.writeInt(timeout);
        dest.writeInt(chatType);
        // writeTypedList writes the size first, or a null marker, and then each element's own
        // writeToParcel output.
        dest.writeTypedList(roomUsers);
        dest.writeTypedList(operatedUsers);
    }

    public List<CallMemberDTO> getRoomUsers() {
        return roomUsers;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Overwrites every field of an existing instance from the parcel, in the same order as the
     * constructor. Calling it on a parcel written by a different type misreads every field.
     */
    public void readFromParcel(Parcel source) {
        initiatorId = source.readString();
        operatorId = source.readString();
        chatId = source.readString();
        callId = source.readString();
        roomId = source.readString();
        token = source.readString();
        status = source.readInt();
        callType = source.readInt();
        duration = source.readInt();
        timeout = source.readInt();
        chatType = source.readInt();
        roomUsers = source.createTypedArrayList(CallMemberDTO.CREATOR);
        operatedUsers = source.createTypedArrayList(CallMemberDTO.CREATOR);
    }

    public String getChatId() {
        return chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomUsers(List<CallMemberDTO> roomUsers) {
        this.roomUsers = roomUsers;
    }

    public int getDuration() {
        return duration;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }


    public List<CallMemberDTO> getOperatedUsers() {
        return operatedUsers;
    }

    public int getCallType() {
        return callType;
    }


}
