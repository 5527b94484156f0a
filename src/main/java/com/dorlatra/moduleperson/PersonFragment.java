/*
 * Builds the personal profile screen. It has a title bar padded below the status bar, a horizontal
 * list of score-exchange goods and a horizontal strip of at most three downloaded pictures.
 * addDataObserver watches four request results from PersonViewModel, then starts user, picture and
 * cameraman requests only when Cache says the user is logged in. The goods request is always
 * started. Login and logout arrive later as EventBus messages and either re-run the same logged-in
 * loads or reset the profile views. A cameraman flag kept in shared preferences decides whether
 * the fans count, cameraman badge and income section are shown.
 */
package com.dorlatra.moduleperson;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.bean.MyPicture;
import com.dorlatra.commonlib.model.net.response.CameramanInfoResponse;
import com.dorlatra.commonlib.model.net.response.GetScoreSkuResponse;
import com.dorlatra.commonlib.model.net.response.GetUserPicturePageResponse;
import com.dorlatra.commonlib.model.net.response.UserResponse;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.moduleperson.cameraman.CameramanBoardActivity;
import com.dorlatra.moduleperson.databinding.FragmentPersonBinding;
import com.dorlatra.moduleperson.databinding.ItemPhotoBinding;
import com.dorlatra.moduleperson.databinding.ItemScoreExchangeBinding;
import com.dorlatra.moduleperson.tool.CameraApplyActivity;
import com.dorlatra.moduleperson.tool.ContactUsDialog;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonFragment extends BaseFragment<FragmentPersonBinding, PersonViewModel> {

    /**
     * Log tag passed to LogUtils for every debug and error line in this fragment.
     */
    private static final String TAG = "_PersonFragment";

    /**
     * 商品adapter
     */
    private CommonQuickAdapter<ItemScoreExchangeBinding, GetScoreSkuResponse.Data> mGoodsAdapter;

    /**
     * 商品
     */
    private List<GetScoreSkuResponse.Data> mGoodsList;


    /**
     * 最新下载3张图片
     */
    private CommonQuickAdapter<ItemPhotoBinding, MyPicture> mDownloadPhotoAdapter;

    /**
     * Backing list for the download strip. The picture observer refills it in place and hands it
     * back to the adapter.
     */
    private List<MyPicture> mDownloadList;

    @Override
    protected FragmentPersonBinding initViewBinding(LayoutInflater inflater) {
        return FragmentPersonBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //隐藏btn
        mBinding.layoutTop.llBack.setVisibility(View.GONE);
        mBinding.layoutTop.llChange.setVisibility(View.GONE);
        mBinding.layoutTop.llRoot.setBackgroundColor(getActivity().getColor(R.color.transparent));
        mBinding.layoutTop.llRoot.setAlpha(0.9f);
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_bottom_person));

        // initData registers with EventBus and builds both adapters. It must run once per view,
        // because onDestroyView unregisters and EventBus rejects a second registration of the same
        // subscriber.
        initData();

        // The title bar sits under the status bar, so its height must be set after the binding
        // exists.
        initTitleBarHeight();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // Paired with the unregister in onDestroyView, so the fragment only gets login and logout
        // messages while its view exists.
        EventBus.getDefault().register(this);

        mGoodsList = new ArrayList<>();
        mDownloadList = new ArrayList<>();

        // 积分兑换
        mBinding.layoutScoreExchange.rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Nested scrolling is off so these horizontal lists do not take scroll gestures from the
        // page that contains them.
        mBinding.layoutScoreExchange.rvGoodsList.setNestedScrollingEnabled(false);
        mGoodsAdapter = new CommonQuickAdapter<ItemScoreExchangeBinding, GetScoreSkuResponse.Data>(mGoodsList) {
            @Override
            protected ItemScoreExchangeBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemScoreExchangeBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemScoreExchangeBinding binding, GetScoreSkuResponse.Data item, int position) {
                GlideUtils.loadSquare(binding.ivGoodsPhoto, item.getScoreSkuBigPicture(), binding.ivGoodsPhoto);

                // The old price shows only when the original score differs from the current one.
                // For example, original 100 and current 80 shows a struck-through "100" next to
                // the new price. Equal scores hide it.
                boolean diff = item.getScoreSkuOriginalScore() != item.getScoreSkuScore();
                // Visibility is set on every bind, so a recycled row never keeps the old-price
                // state of an earlier item.
                binding.tvGoodsOldPrice.setVisibility(diff ? View.VISIBLE : View.GONE);
                if (diff) {
                    // setFlags replaces all paint flags, so anti-aliasing is set again together
                    // with strike-through.
                    binding.tvGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    binding.tvGoodsOldPrice.setText(String.valueOf(item.getScoreSkuOriginalScore()));
                }

                binding.tvGoodsName.setText(item.getScoreSkuName());
                binding.tvGoodsNewPrice.setText(getString(R.string.app_person_score_sku, item.getScoreSkuScore()));
            }

            @Override
            protected void onItemClick(GetScoreSkuResponse.Data item, int position) {
                // Every goods item opens the same exchange page; the item and position are not
                // used.
                ARouter.getInstance().build("/person/ScoreExchangeWebActivity").navigation(getActivity(),
                        new LoginNavigationCallback());
            }
        };
        mBinding.layoutScoreExchange.rvGoodsList.setAdapter(mGoodsAdapter);

        // 最新下载3张图片
        mBinding.layoutMyDownload.rvDownloadPhoto.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.layoutMyDownload.rvDownloadPhoto.setNestedScrollingEnabled(false);
        mDownloadPhotoAdapter = new CommonQuickAdapter<ItemPhotoBinding, MyPicture>(mDownloadList) {
            @Override
            protected ItemPhotoBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemPhotoBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemPhotoBinding binding, MyPicture item, int position) {
                GlideUtils.loadSquare(binding.ivDownloadPhoto, item.getLogoUrl(), binding.ivDownloadPhoto);
            }

            @Override
            protected void onItemClick(MyPicture item, int position) {
                ARouter.getInstance().build("/person/MyDownloadActivity")
                        .navigation(getActivity(), new LoginNavigationCallback());
            }
        };
        mBinding.layoutMyDownload.rvDownloadPhoto.setAdapter(mDownloadPhotoAdapter);

    }

    @Override
    protected void addDataObserver(PersonViewModel viewModel) {
        viewModel.userData.observeRequest(this, new RequestObserver<UserResponse>() {
            @Override
            public void onRequestResult(UserResponse result) {
                // A null result is ignored. A failed result shows a generic load-failure tip, and
                // only when the server sent a non-empty message; the server message itself is
                // never shown.
                if (result != null && result.isSuccess()) {
                    UserResponse.Data data = result.getData();
                    mBinding.tvName.setText(data.getName());
                    GlideUtils.loadSquare(mBinding.ivHeadPhoto, data.getPortrait(), mBinding.ivHeadPhoto);
                } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                }
            }
        });

        viewModel.getScoreSkuData.observeRequest(this, new RequestObserver<GetScoreSkuResponse>() {
            @Override
            public void onRequestResult(GetScoreSkuResponse result) {
                if (result != null && result.isSuccess()) {
                    LogUtils.debug(TAG, "addDataObserver getScoreSkuData success");
                    List<GetScoreSkuResponse.Data> list = result.getData();
                    // An empty goods list leaves the adapter unchanged, so goods already on screen
                    // stay visible.
                    if (list.size() > 0) {
                        mGoodsAdapter.setNewData(list);
                    }
                } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                }
            }
        });

        viewModel.getUserPicturePageData.observeRequest(this, new RequestObserver<GetUserPicturePageResponse>() {
            @Override
            public void onRequestResult(GetUserPicturePageResponse result) {
                if (result != null && result.isSuccess()) {
                    LogUtils.debug(TAG, "addDataObserver getUserPicturePageData success");
                    // Walks the records in order and keeps at most three pictures in total. For
                    // example, records with 2 and 5 pictures yield both from the first and one
                    // from the second. The outer break then stops at three.
                    List<MyPicture> downloadList = new ArrayList<>();
                    for (GetUserPicturePageResponse.MyPicList myPicList : result.getData().getRecords()) {
                        for (MyPicture myPicture : myPicList.getPictures()) {
                            downloadList.add(myPicture);
                            if (downloadList.size() >= 3) {
                                break;
                            }
                        }
                        if (downloadList.size() >= 3) {
                            break;
                        }
                    }

                    // The strip is only made visible here. An empty result leaves it as it was,
                    // which after logout is hidden.
                    if (downloadList.size() > 0) {
                        mBinding.layoutMyDownload.rvDownloadPhoto.setVisibility(View.VISIBLE);
                    }
                    // Clearing and refilling the same list keeps mDownloadList as the data the
                    // adapter was built with.
                    mDownloadList.clear();
                    mDownloadList.addAll(downloadList);
                    mDownloadPhotoAdapter.setNewData(mDownloadList);
                } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                }
            }
        });

        viewModel.cameramanInfoData.observeRequest(this, new RequestObserver<CameramanInfoResponse>() {
            @Override
            public void onRequestResult(CameramanInfoResponse result) {
                // The fans count is written only on success with non-null data. On failure nothing
                // changes and no tip is shown.
                if (result != null && result.isSuccess() && result.getData() != null) {
                    mBinding.tvFansNum.setText(String.valueOf(result.getData().getFanSum()));
                }
            }
        });

        // Only logged-in users get the user, picture and cameraman requests. Logged-out users see
        // the login prompt, and the download strip and cameraman views are hidden.
        if (Cache.getInstance().isLogin()) {
            LogUtils.debug(TAG, "addDataObserver app alive isLogin");
            viewModel.user(Cache.getInstance().getUserId());
            viewModel.getUserPicturePage(Cache.getInstance().getUserId());
            getFans();
        } else {
            LogUtils.debug(TAG, "addDataObserver no userid");
            mBinding.tvName.setText(getString(R.string.app_person_please_to_login));
            mBinding.layoutMyDownload.rvDownloadPhoto.setVisibility(View.GONE);

            mBinding.ivCameramanSign.setVisibility(View.GONE);
            mBinding.llFans.setVisibility(View.GONE);
            mBinding.layoutCameramanIncome.getRoot().setVisibility(View.GONE);
        }
        // 获取积分商品
        viewModel.getScoreSku();
    }

    @Override
    protected void initEvent() {
        // Most entries here pass a LoginNavigationCallback. The cameraman-apply, contact-us and
        // cameraman-income actions start their screens directly.
        mBinding.llName.setOnClickListener(v -> ARouter.getInstance().build("/person/MyInfoActivity")
                .navigation(getActivity(), new LoginNavigationCallback()));

        // 抽奖
        mBinding.layoutDrawGift.getRoot().setOnClickListener(v -> ARouter.getInstance().build("/person/DrawGiftWebActivity")
                .navigation(getActivity(), new LoginNavigationCallback()));

        // 积分兑换
        mBinding.layoutScoreExchange.getRoot().setOnClickListener(v -> ARouter.getInstance().build("/person/ScoreExchangeWebActivity")
                .navigation(getActivity(), new LoginNavigationCallback()));

        // 全部订单
        mBinding.layoutMyOrder.getRoot().setOnClickListener(v -> ARouter.getInstance().build("/person/MyOrderActivity")
                .navigation(getActivity(), new LoginNavigationCallback()));

        // 我的下载
        mBinding.layoutMyDownload.getRoot().setOnClickListener(v -> ARouter.getInstance().build("/person/MyDownloadActivity").navigation(getActivity(),
                new LoginNavigationCallback()));

        // 摄影师申请
        mBinding.layoutTool.llToolApplyCameraman.setOnClickListener(v -> startActivity(new Intent(getActivity(), CameraApplyActivity.class)));

        // 联系我们
        mBinding.layoutTool.llToolConnectUs.setOnClickListener(v -> new ContactUsDialog()
                .show(getParentFragmentManager(), "contact_us_dialog"));

        // 功能建议
        mBinding.layoutTool.llToolOpenIdea.setOnClickListener(v -> ARouter.getInstance().build("/person/OpenIdeaActivity")
                .navigation(getActivity(), new LoginNavigationCallback()));

        // 摄影师收益
        mBinding.layoutCameramanIncome.getRoot().setOnClickListener(new NoDoubleClickListener() {
            // NoDoubleClickListener is used here and for invite-to-earn, which keeps repeated taps
            // from opening the screen twice.
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(getActivity(), CameramanBoardActivity.class));
            }
        });
        // 邀请赚积分
        mBinding.layoutInviteGetScore.getRoot().setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/person/InviteGetScoreWebActivity")
                        .navigation(getActivity(), new LoginNavigationCallback());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this fragment handles no key events.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView(). This matches the register call in initData, so
        // a recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Any message other than login_success or log_out, including an empty one, is ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        LogUtils.debug(TAG, "onMessageEvent : " + event.getMessage());
        String message = event.getMessage();
        if (!TextUtils.isEmpty(message)) {
            if ("login_success".equals(message)) {
                // On login the fragment re-runs the three loads from the logged-in start path.
                // Score goods are not reloaded because they do not depend on login.
                mViewModel.user(Cache.getInstance().getUserId());
                mViewModel.getUserPicturePage(Cache.getInstance().getUserId());
                getFans();
            } else if ("log_out".equals(message)) {
                // Logout resets the name, draw count and head image and hides the downloads and
                // cameraman views. The data in the download list is kept, only hidden.
                mBinding.tvName.setText(getString(R.string.app_person_please_to_login));
                mBinding.layoutDrawGift.tvDrawCount.setText("");
                mBinding.ivHeadPhoto.setImageResource(R.mipmap.default_image_square);

                mBinding.layoutMyDownload.rvDownloadPhoto.setVisibility(View.GONE);

                mBinding.ivCameramanSign.setVisibility(View.GONE);
                mBinding.llFans.setVisibility(View.GONE);
                mBinding.layoutCameramanIncome.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关注摄影师的人数
     */
    private void getFans() {
        // The cameraman flag comes from shared preferences, not from a request. Cameramen get the
        // badge, fans and income views shown, and everyone else has them hidden.
        if (SharePreferenceUtils.getIsCameraman()) {
            mBinding.ivCameramanSign.setVisibility(View.VISIBLE);
            mBinding.llFans.setVisibility(View.VISIBLE);
            mBinding.layoutCameramanIncome.getRoot().setVisibility(View.VISIBLE);

            // 摄影师收益
            Cache.getInstance().setMyFavorSelectCameramanId(SharePreferenceUtils.getCameramanId());
            mViewModel.cameramanInfo(Cache.getInstance().getUserId());
        } else {
            mBinding.ivCameramanSign.setVisibility(View.GONE);
            mBinding.llFans.setVisibility(View.GONE);
            mBinding.layoutCameramanIncome.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 头部状态栏修改
     */
    private void initStatusHeight() {
        if (getContext() == null) {
            LogUtils.error(TAG, "initStatusHeight getContext is null");
            return;
        }

        int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
        mBinding.rlTop.setPadding(0, statusHeight, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.rlTop.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp230) + statusHeight;
        mBinding.rlTop.setLayoutParams(layoutParams);
    }

    /**
     * 头部状态栏修改
     */
    private void initTitleBarHeight() {
        int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
        // Top padding equal to the status bar height pushes the title content below the status
        // bar.
        mBinding.layoutTop.llRoot.setPadding(0, statusHeight, 0, 0);
        // This cast only works while llRoot's parent is a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        // The height grows by the status bar height so the content keeps the full dp30 dimension
        // below it. For example, a 72 px status bar and a 90 px dimension give 162 px.
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp30) + statusHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }

}
