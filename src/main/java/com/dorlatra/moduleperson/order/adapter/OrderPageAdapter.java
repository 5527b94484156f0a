/*
 * Supplies a ViewPager with a set of fragments and matching tab titles. setSubFragments must run
 * before the pager queries the adapter, because getItem, getCount and getPageTitle read both lists
 * directly and the lists start null.
 */
package com.dorlatra.moduleperson.order.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorlatra.commonlib.ui.base.BaseFragment;

import java.util.ArrayList;

public class OrderPageAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> mSubFragments;
    private ArrayList<String> mSubTitles;

    public OrderPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mSubFragments.get(position);
    }

    @Override
    public int getCount() {
        return mSubFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mSubTitles.get(position);
    }

    /**
     * Titles are indexed alongside the fragments, so the title list needs an entry for every
     * fragment. Both lists are kept by reference.
     */
    public void setSubFragments(ArrayList<BaseFragment> pList, ArrayList<String> pTitle) {
        this.mSubFragments = pList;
        this.mSubTitles = pTitle;
    }
}
