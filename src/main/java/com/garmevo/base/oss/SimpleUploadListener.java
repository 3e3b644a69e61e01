/*
 * A listener whose callbacks all do nothing, so a subclass overrides only the events it needs.
 */
package com.garmevo.base.oss;

import com.garmevo.base.oss.core.UploadResult;

public class SimpleUploadListener implements UploadListener {
    @Override
    public void onStop(String tag) {
    }

    @Override
    public void onProgress(String tag, long currentSize, long totalSize) {
    }

    @Override
    public void onSuccess(String tag, UploadResult result) {
    }

    @Override
    public void onFail(String tag, Exception e) {
    }
}
