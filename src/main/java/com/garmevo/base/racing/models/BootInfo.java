/*
 * Carries the data gathered at boot: a storage result, a configuration result, one TCP address and
 * a list of addresses, a server list entity and a flag for whether the user id exists. It is
 * Serializable, so it can travel through Java serialization. That only succeeds when the
 * referenced entities and the list are serializable too; otherwise writing it throws
 * NotSerializableException.
 */
package com.garmevo.base.racing.models;

import com.dradario.network.entity.IMServerListEntity;
import com.dradario.network.entity.RaceHttpResultEntity;
import com.dradario.network.entity.RaceOssResultEntity;

import java.io.Serializable;
import java.util.List;

public class BootInfo implements Serializable {

    private RaceOssResultEntity mOssInfo;

    private RaceHttpResultEntity mConfigInfo;

    private String mTcpAddress;

    private List<String> mTcpList;

    private IMServerListEntity mIMServerListEntity;

    // 用户id是否存在
    private boolean idExist;

    public void setOssInfo(RaceOssResultEntity ossInfo) {
        this.mOssInfo = ossInfo;
    }
    public boolean isIdExist() {
        return idExist;
    }

    public IMServerListEntity getIMServerListEntity() {
        return mIMServerListEntity;
    }

    public RaceHttpResultEntity getConfigInfo() {
        return mConfigInfo;
    }

    public void setIMServerListEntity(IMServerListEntity IMServerListEntity) {
        this.mIMServerListEntity = IMServerListEntity;
    }

    public String getTcpAddress() {
        return mTcpAddress;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public List<String> getTcpList() {
        return mTcpList;
    }

    public void setIdExist(boolean idExist) {
        this.idExist = idExist;
    }

    public void setTcpAddress(String tcpAddress) {
        this.mTcpAddress = tcpAddress;
    }

    /**
     * Builds its text from each field's own toString, so the nested entities decide how they
     * print.
     */
    @Override
    public String toString() {
        return "BootInfo{" +
                "mOssInfo=" + mOssInfo +
                ", mConfigInfo=" + mConfigInfo +
                ", mTcpAddress='" + mTcpAddress + '\'' +
                ", mTcpList=" + mTcpList +
                ", mIMServerListEntity=" + mIMServerListEntity +
                ", idExist=" + idExist +
                '}';
    }

    public void setConfigInfo(RaceHttpResultEntity configInfo) {
        this.mConfigInfo = configInfo;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list are
     * visible here.
     */
    public void setTcpList(List<String> mTcpList) {
        this.mTcpList = mTcpList;
    }

    public RaceOssResultEntity getOssInfo() {
        return mOssInfo;
    }
}
