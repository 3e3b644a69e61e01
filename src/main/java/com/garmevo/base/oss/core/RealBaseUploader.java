/*
 * Turns an UploadModel into a queued upload and runs it through an interceptor chain on a
 * dispatcher thread. The static factory picks a subclass from the model's type code and caches an
 * Exchange for the model's tag in the client's finder. enqueue wraps the callback in an AsyncCall
 * and hands it to the client's dispatcher, which later calls executeOn; the worker thread then
 * goes through run, execute and uploadWithInterceptorChain. Any exception on that path reaches the
 * callback's onFail with the model's tag, and every path ends by telling the dispatcher the call
 * is finished so waiting calls can start.
 */
package com.garmevo.base.oss.core;

import android.text.TextUtils;

import com.garmevo.base.oss.core.internal.Exchange;
import com.garmevo.base.oss.core.internal.NamedRunnable;
import com.garmevo.base.oss.core.internal.RealUploadInterceptorChain;
import com.garmevo.base.oss.core.internal.Upload2SeverInterceptor;
import com.garmevo.base.oss.core.internal.UploadCallback;
import com.garmevo.base.oss.core.internal.ali.AliUploader;
import com.garmevo.base.oss.core.internal.huawei.HuaweiUploader;
import com.garmevo.base.oss.core.internal.minio.MinioS3Uploader;
import com.garmevo.base.oss.core.internal.minio.MinioUploader;
import com.garmevo.base.oss.core.internal.qcloud.QCloudUploader;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import unnamed.AppLogger;

public class RealBaseUploader implements Uploader {
    protected final UploadClient client;
    protected final UploadModel originalModel;
    /**
     * Holds the callback from the latest enqueue; failures on the dispatch path are reported to
     * the AsyncCall's own reference to the same object.
     */
    protected UploadCallback callback;

    public RealBaseUploader(UploadClient client, UploadModel originalModel) {
        this.client = client;
        this.originalModel = originalModel;
    }

    /**
     * True for null or a zero-length string, per TextUtils.isEmpty; whitespace-only text counts as
     * present.
     */
    public boolean isEmpty(String url) {
        return TextUtils.isEmpty(url);
    }

    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void cancel() {

    }

    /**
     * The model's tag names the worker thread, is the key newUploader caches the Exchange under,
     * and is the first argument passed to onFail.
     */
    public String taskName() {
        return originalModel.tag();
    }

    @Override
    public UploadModel uploadModel() {
        return originalModel;
    }

    @Override
    public Uploader clone() {
        return null;
    }

    @Override
    public void enqueue(UploadCallback callback) {
        // Each call builds a new AsyncCall, so enqueueing twice queues the same model twice while
        // this field keeps only the latest callback.
        this.callback = callback;
        client.dispatcher().enqueue(new AsyncCall(callback));
    }


    /**
     * Runnable the dispatcher tracks in its ready and running deques; as an inner class it reaches
     * the outer uploader's model and client.
     */
    public final class AsyncCall extends NamedRunnable {
        private final UploadCallback uploadCallback;

        public AsyncCall(UploadCallback uploadCallback) {
            super("Uploader %s ", taskName());
            this.uploadCallback = uploadCallback;
        }

        /**
         * Lets the dispatcher reach the owning uploader, as cancelAll does to cancel it.
         */
        public RealBaseUploader get() {
            return RealBaseUploader.this;
        }

        public void executeOn(ExecutorService executorService) {
            // On success the call is finished by run(); only release it here if submission failed
            boolean success = false;
            try {
                // With the dispatcher's lazily built pool, which has no queue and no thread cap,
                // this hands the call to a thread at once; a rejection or other exception lands in
                // the catch.
                executorService.execute(this);
                success = true;
            } catch (Exception e) {
                AppLogger.log("RealBaseUploader", "AsyncCall executeOn error, tag= " + originalModel.tag() + ", error= " + e);
                uploadCallback.onFail(originalModel.tag(), e);
            } finally {
                if (!success) {
                    client.dispatcher().finished(this);
                }
            }
        }

        @Override
        public void execute() throws IOException {
            uploadWithInterceptorChain();
        }

        /**
         * Renames the worker thread to this call's name while it runs and restores the earlier
         * name afterwards, since pool threads are reused.
         */
        @Override
        public void run() {
            String oldName = Thread.currentThread().getName();
            Thread.currentThread().setName(name);
            try {
                execute();
            } catch (Exception e) {
                AppLogger.log("RealBaseUploader", "AsyncCall execute error, tag= " + originalModel.tag() + ", error= " + e);
                uploadCallback.onFail(originalModel.tag(), e);
            } finally {
                Thread.currentThread().setName(oldName);
                // Runs whether the upload succeeded or threw, freeing the slot so the dispatcher
                // can promote the next ready call.
                client.dispatcher().finished(this);
            }
        }
    }

    /**
     * True when any of these five fields is null or empty; region and the other fields are not
     * checked.
     */
    public boolean paramMissing() {
        String accessKeyId = originalModel.accessKeyId();
        String accessKeySecret = originalModel.accessKeySecret();
        String securityToken = originalModel.securityToken();
        String bucket = originalModel.bucket();
        String endPoint = originalModel.endPoint();
        return isEmpty(accessKeyId) || isEmpty(accessKeySecret) || isEmpty(securityToken) || isEmpty(bucket) || isEmpty(endPoint);
    }


    /**
     * Returns only the host part of the endpoint URI, or null when the string fails to parse or,
     * as with a value lacking a scheme, has no host.
     */
    public String getEndpoint(String endpoint) {
        String host = null;
        try {
            java.net.URI uri = new URI(endpoint);
            host = uri.getHost();
        } catch (java.net.URISyntaxException e) {
            e.printStackTrace();
        }

        return host;
    }

    /**
     * Same parsing as getEndpoint but returns the scheme, null on a parse failure or when none is
     * given.
     */
    public String getEndPointScheme(String endPoint) {
        String scheme = null;
        try {
            java.net.URI uri = new URI(endPoint);
            scheme = uri.getScheme();
        } catch (java.net.URISyntaxException e) {
            e.printStackTrace();
        }

        return scheme;
    }

    public String generateFilePath(String bucket, String endPoint, String ossPath) {
        return String.format("%s://%s.%s/%s", getEndPointScheme(endPoint), bucket, getEndpoint(endPoint), ossPath);
    }

    public void uploadWithInterceptorChain() throws IOException {
        // Copying the client's list keeps the appended final step from growing the client's shared
        // list on every upload.
        List<UploadInterceptor> interceptors = new ArrayList<>();
        interceptors.addAll(client.interceptors());

        // Appended after all client interceptors, so it sits at the end of the list the chain
        // walks from index 0.
        interceptors.add(new Upload2SeverInterceptor(client));

        UploadInterceptor.UploadChain chain = new RealUploadInterceptorChain(
                interceptors, 0, originalModel);
        chain.proceed(originalModel);
    }


    public static RealBaseUploader newUploader(UploadClient client, UploadModel model) {
        RealBaseUploader uploader;
        // Codes "1" to "4" each pick their own subclass; any other value, including the builder
        // default "0", takes the default branch, and a null type makes the string switch throw
        // NullPointerException.
        switch (model.ossType()) {
            case "1":
                uploader = new AliUploader(client, model);
                break;
            case "2":
                uploader = new MinioS3Uploader(client, model);
                break;
            case "3":
                uploader = new QCloudUploader(client, model);
                break;
            case "4":
                uploader = new HuaweiUploader(client, model);
                break;
            default:
                uploader = new MinioUploader(client, model);
                break;
        }
        // Registers the new uploader with its model under the tag in the client's finder before
        // returning it.
        client.finder().cache(model.tag(), new Exchange(uploader, model));

        return uploader;
    }
}
