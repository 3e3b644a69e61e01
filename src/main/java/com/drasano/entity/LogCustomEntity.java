package com.drasano.entity;

/**
 * 自定义事件日志
 */
public class LogCustomEntity extends LogBaseEntity {
}
