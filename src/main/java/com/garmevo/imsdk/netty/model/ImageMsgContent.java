/*
 * Describes an image message and its protobuf form, built along two paths. obtain and the path
 * constructor read a local file for its dimensions, name and byte size, while from and the byte
 * constructor parse a received ImageMessage. setNetPath then rebuilds the protobuf from the stored
 * dimension and size fields so that its name carries the network path. mImageMessage is rebuilt
 * only at those three points; the plain setters change fields alone.
 */
package com.garmevo.imsdk.netty.model;

import android.graphics.BitmapFactory;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.ImageMessage;

import java.io.File;

public class ImageMsgContent extends MsgContent {
    private int width;
    private int height;
    private String name;
    private long size;
    private String localPath;
    private String localThumbPath;
    private String netPath;

    private ImageMessage mImageMessage;

    /**
     * Uses the width, height and size already stored, so it must follow a constructor that set
     * them; the thumb path goes into the message but is not saved in localThumbPath.
     */
    public void setNetPath(String netPath, String localThumbPath) {
        this.netPath = netPath;
        this.mImageMessage = ImageMessage.newBuilder()
                .setHeight(this.height)
                .setWidth(this.width)
                .setName(this.netPath)
                .setIImg(localThumbPath)
                .setSize(this.size)
                .build();
    }

    public int getWidth() {
        return width;
    }

    public static ImageMsgContent obtain(String localPath, String localThumbPath) {
        return new ImageMsgContent(localPath, localThumbPath);
    }

    public ImageMessage getImageMessage() {
        return mImageMessage;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "ImageMsgContent{" +
                "width=" + width +
                ", height=" + height +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", localPath='" + localPath + '\'' +
                ", netPath='" + netPath + '\'' +
                ", mImageMessage=" + mImageMessage +
                '}';
    }

    public String getLocalThumbPath() {
        return localThumbPath;
    }

    public String getName() {
        return name;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public ImageMsgContent(byte[] contentByte) {
        try {
            // On a parse failure the stack trace is printed and every field keeps its default of
            // zero or null; name, localPath and the thumb path are never set on this path.
            this.mImageMessage = ImageMessage.parseFrom(contentByte);
            height = mImageMessage.getHeight();
            width = mImageMessage.getWidth();
            size = mImageMessage.getSize();
            netPath = mImageMessage.getName();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public void setLocalThumbPath(String localThumbPath) {
        this.localThumbPath = localThumbPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getHeight() {
        return height;
    }

    public static ImageMsgContent from(byte[] contentByte) {
        return new ImageMsgContent(contentByte);
    }

    public ImageMsgContent(String path, String thumbPath) {
        this.localPath = path;
        File file = new File(this.localPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without loading pixels; an unreadable
        // file leaves them at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        this.width = options.outWidth;
        this.height = options.outHeight;
        this.name = file.getName();
        // File.length returns 0 for a missing file, so a bad path yields size 0 rather than an
        // error.
        this.size = file.length();
        this.localThumbPath = thumbPath;
        // The message name is the full local path, not the file name kept in name; setNetPath
        // later replaces it with the network path.
        this.mImageMessage = ImageMessage.newBuilder()
                .setHeight(this.height)
                .setWidth(this.width)
                .setName(this.localPath)
                .setSize(this.size)
                .build();
    }

    public String getNetPath() {
        return netPath;
    }
}
