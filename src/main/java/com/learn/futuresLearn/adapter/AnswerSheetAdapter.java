package com.learn.futuresLearn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.db.entity.QuestionEntity;

import java.util.ArrayList;

/**
 * Answer sheet grid: one cell per question, numbered from 1, green when the question has an
 * answer and gray when it has none. The list is the caller's own instance, so notifyDataSetChanged
 * after the caller refills it is enough.
 */
public class AnswerSheetAdapter extends BaseAdapter {
    /** Cell colours: answered, and not answered yet. */
    static final int COLOR_ANSWERED = Color.parseColor("#00B65F");
    static final int COLOR_UNANSWERED = Color.parseColor("#E5E5E5");

    private final LayoutInflater inflater;
    private final ArrayList<QuestionEntity> questions;

    public AnswerSheetAdapter(Context context, ArrayList<QuestionEntity> questions) {
        this.inflater = LayoutInflater.from(context);
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public QuestionEntity getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView number;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_answer_sheet, parent, false);
            number = convertView.findViewById(R.id.txt_number);
            convertView.setTag(number);
        } else {
            number = (TextView) convertView.getTag();
        }

        number.setText(String.valueOf(position + 1));
        if (getItem(position).isAnswer()) {
            number.setBackgroundColor(COLOR_ANSWERED);
            number.setTextColor(Color.WHITE);
        } else {
            number.setBackgroundColor(COLOR_UNANSWERED);
            number.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
