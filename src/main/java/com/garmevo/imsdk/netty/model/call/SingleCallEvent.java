/*
 * Carries a one-to-one call event and ships it through an Android Parcel. Its fields are a state
 * string, hash, mode, caller and callee ids, nested connection details, a discard reason and a
 * duration. writeToParcel writes the eight fields, and the Parcel constructor and readFromParcel
 * read them back in the same order. duration is a long written with writeLong, unlike the int
 * durations of the other event types, so reads must use readLong to stay aligned.
 */
package com.garmevo.imsdk.netty.model.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SingleCallEvent extends ICallEvent implements Serializable, Parcelable {
    private String state;
    private String hash;
    private int mode;
    private String from_id;
    private String to_id;
    private ConnectionDTO connection;
    private String discard_reason;
    private long duration;

    /**
     * Must mirror writeToParcel's order; reading duration with readInt instead would take only
     * four of its eight bytes.
     */
    public SingleCallEvent(Parcel in) {
        state = in.readString();
        hash = in.readString();
        mode = in.readInt();
        from_id = in.readString();
        to_id = in.readString();
        // ConnectionDTO's class loader resolves the nested class name; a null connection comes
        // back as null.
        connection = in.readParcelable(ConnectionDTO.class.getClassLoader());
        discard_reason = in.readString();
        duration = in.readLong();
    }

    public static final Creator<SingleCallEvent> CREATOR = new Creator<SingleCallEvent>() {
        @Override
        public SingleCallEvent createFromParcel(Parcel in) {
            return new SingleCallEvent(in);
        }

        @Override
        public SingleCallEvent[] newArray(int size) {
            return new SingleCallEvent[size];
        }
    };

    public long getDuration() {
        return duration;
    }

    public String getDiscard_reason() {
        return discard_reason;
    }

    public void setDiscard_reason(String discard_reason) {
        this.discard_reason = discard_reason;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    /**
     * Overwrites all eight fields in place, in constructor order.
     */
    public void readFromParcel(Parcel source) {
        state = source.readString();
        hash = source.readString();
        mode = source.readInt();
        from_id = source.readString();
        to_id = source.readString();
        connection = source.readParcelable(ConnectionDTO.class.getClassLoader());
        discard_reason = source.readString();
        duration = source.readLong();
    }

    public void setConnection(ConnectionDTO connection) {
        this.connection = connection;
    }

    public int getMode() {
        return mode;
    }

    public String getTo_id() {
        return to_id;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    /**
     * Log lines start with CallEvent rather than the class name, so search logs for that prefix.
     */
    @Override
    public String toString() {
        return "CallEvent{" +
                "state='" + state + '\'' +
                ", hash='" + hash + '\'' +
                ", mode=" + mode +
                ", from_id='" + from_id + '\'' +
                ", to_id='" + to_id + '\'' +
                ", connection=" + connection +
                ", discard_reason='" + discard_reason + '\'' +
                ", duration=" + duration +
                '}';
    }

    public String getState() {
        return state;
    }

    public ConnectionDTO getConnection() {
        return connection;
    }

    /**
     * Empty constructor for filling fields with setters; duration and mode start at zero.
     */
    public SingleCallEvent() {

    }


    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state);
        dest.writeString(hash);
        dest.writeInt(mode);
        dest.writeString(from_id);
        dest.writeString(to_id);
        dest.writeParcelable(connection, flags);
        dest.writeString(discard_reason);
        dest.writeLong(duration);
    }


}
