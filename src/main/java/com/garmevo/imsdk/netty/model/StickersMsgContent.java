/*
 * Describes a sticker message together with its StickersMessage protobuf. The field constructor,
 * also reached through obtain, turns null strings into empty ones and builds the protobuf from
 * them. The byte constructor, reached through from, parses the protobuf and copies every value
 * out. The setters change fields only and setStickersMessage changes the protobuf only, so after
 * either one the two views can differ.
 */
package com.garmevo.imsdk.netty.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.StickersMessage;

public class StickersMsgContent extends MsgContent {
    private int width;
    private int height;
    private long size;
    private String id;
    private String name;
    private String thumbImg;
    private String img;
    private boolean isStickersSet;

    private StickersMessage mStickersMessage;

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStickersSet() {
        return isStickersSet;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "StickersMsgContent{" +
                "width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", thumbImg='" + thumbImg + '\'' +
                ", img='" + img + '\'' +
                ", isStickersSet=" + isStickersSet +
                ", mStickersMessage=" + mStickersMessage +
                '}';
    }

    public int getWidth() {
        return width;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public StickersMsgContent(String id, String name, String thumbImg, String img, int width, int height, long size, boolean isStickersSet) {
        this.width = width;
        this.height = height;
        this.size = size;
        // Nulls become empty strings before the builder sees them, because protobuf string setters
        // reject null; for example, a null thumbImg is sent as an empty string.
        this.id = id == null ? "" : id;
        this.name = name == null ? "" : name;
        this.thumbImg = thumbImg == null ? "" : thumbImg;
        this.img = img == null ? "" : img;
        this.isStickersSet = isStickersSet;
        // Width, height and size are passed through unchecked, so zero or negative values go into
        // the message as they are.
        this.mStickersMessage = StickersMessage.newBuilder()
                .setId(this.id)
                .setName(this.name)
                .setThumbImg(this.thumbImg)
                .setImg(this.img)
                .setWidth(this.width)
                .setHeight(this.height)
                .setSize(this.size)
                .setIsStickersSet(this.isStickersSet)
                .build();
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same as the field constructor; the argument order puts the four strings before width,
     * height, size and the flag.
     */
    public static StickersMsgContent obtain(String id, String name, String thumbImg, String img, int width, int height, long size, boolean isStickersSet) {
        return new StickersMsgContent(id, name, thumbImg, img, width, height, size, isStickersSet);
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Replacing the protobuf here leaves width, id and the other fields unchanged.
     */
    public void setStickersMessage(StickersMessage mStickersMessage) {
        this.mStickersMessage = mStickersMessage;
    }

    /**
     * A parse failure prints the stack trace and leaves numbers at 0, strings null and the flag
     * false, unlike the field constructor, which never leaves strings null.
     */
    public StickersMsgContent(byte[] contentByte) {
        try {
            // Protobuf getters return empty strings for unset fields, so a valid parse never
            // yields null strings.
            this.mStickersMessage = StickersMessage.parseFrom(contentByte);
            width = mStickersMessage.getWidth();
            height = mStickersMessage.getHeight();
            size = mStickersMessage.getSize();
            id = mStickersMessage.getId();
            name = mStickersMessage.getName();
            thumbImg = mStickersMessage.getThumbImg();
            img = mStickersMessage.getImg();
            isStickersSet = mStickersMessage.getIsStickersSet();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public StickersMessage getStickersMessage() {
        return mStickersMessage;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public long getSize() {
        return size;
    }

    public static StickersMsgContent from(byte[] contentByte) {
        return new StickersMsgContent(contentByte);
    }

    public int getHeight() {
        return height;
    }

    public void setStickersSet(boolean stickersSet) {
        isStickersSet = stickersSet;
    }
}
