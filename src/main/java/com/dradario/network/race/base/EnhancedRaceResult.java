package com.dradario.network.race.base;

import java.util.List;

/**
 * 竞速结果封装类
 * 封装竞速的最终结果、失败信息和性能数据
 *
 * @param <T> 结果类型
 */
public class EnhancedRaceResult<T> {

    /**
     * 最快完成的任务结果
     */
    private final T fastestResult;

    /**
     * 任务失败信息列表
     */
    private final List<RaceFailure> failures;

    /**
     * 任务性能指标列表
     */
    private final List<TaskMetrics> metrics;

    /**
     * 构造函数
     *
     * @param fastestResult 最快完成的结果
     * @param failures      失败信息列表
     * @param metrics       性能指标列表
     */
    public EnhancedRaceResult(T fastestResult,
                              List<RaceFailure> failures,
                              List<TaskMetrics> metrics) {
        // The lists are stored as given, not copied. fastestResult is null when no task succeeded.
        this.fastestResult = fastestResult;
        this.failures = failures;
        this.metrics = metrics;
    }

    /**
     * 获取最快结果
     *
     * @return 最快完成的任务结果
     */
    public T getFastestResult() {
        // This can be null. Check it before using the result.
        return fastestResult;
    }

    /**
     * 获取失败信息列表
     *
     * @return 失败信息列表
     */
    public List<RaceFailure> getFailures() {
        return failures;
    }

    /**
     * 获取性能指标列表
     *
     * @return 性能指标列表
     */
    public List<TaskMetrics> getMetrics() {
        return metrics;
    }
}
