/*
 * Lists exam exercises for subject 1 in a RecyclerView and wraps an introduction text around an
 * image: the part beside the image goes into tvRight and the rest into tvBottom. initData builds
 * the adapter over the shared exercises list and asks the presenter for data; onExamListSuccess
 * refills that same list and notifies the adapter. Text layout waits for a pre-draw callback so
 * the image has a measured size. fillText then estimates how many characters fit, refines the
 * estimate with fitTextRecursively, and trims until tvRight is no taller than the image.
 */
package com.learn.futuresLearn.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.RandomResponse;
import com.learn.futuresLearn.contract.PracticeContract;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.TestPaperEntity;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.PracticePresenter;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.LiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class TestActivity extends BaseActivity implements PracticeContract.IPracticeView {

    @InjectPresenter
    PracticePresenter presenter;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<ExamListResponse.Examexercise> exercises = new ArrayList<ExamListResponse.Examexercise>();

    @BindView(R.id.recycler_chapter_practice)
    RecyclerView recycler_chapter_practice;

    private BaseQuickAdapter adapter;

    TextView tvRight, tvBottom;

    /**
     * Makes the pre-draw listener fill the text only once.
     */
    boolean layoutDone = false;
    int screenWidth = 0;
    /**
     * Shared by fillText and fitTextRecursively: the number of leading intro characters placed in
     * tvRight.
     */
    int charCount = 0;
    /**
     * totalTextWidth is the pixel width target for tvRight's text; textSize is tvRight's text size
     * in pixels, also used as the estimated width of one character.
     */
    float totalTextWidth = 0.0f, textSize = 0.0f;

    static final String introText =
            ContextUtil.getContext().getString(R.string.basics_knowledge_introduce);

    /**
     * Measures real text widths at tvRight's text size for fitTextRecursively.
     */
    Paint paint = new Paint();

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void initView() {
        tvRight = findViewById(R.id.test_tv_right);
        tvBottom = findViewById(R.id.test_tv_bottom);
        final ImageView image = findViewById(R.id.test_image);
        image.setImageResource(R.mipmap.ic_launcher);

        // 获得屏幕的宽度
        Display display = getWindowManager().getDefaultDisplay();
        // Full display width; the text beside the image gets this minus the image width and
        // tvRight's horizontal padding.
        screenWidth = display.getWidth();
        // 获得textView的每个字的长度(宽度和高度的单位都是像素)
        textSize = tvRight.getTextSize();
        paint.setTextSize(textSize);

        /**
         * 监听图片是否布局完成，如果布局完成，就填充文字
         */
        ViewTreeObserver vto = image.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // By the first pre-draw, layout has run, so the image's measured size is real.
                if (!layoutDone) {
                    layoutDone = true;
                    // 得到图片实际输出到屏幕上的高度
                    int height = image.getMeasuredHeight();
                    int width = image.getMeasuredWidth();
                    // 填充文字
                    fillText(width, height);
                }
                // Always true by this point, so no frame is cancelled; later calls skip the block
                // and do nothing.
                return layoutDone;
            }
        });
    }

    @Override
    protected void initData() {
        setupRecyclerView(0, 0, RecyclerView.VERTICAL, recycler_chapter_practice);
        adapter = new BaseQuickAdapter<ExamListResponse.Examexercise, BaseViewHolder>(R.layout.recycler_chapter_practice_item, exercises) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, ExamListResponse.Examexercise examexercise) {
                holder.setText(R.id.txt_title, examexercise.getTitle());
                // A finished exercise (finish == 1) shows the complete tag and report link, hides
                // the start icon, and shows num/num. Others show progress from the local database.
                if (examexercise.getFinish() == 1) {
                    holder.setVisible(R.id.txt_status_complete, true);
                    holder.setVisible(R.id.txt_look, true);
                    holder.setGone(R.id.imv_exam, true);
                    holder.setText(R.id.txt_complete_sum, examexercise.getNum() + "/" + examexercise.getNum());
                } else {
                    holder.setGone(R.id.txt_status_complete, true);
                    holder.setGone(R.id.txt_look, true);
                    holder.setVisible(R.id.imv_exam, true);
                    // Saved progress is looked up by exercise id while the row is bound; with no
                    // row the count reads 0/num, for example 0/20.
                    TestPaperEntity entity = TestDataBase.getInstance().getTestDao().getTestPaperById(examexercise.getId());
                    if (entity == null) {
                        holder.setText(R.id.txt_complete_sum, "0" + "/" + examexercise.getNum());
                    } else {
                        holder.setText(R.id.txt_complete_sum, entity.finishNum + "/" + examexercise.getNum());
                    }
                }

                holder.getView(R.id.imv_exam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen exercise reaches AnswerSheetActivity through the
                        // "answerSheet" LiveDataBus channel; the bundle carries only the
                        // canIntoQuestion flag.
                        LiveDataBus.getInstance().with("answerSheet", ExamListResponse.Examexercise.class).setValue(examexercise);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("canIntoQuestion", true);
                        jumpTo(AnswerSheetActivity.class, bundle, -1);
                    }
                });

                holder.getView(R.id.txt_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The report screen receives only the exercise id, under "exaid".
                        bundle.putInt("exaid", examexercise.getId());
                        jumpTo(PracticeReportActivity.class, bundle, -1);
                    }
                });

            }
        };

        recycler_chapter_practice.setAdapter(adapter);
        // Subject is fixed at 1 here.
        queryExamList(1);
    }

    public void queryExamList(int subject) {
        ApiDebug.log("TestActivity", "queryExamList 请求参数 subject： " + subject);
        HashMap<String, String> params = new HashMap<>();
        // The subject is sent as a decimal string, so 1 becomes "1".
        params.put("subject", subject + "");
        presenter.queryExamList(true, params);
    }


    /**
     * Example: an image 100 px tall with a 36 px line height gives maxLines = ceil(2.78) = 3. With
     * screen width 1080, image width 300, padding 20 on each side and textSize 40, each line holds
     * (1080 − 300 − 40) / 40 = 18.5, truncated to 18 characters. charCount therefore starts at
     * min(54, text length), and the width target is 40 × that count.
     */
    private void fillText(final int imageWidth, final int imageHeight) {
        // 获得tvRight的每行的高度(单位是像素)
        int lineHeight = tvRight.getLineHeight();
        // 获得tvRight的最大行数(图片的高度需要多少行来填充)
        int maxLines = (int) Math.ceil(1.0 * imageHeight / lineHeight);

        // 获得每行可以容纳的个数
        float emptyWidthForEveryLine = screenWidth - imageWidth
                - tvRight.getPaddingLeft() - tvRight.getPaddingRight();
        // Each character is estimated as textSize pixels wide, and the cast drops any partial
        // character: 740 px at 40 px gives 18.
        int charNumberForEveryLine = (int) (emptyWidthForEveryLine / textSize);
        // 获得tvRight可以放置字的个数
        charCount = Math.min(maxLines * charNumberForEveryLine, introText.length());
        // 使tvRight能放置下的宽度(充满屏幕宽度)
        totalTextWidth = textSize * charCount;
        // 获得将要显示到tvRight上的文字,并计算这些文字达到totalTextWidth的宽度需要的字数
        fitTextRecursively();
        // 将简介的文字填充到tvRight
        tvRight.setText(introText.substring(0, charCount));
        // 如果tvRight高度超出了图片的高度，则减少一个字，使tvRight行数减1
        while (tvRight.getLineCount() > maxLines) {
            // Removes one character at a time until the wrapped line count is at most maxLines,
            // correcting any overshoot from the width estimate.
            charCount--;
            tvRight.setText(introText.substring(0, charCount));
        }
        // tvBottom的上内边距,使tvBottom的文字不与图片重叠
        int bottomPadding = (lineHeight * maxLines - imageHeight);
        // The padding is how far maxLines lines extend past the image, for example 3 × 36 − 100 =
        // 8 px, so tvBottom starts below tvRight's last line.
        tvBottom.setPadding(0, bottomPadding, 0, 0);
        // tvBottom填充tvRight放不下的剩余文字内容
        tvBottom.setText(introText.substring(charCount));
    }

    /**
     * 计算tvRight需要多少字才能充满宽度
     */
    private void fitTextRecursively() {
        // Grows charCount toward totalTextWidth using measured widths. If the current prefix is
        // narrower than the target, it adds as many characters as the gap holds at textSize each,
        // then recurses. It stops when the gap is under one character or the whole text is used.
        // For example, a target of 2160 px and a prefix measuring 2000 px at textSize 40 adds 4
        // characters.
        String tmpStr = introText.substring(0, charCount);
        float textWidth = paint.measureText(tmpStr);

        int addCharCount = (int) ((totalTextWidth - textWidth) / textSize);
        if (addCharCount > 0 && charCount < introText.length()) {
            charCount = Math.min(charCount + addCharCount, introText.length());
            fitTextRecursively();
        }
    }

    @Override
    public void onExamListSuccess(ExamListResponse examListResponse) {
        // Clearing first means a null response leaves the list empty.
        exercises.clear();
        if (examListResponse != null) {
            exercises.addAll(examListResponse.getExercise());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRandomExamSuccess(RandomResponse randomResponse) {

    }


}
