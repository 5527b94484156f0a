/*
 * Binding for a pull-to-refresh page that needs a RecyclerView and a SmartRefreshLayout. bind
 * looks up both with the root's own findViewById and builds the binding when both exist. Otherwise
 * it throws, naming the first missing id. inflate goes through bind after optionally adding the
 * inflated layout to the parent.
 */
package com.valratix.androidb.cu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valratix.androidb.cu.R;

/**
 * Holds the refresh layout and list of layout_cu_refresh. The root is kept as a plain View
 * because bind also serves page layouts that merely contain both ids.
 */
public final class LayoutCuRefreshBinding implements ViewBinding {

    private final View rootView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    private LayoutCuRefreshBinding(View rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCuRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCuRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view as the layout root. The parent, if given,
        // only shapes its layout params until addView below.
        View root = inflater.inflate(R.layout.layout_cu_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCuRefreshBinding bind(@NonNull View rootView) {
        int id;
        // The lookups also match the root itself, so a root that is the refresh layout works.
        missingId: {
            // The RecyclerView is looked up first, so when both ids are missing the message names
            // recyclerView.
            id = R.id.recyclerView;
            // The explicit cast throws ClassCastException when the view carrying this id is some
            // other class; the same holds for refreshLayout below.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new LayoutCuRefreshBinding(rootView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
