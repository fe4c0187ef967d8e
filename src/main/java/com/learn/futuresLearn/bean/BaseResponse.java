package com.learn.futuresLearn.bean;

/**
 * Fields every response carries: code 200 means success, any other code is a refusal whose msg is
 * shown to the user. Each response's own fields sit next to these at the top level.
 */
public class BaseResponse {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
