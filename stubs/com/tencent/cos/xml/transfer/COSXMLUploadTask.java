/* Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry here serves: only the members the app calls; a simple upload is a signed PUT on OkHttp. */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * One simple upload: PUT of the file to the bucket's host, signed with the COS request
 * signature (HMAC-SHA1, key time from the credentials, host header signed) and the session
 * token; progress as the body is written, the result on the main thread.
 */
public class COSXMLUploadTask {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile Call call;
    private volatile boolean canceled;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath.startsWith("/") ? cosPath : "/" + cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    /** Starts on a background thread (the listeners are set right after upload() returns). */
    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        try {
            File file = new File(srcPath);
            if (!file.isFile()) {
                throw new CosXmlClientException(10001, "upload file does not exist: " + srcPath, null);
            }
            QCloudCredentials credentials = service.getCredentialProvider().getCredentials();
            String host = service.getConfig().getHost(request.bucket);
            String url = service.getConfig().getProtocol() + "://" + host + encodePath(request.cosPath);
            Request.Builder builder = new Request.Builder().url(url)
                    .header("Authorization", sign(credentials, "put", request.cosPath, host))
                    .put(progressBody(RequestBody.create(file, MediaType.parse("application/octet-stream"))));
            if (credentials instanceof SessionQCloudCredentials) {
                builder.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
            if (canceled) {
                throw new CosXmlClientException(20000, "upload was canceled", null);
            }
            call = service.getClient().newCall(builder.build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call c, @NonNull IOException e) {
                    fail(new CosXmlClientException(canceled ? 20000 : 10000, e.getMessage(), e), null);
                }

                @Override
                public void onResponse(@NonNull Call c, @NonNull Response response) throws IOException {
                    CosXmlResult result = new CosXmlResult();
                    result.httpCode = response.code();
                    result.httpMessage = response.message();
                    String body = response.body() != null ? response.body().string() : "";
                    response.close();
                    if (response.isSuccessful()) {
                        result.accessUrl = url;
                        MAIN.post(() -> {
                            if (resultListener != null) {
                                resultListener.onSuccess(request, result);
                            }
                        });
                    } else {
                        // The error body goes into the message as it came, so no COS error code or
                        // request id is set, as the SDK does from the XML error it parses.
                        CosXmlServiceException e = new CosXmlServiceException(response.code() + " " + response.message() + " " + body);
                        e.setStatusCode(response.code());
                        fail(null, e);
                    }
                }
            });
        } catch (CosXmlClientException e) {
            fail(e, null);
        } catch (QCloudClientException e) {
            fail(new CosXmlClientException(10002, e.getMessage(), e), null);
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        MAIN.post(() -> {
            if (resultListener != null) {
                resultListener.onFail(request, clientException, serviceException);
            }
        });
    }

    private RequestBody progressBody(RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                long total = contentLength();
                Sink counting = new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(@NonNull Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        CosXmlProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.onProgress(written, total);
                        }
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                buffered.flush();
            }
        };
    }

    /** The COS request signature of a request with only the host header signed. */
    private static String sign(QCloudCredentials credentials, String method, String path, String host)
            throws CosXmlClientException {
        if (!(credentials instanceof QCloudLifecycleCredentials)) {
            throw new CosXmlClientException(10002, "credentials without a key time", null);
        }
        QCloudLifecycleCredentials lifecycle = (QCloudLifecycleCredentials) credentials;
        String keyTime = lifecycle.getKeyTime();
        String httpString = method + "\n" + path + "\n\nhost=" + urlEncode(host).toLowerCase(Locale.ROOT) + "\n";
        String stringToSign = "sha1\n" + keyTime + "\n" + sha1Hex(httpString) + "\n";
        String signature = hmacSha1Hex(lifecycle.getSignKey(), stringToSign);
        return "q-sign-algorithm=sha1&q-ak=" + credentials.getSecretId() + "&q-sign-time=" + keyTime
                + "&q-key-time=" + keyTime + "&q-header-list=host&q-url-param-list=&q-signature=" + signature;
    }

    private static String encodePath(String path) {
        String[] parts = path.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = urlEncode(parts[i]);
        }
        return String.join("/", parts);
    }

    private static String urlEncode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmacSha1Hex(String key, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] out = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : out) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
