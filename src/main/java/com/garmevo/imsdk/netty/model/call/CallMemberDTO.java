/*
 * Carries one call member between components as an Android Parcelable, and also as a Serializable,
 * with plain getters and setters.
 */
package com.garmevo.imsdk.netty.model.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One member of a call: the user's uid, display name and avatar.
 */
public class CallMemberDTO implements Serializable, Parcelable {
    private String id;
    private String name;
    private String avatar;
    /** greater than 0 once the member is in the call's room */
    private int status;

    public CallMemberDTO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, avatar, status.
     * Changing one order without the other shifts every later field.
     */
    protected CallMemberDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        status = in.readInt();
    }

    /**
     * Android uses this to rebuild members, and arrays of them, from a Parcel.
     */
    public static final Creator<CallMemberDTO> CREATOR = new Creator<CallMemberDTO>() {
        @Override
        public CallMemberDTO createFromParcel(Parcel in) {
            return new CallMemberDTO(in);
        }

        @Override
        public CallMemberDTO[] newArray(int size) {
            return new CallMemberDTO[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only strings and an int are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(status);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
