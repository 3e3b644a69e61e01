package com.drasano.entity;

/**
 * 异常日志
 */
public class LogExceptionEntity extends LogBaseEntity {
}
