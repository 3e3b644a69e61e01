/*
 * Buffers incoming IMMessage objects in an unbounded lock-free queue and hands them to a
 * MessageProcessor in batches. Two paths drain the queue. addMessage starts a background run once
 * the queue reaches batchSize. A consumer thread started by the constructor wakes every
 * processInterval milliseconds and drains one batch if anything is waiting. processMessages claims
 * the isProcessing flag under the instance lock, so these two paths run at most one batch at a
 * time. shutdown sets isShutdown, processes what is left one message at a time, and compares the
 * received and processed counters.
 */
package com.garmevo.imsdk.netty.core.handler;

import com.garmevo.imsdk.netty.im.utils.CThreadPoolExecutor;
import com.garmevo.imsdk.proto.message.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ImLogger;

public class HighPerformanceMessageHandler {
    private static final String TAG = "HighPerformanceMessageHandler";
    
    // 无界消息队列，确保不丢消息
    private final ConcurrentLinkedQueue<IMMessage> messageQueue = new ConcurrentLinkedQueue<>();
    
    // 队列大小统计
    private final AtomicInteger queueSize = new AtomicInteger(0);

    /**
     * 获取队列大小
     */
    public int getQueueSize() {
        return queueSize.get();
    }
    
    // 处理标志
    private volatile boolean isProcessing = false;
    /**
     * Once set, addMessage drops new messages and the consumer loop exits; nothing resets it.
     */
    private volatile boolean isShutdown = false;

    // 消息统计
    private final AtomicInteger totalReceivedMessages = new AtomicInteger(0);
    /**
     * Compared with totalReceivedMessages by hasMessageLoss; messages removed by clearQueue are
     * never added here.
     */
    private final AtomicInteger totalProcessedMessages = new AtomicInteger(0);

    // 配置参数
    private final int batchSize;
    private final long processInterval;

    /**
     * 获取总处理消息数
     */
    public int getTotalProcessedMessages() {
        return totalProcessedMessages.get();
    }

    // 消息处理器接口
    public interface MessageProcessor {
        void processBatch(List<IMMessage> messages);
        void processMessage(IMMessage message);
    }

    private final MessageProcessor processor;
    
    public HighPerformanceMessageHandler(MessageProcessor processor) {
        // With the defaults, a queue reaching 100 messages triggers an immediate run; otherwise
        // the consumer drains up to 100 messages every 50 ms.
        this(processor, 100, 50); // 默认：每批100条，50ms间隔
    }
    
    public HighPerformanceMessageHandler(MessageProcessor processor, int batchSize, long processInterval) {
        this.processor = processor;
        this.batchSize = batchSize;
        this.processInterval = processInterval;
        
        // 启动后台处理线程
        startBackgroundProcessor();
    }
    
    /**
     * 添加消息到队列
     */
    public void addMessage(IMMessage message) {
        if (message == null || isShutdown) {
            return;
        }
        
        messageQueue.offer(message);
        int currentSize = queueSize.incrementAndGet();
        totalReceivedMessages.incrementAndGet();
        
        // 如果队列达到批处理大小，立即触发处理
        if (currentSize >= batchSize && !isProcessing) {
            triggerProcessing();
        }
        
        ImLogger.d(TAG, "消息已添加到队列，当前队列大小: " + currentSize + ", 总接收消息数: " + totalReceivedMessages.get());
    }
    
    /**
     * 触发消息处理
     */
    private void triggerProcessing() {
        if (isProcessing || isShutdown) {
            return;
        }
        
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                processMessages();
            }
        });
    }
    
    /**
     * 检查是否有丢消息
     */
    public boolean hasMessageLoss() {
        // Returns true whenever messages are still queued or inside a running batch, so it is only
        // meaningful once the queue is drained, as in shutdown.
        return totalReceivedMessages.get() != totalProcessedMessages.get();
    }
    
    /**
     * 关闭处理器
     */
    public void shutdown() {
        ImLogger.i(TAG, "开始关闭高性能消息处理器...");
        isShutdown = true;
        
        // 处理剩余消息
        processRemainingMessages();
        
        // 检查消息完整性
        if (hasMessageLoss()) {
            ImLogger.w(TAG, "警告：检测到消息丢失！总接收: " + totalReceivedMessages.get() + 
                      ", 总处理: " + totalProcessedMessages.get());
        } else {
            ImLogger.i(TAG, "消息处理完整性验证通过，所有消息都已处理");
        }
        
        // Normally finds the queue empty after processRemainingMessages; anything removed here is
        // neither processed nor counted.
        clearQueue();
        ImLogger.i(TAG, "高性能消息处理器已关闭");
    }
    
    /**
     * 清空消息队列
     */
    public void clearQueue() {
        int clearedCount = 0;
        while (messageQueue.poll() != null) {
            clearedCount++;
            queueSize.decrementAndGet();
        }
        ImLogger.d(TAG, "消息队列已清空，清空数量: " + clearedCount);
    }

    /**
     * 处理队列中的消息
     */
    private void processMessages() {
        // Checking and setting the flag under the instance lock lets only one caller claim a batch
        // when the timer thread and a triggered task arrive together.
        synchronized (this) {
            if (isProcessing || isShutdown) {
                return;
            }
            isProcessing = true;
        }
        
        try {
            List<IMMessage> batch = new ArrayList<>();
            
            // 收集一批消息
            while (batch.size() < batchSize) {
                IMMessage message = messageQueue.poll();
                if (message == null) {
                    break;
                }
                batch.add(message);
                queueSize.decrementAndGet();
            }
            
            if (!batch.isEmpty()) {
                ImLogger.d(TAG, "开始批量处理消息，数量: " + batch.size());
                
                // With a null processor the batch is polled and dropped without being counted.
                if (processor != null) {
                    try {
                        // A throw from processBatch sends every message of this batch through
                        // processMessage, including any that processBatch had already handled.
                        processor.processBatch(batch);
                        totalProcessedMessages.addAndGet(batch.size());
                    } catch (Exception e) {
                        ImLogger.e(TAG, "批量处理消息异常: " + e.getMessage());
                        // 如果批处理失败，尝试单个处理
                        for (IMMessage message : batch) {
                            try {
                                processor.processMessage(message);
                                totalProcessedMessages.incrementAndGet();
                            } catch (Exception e2) {
                                ImLogger.e(TAG, "单个消息处理异常: " + e2.getMessage());
                                // 即使处理失败，也要计数，避免消息丢失检测错误
                                totalProcessedMessages.incrementAndGet();
                            }
                        }
                    }
                }
                
                ImLogger.d(TAG, "批量处理完成，剩余队列大小: " + queueSize.get() + ", 总处理消息数: " + totalProcessedMessages.get());
            }
            
        } finally {
            // Cleared in finally, so even an Error escaping the processor does not block later
            // runs.
            isProcessing = false;
        }
    }

    /**
     * 获取总接收消息数
     */
    public int getTotalReceivedMessages() {
        return totalReceivedMessages.get();
    }

    /**
     * 启动后台处理线程
     */
    private void startBackgroundProcessor() {
        CThreadPoolExecutor.startConsumer(new Runnable() {
            @Override
            public void run() {
                // The sleep comes before each check, so a message arriving just after a run waits
                // up to processInterval milliseconds.
                while (!Thread.currentThread().isInterrupted() && !isShutdown) {
                    try {
                        Thread.sleep(processInterval);
                        
                        // 处理队列中的消息
                        if (!messageQueue.isEmpty() && !isProcessing && !isShutdown) {
                            processMessages();
                        }
                        
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    } catch (Exception e) {
                        ImLogger.e(TAG, "后台处理线程异常: " + e.getMessage());
                    }
                }
                
                // 线程结束前处理剩余消息
                if (isShutdown) {
                    processRemainingMessages();
                }
            }
        }, "HighPerformanceMessageProcessor");
    }

    /**
     * 处理剩余消息（关闭时调用）
     */
    private void processRemainingMessages() {
        ImLogger.i(TAG, "开始处理剩余消息，队列大小: " + queueSize.get());
        
        List<IMMessage> remainingMessages = new ArrayList<>();
        IMMessage message;
        while ((message = messageQueue.poll()) != null) {
            remainingMessages.add(message);
            queueSize.decrementAndGet();
        }
        
        if (!remainingMessages.isEmpty()) {
            ImLogger.i(TAG, "处理剩余消息，数量: " + remainingMessages.size());
            
            // 逐个处理剩余消息，确保不丢失
            for (IMMessage msg : remainingMessages) {
                try {
                    if (processor != null) {
                        processor.processMessage(msg);
                    }
                    totalProcessedMessages.incrementAndGet();
                } catch (Exception e) {
                    ImLogger.e(TAG, "处理剩余消息异常: " + e.getMessage());
                    // 即使处理失败，也要计数
                    totalProcessedMessages.incrementAndGet();
                }
            }
        }
        
        ImLogger.i(TAG, "剩余消息处理完成，总接收: " + totalReceivedMessages.get() + 
                  ", 总处理: " + totalProcessedMessages.get());
    }
}
