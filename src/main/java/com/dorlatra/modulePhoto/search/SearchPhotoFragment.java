/*
 * Shows photo search results as a two-column grid that loads more pages as the user scrolls, with
 * no pull-to-refresh. The list mDataList is owned here and shared with the adapter. A load-more
 * request raises the view model's searchPhotoLoadTimes page counter and asks for the next page of
 * 10 items for the current searchInput. When the view model signals searchRefresh, the observer
 * reads the page counter and getPhotoData. Page 1 replaces the list or shows the empty view. A
 * later page appends its items, and an empty page ends paging.
 */
package com.dorlatra.modulePhoto.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.CameramanData;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.bean.PhotoData;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulePhoto.PhotoViewModel;
import com.dorlatra.modulePhoto.databinding.FragmentSearchPhotoBinding;
import com.dorlatra.modulePhoto.databinding.ItemSearchPhotoBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.BaseObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchPhotoFragment extends BaseFragment<FragmentSearchPhotoBinding, PhotoViewModel> {

    private static String TAG = "_SearchPhotoFragment";

    private static final int GRID_COUNT = 2;
    private CommonQuickAdapter<ItemSearchPhotoBinding, HomeNewPhotoData> mAdapter;
    List<HomeNewPhotoData> mDataList = new ArrayList<>();

    @Override
    protected FragmentSearchPhotoBinding initViewBinding(LayoutInflater inflater) {
        return FragmentSearchPhotoBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only paging is offered: refresh is disabled, so new pages come only from the load-more
        // listener set in initEvent.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        initData();
    }

    private void initData() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), GRID_COUNT);
        mBinding.rvSearchPhoto.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls with its enclosing layout rather than
        // on its own.
        mBinding.rvSearchPhoto.setNestedScrollingEnabled(false);
        mAdapter = new CommonQuickAdapter<ItemSearchPhotoBinding, HomeNewPhotoData>(mDataList) {

            @Override
            protected ItemSearchPhotoBinding initViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
                return ItemSearchPhotoBinding.inflate(layoutInflater, parent, false);
            }

            @Override
            protected void convert(ItemSearchPhotoBinding binding, HomeNewPhotoData data, int pos) {
                final PhotoData itemPhotoData = data.getPhoto();
                final CameramanData itemCameramanData = data.getCameraman();
                String startTime = " ";
                if (null != itemPhotoData.getStartPhotographyTime()) {
                    startTime = itemPhotoData.getStartPhotographyTime().substring(0, itemPhotoData.getStartPhotographyTime().length() - 3);//去掉秒
                }
                String endTime = " ";
                if (null != itemPhotoData.getEndPhotographyTime()) {
                    endTime = itemPhotoData.getEndPhotographyTime().substring(0, itemPhotoData.getEndPhotographyTime().length() - 3); //去掉秒
                }

                GlideUtils.loadCircle(binding.ivCamearamanAvatar, itemCameramanData.getPortrait(), binding.ivCamearamanAvatar);
                binding.tvCameraman.setText(itemCameramanData.getCameramanName());
                binding.llCameraman.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The chosen cameraman's id and object are stored in the shared Cache
                        // before the route is opened, not passed as extras.
                        Cache.getInstance().setMyFavorSelectCameramanId(data.getCameraman().getCameramanId());
                        Cache.getInstance().setMyFavorSelectCameraman(data.getCameraman());
                        ARouter.getInstance().build("/home/FavorDetailActivity")
                                .navigation(SearchPhotoFragment.this.getActivity(), new LoginNavigationCallback());
                    }
                });
                GlideUtils.loadVertical(binding.ivAlbumCover, itemPhotoData.getCoverUrlVertical(), binding.ivAlbumCover);
                binding.tvTrackingPlace.setText(itemPhotoData.getName());
                binding.tvRoadName.setText(itemPhotoData.getLoad());
                // After the seconds are trimmed, only the second space-separated part (the time of
                // day, e.g. "08:30") is shown.
                binding.tvAlbumStartTime.setText(" ".equals(startTime) ? " " : startTime.split(" ")[1]);
                binding.tvAlbumEndTime.setText(" ".equals(endTime) ? " " : endTime.split(" ")[1]);
                binding.tvAlbumUpdateTime.setText(itemPhotoData.getCreateTime());

                //设置为2列，模拟grid
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Even positions are the left column and get a 5dp right margin, and odd positions
                // get a 5dp left margin, so the two columns are 10dp apart. Every item gets a 10dp
                // bottom margin.
                layoutParams.setMargins(pos % GRID_COUNT == 0 ? 0 : ScreenUtils.dip2px(SearchPhotoFragment.this.getContext(), 5),
                        0, pos % GRID_COUNT == 0 ? ScreenUtils.dip2px(SearchPhotoFragment.this.getContext(), 5) : 0, ScreenUtils.dip2px(SearchPhotoFragment.this.getContext(), 10));
                binding.llRoot.setLayoutParams(layoutParams);
            }

            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                // The photo id and type are sent as string extras, and the numeric type is turned
                // into text first.
                ARouter.getInstance().build("/photo/PhotoDetailActivity")
                        .withString("photo_id", data.getPhoto().getId())
                        .withString("photo_type", String.valueOf(data.getPhoto().getType()))
                        .navigation(SearchPhotoFragment.this.getActivity());
            }
        };
        mBinding.rvSearchPhoto.setAdapter(mAdapter);
    }

    @Override
    protected void addDataObserver(final PhotoViewModel viewModel) {
        viewModel.searchRefresh.observe(this, new BaseObserver<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtils.debug(TAG, "searchRefresh: " + integer);
                // This holds only the page just returned, not all results so far, which is why
                // later pages are appended to mDataList.
                List<HomeNewPhotoData> dataList = viewModel.getPhotoData.getValue();
                // The counter is unboxed, so searchPhotoLoadTimes must hold a value before any
                // searchRefresh event.
                int loadTimes = mViewModel.searchPhotoLoadTimes.getValue();
                LogUtils.debug(TAG, "searchPhotoData loadTimes : " + loadTimes);
                // Page 1 is a new search. A non-empty result replaces the list, and an empty
                // result hides the list and shows the empty view.
                if (loadTimes == 1) {
                    if (dataList != null && dataList.size() > 0) {
                        mBinding.refreshLayout.setVisibility(View.VISIBLE);
                        mBinding.llPhotoEmpty.setVisibility(View.GONE);
                        mDataList.clear();
                        mDataList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                        // Clears any earlier no-more-data state so a new search can page again.
                        mBinding.refreshLayout.setNoMoreData(false);
                    } else {
                        mBinding.refreshLayout.setVisibility(View.GONE);
                        mBinding.llPhotoEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // This branch reads dataList without a null check, so later pages expect a
                    // non-null list.
                    if (dataList.size() > 0) {
                        LogUtils.debug(TAG, "searchPhotoData load more...");
                        mBinding.refreshLayout.finishLoadMore(true);
                        // When the counter is 0 or less, the load-more spinner is finished but
                        // nothing is appended.
                        if (loadTimes > 1) {
                            mDataList.addAll(dataList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page is taken as the end of the results and stops further
                        // load-more requests.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The counter is raised before the request, so the observer sees the new page
                // number. For example, after page 1 the counter is set to 2 and searchPhoto(2, 10,
                // input) is called.
                int loadTimes = mViewModel.searchPhotoLoadTimes.getValue();
                loadTimes = loadTimes + 1;
                mViewModel.searchPhotoLoadTimes.setValue(loadTimes);
                mViewModel.searchPhoto(loadTimes, 10, mViewModel.searchInput.getValue());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false, reporting every key event as not handled by this fragment.
        return false;
    }
}
