/*
 * Carries one DNS lookup result and posts it as JSON to /biz/dns/report. A caller fills each field
 * with its own void setter and then passes the object to the HTTP library, which calls getApi for
 * the path and getBodyType for the encoding. These setters return nothing, so, unlike most request
 * classes here, the calls cannot be chained.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class DnsReportApi implements IRequestApi, IRequestType {

    /**
     * 解析耗时
     */
    private long resolutionDuration;

    /**
     * 请求的域名
     */
    private String requestedDomain;

    /**
     * 客户端类型
     */
    private int clientType;

    /**
     * 返回记录
     */
    private String returnRecord;

    /**
     * 解码后内容
     */
    private String decodedContent;

    /**
     * 公网IP
     */
    private String publicIp;

    /**
     * 是否解析成功
     */
    private int isResolvedSuccess;

    /**
     * 上报时间
     */
    private String createTime;

    /**
     * 解析失败原因
     */
    private String resolutionFailureReason;

    public void setResolutionDuration(long resolutionDuration) {
        this.resolutionDuration = resolutionDuration;
    }

    public void setRequestedDomain(String requestedDomain) {
        this.requestedDomain = requestedDomain;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setReturnRecord(String returnRecord) {
        this.returnRecord = returnRecord;
    }

    public void setDecodedContent(String decodedContent) {
        this.decodedContent = decodedContent;
    }

    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    public void setIsResolvedSuccess(int isResolvedSuccess) {
        this.isResolvedSuccess = isResolvedSuccess;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setResolutionFailureReason(String resolutionFailureReason) {
        this.resolutionFailureReason = resolutionFailureReason;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/dns/report";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
