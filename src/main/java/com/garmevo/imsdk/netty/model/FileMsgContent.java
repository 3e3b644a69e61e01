/*
 * Describes a file message in two directions: built from a local path for sending, or parsed from
 * received FileMessage bytes. Both paths fill the same fields and keep a FileMessage that
 * getFileMessage returns. setNetPath later swaps in a remote path while keeping the name, type and
 * size.
 */
package com.garmevo.imsdk.netty.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.cache.file.FileUtil;
import com.garmevo.imsdk.proto.message.FileMessage;

import java.io.File;

import unnamed.ChatFileCache;

public class FileMsgContent extends MsgContent {
    private String path;
    private String name;
    private String noCacheName;
    private String type;
    private long size;

    public void setNoCacheName(String noCacheName) {
        this.noCacheName = noCacheName;
    }

    /**
     * Rebuilds the message with picUrl as its path. The path field keeps the local path, so
     * getPath and getFileMessage().getPath() differ afterwards. Name and size come from the
     * current fields.
     */
    public void setNetPath(String picUrl) {
        mFileMessage = FileMessage.newBuilder().setPath(picUrl)
                .setName(name)
                .setType(FileUtil.getFileType(name))
                .setSize(size)
                .build();
    }

    public String getType() {
        return type;
    }

    public String getNoCacheName() {
        return noCacheName;
    }

    public String getName() {
        return name;
    }

    public static FileMsgContent obtain(String file) {
        return new FileMsgContent(file);
    }

    @Override
    public String toString() {
        return "FileMsgContent{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", noCacheName='" + noCacheName + '\'' +
                ", type='" + type + '\'' +
                ", size=" + size +
                ", mFileMessage=" + mFileMessage +
                '}';
    }

    /**
     * On invalid bytes the stack trace is printed and every field stays null or zero.
     */
    public FileMsgContent(byte[] contentByte) {
        try {
            mFileMessage = FileMessage.parseFrom(contentByte);
            path = mFileMessage.getPath();
            name = mFileMessage.getName();
            noCacheName = ChatFileCache.stripTimestampPrefix(name);
            type = mFileMessage.getType();
            size = mFileMessage.getSize();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null only when byte parsing failed.
     */
    private FileMessage mFileMessage;

    /**
     * size comes from File.length, which is 0 for a missing file, so a bad path still builds a
     * message with size 0. noCacheName is derived from the file name with
     * ChatFileCache.stripTimestampPrefix, the same way as in the byte constructor.
     */
    public FileMsgContent(String file) {
        path = file;
        name = FileUtil.getFileName(path);
        noCacheName = ChatFileCache.stripTimestampPrefix(name);
        type = FileUtil.getFileType(name);
        File filex = new File(file);
        size = filex.length();
        mFileMessage = FileMessage.newBuilder().setPath(file)
                .setName(name)
                .setType(FileUtil.getFileType(name))
                .setSize(size)
                .build();
    }

    public static FileMsgContent from(byte[] contentByte) {
        return new FileMsgContent(contentByte);
    }

    public long getSize() {
        return size;
    }

    public FileMessage getFileMessage() {
        return mFileMessage;
    }

    public String getPath() {
        return path;
    }
}
