package com.learn.futuresLearn.bean;

/**
 * Answer to generating a paper: the new paper's id.
 */
public class GenerateResponse extends BaseResponse {
    private Integer exa_id;

    public Integer getExa_id() {
        return exa_id;
    }
}
