/*
 * Shows a cameraman's earnings board: a three-column grid of total-income cards and a paged list
 * of photo purchase records with load-more. addDataObserver registers observers on the view
 * model's totalIncomeData and incomeInfoData, then fires the first requests. After that the
 * load-more listener in initEvent asks for further pages. mPage is shared between that listener
 * and the income observer. The listener raises it before each request, and the observer reads it
 * to decide whether to replace or append the records and rolls it back when a later page fails.
 */
package com.dorlatra.moduleperson.cameraman;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.model.bean.IncomeInfoData;
import com.dorlatra.commonlib.model.bean.PreviewData;
import com.dorlatra.commonlib.model.net.response.CameramanIncomeInfoResponse;
import com.dorlatra.commonlib.model.net.response.CameramanTotalIncomeResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.dialog.PhotoPreviewDialog;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ActivityCameramanBoardBinding;
import com.dorlatra.moduleperson.databinding.ItemCameramanBoardBinding;
import com.dorlatra.moduleperson.databinding.ItemCameramanPhotoRecordBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CameramanBoardActivity extends BaseActivity<ActivityCameramanBoardBinding, PersonViewModel> {
    /**
     * This is the 1-based page of income records most recently requested. 1 means the next result
     * replaces the list, and any higher value means it is appended.
     */
    private int mPage = 1;
    /**
     * This page size is sent with every income request. A later page that returns fewer items than
     * this marks the end of the list.
     */
    public static final int PAGE_LIMIT = 10;


    private static final String TAG = "_CameramanBoardActivity";


    private CommonQuickAdapter<ItemCameramanBoardBinding, CameramanTotalIncomeResponse.Data> mTotalIncomeAdapter;

    private CommonQuickAdapter<ItemCameramanPhotoRecordBinding, IncomeInfoData> mIncomeInfoAdapter;

    private List<CameramanTotalIncomeResponse.Data> mTotalIncomeList = new ArrayList<>();

    private List<IncomeInfoData> mIncomeInfoList = new ArrayList<>();

    /**
     * The status bar style is captured once in initView so the photo preview dialog can keep the
     * same style.
     */
    private boolean isStatusDark;

    @Override
    protected ActivityCameramanBoardBinding initViewBinding(LayoutInflater inflater) {
        return ActivityCameramanBoardBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pull-to-refresh is off and only load-more is on, so the first page is requested once
        // from addDataObserver and never reloaded by a pull.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        isStatusDark = isStatusDark();
        initStatusHeight();
        initData();
    }

    private void initData() {
        mBinding.rvCameraBoard.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        mBinding.rvCameraBoard.setNestedScrollingEnabled(false);
        // The adapter wraps mTotalIncomeList itself. Observers therefore change that list in place
        // and call notifyDataSetChanged instead of replacing it.
        mTotalIncomeAdapter = new CommonQuickAdapter<ItemCameramanBoardBinding, CameramanTotalIncomeResponse.Data>(mTotalIncomeList) {
            @Override
            protected ItemCameramanBoardBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemCameramanBoardBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemCameramanBoardBinding binding, CameramanTotalIncomeResponse.Data itemData, int position) {
                binding.tvName.setText(itemData.getCountName());
                binding.tvNum.setText(itemData.getCountNum());
                binding.tvUnit.setText(itemData.getCountUnit());
            }
        };

        mBinding.rvCameraBoard.setAdapter(mTotalIncomeAdapter);

        mBinding.rvPhotoRecord.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvPhotoRecord.setNestedScrollingEnabled(false);
        // The adapter also wraps mIncomeInfoList directly, so appends in the observer become
        // visible only after notifyDataSetChanged.
        mIncomeInfoAdapter = new CommonQuickAdapter<ItemCameramanPhotoRecordBinding, IncomeInfoData>(mIncomeInfoList) {
            @Override
            protected ItemCameramanPhotoRecordBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemCameramanPhotoRecordBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemCameramanPhotoRecordBinding binding, IncomeInfoData itemData, int position) {
                binding.tvBuyNickname.setText(itemData.getName());
                GlideUtils.loadCircle(binding.ivHeadPhoto, itemData.getPortrait(), binding.ivHeadPhoto);
                // The price is inserted as a format argument into a string resource, not shown
                // raw.
                binding.tvBuyPrice.setText(getString(R.string.app_person_cameraman_board_photo_price, itemData.getPrice()));
                binding.tvBuyTime.setText(itemData.getCreateTime());
                binding.tvPhotoName.setText(itemData.getPhotoName());
                GlideUtils.load(binding.ivBuyPhoto, itemData.getLogoUrl(), binding.ivBuyPhoto);

                //预览点击图片
                binding.ivBuyPhoto.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        PreviewData previewData = new PreviewData();
                        ArrayList<PreviewData.PreviewPic> pics = new ArrayList<>();
                        PreviewData.PreviewPic previewPic = new PreviewData.PreviewPic(itemData.getCreateTime(), itemData.getLogoUrl(), itemData.getPrice(), true);
                        pics.add(previewPic);
                        previewData.setPics(pics);
                        previewData.setCurrent(0);
                        // Both dialog callbacks are empty, so dismissing or tapping inside the
                        // preview changes nothing on this screen.
                        PhotoPreviewDialog photoPreviewDialog = new PhotoPreviewDialog(previewData, new KeepStatusStyle(isStatusDark), getWindow(), new PhotoPreviewDialog.OnBackDismissListener() {
                            @Override
                            public void onBackDismiss(Map<String, PreviewData.PreviewPic> selectedPic) {

                            }

                            @Override
                            public void onClickCallBack(PreviewData.PreviewPic currentPic) {

                            }
                        });
                        photoPreviewDialog.setShowDot(false);
                        photoPreviewDialog.show(getSupportFragmentManager(), "buy_photo_preview_dialog");
                    }
                });
            }
        };

        mBinding.rvPhotoRecord.setAdapter(mIncomeInfoAdapter);
    }

    @Override
    protected void addDataObserver(PersonViewModel viewModel) {
        viewModel.totalIncomeData.observeRequest(this, new RequestObserver<CameramanTotalIncomeResponse>() {
            @Override
            public void onRequestResult(CameramanTotalIncomeResponse response) {
                LogUtils.debug(TAG, "totalIncomeData...");
                // The cards are replaced only on a successful, non-empty response. A failed or
                // empty response leaves the previous cards showing.
                if (null != response && response.isSuccess()) {
                    List<CameramanTotalIncomeResponse.Data> data = response.getData();
                    if (null != data && data.size() > 0) {
                        mTotalIncomeList.clear();
                        mTotalIncomeList.addAll(data);
                        mTotalIncomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        viewModel.incomeInfoData.observeRequest(this, new RequestObserver<CameramanIncomeInfoResponse>() {
            @Override
            public void onRequestResult(CameramanIncomeInfoResponse response) {
                LogUtils.debug(TAG, "incomeInfoData...");
                if (null != response && response.isSuccess()) {
                    List<IncomeInfoData> data = response.getData().getList();
                    // On page 1 the list is cleared first. If that first page is empty, the empty
                    // view is shown and load-more is closed, so no page 2 is ever requested.
                    if (mPage == 1) {
                        mIncomeInfoList.clear();
                        if(data.size()>0){
                            mIncomeInfoList.addAll(data);
                        }else {
                            mIncomeInfoAdapter.setEmptyView(R.layout.layout_income_info_empty);
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // On later pages the items are appended. For example, with PAGE_LIMIT 10,
                        // page 3 returning 4 items ends loading for good, while 10 items reopens
                        // load-more so the next scroll asks for page 4.
                        mIncomeInfoList.addAll(data);
                        if (data.size() < PAGE_LIMIT) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            mBinding.refreshLayout.finishLoadMore(true);
                        }
                    }
                    mIncomeInfoAdapter.notifyDataSetChanged();
                } else if (mPage > 1) {
                    mPage--;
                    mBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        // The first requests go out only after both observers are registered. The income request
        // uses mPage, which is still 1 here, and the cameraman id stored in shared preferences.
        viewModel.totalIncome();
        viewModel.incomeInfo(mPage, PAGE_LIMIT, SharePreferenceUtils.getCameramanId());
    }


    @Override
    protected void initEvent() {
        mBinding.llBack.setOnClickListener(view -> back());
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is raised before the request so the observer sees a value above 1 and
                // appends instead of replacing.
                mPage++;
                mViewModel.incomeInfo(mPage,PAGE_LIMIT,SharePreferenceUtils.getCameramanId());
            }
        });
    }

    private void initStatusHeight() {
        // The top bar is padded by the status bar height and given a height of that plus dp40, so
        // its content sits below the status bar while its background reaches under it. The cast
        // requires rlTop's parent to be a LinearLayout, or it throws ClassCastException.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.rlTop.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.rlTop.getLayoutParams();
        int topHeight = (int) this.getResources().getDimension(R.dimen.dp40);
        int targetHeight = statusBarHeight + topHeight;
        params.height = targetHeight;
        mBinding.rlTop.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
