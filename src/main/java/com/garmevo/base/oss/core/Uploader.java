/*
 * Declares an upload task that is queued with a callback and can be paused, resumed or cancelled.
 */
package com.garmevo.base.oss.core;

import com.garmevo.base.oss.core.internal.UploadCallback;

public interface Uploader {
    void enqueue(UploadCallback callback);

    void resume();

    void pause();

    void cancel();

    UploadModel uploadModel();

    Uploader clone();
}
