package com.learn.futuresLearn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.bean.ExerciserRecordResponse;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.TestPaperEntity;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Practice records. With finish state 1 (the default) each row is a handed-in paper: title, finish
 * time and score. With finish state 0 each row is a paper still on the device: title, start time,
 * answered/total and the continue button (btn_continue, handled by the caller as a child click).
 */
public class PracticeHistoryAdapter extends BaseQuickAdapter<ExerciserRecordResponse.ExerciserRecord, BaseViewHolder> {
    public static final int STATE_FINISHED = 1;

    private int finishState = STATE_FINISHED;

    public PracticeHistoryAdapter(int layoutResId, List<ExerciserRecordResponse.ExerciserRecord> data) {
        super(layoutResId, data);
    }

    /**
     * 1 shows finished records, 0 unfinished papers. The caller refills the list and calls
     * notifyDataSetChanged afterwards.
     */
    public void setFinishState(int finishState) {
        this.finishState = finishState;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExerciserRecordResponse.ExerciserRecord item) {
        holder.setText(R.id.txt_title, item.getTitle());
        if (finishState == STATE_FINISHED) {
            holder.setText(R.id.txt_time, formatTime(item.getFinishTime()));
            holder.setText(R.id.txt_score, "得分：" + item.getScore());
            holder.setGone(R.id.txt_score, false);
            holder.setGone(R.id.txt_progress, true);
            holder.setGone(R.id.btn_continue, true);
        } else {
            holder.setText(R.id.txt_time, formatTime(item.getCreateTime()));
            // Progress comes from the paper saved on the device; none saved means nothing answered.
            TestPaperEntity paper = TestDataBase.getInstance().getTestDao().getTestPaperById(item.getExamId());
            int done = paper == null ? 0 : paper.finishNum;
            holder.setText(R.id.txt_progress, done + "/" + item.getNum());
            holder.setGone(R.id.txt_score, true);
            holder.setGone(R.id.txt_progress, false);
            holder.setGone(R.id.btn_continue, false);
        }
    }

    /**
     * Times are seconds since the epoch; 0 means unknown and shows nothing.
     */
    static String formatTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
