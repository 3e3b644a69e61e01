/*
 * Pairs an uploader with the model it was built for, so an entry found by tag can start or cancel
 * that one upload.
 */
package com.garmevo.base.oss.core.internal;

import com.garmevo.base.oss.core.RealBaseUploader;
import com.garmevo.base.oss.core.UploadModel;

/**
 * An upload in flight: its uploader and its model.
 */
public class Exchange {

    private final RealBaseUploader uploader;
    private final UploadModel model;

    public Exchange(RealBaseUploader uploader, UploadModel model) {
        this.uploader = uploader;
        this.model = model;
    }

    public RealBaseUploader uploader() {
        return uploader;
    }

    public UploadModel model() {
        return model;
    }
}
