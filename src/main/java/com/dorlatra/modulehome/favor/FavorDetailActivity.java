/*
 * Shows one cameraman's profile header and a paged list of that cameraman's photo albums, with a
 * follow toggle in the header. initView sets up the refresh layout, pads the title bar for the
 * status bar and builds the album adapter. addDataObserver then registers three observers on the
 * shared HomeViewModel and issues the profile request and the page 1 album request. Each load-more
 * advances mPage and requests the next page, and the page observer either replaces or appends rows
 * depending on mPage. A successful follow result fetches the profile again to update the header,
 * and posts a "camera_focus_state" event for the favorites list.
 */
package com.dorlatra.modulehome.favor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.bean.PhotoData;
import com.dorlatra.commonlib.model.net.request.FollowRequest;
import com.dorlatra.commonlib.model.net.response.CameramanInfoResponse;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.PageCameramanResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulehome.HomeViewModel;
import com.dorlatra.modulehome.R;
import com.dorlatra.modulehome.databinding.ActivityFavorDetailBinding;
import com.dorlatra.modulehome.databinding.ItemFavorDetailAlbumBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: FavorDetailActivity
 * @Description: 我的收藏-摄影师详情
 */
@Route(path = "/home/FavorDetailActivity")
public class FavorDetailActivity extends BaseActivity<ActivityFavorDetailBinding, HomeViewModel> {
    private static final String TAG = "_" + FavorDetailActivity.class.getSimpleName();

    //分页加载相关
    private static final int PAGE_START = 1;//页码起始值
    /**
     * A later page with fewer records than this ends paging. For example, page 2 returning 3
     * records stops load-more, while exactly 5 records keeps it open.
     */
    private static final int PAGE_LIMIT = 5;//每页显示条目
    /**
     * Incremented before each load-more request and stepped back when that request fails, so a
     * retry asks for the same page again.
     */
    private int mPage = PAGE_START;//当前页码

    private ArrayList<HomeNewPhotoData> mAlbumDataList;

    private CommonQuickAdapter<ItemFavorDetailAlbumBinding, HomeNewPhotoData> mAdapter;

    /**
     * Stays null until the first successful profile response; the follow click handler returns
     * early while it is null.
     */
    private CameramanInfoResponse.Data mCameramanInfo;

    @Override
    protected ActivityFavorDetailBinding initViewBinding(LayoutInflater inflater) {
        return ActivityFavorDetailBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pull-to-refresh is off, so page 1 is requested only once, from addDataObserver; later
        // pages arrive through load-more.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        initStatusHeight();
        initData();

    }

    private void initData() {
        mAlbumDataList = new ArrayList<>();

        mBinding.rvFavorAlbumList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvFavorAlbumList.setNestedScrollingEnabled(false);

        mAdapter = new CommonQuickAdapter<ItemFavorDetailAlbumBinding, HomeNewPhotoData>(mAlbumDataList) {
            @Override
            protected ItemFavorDetailAlbumBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemFavorDetailAlbumBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemFavorDetailAlbumBinding binding, HomeNewPhotoData data, int position) {
                // Every field in the row is read from the record's PhotoData.
                PhotoData photoData = data.getPhoto();

                binding.tvTrackingPlace.setText(photoData.getName());
                GlideUtils.load(binding.ivPhotoAlbumCover, photoData.getLogo(), binding.ivPhotoAlbumCover);
                binding.tvCurrentAlbumPhotoNum.setText(photoData.getPictureCount());
                binding.tvPhotoAlbumUpdateTime.setText(photoData.getCreateTime());
                binding.tvRoadName.setText(photoData.getLoad());

                String startTime = photoData.getStartPhotographyTime();
                String endTime = photoData.getEndPhotographyTime();

                // Times longer than 16 characters keep only their first 16. A null time leaves the
                // view's text as it was.
                if (startTime != null) {
                    binding.tvAlbumStartTime.setText(startTime.length() > 16 ? startTime.substring(0, 16) : startTime);
                }
                if (endTime != null) {
                    binding.tvAlbumEndTime.setText(endTime.length() > 16 ? endTime.substring(0, 16) : endTime);
                }
            }

            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                // Both the photo's id and its type are passed as strings, with the type converted
                // through String.valueOf.
                ARouter.getInstance().build("/photo/PhotoDetailActivity")
                        .withString("photo_id", data.getPhoto().getId())
                        .withString("photo_type", String.valueOf(data.getPhoto().getType())).navigation();
            }
        };
        mBinding.rvFavorAlbumList.setAdapter(mAdapter);
    }

    @Override
    protected void addDataObserver(HomeViewModel model) {
        //摄影师的相册列表
        model.pageCameramanData.observeRequest(this, new RequestObserver<PageCameramanResponse>() {
            @Override
            public void onRequestResult(PageCameramanResponse response) {
                // Only a successful response with non-null data changes the list. Any other
                // outcome skips to the rollback below.
                if (response != null && response.isSuccess()) {
                    PageCameramanResponse.Data data = response.getData();
                    if (data != null) {
                        List<HomeNewPhotoData> list = data.getRecords();
                        // Page 1 replaces the list. An empty page 1 shows the empty layout and
                        // closes load-more.
                        if (mPage == PAGE_START) {
                            mAlbumDataList.clear();
                            if (list.size() > 0) {
                                mAlbumDataList.addAll(list);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_favor_detail_empty);
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            mAlbumDataList.addAll(list);
                            // For a later page, fewer than PAGE_LIMIT records marks it as the last
                            // page, and a full page keeps load-more open.
                            if (list.size() < PAGE_LIMIT) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mBinding.refreshLayout.finishLoadMore(true);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // When a later page fails, mPage steps back so the next load-more requests the
                // same page, and the spinner ends as failed. A failed page 1 changes nothing on
                // screen.
                if (mPage > PAGE_START) {
                    mPage--;
                    mBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        //关注-取消关注
        model.followData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse response) {
                if (response != null && response.isSuccess()) {
                    // The header is not flipped locally; it is rebuilt from a fresh profile
                    // response. The event lets the favorites list flip its matching row.
                    model.cameramanInfo(Cache.getInstance().getUserId());
                    EventBus.getDefault().post(new MessageEvent("camera_focus_state"));//通知我的收藏界面刷新
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    // The toast appears only when the response carries a message, and it shows a
                    // fixed string rather than that message.
                    EasyToastUtils.showShortToast(getString(R.string.app_home_favor_detail_failure));
                }
            }
        });

        //摄影师信息
        model.cameramanInfoData.observeRequest(this, new RequestObserver<CameramanInfoResponse>() {
            @Override
            public void onRequestResult(CameramanInfoResponse response) {
                if (response != null && response.isSuccess()) {
                    CameramanInfoResponse.Data userInfo = response.getData();
                    // Kept so that a later follow click can read the cameraman id and the current
                    // follow value.
                    mCameramanInfo = userInfo;
                    mBinding.tvCamearamanName.setText(userInfo.getNickname());//摄影师的姓名
                    mBinding.layoutTop.tvTitle.setText(userInfo.getNickname());//设置摄影师名称
                    GlideUtils.loadCircle(mBinding.ivCamearamanAvatar, userInfo.getPortrait(), mBinding.ivCamearamanAvatar);//头像
                    //关注状态/粉丝数量
                    mBinding.tvFocusState.setText(getString(userInfo.getFollowStatus() ? R.string.app_home_favor_focused : R.string.app_home_favor_unfocus));
                    mBinding.ivFocusState.setImageResource(userInfo.getFollowStatus() ? R.mipmap.home_favor_focused : R.mipmap.home_favor_unfocus);
                    mBinding.tvFansNums.setText(String.valueOf(userInfo.getFanSum()));
                }
            }
        });

        //初次进入这个页面默认需要请求的方法
        {
            // These requests are issued only after all three observers are registered here.
            model.cameramanInfo(Cache.getInstance().getUserId());//摄影师信息
            model.pageCameraman(PAGE_START, PAGE_LIMIT);//摄影师的相册列表
        }

    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.ivBack.setOnClickListener(v -> finish());

        //加载更多事件
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent; the page observer steps it back if the
                // response fails.
                mPage++;
                mViewModel.pageCameraman(mPage, PAGE_LIMIT);
            }
        });

        //关注/取消关注点击事件
        mBinding.ivFocusState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //摄影师信息尚未加载
                if (mCameramanInfo == null) {
                    return;
                }
                FollowRequest request = new FollowRequest();
                request.setCameramanId(mCameramanInfo.getCameramanId());
                request.setUserId(Cache.getInstance().getUserId());
                // The current follow value is sent as the status. The header changes only after
                // the follow result triggers a new profile fetch.
                request.setStatus(mCameramanInfo.getFollow());
                mViewModel.follow(request);
            }
        });

    }

    /**
     * 沉浸式状态栏高度设置
     */
    private void initStatusHeight() {
        int height = ScreenUtils.getStatusBarHeight(this);
        // The top padding equals the status bar height, and the bar's height grows by the same
        // amount, so the dp40 content sits below the status bar. For example, a 72px status bar
        // and a dp40 of 120px give a 192px bar with 72px of top padding.
        mBinding.layoutTop.llRoot.setPadding(0, height, 0, 0);
        // This cast requires the title root's layout params to be LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        layoutParams.height = (int) (getResources().getDimension(R.dimen.dp40)) + height;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
