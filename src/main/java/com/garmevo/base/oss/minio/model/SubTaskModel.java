/*
 * Holds the mutable state of one slice of a sliced upload: the byte range of the file at path, the
 * bytes done, the failure count, the slice index, the server ids and the osToken and osFileName
 * header values. It also holds a CountDownLatch that callers supply. There are only getters and
 * setters and no checks, so keeping the range, counters and ids consistent is up to the callers.
 */
package com.garmevo.base.oss.minio.model;

import java.util.concurrent.CountDownLatch;

public class SubTaskModel {

    private String bucketName;
    private String name;
    private String id;
    private String path;
    private long startPos;
    private long endPos;
    private long completedSize;//该分片已完成的大小
    private String osToken;
    private String osFileName;
    /**
     * Not created here; it stays null until setCountDownLatch is called.
     */
    private CountDownLatch mCountDownLatch;
    private int errorTime;//分片失败次数
    private String tag;
    private int sliceNum;

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    /**
     * Kept apart from id; each is set through its own setter.
     */
    private String uploadId;


    /**
     * Only path is set here; the other strings start null and the numbers start at zero.
     */
    public SubTaskModel(String path) {
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSliceNum(int sliceNum) {
        this.sliceNum = sliceNum;
    }

    public CountDownLatch getCountDownLatch() {
        return mCountDownLatch;
    }

    public long getStartPos() {
        return startPos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Adds one per failed attempt; setErrorTime can overwrite or reset the count.
     */
    public void errorTimeIncrement() {
        errorTime++;
    }

    public String getTag() {
        return tag;
    }

    public int getErrorTime() {
        return errorTime;
    }

    public int getSliceNum() {

        return this.sliceNum;
    }

    public void setCountDownLatch(CountDownLatch countDownLatch) {
        this.mCountDownLatch = countDownLatch;
    }

    public void setOsFileName(String osFileName) {
        this.osFileName = osFileName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getOsToken() {
        return osToken;
    }

    public String getOsFileName() {
        return osFileName;
    }

    public long getEndPos() {
        return endPos;
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    /**
     * Overwrites the value rather than adding to it, so callers pass the running total for the
     * slice.
     */
    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEndPos(long endPos) {
        this.endPos = endPos;
    }

    public void setOsToken(String osToken) {
        this.osToken = osToken;
    }

    public void setErrorTime(int errorTime) {
        this.errorTime = errorTime;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public String getId() {
        return id;
    }
}
