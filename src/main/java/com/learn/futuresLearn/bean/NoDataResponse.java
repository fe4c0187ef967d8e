package com.learn.futuresLearn.bean;

/**
 * A response with nothing but code and msg.
 */
public class NoDataResponse extends BaseResponse {
}
