package com.garmevo.base.oss.core.internal;

import com.garmevo.base.oss.core.UploadResult;

/**
 * What an uploader reports, by the upload's tag.
 */
public interface UploadCallback {

    void onStop(String tag);

    void onProgress(String tag, long currentSize, long totalSize);

    void onSuccess(String tag, UploadResult result);

    void onFail(String tag, Exception e);
}
