/*
 * Carries the three strings needed to reach a call room (an endpoint, a room name and a token)
 * through an Android Parcel or Java serialization. writeToParcel, the Parcel constructor and
 * readFromParcel use the same endpoint, room, token order. The call event types rely on that order
 * when they nest this object with writeParcelable and readParcelable.
 */
package com.garmevo.imsdk.netty.model.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ConnectionDTO implements Serializable, Parcelable {
    private String endpoint;
    private String room;
    private String token;

    public String getToken() {
        return token;
    }

    /**
     * Reads endpoint, room and token in writeToParcel's order; a null written for any of them
     * reads back as null.
     */
    public ConnectionDTO(Parcel in) {
        endpoint = in.readString();
        room = in.readString();
        token = in.readString();
    }

    public void readFromParcel(Parcel source) {
        endpoint = source.readString();
        room = source.readString();
        token = source.readString();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public static final Creator<ConnectionDTO> CREATOR = new Creator<ConnectionDTO>() {
        @Override
        public ConnectionDTO createFromParcel(Parcel in) {
            return new ConnectionDTO(in);
        }

        @Override
        public ConnectionDTO[] newArray(int size) {
            return new ConnectionDTO[size];
        }
    };

    /**
     * Empty constructor for filling the three strings with setters.
     */
    public ConnectionDTO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    @Override
    public String toString() {
        return "ConnectionDTO{" +
                "endpoint='" + endpoint + '\'' +
                ", room='" + room + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endpoint);
        dest.writeString(room);
        dest.writeString(token);
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getRoom() {
        return room;
    }


}
