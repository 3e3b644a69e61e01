package com.dradario.network.race.base;

/**
 * 任务性能指标
 * 记录任务的执行耗时和成功状态
 */
public class TaskMetrics {
    /**
     * 任务标识
     */
    private final String tag;

    /**
     * 任务耗时（毫秒）
     */
    private final long costTimeMs;

    /**
     * 任务是否成功
     */
    private final boolean isSuccess;

    /**
     * 构造函数
     *
     * @param tag        任务标识
     * @param costTimeMs 耗时（毫秒）
     * @param isSuccess  是否成功
     */
    public TaskMetrics(String tag, long costTimeMs, boolean isSuccess) {
        // Metrics are immutable. costTimeMs is wall-clock time from task start, recorded for both
        // success and failure.
        this.tag = tag;
        this.costTimeMs = costTimeMs;
        this.isSuccess = isSuccess;
    }

    /**
     * 获取任务耗时
     *
     * @return 任务耗时（毫秒）
     */
    public long getCostTimeMs() {
        return costTimeMs;
    }

    /**
     * 任务是否成功
     *
     * @return 是否成功
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * 获取任务标识
     *
     * @return 任务标识
     */
    public String getTag() {
        return tag;
    }
}
