/*
 * Contract for one competitor in a race: execute produces the result, and priority and tag
 * describe the task.
 */
package com.dradario.network.race.base;

/**
 * 竞速任务
 */
public interface RaceTask<T> {
    /**
     * 执行任务，返回结果；失败时抛出异常
     */
    T execute() throws Exception;

    int getPriority();

    String getTag();

    /**
     * 取消任务（其他任务已胜出或整体超时）
     */
    void cancel();
}
