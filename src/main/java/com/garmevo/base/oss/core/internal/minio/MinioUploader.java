/*
 * Builds one SubUploadTask covering the whole file, runs it on the calling thread, and turns its
 * callbacks into the shared UploadCallback under the model's tag. Once run returns, the tag is
 * removed from the finder. The domain is written to the static Config.domain before the task is
 * built, so every upload reads that one shared value. cancel asks the running task to stop.
 */
package com.garmevo.base.oss.core.internal.minio;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garmevo.base.oss.core.RealBaseUploader;
import com.garmevo.base.oss.core.UploadClient;
import com.garmevo.base.oss.core.UploadModel;
import com.garmevo.base.oss.core.UploadResult;
import com.garmevo.base.oss.minio.model.Config;
import com.garmevo.base.oss.minio.model.SubTaskModel;
import com.garmevo.base.oss.minio.thread.SubUploadTask;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import unnamed.AppSettings;

/**
 * The file server's own upload (storage type 0, and any type not named): the whole file in one
 * multipart POST to domain/file/upload (SubUploadTask), the domain being the storage endpoint or,
 * without one, the app's HTTP server. The answer's data, when it is text, is the file's address.
 */
public class MinioUploader extends RealBaseUploader {

    private SubUploadTask task;

    public MinioUploader(UploadClient client, UploadModel model) {
        super(client, model);
    }

    @Override
    public void start() {
        Object processed = originalModel.penetrateParams().get("path");
        String path = processed != null ? (String) processed : originalModel.filePath();
        Object name = originalModel.penetrateParams().get("name");
        // A "name" pass-through param overrides ossPath as the file name sent to the server and
        // used in the fallback address; like "path", it must be a String.
        String fileName = name != null ? (String) name : originalModel.ossPath();
        Config.domain = !isEmpty(originalModel.endPoint()) ? originalModel.endPoint()
                : AppSettings.getInstance().getBaseUrl();
        final String domain = Config.domain;
        // java.io.File gives 0 for a missing file; this length is both the task's end position and
        // the progress total.
        final long total = new File(path).length();
        SubTaskModel model = new SubTaskModel(path);
        model.setId(originalModel.tag());
        model.setTag(originalModel.tag());
        // Positions 0 to total span the whole file as one part.
        model.setStartPos(0);
        model.setEndPos(total);
        model.setBucketName(originalModel.bucket() == null ? "" : originalModel.bucket());
        model.setOsToken(originalModel.securityToken());
        model.setOsFileName(fileName);
        model.setCountDownLatch(new CountDownLatch(1));
        task = new SubUploadTask(model, new SubUploadTask.SubUploadTakCallback() {
            // Running count of bytes sent; each onProgress value is added, so the task's values
            // are treated as increments.
            private long sent;

            @Override
            public void stop() {
                if (callback != null) {
                    callback.onStop(originalModel.tag());
                }
            }

            @Override
            public void onProgress(long progress) {
                // For example, increments of 4096 and 4096 report 4096 and then 8192 against the
                // total.
                sent += progress;
                if (callback != null) {
                    callback.onProgress(originalModel.tag(), sent, total);
                }
            }

            @Override
            public void onFail(String msg) {
                if (callback != null) {
                    callback.onFail(originalModel.tag(), new IllegalStateException(msg));
                }
            }

            @Override
            public void onSuccess(String msg) {
                UploadResult result = new UploadResult();
                // The address comes from the server's answer when it has one, otherwise it is
                // built from the domain and file name.
                result.setUrl(addressOf(msg, domain, fileName));
                if (callback != null) {
                    callback.onSuccess(originalModel.tag(), result);
                }
            }
        });
        // run executes on this thread, so start returns only after the task ends; the tag is
        // removed right after.
        task.run();
        client.finder().remove(originalModel.tag());
    }

    @Override
    public void cancel() {
        if (task != null) {
            task.stopUpload();
        }
    }

    /**
     * Parses the body as a JSON object and returns its data when that is a primitive, read as
     * text. A non-JSON body, a non-object, or a data that is missing, null or nested falls through
     * to the built address.
     */
    private static String addressOf(String body, String domain, String fileName) {
        try {
            JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
            if (data != null && data.isJsonPrimitive()) {
                return data.getAsString();
            }
        } catch (Exception ignored) {
        }
        // A slash is added only when the name lacks one: domain d with name x.png gives d/x.png,
        // and with /x.png also gives d/x.png.
        return domain + (fileName.startsWith("/") ? "" : "/") + fileName;
    }
}
