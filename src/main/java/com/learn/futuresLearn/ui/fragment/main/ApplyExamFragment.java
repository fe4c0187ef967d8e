/*
 * Shows an exam-application menu of five rows. Tapping a row opens TextDetailActivity with that
 * row's title text and an integer taken from TextDetailType, so the detail screen knows which text
 * to show. The fragment keeps no state of its own and does nothing on setup or resume beyond what
 * BaseFragment does.
 */
package com.learn.futuresLearn.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseFragment;
import com.learn.futuresLearn.ui.TextDetailType;
import com.learn.futuresLearn.ui.activity.TextDetailActivity;

public class ApplyExamFragment extends BaseFragment{

    @BindView(R.id.lin_exam_brief)
    LinearLayout lin_exam_brief;
    @BindView(R.id.lin_exam_condition)
    LinearLayout lin_exam_condition;
    @BindView(R.id.lin_exam_content)
    LinearLayout lin_exam_content;
    @BindView(R.id.lin_exam_program)
    LinearLayout lin_exam_program;
    @BindView(R.id.lin_name_public)
    LinearLayout lin_name_public;

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_apply_exam;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The id list here must match the cases below, because an id bound here with no matching case
     * is a tap that does nothing.
     */
    @OnClick({R.id.lin_exam_brief, R.id.lin_exam_condition, R.id.lin_exam_content,
            R.id.lin_exam_program, R.id.lin_name_public})
    public void onClick(View view) {
        // Each case passes an enum ordinal, so the int depends on the declaration order in
        // TextDetailType. Reordering those constants changes which text each row opens unless the
        // receiving side decodes the number the same way.
        switch (view.getId()) {
            case R.id.lin_exam_brief:
                TextDetailActivity.start(getActivity(), getString(R.string.exam_brief),
                        TextDetailType.EXAM_BRIEF.ordinal());
                break;
            case R.id.lin_exam_condition:
                TextDetailActivity.start(getActivity(), getString(R.string.exam_condition),
                        TextDetailType.EXAM_CONDITION.ordinal());
                break;
            case R.id.lin_exam_content:
                TextDetailActivity.start(getActivity(), getString(R.string.exam_content),
                        TextDetailType.EXAM_CONTENT.ordinal());
                break;
            case R.id.lin_exam_program:
                TextDetailActivity.start(getActivity(), getString(R.string.exam_program),
                        TextDetailType.EXAM_PROGRAM.ordinal());
                break;
            case R.id.lin_name_public:
                TextDetailActivity.start(getActivity(), getString(R.string.name_public),
                        TextDetailType.EXAM_NAME_PUBLIC.ordinal());
                break;
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

}
