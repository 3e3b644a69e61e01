/*
 * Holds one eight-character hex prefix per class load, cut from a random UUID with its dashes
 * removed.
 */
package unnamed;

import java.util.UUID;

/**
 * 链路追踪ID前缀：每个进程一个，后接时间戳组成 traceId
 */
public final class TracePrefix {
    private static final String PREFIX = UUID.randomUUID().toString().replace("-", "").substring(0, 8);

    private TracePrefix() {
    }

    public static String get() {
        return PREFIX;
    }
}
