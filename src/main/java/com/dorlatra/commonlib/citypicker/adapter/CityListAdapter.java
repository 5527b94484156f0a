/*
 * Feeds the picker's RecyclerView from a single list of City objects and picks a row layout from
 * each item's runtime class. A LocatedCity row also hosts a nested grid of recent cities, a
 * HotCity row holds a grid of hot cities, and every other item gets a plain name row. Taps and
 * locate requests go out only through InnerListener, so nothing happens until one is set. The
 * dialog must also pass in its LinearLayoutManager, because section scrolling and the one-shot
 * location refresh depend on it. mLocateState decides whether tapping the located entry picks it
 * or starts locating again.
 */
package com.dorlatra.commonlib.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.citypicker.model.HotCity;
import com.dorlatra.commonlib.citypicker.model.LocateState;
import com.dorlatra.commonlib.citypicker.model.LocatedCity;
import com.dorlatra.commonlib.databinding.DialogCityGridItemLayoutBinding;
import com.dorlatra.commonlib.databinding.DialogCityListItemDefaultLayoutBinding;
import com.dorlatra.commonlib.databinding.DialogCityListItemHotLayoutBinding;
import com.dorlatra.commonlib.databinding.DialogCityListItemLocationLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * City list: a located entry (LocatedCity, with the recent cities below it), a hot-city grid
 * (HotCity), then one row per city.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.Holder> {
    /**
     * The view type ids only need to differ from each other. GRID_SPAN is the column count of both
     * nested grids.
     */
    private static final int VIEW_TYPE_LOCATION = 10;
    private static final int VIEW_TYPE_HOT = 11;
    private static final int VIEW_TYPE_DEFAULT = 12;
    private static final int GRID_SPAN = 3;

    private final Context mContext;
    private List<City> mData;
    private final List<HotCity> mHotData;
    private final List<HotCity> mRecentData;
    /**
     * Holds one of the LocateState constants. It starts as LOCATING only for the placeholder case
     * checked in the constructor.
     */
    private int mLocateState;
    /**
     * Set by autoLocate(true) and cleared by the first bind that calls locate(), so each setting
     * starts locating at most once.
     */
    private boolean mAutoLocate;
    /**
     * True after updateLocateState until refreshLocationItem has redrawn the located row.
     */
    private boolean mStateChanged;
    private InnerListener mInnerListener;
    private LinearLayoutManager mLayoutManager;

    public CityListAdapter(Context context, List<City> data, List<HotCity> hotData, List<HotCity> recentData) {
        this.mContext = context;
        this.mData = data;
        this.mHotData = hotData;
        this.mRecentData = recentData;
        // The dialog puts a "locating" placeholder first when no city is known yet.
        boolean locating = !data.isEmpty() && data.get(0) instanceof LocatedCity
                && context.getString(R.string.app_home_city_locating).equals(data.get(0).getName());
        // For example, a first item that is a LocatedCity named with the locating string gives
        // LOCATING. Any other first item, or an empty list, gives SUCCESS.
        mLocateState = locating ? LocateState.LOCATING : LocateState.SUCCESS;
    }

    public void autoLocate(boolean auto) {
        mAutoLocate = auto;
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.mLayoutManager = manager;
    }

    public void updateData(List<City> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void updateLocateState(LocatedCity location, int state) {
        // Index 0 is replaced only when it already holds a located entry, so a hot or plain row is
        // never overwritten. The new state and the redraw of position 0 are applied either way.
        if (!mData.isEmpty() && mData.get(0) instanceof LocatedCity) {
            mData.set(0, location);
        }
        mLocateState = state;
        mStateChanged = true;
        notifyItemChanged(0);
    }

    /**
     * Redraws the located entry once after a state change, when it is on screen.
     */
    public void refreshLocationItem() {
        // The row is redrawn only while position 0 is the first visible item. While it is scrolled
        // off, the flag stays set, so a later call still redraws it.
        if (mStateChanged && mLayoutManager != null && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            mStateChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * 滚动到索引对应的分组
     */
    public void scrollToSection(String index) {
        if (TextUtils.isEmpty(index) || mLayoutManager == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            // Cities are matched by section prefix in list order, and the list scrolls so that the
            // first hit sits at the top edge. For example, index "B" jumps to the first city whose
            // section starts with "B". When nothing matches, the list stays where it is.
            if (mData.get(i).getSection().startsWith(index)) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        City city = mData.get(position);
        return city instanceof LocatedCity ? VIEW_TYPE_LOCATION : city instanceof HotCity ? VIEW_TYPE_HOT : VIEW_TYPE_DEFAULT;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == VIEW_TYPE_LOCATION) {
            DialogCityListItemLocationLayoutBinding binding = DialogCityListItemLocationLayoutBinding.inflate(inflater, parent, false);
            // The recent-city grid is appended after the inflated content. The bind step reads it
            // back as child index 1, which assumes the layout root holds exactly one child before
            // the grid is added.
            binding.getRoot().addView(newGrid(mRecentData));
            return new Holder(binding);
        }
        if (viewType == VIEW_TYPE_HOT) {
            DialogCityListItemHotLayoutBinding binding = DialogCityListItemHotLayoutBinding.inflate(inflater, parent, false);
            // Each grid adapter keeps the list reference it was given, so changes to the hot or
            // recent list show after the next notify.
            initGrid(binding.cpHotList, mHotData);
            return new Holder(binding);
        }
        return new Holder(DialogCityListItemDefaultLayoutBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        City city = mData.get(position);
        if (holder.binding instanceof DialogCityListItemLocationLayoutBinding) {
            DialogCityListItemLocationLayoutBinding binding = (DialogCityListItemLocationLayoutBinding) holder.binding;
            binding.cpListItemLocation.setText(city.getName());
            // The click listener is replaced on every bind. The position is read at click time
            // through getAdapterPosition, so it stays correct after items move.
            binding.cpListItemLocationLayout.setOnClickListener(v -> {
                if (mInnerListener == null) {
                    return;
                }
                // After a successful locate, the entry is picked like any city. In any other
                // state, a tap asks for locating again.
                if (mLocateState == LocateState.SUCCESS) {
                    mInnerListener.dismiss(holder.getAdapterPosition(), mData.get(holder.getAdapterPosition()));
                } else {
                    mInnerListener.locate();
                }
            });
            // This fires on the first bind of the located row while it is still LOCATING and a
            // listener is present, then it is switched off.
            if (mAutoLocate && mLocateState == LocateState.LOCATING && mInnerListener != null) {
                mAutoLocate = false;
                mInnerListener.locate();
            }
            RecyclerView grid = (RecyclerView) binding.getRoot().getChildAt(1);
            // Rebinding the located row also refreshes its nested grid, so a changed recent list
            // is filtered again.
            grid.getAdapter().notifyDataSetChanged();
        } else if (holder.binding instanceof DialogCityListItemHotLayoutBinding) {
            ((DialogCityListItemHotLayoutBinding) holder.binding).cpHotList.getAdapter().notifyDataSetChanged();
        } else {
            DialogCityListItemDefaultLayoutBinding binding = (DialogCityListItemDefaultLayoutBinding) holder.binding;
            binding.cpListItemName.setText(city.getName());
            binding.getRoot().setOnClickListener(v -> {
                if (mInnerListener != null) {
                    mInnerListener.dismiss(holder.getAdapterPosition(), mData.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return mData == null ? 0 : mData.size();
    }

    private RecyclerView newGrid(List<HotCity> cities) {
        RecyclerView grid = new RecyclerView(mContext);
        grid.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initGrid(grid, cities);
        return grid;
    }

    private void initGrid(RecyclerView grid, List<HotCity> cities) {
        grid.setLayoutManager(new GridLayoutManager(mContext, GRID_SPAN));
        grid.setNestedScrollingEnabled(false);
        grid.setAdapter(new GridAdapter(cities));
    }

    /**
     * A single holder type wraps any binding, and the bind methods tell rows apart by the
     * binding's class.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Grid of hot or recent cities; entries without a name are left out, the first one is marked.
     */
    private class GridAdapter extends RecyclerView.Adapter<Holder> {
        private final List<HotCity> mCities;

        GridAdapter(List<HotCity> cities) {
            this.mCities = cities;
        }

        /**
         * The filtered list is rebuilt on every call, so the count and the bound items always
         * match the current shared list. An entry whose name is null or empty is dropped, so names
         * X, "", Y give a two-cell grid.
         */
        private List<HotCity> shown() {
            List<HotCity> list = new ArrayList<>();
            for (HotCity city : mCities) {
                if (!TextUtils.isEmpty(city.getName())) {
                    list.add(city);
                }
            }
            return list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DialogCityGridItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DialogCityGridItemLayoutBinding binding = (DialogCityGridItemLayoutBinding) holder.binding;
            HotCity city = shown().get(position);
            binding.cpGirdItemName.setText(city.getName());
            // The marker goes on the first entry shown, which is counted after nameless entries
            // are filtered out.
            binding.ivFirst.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            binding.cpGridItemLayout.setOnClickListener(v -> {
                if (mInnerListener != null) {
                    // The listener receives the grid position and the HotCity captured at bind
                    // time, not a position in the outer list.
                    mInnerListener.dismiss(position, city);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown().size();
        }
    }
}
