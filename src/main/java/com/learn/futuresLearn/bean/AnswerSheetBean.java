package com.learn.futuresLearn.bean;

/**
 * One cell of the report grid: the question number (from 1) and its card state (1 right, 2 wrong,
 * 0 not answered).
 */
public class AnswerSheetBean {
    private int number;
    private int state;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
