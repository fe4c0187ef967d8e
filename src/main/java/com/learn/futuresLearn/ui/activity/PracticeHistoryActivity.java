/*
 * Shows one kind of record, split across three subject tabs: practice history, collected questions
 * or wrong questions, chosen by "which" in the launching bundle. Each tab is a
 * PracticeHistoryFragment. Subject 1 is requested in initData, and subjects 2 and 3 are requested
 * the first time their tab is selected. Presenter replies arrive with a subject number, which
 * picks the fragment to fill. Practice requests start at page 1; collect and error requests start
 * at lastid 0 with direction "next". Every request asks for pageSize items.
 */
package com.learn.futuresLearn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.adapter.TabAdapter;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.ExerciserRecordResponse;
import com.learn.futuresLearn.bean.MyCollectBean;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.contract.PracticeHistoryContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.PracticeHistoryPresenter;
import com.learn.futuresLearn.ui.fragment.PracticeHistoryFragment;
import com.learn.futuresLearn.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PracticeHistoryActivity extends BaseActivity  implements View.OnClickListener, ViewPager.OnPageChangeListener, PracticeHistoryContract.IPracticeHistoryView{
    @BindView(R.id.practice_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.practice_tablayout)
    TabLayout mTabs;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    /**
     * Titles are read from resources when the instance is created; their order matches the three
     * fragments added in initView.
     */
    private final String[] tabTitles = {ContextUtil.getContext().getString(R.string.basics_knowledge), ContextUtil.getContext().getString(R.string.laws_regulations), ContextUtil.getContext().getString(R.string.investment_analysis)};
    private TabAdapter tabAdapter;
    private PracticeHistoryFragment basicsFragment;
    private PracticeHistoryFragment lawsFragment;
    private PracticeHistoryFragment investmentFragment;

    //题目类型
    private int recordType ;
    /**
     * Used as the size for every request, whether it is the first load or a lazy tab load.
     */
    private int pageSize = 6;
    @InjectPresenter
    PracticeHistoryPresenter practiceHistoryPresenter;
    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }
    @Override
    protected void initParams(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_practice_history);
    }

    @Override
    protected void initView() {
        // The intent must carry a "bundle" extra. A missing "which" key reads as 0, which selects
        // practice records; 1 selects collects, and any other value selects error records.
        recordType =  getIntent().getBundleExtra("bundle").getInt("which");
        mViewPager.setOnPageChangeListener(this);
        // A limit of 3 keeps all three pages alive, so the fragments that replies are routed to
        // are not destroyed while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // All three fragments receive the same recordType; which subject each one shows comes only
        // from the replies routed to it.
        basicsFragment = PracticeHistoryFragment.newInstance(recordType);
        lawsFragment = PracticeHistoryFragment.newInstance(recordType);
        investmentFragment = PracticeHistoryFragment.newInstance(recordType);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(basicsFragment);
        list.add(lawsFragment);
        list.add(investmentFragment);
        tabAdapter = new TabAdapter(getSupportFragmentManager(), list, tabTitles);
        mViewPager.setAdapter(tabAdapter);
        mTabs.setupWithViewPager(mViewPager);

    }

    /**
     * These flags make each lazy tab load happen once. Subject 1 needs no flag because initData
     * always requests it.
     */
    private boolean subject2Loaded;
    private boolean subject3Loaded;
    /**
     * 科目一，科目二，科目三答题记录
     */
    public void requestRecordsByPage(int subject, int page,int size) {
        // Each reply comes back with the subject of its own request and goes to that subject's
        // fragment.
        final HashMap<String, String> map = new HashMap<>();
        // Numbers are sent as strings by concatenation; for example, subject 2 becomes "2".
        map.put("subject", "" + subject);
        map.put("page", "" + page);
        map.put("size","" + size);
        practiceHistoryPresenter.getExerciseRecords(true,map);
    }


    /**
     * 科目一，科目二，科目三收藏记录
     */
    public void requestCollectRecords(int subject,int lastid,int size, String direction){
        // Collect lists are paged by lastid and direction instead of a page number; the first
        // calls pass 0 and "next".
        final HashMap<String, String> map = new HashMap<>();
        map.put("subject", "" + subject);
        map.put("lastid", "" + lastid);
        map.put("size", "" + size);
        map.put("direction",direction);
        practiceHistoryPresenter.getCollectRecords(true,map);
    }
    /**
     * 科目一，科目二，科目三错误记录
     */
    public void requestErrorRecords(int subject,int lastid,int size,String direction){
        final HashMap<String, String> map = new HashMap<>();
        map.put("subject", "" + subject);
        map.put("lastid", "" + lastid);
        map.put("size", "" + size);
        map.put("direction",direction);
        practiceHistoryPresenter.getErrorRecords(true,map);
    }
    @Override
    protected void initData() {
     // ViewPager does not report its initial page through onPageSelected, so this call is what
     // loads tab 0.
     if (recordType == 0){
         requestRecordsByPage(1,1,pageSize);
     }else if (recordType == 1){
         requestCollectRecords(1,0,pageSize,"next");
     }else {
         requestErrorRecords(1,0,pageSize,"next");
     }
    }

    @Override
    @OnClick({R.id.imv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ApiDebug.log("PracticeHistoryActivity", "position: " + position);
        // Example: with recordType 1, selecting tab 2 calls requestCollectRecords(3, 0, 6, "next")
        // and sets subject3Loaded, so coming back to that tab sends nothing. Position 0 never
        // triggers a request here.
        if (recordType == 0){
            if (lawsFragment != null && position == 1 && !subject2Loaded) {
                requestRecordsByPage(2,1,pageSize);
                subject2Loaded = true;
            } else
            if (investmentFragment != null && position == 2 && !subject3Loaded) {
                requestRecordsByPage(3,1,pageSize);
                subject3Loaded = true;
            }
        }else  if (recordType == 1){
            if (lawsFragment != null && position == 1 && !subject2Loaded) {
                requestCollectRecords(2,0,pageSize,"next");
                subject2Loaded = true;
            } else
            if (investmentFragment != null && position == 2 && !subject3Loaded) {
                requestCollectRecords(3,0,pageSize,"next");
                subject3Loaded = true;
            }
        }else {
            if (lawsFragment != null && position == 1 && !subject2Loaded) {
                requestErrorRecords(2,0,pageSize,"next");
                subject2Loaded = true;
            } else
            if (investmentFragment != null && position == 2 && !subject3Loaded) {
                requestErrorRecords(3,0,pageSize,"next");
                subject3Loaded = true;
            }

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void showRecords(int subject, ExerciserRecordResponse exerciserRecordResponse) {
          // Any subject other than 1 or 2 goes to the third fragment.
          if (subject == 1){
              basicsFragment.showPracticeRecords(subject,exerciserRecordResponse);
          }else if (subject == 2){
              lawsFragment.showPracticeRecords(subject,exerciserRecordResponse);
          }else {
              investmentFragment.showPracticeRecords(subject,exerciserRecordResponse);
          }


    }

    @Override
    public void showCollectData(int subject, MyCollectBean myCollectBean) {
        if (subject == 1){
            basicsFragment.showCollectList(subject,myCollectBean);
        }else if (subject == 2){
            lawsFragment.showCollectList(subject,myCollectBean);
        }else {
            investmentFragment.showCollectList(subject,myCollectBean);
        }
    }

    @Override
    public void showCollectUpdate(int subject, MyCollectBean myCollectBean) {
        if (subject == 1){
            basicsFragment.showCollectList(subject,myCollectBean);
        }else if (subject == 2){
            lawsFragment.showCollectList(subject,myCollectBean);
        }else {
            investmentFragment.showCollectList(subject,myCollectBean);
        }
    }

    @Override
    public void onDeleteSuccess(int position, NoDataResponse noDataResponse) {

    }
}
