/*
 * Uploads one file with a single blocking HTTP PUT, and subclasses supply only the token header's
 * name. start runs on the caller's thread and reports success, failure or stop through the
 * inherited callback. Whatever the outcome, it then drops the model's tag from the client's
 * finder. A cancel while execute blocks cancels the stored Call, which makes execute throw, and
 * start then reports onStop instead of onFail.
 */
package com.garmevo.base.oss.core.internal;

import com.garmevo.base.oss.core.RealBaseUploader;
import com.garmevo.base.oss.core.UploadClient;
import com.garmevo.base.oss.core.UploadModel;
import com.garmevo.base.oss.core.UploadResult;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Object storage uploads that put the file at bucket.endpoint/ossPath (the address the file is
 * then fetched from), with the STS session token in the vendor's header; progress at most once a
 * second.
 */
public abstract class HttpPutUploader extends RealBaseUploader {

    private Call call;
    /**
     * Epoch millis of the last progress report; it starts at 0, so the first chunk always reports.
     */
    private long lastProgressTime;

    protected HttpPutUploader(UploadClient client, UploadModel model) {
        super(client, model);
    }

    /**
     * The header that carries the STS session token.
     */
    protected abstract String tokenHeader();

    @Override
    public void start() {
        // A "path" entry in the pass-through params replaces the model's own file path; it must be
        // a String or the cast throws.
        Object processed = originalModel.penetrateParams().get("path");
        File file = new File(processed != null ? (String) processed : originalModel.filePath());
        String url = generateFilePath(originalModel.bucket(), originalModel.endPoint(), originalModel.ossPath());
        // A new client is built for each upload, with the upload client's timeouts in
        // milliseconds; socketTimeout bounds both writes and reads.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(client.connectionTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(client.socketTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(client.socketTimeout(), TimeUnit.MILLISECONDS)
                .build();
        Request.Builder request = new Request.Builder().url(url).put(progressBody(file));
        // No token header is sent when the model carries no session token.
        if (!isEmpty(originalModel.securityToken())) {
            request.header(tokenHeader(), originalModel.securityToken());
        }
        // Kept in the field so cancel can reach the call while execute blocks.
        call = okHttpClient.newCall(request.build());
        // try-with-resources closes the response on every path, including the early return after a
        // non-2xx code.
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                // For example, a 403 Forbidden reports "upload failed, http 403 Forbidden".
                fail(new IOException("upload failed, http " + response.code() + " " + response.message()));
                return;
            }
            UploadResult result = new UploadResult();
            // The reported address is the same URL the PUT went to; the response body is never
            // read.
            result.setUrl(url);
            if (callback != null) {
                callback.onSuccess(originalModel.tag(), result);
            }
        } catch (IOException e) {
            // A cancelled call also surfaces as an IOException, so this check tells a cancel
            // (onStop) apart from a network error (onFail).
            if (call.isCanceled()) {
                if (callback != null) {
                    callback.onStop(originalModel.tag());
                }
            } else {
                fail(e);
            }
        } finally {
            // Runs after success, failure and stop alike, so a later find of this tag returns null
            // and the tag can be reused.
            client.finder().remove(originalModel.tag());
        }
    }

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private void fail(Exception e) {
        if (callback != null) {
            callback.onFail(originalModel.tag(), e);
        }
    }

    private RequestBody progressBody(File file) {
        // The length is read once up front and serves as both the Content-Length and the total in
        // each progress report.
        final long total = file.length();
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    long written = 0;
                    long read;
                    // Reads up to 8192 bytes straight into the sink's buffer and flushes each
                    // chunk, so written counts bytes handed to the connection rather than bytes
                    // read ahead.
                    while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                        sink.flush();
                        written += read;
                        long now = System.currentTimeMillis();
                        // Reports at most about once a second, but the chunk that reaches total
                        // always reports. For example, a 20000-byte file read in 8192-byte chunks
                        // within one second reports 8192, skips 16384 and reports 20000.
                        if (callback != null && (now - lastProgressTime > 1000L || written == total)) {
                            lastProgressTime = now;
                            callback.onProgress(originalModel.tag(), written, total);
                        }
                    }
                }
            }
        };
    }
}
