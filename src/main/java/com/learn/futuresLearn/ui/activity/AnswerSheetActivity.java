/*
 * Shows the answer sheet for one exam paper as a grid of its questions and hands the paper in.
 * initData waits for the paper on the LiveDataBus "answerSheet" channel, loads or creates its
 * TestPaperEntity row in the local database, and fills questionList from the stored questions.
 * When none are stored it asks CollectPresenter for them, and onQuestionsLoaded saves and rereads
 * them. When canIntoQuestion is set, tapping a cell opens MakeExciseActivity with request code
 * 102, and onActivityResult rereads the list and recounts finishNum on return. The hand-in button
 * shows a confirm dialog, onMessageOk posts every answer as JSON, and onExamFinished marks the
 * paper finished, opens the report and posts FinishClassEvent.
 */
package com.learn.futuresLearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.adapter.AnswerSheetAdapter;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.FinishClassEvent;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.contract.CollectContract;
import com.learn.futuresLearn.contract.HandPaperContract;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.db.entity.TestPaperEntity;
import com.learn.futuresLearn.inject.BindEventBus;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.CollectPresenter;
import com.learn.futuresLearn.presenter.HandPaperPresenter;
import com.learn.futuresLearn.utils.DateUtil;
import com.learn.futuresLearn.utils.LiveDataBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题卡页面
 */
@BindEventBus
public class AnswerSheetActivity extends BaseActivity implements HandPaperContract.IHandPaperView, CollectContract.ICollectView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.btn_hand_paper)
    Button btn_hand_paper;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * The adapter holds this same list, so it is always cleared and refilled in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<QuestionEntity> questionList = new ArrayList<>();
    private AnswerSheetAdapter answerSheetAdapter;
    private boolean canIntoQuestion;    // 是否能进入题目的练习里
    @InjectPresenter
    HandPaperPresenter handPaperPresenter;
    @InjectPresenter
    CollectPresenter collectPresenter;
    /**
     * Null until the first value arrives on the "answerSheet" channel in initData, which sets it
     * from the database or as a new row.
     */
    private TestPaperEntity testPaper;

    /**
     * 提交/保存答案
     *
     * @param exaid
     * @param answer
     */
    public void submitAnswers(int exaid, String answer) {
        HashMap<String, String> params = new HashMap<>();
        params.put("exaid", exaid + "");
        params.put("answer", answer);
        handPaperPresenter.handPaper(true, params);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_answer_sheet);
    }

    @Override
    protected void initView() {

        // A missing "bundle" extra leaves canIntoQuestion false, so tapping cells does nothing.
        Bundle bun = getIntent().getBundleExtra("bundle");
        if (bun != null) {
            canIntoQuestion = bun.getBoolean("canIntoQuestion", false);
        }

        title.setText(R.string.answer_sheet);

        answerSheetAdapter = new AnswerSheetAdapter(this, questionList);
        gridView.setAdapter(answerSheetAdapter);

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (canIntoQuestion) {
                // 进入题目练习页
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // testPaper is read at tap time, so initData must already have set it.
                bundle.putInt("exaid", testPaper.paperId);
                bundle.putInt("question_num", questionList.size());
                // The whole list goes along as a Serializable with the tapped position and the
                // count, so the practice screen gets every question and knows which one was
                // tapped.
                bundle.putSerializable("questionBeans", questionList);
                // Request code 102 is the one onActivityResult checks before it reloads answers.
                jumpTo(MakeExciseActivity.class, bundle, 102);
            }
        });
    }

    @Override
    protected void initData() {
        LiveDataBus.getInstance()
                .with("answerSheet", ExamListResponse.Examexercise.class)
                .observe(this, examexercise -> {
                    // Removes the channel on the first delivery, and then looks up the paper row
                    // by the exam id.
                    LiveDataBus.getInstance().removeChannel("answerSheet");

                    // An existing row is reused and only its updateTime is refreshed, so its
                    // stored finish and finishNum stay. A new row copies the exam fields and gets
                    // equal create and update times.
                    testPaper = TestDataBase.getInstance().getTestDao().getTestPaperById(examexercise.getId());
                    if (testPaper == null) {
                        testPaper = new TestPaperEntity();
                        testPaper.paperId = examexercise.getId();
                        testPaper.title = examexercise.getTitle();
                        testPaper.num = examexercise.getNum();
                        testPaper.questionIds = examexercise.getQuestion_ids();
                        testPaper.subject = examexercise.getSubject();
                        testPaper.type = examexercise.getType();
                        testPaper.finish = examexercise.getFinish();

                        int now = DateUtil.toTimestamp(new Date());
                        testPaper.createTime = now;
                        testPaper.updateTime = now;
                        TestDataBase.getInstance().getTestDao().insertTestPapers(testPaper);
                    } else {
                        testPaper.updateTime = DateUtil.toTimestamp(new Date());
                        TestDataBase.getInstance().getTestDao().updateTestPapers(testPaper);
                    }

                    questionList.clear();
                    questionList.addAll(TestDataBase.getInstance().getTestDao().getQuestionsByExaid(testPaper.paperId));

                    // No stored questions for this paper means they are fetched, and
                    // onQuestionsLoaded stores them and refreshes the grid. Otherwise the grid is
                    // refreshed right away.
                    if (questionList.size() == 0) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("exaid", testPaper.paperId + "");
                        collectPresenter.requestQuestions(true, params);
                    } else {
                        answerSheetAdapter.notifyDataSetChanged();
                    }
                });

    }

    @OnClick({R.id.btn_hand_paper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_hand_paper:   // 交试卷
                // Unanswered questions are counted only to word the dialog, e.g. 3 unanswered
                // gives 您还有3道题未完成. The click itself submits nothing; submitting happens in
                // onMessageOk.
                int unUserCount = 0;
                for (QuestionEntity question : questionList) {
                    if (!question.isAnswer()) {
                        unUserCount++;
                    }
                }

                if (unUserCount > 0) {
                    showMessageDialog("交卷", "您还有" + unUserCount + "道题未完成，是否确认交卷", "交卷", "再等等");
                } else {
                    showMessageDialog("交卷", "是否确认交卷", "交卷", "再等等");
                }

                break;
        }
    }

    @Override
    public void onMessageOk() {
        // Every question gets an entry keyed by its id, with an empty string when unanswered, so
        // the JSON covers the whole paper. For example, id 12 answered and id 13 not give key "12"
        // with its written answer and key "13" with "".
        Map<Integer, String> resultMap = new HashMap<>();

        for (QuestionEntity question : questionList) {

            if (question.isAnswer()) {
                resultMap.put(question.getId(), question.getWriteAnswer());
            } else {
                resultMap.put(question.getId(), "");
            }
        }

        submitAnswers(testPaper.paperId, new Gson().toJson(resultMap));
    }

    @Override
    public void onExamFinished(NoDataResponse noDataResponse) {
        ApiDebug.log("AnswerSheetActivity", "queryExamFinishSuc");

        // finish is set to 1 and saved before leaving, so the next lookup by id in initData sees
        // the paper as finished.
        testPaper.finish = 1;
        TestDataBase.getInstance().getTestDao().updateTestPapers(testPaper);

        Bundle bundle = new Bundle();
        bundle.putInt("exaid", testPaper.paperId);

        jumpTo(PracticeReportActivity.class, bundle, -1);

        EventBus.getDefault().post(new FinishClassEvent());    // 跳转页面，退出当前
    }

    /**
     * Receives the FinishClassEvent posted in onExamFinished, along with any other subscriber, and
     * closes this screen. MAIN makes finish() run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishClass(FinishClassEvent event) {
        finish();
    }


    /**
     * Required by ICollectView; here the presenter is used only to load questions, so there is
     * nothing to handle.
     */
    @Override
    public void onCollectSuccess(NoDataResponse noDataResponse) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ApiDebug.log("AnswerSheetActivity", "AnswerSheetActivity - onActivityResult - requestCode: " +
                requestCode);

        // The practice screen may have changed answers in the database, so the list is reloaded
        // and finishNum is recounted from zero, e.g. 7 of 10 answered gives finishNum = 7.
        if (requestCode == 102) {
            questionList.clear();
            questionList.addAll(TestDataBase.getInstance().getTestDao().getQuestionsByExaid(testPaper.paperId));

            // 更新做题情况
            testPaper.finishNum = 0;
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).isAnswer()) {
                    testPaper.finishNum++;
                }
            }
            TestDataBase.getInstance().getTestDao().updateTestPapers(testPaper);

            answerSheetAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCollectToggled(int position, NoDataResponse noDataResponse) {

    }

    /**
     * Each question is tagged with this paper's id and its index as position, then inserted, e.g.
     * the third item gets position 2. The list is then reread from the database rather than taken
     * from response, so the grid shows the stored rows.
     */
    @Override
    public void onQuestionsLoaded(ArrayList<QuestionEntity> response) {

        questionList.clear();

        for (int i = 0; i < response.size(); i++) {
            QuestionEntity questionBean = response.get(i);
            questionBean.setId(questionBean.getId());
            questionBean.setExaid(testPaper.paperId);
            questionBean.setPosition(i);
            TestDataBase.getInstance().getTestDao().insertQuestions(questionBean);
        }
        questionList.addAll(TestDataBase.getInstance().getTestDao().getQuestionsByExaid(testPaper.paperId));
        answerSheetAdapter.notifyDataSetChanged();
    }
}
