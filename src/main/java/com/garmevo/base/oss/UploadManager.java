/*
 * A process-wide singleton that uploads local files to object storage and passes the outcome to
 * registered listeners. Storage settings come from the boot config in AppSettings, read at
 * construction and again whenever updateStorageType runs. Storage type "0" sends the file straight
 * to the upload client with only a folder path. Every other type first fetches STS credentials,
 * then builds a model with a generated object name, those credentials and the stored bucket and
 * endpoint. Every client callback goes through mCallback, which posts to the main looper, and
 * every failure is reported and converted to an UploadException.
 */
package com.garmevo.base.oss;

import com.hjq.http.listener.HttpCallback;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.StsTokenApi;
import com.garmevo.base.oss.core.UploadClient;
import com.garmevo.base.oss.core.UploadModel;
import com.garmevo.base.oss.core.UploadResult;
import com.garmevo.base.oss.core.internal.UploadCallback;
import com.garmevo.base.oss.core.internal.Utils;
import com.garmevo.base.oss.interceptor.FileEncryptInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.HttpRequester;
import unnamed.AppSettings;
import unnamed.ErrorReporter;
import unnamed.FileNameUtils;

public class UploadManager {
    private UploadClient uploadClient;
    /**
     * Iterated by a for-each loop on the main thread, so a listener must not register or
     * unregister inside its own callback, or this ArrayList throws
     * ConcurrentModificationException.
     */
    private List<UploadListener> listeners = new ArrayList<>();
    /**
     * One timestamp for all uploads, so progress from one tag can hold back progress from another
     * within the same 50 ms window.
     */
    private long lastUpdateProgressTime;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by updateStorageType; mRegionId is written only for non-"4" types and mGetEndpoint
     * only when a custom put domain exists, so otherwise they keep their earlier value or null.
     */
    private String mStorageType,mEndPoint, mBucketName, mRegionId,mGetEndpoint;
    private boolean cname;

    private UploadCallback mCallback = new UploadCallback() {
        @Override
        public void onStop(final String tag) {
            runOnUiThread(() -> {
                for (UploadListener listener : listeners) {
                    listener.onStop(tag);
                }
            });
        }

        @Override
        public void onSuccess(final String tag, final UploadResult result) {
            runOnUiThread(() -> {
                for (UploadListener listener : listeners) {
                    listener.onSuccess(tag, result);
                }
            });
        }

        @Override
        public void onProgress(final String tag, final long currentSize, final long totalSize) {
            // 限制进度回调的频率
            if (System.currentTimeMillis() - lastUpdateProgressTime > 50) {
                lastUpdateProgressTime = System.currentTimeMillis();
                runOnUiThread(() -> {
                    for (UploadListener listener : listeners) {
                        listener.onProgress(tag, currentSize, totalSize);
                    }
                });
            }
        }

        @Override
        public void onFail(String tag, Exception e) {
            // Goes through uploadFail so client errors are reported and wrapped in the same way as
            // validation errors.
            uploadFail(tag, e);
        }
    };

    private String getMediaErrorWithStorageType(boolean isSts) {
        return Utils.getMediaErrorWithStorageType(mStorageType, isSts);
    }

    /**
     * Reads the storage settings here, because upload calls mStorageType.equals and needs a
     * non-null value before the first request.
     */
    private UploadManager() {
        uploadClient = new UploadClient.Builder()
                .setSocketTimeout(15 * 1000)
                .setConnectionTimeout(15 * 1000)
                .setRetryTimes(3)
                .addInterceptor(new FileEncryptInterceptor())
                .build();
        updateStorageType();
    }

    public void registerListener(UploadListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(UploadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reports on the calling thread, then posts to the listeners. A non-UploadException is wrapped
     * with its toString and the non-STS error type, so an empty path becomes an UploadException
     * whose message is "java.lang.IllegalArgumentException: The path is null or empty".
     */
    private void uploadFail(String tag, Exception e) {
        ErrorReporter.getInstance().reportUploadError(tag, mStorageType, e);
        runOnUiThread(() -> {
            for (UploadListener listener : listeners) {
                if (e instanceof UploadException) {
                    listener.onFail(tag, e);
                } else {
                    listener.onFail(tag, new UploadException(e.toString(), this.getMediaErrorWithStorageType(false)));
                }
            }
        });
    }

    private void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }


    /**
     * The JVM creates INSTANCE when the holder class is first loaded, on the first getInstance
     * call, and creates it only once.
     */
    public static class InstanceHolder {
        public static final UploadManager INSTANCE = new UploadManager();
    }

    public static UploadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void upload(String path, int type, String tag) {
        if (TextUtils.isEmpty(path)) {
            uploadFail(tag, new IllegalArgumentException("The path is null or empty"));
            return;
        }
        // An empty tag still produces an onFail call, with that empty or null tag passed to
        // listeners.
        if (TextUtils.isEmpty(tag)) {
            uploadFail(tag, new IllegalArgumentException("The tag is null or empty"));
            return;
        }

        // This branch attaches no credentials and no generated name, so the model holds only the
        // folder path from OssPathFactory.
        if (mStorageType.equals("0")) {
            String ossPath = OssPathFactory.getPath(mStorageType,type);
            UploadModel.Builder builder = new UploadModel.Builder()
                    .filePath(path)
                    .tag(tag)
                    .ossType(mStorageType)
                    .ossPath(ossPath);
            // The upload type travels in the model's penetrate params as well as in the path.
            builder.addPenetrateParams("type", type);
            UploadModel uploadModel = builder.build();
            uploadClient.newUploader(uploadModel).enqueue(mCallback);

        } else {
            StsTokenApi tokenApi = new StsTokenApi();
            HttpRequester.request(ApplicationLifecycle.getInstance(), tokenApi, new HttpCallback<HttpData<StsTokenApi.STSTokenResult>>(null) {

                @Override
                public void onSucceed(HttpData<StsTokenApi.STSTokenResult> data) {
                    // A response with no data counts as an STS failure, which gives it a different
                    // error type from client upload failures.
                    if (data.getData() == null) {
                        uploadFail(tag, new UploadException("sts token is null", getMediaErrorWithStorageType(true)));
                        return;
                    }
                    StsTokenApi.STSTokenResult resultData = data.getData();

                    File file = new File(path);
                    // The current millis are put in front of the file name before
                    // generateObjectName runs, so uploading the same file twice still gives two
                    // inputs.
                    String name = FileNameUtils.generateObjectName(System.currentTimeMillis() + file.getName());
                    String ossPath = OssPathFactory.getPath(mStorageType,type) + name;

                    UploadModel.Builder builder = new UploadModel.Builder()
                            .filePath(path)
                            .tag(tag)
                            .ossPath(ossPath);
                    builder.addPenetrateParams("type", type);

                    UploadModel uploadModel = builder.build();

                    StsTokenApi.STSTokenResult.CredentialsBean credentialsBean = resultData.getCredentials();
                    // Bucket, endpoint and region are read when this callback runs, so an
                    // updateStorageType call between the request and the response changes them.
                    uploadModel
                            .setAccessKeyId(credentialsBean.getAccessKeyId())
                            .setBucket(mBucketName)
                            .setEndPoint(mEndPoint)
                            .setRegion(mRegionId)
                            .setAccessKeySecret(credentialsBean.getAccessKeySecret())
                            .setSecurityToken(credentialsBean.getSecurityToken())
                            .setExpiration(credentialsBean.getExpiration())
                            .setOssType(mStorageType)
                            .setCname(cname)
                            .setGetEndPoint(mGetEndpoint);

                    uploadClient.newUploader(uploadModel).enqueue(mCallback);
                }

                @Override
                public void onFail(Exception e) {
                    // Covers the token request itself failing, which is kept apart from a response
                    // that comes back with empty data.
                    uploadFail(tag, new UploadException("sts onFail 接口獲取失敗, e= " + e.toString(), getMediaErrorWithStorageType(true)));
                }
            });

        }
    }


    /**
     * Must run again after the boot config changes, since the upload paths read only the cached
     * fields. For type "4", a non-empty custom put domain replaces the endpoint and turns on cname
     * along with a separate get endpoint; otherwise the standard endpoint is used with cname off.
     */
    public void updateStorageType() {
         mStorageType = AppSettings.getInstance().getBootInfo().getConfigInfo().getOss_config_type();

        if(mStorageType.equals("4")){

            mBucketName = AppSettings.getInstance().getBootInfo().getConfigInfo().getOss_obs_bucket_name();
            String oss_obs_custom_domain_put = AppSettings.getInstance().getBootInfo().getConfigInfo().getOss_obs_custom_domain_put();
            if (TextUtils.isEmpty(oss_obs_custom_domain_put)) {
                mEndPoint  = AppSettings.getInstance().getBootInfo().getConfigInfo().getOss_obs_end_point();
                cname = false;
            } else {
                mEndPoint = oss_obs_custom_domain_put;
                mGetEndpoint = AppSettings.getInstance().getBootInfo().getConfigInfo().getOss_obs_custom_domain_get();
                cname = true;
            }
        }else {
            mEndPoint  = AppSettings.getInstance().getBootInfo().getConfigInfo().getOss_config_end_point();
            mBucketName = AppSettings.getInstance().getBootInfo().getConfigInfo().getOss_config_bucket_name();
            mRegionId = AppSettings.getInstance().getBootInfo().getConfigInfo().getOss_config_region_id();
            cname = false;
        }

    }
}
