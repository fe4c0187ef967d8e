/*
 * Lets the user build a practice paper for one subject by ticking question types and picking 30 or
 * 50 questions, then asks GeneratePresenter to generate it. Radio changes arrive through
 * onCheckedChanged, which only records the count. The types are read from the checkboxes when the
 * generate button is clicked. onClick checks both choices and passes subject, count and a
 * comma-joined type list to generateQuestions, which hands them to the presenter. Results come
 * back through onGenerateSuccess, which closes the screen with RESULT_OK, or onGenerateError,
 * which shows the message.
 */
package com.learn.futuresLearn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.contract.GenerateContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.GeneratePresenter;

import java.util.HashMap;

/**
 * 描述：组卷界面
 */

public class GenerateQuestionsActivity extends BaseActivity implements GenerateContract.IGenerateView, CompoundButton.OnCheckedChangeListener {

    @InjectPresenter
    GeneratePresenter presenter;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.checkbox_type_single)
    CheckBox checkbox_type_single;
    @BindView(R.id.checkbox_type_multiple)
    CheckBox checkbox_type_multiple;
    @BindView(R.id.checkbox_type_judge)
    CheckBox checkbox_type_judge;
    @BindView(R.id.radioGroup_num)
    RadioGroup radioGroup_num;
    @BindView(R.id.radioBtn_30)
    RadioButton radioBtn_30;
    @BindView(R.id.radioBtn_50)
    RadioButton radioBtn_50;

    //面板选择的所有的试题类型
    private String questionTypes = "";
    //面板选择的考题数量
    private int questionNum = 0;
    /**
     * Subject id taken from the launching intent in initView and sent with every generate request.
     */
    private int subject;

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_generate_questions);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initView() {
        title.setText(R.string.generate_test);

        //监听题目类型和数量的选中状态
        checkbox_type_single.setOnCheckedChangeListener(this);
        checkbox_type_multiple.setOnCheckedChangeListener(this);
        checkbox_type_judge.setOnCheckedChangeListener(this);

        // Only the two radio buttons set questionNum; the checkboxes also reach onCheckedChanged
        // but match no case in its switch.
        radioBtn_30.setOnCheckedChangeListener(this);
        radioBtn_50.setOnCheckedChangeListener(this);

        // The launching intent must carry a Bundle extra under "bundle"; a missing "subject" key
        // inside it falls back to 1.
        subject = getIntent().getBundleExtra("bundle").getInt("subject", 1);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_generate})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_generate) {
            // Maps the three checkbox states to a type list in single, multiple, judge order; for
            // example, single and judge ticked gives "1,3". With none ticked the list is empty,
            // and the check below rejects it.
            if (checkbox_type_single.isChecked() && checkbox_type_multiple.isChecked() && checkbox_type_judge.isChecked()) {
                questionTypes = "1,2,3";
            } else if (!checkbox_type_single.isChecked() && checkbox_type_multiple.isChecked() && checkbox_type_judge.isChecked()) {
                questionTypes = "2,3";
            } else if (checkbox_type_single.isChecked() && !checkbox_type_multiple.isChecked() && checkbox_type_judge.isChecked()) {
                questionTypes = "1,3";
            } else if (checkbox_type_single.isChecked() && checkbox_type_multiple.isChecked() && !checkbox_type_judge.isChecked()) {
                questionTypes = "1,2";
            } else if (!checkbox_type_single.isChecked() && !checkbox_type_multiple.isChecked() && checkbox_type_judge.isChecked()) {
                questionTypes = "3";
            } else if (!checkbox_type_single.isChecked() && checkbox_type_multiple.isChecked() && !checkbox_type_judge.isChecked()) {
                questionTypes = "2";
            } else if (checkbox_type_single.isChecked() && !checkbox_type_multiple.isChecked() && !checkbox_type_judge.isChecked()) {
                questionTypes = "1";
            } else {
                questionTypes = "";
            }

            // Types are checked before count, so with nothing selected only the type toast
            // appears; questionNum stays 0 until a radio button has been checked.
            if (questionTypes.equals("")) {
                showToast("请先选择题目类型");
                return;
            } else if (questionNum == 0) {
                showToast("请先选择题目数量");
                return;
            } else {
                generateQuestions(subject, questionNum, questionTypes);
            }
        }
    }

    /**
     * 调用组卷接口
     */
    public void generateQuestions(int subject, int num, String type) {
        // All values go as strings; for example, subject 2, num 50 and type "1,2" become
        // "subject"="2", "num"="50", "type"="1,2".
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", subject + "");
        params.put("num", num + "");
        params.put("type", type);
        presenter.queryGenerate(true, params);
    }

    @Override
    public void onGenerateSuccess(Integer exa_id) {
        // The returned paper id is only logged; the caller learns of success only through
        // RESULT_OK.
        ApiDebug.log("GenerateQuestionsActivity", "queryGenerateSuc 套题试卷ID: " + exa_id);
        showToast("生成成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onGenerateError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //只处理被选中的按钮，忽略被取消选中的按钮
        if (!isChecked) {
            return;
        }
        // The checked button's event sets the count, so switching from 30 to 50 leaves questionNum
        // at 50; checkbox ids fall through and change nothing.
        switch (buttonView.getId()) {
            case R.id.radioBtn_30:
                questionNum = 30;
                break;

            case R.id.radioBtn_50:
                questionNum = 50;
                break;
        }
    }
}
