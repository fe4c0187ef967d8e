package com.learn.futuresLearn.bean;

/**
 * Version and mode info: status "hidden" forces the native path, otherwise is_main picks it.
 */
public class VerInfoResponse extends BaseResponse {
    private String status;
    private int is_main;

    public String getStatus() {
        return status;
    }

    public int getIs_main() {
        return is_main;
    }
}
