/*
 * Holds a TCP result as one url plus a list of urls, each stored and returned unchanged; the list
 * is kept by reference, and toString labels its output TcpInfoEntity.
 */
package com.dradario.network.entity;

import java.util.List;

public class RaceTcpResultEntity {
    private String url;

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    private List<String> urlList;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "TcpInfoEntity{" +
                "url='" + url + '\''+
                "urlList='" + urlList + '\''+
                '}';
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public String getUrl() {
        return url;
    }
}
