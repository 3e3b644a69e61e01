/*
 * Uploads the files behind media messages one at a time and rewrites each message with the
 * resulting network paths. submitUpload records the message in pendingMessages under its fp and
 * queues one or two UploadTasks. A consumer thread takes each task, starts it through
 * UploadManager and blocks on uploadLatch until this object's onSuccess, onFail or onStop releases
 * it. Those callbacks find the message by the key text before the first '-'. A thumbnail result
 * keeps the message pending, while the main file's outcome removes it and finishes it through
 * handleUploadResult or handleUploadFailure, which notify every registered UploadResultListener.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.drasano.code.ErrorCodeBuilder;
import com.luck.picture.lib.config.PictureMimeType;
import com.garmevo.base.oss.UploadException;
import com.garmevo.base.oss.UploadListener;
import com.garmevo.base.oss.UploadManager;
import com.garmevo.base.oss.core.UploadResult;
import com.garmevo.imsdk.cache.file.FileUtil;
import com.garmevo.imsdk.db.greendao.MessageTempEntity;
import com.garmevo.imsdk.netty.model.FileMsgContent;
import com.garmevo.imsdk.netty.model.GeoMsgContent;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.VideoMsgContent;
import com.garmevo.imsdk.netty.model.VoiceMsgContent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class MessageUploader implements UploadListener
{
    // 存放注册的监听器
    public final List<UploadResultListener> listeners = new CopyOnWriteArrayList<>();

    // 上传任务队列，由消费者线程逐个取出上传
    public BlockingQueue<UploadTask> taskQueue = new LinkedBlockingQueue<>();
    // 用来执行消息发送队列的任务
    public ExecutorService executor = Executors.newFixedThreadPool(2);
    // 用来管理等待上传的消息
    public Map<String, MsgBean> pendingMessages = new ConcurrentHashMap<>();
    // 定期的每500ms刷新数据
    public long lastProgressTime;
    /**
     * Shared by the consumer thread and the upload callbacks, and replaced for each task, so a
     * callback can only release the upload currently being awaited.
     */
    public CountDownLatch uploadLatch;

    public UploadDispatcher uploadWorker;

    /**
     * onProgress looks callbacks up by the message's target id, so they must be registered under
     * that id rather than the message id.
     */
    public ArrayMap<String, ProgressCallback> progressCallbacks = new ArrayMap<>();

    public MessageUploader()
    {
        startConsumer();
        // The dispatcher is built on the same taskQueue the consumer loop started above drains;
        // enqueueTask hands tasks to the dispatcher, not to the queue directly.
        uploadWorker = new UploadDispatcher(taskQueue);
        executor.execute(uploadWorker);
        // 将当前类注册为UploadManager的上传回调
        UploadManager.getInstance().registerListener(this);
    }

    public void registerProgressCallback(String messageId, ProgressCallback progressCallback)
    {
        progressCallbacks.put(messageId, progressCallback);
    }

    public ProgressCallback getProgressCallback(String messageId)
    {
        return progressCallbacks.get(messageId);
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which is the first
     * getInstance call, so the threads and the UploadManager registration start lazily and only
     * once.
     */
    public static class InstanceHolder
    {
        public static final MessageUploader INSTANCE = new MessageUploader();
    }

    public static MessageUploader getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 后台线程，启动消费者线程
     */
    public final void startConsumer()
    {
        executor.execute(this::consumeTasks);
    }

    // 消费者线程逻辑
    private void consumeTasks()
    {
        // Runs until interrupted. take() blocks while the queue is empty and uploadTask blocks
        // until the upload's callback, so uploads never overlap.
        while (true)
        {
            try
            {
                UploadTask task = taskQueue.take();
                // 需要时转换文件路径
                if (FileUtil.needsPathConversion(task.getFilePath())) {
                    task.setFilePath(FileUtil.convertPath(task.getFilePath()));
                }
                uploadTask(task);
            } catch (InterruptedException e)
            {
                // Restores the interrupt flag and leaves the loop, ending this thread's work.
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    public final void uploadTask(UploadTask task)
    {
        // So the first progress callback of this upload is always pushed.
        lastProgressTime = 0;
        // Example: keys "42-video_thumbnail" and "42" both give "42".
        String msgId = task.getKey().split("-")[0];
        MsgBean msgBean = pendingMessages.get(msgId);
        // The message was already removed by a failure or stop of one of its earlier uploads, such
        // as its video cover, so its remaining tasks are dropped.
        if (msgBean == null) return;
        // Created before upload() so that a callback fired during that call already counts down
        // this task's latch.
        uploadLatch = new CountDownLatch(1);  // 每次新建
        UploadManager.getInstance().upload(task.getFilePath(), task.getUploadType(), task.getKey());
        if (uploadLatch != null)
        {
            try
            {
                // Blocks until onSuccess, onFail or onStop calls releaseLatch; with no callback
                // for this key the consumer keeps waiting.
                uploadLatch.await();
            } catch (InterruptedException e)
            {
                // The method then returns; the next take() throws InterruptedException and the
                // consumer loop ends.
                Thread.currentThread().interrupt();
            }
        }
    }
    /**
     * 提交需要上传文件的消息
     *
     * @param msgBean 要发送的消息
     */
    public void submitUpload(MsgBean msgBean)
    {
        if (msgBean == null) return;
        int msgType = msgBean.getMessageType();
        // Only types 1 to 5 carry a file; any other type returns without being recorded.
        if (msgType != 5 && msgType != 3 &&
                msgType != 1 && msgType != 2 && msgType != 4)
        {
            return;  // 否则不需要走分段上传
        }
        String filePath = msgBean.getLocalFilePath(); // 文件路径
        // A repeated fp replaces the earlier pending entry. Every task key starts with this id so
        // the callbacks can find the message.
        String msgId = "" + msgBean.getFp();  // 用fp作为唯一ID
        pendingMessages.put(msgId, msgBean);
        String fileThumbnail = "";
        // 如果当前发送的是视频需要上传一张视频缩略图
        if (msgType == 2)
        {
            fileThumbnail = msgBean.getLocalFileThumbPath();
            // For fp 42 this queues "42-video_thumbnail" (upload type 4), then "42" (type 5). The
            // cover's success stores its URL as the thumb path that handleUploadResult later pairs
            // with the video URL.
            enqueueTask(new UploadTask(fileThumbnail, 4, msgId + "-video_thumbnail", msgBean));
            enqueueTask(new UploadTask(filePath, 5, msgId, msgBean));
        } else if (msgType == 3 || msgType == 1)
        {
            // Types 3 and 1 share upload type 4 with the video cover; type 4 uses 6 and type 5
            // uses 7.
            enqueueTask(new UploadTask(filePath, 4, msgId, msgBean));
        } else if (msgType == 4)
        {
            enqueueTask(new UploadTask(filePath, 6, msgId, msgBean));
        } else if (msgType == 5)
        {
            enqueueTask(new UploadTask(filePath, 7, msgId, msgBean));
        }
    }

    // 记录临时消息，交给分发器放入队列
    public final void enqueueTask(UploadTask task)
    {
        if (task == null) return;
        MsgBean messageBean = task.getMsgBean();
        if (messageBean == null) return;
        // Stores a temporary record by target id and fp before queuing; handleUploadFailure
        // deletes it.
        DaoManager.getInstance().insertMessageTemp(new MessageTempEntity(messageBean.getTargetId(), messageBean.getFp()));
        uploadWorker.enqueue(task);
    }

    @Override
    public void onProgress(String messageFileName, long bytesTotal, long totalBytesUploaded)
    {
        AppLogger.log("====onProgress=====" + bytesTotal + "+===+" + totalBytesUploaded);
        String msgId = messageFileName.split("-")[0];
        MsgBean msgBean = pendingMessages.get(msgId);
        if (msgBean == null)
        {
            return;
        }
        float percent = totalBytesUploaded;  // 需要实时获取的进度数值
        // Example: 256 of 1024 bytes gives (int)(0.25 * 100) = 25. Float division means a zero
        // bytesTotal throws nothing: 0/0 casts to 0 and a positive count casts to
        // Integer.MAX_VALUE.
        int result = (int) (percent / bytesTotal* 100);
        // Stored on every callback; only the UI push below is throttled.
        msgBean.setProgress(result);
        long currentTime = System.currentTimeMillis();
        // 每500ms最多刷新一次
        if (currentTime - lastProgressTime >= 500)
        {
            lastProgressTime = currentTime;
            // 刷新UI对应的消息
            ProgressCallback callback = getProgressCallback(msgBean.getTargetId());
            if (callback != null)
            {
                callback.onProgressChanged(msgBean);
            }
        }
    }

    @Override
    public void onSuccess(String messageFileName, UploadResult result)
    {
        String msgId = messageFileName.split("-")[0];
        MsgBean msgBean = pendingMessages.get(msgId);
        if (msgBean == null)
        {
            // Released even for an unknown key so the consumer is not left waiting.
            releaseLatch();
            return;
        }
        // 单个任务完成后释放锁，让消费者线程继续下一个任务
        if (messageFileName.endsWith("-thumbnail"))
        {
            releaseLatch();
            new StringBuilder().append("IMAGE 已上传缩略图=======").append(messageFileName);
            msgBean.setFileThumbName(result.getUrl());
            msgBean.setThumbPath(result.getUrl());
            return;
        } else if (messageFileName.endsWith("-video_thumbnail"))
        {
            releaseLatch();
            new StringBuilder().append("VIDEO 已上传缩略图=======").append(messageFileName)
                    .append("  封面地址：").append(result.getUrl());
            msgBean.setFileThumbName(result.getUrl());
            msgBean.setThumbPath(result.getUrl());
            return;
        } else
        {
            // Only the main file's success removes the message. If a fail or stop already removed
            // it, this returns null, and the latch is released either way.
            msgBean = pendingMessages.remove(msgId);
            releaseLatch();
            if (msgBean == null) return;
        }
        handleUploadResult(msgBean, result);
    }

    @Override
    public void onFail(String messageFileName, Exception e)
    {
        AppLogger.log("====onFail=====消息發送失敗，失敗原因：" + e.getMessage());
        String msgId = messageFileName.split("-")[0];
        // Removing here makes uploadTask skip any task of this message still queued.
        MsgBean msgBean = pendingMessages.remove(msgId);
        releaseLatch();
        if (msgBean != null)
        {
            handleUploadFailure(msgBean, e);
        }
    }

    @Override
    public void onStop(String key)
    {
        AppLogger.log("====onStop=====消息发送失败，用户已取消上传任务");
        String msgId = key.split("-")[0];
        MsgBean msgBean = pendingMessages.remove(msgId);
        releaseLatch();
        if (msgBean != null)
        {
            // Cancellation is handled like a failure, with the cancellation text carried in an
            // IllegalStateException.
            handleUploadFailure(msgBean, new IllegalStateException("消息发送失败，用户已取消上传任务"));
        }
    }

    public final void releaseLatch()
    {
        if (uploadLatch != null)
        {
            // Calls after the count reaches zero have no effect, so repeated callbacks are
            // harmless.
            uploadLatch.countDown();
        }
    }

    public final void handleUploadResult(MsgBean msgBean, UploadResult result)
    {
        String resultPath = result.getUrl();
        // 处理上传结果
        msgBean.setUploadFileStatus(1);
        // Status 1 and progress forced to 100, whatever the last progress callback reported.
        msgBean.setProgress(100L);  // 确保传进度为100%
        if (msgBean.getMessageType() == 1)
        {
            // An image whose URL is a GIF, or that has no thumbnail yet, uses the uploaded URL as
            // its thumbnail before the content bytes are rebuilt with both paths.
            if (PictureMimeType.isUrlHasGif(resultPath))
            {
                msgBean.setFileThumbName(result.getUrl());
                msgBean.setThumbPath(result.getUrl());
            }
            if (TextUtils.isEmpty(msgBean.getThumbPath()))
            {
                msgBean.setFileThumbName(result.getUrl());
                msgBean.setThumbPath(result.getUrl());
            }
            msgBean.getImageMsgContent().setNetPath(resultPath, msgBean.getThumbPath());
            msgBean.setContent(msgBean.getImageMsgContent().getImageMessage().toByteArray());
        }
        if (msgBean.getMessageType() == 2)
        {
            // Video, voice, geo and file contents are parsed from the stored bytes if absent,
            // given the network path, and serialized back into the content.
            if (msgBean.getVideoMsgContent() == null)
            {
                msgBean.setVideoMsgContent(VideoMsgContent.from(msgBean.getContentByte()));
            }
            msgBean.getVideoMsgContent().setNetPath(msgBean.getThumbPath(), resultPath);
            msgBean.setContent(msgBean.getVideoMsgContent().getVideoMessage().toByteArray());
        }
        if (msgBean.getMessageType() == 4)
        {
            if (msgBean.getVoiceMsgContent() == null)
            {
                msgBean.setVoiceMsgContent(VoiceMsgContent.from(msgBean.getContentByte()));
            }
            msgBean.getVoiceMsgContent().setNetPath(resultPath);
            msgBean.setContent(msgBean.getVoiceMsgContent().getVoiceMessage().toByteArray());
        }
        if (msgBean.getMessageType() == 3)
        {
            if (msgBean.getGeoMsgContent() == null)
            {
                msgBean.setGeoMsgContent(GeoMsgContent.from(msgBean.getContentByte()));
            }
            msgBean.getGeoMsgContent().setNetPath(resultPath);
            msgBean.setContent(msgBean.getGeoMsgContent().getGEOMessage().toByteArray());
        }
        if (msgBean.getMessageType() == 5)
        {
            if (msgBean.getFileMsgContent() == null)
            {
                msgBean.setFileMsgContent(FileMsgContent.from(msgBean.getContentByte()));
            }
            msgBean.getFileMsgContent().setNetPath(resultPath);
            msgBean.setContent(msgBean.getFileMsgContent().getFileMessage().toByteArray());
        }
        // 更新消息数据
        MessageRepository.getInstance().updateUploadedMessage(msgBean);
        for (UploadResultListener listener : listeners)
        {
            // 2 is the success code given to listeners; handleUploadFailure gives -1.
            listener.onUploadResult(msgBean, 2);
        }
    }

    public final void handleUploadFailure(MsgBean msgBean, Exception e)
    {
        // 处理上传失败
        ErrorCodeBuilder errorCodeBuilder = ErrorCodeBuilder.create();
        // Example: a failed video upload builds module "08" with sub-module "12". Types 1, 5 and 4
        // map to "11", "13" and "14"; any other type, including 3, gets an empty sub-module.
        errorCodeBuilder.withModule("08");
        if (msgBean != null)
        {
            if (msgBean.getMessageType() == 1)
            {
                errorCodeBuilder.withMediaSubModule("11");
            } else if (msgBean.getMessageType() == 2)
            {
                errorCodeBuilder.withMediaSubModule("12");
            } else if (msgBean.getMessageType() == 5)
            {
                errorCodeBuilder.withMediaSubModule("13");
            } else if (msgBean.getMessageType() == 4)
            {
                errorCodeBuilder.withMediaSubModule("14");
            } else
            {
                errorCodeBuilder.withMediaSubModule("");  // 非多媒体消息，不放错误码
            }
        }
        if (e instanceof UploadException)
        {
            errorCodeBuilder.withMediaErrorType(((UploadException) e).getMediaErrorType());
        } else
        {
            errorCodeBuilder.withMediaErrorType("");  // 非上传异常，不放错误类型
        }
        // The report is sent even when msgBean is null; the cleanup and the listener calls below
        // need a message.
        ErrorReporter.getInstance().reportSendError(msgBean == null ? null : msgBean.getTargetId(), msgBean, "消息发送失败, processUploadError " + errorCodeBuilder.build(), e, null);
        if (msgBean != null)
        {
            AppLogger.log(String.format("=====消息发送失败，发送的消息：%s ", msgBean));
            // Removes the temporary record written by enqueueTask, then marks the message failed
            // and notifies listeners with -1.
            DaoManager.getInstance().deleteMessageTemp(new MessageTempEntity(msgBean.getTargetId(), msgBean.getFp()));
            MessageRepository.getInstance().markSendFailed(msgBean);
            for (UploadResultListener listener : listeners)
            {
                listener.onUploadResult(msgBean, -1);
            }
        }
    }
    // 注册监听器
    public void addListener(UploadResultListener listener)
    {
        listeners.add(listener);
    }

    public void removeListener(UploadResultListener listener)
    {
        listeners.remove(listener);
    }
}
