/*
 * Holds one question as type, text, options a to d and answer, read through getters only. The
 * strings are null and type is 0 when they are not set.
 */
package com.learn.futuresLearn.bean;

/**
 * One random question of a subject.
 */
public class RandomResponse extends BaseResponse {
    private int type;
    private String content;
    private String a;
    private String b;
    private String c;
    private String d;
    private String answer;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getAnswer() {
        return answer;
    }
}
