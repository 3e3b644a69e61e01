/*
 * Describes one quick web entry and can be passed between Android components as a Parcelable.
 * Identity is qaUuid alone: equals and hashCode ignore every other field, which lets
 * QuickWebManager find, replace and key entries by id even when names or URLs differ.
 * writeToParcel, the Parcel constructor and readFromParcel must share one field order, since a
 * parcel carries no field names.
 */
package com.garmevo.base.quickweb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class QuickWebEntity implements Parcelable {

    private String qaUuid;
    private String qaAppPic;
    private String qaName;
    private String qaAppUrl;
    /**
     * Kept as an int; isQaPwdOpen treats only 1 as open, so 0, 2 or any other value reads as
     * closed.
     */
    private int qaPwdOpen;
    private String qaPwd;
    private long qaOrder;
    private int appType;

    private int allowUserDelete;

    public void setQaPwdOpen(int qaPwdOpen) {
        this.qaPwdOpen = qaPwdOpen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuickWebEntity that = (QuickWebEntity) o;
        // A null qaUuid equals another null qaUuid; QuickWebManager avoids that case by rejecting
        // entries with empty ids.
        return Objects.equals(qaUuid, that.qaUuid);
    }

    @Override
    public String toString() {
        return "QuickWebEntity{" +
                "qaUuid='" + qaUuid + '\'' +
                ", qaAppPic='" + qaAppPic + '\'' +
                ", qaName='" + qaName + '\'' +
                ", qaAppUrl='" + qaAppUrl + '\'' +
                ", qaPwdOpen=" + qaPwdOpen +
                ", qaPwd='" + qaPwd + '\'' +
                ", qaOrder=" + qaOrder +
                ", appType=" + appType +
                ", allowUserDelete=" + allowUserDelete +
                '}';
    }

    @Override
    public int hashCode() {
        // Matches equals; the id must not change while the entry is a key in QuickWebManager's
        // ArrayMap or any other hash-based collection.
        return Objects.hash(qaUuid);
    }

    public void setAllowUserDelete(int allowUserDelete) {
        this.allowUserDelete = allowUserDelete;
    }

    public int getAllowUserDelete() {
        return allowUserDelete;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public int getQaPwdOpen() {
        return qaPwdOpen;
    }

    public void setQaOrder(long qaOrder) {
        this.qaOrder = qaOrder;
    }

    public void setQaAppUrl(String qaAppUrl) {
        this.qaAppUrl = qaAppUrl;
    }

    public int getAppType() {
        return appType;
    }

    public void setQaName(String qaName) {
        this.qaName = qaName;
    }

    public String getQaName() {
        return qaName;
    }

    public void setQaPwd(String qaPwd) {
        this.qaPwd = qaPwd;
    }

    public String getQaUuid() {
        return qaUuid;
    }

    /**
     * Order is uuid, pic, name, url, pwdOpen, pwd, order, appType, allowUserDelete; reading in any
     * other order would put values into the wrong fields or misread a long as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qaUuid);
        dest.writeString(qaAppPic);
        dest.writeString(qaName);
        dest.writeString(qaAppUrl);
        dest.writeInt(qaPwdOpen);
        dest.writeString(qaPwd);
        dest.writeLong(qaOrder);
        dest.writeInt(appType);
        dest.writeInt(allowUserDelete);
    }

    public void setQaUuid(String qaUuid) {
        this.qaUuid = qaUuid;
    }

    /**
     * Overwrites this existing instance in place, in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        qaUuid = source.readString();
        qaAppPic = source.readString();
        qaName = source.readString();
        qaAppUrl = source.readString();
        qaPwdOpen = source.readInt();
        qaPwd = source.readString();
        qaOrder = source.readLong();
        appType = source.readInt();
        allowUserDelete = source.readInt();
    }

    public QuickWebEntity(Parcel in) {
        qaUuid = in.readString();
        qaAppPic = in.readString();
        qaName = in.readString();
        qaAppUrl = in.readString();
        qaPwdOpen = in.readInt();
        qaPwd = in.readString();
        qaOrder = in.readLong();
        appType = in.readInt();
        allowUserDelete = in.readInt();
    }

    /**
     * Required by Parcelable; Android calls createFromParcel to rebuild an entry, which delegates
     * to the Parcel constructor.
     */
    public static final Creator<QuickWebEntity> CREATOR = new Creator<QuickWebEntity>() {
        @Override
        public QuickWebEntity[] newArray(int size) {
            return new QuickWebEntity[size];
        }

        @Override
        public QuickWebEntity createFromParcel(Parcel source) {
            return new QuickWebEntity(source);
        }
    };

    public void setQaAppPic(String qaAppPic) {
        this.qaAppPic = qaAppPic;
    }

    public long getQaOrder() {
        return qaOrder;
    }

    public String getQaAppUrl() {
        return qaAppUrl;
    }

    public boolean isQaPwdOpen() {
        return qaPwdOpen == 1;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * Leaves strings null and numbers 0; Gson can use it when QuickWebManager reads the stored
     * list.
     */
    public QuickWebEntity() {
    }

    public String getQaAppPic() {
        return qaAppPic;
    }

    public String getQaPwd() {
        return qaPwd;
    }
}
