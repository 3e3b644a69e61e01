/*
 * Wraps a task so that the thread running it first drops its own priority to Android's background
 * level, then runs it.
 */
package unnamed;

/**
 * 以后台线程优先级执行任务
 */
public class PriorityRunnable implements Runnable {
    public final java.util.concurrent.ThreadFactory factory;
    public final Runnable runnable;

    public PriorityRunnable(java.util.concurrent.ThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Applies to the calling thread and stays after the task returns.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        this.runnable.run();
    }
}
