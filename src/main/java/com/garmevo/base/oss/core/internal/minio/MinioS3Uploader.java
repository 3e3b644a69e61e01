/*
 * Uploads by HTTP PUT as its parent does, sending the STS session token in the S3-style
 * x-amz-security-token header.
 */
package com.garmevo.base.oss.core.internal.minio;

import com.garmevo.base.oss.core.UploadClient;
import com.garmevo.base.oss.core.UploadModel;
import com.garmevo.base.oss.core.internal.HttpPutUploader;

/**
 * MinIO through its S3 interface (storage type 2).
 */
public class MinioS3Uploader extends HttpPutUploader {

    public MinioS3Uploader(UploadClient client, UploadModel model) {
        super(client, model);
    }

    @Override
    protected String tokenHeader() {
        return "x-amz-security-token";
    }
}
