/*
 * Describes a group call event and carries it across Android components as a Parcelable. Its
 * fields are a hash, chat id, stage, an action with string arguments, mode, a participant list,
 * nested connection details, a reason and a duration. writeToParcel writes the ten fields, and the
 * Parcel constructor and readFromParcel read them back in the same order. The nested ConnectionDTO
 * is written with its class name through writeParcelable and read back with that class's loader.
 * Any change must keep these three methods in step.
 */
package com.garmevo.imsdk.netty.model.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupCallEvent extends ICallEvent implements Serializable, Parcelable {
    private String hash;
    private String chat_id;
    private int stage;
    private String action;
    private List<String> args;
    private int mode;
    /**
     * Declared as ArrayList to match what createTypedArrayList returns, so the unparceled list is
     * assigned directly.
     */
    private ArrayList<CallMemberDTO> participants;
    private ConnectionDTO connection;
    private String reason;
    private int duration;

    /**
     * The read order must match writeToParcel exactly; args and participants come back null if
     * null was written.
     */
    public GroupCallEvent(Parcel in) {
        hash = in.readString();
        chat_id = in.readString();
        stage = in.readInt();
        action = in.readString();
        args = in.createStringArrayList();
        mode = in.readInt();
        //参会者信息
        participants = in.createTypedArrayList(CallMemberDTO.CREATOR);
        //房间信息
        connection = in.readParcelable(ConnectionDTO.class.getClassLoader());
        reason = in.readString();
        duration = in.readInt();
    }

    public static final Creator<GroupCallEvent> CREATOR = new Creator<GroupCallEvent>() {
        @Override
        public GroupCallEvent createFromParcel(Parcel in) {
            return new GroupCallEvent(in);
        }

        @Override
        public GroupCallEvent[] newArray(int size) {
            return new GroupCallEvent[size];
        }
    };

    @Override
    public String toString() {
        return "GroupCallEvent{" +
                "hash='" + hash + '\'' +
                ", chat_id='" + chat_id + '\'' +
                ", stage=" + stage +
                ", action='" + action + '\'' +
                ", args=" + args +
                ", mode=" + mode +
                ", participants=" + participants +
                ", connection=" + connection +
                ", reason='" + reason + '\'' +
                ", duration=" + duration +
                '}';
    }

    public String getChat_id() {
        return chat_id;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }


    /**
     * Empty constructor for building an event with setters; references start null and ints start
     * at zero.
     */
    public GroupCallEvent() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hash);
        dest.writeString(chat_id);
        dest.writeInt(stage);
        dest.writeString(action);
        dest.writeStringList(args);
        dest.writeInt(mode);
        dest.writeTypedList(participants);
        // writeParcelable stores the class name before the fields, or a null marker when
        // connection is null, which readParcelable turns back into null.
        dest.writeParcelable(connection, flags);
        dest.writeString(reason);
        dest.writeInt(duration);
    }

    public void setConnection(ConnectionDTO connection) {
        this.connection = connection;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ArrayList<CallMemberDTO> getParticipants() {
        return participants;
    }

    public List<String> getArgs() {
        return args;
    }

    public String getReason() {
        return reason;
    }

    public int getDuration() {
        return duration;
    }


    public int getMode() {
        return mode;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }


    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getAction() {
        return action;
    }

    /**
     * Refills an existing instance in constructor order, replacing the lists and the connection
     * with newly built objects.
     */
    public void readFromParcel(Parcel source) {
        hash = source.readString();
        chat_id = source.readString();
        stage = source.readInt();
        action = source.readString();
        args = source.createStringArrayList();
        mode = source.readInt();
        //参会者信息
        participants = source.createTypedArrayList(CallMemberDTO.CREATOR);
        //房间信息
        connection = source.readParcelable(ConnectionDTO.class.getClassLoader());
        reason = source.readString();
        duration = source.readInt();
    }

    public void setParticipants(ArrayList<CallMemberDTO> participants) {
        this.participants = participants;
    }

    public ConnectionDTO getConnection() {
        return connection;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getHash() {
        return hash;
    }

}
