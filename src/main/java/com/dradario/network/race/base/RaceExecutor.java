/*
 * Runs a list of RaceTask objects in parallel on a fixed-size pool that dequeues higher-priority
 * tasks first, and waits up to one global timeout. executeRace returns once one task succeeds and
 * asks the others to cancel. executeAll waits for every task, and executeAllWithCallback does the
 * same while reporting each outcome through TaskCallback and exposing a Cancellable. Each mode
 * gathers this run's failures and per-tag TaskMetrics into an EnhancedRaceResult, copies
 * non-RaceException failures into the constructor-supplied list, and shuts the pool down at the
 * end, so an instance serves a single run.
 */
package com.dradario.network.race.base;

import com.dradario.network.exception.RaceException;
import com.dradario.network.proxy.ThreadLocalAuthenticator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import unnamed.AppLogger;

/**
 * 任务竞速执行器
 * 提供并行执行多个任务的能力，支持优先级排序和超时控制
 * 实现了竞速模式、全执行模式、异步回调模式、任务取消机制和错误处理增强
 *
 * @param <T> 任务结果类型
 */
public class RaceExecutor<T> {
    /**
     * 日志标签
     */
    private final String tag;

    /**
     * 执行任务列表
     */
    private final List<RaceTask<T>> tasks;

    /**
     * 超时时间
     */
    private final long timeout;

    /**
     * 超时时间单位
     */
    private final TimeUnit timeUnit;

    /**
     * 优先级线程池
     */
    private final ExecutorService priorityThreadPool;

    /**
     * 任务失败信息列表
     */
    private final List<RaceFailure> raceFailures;

    /**
     * 记录每个任务的开始时间
     */
    private final Map<String, Long> taskStartTimes = new ConcurrentHashMap<>();

    /**
     * 任务完成回调接口
     *
     * @param <T> 任务结果类型
     */
    public interface TaskCallback<T> {
        /**
         * 任务完成回调
         *
         * @param task   完成的任务
         * @param result 任务执行结果
         * @param costMs 任务耗时（毫秒）
         */
        void onTaskComplete(RaceTask<T> task, T result, long costMs);

        /**
         * 任务失败回调
         *
         * @param task  失败的任务
         * @param e     任务执行异常
         * @param costMs 任务耗时（毫秒）
         */
        void onTaskFailed(RaceTask<T> task, Exception e, long costMs);

        /**
         * 所有任务完成回调
         *
         * @param raceResult 竞速执行结果
         */
        void onAllComplete(EnhancedRaceResult<T> raceResult);
    }

    /**
     * Classifies a failure by exception kind and elapsed time. An interrupt counts as
     * TIMEOUT_INTERRUPT once elapsed time reaches 95% of the timeout. With a 5 s timeout the
     * threshold is 4750 ms, so an interrupt at 4800 ms is TIMEOUT_INTERRUPT and one at 1000 ms is
     * INTERRUPT. A plain TimeoutException is TIMEOUT at any elapsed time, and anything else,
     * including null, is OTHER.
     */
    public static int getFailureType(Exception e, long actualElapsedMs, long timeoutVal, TimeUnit unit) {
        if (e == null) {
            // 未抛出异常但任务未体现为成功的未知情况
            return FailureType.OTHER;
        }

        // 特殊处理中断异常
        boolean isInterrupt = isInterruptException(e);
        
        // 特殊处理超时异常
        boolean isTimeoutEx = e instanceof TimeoutException;

        // 检查是否接近超时（达到超时时间的95%）
        boolean nearOrAfterTimeout = actualElapsedMs >= unit.toMillis(timeoutVal) * 0.95;
        
        // 判断取消异常
        if (e.getClass().getSimpleName().contains("Cancellation")) {
            // This check comes before the interrupt tests, and it matches on the simple class
            // name. Any type whose name contains "Cancellation" is CANCELLED, even when its
            // message mentions an interrupt.
            return FailureType.CANCELLED;
        }

        // 分类处理不同类型的异常
        if (isInterrupt && nearOrAfterTimeout) {
            return FailureType.TIMEOUT_INTERRUPT;  // 超时后的中断
        } else if (isInterrupt) {
            return FailureType.INTERRUPT;        // 普通中断
        } else if (isTimeoutEx) {
            return FailureType.TIMEOUT;           // 超时异常
        } else {
            return FailureType.OTHER;
        }
    }

    /**
     * 实例方法版本，封装了静态版本
     */
    public int getFailureType(Exception e, long actualElapsedMs) {
        // Uses this executor's own timeout, so the 95% threshold matches the wait applied by the
        // run methods.
        return getFailureType(e, actualElapsedMs, timeout, timeUnit);
    }

    // 任务失败类型
    public static class FailureType {
        /**
         * 任务中断且接近或超过超时时间，表现为'中断'
         */
        public static final int TIMEOUT_INTERRUPT = 1;




        /**
         * 任务中断，表现为'中断'
         */
        public static final int INTERRUPT = 2;

        /**
         * 超时异常（TimeoutException）
         */
        public static final int TIMEOUT = 3;

        /**
         * 任务被取消
         */
        public static final int CANCELLED = 4;

        /**
         * 其他未知错误
         */
        public static final int OTHER = 5;
    }


    /**
     * 构造函数
     *
     * @param tag       日志标签
     * @param tasks     任务列表
     * @param timeout   超时时间
     * @param timeUnit  超时时间单位
     * @param raceFailures 失败信息列表
     */
    public RaceExecutor(String tag, List<RaceTask<T>> tasks,
                        long timeout, TimeUnit timeUnit,
                        List<RaceFailure> raceFailures) {
        this.tag = "NetWork->"+tag;
        // Sorted into a new list by descending priority, so priorities 1, 5, 3 become 5, 3, 1. The
        // sort is stable, so equal priorities keep their input order, and submission later follows
        // this order.
        this.tasks = tasks.stream()
                .sorted((t1, t2) -> Integer.compare(t2.getPriority(), t1.getPriority()))
                .collect(Collectors.toList());

        int cpuCount = Runtime.getRuntime().availableProcessors();
        // Core and maximum size are both the CPU count. With 4 CPUs and 6 tasks, the first 4 get
        // threads at once and the other 2 wait in the queue, which hands out the higher priority
        // first. The comparator casts every queued Runnable to PriorityFuture, so nothing else may
        // be queued. PriorityBlockingQueue rejects an initial capacity below 1, so an empty task
        // list makes this constructor throw IllegalArgumentException.
        this.priorityThreadPool = new ThreadPoolExecutor(
                cpuCount,
                cpuCount,
                0L,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<>(tasks.size(),
                        (r1, r2) -> Integer.compare(
                                ((PriorityFuture<?>) r2).task.getPriority(),
                                ((PriorityFuture<?>) r1).task.getPriority()
                        ))
        );



        this.timeout = timeout;
        this.timeUnit = timeUnit;

        // Held by reference and shared with the caller; this class appends to it only under the
        // list's own monitor.
        this.raceFailures = raceFailures;
    }

    /**
     * 更新失败信息
     *
     * @param taskTag   任务标签
     * @param exception 异常信息
     */
    private void updateConnectError(String taskTag, Exception exception) {
        // 对于已经是竞速异常的实例，避免重复记录
        if (exception instanceof RaceException) {
            // RaceException instances come from BaseRaceTask.updateConnectError, which has already
            // logged them and may have recorded them.
            return;
        }
        
        AppLogger.i(tag, exception.getMessage());
        RaceFailure failure = new RaceFailure(taskTag, exception);
        synchronized (raceFailures) {
            raceFailures.add(failure);
        }
    }

    /**
     * 判断是否超时
     *
     * @param actualElapsedMs 实际执行时间
     * @param timeoutVal      超时值
     * @param unit            时间单位
     * @return 是否超时
     */
    public static boolean isTimeout(Exception exception, long actualElapsedMs, long timeoutVal, TimeUnit unit) {
        int failureType = getFailureType(exception, actualElapsedMs, timeoutVal, unit);
        // True only for TIMEOUT_INTERRUPT and TIMEOUT. A CancellationException gives false however
        // long the task ran.
        return failureType == FailureType.TIMEOUT_INTERRUPT ||
                failureType == FailureType.TIMEOUT;
    }

    public boolean isTimeout(Exception exception, long actualElapsedMs) {
        int failureType = getFailureType(exception, actualElapsedMs);
        return failureType == FailureType.TIMEOUT_INTERRUPT ||
                failureType == FailureType.TIMEOUT;
    }

    /**
     * 竞速执行：返回最快完成的任务
     * 一旦有任务完成，立即取消其他未完成任务，快速返回结果
     * 
     * @return 最快完成任务的结果
     */
    public EnhancedRaceResult<T> executeRace() {
        // Every task's Runnable shares the result, the winner flag and the latch. The latch of 1
        // is released by the first success or by the last failure.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicBoolean taskCompleted = new AtomicBoolean(false);
        // These failures and metrics belong to this run and go into the returned result, apart
        // from the constructor's raceFailures list.
        List<RaceFailure> failures = Collections.synchronizedList(new ArrayList<>());
        Map<String, TaskMetrics> metricsMap = new ConcurrentHashMap<>();
        CountDownLatch latch = new CountDownLatch(1);

        // 创建任务
        List<PriorityFuture<T>> futures = tasks.stream()
                .map(task -> {
                    Runnable r = () -> {
                        long startTime = System.currentTimeMillis();
                        // Keyed by tag, so two tasks with the same tag overwrite each other here.
                        // metricsMap follows the same rule, so duplicate tags yield a single
                        // TaskMetrics.
                        taskStartTimes.put(task.getTag(), startTime);

                        try {
                            T taskResult = task.execute();
                            long costMs = System.currentTimeMillis() - startTime;
                            metricsMap.put(task.getTag(), new TaskMetrics(task.getTag(), costMs, true));

                            // compareAndSet lets exactly one success win. A later success still
                            // records its metrics, but its result is dropped.
                            if (taskCompleted.compareAndSet(false, true)) {
                                result.set(taskResult);
                                // The losers are asked to cancel before the latch opens, so the
                                // caller wakes only after that request has been made.
                                cancelOtherTasks(task);
                                latch.countDown();
                            }
                        } catch (Exception e) {
                            // 无论如何都要清除线程状态，避免状态泄漏到其他任务
                            ThreadLocalAuthenticator.clearThreadProxyConfig();
                            
                            long costMs = System.currentTimeMillis() - startTime;
                            metricsMap.put(task.getTag(), new TaskMetrics(task.getTag(), costMs, false));
                            failures.add(new RaceFailure(task.getTag(), e));
                            updateConnectError(task.getTag(), e);

                            // Releases the caller when every task has failed, such as the third
                            // failure out of three, instead of waiting out the full timeout.
                            if (failures.size() == tasks.size()) {
                                latch.countDown();
                            }
                        }
                    };
                    return new PriorityFuture<>(r, null, task);
                })
                .collect(Collectors.toList());


        // 执行任务
        futures.forEach(priorityThreadPool::execute);

        // 等待结果
        try {
            // On expiry a GlobalTimeout failure is appended while tasks may still be running.
            boolean completed = latch.await(timeout, timeUnit);
            if (!completed) {
                failures.add(new RaceFailure("GlobalTimeout", new TimeoutException()));
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the result is still built from whatever
            // finished. It is null when no task succeeded.
            Thread.currentThread().interrupt();
        } finally {
            // cancel(true) interrupts running tasks and keeps unstarted ones from ever running.
            // shutdownNow then stops the pool for good.
            futures.forEach(future -> future.cancel(true));
            priorityThreadPool.shutdownNow();
        }
        return new EnhancedRaceResult<>(result.get(), failures,
                new ArrayList<>(metricsMap.values()));
    }

    /**
     * 执行所有任务，返回最快的成功结果
     * 提交所有任务到线程池并等待任务完成或全局超时
     * 无论哪个任务完成，都不会中断其他正在执行的任务
     *
     * @return 竞速执行结果，包含最快完成的任务结果、失败信息和性能数据
     */
    public EnhancedRaceResult<T> executeAll() {
        List<T> completedResults = Collections.synchronizedList(new ArrayList<>());
        List<RaceFailure> failures = Collections.synchronizedList(new ArrayList<>());
        Map<String, TaskMetrics> metricsMap = new ConcurrentHashMap<>();
        CountDownLatch latch = new CountDownLatch(tasks.size());

        List<PriorityFuture<T>> futures = tasks.stream()
                .map(task -> {
                    Runnable r = () -> {
                        long startTime = System.currentTimeMillis();
                        taskStartTimes.put(task.getTag(), startTime);

                        try {
                            T taskResult = task.execute();
                            long costMs = System.currentTimeMillis() - startTime;
                            metricsMap.put(task.getTag(), new TaskMetrics(task.getTag(), costMs, true));
                            // Results are appended in completion order, so index 0 is the first to
                            // finish, not the highest priority.
                            completedResults.add(taskResult);
                        } catch (Exception e) {
                            // 无论如何都要清除线程状态，避免状态泄漏到其他任务
                            ThreadLocalAuthenticator.clearThreadProxyConfig();
                            
                            long costMs = System.currentTimeMillis() - startTime;
                            metricsMap.put(task.getTag(), new TaskMetrics(task.getTag(), costMs, false));
                            failures.add(new RaceFailure(task.getTag(), e));
                            updateConnectError(task.getTag(), e);
                        } finally {
                            // Counting down in finally means success and failure both release one
                            // count. Three tasks need three outcomes before await returns early.
                            latch.countDown();
                        }
                    };
                    return new PriorityFuture<>(r, null, task);
                })
                .collect(Collectors.toList());


        // 提交所有任务
        futures.forEach(priorityThreadPool::execute);

        // 等待所有任务完成或全局超时
        try {
            boolean completed = latch.await(timeout, timeUnit);
            if (!completed) {
                failures.add(new RaceFailure("GlobalTimeout", new TimeoutException()));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            futures.forEach(future -> future.cancel(true));
            priorityThreadPool.shutdownNow();
        }

        // 返回结果，包含失败信息
        return new EnhancedRaceResult<>(
                completedResults.isEmpty() ? null : completedResults.get(0),
                failures,
                new ArrayList<>(metricsMap.values())
        );
    }

    /**
     * 可取消的任务接口
     * 
     * 用于管理RaceExecutor执行的任务，提供取消功能
     */
    public interface Cancellable {
        /**
         * 取消任务
         * 
         * 调用此方法将会取消所有正在执行的任务，并中断执行线程池
         */
        void cancel();
        
        /**
         * 检查任务是否已取消
         * 
         * @return 如果任务已取消则返回true，否则返回false
         */
        boolean isCancelled();
    }
    
    /**
     * 异步执行所有任务，每个任务完成时回调
     * 提供任务完成、失败和全部完成的回调机制
     * 
     * @param callback 任务回调接口，不可为null
     */
    public void executeAllWithCallback(TaskCallback<T> callback) {
        executeAllWithCallback(callback, null);
    }


    
    /**
     * 异步执行所有任务，每个任务完成时回调
     * 提供任务完成、失败和全部完成的回调机制
     * 
     * @param callback 任务回调接口，不可为null
     * @param cancellableHolder 可选的取消标志持有者，用于接收可取消的任务
     */
    public void executeAllWithCallback(TaskCallback<T> callback, Cancellable[] cancellableHolder) {
        // Blocks the calling thread until every task reports, the timeout expires, or cancel runs.
        // onTaskComplete and onTaskFailed run on pool threads, possibly at the same time, while
        // onAllComplete runs on the calling thread.
        if (callback == null) {
            throw new IllegalArgumentException("TaskCallback cannot be null");
        }
        
        List<T> completedResults = Collections.synchronizedList(new ArrayList<>());
        List<RaceFailure> failures = Collections.synchronizedList(new ArrayList<>());
        Map<String, TaskMetrics> metricsMap = new ConcurrentHashMap<>();
        CountDownLatch latch = new CountDownLatch(tasks.size());
        
        // 创建一个标志来控制任务取消
        AtomicBoolean cancelled = new AtomicBoolean(false);

        // 创建任务
        List<PriorityFuture> futures = tasks.stream()
                .map(task -> createPriorityFuture(this, cancelled, latch, metricsMap, completedResults, callback, failures, task))
                .collect(Collectors.toList());
                
        // 创建可取消的任务管理器
        Cancellable cancellable = new Cancellable() {
            @Override
            public void cancel() {
                // compareAndSet makes cancel run once, so a second call does nothing. It calls
                // cancel on every RaceTask, interrupts the futures, stops the pool, and then
                // drains the latch.
                if (cancelled.compareAndSet(false, true)) {
                    // 只执行一次取消操作
                    AppLogger.i(tag, "RaceExecutor manually cancelled");
                    // 取消所有任务
                    tasks.forEach(RaceTask::cancel);
                    futures.forEach(future -> future.cancel(true));
                    priorityThreadPool.shutdownNow();
                    // 释放所有等待的线程
                    while (latch.getCount() > 0) {
                        // Driving the count to zero wakes the caller's await. Later countDown
                        // calls from tasks leave it at zero.
                        latch.countDown();
                    }
                }
            }
            
            @Override
            public boolean isCancelled() {
                return cancelled.get();
            }
        };
        
        // 填充取消标志持有者数组
        if (cancellableHolder != null && cancellableHolder.length > 0) {
            // Published before any task is submitted, so the holder's owner can cancel even the
            // earliest tasks. Only index 0 is filled, and a null or empty array is ignored.
            cancellableHolder[0] = cancellable;
        }


        // 执行任务
        futures.forEach(priorityThreadPool::execute);

        // 等待所有任务完成或全局超时
        boolean completed = false;
        try {
            // A cancel drains the latch so this returns promptly, and the cancelled check keeps a
            // GlobalTimeout entry out of a cancelled run.
            completed = latch.await(timeout, timeUnit);
            if (!completed && !cancelled.get()) {
                failures.add(new RaceFailure("GlobalTimeout", new TimeoutException()));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            // 只有在未手动取消的情况下才进行清理
            if (!cancelled.get()) {
                // Skipped after cancel, because cancel has already cancelled the futures and
                // stopped the pool.
                futures.forEach(future -> future.cancel(true));
                priorityThreadPool.shutdownNow();
            }
        }
        
        // 超时且未手动取消时，再等待最多1秒让可能的回调完成
        if (!completed && !cancelled.get()) {
            try {
                // Interrupted tasks may still report from their catch blocks. This extra wait of
                // up to 1 s lets those onTaskFailed calls and metrics land before the result is
                // built.
                latch.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }


        // 只有在没有显式取消的情况下才触发onAllComplete回调
        if (!cancelled.get()) {
            // 返回结果
            EnhancedRaceResult<T> raceResult = new EnhancedRaceResult<>(
                    completedResults.isEmpty() ? null : completedResults.get(0),
                    failures,
                    new ArrayList<>(metricsMap.values())
            );
            // Uses the first completed result, as executeAll does. An exception from onAllComplete
            // is logged, not rethrown, and after a cancel onAllComplete is never called.
            try {
                callback.onAllComplete(raceResult);
            } catch (Exception e) {
                AppLogger.i(tag, "Callback onAllComplete error: " + e.getMessage());
            }
        }
    }


    /**
     * 创建带回调的优先级任务
     */
    public static PriorityFuture createPriorityFuture(RaceExecutor raceExecutor, AtomicBoolean cancelled, CountDownLatch latch, Map metricsMap, List completedResults, TaskCallback callback, List failures, RaceTask task) {
        // Each path in the Runnable counts the latch down once: skipped because already cancelled,
        // finished after a cancel, succeeded, or threw. A result that arrives after a cancel is
        // dropped without a callback. A task that throws after a cancel still records metrics and
        // calls onTaskFailed. Callback exceptions are caught, so they can't skip the countdown.
        Runnable r = () -> {
            // 已取消的任务直接跳过
            if (cancelled.get()) {
                // A task dequeued after a cancel never calls execute, but it still releases its
                // count.
                latch.countDown();
                return;
            }

            long startTime = System.currentTimeMillis();
            raceExecutor.taskStartTimes.put(task.getTag(), startTime);

            try {
                Object taskResult = task.execute();
                    
                // 检查是否已被取消，如果是则不处理结果
                if (cancelled.get()) {
                    latch.countDown();
                    return;
                }
                    
                long costMs = System.currentTimeMillis() - startTime;
                metricsMap.put(task.getTag(), new TaskMetrics(task.getTag(), costMs, true));
                // Stored before the callback, so the result stays in completedResults even if
                // onTaskComplete throws.
                completedResults.add(taskResult);
                
                try {
                    callback.onTaskComplete(task, taskResult, costMs);
                } catch (Exception e) {
                    AppLogger.i(raceExecutor.tag, "Callback onTaskComplete error: " + e.getMessage());
                }
                    
                latch.countDown();
            } catch (Exception e) {
                // 无论如何都要清除线程状态，避免状态泄漏到其他任务
                ThreadLocalAuthenticator.clearThreadProxyConfig();
                
                long costMs = System.currentTimeMillis() - startTime;
                metricsMap.put(task.getTag(), new TaskMetrics(task.getTag(), costMs, false));
                // Goes to this run's list and, through updateConnectError, to the shared list
                // unless it is a RaceException.
                failures.add(new RaceFailure(task.getTag(), e));
                raceExecutor.updateConnectError(task.getTag(), e);
                
                try {
                    callback.onTaskFailed(task, e, costMs);
                } catch (Exception ex) {
                    AppLogger.i(raceExecutor.tag, "Callback onTaskFailed error: " + ex.getMessage());
                }
                    
                latch.countDown();
            }
        };

        return new PriorityFuture<>(r, null, task);
    }


    /**
     * 优先级Future实现
     */
    public static class PriorityFuture<T> extends FutureTask<Void> {
        /**
         * Read by the queue comparator in the constructor to order waiting tasks by priority.
         */
        final RaceTask<T> task;

        /**
         * The result is always null because the Runnable produces nothing. These futures go to
         * execute rather than submit, so the pool queues them unwrapped and the comparator's cast
         * holds.
         */
        public PriorityFuture(Runnable runnable, Void result, RaceTask<T> task) {
            super(runnable, result);
            this.task = task;
        }
    }

    /**
     * 判断是否为中断异常，适用于多种平台的异常检查
     *
     * @param e 异常
     * @return 是否为中断异常
     */
    private static boolean isInterruptException(Exception e) {
        // Java的中断异常
        if (e instanceof InterruptedException) {
            return true;
        }

        // 检查异常消息
        String message = e.getMessage();
        // The first letter is matched either way but the rest is case-sensitive, so "interrupted"
        // and "Interrupted" match while "INTERRUPT" does not.
        if (message != null &&
                (message.contains("interrupt") || message.contains("Interrupt"))) {
            return true;
        }

        Throwable cause = e.getCause();
        int maxDepth = 10; // 防止无限循环
        // Follows at most 10 causes, which also ends a cause chain that loops back on itself, and
        // applies the same two tests to each cause.
        while (cause != null && maxDepth-- > 0) {
            if (cause instanceof InterruptedException) {
                return true;
            }

            String causeMessage = cause.getMessage();
            if (causeMessage != null &&
                    (causeMessage.contains("interrupt") || causeMessage.contains("Interrupt"))) {
                return true;
            }

            cause = cause.getCause();
        }

        return false;
    }

    /**
     * 取消其他任务
     *
     * @param completedTask 已完成的任务
     */
    private void cancelOtherTasks(RaceTask<T> completedTask) {
        // Compares by identity, so only the winning instance is spared. RaceTask.cancel is called
        // on every other task, including ones that have already finished or failed.
        tasks.forEach(task -> {
            if (task != completedTask) {
                task.cancel();
            }
        });
    }
}
