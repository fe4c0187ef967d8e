package com.learn.futuresLearn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.bean.AnswerSheetBean;

import java.util.ArrayList;

/**
 * Practice report grid: one cell per card entry showing the question number, green when the
 * answer was right (state 1), red when it was wrong (state 2) and gray when it was not answered
 * (state 0, or any other value).
 */
public class PracticeReportAdapter extends BaseAdapter {
    static final int STATE_RIGHT = 1;
    static final int STATE_WRONG = 2;

    static final int COLOR_RIGHT = Color.parseColor("#00B65F");
    static final int COLOR_WRONG = Color.parseColor("#F5533D");
    static final int COLOR_OTHER = Color.parseColor("#E5E5E5");

    private final LayoutInflater inflater;
    private final ArrayList<AnswerSheetBean> sheets;

    public PracticeReportAdapter(Context context, ArrayList<AnswerSheetBean> sheets) {
        this.inflater = LayoutInflater.from(context);
        this.sheets = sheets;
    }

    @Override
    public int getCount() {
        return sheets == null ? 0 : sheets.size();
    }

    @Override
    public AnswerSheetBean getItem(int position) {
        return sheets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView number;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_practice_report, parent, false);
            number = convertView.findViewById(R.id.txt_number);
            convertView.setTag(number);
        } else {
            number = (TextView) convertView.getTag();
        }

        AnswerSheetBean sheet = getItem(position);
        // The bean carries its own number (card index + 1), which equals position + 1 here.
        number.setText(String.valueOf(sheet.getNumber()));
        int state = sheet.getState();
        if (state == STATE_RIGHT) {
            number.setBackgroundColor(COLOR_RIGHT);
            number.setTextColor(Color.WHITE);
        } else if (state == STATE_WRONG) {
            number.setBackgroundColor(COLOR_WRONG);
            number.setTextColor(Color.WHITE);
        } else {
            number.setBackgroundColor(COLOR_OTHER);
            number.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
