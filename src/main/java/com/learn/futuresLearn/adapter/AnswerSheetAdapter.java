package com.learn.futuresLearn.adapter;

import android.content.Context;

import com.learn.futuresLearn.db.entity.QuestionEntity;

import java.util.ArrayList;

/**
 * Answer sheet grid: one cell per question, numbered from 1, green when the question has an
 * answer and gray when it has none.
 */
public class AnswerSheetAdapter extends NumberCellAdapter<QuestionEntity> {

    public AnswerSheetAdapter(Context context, ArrayList<QuestionEntity> questions) {
        super(context, questions);
    }

    @Override
    int numberOf(int position, QuestionEntity question) {
        return position + 1;
    }

    @Override
    int colorOf(QuestionEntity question) {
        return question.isAnswer() ? COLOR_GREEN : COLOR_GRAY;
    }
}
