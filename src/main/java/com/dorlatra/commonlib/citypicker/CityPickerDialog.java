/*
 * Shows a full-screen dialog that lists cities in a RecyclerView with section headers, dividers, a
 * side letter index and a search box. initData builds one shared list from CityManager. initView
 * hands that same list to the adapter and to both item decorations. initEvent swaps the displayed
 * list on every search edit. City picks, locate requests and search-button clicks are passed on to
 * the OnPickListener. refreshRecently and locationChanged use the adapter created in initView, so
 * they only work after initView has run.
 */
package com.dorlatra.commonlib.citypicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.citypicker.adapter.CityListAdapter;
import com.dorlatra.commonlib.citypicker.adapter.InnerListener;
import com.dorlatra.commonlib.citypicker.adapter.OnPickListener;
import com.dorlatra.commonlib.citypicker.adapter.decoration.DividerItemDecoration;
import com.dorlatra.commonlib.citypicker.adapter.decoration.SectionItemDecoration;
import com.dorlatra.commonlib.citypicker.manager.CityManager;
import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.citypicker.model.HotCity;
import com.dorlatra.commonlib.citypicker.model.LocateState;
import com.dorlatra.commonlib.citypicker.model.LocatedCity;
import com.dorlatra.commonlib.citypicker.view.SideIndexBar;
import com.dorlatra.commonlib.databinding.DialogCityPickerBinding;
import com.dorlatra.commonlib.ui.dialog.FullScreenDialog;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends FullScreenDialog<DialogCityPickerBinding>
        implements SideIndexBar.OnIndexTouchedChangedListener, InnerListener {
    private static final String TAG = "CityPickerDialog";
    private Context mContext;
    /**
     * 当前定位状态
     */
    private int locateState;
    private CityListAdapter mAdapter;
    /**
     * One list object is shared by the adapter and both decorations, so it is refilled in place
     * rather than reassigned.
     */
    private List<City> mAllCities;
    private List<HotCity> mHotCities;
    private List<HotCity> mRecentlyCities;
    private LocatedCity mLocatedCity;
    private int mAnimStyle;
    /**
     * The list currently displayed: either mAllCities or the latest search result from
     * CityManager.searchCity.
     */
    private List<City> mResults;
    private LinearLayoutManager mLayoutManager;
    /**
     * 选择城市的回调接口
     */
    private OnPickListener mOnPickListener;

    /**
     * The default animation style is only stored here; it reaches the window only through
     * setAnimationStyle.
     */
    public CityPickerDialog(Context context) {
        super(context);
        this.mContext = context;
        this.mAllCities = new ArrayList<>();
        this.mHotCities = new ArrayList<>();
        this.mRecentlyCities = new ArrayList<>();

        mAnimStyle = R.style.DefaultCityPickerAnimation;
    }

    @Override
    protected int getTitleId() {
        return R.string.app_home_city_picker_hint;
    }

    @Override
    protected DialogCityPickerBinding initContentBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogCityPickerBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData() {
        // Defaults are loaded only when setHotCities or earlier loading left the list empty, so a
        // list supplied by the caller is kept.
        if (mHotCities == null || mHotCities.isEmpty()) {
            mHotCities.addAll(CityManager.getHotCities());
        }
        if (mRecentlyCities == null || mRecentlyCities.isEmpty()) {
            mRecentlyCities.addAll(CityManager.getRecentlyCities());
        }
        // With no city set beforehand, a placeholder "locating" entry is used and locateState is
        // LOCATING; otherwise it is SUCCESS.
        if (mLocatedCity == null) {
            mLocatedCity = new LocatedCity(getContext().getString(R.string.app_home_city_locating), "未知", "0");
            locateState = LocateState.LOCATING;
        } else {
            locateState = LocateState.SUCCESS;
        }
        // Clearing before refilling stops a repeated initData from duplicating cities, and keeps
        // the list reference other views already hold.
        if (mAllCities != null && !mAllCities.isEmpty()) {
            mAllCities.clear();
        }
        mAllCities.addAll(CityManager.getAllCities());
        // After these inserts, index 0 holds the located city and index 1 holds a HotCity entry,
        // so CityManager's cities start at index 2.
        mAllCities.add(0, mLocatedCity);
        mAllCities.add(1, new HotCity("推荐城市", "未知", "0"));
        mResults = mAllCities;
    }

    @Override
    protected void initView() {
        setStatusBg(Color.WHITE);
        setStatusDarkText(true);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mContentBinding.rvCityRecyclerview.setLayoutManager(mLayoutManager);
        mContentBinding.rvCityRecyclerview.setHasFixedSize(true);

        // The indices matter: afterTextChanged reads decoration 0 and casts it to
        // SectionItemDecoration, so the section decoration must stay first.
        mContentBinding.rvCityRecyclerview.addItemDecoration(new SectionItemDecoration(getContext(), mAllCities), 0);
        mContentBinding.rvCityRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), mAllCities), 1);

        this.mAdapter = new CityListAdapter(getContext(), mAllCities, mHotCities, mRecentlyCities);
        mAdapter.autoLocate(true);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mContentBinding.rvCityRecyclerview.setAdapter(mAdapter);
        mContentBinding.rvCityRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The location row is refreshed only when scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // The side index bar gets the navigation bar height from ScreenUtils.
        mContentBinding.sideIndexBarLetter.setNavigationBarHeight(ScreenUtils.getNavigationBarHeight(getContext()));
        mContentBinding.sideIndexBarLetter.setOverlayTextView(mContentBinding.tvLetterOverlay)
                .setOnIndexChangedListener(this);
    }

    @Override
    protected void initEvent() {
        //输入框监听
        mContentBinding.layoutCitySearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input made only of spaces counts as empty and restores
                // the full list.
                String keyword = editable.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    mContentBinding.layoutCitySearch.ivSearchClearAll.setVisibility(View.GONE);
                    mContentBinding.layoutCityEmpty.getRoot().setVisibility(View.GONE);
                    // mResults points back to the shared full list rather than to a copy.
                    mResults = mAllCities;
                    SectionItemDecoration itemDecoration = (SectionItemDecoration) mContentBinding.rvCityRecyclerview.getItemDecorationAt(0);
                    itemDecoration.setData(mResults);

                    mAdapter.updateData(mResults);
                } else {
                    mContentBinding.layoutCitySearch.ivSearchClearAll.setVisibility(View.VISIBLE);

                    // Search results are computed by CityManager from its own data, so the located
                    // city and hot entries at indices 0 and 1 are not part of them.
                    mResults = CityManager.searchCity(keyword);
                    SectionItemDecoration itemDecoration = (SectionItemDecoration) mContentBinding.rvCityRecyclerview.getItemDecorationAt(0);
                    itemDecoration.setData(mResults);

                    // When there are no matches, the empty view covers the list and the adapter
                    // keeps its previous rows, while the section decoration already holds the
                    // empty result.
                    if (mResults == null || mResults.isEmpty()) {
                        mContentBinding.layoutCityEmpty.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        mContentBinding.layoutCityEmpty.getRoot().setVisibility(View.GONE);
                        mAdapter.updateData(mResults);
                    }
                }
                // Each edit jumps back to the top, so an earlier scroll offset does not hide the
                // first new rows.
                mContentBinding.rvCityRecyclerview.scrollToPosition(0);
            }
        });

        //搜索按钮
        mContentBinding.layoutCitySearch.tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mOnPickListener != null) {
                    mOnPickListener.onSearch();
                }
            }
        });
        //搜索尾部清空按钮
        mContentBinding.layoutCitySearch.ivSearchClearAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Setting empty text fires afterTextChanged with an empty keyword, which hides
                // this button and restores the full list.
                mContentBinding.layoutCitySearch.etSearch.setText("");
            }
        });
    }

    /**
     * 设置定位的城市
     *
     * @param location
     */
    public void setLocatedCity(LocatedCity location) {
        mLocatedCity = location;
    }

    /**
     * 设置热门城市
     *
     * @param data
     */
    public void setHotCities(List<HotCity> data) {
        // A null or empty list is ignored and the current one is kept. The adapter takes this list
        // in initView, so a replacement set after that is not shown.
        if (data != null && !data.isEmpty()) {
            mHotCities = data;
        }
    }

    /**
     * 刷新最近访问记录
     */
    public void refreshRecently() {
        // The list is refilled in place because the adapter holds this same object;
        // notifyDataSetChanged then redraws every row.
        mRecentlyCities.clear();
        mRecentlyCities.addAll(CityManager.getRecentlyCities());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置动画
     *
     * @param res
     */
    public void setAnimationStyle(int res) {
        // A non-positive resource id keeps the current style. For example, 0 applies the
        // previously stored style again.
        mAnimStyle = res > 0 ? res : mAnimStyle;
        getWindow().setWindowAnimations(mAnimStyle);
    }

    public void setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
    }

    /**
     * Forwards a new location and its state to the adapter, which draws the location row.
     */
    public void locationChanged(LocatedCity location, int state) {
        mAdapter.updateLocateState(location, state);
    }

    @Override
    public void onIndexChanged(String s, int position) {
        // Jumps by the section letter only; the touched position is not used.
        mAdapter.scrollToSection(s);
    }

    /**
     * Pick call back: closes the dialog and reports the chosen city.
     */
    @Override
    public void dismiss(int position, City data) {
        dismiss();
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, data);
        }
    }

    @Override
    public void locate() {
        // Locating is not done here; the request is passed to the listener, which can report back
        // through locationChanged.
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }
}
