package com.learn.futuresLearn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.db.entity.QuestionEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Collected or wrong questions: each row shows the question's number in the list and its text.
 * The delete icon (imv_delete) is wired by the caller, which overrides convert and calls super.
 */
public class CollectAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    public CollectAdapter(int layoutResId, List<QuestionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, QuestionEntity item) {
        // Numbered from 1 in list order, e.g. "3. question text".
        int number = getItemPosition(item) + 1;
        String content = item.getContent() == null ? "" : item.getContent();
        holder.setText(R.id.txt_content, number + ". " + content);
    }
}
