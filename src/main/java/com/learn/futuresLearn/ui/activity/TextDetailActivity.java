/*
 * Shows a title and a block of string-resource text chosen by an integer type passed in the
 * launching intent. start puts the title and type into the intent, and initView reads both back,
 * using the type as an index into contentIds.
 */
package com.learn.futuresLearn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.utils.ContextUtil;

public class TextDetailActivity extends BaseActivity {

    private String titleExtra;
    private int contentType;//对应不同的数据来源
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Position in this array is the type value callers pass to start, so order matters: type 0
     * shows chapter_focus_basic, type 3 shows exam_brief_detail and type 8 shows privacy_detail.
     * Valid types are 0 to 8.
     */
    private int[] contentIds = new int[]{R.string.chapter_focus_basic, R.string.chapter_focus_low,
            R.string.chapter_focus_invest, R.string.exam_brief_detail, R.string.exam_program_detail,
            R.string.exam_condition_detail, R.string.exam_content_detail, R.string.exam_name_public_detail,
            R.string.privacy_detail
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_text_detail);
    }

    @Override
    protected void initView() {

        titleExtra = getIntent().getStringExtra("title");
        // A missing "type" extra falls back to 0, the first entry; a value outside 0 to 8 makes
        // the array lookup below throw ArrayIndexOutOfBoundsException.
        contentType = getIntent().getIntExtra("type",0);
        title.setText(titleExtra);
        content.setText(ContextUtil.getContext().getString(contentIds[contentType]));
    }

    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, TextDetailActivity.class);
        // The extra keys "title" and "type" must match the ones initView reads.
        intent.putExtra("title", title);
        intent.putExtra("type",type);
        context.startActivity(intent);

    }

    @Override
    protected void initData() {

    }
}
