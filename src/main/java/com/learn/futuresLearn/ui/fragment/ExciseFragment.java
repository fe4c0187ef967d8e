/*
 * Renders one exam question and records the user's answer. The host calls setQuestion with the
 * total count, the 1-based position and the entity; initViews fills the views, hides the arrows at
 * either end, and for an already answered question replays the stored letters and shows the
 * explanation when they differ from the key. Option taps change selection only while the question
 * is unanswered. btn_sure joins the selected letters in A to D order, stores them on the entity,
 * writes it through the test DAO, and then either moves to the next question or shows the
 * explanation.
 */
package com.learn.futuresLearn.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseFragment;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.ui.activity.MakeExciseActivity;

/**
 * One question page. setQuestion must run before initViews, because initViews reads question without
 * a null check. The arrows and a correct answer cast getActivity() to MakeExciseActivity, so any
 * other host throws ClassCastException.
 */
public class ExciseFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imv_pre)
    ImageView imv_pre;
    @BindView(R.id.imv_next)
    ImageView imv_next;
    @BindView(R.id.txt_select_type)
    TextView txt_select_type;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.txt_a)
    TextView txt_a;
    @BindView(R.id.txt_b)
    TextView txt_b;
    @BindView(R.id.txt_c)
    TextView txt_c;
    @BindView(R.id.txt_d)
    TextView txt_d;


    @BindView(R.id.btn_sure)
    Button btn_sure;


    @BindView(R.id.lin_explain)
    LinearLayout lin_explain;
    @BindView(R.id.txt_correct_answer)
    TextView txt_correct_answer;
    @BindView(R.id.txt_your_answer)
    TextView txt_your_answer;
    @BindView(R.id.txt_explain)
    TextView txt_explain;
    /**
     * selectOption reads this: 2 toggles options, and any other value uses single selection.
     */
    private int questionType = 1; //1单选题 2 多选题 3 判断

    /**
     * Index order matches optionLabels and optionViews, so index i always means letter
     * optionLabels[i].
     */
    private boolean[] selectedOptions = {false, false, false, false}; // 0=A, 1=B, 2=C, 3=D

    /**
     * Built at the start of initViews; selectOption dereferences it, so it cannot run earlier.
     */
    private TextView[] optionViews;
    private String[] optionLabels = {"A", "B", "C", "D"};


    /**
     * currentIndex is 1-based: 1 hides the previous arrow and a value equal to totalCount hides
     * the next arrow. For example, question 5 of 5 shows "5/5" with only the previous arrow.
     */
    private int totalCount;
    private int currentIndex;


    private QuestionEntity question;


    /**
     * @param questionNum 总题数
     * @param curPosition 当前第几题
     * @param questionBean 当前题目内容
     */
    public void setQuestion(int questionNum, int curPosition, QuestionEntity questionBean) {
        this.totalCount = questionNum;
        this.currentIndex = curPosition;
        this.question = questionBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_excise;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        optionViews = new TextView[]{txt_a, txt_b, txt_c, txt_d};

        if (currentIndex == 1) {
            imv_pre.setVisibility(View.INVISIBLE);
        }

        if (totalCount == currentIndex) {
            imv_next.setVisibility(View.INVISIBLE);
        }

        title.setText(currentIndex +"/"+ totalCount);

            // questionType must be set here, before the replay loop below, because selectOption
            // chooses between toggle and single selection from it. Any type other than 1 or 2 is
            // shown as true/false, with C and D hidden.
            questionType = question.getType();
            if (questionType == 1) {
                txt_select_type.setText("单选题");
            } else if (questionType == 2) {
                txt_select_type.setText("多选题");
            } else  {
                txt_select_type.setText("判断题");
                txt_c.setVisibility(View.GONE);
                txt_d.setVisibility(View.GONE);
            }

            txt_content.setText(question.getContent());
            txt_a.setText("A:" + question.getA());
            txt_b.setText("B:" + question.getB());
            txt_c.setText("C:" + question.getC());
            // C and D still get their text for true/false questions; they are only hidden.
            txt_d.setText("D:" + question.getD());


            txt_correct_answer.setText("正确答案：" + question.getAnswer());
            txt_explain.setText(question.getAnalyze());
            // Replays the saved answer through selectOption. For a multiple-choice answer "AC", A
            // and C are toggled on. On a single-choice question each letter clears the others, so
            // only the last letter stays highlighted. Characters other than A to D are ignored.
            if (question.isAnswer() && !TextUtils.isEmpty(question.getWriteAnswer())) {
                //答过题
                btn_sure.setVisibility(View.GONE);
                for (char c : question.getWriteAnswer().toCharArray()) {
                    switch (c) {
                        case 'A':
                            selectOption(0); // 选择A
                            break;
                        case 'B':
                            selectOption(1); // 选择B
                            break;
                        case 'C':
                            selectOption(2); // 选择C
                            break;
                        case 'D':
                            selectOption(3); // 选择D
                            break;
                    }
                }
                //选错了
                if (!question.getWriteAnswer().equals(question.getAnswer())) {
                    txt_your_answer.setText("你的答案是: " + question.getWriteAnswer());
                    lin_explain.setVisibility(View.VISIBLE);
                }

            }

    }

    @Override
    protected void initOnce() {
        super.initOnce();

    }



    @OnClick({R.id.imv_pre, R.id.imv_next, R.id.txt_a, R.id.txt_b, R.id.txt_c, R.id.txt_d, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_pre:
                ((MakeExciseActivity) getActivity()).goToPrevQuestion();
                break;
            case R.id.imv_next:
                ((MakeExciseActivity) getActivity()).goToNextQuestion();
                break;
            case R.id.txt_a:
                // Once the question is answered, option taps are ignored, which freezes the
                // replayed selection.
                if (!question.isAnswer()) {
                    selectOption(0);
                }
                break;
            case R.id.txt_b:
                if (!question.isAnswer()) {
                    selectOption(1);
                }
                break;
            case R.id.txt_c:
                if (!question.isAnswer()) {
                    selectOption(2);
                }
                break;
            case R.id.txt_d:
                if (!question.isAnswer()) {
                    selectOption(3);
                }
                break;
            case R.id.btn_sure:
                // At least one option must be selected before submitting; otherwise a toast is
                // shown and nothing is saved.
                boolean isSelect = false;
                for (boolean b : selectedOptions) {
                    if (b) {
                        isSelect = true;
                        break;
                    }
                }
                if (!isSelect) {
                    showToast("请先答题");
                    return;
                }

                if (question != null) {
                    question.setAnswer(true);
                    btn_sure.setVisibility(View.GONE);
                    // Letters are appended in index order, so selecting D and then B still gives
                    // "BD".
                    StringBuffer answer = new StringBuffer();

                    for (int i = 0; i < selectedOptions.length; i++) {
                        if (selectedOptions[i]) {
                            answer.append(optionLabels[i]);
                        }
                    }
                    question.setWriteAnswer(answer.toString());
                    // The answer is persisted before being checked, so a wrong answer is saved as
                    // well as a right one.
                    TestDataBase.getInstance().getTestDao().updateQuestions(question);

                    if (answer.toString().equals(question.getAnswer())) {
                        //答对了
                        //下一题
                        if (imv_next.getVisibility() == View.VISIBLE) {
                            ((MakeExciseActivity) getActivity()).goToNextQuestion();
                        }

                    } else {
                        //选错了
                        txt_your_answer.setText("你的答案是: " + answer);
                        lin_explain.setVisibility(View.VISIBLE);

                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Dispatches on questionType: 2 toggles the tapped option; every other type replaces the
     * selection.
     */
    private void selectOption(int index) {

        if (questionType == 2) {
            toggleOption(index);
        } else {
            selectSingleOption(index);
        }
    }

    /**
     * Only the tapped index changes: its flag flips and its colour switches between green and
     * black.
     */
    private void toggleOption(int index) {//多选题
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                if (selectedOptions[i] == false) {
                    optionViews[i].setTextColor(Color.parseColor("#00B65F"));
                    selectedOptions[i] = true;
                } else {
                    optionViews[i].setTextColor(Color.parseColor("#000000"));
                    selectedOptions[i] = false;
                }
            }
        }
    }

    /**
     * Afterwards exactly one flag is true, the tapped index, and only that option is green.
     */
    private void selectSingleOption(int index) {
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                optionViews[i].setTextColor(Color.parseColor("#00B65F"));
                selectedOptions[i] = true;
            } else {
                optionViews[i].setTextColor(Color.parseColor("#000000"));
                selectedOptions[i] = false;
            }
        }
    }


}
