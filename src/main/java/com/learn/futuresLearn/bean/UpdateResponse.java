package com.learn.futuresLearn.bean;

/**
 * Update info: the version the app sent, the newest version and where to download it.
 */
public class UpdateResponse extends BaseResponse {
    private String version;
    private String newversion;
    private String downloadurl;

    public String getVersion() {
        return version;
    }

    public String getNewversion() {
        return newversion;
    }

    public String getDownloadurl() {
        return downloadurl;
    }
}
