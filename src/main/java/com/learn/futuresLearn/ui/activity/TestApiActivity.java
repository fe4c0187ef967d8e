/*
 * A screen titled with a fixed test label that reuses the about-us layout. Each TestContract view
 * callback shown only logs its own name through ApiDebug. The class injects no presenter and its
 * initData is empty, so it issues no requests itself; the callbacks only record which responses
 * arrived.
 */
package com.learn.futuresLearn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.AnswerCardBean;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.MyCollectBean;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.bean.RandomResponse;
import com.learn.futuresLearn.contract.TestContract;
import com.learn.futuresLearn.db.entity.QuestionEntity;

import java.util.ArrayList;

public class TestApiActivity extends BaseActivity implements TestContract.ITestView {

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.title)
    TextView title;
    /**
     * Passes view_top to the base class's immersive status bar handling after the default setup.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }


    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        // The reused layout must contain view_top and title for the @BindView fields to bind.
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initView() {
        title.setText("测试api");
    }

    @Override
    protected void initData() {

    }


    /**
     * Each callback logs its method name under the "TestApiActivity" tag and ignores its payload,
     * so the log shows which responses arrived and in what order.
     */
    @Override
    public void queryDeleteWordSuc(NoDataResponse noDataResponse) {
        ApiDebug.log("TestApiActivity", "queryDeleteWordSuc");
    }

    @Override
    public void queryWrongExerciseSuc(MyCollectBean myCollectBean) {
        ApiDebug.log("TestApiActivity", "queryWrongExerciseSuc");
    }

    @Override
    public void queryCollectSuc(NoDataResponse noDataResponse) {
        ApiDebug.log("TestApiActivity", "queryCollectSuc");
    }

    @Override
    public void queryMyCollectSuc(MyCollectBean myCollectBean) {
        ApiDebug.log("TestApiActivity", "queryMyCollectSuc");
    }

    @Override
    public void queryGenerateSuc(Integer exa_id) {
        ApiDebug.log("TestApiActivity", "queryGenerateSuc");
    }

    @Override
    public void queryExamListSuc(ExamListResponse examListResponse) {
        ApiDebug.log("TestApiActivity", "queryExamListSuc");
    }

    @Override
    public void queryExamRandomSuc(RandomResponse randomResponse) {
        ApiDebug.log("TestApiActivity", "queryExamRandomSuc");
    }

    @Override
    public void queryExamQuestionListSuc(ArrayList<QuestionEntity> response) {
        ApiDebug.log("TestApiActivity", "queryExamQuestionListSuc");
    }

    @Override
    public void queryExamFinishSuc(NoDataResponse noDataResponse) {
        ApiDebug.log("TestApiActivity", "queryExamFinishSuc");
    }

    @Override
    public void queryAnswerCardSuc(AnswerCardBean answerCardBean) {
        ApiDebug.log("TestApiActivity", "queryAnswerCardSuc");
    }
}
