/*
 * Upload callbacks keyed by the tag given to the upload call; UploadManager invokes them on the
 * main thread.
 */
package com.garmevo.base.oss;

import com.garmevo.base.oss.core.UploadResult;

public interface UploadListener {
    // 上传停止
    void onStop(String tag);

    // 上传进度的回调
    void onProgress(String tag, long currentSize, long totalSize);

    // 上传成功的回调
    void onSuccess(String tag, UploadResult result);

    // 上传失败的回调
    void onFail(String tag, Exception e);
}
