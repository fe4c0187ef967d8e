/*
 * Shows one exam subject's practice screen: an intro text that wraps beside and below a book
 * cover, three lists of exercises, and one random question with its answer. The subject number
 * comes from the fragment arguments and selects both the cover and the intro text. refreshData
 * runs from the lazy-load hook and sends both presenter queries. Their success callbacks then fill
 * the lists and the question card. The intro split runs once, on the first pre-draw after the
 * cover has been measured, because it needs real view sizes. Each list row reads saved progress
 * from the local database and opens either the answer sheet or the report screen.
 */
package com.learn.futuresLearn.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseFragment;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.RandomResponse;
import com.learn.futuresLearn.contract.PracticeContract;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.TestPaperEntity;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.PracticePresenter;
import com.learn.futuresLearn.ui.activity.AnswerSheetActivity;
import com.learn.futuresLearn.ui.activity.GenerateQuestionsActivity;
import com.learn.futuresLearn.ui.activity.PracticeReportActivity;
import com.learn.futuresLearn.ui.activity.TextDetailActivity;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.LiveDataBus;
import com.learn.futuresLearn.utils.custom.bottombar.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class PracticeBaseFragment extends BaseFragment implements PracticeContract.IPracticeView {

    @BindView(R.id.imv_book)
    ImageView imv_book;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.tv_chapter_focus_click)
    TextView tv_chapter_focus_click;
    @BindView(R.id.tv_generate_test_click)
    TextView tv_generate_test_click;
    @BindView(R.id.recycler_chapter_practice)
    RecyclerView recycler_chapter_practice;
    @BindView(R.id.recycler_past_topic)
    RecyclerView recycler_past_topic;
    @BindView(R.id.recycler_pre_test_simulation)
    RecyclerView recycler_pre_test_simulation;
    @BindView(R.id.txt_simulation_title)
    TextView txt_simulation_title;
    @BindView(R.id.txt_a)
    TextView txt_a;
    @BindView(R.id.txt_b)
    TextView txt_b;
    @BindView(R.id.txt_c)
    TextView txt_c;
    @BindView(R.id.txt_d)
    TextView txt_d;
    @BindView(R.id.txt_correct_answer)
    TextView txt_correct_answer;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Assigned through the InjectPresenter annotation; loadExamList and loadRandomExam call it
     * directly, so it must be set before refreshData runs.
     */
    @InjectPresenter
    PracticePresenter presenter;

    /**
     * Built when the fragment object is created, so ContextUtil must already hold a context at
     * that point; the order matches bookImages, and both arrays are indexed by subject - 1, so
     * subjects 1 to 3 pick entries 0 to 2.
     */
    private String[] introTexts = new String[]{
            ContextUtil.getContext().getString(R.string.basics_knowledge_introduce),
            ContextUtil.getContext().getString(R.string.laws_legulations_introduce),
            ContextUtil.getContext().getString(R.string.investment_analysis_introduce)};
    private int[] bookImages = new int[]{R.mipmap.icon_basics_knowledge, R.mipmap.icn_laws_regulations, R.mipmap.icon_investment_analysis};
    /**
     * Measurement state for the intro split: charWidth is the text size in pixels used as the
     * width of one character, visibleCharCount is how many characters go into tv_left,
     * totalTextWidth is the width those characters may fill, and layoutDone makes the split run
     * only once.
     */
    private int screenWidth = 0;
    int visibleCharCount = 0;
    float totalTextWidth = 0;
    float charWidth = 0;
    boolean layoutDone = false;
    Paint textPaint = new Paint();

    /**
     * Defaults to 1 when no arguments are set; loadExamList also overwrites it.
     */
    private int subject = 1;
    private BaseQuickAdapter chapterAdapter;
    /**
     * Each list is the backing list of its adapter, so showExamList clears and refills it in
     * place; a new list object would not be seen by the adapter.
     */
    private ArrayList<ExamListResponse.Examexercise> exerciseList = new ArrayList<>();
    private BaseQuickAdapter pastTopicAdapter;
    private ArrayList<ExamListResponse.Examexercise> pastTopicList = new ArrayList<>();
    private BaseQuickAdapter preTestAdapter;
    private ArrayList<ExamListResponse.Examexercise> preTestList = new ArrayList<>();

    public PracticeBaseFragment() {
    }

    /**
     * Stores the subject in the arguments so it survives when the system re-creates the fragment
     * through the empty constructor.
     */
    public static PracticeBaseFragment newInstance(int subject) {
        PracticeBaseFragment practiceBaseFragment = new PracticeBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subject", subject);
        practiceBaseFragment.setArguments(bundle);
        return practiceBaseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_practice_base;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Reads the subject before setupBookImage, which uses it as an array index.
        Bundle args = getArguments();
        if (args != null) {
            subject = args.getInt("subject");
        }
        setupBookImage();
        setupRecyclerViews();
    }

    /**
     * Sends both requests for the current subject; the results arrive through onExamListSuccess
     * and onRandomExamSuccess.
     */
    public void refreshData(){
        loadExamList(subject);
        loadRandomExam(subject);
    }
    private void setupRecyclerViews() {
        //练习
        initRecyclerView(0,0,RecyclerView.VERTICAL,recycler_chapter_practice);
         // Rows with finish equal to 1 show the complete badge and the report link, and show
         // num/num. Other rows show the start icon and take their progress from the local
         // database: 0/num when no saved paper exists, so 3 saved answers out of 10 shows 3/10.
         chapterAdapter = new BaseQuickAdapter<ExamListResponse.Examexercise,
                BaseViewHolder>(R.layout.recycler_chapter_practice_item, exerciseList) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, ExamListResponse.Examexercise examexercise) {
                helper.setText(R.id.txt_title, examexercise.getTitle());
                if (examexercise.getFinish() ==1){
                    helper.setVisible(R.id.txt_status_complete, true);
                    helper.setVisible(R.id.txt_look, true);
                    helper.setGone(R.id.imv_exam, true);
                    helper.setText(R.id.txt_complete_sum, examexercise.getNum() + "/" + examexercise.getNum());
                }else {
                    helper.setGone(R.id.txt_status_complete, true);
                    helper.setGone(R.id.txt_look, true);
                    helper.setVisible(R.id.imv_exam, true);
                    // Runs a database lookup on every bind of an unfinished row.
                    TestPaperEntity db_paper = TestDataBase.getInstance().getTestDao().getTestPaperById(examexercise.getId());
                    if (db_paper == null) {
                        helper.setText(R.id.txt_complete_sum, "0/" + examexercise.getNum());
                    } else {
                        ApiDebug.log("PracticeBaseFragment","examexercise.getId(): "+ examexercise.getId());
                        helper.setText(R.id.txt_complete_sum,db_paper.finishNum
                                + "/" + examexercise.getNum());
                    }
                }

                helper.getView(R.id.imv_exam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chosen exercise is put on the answerSheet bus channel before the
                        // launch, so the value is already set when AnswerSheetActivity starts.
                        LiveDataBus.getInstance().with("answerSheet", ExamListResponse.Examexercise.class).setValue(examexercise);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("canIntoQuestion",true);
                        launchActivity(AnswerSheetActivity.class, bundle, -1);
                    }
                });
                helper.getView(R.id.txt_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The report screen receives only the exercise id, under the key exaid.
                        bundle.putInt("exaid",examexercise.getId());
                        launchActivity(PracticeReportActivity.class, bundle, -1);
                    }
                });

            }
        };
        recycler_chapter_practice.setAdapter(chapterAdapter);

        //真题
        initRecyclerView(0,0,RecyclerView.VERTICAL,recycler_past_topic);
        // Same row logic as the chapter list, bound to the past-paper list.
        pastTopicAdapter = new BaseQuickAdapter<ExamListResponse.Examexercise,
                BaseViewHolder>(R.layout.recycler_chapter_practice_item, pastTopicList) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, ExamListResponse.Examexercise examexercise) {
                helper.setText(R.id.txt_title, examexercise.getTitle());
                if (examexercise.getFinish() ==1){
                    helper.setVisible(R.id.txt_status_complete, true);
                    helper.setVisible(R.id.txt_look, true);
                    helper.setGone(R.id.imv_exam, true);
                    helper.setText(R.id.txt_complete_sum, examexercise.getNum() + "/" + examexercise.getNum());
                }else {
                    helper.setGone(R.id.txt_status_complete, true);
                    helper.setGone(R.id.txt_look, true);
                    helper.setVisible(R.id.imv_exam, true);
                    TestPaperEntity db_paper = TestDataBase.getInstance().getTestDao().getTestPaperById(examexercise.getId());
                    if (db_paper == null) {
                        helper.setText(R.id.txt_complete_sum, "0/" + examexercise.getNum());
                    } else {
                        helper.setText(R.id.txt_complete_sum,db_paper.finishNum
                           + "/" + examexercise.getNum());
                    }
                }

                helper.getView(R.id.imv_exam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LiveDataBus.getInstance().with("answerSheet", ExamListResponse.Examexercise.class).setValue(examexercise);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("canIntoQuestion",true);
                        launchActivity(AnswerSheetActivity.class, bundle, -1);
                    }
                });
                helper.getView(R.id.txt_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("exaid",examexercise.getId());
                        launchActivity(PracticeReportActivity.class, bundle, -1);
                    }
                });

            }
        };
        recycler_past_topic.setAdapter(pastTopicAdapter);

        //考前模拟预测
        initRecyclerView(0,0,RecyclerView.VERTICAL,recycler_pre_test_simulation);
        // Same row logic again, bound to the pre-exam mock test list.
        preTestAdapter = new BaseQuickAdapter<ExamListResponse.Examexercise,
                BaseViewHolder>(R.layout.recycler_chapter_practice_item, preTestList) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, ExamListResponse.Examexercise examexercise) {
                helper.setText(R.id.txt_title, examexercise.getTitle());
                if (examexercise.getFinish() ==1){
                    helper.setVisible(R.id.txt_status_complete, true);
                    helper.setVisible(R.id.txt_look, true);
                    helper.setGone(R.id.imv_exam, true);
                    helper.setText(R.id.txt_complete_sum, examexercise.getNum() + "/" + examexercise.getNum());
                }else {
                    helper.setGone(R.id.txt_status_complete, true);
                    helper.setGone(R.id.txt_look, true);
                    helper.setVisible(R.id.imv_exam, true);
                    TestPaperEntity db_paper = TestDataBase.getInstance().getTestDao().getTestPaperById(examexercise.getId());
                    if (db_paper == null) {
                        helper.setText(R.id.txt_complete_sum, "0/" + examexercise.getNum());
                    } else {
                        helper.setText(R.id.txt_complete_sum,db_paper.finishNum
                                + "/" + examexercise.getNum());
                    }
                }

                helper.getView(R.id.imv_exam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LiveDataBus.getInstance().with("answerSheet", ExamListResponse.Examexercise.class).setValue(examexercise);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("canIntoQuestion",true);
                        launchActivity(AnswerSheetActivity.class, bundle, -1);
                    }
                });
                helper.getView(R.id.txt_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("exaid",examexercise.getId());
                        launchActivity(PracticeReportActivity.class, bundle, -1);
                    }
                });

            }
        };
        recycler_pre_test_simulation.setAdapter(preTestAdapter);
    }

    private void setupBookImage() {
        // Screen width in pixels bounds the text column beside the cover; textPaint gets the same
        // text size as tv_left so its measurements match the view.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        charWidth = tv_left.getTextSize();
        textPaint.setTextSize(charWidth);

        // Uses subject - 1 as the index, so subject 1 shows the first cover.
        imv_book.setImageResource(bookImages[subject - 1]);
        ViewTreeObserver vto = imv_book.getViewTreeObserver();
        // The listener fires before each draw. On the first call the cover has a measured size, so
        // the split runs there, and returning true lets that frame draw. The listener stays
        // attached, and later calls skip the work because layoutDone is set.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!layoutDone) {
                    layoutDone = true;
                    int bookImageHeight = imv_book.getMeasuredHeight();
                    int bookImageWidth = imv_book.getMeasuredWidth();
                    fillIntroText(bookImageWidth, bookImageHeight);
                }
                return layoutDone;
            }
        });
    }

    private void fillIntroText(int bookImageWidth, int bookImageHeight) {
        // Computes how many characters fit beside the cover. Example: a 300x548 px cover, 23 dp
        // taken as 48 px and a line height of 50 give realHeight 500 and 10 lines. A screen of
        // 1080, padding of 20 on each side and a character width of 40 give (1080-300-40)/40 =
        // 18.5, truncated to 18 per line. That makes 180 characters and a target width of 7200.
        int realHeight = bookImageHeight - UIUtils.dp2px(getContext(), 23);
        int lineHeight = tv_left.getLineHeight();
        int line = realHeight / lineHeight;
        int realWidth = (int) ((screenWidth - bookImageWidth - tv_left.getPaddingLeft() - tv_left.getPaddingRight()) / charWidth);
        visibleCharCount = line * realWidth;
        totalTextWidth = visibleCharCount * charWidth;
        // Grows the count while the measured prefix is still narrower than the target, because
        // real characters can be narrower than the text-size estimate.
        fillRemainingText();
        tv_left.setText(introTexts[subject - 1].substring(0, visibleCharCount));
        int currentLines = tv_left.getLineCount();
        // Then removes one character at a time until tv_left wraps to no more than the computed
        // line count, which undoes any overshoot from the growth step.
        while (currentLines > line) {
            visibleCharCount--;
            tv_left.setText(introTexts[subject - 1].substring(0, visibleCharCount));
            currentLines = tv_left.getLineCount();
        }

        // Pads tv_bottom by the part-line left below the last full line. Example: with a line
        // height of 48, 500/48 rounds to 10.4; subtracting 10 lines leaves 0.4 x 48 = 19.2, so the
        // top padding is 19 + 50 = 69 px. An exact fit such as 500/50 adds 0.
        BigDecimal realHeightDecimal = new BigDecimal(realHeight);
        BigDecimal lineCount = realHeightDecimal.divide(new BigDecimal(lineHeight), 1, BigDecimal.ROUND_HALF_UP);
        BigDecimal leftoverHeight = new BigDecimal(lineHeight).multiply(lineCount.subtract(new BigDecimal(line)));
        int paddingTop = leftoverHeight.intValue();
        tv_bottom.setPadding(0, paddingTop + 50, 0, 0);
        // The rest of the intro text continues below the cover, starting at the first character
        // not shown beside it.
        tv_bottom.setText(introTexts[subject - 1].substring(visibleCharCount));
    }

    private void fillRemainingText() {
        // Measures the current prefix and turns the unused width into a whole number of extra
        // characters. Example: a target of 7200, a prefix measuring 6400 and a character width of
        // 40 give 20 more characters. The call then repeats with the longer prefix until the gap
        // is less than one character width. The loop body ends with break, so it runs at most once
        // per call and acts as an if.
        float visibleTextWidth = textPaint.measureText(introTexts[subject - 1].substring(0, visibleCharCount));
        int visibleDelta = (int) ((totalTextWidth - visibleTextWidth) / charWidth);
        while (visibleDelta > 0) {
            visibleCharCount += visibleDelta;
            fillRemainingText();
            break;
        }
    }

    @OnClick({R.id.tv_chapter_focus_click, R.id.tv_generate_test_click, R.id.txt_a, R.id.txt_b, R.id.txt_c, R.id.txt_d, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chapter_focus_click:
                // Passes subject - 1 as the zero-based subject index.
                TextDetailActivity.start(getActivity(), getString(R.string.chapter_focus), subject - 1);
                break;
            case R.id.tv_generate_test_click:
                Bundle bundle = new Bundle();
                bundle.putInt("subject", subject);
                // Uses request code 101; onActivityResult reloads the exam list on RESULT_OK.
                launchActivity(GenerateQuestionsActivity.class, bundle, 101);
                break;
            case R.id.tv_next:
                // Fetches another random question for the current subject without reloading the
                // lists.
                loadRandomExam(subject);
                break;
        }
    }


    @Override
    protected void onLazyLoad() {
        // Loading waits for the lazy-load hook rather than running in initViews.
        super.onLazyLoad();
        refreshData();
    }

    /**
     * A null response empties all three lists; each adapter is notified after its own list
     * changes.
     */
    public void showExamList(ExamListResponse examListResponse) {
        exerciseList.clear();
        if (null != examListResponse) {
            exerciseList.addAll(examListResponse.getExercise());
        }

        chapterAdapter.notifyDataSetChanged();

        pastTopicList.clear();
        if (null != examListResponse) {
            pastTopicList.addAll(examListResponse.getReal());
        }

        pastTopicAdapter.notifyDataSetChanged();

        preTestList.clear();
        if (null != examListResponse) {
            preTestList.addAll(examListResponse.getImitate());
        }

        preTestAdapter.notifyDataSetChanged();
    }

    public void reloadExamList(){
      loadExamList(subject);
    }

    /**
     * A null response blanks the question card instead of keeping the previous question.
     */
    public void showRandomExam(RandomResponse randomResponse) {
        if (null != randomResponse) {
            txt_simulation_title.setText(randomResponse.getContent());
            txt_a.setText("A." + randomResponse.getA());
            txt_b.setText("B." + randomResponse.getB());
            txt_c.setText("C." + randomResponse.getC());
            txt_d.setText("D." + randomResponse.getD());
            txt_correct_answer.setText("正确答案：" + randomResponse.getAnswer());
        } else {
            txt_simulation_title.setText("");
            txt_a.setText("");
            txt_b.setText("");
            txt_c.setText("");
            txt_d.setText("");
            txt_correct_answer.setText("");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ApiDebug.log("onActivityResult"+subject,"PracticeBaseFragment-onActivityResult");
        // Any request code triggers the reload when the result is OK; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            reloadExamList();
        }
    }

    /**
     * Also stores the subject in the field, so later refreshData and tv_next calls use it.
     */
    public void loadExamList(int subject){
        ApiDebug.log("PracticeBaseFragment","queryExamList 请求参数 subject： "+subject);
        this.subject = subject;
        HashMap<String, String> queryMap = new HashMap<>();
        // The subject is sent as a string query parameter.
        queryMap.put("subject", subject + "");
        presenter.queryExamList(true,queryMap);
    }
    /**
     * Unlike loadExamList, this leaves the subject field unchanged.
     */
    public void loadRandomExam(int subject) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("subject", subject + "");
        presenter.queryExamRandom(true, queryMap);
    }

    @Override
    public void onExamListSuccess(ExamListResponse examListResponse) {
        ApiDebug.log("PracticeBaseFragment", "queryExamListSuc-examListResponse");
        showExamList(examListResponse);
    }

    @Override
    public void onRandomExamSuccess(RandomResponse randomResponse) {
        ApiDebug.log("PracticeBaseFragment", "queryExamRandomSuc-randomResponse");
        showRandomExam(randomResponse);
    }
}
