package com.garmevo.base.oss.core;

/**
 * A finished upload: the address the file can be fetched from.
 */
public class UploadResult {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
