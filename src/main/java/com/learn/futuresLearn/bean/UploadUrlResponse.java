package com.learn.futuresLearn.bean;

/**
 * The address a file is posted to.
 */
public class UploadUrlResponse extends BaseResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
