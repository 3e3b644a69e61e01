/*
 * A serializable holder for one team's details: its id, name, invite code, registration page and
 * invite counters for today, yesterday, this month and in total. The yes/no markers are ints
 * rather than booleans, and every int field reads 0 when it was never set. Plain getters and
 * setters are the only behaviour.
 */
package com.garmevo.base.http.model;

import java.io.Serializable;

public class TeamInfoModel implements Serializable {
    private String teamId;
    private String inviteCode; //邀请码
    private String registerHtml;
    /**
     * Stored as an int flag, and the meaning of each value is left to the caller.
     */
    private int isSystemCreate; //是否系统默认
    private int totalInviteNum;//总邀请人数
    /**
     * The spelling "mouth" is kept in the field and accessor names, so a serializer matching by
     * name expects that key.
     */
    private int mouthInviteCount;//本月邀请人数
    private int todayInviteNum;//今日邀请人数
    private int yesterdayInviteNum;//昨日邀请人数

    /**
     * A primitive int, so a missing value reads as 0, not null.
     */
    private int groupNum; //群聊数量
    private String teamName;
    private int isDefaultTeam; //是否默认团队

    public void setIsDefaultTeam(int isDefaultTeam) {
        this.isDefaultTeam = isDefaultTeam;
    }

    public int getTodayInviteNum() {
        return todayInviteNum;
    }

    public void setIsSystemCreate(int isSystemCreate) {
        this.isSystemCreate = isSystemCreate;
    }

    public int getTotalInviteNum() {
        return totalInviteNum;
    }

    public int getMouthInviteCount() {
        return mouthInviteCount;
    }

    public void setMouthInviteCount(int mouthInviteCount) {
        this.mouthInviteCount = mouthInviteCount;
    }

    public int getIsDefaultTeam() {
        return isDefaultTeam;
    }

    public void setTotalInviteNum(int totalInviteNum) {
        this.totalInviteNum = totalInviteNum;
    }

    public void setRegisterHtml(String registerHtml) {
        this.registerHtml = registerHtml;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setYesterdayInviteNum(int yesterdayInviteNum) {
        this.yesterdayInviteNum = yesterdayInviteNum;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getRegisterHtml() {
        return registerHtml;
    }

    public void setTodayInviteNum(int todayInviteNum) {
        this.todayInviteNum = todayInviteNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getTeamId() {
        return teamId;
    }

    public int getIsSystemCreate() {
        return isSystemCreate;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getYesterdayInviteNum() {
        return yesterdayInviteNum;
    }
}
