package com.garmevo.imsdk.netty.core.manager.schedule;

import com.garmevo.imsdk.netty.core.client.ImClient;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One timer per outgoing message. It resends every resend interval, then reports a timeout and
 * probes the connection with a ping.
 */
public class MsgTimeoutTimer extends Timer {
    private ImClient mImClient;
    private IMMessage msg;
    private MsgTimeoutTask mTask;
    private int mCurrentResendCount;

    public IMMessage getMsg() {
        return msg;
    }

    public void sendMsg() {
        Logger.d(String.format("正在进行第 『%s』 次重发，发送内容：%s", mCurrentResendCount, msg));
        mImClient.sendMsg(msg, false);
    }
    @Override
    public void cancel() {
        // 首先释放掉TimerTask的资源
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        // 然后去释放掉Timer的资源
        super.cancel();
    }


    public MsgTimeoutTimer(ImClient imClient, IMMessage msg) {
        this.mImClient = imClient;
        this.msg = msg;
        // 新建定时器 执行定时器操作
        // 设置间隔时间为 resendInterval，然后每隔这么时间执行一次TimerTask操作。
        mTask = new MsgTimeoutTask();
        schedule(mTask, mImClient.getResendInterval() , mImClient.getResendInterval());
    }

    public class MsgTimeoutTask extends TimerTask {
        private MsgTimeoutTask() {}

        @Override
        public void run() {
            // A closed client stops tracking the message and returns without reporting a failure.
            if (mImClient.isClosed()) {
                if (mImClient.getMsgTimeoutTimerManager() != null)
                    mImClient.getMsgTimeoutTimerManager().remove(msg.getChatMessage().getMsgId());
                  return;
            }

            // The counter goes up before the check. With a resend count of 3, runs 1 to 3 resend
            // and run 4 gives up.
            mCurrentResendCount++;
            if (mCurrentResendCount > mImClient.getResendCount()) {
                try {
                    mImClient.getMsgDispatcher().sendFailed(msg , true ,new Exception("Failed to send messages because sending times out."));
                    IMPingMessage pingMessage = mImClient.getHeartbeatMessage();
                    IMMessage pingMessageMsg = IMMessage.newBuilder()
                            .setDataType(IMMessage.DataType.IMPingMessage)
                            .setPingMessage(pingMessage)
                            .build();
                    // The ping is registered before it is sent, so it is already tracked when any
                    // reply arrives.
                    mImClient.getMsgTimeoutTimerManager().getMsgSendFailPingManager().add(pingMessage,msg);

                    mImClient.sendMsg(pingMessageMsg);
                    mImClient.getMsgTimeoutTimerManager().remove(msg.getChatMessage().getMsgId());
                } catch (Exception e) {
                    // Any failure while giving up still drops the message and resets the
                    // connection.
                    mImClient.getMsgTimeoutTimerManager().remove(msg.getChatMessage().getMsgId());
                    Logger.d("发送超时管理器中超过发送次数，发送心跳并从消息管理器中移除消息异常,异常原因："+e.toString());
                    Logger.d("发送超时管理器中超过发送次数，发送心跳并从消息管理器中移除消息异常，准备重连。。。。。");
                    mImClient.resetConnect();
                    // The count starts again at zero if this timer runs again.
                    mCurrentResendCount = 0;
                }
            } else {
                sendMsg();
            }
        }
    }
}
