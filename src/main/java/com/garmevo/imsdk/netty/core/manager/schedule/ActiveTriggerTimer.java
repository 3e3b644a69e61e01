package com.garmevo.imsdk.netty.core.manager.schedule;

import com.garmevo.imsdk.netty.core.client.ImClient;
import com.garmevo.imsdk.netty.core.manager.ActiveTriggerPingManager;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.proto.message.IMPingMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One timer per tracked ping. It fires every resend interval until cancelled.
 */
public class ActiveTriggerTimer extends Timer {
    private ImClient mClient;
    private ActiveTriggerPingManager mManager;
    private ActiveTriggerTask mTask;
    private IMPingMessage mPingMessage;

    /**
     * 定时器停止，可以调用此方法。
     * 此方法用来释放掉TimerTask的资源，然后调用Timer的cancel方法。
     */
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
    public IMPingMessage getPingMessage() {
        return mPingMessage;
    }
    public ActiveTriggerTimer(ImClient client, ActiveTriggerPingManager manager , IMPingMessage pingMessage ) {
        this.mClient = client;
        this.mManager = manager;
        this.mPingMessage = pingMessage;
        // 新建定时器 执行定时器操作
        // 设置间隔时间为 resendInterval，然后每隔这么时间执行一次TimerTask操作。
        mTask = new ActiveTriggerTask();
        // The first run comes after one interval and repeats at the same interval, in milliseconds
        // as java.util.Timer expects.
        schedule(mTask, mClient.getResendInterval() , mClient.getResendInterval());
    }


    public class ActiveTriggerTask extends TimerTask {
        private ActiveTriggerTask() {}

        @Override
        public void run() {
            Logger.d("主动发送的ping消息超时管理器,开始检测");
            String msgId = mPingMessage.getMsgId();
            // The ping is still in the manager only while no reply has removed it.
            boolean hasMessage = mManager.hasPingMessage(msgId);
            if (hasMessage) {
                Logger.i("主动发送的ping消息超时管理器,检测结束，未收到ping消息回应，开始重连。。。pingId::::"+msgId);
                mClient.resetConnect();
                Logger.i("主动发送的ping消息超时管理器,检测结束，未收到ping消息回应，开始重连，从主动检测ping消息管理器中移除消息");
                // remove cancels this timer, so a ping triggers at most one reset. java.util.Timer
                // allows cancelling from inside run: this run finishes and no later one starts.
                mManager.remove(msgId);
            }else {
                Logger.d("主动发送的ping消息超时管理器,检测结束，收到ping消息回应，无需重连。。。"+msgId);
            }
        }
    }


}
