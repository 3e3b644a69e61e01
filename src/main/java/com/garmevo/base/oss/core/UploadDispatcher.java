/*
 * Queues async upload calls and starts them on a thread pool, capping how many run at once.
 * enqueue adds a call to the ready deque, then promoteAndExecute moves calls to the running deque
 * while fewer than maxRequests run and submits them outside the lock. Each call reports back
 * through finished, which removes it, promotes more waiting calls and runs the idle callback once
 * nothing is in flight. Sync uploaders are tracked apart through executed and finished but share
 * the running count.
 */
package com.garmevo.base.oss.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploadDispatcher {
    /**
     * Cap on running async calls checked in promoteAndExecute; with 64 running, the 65th stays in
     * readyAsyncCalls until one finishes.
     */
    private int maxRequests = 64;
    private int maxRequestsPerHost = 5;
    private Runnable idleCallback;
    private final Deque<RealBaseUploader.AsyncCall> readyAsyncCalls = new ArrayDeque<>();
    private final Deque<RealBaseUploader.AsyncCall> runningAsyncCalls = new ArrayDeque<>();
    private final Deque<RealBaseUploader> runningSyncCalls = new ArrayDeque<>();
    private ExecutorService executorService;


    /**
     * Uploaders added here count toward runningCallsCount() until finished(RealBaseUploader).
     */
    public synchronized void executed(RealBaseUploader uploader) {
        runningSyncCalls.add(uploader);
    }

    public synchronized ExecutorService executorService() {
        if (executorService == null) {
            // Zero core threads, no maximum and a SynchronousQueue mean each submission goes
            // straight to an idle or new thread, and idle threads exit after 60 seconds.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), threadFactory("Uploader Dispatcher", false));
        }
        return executorService;
    }


    private ThreadFactory threadFactory(final String name, final boolean daemon) {
        return runnable -> {
            Thread result = new Thread(runnable, name);
            result.setDaemon(daemon);
            return result;
        };
    }

    public UploadDispatcher(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public UploadDispatcher() {
    }

    public void finished(RealBaseUploader.AsyncCall call) {
        finished(runningAsyncCalls, call);
    }

    public void finished(RealBaseUploader uploader) {
        finished(runningSyncCalls, uploader);
    }

    private <T> void finished(Deque<T> calls, T call) {
        Runnable idleCallback;
        synchronized (this) {
            // Removing a call that is not running fails loudly instead of letting the counts
            // drift.
            if (!calls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
            idleCallback = this.idleCallback;
        }

        // Called after the lock is released so the freed slot can be filled from the ready deque.
        boolean isRunning = promoteAndExecute();

        // The idle callback is read under the lock but run outside it, and only when no async or
        // sync call remains running.
        if (!isRunning && idleCallback != null) {
            idleCallback.run();
        }
    }

    public void enqueue(RealBaseUploader.AsyncCall call) {
        synchronized (this) {
            readyAsyncCalls.add(call);

        }
        promoteAndExecute();
    }

    public synchronized void setIdleCallback(Runnable callback) {
        idleCallback = callback;
    }

    public synchronized int runningCallsCount() {
        return runningAsyncCalls.size() + runningSyncCalls.size();
    }


    private boolean promoteAndExecute() {
        List<RealBaseUploader.AsyncCall> executableCalls = new ArrayList<>();
        boolean isRunning;

        synchronized (this) {
            for (Iterator<RealBaseUploader.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
                RealBaseUploader.AsyncCall call = i.next();

                if (runningAsyncCalls.size() >= maxRequests)
                    break; // Max capacity.

                i.remove();
                executableCalls.add(call);
                runningAsyncCalls.add(call);
            }
            isRunning = runningCallsCount() > 0;
        }

        // Submitting after leaving the synchronized block keeps executeOn, which itself calls
        // finished on failure, from running while the lock is held.
        for (int i = 0, size = executableCalls.size(); i < size; i++) {
            RealBaseUploader.AsyncCall asyncCall = executableCalls.get(i);

            asyncCall.executeOn(executorService());
        }

        return isRunning;
    }


    /**
     * Cancels every ready, running and sync uploader but removes none of them from their deques.
     */
    public synchronized void cancelAll() {

        for (RealBaseUploader.AsyncCall call : readyAsyncCalls) {
            call.get().cancel();
        }

        for (RealBaseUploader.AsyncCall call : runningAsyncCalls) {
            call.get().cancel();
        }

        for (RealBaseUploader call : runningSyncCalls) {
            call.cancel();
        }
    }
}
