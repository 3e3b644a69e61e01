/*
 * Groups the outcome of one connection setup into an OSS race result, an HTTP race result, a TCP
 * race result and an ErrorCodeBuilder. Each part is held by reference through plain getters and
 * setters, with no checks or defaults.
 */
package com.welnetia.network.entity;

import com.drasano.code.ErrorCodeBuilder;

public class ConnectConfigEntity {

    private RaceOssResultEntity raceOssResult;

    /**
     * Stores the caller's builder itself rather than a copy, so codes the caller adds to it later
     * also show up through getErrorCodeBuilder and toString.
     */
    public void setErrorCodeBuilder(ErrorCodeBuilder errorCodeBuilder) {
        this.errorCodeBuilder = errorCodeBuilder;
    }

    private ErrorCodeBuilder errorCodeBuilder;

    public void setRacHttpResult(RaceHttpResultEntity racHttpResult) {
        this.racHttpResult = racHttpResult;
    }

    private RaceHttpResultEntity racHttpResult;
    private RaceTcpResultEntity racTcpResult;

    public RaceOssResultEntity getRaceOssResult() {
        return raceOssResult;
    }

    @Override
    public String toString() {
        // Each part is rendered through its own toString inside single quotes; an unset part
        // prints as 'null' instead of throwing.
        return "ConnectConfigEntity{" +
                "raceOssResult='" + raceOssResult + '\'' +
                ", racHttpResult='" + racHttpResult + '\'' +
                ", racTcpResult='" + racTcpResult + '\'' +
                ", errorCodeBuilder='" + errorCodeBuilder + '\'' +
                '}';
    }

    public void setRaceOssResult(RaceOssResultEntity raceOssResult) {
        this.raceOssResult = raceOssResult;
    }

    public RaceHttpResultEntity getRacHttpResult() {
        return racHttpResult;
    }

    public void setRacTcpResult(RaceTcpResultEntity racTcpResult) {
        this.racTcpResult = racTcpResult;
    }

    public RaceTcpResultEntity getRacTcpResult() {
        return racTcpResult;
    }

    public ErrorCodeBuilder getErrorCodeBuilder() {
        return errorCodeBuilder;
    }
}
