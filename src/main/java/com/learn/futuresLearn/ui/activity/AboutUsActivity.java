/*
 * Shows the about-us screen: the layout is set in initParams, the status bar is padded against
 * view_top, and then the title and the app version from Util.getVersionName are filled in.
 */
package com.learn.futuresLearn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.utils.Util;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initView() {
        title.setText(R.string.about_us);
        tv_version.setText(Util.getVersionName());

    }

    /**
     * Left empty because nothing is loaded after the views are set up.
     */
    @Override
    protected void initData() {

    }

}
