package com.learn.futuresLearn.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages for a ViewPager (and the TabLayout set up with it): one fragment per page, titled by the
 * same index in titles. titles may be null, then pages have no title.
 * Only the page on screen is resumed (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), so BaseFragment's
 * lazy load and visibility hooks follow onResume/onPause.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public TabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, @Nullable String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || position < 0 || position >= titles.length) {
            return null;
        }
        return titles[position];
    }
}
