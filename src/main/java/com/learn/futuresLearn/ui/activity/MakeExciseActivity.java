/*
 * Shows a swipeable set of questions passed in the launching intent's "bundle" extra, with one
 * ExciseFragment per question, starting at the tapped position. The collect button toggles the
 * current question's id in a local set, swaps the icon and sends type 1 when collecting or 2 when
 * uncollecting to the presenter. onPageSelected reads the same set to refresh the icon whenever
 * the page changes. The do-exercise button publishes the exercise id and question count on the
 * "answerSheet" live-data channel before opening the answer sheet. A FinishClassEvent on the event
 * bus closes the screen.
 */
package com.learn.futuresLearn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.adapter.TabAdapter;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.FinishClassEvent;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.contract.CollectContract;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.inject.BindEventBus;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.CollectPresenter;
import com.learn.futuresLearn.ui.fragment.ExciseFragment;
import com.learn.futuresLearn.utils.LiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MakeExciseActivity extends BaseActivity implements
        CollectContract.ICollectView, ViewPager.OnPageChangeListener {

    @BindView(R.id.make_excise_viewpager)
    ViewPager make_excise_viewpager;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.rel_do_excise)
    RelativeLayout rel_do_excise;
    @BindView(R.id.rel_collect)
    RelativeLayout rel_collect;
    @BindView(R.id.imv_collect)
    ImageView imv_collect;
    @BindView(R.id.title)
    TextView title;

    /**
     * The fragments list is parallel to questions: index i holds the fragment for question i.
     */
    private List<Fragment> fragments;
    private TabAdapter tabAdapter;
    private ArrayList<QuestionEntity> questions;
    /**
     * This is the index of the visible page. It starts from the bundle and then follows
     * onPageSelected, so collect taps act on the question on screen.
     */
    int currentPosition = 0;
    /**
     * An id of -1 hides the do-exercise button in initData.
     */
    int exerciseId;
    /**
     * This count sets the total each fragment displays and marks the last page for
     * goToNextQuestion.
     */
    int questionNum;
    @InjectPresenter
    CollectPresenter collectPresenter;


    // Ids of the questions collected on this screen.
    private final HashSet<Integer> collectedIds = new HashSet<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_excise);
    }

    @Override
    protected void initView() {
        rel_collect.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.rel_do_excise, R.id.rel_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_do_excise:
                // 做题
                ExamListResponse.Examexercise examexercise = new ExamListResponse.Examexercise();
                examexercise.setNum(questionNum);
                examexercise.setId(exerciseId);
                LiveDataBus.getInstance().with("answerSheet", ExamListResponse.Examexercise.class)
                        .setValue(examexercise);

                Bundle bundle = new Bundle();
                bundle.putBoolean("canIntoQuestion", false);
                jumpTo(AnswerSheetActivity.class, bundle, -1);
                break;
            case R.id.rel_collect:
                // The null check covers taps made before initData has loaded the question list.
                if (questions != null){
                    // The set starts empty and is filled only by taps on this screen, so every
                    // question starts out uncollected here. The first tap on any question always
                    // sends type 1.
                    if (collectedIds.contains(questions.get(currentPosition).getId())) {
                        imv_collect.setImageResource(R.mipmap.icon_collect);
                        collectedIds.remove(questions.get(currentPosition).getId());
                        updateCollectStatus(questions.get(currentPosition).getId(), 2);
                    }else {
                        imv_collect.setImageResource(R.mipmap.icon_collect_p);
                        collectedIds.add(questions.get(currentPosition).getId());
                        updateCollectStatus(questions.get(currentPosition).getId(), 1);
                    }
                }

                // 收藏
                break;
        }
    }

    /**
     * Both values are sent as strings. For example, collecting question 42 sends
     * {"questionid":"42","type":"1"}.
     */
    public void updateCollectStatus(int questionid, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("questionid", ""+ questionid);
        map.put("type", ""+ type);
        collectPresenter.collectQuestion(true, map);
    }

    @Override
    protected void initData() {
        // Missing int keys fall back to 0, so with no "position" the pager opens at the first
        // question.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        currentPosition = bundle.getInt("position", 0);
        exerciseId = bundle.getInt("exaid", 0);
        questionNum = bundle.getInt("question_num", 0);
        questions = (ArrayList<QuestionEntity>) bundle.getSerializable("questionBeans");
        fragments = new ArrayList<>();
        ExciseFragment exciseFragment;


        for (int i = 0; i < questions.size(); i++) {
            QuestionEntity questionBean = questions.get(i);
            exciseFragment = new ExciseFragment();
            // Numbering is i + 1, so the question at position 0 shows as number 1 of questionNum.
            exciseFragment.setQuestion(questionNum, i + 1, questionBean);
            fragments.add(exciseFragment);
        }

        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, null);
        make_excise_viewpager.setAdapter(tabAdapter);
        make_excise_viewpager.setCurrentItem(currentPosition);// 跳转至刚刚点击的那道题
        // The listener is attached after setCurrentItem, so selecting the starting page does not
        // call onPageSelected.
        make_excise_viewpager.setOnPageChangeListener(this);
        // An exercise id of -1 hides the do-exercise entry, and any other id shows it.
        if (exerciseId == -1) {
            rel_do_excise.setVisibility(View.GONE);
        } else {
            rel_do_excise.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onQuestionsLoaded(ArrayList<QuestionEntity> questionEntityArrayList) {

    }


    @Override
    public void onCollectToggled(int questionId, NoDataResponse noDataResponse) {
    }

    @Override
    public void onCollectSuccess(NoDataResponse noDataResponse) {
        // This is the only feedback for a collect request: a log line and a success toast.
        ApiDebug.log("MakeExciseActivity", "queryCollectSuc");
        showToast("操作成功");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        ApiDebug.log("MakeExciseActivity", "onPageSelected position: " + position);
        // Storing the position here keeps collect taps tied to the page the user has swiped to.
        // The icon is recomputed from the local set for that page's question.
        currentPosition = position;
        imv_collect.setImageResource(collectedIds.contains(questions.get(position).getId())
                ? R.mipmap.icon_collect_p : R.mipmap.icon_collect);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void goToPrevQuestion() {
        // On the first page nothing moves and a toast says so.
        if (currentPosition == 0) {
            showToast("当前为第一题");
        } else {
            make_excise_viewpager.setCurrentItem(currentPosition - 1);
        }
    }

    public void goToNextQuestion() {
        // The last page is taken to be questionNum - 1. For example, with 10 questions the guard
        // triggers at index 9.
        if (currentPosition == questionNum - 1) {
            showToast("已经是最后一题了");
        } else {
            make_excise_viewpager.setCurrentItem(currentPosition + 1);

        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishClass(FinishClassEvent event){
        finish();
    }
}
