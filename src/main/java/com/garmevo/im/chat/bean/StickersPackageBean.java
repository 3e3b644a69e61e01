/*
 * Holds a sticker package, meaning its descriptive fields plus the list of StickersBean it
 * contains, as a Parcelable. writeToParcel writes the scalar fields and then the typed sticker
 * list. The Parcel constructor and readFromParcel read them back in the same order, rebuilding
 * each sticker through StickersBean.CREATOR. Packages are equal, and hash alike, only by id.
 */
package com.garmevo.im.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class StickersPackageBean implements Parcelable {

    private String coverFile;
    private String description;
    private String id;
    private boolean isDownLoad;
    private String name;
    private String thumbUrl;
    private int updateTime;
    private String updateUserName;
    /**
     * The list can be null. A null list is written as null by writeTypedList and comes back as
     * null from createTypedArrayList, not as an empty list.
     */
    private List<StickersBean> stickersList;

    /**
     * Reads in the same order writeToParcel writes; the boolean comes from a single byte where
     * nonzero means true. The nested list must be read last because it is written last.
     */
    public StickersPackageBean(Parcel in) {
        coverFile = in.readString();
        description = in.readString();
        id = in.readString();
        isDownLoad = in.readByte() != 0;
        name = in.readString();
        thumbUrl = in.readString();
        updateTime = in.readInt();
        updateUserName = in.readString();
        // Each element is read back through StickersBean's own field order, so a change there
        // changes this parcel format too.
        stickersList = in.createTypedArrayList(StickersBean.CREATOR);
    }

    public static final Creator<StickersPackageBean> CREATOR = new Creator<StickersPackageBean>() {
        @Override
        public StickersPackageBean createFromParcel(Parcel in) {
            return new StickersPackageBean(in);
        }

        @Override
        public StickersPackageBean[] newArray(int size) {
            return new StickersPackageBean[size];
        }
    };

    public StickersPackageBean() {
    }

    public void setDownLoad(boolean downLoad) {
        isDownLoad = downLoad;
    }

    public void setCoverFile(String coverFile) {
        this.coverFile = coverFile;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStickersList(List<StickersBean> stickersList) {
        this.stickersList = stickersList;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getCoverFile() {
        return coverFile;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Returns the downloaded flag that setDownLoad sets.
     */
    public boolean getDownLoad() {
        return isDownLoad;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StickersBean> getStickersList() {
        return stickersList;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(coverFile);
        parcel.writeString(description);
        parcel.writeString(id);
        parcel.writeByte((byte) (isDownLoad ? 1 : 0));
        parcel.writeString(name);
        parcel.writeString(thumbUrl);
        parcel.writeInt(updateTime);
        parcel.writeString(updateUserName);
        // Writes the element count and then each sticker through StickersBean.writeToParcel, so
        // the bytes of the nested list follow the parent's fields.
        parcel.writeTypedList(stickersList);
    }

    /**
     * Fills this existing instance in place with the same read order as the Parcel constructor,
     * replacing the list with a newly created one.
     */
    public void readFromParcel(Parcel parcel) {
        coverFile = parcel.readString();
        description = parcel.readString();
        id = parcel.readString();
        isDownLoad = parcel.readByte() != 0;
        name = parcel.readString();
        thumbUrl = parcel.readString();
        updateTime = parcel.readInt();
        updateUserName = parcel.readString();
        stickersList = parcel.createTypedArrayList(StickersBean.CREATOR);
    }

    /**
     * Only id decides equality; name, list contents and the download flag are ignored, and two
     * packages with null ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StickersPackageBean that = (StickersPackageBean) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Hashes the same single field that equals compares, so equal packages always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
