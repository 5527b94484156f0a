/*
 * Shows a city's photo albums in a RecyclerView that switches between a two-column grid and a
 * one-column list, with date-title rows inserted between albums shot on different days and a
 * floating date header that follows scrolling. The view model's city-info response fills the type,
 * road and date filter lists. Its paged photo response fills mDataList, which the adapter and span
 * lookup read by position. mPage decides whether a page response replaces the list or is appended
 * to it. Filter pop-ups, the city picker, pull-to-refresh, load-more, un-hiding the fragment and a
 * "get_city" EventBus message each set or advance mPage, then request a page with the current
 * filters.
 */
package com.dorlatra.modulePhoto;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.commonlib.citypicker.CityPicker;
import com.dorlatra.commonlib.citypicker.adapter.OnPickListener;
import com.dorlatra.commonlib.citypicker.manager.CityManager;
import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.CameramanData;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.bean.PhotoData;
import com.dorlatra.commonlib.model.net.response.AppPageResponse;
import com.dorlatra.commonlib.model.net.response.GetInfoByCityResponse;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulePhoto.databinding.FragmentPhotoBinding;
import com.dorlatra.modulePhoto.databinding.ItemPhotoOnDayBinding;
import com.dorlatra.modulePhoto.databinding.ItemPhotoOnDayDateTitleBinding;
import com.dorlatra.modulePhoto.databinding.ItemPhotoOnDayVerticalBinding;
import com.dorlatra.modulePhoto.filterdialog.FilterTypeRoadPopWindow;
import com.dorlatra.modulePhoto.search.PhotoSearchActivity;
import com.valratix.androidb.cu.adapter.CommonMultiTypeQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses mBinding and mViewModel from BaseFragment. getItemType and both span lookups index
 * mDataList directly, so it must stay aligned with the rows the adapter shows.
 */
public class PhotoFragment extends BaseFragment<FragmentPhotoBinding, PhotoViewModel> {

    private static final String TAG = "_PhotoFragment";

    /**
     * LIST_MODE and GRID_MODE also serve as adapter view types, since getItemType returns
     * mShowMode's value for photo rows. They must therefore differ from DATE_TITLE, which is 0.
     */
    private static final int LIST_MODE = 1; //列表
    private static final int GRID_MODE = 2; //宫格
    /**
     * Pages are 1-based. The page observer treats mPage == PAGE_START as a refresh that replaces
     * the list and any other value as an append.
     */
    private static final int PAGE_START = 1;
    /**
     * Starts in grid mode to match the two-column GridLayoutManager that initRecycleView installs.
     */
    private int mShowMode = GRID_MODE; //显示模式
    /**
     * On a load-more page, fewer raw records than this means the last page has been reached.
     */
    private static final int PAGE_LIMIT = 20;

    CommonMultiTypeQuickAdapter<HomeNewPhotoData> mAdapter;

    /**
     * Set by the scroll listener: true after a positive dy, false after a negative one, unchanged
     * on zero. The attach and detach listeners use it to decide which edge updates the floating
     * date.
     */
    private boolean mScrollUp = true;

    private static final int DATE_TITLE = 0;
    /**
     * Mixed rows: an entry with a non-empty getDate() is a date title built by convertPhotoData,
     * with null photo and cameraman. Every other entry carries a photo and a cameraman.
     */
    List<HomeNewPhotoData> mDataList = new ArrayList<>();

    //底部筛选器三个小窗口 :type/road/date
    private static final int POP_WINDOW_TYPE = 0;
    /**
     * The kind is handed to FilterTypeRoadPopWindow and comes back as popType in its click
     * callback, which routes the pick to the matching filter fields.
     */
    private static final int POP_WINDOW_ROAD = 1;
    private static final int POP_WINDOW_DATE = 2;

    /**
     * Hold the labels currently shown. getType looks mFilterType up in mTypeDataMap, and road and
     * date are sent only when their selected position is above 0.
     */
    private String mFilterType, mFilterRoad, mFilterDate, mFilterCity;
    private List<String> mTypeDataList = new ArrayList<>();
    /**
     * Road names from the latest successful info response, rebuilt on every such response.
     */
    private List<String> mLoadDataList = new ArrayList<>();
    /**
     * Each date is cut to its first ten characters by the info observer before it is stored.
     */
    private List<String> mDateDataList = new ArrayList<>();

    /**
     * Position 0 in each list means no filter: every page request sends an empty road or date when
     * the matching position is 0.
     */
    private int mSelectTypePos = 0;
    private int mSelectedRoadPos = 0;
    private int mSelectedDatePos = 0;

    /**
     * Maps a type's display name to the numeric type sent to getPhotoPage. Entries are only ever
     * put, so a name keeps the last type it was mapped to.
     */
    private Map<String, Integer> mTypeDataMap = new HashMap<>();
    private static final int GRID_COUNT = 2;
    private EasyToastUtils mToast;

    /**
     * City used by the most recent reload. onHiddenChanged and the "get_city" event compare
     * against it and skip reloading an unchanged city. Because it starts empty, any non-empty city
     * counts as a change.
     */
    private String mOldSelectCity = "";
    private int mPage = PAGE_START;
    /**
     * Set by the city picker so the next successful info response resets type and date even while
     * a date is selected. That response sets it back to false.
     */
    private boolean mSelectingCity = false;

    @Override
    protected FragmentPhotoBinding initViewBinding(LayoutInflater inflater) {
        return FragmentPhotoBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.llBack.setVisibility(View.GONE);
        mBinding.layoutTop.llChange.setVisibility(View.VISIBLE);
        mBinding.layoutTop.llSearch.setVisibility(View.VISIBLE);
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_bottom_photo));
        // The city label comes from the stored preference, which is also the city the first
        // requests in addDataObserver use.
        mBinding.layoutPhotoDayFilterView.tvFilterCity.setText(SharePreferenceUtils.getCurSelectCity());
        mToast = new EasyToastUtils(getActivity());
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);

        // Paired with the unregister in onDestroy. Events reach onMessageEvent.
        EventBus.getDefault().register(this);

        // Sizes the top bar to include the status bar before the data and list are set up.
        initStatusHeight();
        initData();
        initRecycleView();
    }

    private void initData() {
        // This placeholder label is normally absent from mTypeDataMap, so getType returns 0 until
        // a type is picked, unless the type list holds that exact label.
        mFilterType = getString(R.string.app_photo_day_filter_type);
    }

    @Override
    protected void addDataObserver(PhotoViewModel viewModel) {
        viewModel.getInfoByCityData.observeForeverRequest(new RequestObserver<GetInfoByCityResponse>() {
            @Override
            public void onRequestResult(GetInfoByCityResponse response) {
                // A null response is ignored and leaves every filter list unchanged.
                if (null == response) {
                    return;
                }
                if (response.isSuccess()) {
                    GetInfoByCityResponse.Data data = response.getData();

                    // Because the road list is rebuilt below, the road label returns to its
                    // placeholder and mSelectedRoadPos to 0 on every successful response.
                    mBinding.layoutPhotoDayFilterView.tvFilterRoad.setText(getString(R.string.app_photo_day_filter_place));

                    mLoadDataList.clear();
                    mSelectedRoadPos = 0;
                    for (GetInfoByCityResponse.Load bean : data.getLoadList()) {
                        mLoadDataList.add(bean.getLoad());
                    }

                    // 切换城市或日期时，重置type/road/date
                    if (mSelectingCity || mSelectedDatePos == 0) {
                        // Runs when a city was just picked or no date is selected. After a
                        // specific date is chosen, only roads are refreshed for that date, and the
                        // type and date lists keep their contents and selections.
                        mBinding.layoutPhotoDayFilterView.tvFilterType.setText(getString(R.string.app_photo_day_filter_type));
                        mFilterType = getString(R.string.app_photo_day_filter_type);
                        mBinding.layoutPhotoDayFilterView.tvFilterDate.setText(getString(R.string.app_photo_day_filter_time));

                        mTypeDataList.clear();
                        mDateDataList.clear();
                        mSelectTypePos = 0;
                        mSelectedDatePos = 0;

                        for (GetInfoByCityResponse.DriveType bean : data.getTypeList()) {
                            mTypeDataList.add(bean.getName());
                            mTypeDataMap.put(bean.getName(), bean.getType());
                        }
                        for (String bean : data.getTimeList()) {
                            // A timestamp longer than ten characters keeps only its first ten. A
                            // shorter string is stored whole.
                            mDateDataList.add(bean.length() > 10 ? bean.substring(0, 10) : bean);// 时间只取天
                        }
                    }
                    // Cleared only on success, so after a failed response the next successful one
                    // still performs the city reset.
                    mSelectingCity = false;

                    LogUtils.debug(TAG, "mLoadDataList length: " + mLoadDataList.size());
                } else {
                    // A failure is only logged; the filter lists keep their previous contents.
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        LogUtils.error(TAG, "getInfoByCityData error: " + response.getMsg());
                    }
                }
            }
        });

        viewModel.photoPageData.observeRequest(this, new RequestObserver<AppPageResponse>() {
            @Override
            public void onRequestResult(AppPageResponse response) {
                if (null == response) {
                    return;
                }
                if (response.isSuccess()) {
                    AppPageResponse.Data data = response.getData();
                    if (null != data) {
                        List<HomeNewPhotoData> dataList = data.getRecords();
                        LogUtils.debug(TAG, "photoPageData length：" + dataList.size());
                        // An empty records list is handled in the else branch below.
                        if (dataList.size() > 0) {

                            // First page: replaces the list, allows further load-more and hides
                            // the floating header, because the list shows its top again.
                            if (mPage == PAGE_START) {
                                mDataList.clear();
                                List<HomeNewPhotoData> tempList = convertPhotoData(dataList, true);
                                LogUtils.debug(TAG, "photoPageData PAGE_START tempList：" + tempList.size());
                                mDataList.addAll(tempList);
                                mBinding.refreshLayout.setNoMoreData(false);
                                mBinding.layoutTitleData.llRootDate.setVisibility(View.GONE);

                                mBinding.refreshLayout.finishRefresh();
                            } else {
                                // Later page: convertPhotoData compares the first new record with
                                // the last row already in mDataList, so a day split across pages
                                // gets no second title.
                                List<HomeNewPhotoData> tempList = convertPhotoData(dataList, false);
                                LogUtils.debug(TAG, "photoPageData mPage:" + mPage + " tempList：" + tempList.size());
                                mDataList.addAll(tempList);

                                // Counts raw records, not tempList, which also holds titles. For
                                // example, 20 records leave load-more enabled, while 13 records
                                // end it.
                                if (dataList.size() < PAGE_LIMIT) { //没有更多数据了
                                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mBinding.refreshLayout.finishLoadMore(true);
                                }
                            }
                        } else {
                            // Empty first page: clears the adapter and shows the empty layout. An
                            // empty later page just ends load-more.
                            if (mPage == PAGE_START) {
                                mAdapter.clearData();
                                mBinding.layoutTitleData.llRootDate.setVisibility(View.GONE);
                                mAdapter.setEmptyView(R.layout.layout_photo_empty);

                                mBinding.refreshLayout.finishRefresh();
                            } else {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        mAdapter.notifyDataSetChanged();

                    }

                } else {
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                    }
                    // A failed load-more steps mPage back, so the next attempt asks for the same
                    // page again. For example, page 3 fails, mPage becomes 2, and the next
                    // onLoadMore requests 3 once more.
                    if (mPage == PAGE_START) {
                        mBinding.refreshLayout.finishRefresh(false);
                    } else {
                        mPage--;
                        mBinding.refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });

        // First load: city info with no date, then page 1 with type 0 and empty road and date.
        // Recording the city stops onHiddenChanged from reloading it straight away.
        String city = SharePreferenceUtils.getCurSelectCity();
        // 加载宫格模式
        viewModel.getInfoByCity(city, "");
        viewModel.getPhotoPage(0, city, "", "", mPage, PAGE_LIMIT, "", Cache.getInstance().getUserId());
        mOldSelectCity = city;
    }

    /**
     * Inserts title rows (null photo and cameraman, full shoot date) wherever the day, meaning the
     * first ten characters of the shoot date, changes. For example, a refresh of days A, A, B
     * gives [title A, A1, A2, title B, B1]. Appending B, C after a list ending in day B gives [B,
     * title C, C]. Shoot dates therefore need at least ten characters.
     */
    private List<HomeNewPhotoData> convertPhotoData(List<HomeNewPhotoData> list, boolean isRefresh) {
        List<HomeNewPhotoData> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            if (i == 0) {
                if (isRefresh) { //刷新：在第一条插入日期title
                    result.add(new HomeNewPhotoData(null, null, null, list.get(i).getPhoto().getShootDate()));
                } else { //加载更多：看跟下面数据的日期是否相同，一样就不加，不一样则加入日期
                    // When appending to an empty mDataList, no title is added before the first
                    // record.
                    if (mDataList.size() > 0) {
                        String nextDate = list.get(i).getPhoto().getShootDate().substring(0, 10);
                        if (!nextDate.equals(mDataList.get(mDataList.size() - 1).getPhoto().getShootDate().substring(0, 10))) {
                            result.add(new HomeNewPhotoData(null, null, null, list.get(i).getPhoto().getShootDate()));
                        }
                    }
                }
                result.add(list.get(i)); // 有日期的数据
            }
            // Compares each record with the one before it in the same page, so titles depend only
            // on record order.
            if (i > 0) {
                String nowDate = list.get(i).getPhoto().getShootDate().substring(0, 10);
                String preDate = list.get(i - 1).getPhoto().getShootDate().substring(0, 10);
                if (!nowDate.equals(preDate)) {
                    result.add(new HomeNewPhotoData(null, null, null, list.get(i).getPhoto().getShootDate()));
                }
                result.add(list.get(i));
            }
        }
        return result;
    }

    private void initRecycleView() {
        mBinding.rvAlbum.setNestedScrollingEnabled(false);
        // The 10dp left padding suits the grid. showModeChange removes it for the list and
        // restores it for the grid.
        mBinding.rlAlbum.setPadding(ScreenUtils.dip2px(getContext(), 10), 0, 0, 0);

        // The span lookup below gives a title both columns and a photo one column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), GRID_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Date titles fill the whole row and each photo takes one of the two columns. The
                // size check keeps an empty list from being indexed.
                return mDataList.size() > 0 && TextUtils.isEmpty(mDataList.get(position).getDate()) ? 1 : GRID_COUNT;
            }
        });
        mBinding.rvAlbum.setLayoutManager(manager);

        // 监听日期view显示和消失
        mBinding.rvAlbum.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1). The detach handler
                // guards against it with position >= 0.
                int position = mBinding.rvAlbum.getChildViewHolder(view).getAdapterPosition();

                // 滑动到第一个item时，隐藏悬浮date
                if (position == 0) {
                    // When row 0 comes back into view, its own title is visible, so the floating
                    // copy would duplicate it.
                    mBinding.layoutTitleData.llRootDate.setVisibility(View.GONE);
                }

                // 向上滑: 若当前view不显示且下一条数据日期不同，则更新悬浮date
                if (!mScrollUp) {
                    // The bounds keep position + 1 inside mDataList. A row that reappears while
                    // scrolling back whose next row has another day is the last of its day, so the
                    // header shows that day. For example, with [title A, A1, A2, title B, B1], A2
                    // at position 2 attaching before title B sets the header to A.
                    if (position > 0 && position < mDataList.size() - 1) {
                        String curDate = mDataList.get(position).getPhoto() == null ?
                                mDataList.get(position).getDate().substring(0, 10) :
                                mDataList.get(position).getPhoto().getShootDate().substring(0, 10);

                        String nextDate = mDataList.get(position + 1).getPhoto() == null ?
                                mDataList.get(position + 1).getDate().substring(0, 10) :
                                mDataList.get(position + 1).getPhoto().getShootDate().substring(0, 10);
                        if (!curDate.equals(nextDate)) {
                            mBinding.layoutTitleData.tvTitleAlbumDate.setText(curDate);
                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                int position = mBinding.rvAlbum.getChildViewHolder(view).getAdapterPosition();

                // 向下滑时：若当前view消失且为日期数据，则显示悬浮date
                if (mScrollUp) {
                    // Only titles have a non-empty date. A title leaving the view while scrolling
                    // forward means its day's albums are now at the top, so the header shows that
                    // day.
                    if (position >= 0 && !TextUtils.isEmpty(mDataList.get(position).getDate())) {
                        mBinding.layoutTitleData.llRootDate.setVisibility(View.VISIBLE);
                        mBinding.layoutTitleData.tvTitleAlbumDate.setText(mDataList.get(position).getDate().substring(0, 10));
                    }
                }
            }
        });

        // 监听滑动
        mBinding.rvAlbum.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //向下滑
                    mScrollUp = true;
                }
                if (dy < 0) {
                    //向上滑
                    mScrollUp = false;
                }
            }
        });

        mAdapter = new CommonMultiTypeQuickAdapter<HomeNewPhotoData>(mDataList) {
            @Override
            protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                // View type 0 inflates a title, LIST_MODE inflates the wide list item, and any
                // other value (GRID_MODE) inflates the vertical grid card.
                if (viewType == DATE_TITLE) {
                    return ItemPhotoOnDayDateTitleBinding.inflate(inflater, parent, false);
                } else if (viewType == LIST_MODE) {
                    return ItemPhotoOnDayBinding.inflate(inflater, parent, false);
                } else {
                    return ItemPhotoOnDayVerticalBinding.inflate(inflater, parent, false);
                }

            }

            @Override
            protected void convert(ViewBinding binding, HomeNewPhotoData data, int position) {
                if (binding instanceof ItemPhotoOnDayDateTitleBinding) {

                    ItemPhotoOnDayDateTitleBinding titleBinding = (ItemPhotoOnDayDateTitleBinding) binding;
                    // The padding is in pixels. It is 0 in the grid, where the container already
                    // has a 10dp left inset, and 10 in the list, where that inset is removed.
                    titleBinding.llRootDate.setPadding(mShowMode == GRID_MODE ? 0 : 10, 0, 0, 0);
                    // Only the title at position 0 shows the top spacer view.
                    titleBinding.vTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    titleBinding.tvTitleAlbumDate.setText(data.getDate().substring(0, 10)); // 只展示日期
                } else {
                    PhotoData photo = data.getPhoto();
                    CameramanData cameraman = data.getCameraman();

                    // 去掉秒
                    String startTime = photo.getStartPhotographyTime() == null ? " " : photo.getStartPhotographyTime().substring(0, photo.getStartPhotographyTime().length() - 3);
                    String endTime = photo.getEndPhotographyTime() == null ? " " : photo.getEndPhotographyTime().substring(0, photo.getEndPhotographyTime().length() - 3);
                    if (binding instanceof ItemPhotoOnDayBinding) {
                        ItemPhotoOnDayBinding horizontalBinding = (ItemPhotoOnDayBinding) binding;

                        // The list item uses photo.getLogo() as its cover; the grid card below
                        // uses getCoverUrlVertical() instead.
                        GlideUtils.loadCircle(horizontalBinding.ivCamearamanAvatar,
                                cameraman.getPortrait(), horizontalBinding.ivCamearamanAvatar);
                        horizontalBinding.tvCamearamanName.setText(cameraman.getCameramanName());
                        horizontalBinding.tvFansNums.setText(String.valueOf(cameraman.getFanSum()));
                        horizontalBinding.llCameraman.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // No extras are put on the route; the chosen cameraman and its id
                                // are written to Cache before navigating.
                                Cache.getInstance().setMyFavorSelectCameramanId(data.getCameraman().getCameramanId());
                                Cache.getInstance().setMyFavorSelectCameraman(data.getCameraman());

                                ARouter.getInstance().build("/home/FavorDetailActivity").navigation(getActivity(), new LoginNavigationCallback());
                            }
                        });

                        GlideUtils.load(horizontalBinding.ivPhotoAlbumCover, photo.getLogo(), horizontalBinding.ivPhotoAlbumCover);
                        horizontalBinding.tvTrackingPlace.setText(photo.getName());
                        horizontalBinding.tvCurrentAlbumPhotoNum.setText(photo.getPictureCount());
                        horizontalBinding.tvPhotoAlbumUpdateTime.setText(photo.getCreateTime());
                        horizontalBinding.tvRoadName.setText(photo.getLoad());
                        horizontalBinding.tvAlbumStartTime.setText(startTime);
                        horizontalBinding.tvAlbumEndTime.setText(endTime);

                    } else if (binding instanceof ItemPhotoOnDayVerticalBinding) {
                        ItemPhotoOnDayVerticalBinding ver = (ItemPhotoOnDayVerticalBinding) binding;
                        GlideUtils.loadCircle(ver.ivCamearamanAvatar, cameraman.getPortrait(), ver.ivCamearamanAvatar);
                        ver.tvCamearamanName.setText(cameraman.getCameramanName());
                        ver.llCameraman.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                Cache.getInstance().setMyFavorSelectCameramanId(data.getCameraman().getCameramanId());
                                Cache.getInstance().setMyFavorSelectCameraman(data.getCameraman());

                                ARouter.getInstance().build("/home/FavorDetailActivity").navigation(getActivity(), new LoginNavigationCallback());
                            }
                        });

                        GlideUtils.loadVertical(ver.ivPhotoAlbumCover, photo.getCoverUrlVertical(), ver.ivPhotoAlbumCover);
                        ver.tvTrackingPlace.setText(photo.getName());
                        ver.tvRoadName.setText(photo.getLoad());
                        ver.tvPhotoNumber.setText(photo.getPictureCount());
                        // split(" ")[1] keeps the text after the first space, which requires the
                        // value to contain a space. For example, "D T" shows "T".
                        ver.tvAlbumStartTime.setText(" ".equals(startTime) ? " " : startTime.split(" ")[1]);
                        ver.tvAlbumEndTime.setText(" ".equals(endTime) ? " " : endTime.split(" ")[1]);
                        ver.tvAlbumUpdateTime.setText(photo.getCreateTime());

                    }
                }
            }

            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                // Titles have no photo, so returning here keeps getPhoto() from being dereferenced
                // on them.
                if (getItemType(position) == DATE_TITLE) {
                    return;
                }
                // The photo's id and its type, converted to a string, travel as route extras.
                ARouter.getInstance()
                        .build("/photo/PhotoDetailActivity")
                        .withString("photo_id", data.getPhoto().getId())
                        .withString("photo_type", String.valueOf(data.getPhoto().getType()))
                        .navigation(getActivity());
            }

            @Override
            protected int getItemType(int position) {
                int itemType;
                // mShowMode is read when a row is bound, so switching modes and calling
                // notifyDataSetChanged rebinds every photo row with the other layout.
                if (!TextUtils.isEmpty(mDataList.get(position).getDate())) {
                    itemType = DATE_TITLE;
                } else {
                    itemType = mShowMode == LIST_MODE ? LIST_MODE : GRID_MODE;
                }
                return itemType;
            }

        };
        mBinding.rvAlbum.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {

        // 切换展示模式：列表/宫格
        mBinding.layoutTop.llChange.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Toggling is ignored while the adapter holds no rows.
                if (mAdapter.getData().size() > 0) {
                    if (mShowMode == LIST_MODE) {
                        mShowMode = GRID_MODE;
                    } else if (mShowMode == GRID_MODE) {
                        mShowMode = LIST_MODE;
                    }
                    showModeChange();
                }
            }
        });

        // 选择城市
        mBinding.layoutPhotoDayFilterView.llFilterCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showCityDialog();
            }
        });

        // 点击车种
        mBinding.layoutPhotoDayFilterView.llFilterType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The current index is passed so the pop-up can mark it. Before the first
                // successful info response the list is empty.
                showPopWindow(POP_WINDOW_TYPE, mTypeDataList, mSelectTypePos);
            }
        });

        // 点击路党
        mBinding.layoutPhotoDayFilterView.llFilterRoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPopWindow(POP_WINDOW_ROAD, mLoadDataList, mSelectedRoadPos);
            }
        });

        // 点击时间
        mBinding.layoutPhotoDayFilterView.llFilterDate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPopWindow(POP_WINDOW_DATE, mDateDataList, mSelectedDatePos);
            }
        });

        // 上滑加载更多
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // mPage is advanced before the request; the failure branch of the page observer
                // steps it back.
                mPage++;
                // Uses the same filter rule as refresh and filter picks: the numeric type from
                // getType, with road and date sent only when their position is above 0.
                mViewModel.getPhotoPage(
                        getType(),
                        SharePreferenceUtils.getCurSelectCity(),
                        mSelectedRoadPos == 0 ? "" : mFilterRoad,
                        mSelectedDatePos == 0 ? "" : mFilterDate,
                        mPage,
                        PAGE_LIMIT,
                        "",
                        Cache.getInstance().getUserId()
                );

            }
        });

        // 下拉重新加载
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Returning to page 1 makes the observer replace mDataList rather than append to
                // it.
                mPage = PAGE_START;
                mViewModel.getPhotoPage(
                        getType(),
                        SharePreferenceUtils.getCurSelectCity(),
                        mSelectedRoadPos == 0 ? "" : mFilterRoad,
                        mSelectedDatePos == 0 ? "" : mFilterDate,
                        mPage,
                        PAGE_LIMIT,
                        "",
                        Cache.getInstance().getUserId()
                );

            }
        });

        // 搜索照片
        mBinding.layoutTop.llSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(getActivity(), PhotoSearchActivity.class));
            }
        });
    }

    /**
     * 显示模式发生改变
     */
    public void showModeChange() {

        // The first visible row is read from the old manager before the swap and restored
        // afterwards. For example, if row 6 is first in the grid, the new list scrolls to 6. At 0
        // no scroll is needed.
        int firstVisiblePosion = 0;
        if (mShowMode == LIST_MODE) {
            if (mBinding.rvAlbum.getLayoutManager() instanceof GridLayoutManager) {
                firstVisiblePosion = ((GridLayoutManager) mBinding.rvAlbum.getLayoutManager()).findFirstVisibleItemPosition();
                mBinding.rlAlbum.setPadding(0, 0, 0, 0);
                mBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            }
        } else if (mShowMode == GRID_MODE) {
            // GridLayoutManager extends LinearLayoutManager, so this test also passes when a grid
            // is already set, and a fresh grid replaces it.
            if (mBinding.rvAlbum.getLayoutManager() instanceof LinearLayoutManager) {
                mBinding.rlAlbum.setPadding(ScreenUtils.dip2px(getContext(), 10), 0, 0, 0);
                firstVisiblePosion = ((LinearLayoutManager) mBinding.rvAlbum.getLayoutManager()).findFirstVisibleItemPosition();
                GridLayoutManager manager = new GridLayoutManager(getContext(), GRID_COUNT);
                // Same span rule as in initRecycleView: titles take both columns and photos take
                // one.
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return mDataList.size() > 0 && TextUtils.isEmpty(mDataList.get(position).getDate()) ? 1 : GRID_COUNT;
                    }
                });
                mBinding.rvAlbum.setLayoutManager(manager);

            }
        }

        // Rebinding makes getItemType return the new mode, so photo rows are inflated with the
        // matching layout.
        mAdapter.notifyDataSetChanged();

        if (firstVisiblePosion > 0) {
            mBinding.rvAlbum.scrollToPosition(firstVisiblePosion);
        }

    }

    /**
     * 展示城市选择dialog
     */
    public void showCityDialog() {
        // The picker is not shown while CityManager has no city list.
        if (null == CityManager.getAllCities()) {
            return;
        }

        CityPicker.from(getActivity())
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The city is saved both as current and as recent, and mOldSelectCity is
                        // updated so onHiddenChanged does not reload it again.
                        String currCity = data.getName();
                        mBinding.layoutPhotoDayFilterView.tvFilterCity.setText(currCity);
                        mFilterCity = currCity;
                        mSelectingCity = true;
                        SharePreferenceUtils.setCurSelectCity(mFilterCity);
                        SharePreferenceUtils.setCityRecently(mFilterCity);
                        mOldSelectCity = mFilterCity;

                        // The type filter is sent as 0, and the info response puts mFilterType
                        // back to the placeholder label, so later requests from getType() also
                        // send 0.
                        mViewModel.getInfoByCity(SharePreferenceUtils.getCurSelectCity(), "");
                        // Requests page 1 with empty road and date. The positions themselves are
                        // reset when the info response arrives: road always, and type and date
                        // because mSelectingCity is set.
                        mPage = PAGE_START;
                        mViewModel.getPhotoPage(
                                0,
                                SharePreferenceUtils.getCurSelectCity(),
                                "",
                                "",
                                mPage,
                                PAGE_LIMIT,
                                "",
                                Cache.getInstance().getUserId()
                        );
                    }

                    @Override
                    public void onLocate() {
                    }

                    @Override
                    public void onSearch() {
                    }
                })
                .show();
    }

    /**
     * 展示弹窗：车种/路党/时间
     *
     * @param kind
     * @param list
     */
    private void showPopWindow(int kind, List<String> list, int selectPos) {
        // Both offsets are 0, so the pop-up opens directly below the road filter for every kind.
        int horizontalOffset = 0;
        int verticalOffset = 0;
        FilterTypeRoadPopWindow popWindow = new FilterTypeRoadPopWindow(getContext(), list, kind, selectPos);
        // The callback receives the picked position, its label and the kind given to the
        // constructor.
        popWindow.setClickListener((pos, content, popType) -> {
            if (popType == POP_WINDOW_TYPE) {
                mFilterType = content;
                mSelectTypePos = pos;
                mBinding.layoutPhotoDayFilterView.tvFilterType.setText(mFilterType);
            } else if (popType == POP_WINDOW_ROAD) {
                mFilterRoad = content;
                mSelectedRoadPos = pos;
                mBinding.layoutPhotoDayFilterView.tvFilterRoad.setText(mFilterRoad);
            } else if (popType == POP_WINDOW_DATE) {
                mFilterDate = content;
                mSelectedDatePos = pos;
                // Position 0 stores an empty date, the same value the first getInfoByCity call
                // sends.
                mFilterDate = pos == 0 ? "" : content;
                mBinding.layoutPhotoDayFilterView.tvFilterDate.setText(mFilterDate);
                // The info request below rebuilds the road list for the new date, and its response
                // resets mSelectedRoadPos to 0.
                mFilterRoad = "";
                //获取选中时间区间的车拍信息
                mViewModel.getInfoByCity(SharePreferenceUtils.getCurSelectCity(), mFilterDate);
            }

            LogUtils.error(TAG, "type================= " + mSelectTypePos + ",  mFilterType: " + mFilterType + "," + getType());

            // Every pick, whatever its kind, reloads from page 1 with the updated filters.
            mPage = PAGE_START;
            mViewModel.getPhotoPage(
                    getType(),
                    SharePreferenceUtils.getCurSelectCity(),
                    mSelectedRoadPos == 0 ? "" : mFilterRoad,
                    mSelectedDatePos == 0 ? "" : mFilterDate,
                    mPage,
                    PAGE_LIMIT,
                    "",
                    Cache.getInstance().getUserId()
            );

        });
        popWindow.showAsDropDown(mBinding.layoutPhotoDayFilterView.llFilterRoad, horizontalOffset, verticalOffset);
        // The mask is shown and "dark" is posted on EventBus, with "light" posted on dismiss. This
        // fragment's own handler reacts only to "get_city", so it ignores both.
        mBinding.tvAlbumMask.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MessageEvent("dark"));
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.tvAlbumMask.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent("light"));
            }
        });

    }

    /**
     * The null test prevents unboxing a missing entry. For example, a name mapped to 3 returns 3,
     * and any name not in the map returns 0.
     */
    private int getType() {
        return (mTypeDataMap.get(mFilterType) == null ? 0 : mTypeDataMap.get(mFilterType));
    }

    /**
     * 车种/路党/时间 展示筛选器时的旋转箭头
     *
     * @param kind 筛选器类型
     * @param isUp 箭头是否朝上
     */
    private void changeArrow(int kind, boolean isUp) {
        // The arrow is turned 180 degrees when pointing up and reset to 0 when pointing down.
        float rotation;
        switch (kind) {
            case POP_WINDOW_TYPE:
                rotation = isUp ? 180 : 0;
                mBinding.layoutPhotoDayFilterView.ivTypeArrow.setRotation(rotation);
                break;
            case POP_WINDOW_ROAD:
                rotation = isUp ? 180 : 0;
                mBinding.layoutPhotoDayFilterView.ivLoadArrow.setRotation(rotation);
            case POP_WINDOW_DATE:
                rotation = isUp ? 180 : 0;
                mBinding.layoutPhotoDayFilterView.ivDateArrow.setRotation(rotation);
                break;
        }

    }

    /**
     * 设置状态栏高度
     */
    private void initStatusHeight() {
        // Padding the bar by the status-bar height pushes its content below the status bar. The
        // bar's height is then that inset plus the dp40 dimension, so a 72px status bar with a
        // 120px dp40 gives 192px.
        int statusbarHeight = ScreenUtils.getStatusBarHeight(getContext());
        //给底部View设置新的高度
        mBinding.layoutTop.llRoot.setPadding(0, statusbarHeight, 0, 0);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        // The dimension is read from another module's R class.
        params1.height = (int) getResources().getDimension(com.dorlatra.modulepay.R.dimen.dp40) + statusbarHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(params1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it reloads only if the stored city differs from
        // mOldSelectCity.
        if (!hidden) {
            String city = SharePreferenceUtils.getCurSelectCity();
            if (!TextUtils.isEmpty(city) && !mOldSelectCity.equals(city)) {
                mBinding.layoutPhotoDayFilterView.tvFilterCity.setText(city);
                LogUtils.debug(TAG, "city change: " + city);
                mViewModel.getInfoByCity(city, "");
                mPage = PAGE_START;
                // Requests type 0 with empty road and date, but mFilterType, mFilterRoad and the
                // selected positions are left as they were.
                mViewModel.getPhotoPage(0, city, "", "", mPage, PAGE_LIMIT, "", Cache.getInstance().getUserId());
                mOldSelectCity = city;
            }
        }
    }

    /**
     * EventBus 接收消息
     *
     * @param event 发送消息实体
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only "get_city" is handled. The city comes from Cache.getCurrentCity(), not from
        // preferences, and here only the label and mOldSelectCity are updated.
        if (!TextUtils.isEmpty(event.getMessage())) {
            LogUtils.debug(TAG, "onMessageEvent : " + event.getMessage());
            switch (event.getMessage()) {
                case "get_city":
                    String city = Cache.getInstance().getCurrentCity();
                    if (!TextUtils.isEmpty(city) && (!mOldSelectCity.equals(city))) {
                        mBinding.layoutPhotoDayFilterView.tvFilterCity.setText(city);
                        LogUtils.debug(TAG, "city change: " + city);
                        mViewModel.getInfoByCity(city, "");
                        mPage = PAGE_START;
                        mViewModel.getPhotoPage(0, city, "", "", mPage, PAGE_LIMIT, "", Cache.getInstance().getUserId());
                        mOldSelectCity = city;
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Always returns false, so no key is ever reported as handled.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
