/*
 * Holds a location message: coordinates, place name and details, plus a thumbnail path and its
 * pixel size. It is built from local values and a thumbnail file for sending, parsed from
 * GEOMessage bytes when received, or rebuilt from a Parcel when passed between Android components.
 * setNetPath rebuilds the message with a given URL in place of the thumbnail path.
 */
package com.garmevo.imsdk.netty.model;

import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.GEOMessage;

public class GeoMsgContent extends MsgContent implements Parcelable {

    private String lat;
    private String lng;
    private String name;
    private String details;
    private int width;
    private int height;
    private String path;
    /**
     * Not written to the Parcel, so an instance rebuilt through CREATOR returns null from
     * getGEOMessage until setNetPath builds one.
     */
    private GEOMessage mGEOMessage;

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    public String getLng() {
        return lng;
    }

    public int getWidth() {
        return width;
    }

    public String getPath() {
        return path;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Only the message changes. The path field keeps the local thumbnail, so getPath and the
     * message's image path differ afterwards.
     */
    public void setNetPath(String picUrl) {
        mGEOMessage = GEOMessage.newBuilder()
                .setLat(lat)
                .setCImg(picUrl)
                .setCHeight(height)
                .setCWidth(width)
                .setLng(lng)
                .setName(name)
                .setDetails(details)
                .build();
    }

    /**
     * On invalid bytes the strings stay null, the sizes 0 and the message null.
     */
    private GeoMsgContent(byte[] contentByte) {
        try {
            mGEOMessage = GEOMessage.parseFrom(contentByte);
            lat = mGEOMessage.getLat();
            lng = mGEOMessage.getLng();
            name = mGEOMessage.getName();
            details = mGEOMessage.getDetails();
            width = mGEOMessage.getCWidth();
            height = mGEOMessage.getCHeight();
            path = mGEOMessage.getCImg();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public static GeoMsgContent from(byte[] contentByte) {
        return new GeoMsgContent(contentByte);
    }

    public String getName() {
        return name;
    }

    private GeoMsgContent(String lat, String lng, String name, String details, String thumb) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.details = details;
        this.path = thumb;
        // Bounds-only decoding reads the image size without allocating a bitmap. If the file can't
        // be decoded, outWidth and outHeight are -1, and those values go into the fields and the
        // message.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumb, options);
        width = options.outWidth;
        height = options.outHeight;
        mGEOMessage = GEOMessage.newBuilder()
                .setLat(lat)
                .setCImg(thumb)
                .setCHeight(height)
                .setCWidth(width)
                .setLng(lng)
                .setName(name)
                .setDetails(details)
                .build();
    }

    public static GeoMsgContent obtain(String lat, String lng, String name, String details, String thumb) {
        return new GeoMsgContent(lat, lng, name, details, thumb);
    }

    public String getDetails() {
        return details;
    }

    /**
     * Write order must match the Parcel constructor exactly: four strings, two ints, then path.
     * Changing one side alone misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(name);
        dest.writeString(details);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(path);
    }

    @Override
    public String toString() {
        return "GeoMsgContent{" +
                "lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", name='" + name + '\'' +
                ", details='" + details + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", path='" + path + '\'' +
                ", mGEOMessage=" + mGEOMessage +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    public GeoMsgContent(Parcel in) {
        lat = in.readString();
        lng = in.readString();
        name = in.readString();
        details = in.readString();
        width = in.readInt();
        height = in.readInt();
        path = in.readString();
    }

    public GEOMessage getGEOMessage() {
        return mGEOMessage;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Required by Parcelable; Android uses it to recreate single instances and typed arrays from a
     * Parcel.
     */
    public final static Creator<GeoMsgContent> CREATOR = new Creator<GeoMsgContent>() {
        /*reading data from parcel*/
        @Override
        public GeoMsgContent createFromParcel(Parcel source) {
            return new GeoMsgContent(source);
        }

        /*return array with given size*/
        @Override
        public GeoMsgContent[] newArray(int size) {
            return new GeoMsgContent[size];
        }
    };
}
