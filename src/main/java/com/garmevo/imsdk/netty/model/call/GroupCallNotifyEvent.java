/*
 * Holds a group call notification and moves it through a Parcel. Its fields are a chat id, hash,
 * mode, an action, a user id, and the participants both as plain strings and as CallMemberDTO
 * objects. writeToParcel, the Parcel constructor and readFromParcel share one field order: two
 * strings, mode, the string list, the typed list, then action and user_id. A change to one of
 * these must be mirrored in the other two.
 */
package com.garmevo.imsdk.netty.model.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class GroupCallNotifyEvent extends ICallEvent implements Serializable, Parcelable {
    private String chat_id;
    private String hash;
    private int mode;
    /**
     * Kept beside participantDTOs as a separate list; no code here keeps the two lists the same
     * length or order, and each is parceled on its own.
     */
    private List<String> participants;
    private List<CallMemberDTO> participantDTOs;
    private String action;
    private String user_id;

    /**
     * Follows writeToParcel's order; either list reads back as null when null was written.
     */
    public GroupCallNotifyEvent(Parcel in) {
        chat_id = in.readString();
        hash = in.readString();
        mode = in.readInt();
        participants = in.createStringArrayList();
        participantDTOs = in.createTypedArrayList(CallMemberDTO.CREATOR);
        action = in.readString();
        user_id = in.readString();
    }

    /**
     * Android finds this field by its exact name to rebuild instances, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<GroupCallNotifyEvent> CREATOR = new Creator<GroupCallNotifyEvent>() {
        @Override
        public GroupCallNotifyEvent createFromParcel(Parcel in) {
            return new GroupCallNotifyEvent(in);
        }

        @Override
        public GroupCallNotifyEvent[] newArray(int size) {
            return new GroupCallNotifyEvent[size];
        }
    };

    public List<String> getParticipants() {
        return participants;
    }

    @Override
    public String toString() {
        return "GroupCallNotifyEvent{" +
                "chat_id='" + chat_id + '\'' +
                ", hash='" + hash + '\'' +
                ", mode=" + mode +
                ", participants=" + participants +
                ", participantDTOs=" + participantDTOs +
                ", action='" + action + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }

    public void setParticipantDTOs(List<CallMemberDTO> participantDTOs) {
        this.participantDTOs = participantDTOs;
    }

    public List<CallMemberDTO> getParticipantDTOs() {
        return participantDTOs;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Replaces all seven fields on an existing object from the parcel, in the same order as the
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        chat_id = source.readString();
        hash = source.readString();
        mode = source.readInt();
        participants = source.createStringArrayList();
        participantDTOs = source.createTypedArrayList(CallMemberDTO.CREATOR);
        action = source.readString();
        user_id = source.readString();
    }

    public int getMode() {
        return mode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public GroupCallNotifyEvent() {

    }

    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAction() {
        return action;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAction(String action) {
        this.action = action;
    }


    /**
     * The lists carry their own size prefixes, so the reader can rebuild them without separate
     * counts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chat_id);
        dest.writeString(hash);
        dest.writeInt(mode);
        dest.writeStringList(participants);
        dest.writeTypedList(participantDTOs);
        dest.writeString(action);
        dest.writeString(user_id);
    }
}
