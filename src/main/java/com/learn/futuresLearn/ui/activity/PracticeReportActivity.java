/*
 * Shows the result report for one exam, named by "exaid" in the launching bundle: right and wrong
 * counts, accuracy, and a grid with one cell per question. The report comes from the answer-card
 * request. The questions come from the local database or, when none are stored, from the collect
 * presenter's question request. Tapping a grid cell opens MakeExciseActivity at that question with
 * the loaded questions, but only once the question list is non-empty.
 */
package com.learn.futuresLearn.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.adapter.PracticeReportAdapter;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.AnswerCardBean;
import com.learn.futuresLearn.bean.AnswerSheetBean;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.contract.CollectContract;
import com.learn.futuresLearn.contract.PracticeReportContract;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.CollectPresenter;
import com.learn.futuresLearn.presenter.PracticeReportPresenter;
import com.learn.futuresLearn.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class PracticeReportActivity extends BaseActivity implements PracticeReportContract.IPracticeReportView,CollectContract.ICollectView {
    @BindView(R.id.practice_report_gridView)
    GridView practice_report_gridView;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.btn_correct)
    Button btn_correct;
    @BindView(R.id.btn_mistake)
    Button btn_mistake;
    //正确率
    @BindView(R.id.tv_accuracy)
    TextView tv_accuracy;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    private PracticeReportAdapter reportAdapter;
    private ArrayList<AnswerSheetBean> answerSheets = new ArrayList<>();
    @InjectPresenter
    PracticeReportPresenter practiceReportPresenter;
    @InjectPresenter
    CollectPresenter collectPresenter;
    /**
     * The default of 1 is replaced in initView by the bundle value before any request is sent; a
     * missing key there reads as 0.
     */
    private int exaId = 1;
    //题目数量
    private int questionNum;
    private ArrayList<QuestionEntity> questionList = new ArrayList<>();
    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }
    @Override
    protected void initParams(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_practice_report);
    }

    @Override
    protected void initView() {
        title.setText(R.string.practice_report);
        reportAdapter = new PracticeReportAdapter(this,answerSheets);
        practice_report_gridView.setAdapter(reportAdapter);
        practice_report_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps made before any questions are loaded do nothing, because there would be no
                // list to pass on.
                if (questionList.size() > 0){
                    Bundle bundle = new Bundle();
                    //用户点击的题目位置
                    bundle.putInt("position", position);
                    bundle.putInt("exaid",-1);
                    bundle.putInt("question_num",questionNum);
                    bundle.putSerializable("questionBeans", questionList);
                    jumpTo(MakeExciseActivity.class, bundle, 102);
                }
            }
        });
        exaId = getIntent().getBundleExtra("bundle").getInt("exaid");
        //请求成果报告
        requestReport(exaId);


        // Local questions are used first. The network request runs only when none are stored, and
        // onQuestionsLoaded fills the list later.
        questionList.clear();
        // Example: an exam with 20 stored questions fills the list at once and sends no question
        // request; with none stored, the request below fires.
        questionList.addAll(TestDataBase.getInstance().getTestDao().getQuestionsByExaid(exaId));
        if (questionList.size() == 0){
            //请求题目
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("exaid",""+exaId);
            collectPresenter.requestQuestions(true,hashMap);

        }
    }

    public void requestReport(int exaid){
        final HashMap<String, String> map = new HashMap<>();
        // The exam id is sent as a string, for example 5 becomes "5".
        map.put("exaid",""+exaid);
        practiceReportPresenter.getAnswerCard(true,map);
    }
    @Override
    protected void initData() {


    }
    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                finish();
                break;
        }
    }

    @Override
    public void showAnswerCard(AnswerCardBean answerCardBean) {
        //正确
        btn_correct.setText(answerCardBean.getRight() + "题");
        //错误
        btn_mistake.setText(answerCardBean.getWrong() + "题");
        //正确率
        tv_accuracy.setText(Util.buildColoredText("正确率: ",answerCardBean.getRate(),Color.parseColor("#999999"),
                Color.parseColor("#00B65F")));
        if (answerCardBean.getCard() != null){
            // Example: 10 card entries give cells numbered 1 to 10, and each cell takes its state
            // from the card entry at the same index.
            questionNum = answerCardBean.getCard().size();
            for (int i = 0 ;i < questionNum ; i++){
                //题号装换成AnswerSheetBean
                AnswerSheetBean answerSheetBean = new AnswerSheetBean();
                //当前题号
                answerSheetBean.setNumber(i + 1);
                answerSheetBean.setState(answerCardBean.getCard().get(i));
                // Cells are appended to answerSheets without clearing it first.
                answerSheets.add(answerSheetBean);
            }
            // The grid is refreshed once, after all cells are added, and only when the card list
            // is non-null.
            reportAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 收藏/取消收藏
     */
    @Override
    public void onCollectSuccess(NoDataResponse noDataResponse) {

    }

    @Override
    public void onCollectToggled(int pos, NoDataResponse response) {

    }

    @Override
    public void onQuestionsLoaded(ArrayList<QuestionEntity> datas) {
        // Replaces the contents instead of appending, so the network result takes the place of the
        // empty local list.
        questionList.clear();
        questionList.addAll(datas);
    }
}
