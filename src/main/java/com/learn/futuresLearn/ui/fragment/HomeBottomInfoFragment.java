/*
 * Fills a home-screen summary panel with practice counts, accuracies and an overall score from a
 * StatisticsDataResponse. A caller passes a position and a response to updateInfo. It picks a
 * block of three info rows for that position and writes them into three pairs of count and
 * accuracy views, then sets the score and a hint. When the response or its info is missing, it
 * falls back to resetInfo, which leaves only the label text. The views are injected by the
 * generated binding class, so updateInfo must only run between binding and unbind.
 */
package com.learn.futuresLearn.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseFragment;
import com.learn.futuresLearn.bean.StatisticsDataResponse;
import com.learn.futuresLearn.utils.ContextUtil;

import java.util.List;

/**
 * Fragment inflated from fmt_home_bottom_info; apart from the bound views it keeps no state of its
 * own.
 */
public class HomeBottomInfoFragment extends BaseFragment {

    /**
     * The eight TextView fields are package-private so the binding class can assign and clear them
     * directly; they are null before binding and after unbind.
     */
    @BindView(R.id.tv_practice_num_0)
    TextView tv_practice_num_0;
    @BindView(R.id.tv_accuracy_0)
    TextView tv_accuracy_0;
    @BindView(R.id.tv_practice_num_1)
    TextView tv_practice_num_1;
    @BindView(R.id.tv_accuracy_1)
    TextView tv_accuracy_1;
    @BindView(R.id.tv_practice_num_2)
    TextView tv_practice_num_2;
    @BindView(R.id.tv_accuracy_2)
    TextView tv_accuracy_2;
    @BindView(R.id.tv_comprehensive_score)
    TextView tv_comprehensive_score;
    @BindView(R.id.tv_comprehensive_score_hint)
    TextView tv_comprehensive_score_hint;

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_home_bottom_info;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Position 0 reads rows 0 to 2 and position 1 reads rows 3 to 5; any other value, negatives
     * included, reads rows 6 to 8. Each row is read as [count, accuracy], and each value is
     * appended to its localized label. For example, position 1 writes row 3 to the first pair, row
     * 4 to the second and row 5 to the third. Info needs at least 3, 6 or 9 rows for the chosen
     * block, and each row needs at least two entries, or the get call fails.
     */
    public void updateInfo(int position, StatisticsDataResponse statisticsDataResponse) {
        if (statisticsDataResponse != null && statisticsDataResponse.getInfo() != null) {
            // each position shows three consecutive rows of info: [practice count, accuracy]
            if (position == 0) {
                tv_practice_num_0.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(0).get(0));
                tv_accuracy_0.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(0).get(1));

                tv_practice_num_1.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(1).get(0));
                tv_accuracy_1.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(1).get(1));

                tv_practice_num_2.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(2).get(0));
                tv_accuracy_2.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(2).get(1));
            } else if (position == 1) {
                tv_practice_num_0.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(3).get(0));
                tv_accuracy_0.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(3).get(1));

                tv_practice_num_1.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(4).get(0));
                tv_accuracy_1.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(4).get(1));

                tv_practice_num_2.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(5).get(0));
                tv_accuracy_2.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(5).get(1));

            } else {
                tv_practice_num_0.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(6).get(0));
                tv_accuracy_0.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(6).get(1));

                tv_practice_num_1.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(7).get(0));
                tv_accuracy_1.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(7).get(1));

                tv_practice_num_2.setText(getString(R.string.exercises_num) + statisticsDataResponse.getInfo().get(8).get(0));
                tv_accuracy_2.setText(getString(R.string.accuracy) + statisticsDataResponse.getInfo().get(8).get(1));
            }

            // The score is shown as text through string concatenation. The hint uses thresholds of
            // 60 and 80: a score of 59 shows the first message, 60 or 75 shows the second, and 80
            // or more shows the third.
            tv_comprehensive_score.setText(statisticsDataResponse.getScore() + "");
            if (statisticsDataResponse.getScore() < 60){
                tv_comprehensive_score_hint.setText("还需努力!");
            }else if (statisticsDataResponse.getScore() < 80){
                tv_comprehensive_score_hint.setText("再接再厉!");
            }else {
                tv_comprehensive_score_hint.setText("继续保持!");
            }
        } else {
            resetInfo(position);
        }
    }

    /**
     * Sets each count and accuracy view back to its bare label with no value appended, then
     * empties the score and hint. All three branches write the same six views with the same
     * labels, so the result is the same for every position. The labels are read through
     * ContextUtil's context rather than the fragment's.
     */
    private void resetInfo(int position) {
        if (position == 0) {
            tv_practice_num_0.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_0.setText(ContextUtil.getContext().getString(R.string.accuracy));

            tv_practice_num_1.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_1.setText(ContextUtil.getContext().getString(R.string.accuracy));

            tv_practice_num_2.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_2.setText(ContextUtil.getContext().getString(R.string.accuracy));
        } else if (position == 1) {
            tv_practice_num_0.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_0.setText(ContextUtil.getContext().getString(R.string.accuracy));

            tv_practice_num_1.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_1.setText(ContextUtil.getContext().getString(R.string.accuracy));

            tv_practice_num_2.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_2.setText(ContextUtil.getContext().getString(R.string.accuracy));

        } else {
            tv_practice_num_0.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_0.setText(ContextUtil.getContext().getString(R.string.accuracy));

            tv_practice_num_1.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_1.setText(ContextUtil.getContext().getString(R.string.accuracy));

            tv_practice_num_2.setText(ContextUtil.getContext().getString(R.string.exercises_num));
            tv_accuracy_2.setText(ContextUtil.getContext().getString(R.string.accuracy));
        }

        tv_comprehensive_score.setText("");
        tv_comprehensive_score_hint.setText("");
    }
}
