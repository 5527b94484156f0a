/*
 * Feeds a ViewPager from lists of fragments and titles set through the setters, which must be
 * called before the pager asks for pages. Every page reports POSITION_NONE, and its id comes from
 * its fragment's hash code. As a result, after setNewSubFragments the pager drops its pages and
 * rebuilds them from the new fragments.
 */
package com.dorlatra.modulePhoto.search.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorlatra.commonlib.ui.base.BaseFragment;

import java.util.ArrayList;

public class SearchPageAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> mSubFragments;
    private ArrayList<String> mSubTitles;

    public SearchPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mSubFragments.get(position);
    }

    @Override
    public int getCount() {
        return mSubFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mSubTitles.get(position);
    }

    public void setSubTitles(ArrayList<String> titles) {
        mSubTitles = titles;
    }

    /**
     * Unlike setNewSubFragments, this does not notify the pager, so it is meant for the first
     * setup.
     */
    public void setSubFragments(ArrayList<BaseFragment> fragments) {
        mSubFragments = fragments;
    }

    public void setNewSubFragments(ArrayList<BaseFragment> fragments) {
        mSubFragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * The id comes from the fragment object itself, so a new fragment at the same position gets a
     * new id and is not confused with the old page.
     */
    @Override
    public long getItemId(int position) {
        return mSubFragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
