/*
 * Login log entry that adds user id, user name and organization name to LogBaseEntity; the fields
 * can only be written here, through the three setters.
 */
package com.drasano.entity;

/**
 * 登录日志
 */
public class LogLoginEntity extends LogBaseEntity {
    private String userId;//用户ID
    private String userName;//用户名
    private String orgName;//企业名

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
