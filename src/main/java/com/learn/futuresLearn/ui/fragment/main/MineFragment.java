/*
 * Shows the "mine" tab: a header with name, avatar and arrow driven by stored login data, plus
 * rows leading to login or profile, feedback, contact, about and a privacy web page.
 * onFragmentResume reads the login flag, nickname and avatar URL from UserToos and saves the flag
 * in isLoggedIn. onClick then uses that flag to choose which screen the header row opens.
 */
package com.learn.futuresLearn.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseFragment;
import com.learn.futuresLearn.ui.activity.AboutUsActivity;
import com.learn.futuresLearn.ui.activity.ContactActivity;
import com.learn.futuresLearn.ui.activity.FeedBackActivity;
import com.learn.futuresLearn.ui.activity.LoginActivity;
import com.learn.futuresLearn.ui.activity.PersonalInfoActivity;
import com.learn.futuresLearn.ui.activity.WebActivity;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.GlideUtil;
import com.learn.futuresLearn.utils.sp.UserToos;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.imv_head)
    ImageView imv_head;
    @BindView(R.id.imv_arrow)
    ImageView imv_arrow;

    /**
     * Only as fresh as the last resume, and false until the first resume runs.
     */
    private boolean isLoggedIn;

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_mine;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    @OnClick({R.id.ll_login, R.id.rl_feedback, R.id.rl_contact, R.id.rl_about,R.id.rl_privacy})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_login) {
            if (!isLoggedIn) {
                launchActivity(LoginActivity.class,null,-1);
            } else {
                launchActivity(PersonalInfoActivity.class,null,-1);
            }
        } else if (view.getId() == R.id.rl_about) {
            launchActivity(AboutUsActivity.class,null,-1);
        } else if (view.getId() == R.id.rl_feedback) {
            launchActivity(FeedBackActivity.class,null,-1);
        } else if (view.getId() == R.id.rl_contact) {
            launchActivity(ContactActivity.class,null,-1);
        }else if (view.getId() == R.id.rl_privacy) {
            // WebActivity receives its title and url inside a Bundle stored under the extra key
            // "bundle", not as top-level extras.
            Intent intent = new Intent(getContext(), WebActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("bundle", bundle);
            bundle.putString("title", getString(R.string.privacy));
            bundle.putString("url", "https://www.learnapp.example/privacy.html");
            startActivity(intent);
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();

        // The casts rely on the stored types matching the defaults: a boolean under "islogin" and
        // strings under the other two keys. An empty-string default means nothing is stored.
        isLoggedIn = (boolean) UserToos.get(ContextUtil.getContext(), "islogin", false);
        String nickname = (String) UserToos.get(ContextUtil.getContext(), "nickname", "");
        String headUrl = (String) UserToos.get(ContextUtil.getContext(), "headUrl", "");

        if (isLoggedIn) {
            tv_welcome.setText(nickname);
            // The avatar is loaded the same way in both branches, so a stored headUrl still shows
            // after the flag is cleared. An empty URL falls back to the bundled head icon.
            if (!headUrl.equals("")) {
                GlideUtil.loadImage(imv_head, headUrl);
            } else {
                imv_head.setImageResource(R.mipmap.icon_mine_head);
            }
            // The arrow is visible only in the logged-in branch. Otherwise it is GONE, so it takes
            // no layout space when logged out.
            imv_arrow.setVisibility(View.VISIBLE);
        } else {
            tv_welcome.setText("登录/注册");
            if (!headUrl.equals("")) {
                GlideUtil.loadImage(imv_head, headUrl);
            } else {
                imv_head.setImageResource(R.mipmap.icon_mine_head);
            }
            imv_arrow.setVisibility(View.GONE);
        }
    }

}
