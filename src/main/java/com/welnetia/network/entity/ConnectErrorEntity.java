/*
 * Records connection failures in three separate lists, one each for OSS, HTTP and TCP attempts,
 * next to an error-code builder. Callers fill the lists and the builder through the getters,
 * because every field is final and created with the instance.
 */
package com.welnetia.network.entity;

import com.welnetia.network.race.base.RaceFailure;
import com.drasano.code.ErrorCodeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络测速连接错误记录
 * - 错误码模块:01
 */
public class ConnectErrorEntity {

    /**
     * Built once per instance with the module already applied; callers add to this same builder,
     * since the field can't be replaced.
     */
    private final ErrorCodeBuilder errorCodeBuilder = ErrorCodeBuilder.create().withModule("01");
    /**
     * The lists start empty, never null, and the getters return them directly, so failures are
     * added by calling add on the returned list.
     */
    private final List<RaceFailure> ossFailure = new ArrayList<>();
    private final List<RaceFailure> httpFailure = new ArrayList<>();
    private final List<RaceFailure> tcpFailure = new ArrayList<>();

    @Override
    public String toString() {
        // Prints the builder twice, once through its own toString and once through build(), so
        // every toString call also runs build().
        return "ConnectErrorEntity{" +
                "errorCode=" + errorCodeBuilder +
                ", errorCodeBuilder=" + errorCodeBuilder.build() +
                ", ossFailure=" + ossFailure +
                ", httpFailure=" + httpFailure +
                ", tcpFailure=" + tcpFailure +
                '}';
    }

    public List<RaceFailure> getTcpFailure() {
        return tcpFailure;
    }

    public List<RaceFailure> getOssFailure() {
        return ossFailure;
    }

    public List<RaceFailure> getHttpFailure() {
        return httpFailure;
    }

    public ErrorCodeBuilder getErrorCodeBuilder() {
        return errorCodeBuilder;
    }
}
