package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs on the uploader's pool: takes the tasks enqueued here, in order, and puts them on the
 * uploader's queue, which its consumer thread works off one upload at a time.
 */
public class UploadDispatcher implements Runnable {

    private final BlockingQueue<UploadTask> incoming = new LinkedBlockingQueue<>();

    private final BlockingQueue<UploadTask> queue;

    public UploadDispatcher(BlockingQueue<UploadTask> queue) {
        this.queue = queue;
    }

    public void enqueue(UploadTask task) {
        incoming.offer(task);
    }

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                queue.put(incoming.take());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
