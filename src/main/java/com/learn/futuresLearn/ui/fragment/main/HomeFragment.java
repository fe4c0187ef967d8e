/*
 * Runs the home tab: a login/register label, three shortcut rows and a three-page tabbed pager of
 * HomeBottomInfoFragment pages. initViews builds the pager once. Every resume refreshes the label
 * from the stored nickname and asks HomePresenter for statistics. The presenter reports back
 * through showStatistics, which hands the same response to each page along with its index. The
 * three page fields are shared by setupTabs and showStatistics, so setupTabs must run before any
 * statistics arrive.
 */
package com.learn.futuresLearn.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.adapter.TabAdapter;
import com.learn.futuresLearn.base.BaseFragment;
import com.learn.futuresLearn.bean.StatisticsDataResponse;
import com.learn.futuresLearn.contract.HomeContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.HomePresenter;
import com.learn.futuresLearn.ui.activity.LoginActivity;
import com.learn.futuresLearn.ui.activity.PracticeHistoryActivity;
import com.learn.futuresLearn.ui.fragment.HomeBottomInfoFragment;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.sp.UserToos;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements HomeContract.IHomeView {

    @BindView(R.id.tv_login_register)
    TextView tv_login_register;
    @BindView(R.id.lin_practice_history)
    LinearLayout lin_practice_history;
    @BindView(R.id.lin_mistake)
    LinearLayout lin_mistake;
    @BindView(R.id.lin_collect)
    LinearLayout lin_collect;
    @BindView(R.id.main_info_tablayout)
    TabLayout mTabs;
    @BindView(R.id.main_info_viewpager)
    ViewPager mViewPager;

    @InjectPresenter
    HomePresenter presenter;

    /**
     * Evaluated when the fragment object is created, so ContextUtil must already hold a context by
     * then. The order of the titles matches the order of the pages added in setupTabs.
     */
    private final String[] tabTitles = {ContextUtil.getContext().getString(R.string.basics_knowledge),
            ContextUtil.getContext().getString(R.string.laws_regulations), ContextUtil.getContext().getString(R.string.investment_analysis)};
    private HomeBottomInfoFragment bottomInfoFirst;
    private HomeBottomInfoFragment bottomInfoSecond;
    private HomeBottomInfoFragment bottomInfoThird;
    private TabAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_home;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setupTabs();
    }

    private void setupTabs() {
        // With three pages, an off-screen limit of three makes the pager keep every page around
        // instead of dropping those away from the current tab.
        mViewPager.setOffscreenPageLimit(3);
        bottomInfoFirst = new HomeBottomInfoFragment();
        bottomInfoSecond = new HomeBottomInfoFragment();
        bottomInfoThird = new HomeBottomInfoFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(bottomInfoFirst);
        fragments.add(bottomInfoSecond);
        fragments.add(bottomInfoThird);

        tabAdapter = new TabAdapter(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(tabAdapter);
        mTabs.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // An empty nickname, the default when none is stored, counts as logged out: the label
        // reverts to the login text and becomes clickable again. A stored nickname disables the
        // label, so tapping the name does not open LoginActivity.
        String nickname = (String) UserToos.get(ContextUtil.getContext(), "nickname", "");
        if (!nickname.equals("")) {
            tv_login_register.setText(nickname);
            tv_login_register.setEnabled(false);
        } else {
            tv_login_register.setText(R.string.login_register);
            tv_login_register.setEnabled(true);
        }
        // Runs each time onFragmentResume fires, so the statistics request repeats on every
        // resume, not just the first.
        presenter.requestStatistics(true);
    }

    @Override
    protected void onFragmentPause() {
    }

    @OnClick({R.id.tv_login_register, R.id.lin_practice_history, R.id.lin_collect, R.id.lin_mistake})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // "which" selects the page of PracticeHistoryActivity: 0 history, 1 collection, 2 mistakes
        switch (view.getId()) {
            case R.id.tv_login_register:
                launchActivity(LoginActivity.class,null,-1);
                break;
            case R.id.lin_practice_history:
                bundle.putInt("which", 0);
                launchActivity(PracticeHistoryActivity.class,bundle,-1);
                break;
            case R.id.lin_collect:
                bundle.putInt("which", 1);
                launchActivity(PracticeHistoryActivity.class,bundle,-1);
                break;
            case R.id.lin_mistake:
                bundle.putInt("which", 2);
                launchActivity(PracticeHistoryActivity.class,bundle,-1);
                break;
        }
    }

    @Override
    public void showStatistics(StatisticsDataResponse response) {
        // Indexes 0, 1 and 2 line up with the tab order in tabTitles and tell each page which tab
        // it stands for; the whole response is passed to all three pages.
        bottomInfoFirst.updateInfo(0, response);
        bottomInfoSecond.updateInfo(1, response);
        bottomInfoThird.updateInfo(2, response);
    }

}
