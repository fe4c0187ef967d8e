/*
 * Shows the practice tab as a three-page pager with tabs, one PracticeBaseFragment per subject.
 * initViews registers this fragment as the pager's page listener, creates the pages and hooks the
 * tabs to the pager. The listener callbacks and the resume hook do nothing beyond the base class.
 */
package com.learn.futuresLearn.ui.fragment.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.adapter.TabAdapter;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseFragment;
import com.learn.futuresLearn.ui.fragment.PracticeBaseFragment;
import com.learn.futuresLearn.utils.ContextUtil;

import java.util.ArrayList;

public class PracticeFragment extends BaseFragment implements ViewPager.OnPageChangeListener{

    @BindView(R.id.tv_study_process)
    TextView tv_study_process;
    @BindView(R.id.practice_tablayout)
    TabLayout mTabs;
    @BindView(R.id.practice_viewpager)
    ViewPager mViewPager;

    /**
     * Built when the object is created, so ContextUtil must already hold a context by then. These
     * are the same titles, in the same order, as HomeFragment's tabs.
     */
    private final String[] tabTitles = {ContextUtil.getContext().getString(R.string.basics_knowledge),
            ContextUtil.getContext().getString(R.string.laws_regulations), ContextUtil.getContext().getString(R.string.investment_analysis)};
    private TabAdapter tabAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fmt_practice;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        ApiDebug.log("PracticeFragment","initViews");
        // Registered before the adapter is set; onPageSelected would receive the 0-based position
        // of the chosen page.
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setOffscreenPageLimit(3);

        // newInstance takes 1, 2 and 3, one higher than each page's 0-based pager position. The
        // order here must match tabTitles.
        PracticeBaseFragment basicsKnowledgeFt = PracticeBaseFragment.newInstance(1);
        PracticeBaseFragment lawsRegulationsFt = PracticeBaseFragment.newInstance(2);
        PracticeBaseFragment investmentAnalysisFt = PracticeBaseFragment.newInstance(3);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(basicsKnowledgeFt);
        fragments.add(lawsRegulationsFt);
        fragments.add(investmentAnalysisFt);

        tabAdapter = new TabAdapter(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(tabAdapter);
        mTabs.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
