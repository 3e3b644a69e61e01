/*
 * Base for race tasks that holds a fixed priority and a shared ConnectErrorEntity, and turns a
 * failure into a RaceException that it returns for the caller to throw. updateConnectError always
 * logs the message. When recording, it appends a RaceFailure to the subclass-supplied list and
 * sets the error type on the shared entity together, under the entity's lock.
 */
package com.dradario.network.race.base;

import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.exception.RaceException;

import java.util.List;

import unnamed.AppLogger;

/**
 * 竞速任务抽象基类
 */
public abstract class BaseRaceTask<T> implements RaceTask<T>{
    /**
     * getClass() resolves to the concrete subclass at runtime, so the tag names the actual task
     * type.
     */
    protected final String TAG = "NetWork->" + getClass().getSimpleName();
    protected final int priority;
    protected final ConnectErrorEntity connectError;
    public BaseRaceTask( int priority, ConnectErrorEntity connectError) {

        this.priority = priority;
        this.connectError = connectError;
    }
    @Override
    public int getPriority() {
        return priority;
    }
    /**
     * 更新连接错误信息
     * 
     * @param lastErrorCode 错误码
     * @param errorMsg 错误信息
     * @return 竞速异常
     */
    public  RaceException updateConnectError(String lastErrorCode, String errorMsg) {
        return updateConnectError(lastErrorCode, errorMsg,true);
    }
    
    /**
     * 更新连接错误信息
     * 
     * @param lastErrorCode 错误码
     * @param errorMsg 错误信息
     * @param recordFailure 是否记录到失败列表，false时仅用于日志记录
     * @return 竞速异常
     */
    public  RaceException updateConnectError(String lastErrorCode, String errorMsg, boolean recordFailure) {
        RaceException connectException = new RaceException(errorMsg);
        AppLogger.i(TAG, connectException.getMessage());
        
        if (recordFailure) {
            // 只有需要记录时才添加到失败列表
            RaceFailure failure = new RaceFailure(getTag(), connectException);
            // The list append and the error-type update share the entity's monitor, so tasks using
            // the same entity can't interleave them. A null connectError makes this throw
            // NullPointerException, but only when recording.
            synchronized (connectError) {
                getFailureList().add(failure);
                connectError.getErrorCodeBuilder().withInitializationErrorType(lastErrorCode);
            }
        }
        
        return connectException;
    }

    // 抽象方法，由子类实现，返回实际的失败列表
    public abstract List<RaceFailure> getFailureList();
}
