/*
 * Lists the cameramen the current user follows, 20 per page, with a follow toggle on each row and
 * a link from each row to FavorDetailActivity. Each row is a HomeNewPhotoData whose CameramanData
 * holds the follow state, and every loaded record is marked followed before it is added. A follow
 * tap records its row position in mClickFocusPos; the follow observer flips that row on success
 * and then clears the marker, and onNetStatus also clears it on negative status codes. Opening a
 * row stores the cameraman id in Cache, and the detail screen's "camera_focus_state" event later
 * flips that cameraman's row here. EventBus registration in initEvent is paired with
 * unregistration in onDestroy.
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
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.CameramanData;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.net.request.FollowRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.PageMyfollowResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulehome.HomeViewModel;
import com.dorlatra.modulehome.R;
import com.dorlatra.modulehome.databinding.ActivityMyFavorBinding;
import com.dorlatra.modulehome.databinding.ItemMyFavorBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.model.net.status.NetStatus;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName: MyFavorActivity
 * @Description: 我的收藏
 */
@Route(path = "/home/MyFavorActivity")
public class MyFavorActivity extends BaseActivity<ActivityMyFavorBinding, HomeViewModel> {
    private static final String TAG = "_" + MyFavorActivity.class.getSimpleName();

    //分页加载相关
    private static final int PAGE_START = 1;//页码起始值
    /**
     * A later page with fewer than 20 records ends load-more. For example, 20 records keeps paging
     * open, while 7 records closes it.
     */
    private static final int PAGE_LIMIT = 20;//每页显示条目
    /**
     * Incremented before each load-more request and stepped back on failure, so the failed page is
     * requested again on the next load-more.
     */
    private int mPage = PAGE_START;//当前页码

    private List<HomeNewPhotoData> mMyFavorDataList;
    private CommonQuickAdapter<ItemMyFavorBinding, HomeNewPhotoData> mAdapter;

   /**
    * -1 means no follow request is pending. Otherwise it is the adapter position whose
    * follow state is toggled when the follow result succeeds.
    */
   private int mClickFocusPos=-1;//记录点击关注位置

    @Override
    protected ActivityMyFavorBinding initViewBinding(LayoutInflater inflater) {
        return ActivityMyFavorBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_photo_my_favor));
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        initStatusHeight();
        initData();
    }

    private void initData() {
        mMyFavorDataList = new ArrayList<>();

        mBinding.rvMyFavor.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMyFavor.setNestedScrollingEnabled(false);
        mAdapter = new CommonQuickAdapter<ItemMyFavorBinding, HomeNewPhotoData>(mMyFavorDataList) {
            @Override
            protected ItemMyFavorBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemMyFavorBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemMyFavorBinding binding, HomeNewPhotoData data, int position) {
                CameramanData cameramanData = data.getCameraman();

                binding.tvCamearamanName.setText(cameramanData.getCameramanName());//摄影师的姓名
                GlideUtils.loadCircle(binding.ivCamearamanHeadPhoto, cameramanData.getPortrait(), binding.ivCamearamanHeadPhoto);//摄影师的头像
                // The label and the icon both follow getFollowStatus, which reflects the values
                // that setFollow writes from the observers and the event handler.
                binding.tvFocusState.setText(getString(cameramanData.getFollowStatus() ? R.string.app_home_favor_focused : R.string.app_home_favor_unfocus));
                binding.ivFocusState.setImageResource(cameramanData.getFollowStatus() ? R.mipmap.home_favor_focused : R.mipmap.home_favor_unfocus);
                binding.tvNumFans.setText(String.valueOf(cameramanData.getFanSum()));//摄影师的粉丝数量
                binding.tvPhotoUpdateTime.setText(cameramanData.getUpdateTime());

                // The divider is hidden only on the row that is last at bind time. After a page is
                // appended, notifyDataSetChanged rebinds every row, so the previous last row shows
                // its divider again.
                if (position == mMyFavorDataList.size() - 1) {
                    binding.vDivider.setVisibility(View.GONE);

                } else {
                    binding.vDivider.setVisibility(View.VISIBLE);
                }

                //关注/取消关注点击事件
                binding.ivFocusState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only one follow request can be pending at a time, so taps are ignored
                        // while a row position is recorded.
                        if (mClickFocusPos >= 0) {
                            return;
                        }
                        FollowRequest request = new FollowRequest();
                        request.setCameramanId(cameramanData.getCameramanId());
                        request.setUserId(Cache.getInstance().getUserId());
                        // The current follow value is sent as the status, and the row flips only
                        // after a successful result.
                        request.setStatus(cameramanData.getFollow());
                        mViewModel.follow(request);
                        // Recorded after the request is sent; the follow observer uses this
                        // position to find the row to flip.
                        mClickFocusPos=position;
                    }
                });
            }

            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                // The id is cached before navigating so that the later "camera_focus_state" event
                // can find the matching row.
                Cache.getInstance().setMyFavorSelectCameramanId(data.getCameraman().getCameramanId());
                ARouter.getInstance().build("/home/FavorDetailActivity")
                        .navigation(MyFavorActivity.this, new LoginNavigationCallback());
            }
        };
        mBinding.rvMyFavor.setAdapter(mAdapter);

    }

    @Override
    protected void addDataObserver(HomeViewModel model) {
        model.pageMyfollowData.observeRequest(this, new RequestObserver<PageMyfollowResponse>() {
            @Override
            public void onRequestResult(PageMyfollowResponse response) {
                if (response != null && response.isSuccess()) {
                    PageMyfollowResponse.Data data = response.getData();
                    List<HomeNewPhotoData> list = data.getRecords();
                    // An empty page, whether page 1 or a later page, shows the empty layout and
                    // ends load-more. A non-empty page 1 replaces the list, and later pages are
                    // appended.
                    if (list.size() > 0) {
                        if (mPage == PAGE_START) {
                            mMyFavorDataList.clear();
                            for (HomeNewPhotoData lis : list) {
                                // Every record is marked followed on arrival, regardless of what
                                // the response carried for it.
                                lis.getCameraman().setFollow(CameramanData.FOLLOW_STATUS_FOLLOWED);
                            }
                            mMyFavorDataList.addAll(list);
                        } else {
                            for (HomeNewPhotoData lis : list) {
                                lis.getCameraman().setFollow(CameramanData.FOLLOW_STATUS_FOLLOWED);
                            }
                            mMyFavorDataList.addAll(list);
                            if (list.size() < PAGE_LIMIT) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mBinding.refreshLayout.finishLoadMore(true);
                            }
                        }
                    } else {
                        mAdapter.setEmptyView(R.layout.layout_favor_empty);
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On failure, a later page is rolled back and its load-more ends as failed; a
                    // toast appears only if the response has a message.
                    if (mPage > PAGE_START) {
                        mPage--;
                        mBinding.refreshLayout.finishLoadMore(false);
                    }
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                    }
                }
            }
        });

        //关注-取消关注
        model.followData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse response) {
                if (response != null && response.isSuccess()) {
                    // On success, the follow state at the recorded position is flipped, for
                    // example from followed to unfollowed. With no pending position, nothing
                    // changes.
                    if(mClickFocusPos>=0){
                        CameramanData cameraman= mMyFavorDataList.get(mClickFocusPos).getCameraman();
                        cameraman.setFollow(cameraman.getFollowStatus()?CameramanData.FOLLOW_STATUS_UNFOLLOWED:CameramanData.FOLLOW_STATUS_FOLLOWED );
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                }
                // The marker is cleared after every result, whether it succeeded or not, so the
                // next tap is accepted.
                mClickFocusPos = -1;
            }

            @Override
            public void onNetStatus(NetStatus status) {
                // A request that failed or was not sent gets no result, so the next tap is let through.
                if (status.getCode() < 0) {
                    mClickFocusPos = -1;
                }
            }
        });

        //初次进入这个页面默认需要请求的方法
        {
            // Page 1 is requested for the cached user id; later pages come from the load-more
            // listener.
            model.pageMyfollow(Cache.getInstance().getUserId(), PAGE_START, PAGE_LIMIT);//我关注的摄影师列表
        }
    }

    @Override
    protected void initEvent() {
        // Needed so that onMessageEvent receives the detail screen's follow event; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);//注册事件总线

        mBinding.layoutTop.ivBack.setOnClickListener(v -> finish());

        //加载更多事件
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                mViewModel.pageMyfollow(Cache.getInstance().getUserId(), mPage, PAGE_LIMIT);
            }
        });

    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        LogUtils.debug(TAG, "onMessageEvent: ");
        // Events with an empty message are ignored, and only "camera_focus_state" is acted on.
        if (TextUtils.isEmpty(event.getMessage())) {
            return;
        }
        if (event.getMessage().equals("camera_focus_state")) {//处理事件总线数据
            String cameramanId = Cache.getInstance().getMyFavorSelectCameramanId();
            for (HomeNewPhotoData data : mMyFavorDataList) {
                CameramanData cameraman = data.getCameraman();
                // The first row whose cameraman id equals the cached id is flipped. If no row
                // matches, no row changes, but the adapter is still refreshed.
                if (cameramanId.equals(cameraman.getCameramanId())) {
                    // The state is flipped rather than read from the server, matching one
                    // successful follow toggle on the detail screen.
                    cameraman.setFollow(cameraman.getFollowStatus()?CameramanData.FOLLOW_STATUS_UNFOLLOWED:CameramanData.FOLLOW_STATUS_FOLLOWED );
                    break;
                }
            }

            mAdapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration matches the register call in initEvent, so EventBus no longer delivers
        // events to this activity.
        EventBus.getDefault().unregister(this);//取消注册
        finish();
    }

    /**
     * 沉浸式状态栏高度设置
     */
    private void initStatusHeight() {
        // The status bar height is added both as top padding and to the dp40 bar height, so the
        // title content sits below the status bar.
        int height = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.llRoot.setPadding(0, height, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        layoutParams.height = (int) (getResources().getDimension(R.dimen.dp40)) + height;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }

}
