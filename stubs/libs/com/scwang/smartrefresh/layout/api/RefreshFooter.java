// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the view shown below the content while pulling up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshState newState);

    /** Returns true when the footer shows the no-more-data text. */
    boolean setNoMoreData(boolean noMoreData);
}
