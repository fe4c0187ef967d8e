package com.learn.futuresLearn.bean;

import java.util.List;

/**
 * Report of a handed-in paper. card holds one state per question in paper order: 1 right,
 * 2 wrong, 0 not answered.
 */
public class AnswerCardBean extends BaseResponse {
    private int right;
    private int wrong;
    private String rate;
    private List<Integer> card;

    public int getRight() {
        return right;
    }

    public int getWrong() {
        return wrong;
    }

    public String getRate() {
        return rate;
    }

    public List<Integer> getCard() {
        return card;
    }
}
