package com.learn.futuresLearn.bean;

import java.util.List;

/**
 * Home statistics: nine rows [count, rate], row (subject - 1) * 3 + (paper type - 1), and the
 * average score of the handed-in papers.
 */
public class StatisticsDataResponse extends BaseResponse {
    private int score;
    private List<List<String>> info;

    public int getScore() {
        return score;
    }

    public List<List<String>> getInfo() {
        return info;
    }
}
