/*
 * Describes a video message in two directions. The path constructor reads a local video and
 * thumbnail to fill size, names and duration, and builds a VideoMessage protobuf. The byte
 * constructor parses a received VideoMessage back into the fields. The protobuf carries the video
 * location in its name field and the thumbnail in its image field, and setNetPath rebuilds it with
 * remote locations while the local fields stay as they were.
 */
package com.garmevo.imsdk.netty.model;

import android.graphics.BitmapFactory;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.VideoMessage;

import java.io.File;

import unnamed.MediaUtils;

public class VideoMsgContent extends MsgContent{
    private int width;
    private int height;
    private String videoName;
    private String thumbName;
    private long length;

    /**
     * A local path when built from files; after parsing, the thumbnail location read from the
     * protobuf.
     */
    private String thumbPath;
    private String videoPath;

    private VideoMessage mVideoMessage;

    public String getVideoPath() {
        return videoPath;
    }

    public String getThumbName() {
        return thumbName;
    }

    public static VideoMsgContent from(byte[] data) {
        return new VideoMsgContent(data);
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public long getLength() {
        return length;
    }

    public VideoMsgContent(String videoPath, String thumbPath) {
        this.thumbPath = thumbPath;
        this.videoPath = videoPath;
        File videoFile = new File(videoPath);
        File thumbFile = new File(thumbPath);
        this.videoName = videoFile.getName();
        this.length = MediaUtils.getVideoDuration(videoPath);
        this.thumbName = thumbFile.getName();
        // inJustDecodeBounds makes BitmapFactory read only the image header, so the thumbnail's
        // width and height are taken without loading its pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumbPath, options);
        this.width = options.outWidth;
        this.height = options.outHeight;
        mVideoMessage = VideoMessage.newBuilder().setCWidth(width).setCHeight(height).setName(videoPath).setCImg(thumbPath)
                .setLength(MediaUtils.getVideoDuration(videoPath))
                .build();
    }

    public static VideoMsgContent obtain(String videoPath, String thumbPath) {
        return new VideoMsgContent(videoPath,thumbPath);
    }

    public int getHeight() {
        return height;
    }

    public VideoMessage getVideoMessage() {
        return mVideoMessage;
    }

    @Override
    public String toString() {
        return "VideoMsgContent{" +
                "width=" + width +
                ", height=" + height +
                ", videoName='" + videoName + '\'' +
                ", thumbName='" + thumbName + '\'' +
                ", length=" + length +
                ", thumbPath='" + thumbPath + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", mVideoMessage=" + mVideoMessage +
                '}';
    }

    public void setNetPath(String thumbPath, String videoPath) {
        // Width and height come from the stored fields, and the duration is measured again from
        // this.videoPath, which the path constructor set to the local file. Only the name and
        // image fields take the new values.
        mVideoMessage = VideoMessage.newBuilder().setCWidth(width).setCHeight(height).setName(videoPath)
                .setCImg(thumbPath).setLength(MediaUtils.getVideoDuration(this.videoPath)).build();

    }

    public VideoMsgContent(byte[] data) {
        // On a parse error the exception is printed, and the object keeps default values with a
        // null protobuf. videoName and thumbName are never set on this path.
        try {
            mVideoMessage = VideoMessage.parseFrom(data);
            width = mVideoMessage.getCWidth();
            height =mVideoMessage.getCHeight();
            length = mVideoMessage.getLength();
            videoPath =mVideoMessage.getName();
            thumbPath = mVideoMessage.getCImg();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }



    public int getWidth() {
        return width;
    }

    public String getVideoName() {
        return videoName;
    }


}
