/*
 * Runs on BaseActivity's hooks: initParams sets the activity_web layout, and initView wires the
 * title bar and, when the intent carries a url, embeds an AgentWeb page in ll_rootview. The page's
 * load progress drives the layout's own bar through showProgress. agentWeb is the state the later
 * methods share: key events, pause, resume and destroy are forwarded to it only when it was
 * created.
 */
package com.learn.futuresLearn.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;

/**
 * Shows a web page, e.g. the privacy policy. Callers put "title" and "url" in a Bundle under the
 * "bundle" extra. The title bar's left button closes the screen, the back key first goes back in
 * the page's history.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ll_rootview)
    LinearLayout ll_rootview;

    // Null when no url was given.
    private AgentWeb agentWeb;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        // Only the left button acts; title and right clicks are ignored.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        // Without the bundle the screen keeps the layout's title and loads nothing, leaving
        // agentWeb null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }
        String title = bundle.getString("title");
        // A missing title keeps the one the layout sets.
        if (title != null) {
            titleBar.setTitle(title);
        }
        String url = bundle.getString("url");
        // isEmpty covers both null and "", so a page is created only for a non-empty url.
        if (!TextUtils.isEmpty(url)) {
            // AgentWeb's own indicator is closed; the layout's progress bar follows the load instead.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(ll_rootview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .closeIndicator()
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // super runs first so AgentWeb's own client still sees each progress
                            // step.
                            super.onProgressChanged(view, newProgress);
                            showProgress(newProgress);
                        }
                    })
                    .setWebViewClient(new WebViewClient())
                    .setMainFrameErrorView(R.layout.agentweb_error_page, View.NO_ID)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setWebLayout(new WebLayout(this))
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                    .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * The bar is shown while the page loads and hidden once it reaches 100.
     */
    void showProgress(int newProgress) {
        // Returns quietly when the bar is not bound.
        if (progress == null) {
            return;
        }
        progress.setProgress(newProgress);
        // For example 40 sets the bar to 40 and shows it, while 100 or more hides it.
        progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb handles the key, such as going back a page, the event stops here;
        // otherwise the activity's default runs, which for back closes the screen.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            // Paused before super.onPause, mirroring onResume, which resumes the page after
            // super.onResume.
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            // Torn down before super.onDestroy, while the activity is still whole.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
