// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the members called through the RefreshLayout type.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    /** Starts a refresh as if pulled; false when refresh is off or another action runs. */
    boolean autoRefresh();

    @NonNull
    RefreshState getState();

    void finishRefresh(boolean success);

    void finishRefreshWithNoMoreData();

    void finishLoadMore(boolean success);

    void finishLoadMoreWithNoMoreData();

    /** Header background and text colours. */
    void setPrimaryColorsId(@ColorRes int... primaryColorId);

    void setHeaderHeight(float dp);

    void setFooterHeight(float dp);
}
