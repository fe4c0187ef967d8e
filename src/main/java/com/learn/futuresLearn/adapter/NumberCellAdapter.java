package com.learn.futuresLearn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.learn.futuresLearn.R;

import java.util.ArrayList;

/**
 * A grid of question number cells, each coloured by its item's state. The list is the caller's own
 * instance, so notifyDataSetChanged after the caller refills it is enough.
 */
abstract class NumberCellAdapter<T> extends BaseAdapter {
    static final int COLOR_GREEN = Color.parseColor("#00B65F");
    static final int COLOR_RED = Color.parseColor("#F5533D");
    static final int COLOR_GRAY = Color.parseColor("#E5E5E5");

    private final LayoutInflater inflater;
    private final ArrayList<T> items;

    NumberCellAdapter(Context context, ArrayList<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /** The number the cell shows. */
    abstract int numberOf(int position, T item);

    /** The cell's background: green, red or gray. */
    abstract int colorOf(T item);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView number = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_number_cell, parent, false));
        T item = getItem(position);
        int color = colorOf(item);
        number.setText(String.valueOf(numberOf(position, item)));
        number.setBackgroundColor(color);
        number.setTextColor(color == COLOR_GRAY ? Color.parseColor("#333333") : Color.WHITE);
        return number;
    }
}
