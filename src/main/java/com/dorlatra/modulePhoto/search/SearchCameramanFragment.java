/*
 * Shows only the cameraman results of a search as a vertical list, each row with name, avatar,
 * follow state, fan count and update time. The view model's getCameraData result is observed: a
 * non-empty list replaces the rows, and a null or empty one swaps the list for an empty view.
 * Tapping a row stores that cameraman in Cache and routes to the favour detail screen.
 */
package com.dorlatra.modulePhoto.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.CameramanData;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.modulePhoto.PhotoViewModel;
import com.dorlatra.modulePhoto.R;
import com.dorlatra.modulePhoto.databinding.FragmentSearchCameramanBinding;
import com.dorlatra.modulePhoto.databinding.ItemSearchCameramanBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class SearchCameramanFragment extends BaseFragment<FragmentSearchCameramanBinding, PhotoViewModel> {

    private static String TAG = "_CameramanFragment";

    /**
     * Created at field initialisation and wrapped by mAdapter. The observer changes this same
     * instance with clear and addAll, then notifies the adapter.
     */
    private List<HomeNewPhotoData> mCameramanDataList = new ArrayList<>();
    private CommonQuickAdapter<ItemSearchCameramanBinding, HomeNewPhotoData> mAdapter;


    @Override
    protected FragmentSearchCameramanBinding initViewBinding(LayoutInflater inflater) {
        return FragmentSearchCameramanBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.rvSearchCamearman.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list scrolls with its enclosing container instead of on
        // its own.
        mBinding.rvSearchCamearman.setNestedScrollingEnabled(false);

        mAdapter = new CommonQuickAdapter<ItemSearchCameramanBinding, HomeNewPhotoData>(mCameramanDataList) {
            @Override
            protected ItemSearchCameramanBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemSearchCameramanBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemSearchCameramanBinding binding, HomeNewPhotoData data, int position) {
                CameramanData cameramanData = data.getCameraman();
                binding.tvCamearamanName.setText(cameramanData.getCameramanName());
                GlideUtils.loadCircle(binding.ivCamearamanHeadPhoto, cameramanData.getPortrait(), binding.ivCamearamanHeadPhoto);
                // The follow status picks both the label string and the matching icon, so the text
                // and image always agree.
                binding.tvFocusState.setText(cameramanData.getFollowStatus() ? getString(R.string.app_home_favor_focused) : getString(R.string.app_home_favor_unfocus));
                binding.ivFocusState.setImageResource(cameramanData.getFollowStatus() ? R.mipmap.home_favor_focused : R.mipmap.home_favor_unfocus);
                // String.valueOf is needed because setText with an int would be read as a resource
                // id.
                binding.tvNumFans.setText(String.valueOf(cameramanData.getFanSum()));
                binding.tvPhotoUpdateTime.setText(cameramanData.getUpdateTime());
                // The divider is hidden only under the last row. With three rows, positions 0 and
                // 1 show it and position 2 hides it. A full notify rebinds every row, so the
                // divider moves when the list size changes.
                if (position == mCameramanDataList.size() - 1) {
                    binding.vDivider.setVisibility(View.GONE);
                } else {
                    binding.vDivider.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                // The cameraman and its id go into the Cache singleton before navigating with a
                // LoginNavigationCallback.
                Cache.getInstance().setMyFavorSelectCameramanId(data.getCameraman().getCameramanId());
                Cache.getInstance().setMyFavorSelectCameraman(data.getCameraman());
                ARouter.getInstance().build("/home/FavorDetailActivity")
                        .navigation(getActivity(), new LoginNavigationCallback());
            }
        };
        mBinding.rvSearchCamearman.setAdapter(mAdapter);
    }

    @Override
    protected void addDataObserver(PhotoViewModel viewModel) {
        viewModel.getCameraData.observe(this, new BaseObserver<List<HomeNewPhotoData>>() {
            @Override
            public void onChanged(@Nullable List<HomeNewPhotoData> cameramanData) {
                LogUtils.debug(TAG, "getCameraData: ");
                // Only a non-empty result touches the rows. A null or empty one leaves the old
                // items in the hidden list and shows llCameraEmpty.
                if (cameramanData != null && cameramanData.size() > 0) {
                    mBinding.rvSearchCamearman.setVisibility(View.VISIBLE);
                    mBinding.llCameraEmpty.setVisibility(View.GONE);
                    mCameramanDataList.clear();
                    mCameramanDataList.addAll(cameramanData);
                    mAdapter.notifyDataSetChanged();
                }else {
                    mBinding.rvSearchCamearman.setVisibility(View.GONE);
                    mBinding.llCameraEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent keyEvent) {
        // Returns false so the key event is passed on rather than consumed.
        return false;
    }
}
