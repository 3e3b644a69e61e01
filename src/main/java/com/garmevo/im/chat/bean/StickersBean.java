/*
 * Holds one sticker's metadata and sends it between Android components as a Parcelable. The Parcel
 * constructor, the CREATOR and readFromParcel all read fields in the same fixed order that
 * writeToParcel writes them, so all four must change together. StickersPackageBean reads and
 * writes lists of these through the same CREATOR. Equality uses stickersKey when both sides have
 * one and otherwise falls back to id. hashCode is constant so that it never disagrees with that
 * mixed rule.
 */
package com.garmevo.im.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class StickersBean implements Parcelable {

    private int width;
    private String fileName;
    private long size;
    private int type;
    private String contentUrl;
    private String ext;
    private String thumbUrl;
    private int height;
    private String stickersKey;
    private int updateTime;
    private String name;
    private String id;
    private int sort;
    private String updateUserName;
    private String stickersSetId;

    /**
     * These two flags are parcelled with the rest, after width and before ext, so they survive a
     * round trip like the server fields.
     */
    private boolean isStickersSet;
    private String result;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel holds no field names, so
     * moving one read shifts every later field. For example, swapping height and id would make id
     * read an int's bytes as a string.
     */
    public StickersBean(Parcel in) {
        contentUrl = in.readString();
        fileName = in.readString();
        height = in.readInt();
        id = in.readString();
        stickersKey = in.readString();
        name = in.readString();
        size = in.readLong();
        sort = in.readInt();
        stickersSetId = in.readString();
        thumbUrl = in.readString();
        type = in.readInt();
        updateTime = in.readInt();
        updateUserName = in.readString();
        width = in.readInt();
        // The boolean is carried as one byte: writeToParcel stores 1 or 0, and any nonzero byte
        // reads back as true.
        isStickersSet = in.readByte() != 0;
        result = in.readString();
        ext = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances and arrays, and used by StickersPackageBean to rebuild
     * its typed sticker list.
     */
    public static final Creator<StickersBean> CREATOR = new Creator<StickersBean>() {
        @Override
        public StickersBean createFromParcel(Parcel in) {
            return new StickersBean(in);
        }

        @Override
        public StickersBean[] newArray(int size) {
            return new StickersBean[size];
        }
    };

    public StickersBean() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * This setter and setIsStickersSet both write the same field; either spelling gives the same
     * result.
     */
    public void setStickersSet(boolean stickersSet) {
        isStickersSet = stickersSet;
    }

    public void setIsStickersSet(boolean isStickersSet) {
        this.isStickersSet = isStickersSet;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStickersKey(String stickersKey) {
        this.stickersKey = stickersKey;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public void setStickersSetId(String stickersSetId) {
        this.stickersSetId = stickersSetId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public String getExt() {
        return ext;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public String getStickersKey() {
        return stickersKey;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isStickersSet() {
        return isStickersSet;
    }

    public String getStickersSetId() {
        return stickersSetId;
    }

    public int getSort() {
        return sort;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    /**
     * Stickers compare by stickersKey only when both keys are non-null. Example: keys "k" and "k"
     * with ids "1" and "2" are equal. If either key is null, ids decide instead: key "k" and id
     * "1" against a null key and id "1" are also equal. Two null ids compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StickersBean that = (StickersBean) o;
        if (stickersKey != null && that.stickersKey != null) {
            return Objects.equals(stickersKey, that.stickersKey);
        }
        return Objects.equals(id, that.id);
    }

    /**
     * Hash-based sets and maps still work, but every sticker lands in the same bucket, so lookups
     * depend on equals alone.
     */
    @Override
    public int hashCode() {
        // equals falls back from stickersKey to id, so no hash of either field agrees with it.
        return 0;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Write order is the contract for both the Parcel constructor
     * and readFromParcel, and it is not the declaration order of the fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(contentUrl);
        parcel.writeString(fileName);
        parcel.writeInt(height);
        parcel.writeString(id);
        parcel.writeString(stickersKey);
        parcel.writeString(name);
        parcel.writeLong(size);
        parcel.writeInt(sort);
        parcel.writeString(stickersSetId);
        parcel.writeString(thumbUrl);
        parcel.writeInt(type);
        parcel.writeInt(updateTime);
        parcel.writeString(updateUserName);
        parcel.writeInt(width);
        parcel.writeByte((byte) (isStickersSet ? 1 : 0));
        parcel.writeString(result);
        parcel.writeString(ext);
    }

    /**
     * Overwrites this existing instance in place, using the same order as the Parcel constructor,
     * so the two must be kept identical.
     */
    public void readFromParcel(Parcel parcel) {
        contentUrl = parcel.readString();
        fileName = parcel.readString();
        height = parcel.readInt();
        id = parcel.readString();
        stickersKey = parcel.readString();
        name = parcel.readString();
        size = parcel.readLong();
        sort = parcel.readInt();
        stickersSetId = parcel.readString();
        thumbUrl = parcel.readString();
        type = parcel.readInt();
        updateTime = parcel.readInt();
        updateUserName = parcel.readString();
        width = parcel.readInt();
        isStickersSet = parcel.readByte() != 0;
        result = parcel.readString();
        ext = parcel.readString();
    }
}
