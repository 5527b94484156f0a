/*
 * Builds the motorcycle home tab. It shows the cached current city in the top bar, hides the city
 * filter, turns off both refresh and load-more, and pads the top bar below the status bar. Tapping
 * the city opens a CityPicker whose choice only replaces the label text. The filter entry opens
 * FilterAllActivity. The view model is not observed here.
 */
package com.dorlatra.modulemoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlatra.commonlib.citypicker.CityPicker;
import com.dorlatra.commonlib.citypicker.adapter.OnPickListener;
import com.dorlatra.commonlib.citypicker.manager.CityManager;
import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulemoto.databinding.FragmentMotoBinding;
import com.dorlatra.modulemoto.filterall.FilterAllActivity;

public class MotoFragment extends BaseFragment<FragmentMotoBinding, MotoViewModel> {
    private static final String TAG = "_MotoFragment";

    @Override
    protected FragmentMotoBinding initViewBinding(LayoutInflater inflater) {
        return FragmentMotoBinding.inflate(inflater);
    }

    @Override
    protected void addDataObserver(MotoViewModel viewModel) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The label starts from the value held in Cache; a city picked later changes only this
        // text, and nothing here writes it back to Cache.
        mBinding.layoutTop.tvHomeCity.setText(Cache.getInstance().getCurrentCity());
        mBinding.layoutMotoFilter.llFilterCity.setVisibility(View.GONE);//隐藏城市搜索
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        initStatusHeight();
    }

    @Override
    protected void initEvent() {
        //设置城市
        mBinding.layoutTop.tvHomeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展示城市列表页面
                showCityDialog();
            }
        });

        //我想卖
        mBinding.layoutCenterButton.rlSell.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });

        //推广赚钱
        mBinding.layoutCenterButton.rlPush.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });

        //车源收藏
        mBinding.layoutCenterButton.rlFavor.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });

        //跳转到筛选页面
        mBinding.layoutMotoFilter.tvToFilterAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the filter page with no extras, so neither the current city nor any filter
                // is handed over.
                startActivity(new Intent(getActivity(), FilterAllActivity.class));
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this fragment never claims a key event.
        return false;
    }

    public void showCityDialog() {
        // Until CityManager has a city list, the tap does nothing and no message is shown.
        if (CityManager.getAllCities() == null) {
            return;
        }
        CityPicker cityPicker = CityPicker.from(getActivity());
        cityPicker.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // Only the picked city's name is used; the position is ignored.
                String city = data.getName();
                mBinding.layoutTop.tvHomeCity.setText(city);
            }

            @Override
            public void onLocate() {

            }

            @Override
            public void onSearch() {

            }
        }).show();
    }

    //按状态栏高度调整顶部栏的内边距和高度
    private void initStatusHeight() {
        if (getContext() == null) {
            LogUtils.error(TAG, "initStatusHeight getContext is null");
            return;
        }

        // Example: with a 63 px status bar and dp40 resolving to 105 px, the bar gets top padding
        // 63, side padding of 15 dp each and height 168, so its 40 dp of content sits just under
        // the status bar.
        int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
        mBinding.layoutTop.getRoot().setPadding(ScreenUtils.dip2px(getContext(), 15), statusHeight,
                ScreenUtils.dip2px(getContext(), 15), 0);
        // The cast requires the top bar's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        params.height = (int) getResources().getDimension(R.dimen.dp40) + statusHeight;
        mBinding.layoutTop.getRoot().setLayoutParams(params);
    }
}
