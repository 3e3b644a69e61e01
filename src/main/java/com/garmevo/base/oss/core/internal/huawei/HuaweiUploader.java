/*
 * Uploads by HTTP PUT as its parent does, sending the STS session token in the
 * x-obs-security-token header.
 */
package com.garmevo.base.oss.core.internal.huawei;

import com.garmevo.base.oss.core.UploadClient;
import com.garmevo.base.oss.core.UploadModel;
import com.garmevo.base.oss.core.internal.HttpPutUploader;

/**
 * Huawei OBS (storage type 4).
 */
public class HuaweiUploader extends HttpPutUploader {

    public HuaweiUploader(UploadClient client, UploadModel model) {
        super(client, model);
    }

    @Override
    protected String tokenHeader() {
        return "x-obs-security-token";
    }
}
