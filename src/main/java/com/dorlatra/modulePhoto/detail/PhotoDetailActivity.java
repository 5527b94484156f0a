/*
 * Shows one photo album: a cameraman card, hour tabs, a three-column picture grid with selection
 * and a running price, a same-day road popup, sharing and ordering. addDataObserver registers the
 * response handlers and then asks for the album page. A single returned record fills the card,
 * builds the tabs, loads page one of all pictures and asks for same-day albums. Pictures are
 * cached per tab name in mAllTimePicDataList, with the last requested page in
 * mAllTimeLoadMorePages, while mPicturePageTab names the tab the latest picture request was sent
 * for. Selections persist across tabs in mSelectPicMap, keyed by picture id, and feed the count,
 * the total and the order list.
 */
package com.dorlatra.modulePhoto.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.CameramanData;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.bean.PhotoData;
import com.dorlatra.commonlib.model.bean.PictureData;
import com.dorlatra.commonlib.model.bean.PreviewData;
import com.dorlatra.commonlib.model.net.request.FollowRequest;
import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;
import com.dorlatra.commonlib.model.net.response.AppPageResponse;
import com.dorlatra.commonlib.model.net.response.AppPicturePageInfoResponse;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.dialog.PhotoPreviewDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.PhoneManufacturerUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulePhoto.PhotoViewModel;
import com.dorlatra.modulePhoto.R;
import com.dorlatra.modulePhoto.databinding.ActivityPhotoDetailBinding;
import com.dorlatra.modulePhoto.databinding.ItemDatailPhotoBinding;
import com.dorlatra.modulePhoto.databinding.ItemDetailIconTabBgBinding;
import com.dorlatra.modulePhoto.databinding.LayoutDetailCamearmanInfoBinding;
import com.dorlatra.modulePhoto.detail.adpater.SpaceItemDecoration;
import com.dorlatra.modulePhoto.detail.bean.TabBean;
import com.dorlatra.modulePhoto.detail.popwindow.SameDayAlbumPopWindow;
import com.dorlatra.modulePhoto.share.CustomShareListener;
import com.dorlatra.modulepay.ConfirmOrderActivity;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 摄影师访问界面
 */
@Route(path = "/photo/PhotoDetailActivity")
public class PhotoDetailActivity extends BaseActivity<ActivityPhotoDetailBinding, PhotoViewModel> {
    private static final String TAG = "_PhotoDetailActivity";
    /**
     * Page size sent with every picture request; a load-more answer with fewer records than this
     * marks the tab as having no more pages.
     */
    private static final int PAGE_LIMIT = 100;
    /**
     * First page number; a counter never drops below it, because a failed request only rolls a
     * counter back while it is above this value.
     */
    private static final int PAGE_START = 1;
    /**
     * Status bar darkness, read once in initView and handed to the preview dialog's style.
     */
    private boolean isStatusDark;
    /**
     * 时间Tab页签
     */
    List<TabBean> mTabsList = new ArrayList<>();
    /**
     * 时间Tab Adapter
     */
    private CommonQuickAdapter<ItemDetailIconTabBgBinding, TabBean> mTabsAdapter;
    /**
     * 照片列表数据
     */
    List<PictureData> mPictureDataList = new ArrayList<>();
    /**
     * 所有列表的数据
     */
    private Map<String, List<PictureData>> mAllTimePicDataList = new HashMap<>();
    /**
     * 所有列表的加载下一页
     */
    private Map<String, Integer> mAllTimeLoadMorePages = new HashMap<>();
    /**
     * 照片Adapter
     */
    private CommonQuickAdapter<ItemDatailPhotoBinding, PictureData> mPictureAdapter;
    /**
     * 列数
     */
    private int column = 3;
    /**
     * 已选择的照片数量
     */
    private int mSelectPhotoNum;
    /**
     * 已选择的照片
     */
    private Map<String, PictureData> mSelectPicMap = new HashMap<>();
    /**
     * Launch origin from the "origin" extra: "0" makes back navigation open the main screen, "1"
     * closes this screen after a same-day album jump, and any other value, null included, just
     * finishes.
     */
    public String mOrigin;
    /**
     * 当前选择的Tab name
     */
    private String mSelectPicTime;
    /**
     * The tab name that the latest picture request was sent for.
     */
    private String mPicturePageTab;

    /**
     * Callback given to each platform share started from the share board.
     */
    private UMShareListener mShareListener;
    /**
     * 分享动作
     */
    private ShareAction mShareAction;
    /**
     * 同行照片列表
     */
    List<HomeNewPhotoData> mSameDayLoadDataList = new ArrayList<>();
    /**
     * 当前照片信息
     */
    private PhotoData mPhotoData;
    /**
     * 当前摄影师信息
     */
    private CameramanData mCameramanData;
    /**
     * 照片id
     */
    public String mPhotoId;
    /**
     * 照片类型
     */
    public String mPhotoType;
    /**
     * 当前选择的时间tab position
     */
    private int mSelectedTabPos = 0;
    /**
     * 当前页页码
     */
    private int mPage = PAGE_START;
    /**
     * 当前选择的公路
     */
    private String mCurLoad;
    /**
     * 当前选择的日期
     */
    private String mCurShootDate;

    @Override
    protected ActivityPhotoDetailBinding initViewBinding(LayoutInflater inflater) {
        return ActivityPhotoDetailBinding.inflate(inflater);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.llChange.setVisibility(View.VISIBLE);
        mBinding.layoutTop.ivChange.setImageResource(R.mipmap.ic_share);
        mBinding.layoutTop.tvTitle.setSelected(true);
        // The selected count starts at zero until calSelectPhotoNumAndPrice rewrites it.
        mBinding.tvSelectPhotoNum.setText(getString(R.string.app_pay_order_selected, 0));
        // The all-pictures tab counts as selected before any tabs exist; initTabData sets it again
        // when the album arrives.
        mSelectPicTime = getString(R.string.app_focus_detail_time_tab_all);
        isStatusDark = isStatusDark();
        // Only paging at the bottom of the grid is used, and pull-to-refresh stays off.
        mBinding.layoutPhotoDetailView.refreshLayout.setEnableRefresh(false);
        mBinding.layoutPhotoDetailView.refreshLayout.setEnableLoadMore(true);
        // MIUI底部按钮适配
        changeBottomHeight();
        initStatusHeight();
        // Registers for EventBus so onMessageEvent receives login events; onDestroy unregisters.
        initData();
        // Creates mPictureAdapter, which tab clicks and picture responses later fill.
        initRecyclerView();
        initShare();
    }

    private void changeBottomHeight() {
        // On MIUI the bottom bar is set to 65dp tall; the padding values of 15 are raw pixels,
        // because setPadding takes pixels.
        if (PhoneManufacturerUtils.isMIUI()) {
            ViewGroup.LayoutParams params = mBinding.rlBottom.getLayoutParams();
            params.height = ScreenUtils.dip2px(this, 65);
            mBinding.rlBottom.setLayoutParams(params);
            mBinding.llBottom.setPadding(15, 0, 15, 15);
        }
    }

    /**
     * Builds the share board once. Tapping a platform builds a web link for the loaded photo and
     * shares it through mShareListener.
     */
    private void initShare() {
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Until the album page has loaded there is nothing to share, so the tap
                        // does nothing.
                        if (mPhotoData == null || mCameramanData == null) {
                            return;
                        }
                        // 拼接出一个链接地址
                        String baseUrl = "https://share.example/share";
                        // The link carries the photo id, the cameraman id and mPhotoType as query
                        // parameters.
                        String shareUrl = baseUrl + "?pid=" + mPhotoData.getId() + "&cid=" + mCameramanData.getCameramanId() +
                                "&cartype=" + mPhotoType;
                        LogUtils.debug(TAG, "shareUrl: " + shareUrl);
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(mPhotoData.getName());//标题
                        // The description is the road, the start time and the cameraman name,
                        // separated by spaces.
                        web.setDescription(mPhotoData.getLoad() + " " + mPhotoData.getStartPhotographyTime() + " " + mCameramanData.getCameramanName());
                        web.setThumb(new UMImage(PhotoDetailActivity.this, mPhotoData.getLogo()));  //缩略图
                        new ShareAction(PhotoDetailActivity.this)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }

    private void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * After a login this asks for the album page again through its own RequestLiveData. Only the
     * cameraman card is refreshed, leaving the tabs and the picture cache alone, which the shared
     * photoPageData handler would have rebuilt. mPhotoType must parse as an integer, or
     * Integer.parseInt throws.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        LogUtils.debug(TAG, "onMessageEvent : " + event.getMessage());
        String topic = event.getMessage();
        if (!TextUtils.isEmpty(topic) && "login_success".equals(topic)) {
            RequestLiveData<AppPageResponse> statusPageData = new RequestLiveData<>();
            statusPageData.observeRequest(PhotoDetailActivity.this, new RequestObserver<AppPageResponse>() { public void onRequestResult(AppPageResponse response) {
                if (response != null && response.isSuccess()) {
                    AppPageResponse.Data data = response.getData();
                    updateCameraInfoFromEvent(data);
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    EasyToastUtils.showShortToast(response.getMsg());
                }
            }});
            // Same query as the first load (page 1, size 10, this photo id), now with the id of
            // the user who just logged in.
            mViewModel.getPhotoPageStatus(Integer.parseInt(mPhotoType), "",
                    "", "", 1, 10, mPhotoId, Cache.getInstance().getUserId(), statusPageData);
        }
    }

    /**
     * Refreshes the card only when the response holds exactly one record; zero records or several
     * leave it unchanged.
     */
    public void updateCameraInfoFromEvent(AppPageResponse.Data data) {
        if (data != null) {
            List<HomeNewPhotoData> photoPageData = data.getRecords();
            LogUtils.debug(TAG, "onMessageEvent photoPageData length：" + photoPageData.size());
            if (photoPageData.size() == 1) {
                HomeNewPhotoData photoData = photoPageData.get(0);
                updateCameraInfo(photoData);
            }
        }
    }

    /**
     * 设置Tab
     */
    private void setTabs(List<TabBean> tabs) {
        // Horizontal tab strip. setTabs runs on every album load, so the adapter is replaced each
        // time.
        mBinding.layoutPhotoDetailView.rvTimeTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabsAdapter = new CommonQuickAdapter<ItemDetailIconTabBgBinding, TabBean>(tabs) {
            @Override
            protected ItemDetailIconTabBgBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemDetailIconTabBgBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemDetailIconTabBgBinding binding, TabBean itemData, int position) {
                binding.tvChooseIconTab.setText(itemData.getTabName());
                binding.tvChooseIconTab.setSelected(itemData.isSelected());
                // The selected tab uses the selected text color and the others the divider color,
                // read on each bind from the TabBean's own flag.
                binding.tvChooseIconTab.setTextColor(getResources().getColor(itemData.isSelected() ? R.color.app_bottom_text_selected :
                        R.color.common_divider_line_color));
            }

            // Marks only the tapped tab as selected, then either fetches that tab's first page or
            // shows its cached list.
            @Override
            protected void onItemClick(TabBean itemData, int position) {
                // 更新选中状态
                for (int i = 0; i < mTabsList.size(); i++) {
                    mTabsList.get(i).setSelected(i == position);
                }
                notifyDataSetChanged();
                mSelectPicTime = itemData.getTabName();
                mSelectedTabPos = position;
                List<PictureData> pictureData = mAllTimePicDataList.get(mSelectPicTime);
                boolean needLoad = pictureData == null || pictureData.isEmpty();
                // An hour tab with nothing cached loads its first page. The all tab, or a tab that
                // is already cached, is shown from mAllTimePicDataList.
                if (!getString(R.string.app_focus_detail_time_tab_all).equals(mSelectPicTime) && needLoad) {
                    // Recorded so that the response handler accepts the answer only while this tab
                    // is still the selected one.
                    mPicturePageTab = mSelectPicTime;
                    // The hour filter is the first two characters of the tab name, so "09:00"
                    // gives "09"; this is why initTabData pads single-digit hours.
                    mViewModel.getPicturePage(mPhotoId, itemData.getTabName().substring(0, 2), PAGE_START, PAGE_LIMIT);
                } else {
                    // Copies each stored selection onto the picture with the same id in the list
                    // about to be shown. A picture picked under one tab then shows as picked under
                    // another tab whose list holds its own object for that id.
                    if (mSelectPicMap.size() > 0) {
                        for (PictureData pict : pictureData) {
                            if (mSelectPicMap.get(pict.getId()) != null) {
                                pict.setSelectState(mSelectPicMap.get(pict.getId()).getSelectState());
                            }
                        }
                    }
                    mPictureAdapter.setNewData(pictureData);
                }
            }
        };
        mBinding.layoutPhotoDetailView.rvTimeTab.setAdapter(mTabsAdapter);
    }

    /**
     * 照片
     */
    private void initRecyclerView() {
        mBinding.layoutPhotoDetailView.rvTimePhoto.setLayoutManager(new GridLayoutManager(this, column));
        // Spacing handed to the decoration is the width left after two dp15 margins and three
        // dp105 cells, divided by column*(column-1), which is 6 for three columns. If dp15 is 45
        // px and dp105 is 315 px on a 1080 px screen, that gives (1080 - 90 - 945) / 6 = 7 with
        // integer division. The cell count 3 is written as a literal.
        int itemWidth = (ScreenUtils.getScreenWidth(this) -
                (int) (getResources().getDimension(R.dimen.dp15) * 2)
                - (int) (getResources().getDimension(R.dimen.dp105) * 3)) / (column * (column - 1));
        mBinding.layoutPhotoDetailView.rvTimePhoto.addItemDecoration(new SpaceItemDecoration(itemWidth, column));
        // Starts on mPictureDataList; the picture handler and tab clicks later swap in per-tab
        // lists with setNewData.
        mPictureAdapter = new CommonQuickAdapter<ItemDatailPhotoBinding, PictureData>(mPictureDataList) {
            @Override
            protected ItemDatailPhotoBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemDatailPhotoBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemDatailPhotoBinding binding, PictureData itemData, int position) {
                GlideUtils.load(binding.ivPhoto, itemData.getLogoUrl(), binding.ivPhoto);
                // The checkbox mirrors the object's own select state, so a state copied in by a
                // tab switch or the preview dialog appears on the next bind.
                binding.cbSelect.setChecked(itemData.getSelectState());
                // Tapping the select area flips the state, records the picture in mSelectPicMap
                // through calSelectPhotoNumAndPrice and redraws the whole grid.
                binding.llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemData.setSelectState(!itemData.getSelectState());
                        calSelectPhotoNumAndPrice(itemData);
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected void onItemClick(PictureData itemData, int position) {
                // An empty adapter list only logs; otherwise the preview opens on the tapped
                // position.
                if (null == mPictureAdapter.getData() || mPictureAdapter.getData().isEmpty()) {
                    // 兜底，防止空指针
                    LogUtils.error(TAG, "photo data is null or empty");
                }else{
                    // show dialog to preview
                    PreviewData previewData = new PreviewData();
                    List<PictureData> adapterData = mPictureAdapter.getData();
                    ArrayList<PreviewData.PreviewPic> previewPicList = new ArrayList<>();
                    // The preview gets a snapshot of id, watermark, price and select state for
                    // each picture of the current tab, in adapter order, so setCurrent(position)
                    // points at the tapped picture.
                    for (PictureData data : adapterData) {
                        previewPicList.add(new PreviewData.PreviewPic(data.getId(), data.getWatermark(), data.getPrice(), data.getSelectState()));
                    }
                    previewData.setPics(previewPicList);
                    previewData.setCurrent(position);
                    new PhotoPreviewDialog(previewData, new KeepStatusStyle(isStatusDark), getWindow(),
                            new PhotoPreviewDialog.OnBackDismissListener() {
                                @Override
                                public void onBackDismiss(Map<String, PreviewData.PreviewPic> selectedPics) {
                                }

                                @Override
                                public void onClickCallBack(PreviewData.PreviewPic pic) {
                                    LogUtils.debug(TAG, "onClickCallBack....");
                                    PictureData changPicture = null;
                                    List<PictureData> adapterData = mPictureAdapter.getData();
                                    for (int index = 0; index < adapterData.size(); index++) {
                                        PictureData data = adapterData.get(index);
                                        if (pic.getId().equals(data.getId())) {
                                            data.setSelectState(pic.getSelectState());
                                            changPicture = data;
                                            break;
                                        }
                                    }
                                    if (changPicture != null) {
                                        LogUtils.debug(TAG, "onClickCallBack....to notifyDataSetChanged");
                                        // 重新计算选择数量及价格，调用notify来重新显示布局
                                        calSelectPhotoNumAndPrice(changPicture);
                                        mPictureAdapter.notifyDataSetChanged();
                                    }
                                }
                            }).show(getSupportFragmentManager(), "preview_dialog");
                }
            }
        };
        mBinding.layoutPhotoDetailView.rvTimePhoto.setAdapter(mPictureAdapter);
    }

    /**
     * 计算选择的数量及总价格
     *
     * @param itemData
     */
    private void calSelectPhotoNumAndPrice(PictureData itemData) {
        // Stores the toggled picture by id, replacing any earlier object for that id, then
        // recounts every stored entry whose state is selected. Deselected pictures stay in the map
        // but are skipped: selecting A at price 10 and B at 20 gives 2 and 30, and deselecting A
        // then gives 1 and 20. A null argument just recounts.
        if (itemData != null) {
            mSelectPicMap.put(itemData.getId(), itemData);
        }
        LogUtils.debug(TAG, "calSelectPhotoNumAndPrice back.....: "+mSelectPicMap.size());
        int num = 0;
        int totalPrice = 0;
        Collection<PictureData> values = mSelectPicMap.values();
        for (PictureData data : values) {
            boolean selectState = data.getSelectState();
            if (selectState) {
                num += 1;
                totalPrice += data.getPrice();
            }
        }
        mBinding.tvSelectPhotoNum.setText(getString(R.string.app_pay_order_selected, num));
        mBinding.tvSelectTotalPrice.setText(String.valueOf(totalPrice));
        // mSelectPhotoNum is the value the buy button checks before ordering.
        mSelectPhotoNum = num;
    }

    @Override
    protected void addDataObserver(PhotoViewModel mViewModel) {
        // Every handler is registered first, and the album request goes out last, at the end of
        // this method.
        mViewModel.photoPageData.observeRequest(this, new RequestObserver<AppPageResponse>() { public void onRequestResult(AppPageResponse response) {
            if (response != null && response.isSuccess()) {
                AppPageResponse.Data data = response.getData();
                if (data != null) {
                    List<HomeNewPhotoData> photoPageData = data.getRecords();
                    LogUtils.debug(TAG, "photoPageData length：" + photoPageData.size());
                    // Only a single-record answer is taken as this album; the card, tabs and
                    // same-day request all depend on it.
                    if (photoPageData.size() == 1) {
                        HomeNewPhotoData photoData = photoPageData.get(0);
                        // updateCameraInfo must run first, because it sets mCurLoad, which the
                        // same-day request below reads.
                        updateCameraInfo(photoData);
                        // Rebuilds the tabs, clears the picture cache and requests the first page
                        // for the all tab.
                        initTabData(photoData);
                        // Same-day albums are requested by photo type, the saved city, this
                        // album's road and its shoot date.
                        mViewModel.getSameDayLoadPhotoInfo(Integer.parseInt(mPhotoType), SharePreferenceUtils.getCurSelectCity(),
                                mCurLoad, photoData.getPhoto().getShootDate());
                    }
                }
            } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                EasyToastUtils.showShortToast(response.getMsg());
            }
        }});
        mViewModel.picturePageData.observeRequest(this,
                new RequestObserver<AppPicturePageInfoResponse>() { public void onRequestResult(AppPicturePageInfoResponse response) {
                    // An answer for a tab left while it was on the way goes to the else branch,
                    // so it is neither shown nor cached under the tab selected now.
                    if (response != null && response.isSuccess() && mSelectPicTime.equals(mPicturePageTab)) {
                        AppPicturePageInfoResponse.Data data = response.getData();
                        if (data != null) {
                            List<HomeNewPhotoData> photoPageData = data.getRecords();
                            LogUtils.debug(TAG, "picturePageData length：" + photoPageData.size());
                            // Unboxes the counter for the selected tab. initTabData puts one for
                            // every tab name, and onLoadMore has already raised it when this
                            // answer is for a later page.
                            int currentTimePage = mAllTimeLoadMorePages.get(mSelectPicTime);
                            LogUtils.debug(TAG, "picturePageData mSelectPicTime：" + mSelectPicTime);
                            LogUtils.debug(TAG, "picturePageData currentTimePage：" + currentTimePage);
                            // A counter still at PAGE_START means a first-page answer from a tab
                            // click or from initTabData; a higher value means load more.
                            if (currentTimePage == PAGE_START) {
                                mPictureDataList.clear();
                                // 第一页的缓存
                                List<PictureData> refreshPictureData = new ArrayList<>();
                                for (HomeNewPhotoData photoData : photoPageData) {
                                    PictureData picture = photoData.getPicture();
                                    refreshPictureData.add(picture);
                                }
                                // The first page is cached only when the tab has nothing cached
                                // yet, so an existing cache is kept even though the adapter shows
                                // the new list.
                                if (mAllTimePicDataList.get(mSelectPicTime) == null || mAllTimePicDataList.get(mSelectPicTime).isEmpty()) {
                                    mAllTimePicDataList.put(mSelectPicTime, refreshPictureData);
                                }
                                mPictureAdapter.setNewData(refreshPictureData);
                                // mPictureDataList ends up holding the same first-page pictures
                                // that are now on screen.
                                mPictureDataList.addAll(refreshPictureData);
                            } else {
                                // 加载更多
                                List<PictureData> loadMoreData = new ArrayList<>();
                                for (HomeNewPhotoData photoData : photoPageData) {
                                    PictureData picture = photoData.getPicture();
                                    loadMoreData.add(picture);
                                }
                                // Appends to the cached list in place; onLoadMore sends a request
                                // only when this list exists.
                                List<PictureData> pictureData = mAllTimePicDataList.get(mSelectPicTime);
                                LogUtils.debug(TAG, "picturePageData old pictureData：" + pictureData.size());
                                pictureData.addAll(loadMoreData);
                                mAllTimePicDataList.put(mSelectPicTime, pictureData);
                                mPictureAdapter.setNewData(pictureData);
                                mPictureAdapter.notifyDataSetChanged();
                                LogUtils.debug(TAG, "picturePageData new pictureData：" + mAllTimePicDataList.get(mSelectPicTime).size());
                                // For example, an answer of 100 records leaves paging open, while
                                // 40 records mark the tab as having no more data.
                                if (photoPageData.size() < PAGE_LIMIT) {
                                    // 没有更多了
                                    mBinding.layoutPhotoDetailView.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mBinding.layoutPhotoDetailView.refreshLayout.finishLoadMore(true);
                                }
                            }
                        }
                    } else {
                        // Rolls back the counter of the tab named in mPicturePageTab, so the next
                        // load-more asks for the same page again: a counter at 3 after a failed
                        // page-3 request returns to 2. After a first-page failure the counter
                        // stays at PAGE_START.
                        Integer failedPage = mAllTimeLoadMorePages.get(mPicturePageTab);
                        if (failedPage != null && failedPage > PAGE_START) {
                            mAllTimeLoadMorePages.put(mPicturePageTab, failedPage - 1);
                            mBinding.layoutPhotoDetailView.refreshLayout.finishLoadMore(false);
                        }
                        // A toast appears only when the server refused with a message; a
                        // successful answer dropped as stale shows nothing.
                        if (response != null && !response.isSuccess() && !TextUtils.isEmpty(response.getMsg())) {
                            EasyToastUtils.showShortToast(response.getMsg());
                        }
                    }
                }});
        mViewModel.sameDayLoadPhotoData.observeRequest(this, new RequestObserver<AppPageResponse>() { public void onRequestResult(AppPageResponse response) {
            if (response != null && response.isSuccess()) {
                AppPageResponse.Data data = response.getData();
                if (data != null) {
                    List<HomeNewPhotoData> photoPageData = data.getRecords();
                    LogUtils.debug(TAG, "sameDayLoadPhotoData length：" + photoPageData.size());
                    // Same-day albums replace the list that the road popup shows.
                    mSameDayLoadDataList.clear();
                    mSameDayLoadDataList.addAll(photoPageData);
                }
            } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                EasyToastUtils.showShortToast(response.getMsg());
            }
        }});
        // After a follow change the album page is requested again. The shared handler then
        // rebuilds the card, the tabs and the picture cache and selects the all tab, while
        // mSelectPicMap and the selected count are kept.
        mViewModel.followData.observeRequest(this, new RequestObserver<CommonResultResponse>() { public void onRequestResult(CommonResultResponse response) {
            if (response != null && response.isSuccess()) {
                mViewModel.getPhotoPage(Integer.parseInt(mPhotoType), "",
                        "", "", 1, 10, mPhotoId, Cache.getInstance().getUserId());
            } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                EasyToastUtils.showShortToast(response.getMsg());
            }
        }});
        // First album request: page 1, size 10, this photo id and the current user id; mPhotoType
        // must be an integer string.
        mViewModel.getPhotoPage(Integer.parseInt(mPhotoType), "", "", "",
                1, 10, mPhotoId, Cache.getInstance().getUserId());
    }

    /**
     * 更新摄影师信息
     *
     * @param photoData
     */
    private void updateCameraInfo(HomeNewPhotoData photoData) {
        // Keeps the photo and cameraman objects that sharing, following and ordering read later,
        // then fills the card and the title.
        PhotoData photo = photoData.getPhoto();
        CameramanData cameraman = photoData.getCameraman();
        mCameramanData = cameraman;
        mPhotoData = photo;
        LogUtils.debug(TAG, "updateCameraInfo mPhotoData id: " + mPhotoData.getId() +
                ", mCameramanData id: " + mCameramanData.getCameramanId());
        // Drops the last three characters of each time, so "08:30:00" becomes "08:30"; a null time
        // shows as a single space.
        String startPhotographyTime = photo.getStartPhotographyTime() == null ? " " :
                photo.getStartPhotographyTime().substring(0, photo.getStartPhotographyTime().length() - 3);
        String endPhotographyTime = photo.getEndPhotographyTime() != null ? photo.getEndPhotographyTime()
                .substring(0, photo.getEndPhotographyTime().length() - 3) : " ";
        LayoutDetailCamearmanInfoBinding bindInfo = mBinding.layoutPhotoDetailView.layoutDetailCameramanInfoView;
        // 头像
        GlideUtils.loadCircle(bindInfo.ivCamearamanAvatar, cameraman.getPortrait(), bindInfo.ivCamearamanAvatar);
        bindInfo.tvCamearamanName.setText(cameraman.getCameramanName());
        bindInfo.tvFansNums.setText(String.valueOf(cameraman.getFanSum()));
        // 是否关注图标
        bindInfo.ivFocusState.setImageResource(cameraman.getFollowStatus() ? R.mipmap.home_favor_focused :
                R.mipmap.home_favor_unfocus);
        bindInfo.tvFocusState.setText(cameraman.getFollowStatus() ? R.string.app_home_favor_focused :
                R.string.app_home_favor_unfocus);
        bindInfo.tvPhotoFocus.setText(photo.getName());
        mBinding.layoutTop.tvTitle.setText(photo.getName());
        bindInfo.tvRoadName.setText(photo.getLoad());
        bindInfo.tvAlbumStartTime.setText(startPhotographyTime);
        bindInfo.tvAlbumEndTime.setText(endPhotographyTime);
        // Road and shoot date of this album; mCurLoad feeds the same-day request.
        mCurLoad = photo.getLoad();
        mCurShootDate = photo.getShootDate();
    }

    /**
     * 初始化右滑Tab
     */
    private void initTabData(HomeNewPhotoData photoData) {
        // Sorts the hour strings numerically and in place, so "9" comes before "10", where text
        // order would put it after; a non-numeric hour makes Integer.valueOf throw.
        List<String> hours = photoData.getPhoto().getHours();
        if (hours != null) {
            // 按小时数值排序
            hours.sort(Comparator.comparing(s -> Integer.valueOf(s)));
        }
        LogUtils.debug(TAG, "initTabData tab：" + JSON.toJSONString(hours));
        mTabsList.clear();
        // The all tab always comes first and the hours follow, so ["14","9"] gives 全部, 09:00,
        // 14:00.
        mTabsList.add(new TabBean("全部"));
        if (hours != null) {
            for (String hour : hours) {
                // 单位数小时补0，如 9 -> 09:00
                if (hour.length() == 1) {
                    mTabsList.add(new TabBean("0" + hour + ":00"));
                } else {
                    mTabsList.add(new TabBean(hour + ":00"));
                }
            }
        }
        // Every album load returns the selection to the all tab.
        mTabsList.get(0).setSelected(true);
        mSelectPicTime = getString(R.string.app_focus_detail_time_tab_all);
        mSelectedTabPos = 0;
        // The cache is cleared so new first pages get stored; counters are reset by overwriting
        // the entry for each tab name.
        mAllTimePicDataList.clear();
        // 初始化加载更多页码
        for (TabBean tab : mTabsList) {
            mAllTimeLoadMorePages.put(tab.getTabName(), PAGE_START);
        }
        setTabs(mTabsList);
        // 初始加载全部时间段的照片
        mPicturePageTab = mSelectPicTime;
        // The all tab sends an empty hour filter.
        mViewModel.getPicturePage(mPhotoId, "", PAGE_START, PAGE_LIMIT);
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.llBack.setOnClickListener(v -> {
            backPressed();
        });
        // 同道选择
        mBinding.layoutPhotoDetailView.rlRoadOtherAlbum.setOnClickListener(v -> {
            // The popup opens only once same-day albums have arrived; an empty list shows a toast.
            if (mSameDayLoadDataList.size() < 1) {
                EasyToastUtils.showShortToast(getString(R.string.app_focus_detail_no_same_day_load));
            } else {
                SameDayAlbumPopWindow albumPopWindow = new SameDayAlbumPopWindow(PhotoDetailActivity.this,
                        mSameDayLoadDataList, getSupportFragmentManager());
                albumPopWindow.setJumpListener(new SameDayAlbumPopWindow.ClickJumpListen() {
                    @Override
                    public void jump() {
                        // After a jump from the popup, this screen closes only when it was opened
                        // with origin "1".
                        if ("1".equals(mOrigin)) {
                            finish();
                        }
                    }
                });
                albumPopWindow.showAsDropDown(mBinding.layoutPhotoDetailView.rlRoadOtherAlbum, 0, 0);
                // While the popup is open the arrow is flipped and masks cover the page; the
                // dismiss listener undoes both.
                mBinding.layoutPhotoDetailView.ivDownArrow.setRotation(180);
                lightOff();
                albumPopWindow.setOnDismissListener(() -> {
                    mBinding.layoutPhotoDetailView.ivDownArrow.setRotation(0);
                    // 恢复白底
                    mBinding.layoutPhotoDetailView.layoutDetailCameramanInfoView.tvCamearmanInfoMask.setVisibility(View.GONE);
                    mBinding.layoutPhotoDetailView.tvTimeMask.setVisibility(View.GONE);
                    mBinding.layoutPhotoDetailView.tvTimePhotoMask.setVisibility(View.GONE);
                    mBinding.tvBottomMask.setVisibility(View.GONE);
                });
            }
        });
        // tab上一页
        mBinding.layoutPhotoDetailView.ivTabPrePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back five positions from the first visible tab, stopping
                // at position 0.
                int firstVisibleItemPosition = ((LinearLayoutManager) mBinding.layoutPhotoDetailView.rvTimeTab.getLayoutManager()).
                        findFirstVisibleItemPosition();
                ((LinearLayoutManager) mBinding.layoutPhotoDetailView.rvTimeTab.getLayoutManager())
                        .scrollToPositionWithOffset(Math.max(firstVisibleItemPosition - 5, 0), 0);
            }
        });
        // tab下一页
        mBinding.layoutPhotoDetailView.ivTabNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the strip forward five positions from the first visible tab, with no upper
                // limit applied here.
                int firstVisibleItemPosition = ((LinearLayoutManager) mBinding.layoutPhotoDetailView.rvTimeTab.getLayoutManager()).
                        findFirstVisibleItemPosition();
                ((LinearLayoutManager) mBinding.layoutPhotoDetailView.rvTimeTab.getLayoutManager()).
                        scrollToPositionWithOffset(firstVisibleItemPosition + 5, 0);
            }
        });
        mBinding.layoutPhotoDetailView.layoutDetailCameramanInfoView.rlFocus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Logged-out users go to the login screen; after login, onMessageEvent refreshes
                // the follow state.
                if (!Cache.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/OneKeyLoginActivity").navigation(PhotoDetailActivity.this);
                }else{
                    if (mCameramanData == null) {
                        return;
                    }
                    FollowRequest request = new FollowRequest();
                    request.setCameramanId(mCameramanData.getCameramanId());
                    request.setUserId(Cache.getInstance().getUserId());
                    // Sends the cameraman's current follow value as the status; a successful
                    // answer reloads the whole page through followData.
                    request.setStatus(mCameramanData.getFollow());
                    mViewModel.follow(request);
                }
            }
        });
        mBinding.layoutPhotoDetailView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number is stored as soon as the request is sent. A tab with no
                // counter or no cached first page, as before the tabs are built, sends nothing.
                Integer currentTimePage = mAllTimeLoadMorePages.get(mSelectPicTime);
                if (currentTimePage == null || mAllTimePicDataList.get(mSelectPicTime) == null) {
                    refreshLayout.finishLoadMore(false);
                } else {
                    // For example, a tab at page 1 asks for page 2 here; if that fails, the
                    // response handler rolls the counter back to 1.
                    currentTimePage = currentTimePage + 1;
                    mPicturePageTab = mSelectPicTime;
                    // The all tab sends an empty filter, and an hour tab sends the first two
                    // characters of its name.
                    mViewModel.getPicturePage(mPhotoId,
                            getString(R.string.app_focus_detail_time_tab_all).equals(mSelectPicTime) ? ""
                                    : mSelectPicTime.substring(0, 2),
                            currentTimePage, PAGE_LIMIT);
                    mAllTimeLoadMorePages.put(mSelectPicTime, currentTimePage);
                }
            }
        });
        mBinding.tvToBuyPhoto.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in order: nothing selected, then not logged in, then the order
                // itself.
                if (mSelectPhotoNum == 0) {
                    EasyToastUtils.showShortToast("请先选择您所需要的购买的照片");
                } else if (!Cache.getInstance().isLogin()) {
                    LogUtils.debug(TAG, "to buy photo, not login");
                    ARouter.getInstance().build("/pay/ConfirmOrderActivity").navigation(PhotoDetailActivity.this, new LoginNavigationCallback());
                } else {
                    // 进入确认订单页
                    List<PictureData> tempSelectData = new ArrayList<>();
                    // Only pictures still selected go into the order; deselected entries left in
                    // mSelectPicMap are skipped.
                    Collection<PictureData> values = mSelectPicMap.values();
                    for (PictureData data : values) {
                        boolean selectState = data.getSelectState();
                        if (selectState) {
                            tempSelectData.add(data);
                        }
                    }
                    OrderCreateRequest request = new OrderCreateRequest();
                    request.setPhotoId(mPhotoId);
                    request.setCameramanId(mCameramanData.getCameramanId());
                    request.setUserId(Cache.getInstance().getUserId());
                    // The order request is kept in Cache for the confirm screen, while the picture
                    // list travels in the intent as a Serializable extra.
                    Cache.getInstance().setOrderCreateInfo(request);
                    Intent intent = new Intent(PhotoDetailActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra(ConfirmOrderActivity.CONFIRMORDER_PHOTO_LIST, (Serializable) tempSelectData);
                    startActivity(intent);
                }
            }
        });
        mBinding.layoutTop.llChange.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the share board built in initShare, with round icons and no indicator or
                // cancel button.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                config.setIndicatorVisibility(false);
                config.setCancelButtonVisibility(false);
                config.setShareboardBackgroundColor(getColor(R.color.app_person_bg));
                mShareAction.open(config);
            }
        });
    }

    /**
     * Shows the four mask views that the popup's dismiss listener hides again.
     */
    private void lightOff() {
        // 显示蒙层
        mBinding.layoutPhotoDetailView.layoutDetailCameramanInfoView.tvCamearmanInfoMask.setVisibility(View.VISIBLE);
        mBinding.layoutPhotoDetailView.tvTimeMask.setVisibility(View.VISIBLE);
        mBinding.layoutPhotoDetailView.tvTimePhotoMask.setVisibility(View.VISIBLE);
        mBinding.tvBottomMask.setVisibility(View.VISIBLE);
    }

    private void initStatusHeight() {
        // Pads the top bar by the status bar height and sets its height to dp40 plus that height,
        // so its content sits below the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.llRoot.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match initData, then releases the share SDK.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK receives the answers of the apps it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the top-bar back button.
        backPressed();
    }

    protected void backPressed() {
        // Origin "0" opens the main screen and finishes only once navigation arrives; any other
        // origin finishes at once.
        if ("0".equals(mOrigin)) {
            // 来自首页时返回到主页
            LogUtils.debug(TAG, "onDestroy to Main");
            ARouter.getInstance().build("/app/MainActivity").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
