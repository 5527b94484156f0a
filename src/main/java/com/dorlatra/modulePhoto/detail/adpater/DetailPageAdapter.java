/*
 * Feeds a FragmentPagerAdapter from two separate lists, one of fragments and one of tab titles.
 * The page count comes only from the fragment list. A position with no matching title gets a null
 * title. Title edits and setSubFragments refresh the pager, but setSubFragmentsAndTitle swaps both
 * lists without a refresh.
 */
package com.dorlatra.modulePhoto.detail.adpater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorlatra.commonlib.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * @describe: 详情界面列表适配器
 */
public class DetailPageAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mSubTitles = new ArrayList<>();

    private ArrayList<BaseFragment> mSubFragments = new ArrayList<>();

    public DetailPageAdapter(FragmentManager fm) {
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
        // There may be fewer titles than fragments, so a position past the end of the title list
        // returns null instead of throwing.
        return position < mSubTitles.size() ? mSubTitles.get(position) : null;
    }

    public void setTitleList(ArrayList<String> titles) {
        mSubTitles.clear();
        mSubTitles.addAll(titles);
        notifyDataSetChanged();
    }

    public void addTitle(String title){
        mSubTitles.add(title);
        notifyDataSetChanged();
    }

    /**
     * Removes only the last title; when the list is empty it does nothing and skips the refresh.
     */
    public void removeTitle(){
        if(mSubTitles.size() > 0){
            mSubTitles.remove(mSubTitles.size() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's lists by reference and does not call notifyDataSetChanged, so the caller
     * has to trigger the refresh.
     */
    public void setSubFragmentsAndTitle(ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        mSubFragments = fragments;
        mSubTitles = titles;
    }

    /**
     * A null list is ignored and the current fragments stay in place.
     */
    public void setSubFragments(ArrayList<BaseFragment> fragments) {
        if(fragments != null){
            mSubFragments = fragments;
            notifyDataSetChanged();
        }
    }
}
