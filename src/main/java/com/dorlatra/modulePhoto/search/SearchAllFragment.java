/*
 * Shows the combined results of a search: a vertical list of cameramen above a two-column grid of
 * photo albums, both fed by observers on the shared PhotoViewModel. The observers refill lists
 * that initView creates, and the adapters built there wrap those same lists. Each load-more
 * gesture raises searchPhotoLoadTimes and requests the next page. The getPhotoData observer only
 * fills the grid on the first page, while later pages are appended when searchRefresh changes.
 * Tapping a cameraman stores it in Cache before routing to a favour detail screen, and tapping an
 * album opens a photo detail screen.
 */
package com.dorlatra.modulePhoto.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.dorlatra.modulePhoto.databinding.FragmentSearchAllBinding;
import com.dorlatra.modulePhoto.databinding.ItemSearchCameramanBinding;
import com.dorlatra.modulePhoto.databinding.ItemSearchPhotoBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.BaseObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAllFragment extends BaseFragment<FragmentSearchAllBinding, PhotoViewModel> {

    private static String TAG = "_SearchAllFragment";

    /**
     * Backing list for mCameraAdapter, cleared and refilled in place by the getCameraData
     * observer; each item's cameraman is read through getCameraman.
     */
    private List<HomeNewPhotoData> mCameramanDataList;
    /**
     * Backing list for mPhotoAdapter: replaced on the first page of a search and appended to on
     * each later page.
     */
    List<HomeNewPhotoData> mPhotoDataList;
    private CommonQuickAdapter<ItemSearchCameramanBinding, HomeNewPhotoData> mCameraAdapter;
    private CommonQuickAdapter<ItemSearchPhotoBinding, HomeNewPhotoData> mPhotoAdapter;

    /**
     * Column count of the photo grid, also used as the modulus that tells left-column from
     * right-column cards when margins are set.
     */
    private static final int GRID_COUNT = 2;

    @Override
    protected FragmentSearchAllBinding initViewBinding(LayoutInflater inflater) {
        return FragmentSearchAllBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        initCameraman();
        initPhoto();
    }

    private void initPhoto() {
        mPhotoDataList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), GRID_COUNT);
        mBinding.rvSearchPhoto.setLayoutManager(gridLayoutManager);
        mPhotoAdapter = new CommonQuickAdapter<ItemSearchPhotoBinding, HomeNewPhotoData>(mPhotoDataList) {

            @Override
            protected ItemSearchPhotoBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemSearchPhotoBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemSearchPhotoBinding binding, HomeNewPhotoData data, int position) {
                PhotoData photoData = data.getPhoto();
                CameramanData cameramanData = data.getCameraman();

                // Both times drop their last three characters, so a value of length n keeps its
                // first n-3; a null time becomes a single space, which the lines below treat as
                // "no time".
                String start = photoData.getStartPhotographyTime();
                start = start == null ? " " : photoData.getStartPhotographyTime().substring(0, photoData.getStartPhotographyTime().length() - 3);
                String end = photoData.getEndPhotographyTime();
                end = end == null ? " " : photoData.getEndPhotographyTime().substring(0, photoData.getEndPhotographyTime().length() - 3);

                //摄影师
                GlideUtils.loadCircle(binding.ivCamearamanAvatar, cameramanData.getPortrait(), binding.ivCamearamanAvatar);
                binding.tvCameraman.setText(cameramanData.getCameramanName());
                // Tapping the cameraman strip does the same as tapping a row in the cameraman
                // list: the id and the whole cameraman go into the Cache singleton before
                // navigating.
                binding.llCameraman.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Cache.getInstance().setMyFavorSelectCameramanId(data.getCameraman().getCameramanId());
                        Cache.getInstance().setMyFavorSelectCameraman(data.getCameraman());
                        ARouter.getInstance().build("/home/FavorDetailActivity")
                                .navigation(getActivity(), new LoginNavigationCallback());
                    }
                });

                //相册封面
                GlideUtils.loadVertical(binding.ivAlbumCover, photoData.getCoverUrlVertical(), binding.ivAlbumCover);
                binding.tvTrackingPlace.setText(photoData.getName());
                binding.tvRoadName.setText(photoData.getLoad());
                // Shows only the second space-separated token of the trimmed time; the
                // single-space placeholder shows as blank instead of being split.
                binding.tvAlbumStartTime.setText(" ".equals(start) ? " " :start.split(" ")[1]);
                binding.tvAlbumEndTime.setText(" ".equals(end) ? " " : end.split(" ")[1]);
                binding.tvAlbumUpdateTime.setText(photoData.getCreateTime());
                // Margins are set per position, so that the two columns are spaced apart without
                // doubling space at the outer edges.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int l = 0;
                int r = 0;
                //0,1
                switch (position % GRID_COUNT) {
                    case 0:
                        l = 0;
                        r = ScreenUtils.dip2px(getContext(), 5f);
                        break;
                    case 1:
                        l = ScreenUtils.dip2px(getContext(), 5f);
                        r = 0;
                        break;
                    default:
                        break;
                }
                // Every card also gets a 10dp bottom margin to separate rows.
                lp.setMargins(l, 0, r, ScreenUtils.dip2px(getContext(), 10f));
                binding.llRoot.setLayoutParams(lp);
            }

            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                // Opens the album's detail with its id, its type converted to a string, and an
                // origin of "1".
                ARouter.getInstance().build("/photo/PhotoDetailActivity")
                        .withString("photo_id", data.getPhoto().getId())
                        .withString("photo_type", String.valueOf(data.getPhoto().getType()))
                        .withString("origin","1")
                        .navigation(getActivity());
            }
        };
        mBinding.rvSearchPhoto.setAdapter(mPhotoAdapter);
    }

    private void initCameraman() {
        mCameramanDataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.rvSearchCameraman.setLayoutManager(layoutManager);
        // Nested scrolling is off, so this list scrolls along with the enclosing scroll container
        // rather than on its own.
        mBinding.rvSearchCameraman.setNestedScrollingEnabled(false);
        mCameraAdapter = new CommonQuickAdapter<ItemSearchCameramanBinding, HomeNewPhotoData>(mCameramanDataList) {

            @Override
            protected ItemSearchCameramanBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemSearchCameramanBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemSearchCameramanBinding binding, HomeNewPhotoData data, int position) {
                CameramanData cameramanData = data.getCameraman();
                binding.tvCamearamanName.setText(cameramanData.getCameramanName());
                GlideUtils.loadCircle(binding.ivCamearamanHeadPhoto, cameramanData.getPortrait(), binding.ivCamearamanHeadPhoto);
                // The fan count goes through String.valueOf because setText with an int would be
                // taken as a string resource id.
                binding.tvNumFans.setText(String.valueOf(cameramanData.getFanSum()));
                binding.tvPhotoUpdateTime.setText(cameramanData.getUpdateTime());
            }

            // Stores the tapped cameraman and its id in Cache, then routes to the favour detail
            // screen with a LoginNavigationCallback.
            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                Cache.getInstance().setMyFavorSelectCameramanId(data.getCameraman().getCameramanId());
                Cache.getInstance().setMyFavorSelectCameraman(data.getCameraman());
                ARouter.getInstance().build("/home/FavorDetailActivity")
                        .navigation(getActivity(), new LoginNavigationCallback());
            }
        };
        mBinding.rvSearchCameraman.setAdapter(mCameraAdapter);
    }


    @Override
    protected void initEvent() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is the previous load count plus one, and it is written back
                // before the request so that both observers see the new count. For example, after
                // the first page the count is 1, so this requests page 2.
                int timesValue = mViewModel.searchPhotoLoadTimes.getValue() + 1;
                mViewModel.searchPhotoLoadTimes.setValue(timesValue);
                LogUtils.debug(TAG, "refreshLayout timesValue： " + refreshLayout);
                // Requests 10 results per page for the text currently held in searchInput.
                mViewModel.searchPhoto(timesValue, 10, mViewModel.searchInput.getValue());
            }
        });
    }

    @Override
    protected void addDataObserver(PhotoViewModel viewModel) {
        //摄影师搜索结果
        viewModel.getCameraData.observe(this, new BaseObserver<List<HomeNewPhotoData>>() {
            @Override
            public void onChanged(@Nullable List<HomeNewPhotoData> cameramanData) {
                // A non-empty result replaces the list contents. A null or empty one only hides
                // the list and shows the empty text, so the old items stay in the hidden list.
                if (cameramanData != null && cameramanData.size() > 0) {
                    LogUtils.debug(TAG, "getCameraData");
                    mBinding.rvSearchCameraman.setVisibility(View.VISIBLE);
                    mBinding.tvCameramanEmpty.setVisibility(View.GONE);
                    mCameramanDataList.clear();
                    mCameramanDataList.addAll(cameramanData);
                    mCameraAdapter.notifyDataSetChanged();
                    // The scroll to the top is posted rather than run at once, so it runs after
                    // the current work, once the list has been handed its new items.
                    mBinding.nsvRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.nsvRoot.fullScroll(View.FOCUS_UP);
                        }
                    });
                } else {
                    mBinding.rvSearchCameraman.setVisibility(View.GONE);
                    mBinding.tvCameramanEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
        // 相册搜索结果
        viewModel.getPhotoData.observe(this, new BaseObserver<List<HomeNewPhotoData>>() {
            @Override
            public void onChanged(@Nullable List<HomeNewPhotoData> photoData) {
                // Only the first page is handled here. Later pages are appended by the
                // searchRefresh observer, so this one does nothing once loadTimes exceeds 1.
                int loadTimes = mViewModel.searchPhotoLoadTimes.getValue();
                if (loadTimes == 1) {
                    if (photoData != null && photoData.size() > 0) {
                        LogUtils.debug(TAG, "getPhotoData");
                        mBinding.rvSearchPhoto.setVisibility(View.VISIBLE);
                        mBinding.llPhotoEmpty.setVisibility(View.GONE);
                        mPhotoDataList.clear();
                        mPhotoDataList.addAll(photoData);
                        mPhotoAdapter.notifyDataSetChanged();
                        // Clears any earlier no-more-data state, so that load-more works again for
                        // a new search.
                        mBinding.refreshLayout.setNoMoreData(false);
                    } else {
                        // An empty first page hides the grid and shows the empty view without
                        // clearing mPhotoDataList.
                        mBinding.rvSearchPhoto.setVisibility(View.GONE);
                        mBinding.llPhotoEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // searchRefresh serves as a signal: its value is only logged, and the page data is read
        // from getPhotoData at the moment it fires.
        viewModel.searchRefresh.observe(this, new BaseObserver<Integer>() {
            @Override
            public void onChanged(@Nullable Integer searchRefresh) {
                List<HomeNewPhotoData> photoData = viewModel.getPhotoData.getValue();
                int loadTimes = mViewModel.searchPhotoLoadTimes.getValue();
                LogUtils.debug(TAG, "searchRefresh: " + searchRefresh + ", loadTimes : " + loadTimes);
                // Page 1 is skipped here because the getPhotoData observer already placed it in
                // the grid.
                if (loadTimes > 1) {
                    if (photoData.size() > 0) {
                        LogUtils.debug(TAG, "searchPhotoData loadTimes");
                        if (loadTimes > 1){
                            LogUtils.debug(TAG, "loadTimes > 1");
                            // A non-empty later page ends the load-more animation as successful
                            // and appends the page to the items already shown.
                            mBinding.refreshLayout.finishLoadMore(true);
                            mPhotoDataList.addAll(photoData);
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    } else {
                        LogUtils.debug(TAG, "finishLoadMoreWithNoMoreData");
                        // An empty later page ends paging, and further load-more gestures are
                        // refused until setNoMoreData(false) is called on a new first page.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * Returns false so the key event is not consumed here.
     */
    @Override
    public boolean onKeyDown(int code, KeyEvent keyEvent) {
        return false;
    }

}
