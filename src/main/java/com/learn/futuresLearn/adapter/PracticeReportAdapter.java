package com.learn.futuresLearn.adapter;

import android.content.Context;

import com.learn.futuresLearn.bean.AnswerSheetBean;

import java.util.ArrayList;

/**
 * Practice report grid: one cell per card entry showing the question number, green when the
 * answer was right (state 1), red when it was wrong (state 2) and gray when it was not answered
 * (state 0, or any other value).
 */
public class PracticeReportAdapter extends NumberCellAdapter<AnswerSheetBean> {
    static final int STATE_RIGHT = 1;
    static final int STATE_WRONG = 2;

    public PracticeReportAdapter(Context context, ArrayList<AnswerSheetBean> sheets) {
        super(context, sheets);
    }

    @Override
    int numberOf(int position, AnswerSheetBean sheet) {
        // The bean carries its own number (card index + 1), which equals position + 1 here.
        return sheet.getNumber();
    }

    @Override
    int colorOf(AnswerSheetBean sheet) {
        if (sheet.getState() == STATE_RIGHT) {
            return COLOR_GREEN;
        }
        return sheet.getState() == STATE_WRONG ? COLOR_RED : COLOR_GRAY;
    }
}
