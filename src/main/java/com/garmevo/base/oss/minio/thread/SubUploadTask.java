/*
 * Uploads one local file, or one byte range of it, as a single multipart/form-data POST from a
 * worker thread. resolveUrl picks a whole-file endpoint or a part endpoint depending on whether
 * the model carries an upload id, and resolveHeader adds token and file-name headers. upload
 * builds the body by hand: a boundary header, the file bytes read with RandomAccessFile, then a
 * closing boundary. Progress, success, failure and stop go through the optional callback, and
 * stopUpload sets a volatile flag that the copy loop checks between 1024-byte reads. After upload
 * returns, run counts down the model's latch so a waiting coordinator can tell this part is done.
 */
package com.garmevo.base.oss.minio.thread;

import android.text.TextUtils;

import com.garmevo.base.oss.minio.model.Config;
import com.garmevo.base.oss.minio.model.SubTaskModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class SubUploadTask implements Runnable {
    private static final String TAG = "FileUpload";
    /**
     * Part description read throughout the upload: path, start and end offsets, slice number,
     * upload id, bucket, object name, token and the latch counted down at the end.
     */
    private SubTaskModel mModel;
    /**
     * Null when the single-argument constructor is used; every post method checks it first, so
     * such a task runs without reporting anything.
     */
    private SubUploadTakCallback callback;
    /**
     * Volatile because stopUpload is called from another thread while the worker polls this flag
     * in the copy loop; without it the loop might never see the change.
     */
    private volatile boolean isStop;

    @Override
    public void run() {
        // Names the worker thread after the part id, which makes concurrent parts easy to tell
        // apart in thread dumps.
        Thread.currentThread().setName(mModel.getId());
        upload(resolveUrl(), mModel.getPath(), resolveHeader());
        // Reached after upload returns, whether it succeeded, failed or stopped, so a coordinator
        // awaiting all parts is released; a runtime exception escaping upload would skip it.
        mModel.getCountDownLatch().countDown();

    }

    /**
     * Only sets the flag; the upload sees it at its next read, still writes the multipart trailer,
     * reports stop and skips the response.
     */
    public void stopUpload() {
        isStop = true;
    }


    /**
     * Returns early through onFail when the path is empty or the file is missing; params become
     * request headers, not form fields.
     */
    private void upload(String url, String localPath, Map<String, String> params) {
        if (TextUtils.isEmpty(localPath)) {
            postFail("文件路径为空");
            return;
        }
        File file = new File(localPath);
        if (!file.exists()) {
            postFail("上传的文件不存在");
            return;
        }
        // A fresh boundary per request; a UUID string is 36 characters, so the closing marker
        // endInfo is always 2 + 2 + 36 + 2 + 2 = 44 bytes.
        String BOUNDARY = UUID.randomUUID().toString();

        StringBuilder sbHead = new StringBuilder().append("--").append(BOUNDARY).append("\r\n")
            .append("Content-Disposition: form-data; name=\"").append("file").append("\"; " +
                "filename=\"")
            .append(mModel.getOsFileName()).append("\"").append("\r\n")
            .append("Content-Type: ").append("multipart/form-data").append("\r\n")
            .append("Content-Transfer-Encoding: binary").append("\r\n")
            .append("\r\n");

        // headInfo is used only for its byte count; the same text is later written through the
        // UTF-8 writer, so the counted and sent lengths agree.
        byte[] headInfo = sbHead.toString().getBytes(StandardCharsets.UTF_8);
        byte[] endInfo = new StringBuilder().append("\r\n").append("--").append(BOUNDARY).append(
            "--").append("\r\n").toString().getBytes(StandardCharsets.UTF_8);
        OutputStream outputStream = null;
        HttpURLConnection connection = null;
        RandomAccessFile accessFile = null;
        try {
            URL tmpUrl = new URL(url);
            String.format("上传地址: %s", url);
            connection = (HttpURLConnection) tmpUrl.openConnection(Proxy.NO_PROXY);
            connection.setReadTimeout(Config.timeOut * 1000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Fixed-length streaming sends the body without buffering it all in memory, but
            // exactly this many bytes must then be written. Example: a part from 1024 to 3072 with
            // a 200-byte header gives 200 + 44 + 3072 - 1024 = 2292.
            connection.setFixedLengthStreamingMode(headInfo.length + endInfo.length
                + mModel.getEndPos() - mModel.getStartPos());
            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type",
                "multipart/form-data;boundary=" + BOUNDARY);
            connection.setRequestProperty("Content-Length",
                String.valueOf(headInfo.length + mModel.getEndPos() - mModel.getStartPos() +
                    endInfo.length));
            if (params != null) {
                for (String key : params.keySet()) {
                    connection.setRequestProperty(key, params.get(key));
                }
            }

            // File bytes go straight to outputStream while text goes through a writer wrapping the
            // same stream, so the writer is flushed after each text piece to keep header, data and
            // trailer in order.
            outputStream = new DataOutputStream(connection.getOutputStream());
            PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, "utf-8"),
                true);
            accessFile = new RandomAccessFile(file, "r");
            writer.write(sbHead.toString());
            writer.flush();
            String tmpData = null;
            byte[] byteArray = new byte[1024];
            int len = 0;
            accessFile.seek(mModel.getStartPos());
            long total = 0;
            // With an upload id the part is bounded: the loop stops once the running total reaches
            // endPos - startPos, checked after each write. Example: start 1024, end 3072 reads two
            // full blocks, total 2048, and breaks.
            if (!TextUtils.isEmpty(mModel.getUploadId())) {
                long endPos = mModel.getEndPos();
                while (!isStop && (len = accessFile.read(byteArray)) != -1) {
                    total += len;
                    outputStream.write(byteArray, 0, len);
                    // Reports the bytes of this block only, not a running total, so the receiver
                    // has to sum them.
                    postProgress(len);
                    if (total >= endPos - mModel.getStartPos()) {
                        break;
                    }
                }
                String.format("第%s  片文件," +
                        "开始位置%s,结束位置%s,上传长度upload: total--->%s"
                    , mModel.getSliceNum()
                    , mModel.getStartPos()
                    , mModel.getEndPos()
                    , total);
            } else {
                // Without an upload id the copy runs from the start offset to end of file.
                while (!isStop && (len = accessFile.read(byteArray)) != -1) {
                    outputStream.write(byteArray, 0, len);
                    postProgress(len);
                }
                String.format("full文件,开始位置%s,结束位置%s"
                    , mModel.getStartPos()
                    , mModel.getEndPos());
            }
            outputStream.flush();
            accessFile.close();
            writer.write(new StringBuilder().append("\r\n").append("--").append
                (BOUNDARY).append("--").append("\r\n").toString());
            writer.flush();
            // Closing the writer also closes the connection's output stream beneath it, ending the
            // request body.
            writer.close();
            // A stopped upload reports through stop() and never reads the response code.
            if (isStop) {
                postStop();
            } else {
                int code = connection.getResponseCode();
                // Only HTTP 200 counts as success; any other code, including other 2xx codes, goes
                // to onFail with the part id and the response message.
                if (code == 200) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // The body is decoded per Content-Encoding and its lines are joined without
                    // line breaks before going to onSuccess.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(convertInputStream(connection)));
                    while ((tmpData = reader.readLine()) != null) {
                        stringBuilder.append(tmpData);
                    }
                    reader.close();
                    postSuccess(stringBuilder.toString());
                } else {
                    String msg = "response msg: " + connection.getResponseMessage() + "，" +
                        "code: " + code;
                    postFail(mModel.getId() + "    " + connection.getResponseMessage());
                }
            }
            outputStream.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            postFail(mModel.getId() + "    " + e.toString());
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    public SubUploadTask(SubTaskModel model) {
        this.mModel = model;
    }

    public SubUploadTask(SubTaskModel model, SubUploadTakCallback callback) {
        this.mModel = model;
        this.callback = callback;
    }

    /**
     * No upload id targets the whole-file endpoint with just the bucket; otherwise the part
     * endpoint gets object name, upload id and a one-based part number, so slice 0 is sent as
     * partNumber=1.
     */
    private String resolveUrl() {
        if (TextUtils.isEmpty(mModel.getUploadId())) {
            return Config.domain + "/file/upload?bucketName=" + mModel.getBucketName();
        } else {
            return Config.domain + "/file/multi/upload?bucketName=" + mModel.getBucketName() + "&key=" + mModel.getOsFileName() + "&partNumber=" + (mModel.getSliceNum() + 1) + "&uploadId=" + mModel.getUploadId();
        }
    }

    /**
     * Each header is added only when its value is non-empty, so the map may be empty but is never
     * null.
     */
    private Map<String, String> resolveHeader() {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(mModel.getOsToken())) {
            headers.put("osToken", mModel.getOsToken());
        }
        if (!TextUtils.isEmpty(mModel.getOsFileName())) {
            headers.put("osFileName", mModel.getOsFileName());
        }
        return headers;
    }

    private void postProgress(long progress) {
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    private void postFail(String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }

    private void postSuccess(String msg) {
        if (callback != null) {
            callback.onSuccess(msg);
        }
    }

    private void postStop() {
        if (callback != null) {
            callback.stop();
        }
    }

    /**
     * @description 根据 响应头 里的数据流格式判断
     */
    private InputStream convertInputStream(HttpURLConnection isInput) throws IOException {
        InputStream inputStream = null;
        // A missing or empty header returns the raw stream; gzip is checked before deflate, and
        // any other encoding also falls back to the raw stream.
        String ungzip = isInput.getHeaderField("Content-Encoding");
        if (TextUtils.isEmpty(ungzip)) {
            inputStream = isInput.getInputStream();
        } else if (ungzip.contains("gzip")) {
            inputStream = new GZIPInputStream(isInput.getInputStream());
        } else if (ungzip.contains("deflate")) {
            inputStream = new InflaterInputStream(isInput.getInputStream());
        } else {
            inputStream = isInput.getInputStream();
        }

        return inputStream;
    }

    /**
     * Methods run on the upload thread, not the main thread; onProgress receives per-block byte
     * counts.
     */
    public interface SubUploadTakCallback {
        void stop();

        void onProgress(long progress);

        void onFail(String msg);

        void onSuccess(String msg);
    }

}
