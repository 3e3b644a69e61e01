/*
 * Describes a voice message as a path, a duration and a file name, backed by a VoiceMessage
 * protobuf whose name field holds the audio location. The path constructor measures a local file
 * and builds the protobuf, the byte constructor parses one, and setNetPath swaps in a remote
 * location.
 */
package com.garmevo.imsdk.netty.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.VoiceMessage;

import java.io.File;

import unnamed.MediaUtils;

public class VoiceMsgContent extends MsgContent {
    private String path;
    private long length;
    private String name;
    private VoiceMessage mVoiceMessage;

    public VoiceMsgContent(byte[] data) {
        // On a parse error the exception is printed, the protobuf stays null and length stays 0.
        // name is never set from bytes.
        try {
            mVoiceMessage = VoiceMessage.parseFrom(data);
            path = mVoiceMessage.getName();
            length = mVoiceMessage.getLength();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public static VoiceMsgContent from(byte[] data) {
        return new VoiceMsgContent(data);
    }

    public VoiceMsgContent(String path) {
        this.path = path;
        this.name = new File(path).getName();
        this.length = MediaUtils.getVoiceDuration(path);
        mVoiceMessage = VoiceMessage.newBuilder().setLength(MediaUtils.getVoiceDuration(path)).setName(path).build();
    }

    public String getName() {
        return name;
    }

    public static VoiceMsgContent obtain(String path) {
        return new VoiceMsgContent(path);
    }

    @Override
    public String toString() {
        return "VoiceMsgContent{" +
                "path='" + path + '\'' +
                ", length=" + length +
                ", name='" + name + '\'' +
                ", mVoiceMessage=" + mVoiceMessage +
                '}';
    }

    public void setNetPath(String path) {
        // The duration is measured again from the local this.path, while the protobuf name takes
        // the new location. The path field itself is unchanged.
        mVoiceMessage = VoiceMessage.newBuilder().setLength(MediaUtils.getVoiceDuration(this.path)).setName(path).build();
    }

    public long getLength() {
        return length;
    }

    public String getPath() {
        return path;
    }

    public VoiceMessage getVoiceMessage() {
        return mVoiceMessage;
    }
}
