/*
 * Uploads one file to a COS bucket through the COS XML SDK's TransferManager and reports the
 * outcome to the base class callback under the model's tag. start calls createOssClient, which
 * builds the service config, credential provider and transfer config, then launches the task and
 * attaches the result and progress listeners. The result listener turns every failure, and a
 * success with no access URL, into onFail. cancel stops a running task and reports onStop. The
 * progress listener and the constructor share mLastProgressTime to throttle progress events.
 */
package com.garmevo.base.oss.core.internal.qcloud;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.garmevo.base.oss.core.RealBaseUploader;
import com.garmevo.base.oss.core.UploadClient;
import com.garmevo.base.oss.core.UploadModel;
import com.garmevo.base.oss.core.UploadResult;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

public class QCloudUploader extends RealBaseUploader {
    /**
     * Set only by createOssClient, so it stays null until start runs; cancel checks for that.
     */
    private COSXMLUploadTask uploadTask;
    /**
     * Time of the last forwarded progress event; starting at 0 lets the first event through the
     * one-second gate.
     */
    private long mLastProgressTime;

    public QCloudUploader(UploadClient client, UploadModel model) {
        super(client, model);
        mLastProgressTime = 0;
    }

    @Override
    public void cancel() {
        // The base cancel always runs; onStop is reported only when a task had been created.
        super.cancel();
        if (uploadTask == null)
            return;
        uploadTask.cancel();
        if (callback != null) {
            callback.onStop(originalModel.tag());
        }
    }

    /**
     * Each call builds a new service and replaces uploadTask, so calling start twice leaves the
     * earlier task unreachable from cancel.
     */
    private void createOssClient() {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(originalModel.region())
                .isHttps(true)
                .setAccelerate(!TextUtils.isEmpty(originalModel.endPoint()))
                .builder();

        MySessionCredentialProvider credentialProvider = new MySessionCredentialProvider(originalModel);
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(Utils.getApp(), serviceConfig, credentialProvider);
        //传入 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().setForceSimpleUpload(true).build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        String path;
        // An upload interceptor such as FileEncryptInterceptor stores a temp-file path here; the
        // cast throws ClassCastException if the entry is not a String.
        Object o = originalModel.penetrateParams().get("path");
        if (o == null) {
            //普通上传, path则为全路径
            path = originalModel.filePath();
        } else {
            //拦截器处理后的文件路径
            path = (String) o;
        }
        //上传文件
        uploadTask = transferManager.upload(originalModel.bucket(), originalModel.ossPath(), path, null);
        //设置成功、失败、进度回调
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                UploadResult uploadResult = new UploadResult();
                // accessUrl can be empty even on a success callback; that case is sent to onFail
                // as a NullPointerException carrying the HTTP message.
                String url = result.accessUrl;
                uploadResult.setUrl(url);
                if (callback != null) {
                    if (TextUtils.isEmpty(url)) {
                        callback.onFail(originalModel.tag(), new NullPointerException("QCloud 上传失败, 失败原因: 上传成功 url=null " + result.httpMessage));
                    } else {
                        callback.onSuccess(originalModel.tag(), uploadResult);
                    }
                }
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                // A client exception takes precedence over a service exception; if both are null,
                // an IllegalStateException is sent, so onFail never gets a null throwable.
                if (clientException != null) {
                    clientException.printStackTrace();
                    if (callback != null) {
                        callback.onFail(originalModel.tag(), clientException);
                    }
                } else if (serviceException != null) {
                    if (callback != null) {
                        callback.onFail(originalModel.tag(), serviceException);
                    }
                } else {
                    if (callback != null) {
                        callback.onFail(originalModel.tag(), new IllegalStateException("QCloudUploader upload onFailure, clientException and serviceException is null"));
                    }
                }
            }
        });
        //设置进度监听, 每秒最多回调一次
        uploadTask.setCosXmlProgressListener((complete, target) -> {
            long time = System.currentTimeMillis();
            // The check is strictly greater than, so an event exactly 1000 ms after the last
            // forwarded one is dropped; events at 0.3 s and 1.2 s after a forwarded one give one
            // drop and one forward.
            if (time - mLastProgressTime > 1000L) {
                mLastProgressTime = time;
                if (callback != null) {
                    callback.onProgress(originalModel.tag(), complete, target);
                }
            }
        });
    }

    @Override
    public void start() {
        // Setup is synchronous, and the transfer itself then runs inside the SDK.
        createOssClient();
    }
}
