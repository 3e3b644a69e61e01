/*
 * Immutable pair of a race task's tag and the exception it ended with, plus a toString that prints
 * both.
 */
package com.dradario.network.race.base;

/**
 * 竞速失败信息：任务标签及其异常
 */
public class RaceFailure {
    private final String tag;
    private final Exception exception;

    public RaceFailure(String tag, Exception exception) {
        this.tag = tag;
        this.exception = exception;
    }

    public String getTag() {
        return tag;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        // The tag is quoted so that an empty or padded tag stays visible.
        return "RaceFailure{" +
                "tag='" + tag + '\'' +
                ", exception=" + exception +
                '}';
    }
}
