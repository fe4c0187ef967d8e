package com.learn.futuresLearn.bean;

/**
 * App configuration: the start tab of the main screen (0 home .. 3 mine).
 */
public class ConfigResponse extends BaseResponse {
    private int pageConfig;

    public int getPageConfig() {
        return pageConfig;
    }
}
