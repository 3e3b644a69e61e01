/*
 * Uploads by HTTP PUT as its parent does, sending the STS session token in the
 * x-oss-security-token header.
 */
package com.garmevo.base.oss.core.internal.ali;

import com.garmevo.base.oss.core.UploadClient;
import com.garmevo.base.oss.core.UploadModel;
import com.garmevo.base.oss.core.internal.HttpPutUploader;

/**
 * Aliyun OSS (storage type 1).
 */
public class AliUploader extends HttpPutUploader {

    public AliUploader(UploadClient client, UploadModel model) {
        super(client, model);
    }

    @Override
    protected String tokenHeader() {
        return "x-oss-security-token";
    }
}
