/*
 * Test screen with three modes chosen by the "type" extra: media pick and upload, bulk text
 * sending, and media copy. In send mode, onSendClick builds the requested number of random text
 * messages into sendMsgBeans and sends the first. It then registers sendMessageCallback for the
 * target. Each success or error reported to that callback updates the counters and sends the next
 * message, so messages go out one at a time until the list is empty. onDestroy unregisters the
 * callback and drops any queued messages.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.oss.UploadManager;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.adapter.TestAdapter;
import com.garmevo.im.mine.databinding.ActivityTestUploadBinding;
import com.garmevo.imsdk.netty.im.callback.SendMessageCallback;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.MediaUtils;
import unnamed.CallbackRegistry;
import unnamed.MessageRepository;

public class TestUpload extends BaseActivity<ActivityTestUploadBinding> {
    /**
     * Word pools for the test sentences; each message takes one random entry from each array.
     */
    public static final String[] SAMPLE_SUBJECTS = {"狗", "猫", "树", "车", "书", "钱", "房子", "人"};
    public static final String[] SAMPLE_VERBS = {"跑", "跳", "走", "看", "吃", "喝", "玩", "写"};
    public static final String[] SAMPLE_FEELINGS = {"开心", "难过", "兴奋", "疲惫", "健康", "生病", "快乐", "悲伤"};

    public TestAdapter itemAdapter;
    public String targetId;
    /**
     * Number of messages requested for the current run; it is reset and parsed again on every send
     * click.
     */
    public int messageCount;
    /**
     * Name for uploaded videos. It is taken from the first copied video file and then reused for
     * every later video upload while this activity lives.
     */
    public String mediaName;
    /**
     * Success and failure counts for the current run; their sum is the number of messages already
     * answered.
     */
    public AtomicInteger successCount = new AtomicInteger(0);
    public AtomicInteger failCount = new AtomicInteger(0);
    /**
     * Messages still waiting in send order; sendNextMessage takes them from the front.
     */
    public List<MsgBean> sendMsgBeans = new ArrayList<>();

    /**
     * Each result counts toward the totals, refreshes the summary and sends the next queued
     * message, which is what moves the queue forward. onAttached only logs.
     */
    public SendMessageCallback sendMessageCallback = new SendMessageCallback() {
        @Override
        public void onSuccess(MsgBean msgBean) {
            LogUtils.dTag("TestUpload", "onSuccess: 发送成功" + msgBean);
            successCount.incrementAndGet();
            updateResultText();
            sendNextMessage();
        }

        @Override
        public void onAttached(MsgBean msgBean) {
            LogUtils.dTag("TestUpload", "onSuccess: 保存成功" + msgBean);
        }

        @Override
        public void onError(MsgBean msgBean, Throwable throwable) {
            LogUtils.dTag("TestUpload", "onError: 发送失败" + msgBean);
            failCount.incrementAndGet();
            updateResultText();
            sendNextMessage();
        }
    };

    public final void updateResultText() {
        // Example: with 10 requested, 3 successes and 1 failure, the text shows 10, 4, 3 and 1.
        mBinding.resultTv.setText(String.format("发送的消息总数：%s；\n已发送的消息数量：%s；\n发送成功消息数量：%s；\n发送失败消息数量：%s", messageCount, successCount.get() + failCount.get(), successCount, failCount));
    }

    @Override
    public void initView() {
        // A missing type defaults to 1, the upload mode; 2 shows the message section, and any
        // other value shows the video section.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mBinding.uploadLayout.setVisibility(View.VISIBLE);
            mBinding.sendMsgLayout.setVisibility(View.GONE);
            mBinding.videoLayout.setVisibility(View.GONE);
            itemAdapter = new TestAdapter(R.layout.item_test_upload);
            LinearLayoutManager im = new LinearLayoutManager(this);
            im.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.uploadRv.setLayoutManager(im);
            mBinding.uploadRv.setAdapter(itemAdapter);
        } else if (type == 2) {
            // 发送消息
            mBinding.uploadLayout.setVisibility(View.GONE);
            mBinding.sendMsgLayout.setVisibility(View.VISIBLE);
            mBinding.videoLayout.setVisibility(View.GONE);
        } else {
            mBinding.uploadLayout.setVisibility(View.GONE);
            mBinding.sendMsgLayout.setVisibility(View.GONE);
            mBinding.videoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEvent() {
        click(mBinding.selectBtn, this::onSelectClick);
        click(mBinding.stopBtn, TestUpload::onStopClick);
        click(mBinding.sendBtn, this::onSendClick);
        click(mBinding.videoBtn, this::onVideoClick);
    }

    private void onVideoClick(View view) {
        // The video button copies each picked item and refreshes the message client without
        // uploading anything.
        MediaUtils.selectMedia(this, 200L, new MediaCopyCallback(this));
    }

    /** 选择媒体文件 **/
    private void onSelectClick(View view) {
        MediaUtils.selectMedia(this, 200L, new MediaSelectCallback(this));
    }

    public static class MediaSelectCallback implements OnResultCallbackListener<LocalMedia> {

        private final TestUpload upload;

        public MediaSelectCallback(TestUpload upload) {
            this.upload = upload;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // A null result is ignored, and cancelling does nothing.
            if (result != null) {
                upload.handleMedia(result);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    public static class MediaCopyCallback implements OnResultCallbackListener<LocalMedia> {

        private final TestUpload upload;

        public MediaCopyCallback(TestUpload upload) {
            this.upload = upload;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result != null) {
                for(LocalMedia localMedia : result) {
                    MediaUtils.getMediaFile(upload.getApplicationContext(), localMedia);
                    MessageRepository.getInstance().getClient().refresh();
                }
            }
        }

        @Override
        public void onCancel() {
        }
    }

    public static void onStopClick(View view) {

    }


    private void onSendClick(View view) {
        // Clearing the previous target's callback first keeps results from an earlier run from
        // changing these counters after they are reset.
        if (!TextUtils.isEmpty(targetId)) {
            // 删除原来的回调
            CallbackRegistry.getInstance().setChatCallback(targetId, null);
        }

        messageCount = 0;
        successCount.set(0);
        failCount.set(0);

        // 发送信息
        targetId = mBinding.idEdt.getText().toString();
        try {
            // Non-numeric input becomes 0, which makes the check below return before anything is
            // queued, after the counters have already been reset.
            messageCount = Integer.valueOf(mBinding.numEdt.getText().toString());
        } catch (NumberFormatException e) {
            messageCount = 0;
        }

        // 1 marks a group chat when the group radio button is checked, otherwise 0.
        int isGroup = (mBinding.rg.getCheckedRadioButtonId() == R.id.group_rb ? 1 : 0);
        if (TextUtils.isEmpty(targetId) || messageCount <= 0) {
            return;
        }
        sendMsgBeans.clear();
        for (int i = 0; i < messageCount; i++) {
            // 生成随机句子
            Random random = new Random();
            // For i = 0 the content could be "1. 狗 跑 开心。"; the leading number gives each message's
            // position in the run.
            String content = String.format("%s. %s %s %s。",
                    (i + 1),
                    SAMPLE_SUBJECTS[random.nextInt(SAMPLE_SUBJECTS.length)],
                    SAMPLE_VERBS[random.nextInt(SAMPLE_VERBS.length)],
                    SAMPLE_FEELINGS[random.nextInt(SAMPLE_FEELINGS.length)]);
            TextMsgContent textMsgContent = TextMsgContent.obtain(content, null);
            // 构建文本消息
            MsgBean msgBean = MsgBean.obtainTextMsg(targetId, isGroup, textMsgContent);
            sendMsgBeans.add(msgBean);
        }
        // Only the first message is sent here; the rest follow one at a time from
        // sendMessageCallback.
        sendNextMessage();
        CallbackRegistry.getInstance().setChatCallback(targetId, sendMessageCallback);
    }

    public final void sendNextMessage() {
        if (sendMsgBeans.size() == 0) {
            // 发送完成
            return;
        }
        // Removing index 0 sends messages in the order they were built, and an empty list ends the
        // run.
        MsgBean msgBean = sendMsgBeans.remove(0);
        if (msgBean != null) {
            MessageRepository.getInstance().sendMessage(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the chat callback and drops queued messages so no further sends start after
        // the activity is gone.
        if (!TextUtils.isEmpty(targetId)) {
            CallbackRegistry.getInstance().setChatCallback(targetId, null);
        }
        sendMsgBeans.clear();
        super.onDestroy();
    }

    public final void handleMedia(ArrayList<LocalMedia> result) {
        for (LocalMedia localMedia : result) {
            String fileType = localMedia.getMimeType();
            // Images are only copied to a local file; videos are copied and then uploaded through
            // UploadManager under mediaName.
            if (fileType.contains("image")) {
                MediaUtils.getMediaFile(getApplicationContext(), localMedia);
            } else if (fileType.contains("video")) {
                File destinationFile = MediaUtils.getMediaFile(getApplicationContext(), localMedia);
                if (TextUtils.isEmpty(mediaName)) {
                    mediaName = destinationFile.getName();
                }
                UploadManager.getInstance().upload(destinationFile.getPath(), 5, mediaName);
            }
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TestUpload.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
