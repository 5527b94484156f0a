/*
 * Shows a full-screen city picker: a list holding the located city, a hot-city entry and the
 * built-in cities, with a side letter index and a search box. onViewCreated builds the list in
 * initData and then wires the RecyclerView, decorations, adapter, index bar and search controls in
 * initViews, which read that list, so the order matters. The located city and hot cities must be
 * set before the view is created to take effect. Picks, search and locate requests are forwarded
 * to the OnPickListener, and onStart sizes the window and applies the animation.
 */
package com.dorlatra.commonlib.citypicker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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
import com.dorlatra.commonlib.ui.dialog.CommonCenterDialog;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.valratix.androidb.cu.CommonActivity;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends CommonCenterDialog<DialogCityPickerBinding, NulViewModel> implements SideIndexBar.OnIndexTouchedChangedListener, InnerListener {

    /**
     * Fractions of the screen size used by resize; at 1.0 the window fills the screen.
     */
    private static final float WIDTH_SCALE = 1.0f;
    private static final float HEIGHT_SCALE = 1.0f;
    private int locateState;

    private static final String TAG="_CityDialog";
    private int mAnimStyle = R.style.DefaultCityPickerAnimation;

    private OnPickListener mOnPickListener;
    private List<City> mAllCities;
    private List<HotCity> mHotCities;
    private LocatedCity mLocatedCity;

    private CityListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Aliases mAllCities at first, and is reset to it whenever the search text is cleared.
     */
    private List<City> mResults;

    public CityDialog(CommonActivity activity) {
        super(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {

    }

    private void initData() {
        // 设置热门城市
        if (mHotCities == null || mHotCities.isEmpty()) {
            // Default hot cities, used only when setHotCities was not given a non-empty list
            // before the view was created.
            mHotCities = new ArrayList<>();
            mHotCities.add(new HotCity("北京市", "北京", "101010100"));
            mHotCities.add(new HotCity("上海市", "上海", "101020100"));
            mHotCities.add(new HotCity("广州市", "广东", "101280101"));
            mHotCities.add(new HotCity("深圳市", "广东", "101280601"));
            mHotCities.add(new HotCity("天津市", "天津", "101030100"));
            mHotCities.add(new HotCity("杭州市", "浙江", "101210101"));
            mHotCities.add(new HotCity("南京市", "江苏", "101190101"));
            mHotCities.add(new HotCity("成都市", "四川", "101270101"));
            mHotCities.add(new HotCity("武汉市", "湖北", "101200101"));

        }
        // With no located city set, a placeholder entry marks position 0 and the state starts as
        // LOCATING; a city set beforehand counts as SUCCESS.
        if (mLocatedCity == null) {
            mLocatedCity = new LocatedCity(getString(R.string.app_home_city_locating), "未知", "0");
            locateState = LocateState.LOCATING;
        } else {
            locateState = LocateState.SUCCESS;
        }
        mAllCities = CityManager.getBuiltInCities();
        // Inserting at 0 and then 1 puts the located city first and the hot-city entry second,
        // shifting every built-in city down by two, so a built-in city at index 0 ends at index 2.
        mAllCities.add(0, mLocatedCity);
        mAllCities.add(1, new HotCity("推荐城市", "未知", "0"));
       mResults = mAllCities;
    }

    private void initViews() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mContentBinding.rvCityRecyclerview.setLayoutManager(mLayoutManager);
        mContentBinding.rvCityRecyclerview.setHasFixedSize(true);
        // Indexes 0 and 1 fix the decoration order; the search watcher later fetches index 0 and
        // casts it to SectionItemDecoration.
        mContentBinding.rvCityRecyclerview.addItemDecoration(new SectionItemDecoration(getActivity(), mAllCities), 0);
        mContentBinding.rvCityRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), mAllCities), 1);

        // The same hot-city list is passed for both list arguments.
        mAdapter = new CityListAdapter(getActivity(), mAllCities, mHotCities, mHotCities);
        mAdapter.autoLocate(true);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mContentBinding.rvCityRecyclerview.setAdapter(mAdapter);
        mContentBinding.rvCityRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The location item is refreshed only once scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }
        });

        // The navigation bar height is handed to the index bar so its letter layout can allow for
        // that bar.
        mContentBinding.sideIndexBarLetter.setNavigationBarHeight(ScreenUtils.getNavigationBarHeight(getActivity()));
        mContentBinding.sideIndexBarLetter.setOverlayTextView(mContentBinding.tvLetterOverlay).setOnIndexChangedListener(this);


        mContentBinding.layoutCitySearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list: it hides the clear button and empty view and
                // pushes mAllCities to both the section decoration and the adapter. Non-empty text
                // only shows the clear button; no filtering happens in this watcher.
                if (TextUtils.isEmpty(s.toString())){
                    mContentBinding.layoutCitySearch.ivSearchClearAll.setVisibility(View.GONE);
                    mContentBinding.layoutCityEmpty.getRoot().setVisibility(View.GONE);
                    mResults = mAllCities;
                    SectionItemDecoration decoration = (SectionItemDecoration) mContentBinding.rvCityRecyclerview.getItemDecorationAt(0);
                    decoration.setData(mResults);
                    mAdapter.updateData(mResults);
                }else {
                    mContentBinding.layoutCitySearch.ivSearchClearAll.setVisibility(View.VISIBLE);
                }
                // Runs in both branches, so any text change jumps the list back to the top.
                mContentBinding.rvCityRecyclerview.scrollToPosition(0);
            }
        });

        mContentBinding.layoutCitySearch.tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The dialog closes before the listener hears onSearch.
                dismiss();
                if (mOnPickListener != null) {
                    mOnPickListener.onSearch();
                }
            }
        });

        mContentBinding.layoutCitySearch.ivSearchClearAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Setting empty text fires afterTextChanged, which then restores the full city
                // list.
                mContentBinding.layoutCitySearch.etSearch.setText("");
            }
        });
    }

    @Override
    protected int getTitleId() {
        return com.dorlatra.commonlib.R.string.app_home_city_picker_hint;
    }

    @Override
    protected DialogCityPickerBinding initContentBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogCityPickerBinding.inflate(inflater,parent,false);
    }

    @Override
    protected int[] getScreenSize() {
        // Full screen width and height, in pixels.
        return new int[]{ScreenUtils.getScreenWidth(getContext()),ScreenUtils.getScreenHeight(getContext())};
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resizing happens in onStart, once the dialog window exists.
        resize();
    }

    /**
     * Sets the window to screen size times the scale factors, centers it and applies mAnimStyle.
     * With a 1080 x 2340 screen and scales of 1.0, setLayout gets 1080 and 2340. It returns early
     * with no dialog or window; with no context it skips the size but still sets gravity and
     * animation.
     */
    private void resize() {
        Window window = null;
        if (getDialog() != null){
            window = getDialog().getWindow();
        }
        if (window == null) {
            return;
        }
        if (getContext() != null) {
            window.setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * WIDTH_SCALE), (int) (ScreenUtils.getScreenHeight(getContext()) * HEIGHT_SCALE));
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.windowAnimations = mAnimStyle;
        window.setAttributes(params);
    }

    /**
     * 设置当前定位城市
     *
     * @param location
     */
    public void setLocatedCity(LocatedCity location) {
        // Read only by initData, so it must be called before the view is created; afterwards use
        // locationChanged.
        mLocatedCity = location;
    }

    /**
     * 设置热门城市
     *
     * @param hotCities
     */
    public void setHotCities(List<HotCity> hotCities) {
        // A null or empty list is ignored, which keeps the current hot cities; it also only
        // matters before the view is created.
        if (hotCities != null && !hotCities.isEmpty()) {
            mHotCities = hotCities;
        }
    }

    /**
     * 设置窗口显示动画
     *
     * @param res
     */
    public void setAnimationStyle(int res) {
        // 无效值时保留当前动画
        mAnimStyle = (res <= 0) ? mAnimStyle : res;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
    }

    public void locationChanged(LocatedCity location, int state) {
        // mAdapter is assigned in initViews, so this needs the view to have been created.
        mAdapter.updateLocateState(location, state);
    }

    @Override
    public void dismiss(int position, City data) {
        // Adapter callback on a pick: the dialog closes first, then the listener receives the
        // position and city.
        dismiss();
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, data);

        }
    }

    @Override
    public void locate() {
        // Adapter request to locate, passed on to the listener; nothing happens if none is set.
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // 滚动RecyclerView到索引位置
        mAdapter.scrollToSection(index);
    }
}
