package com.learn.futuresLearn.bean;

/**
 * A stored upload: host + url is the file's address.
 */
public class UploadResponse extends BaseResponse {
    private String host;
    private String url;

    public String getHost() {
        return host;
    }

    public String getUrl() {
        return url;
    }
}
