/*
 * Builds a two-column filter picker from FILTERS: the left list holds the section names, and the
 * right list holds each section's header row followed by its values. mHeaderPositions ties the two
 * columns together by mapping a section index to its header's row on the right. A left click jumps
 * the right list to that header. Scrolling the right list looks up the section of the first
 * visible row and highlights it on the left, and the title above the right column follows either
 * way.
 */
package com.dorlatra.modulemoto.filterall;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.modulemoto.R;
import com.dorlatra.modulemoto.databinding.ActivityFilterAllBinding;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部筛选：左侧为筛选分类，右侧为各分类的选项；点左侧分类时右侧滚到该分类，右侧滚动时左侧跟随。
 */
public class FilterAllActivity extends BaseActivity<ActivityFilterAllBinding, NulViewModel> {

    // The first entry of each group is the section name.
    private static final String[][] FILTERS = {
            {"品牌", "本田", "雅马哈", "铃木", "川崎", "宝马", "杜卡迪", "春风", "无极"},
            {"价格", "1万以下", "1-2万", "2-5万", "5-10万", "10万以上"},
            {"排量", "125cc以下", "125-250cc", "250-500cc", "500-750cc", "750cc以上"},
            {"车型", "街车", "跑车", "巡航", "踏板", "越野", "复古"},
            {"里程", "1千公里以内", "1-5千公里", "5千-1万公里", "1-3万公里", "3万公里以上"},
            {"车龄", "1年以内", "1-3年", "3-5年", "5年以上"},
    };

    /**
     * Section names in FILTERS order; index i here is also row i of the left list and entry i of
     * mHeaderPositions.
     */
    private final List<String> mSections = new ArrayList<>();
    /** Right-column position of each section's header, in section order. */
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    private ScrollLeftAdapter mLeftAdapter;
    private LinearLayoutManager mRightManager;

    @Override
    protected ActivityFilterAllBinding initViewBinding(LayoutInflater inflater) {
        return ActivityFilterAllBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each header goes in right after the previous group's values, so with the current FILTERS
        // the headers sit at rows 0, 9, 15, 21, 28 and 34 of 39.
        List<ScrollBean> right = new ArrayList<>();
        for (String[] group : FILTERS) {
            mSections.add(group[0]);
            mHeaderPositions.add(right.size());
            right.add(new ScrollBean(true, group[0]));
            for (int i = 1; i < group.length; i++) {
                right.add(new ScrollBean(new ScrollBean.ScrollItemBean(group[i])));
            }
        }
        mLeftAdapter = new ScrollLeftAdapter(R.layout.scroll_left, mSections);
        mBinding.recLeft.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recLeft.setAdapter(mLeftAdapter);
        mRightManager = new LinearLayoutManager(this);
        mBinding.recRight.setLayoutManager(mRightManager);
        mBinding.recRight.setAdapter(new ScrollRightAdapter(R.layout.layout_right_title, R.layout.scroll_right, right));
        // FILTERS must hold at least one group, or get(0) throws.
        mBinding.rightTitle.setText(mSections.get(0));
    }

    @Override
    protected void initEvent() {
        // mLeftAdapter and mRightManager are assigned in initView, so this must run after it; an
        // offset of 0 puts the header row at the very top.
        mLeftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mLeftAdapter.selectItem(position);
            mBinding.rightTitle.setText(mSections.get(position));
            mRightManager.scrollToPositionWithOffset(mHeaderPositions.get(position), 0);
        });
        mBinding.recRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Jumps from the left column report dy 0 and keep the picked section.
                if (dy == 0) {
                    return;
                }
                int first = mRightManager.findFirstVisibleItemPosition();
                int section = 0;
                // Picks the last section whose header is at or above the first visible row: with
                // first = 17, header 15 qualifies and header 21 does not, so section 2 is
                // selected.
                while (section + 1 < mHeaderPositions.size() && mHeaderPositions.get(section + 1) <= first) {
                    section++;
                }
                mLeftAdapter.selectItem(section);
                mBinding.rightTitle.setText(mSections.get(section));
            }
        });
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
    }
}
