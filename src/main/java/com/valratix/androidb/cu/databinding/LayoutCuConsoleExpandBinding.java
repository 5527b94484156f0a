/*
 * Binding for the expanded console panel: one list, a shadow view and four text views. The inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and call bind. bind
 * finds each child by id and constructs the binding only when all six exist. A missing child stops
 * the lookups at once and is reported by resource name. A root that is not a LinearLayout fails
 * the final cast.
 */
package com.valratix.androidb.cu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valratix.androidb.cu.R;

/**
 * Holds the views of layout_cu_console_expand: the shadow above the panel, the four tab and
 * action texts and the shared list.
 */
public final class LayoutCuConsoleExpandBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView rvContent;

    /**
     * Typed as plain View, so a view of any class under the shadow id satisfies bind.
     */
    public final View shadow;

    public final TextView tvClear;

    public final TextView tvHide;

    public final TextView tvLog;

    public final TextView tvNetwork;

    private LayoutCuConsoleExpandBinding(LinearLayout rootView, RecyclerView rvContent, View shadow, TextView tvClear, TextView tvHide, TextView tvLog, TextView tvNetwork) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.shadow = shadow;
        this.tvClear = tvClear;
        this.tvHide = tvHide;
        this.tvLog = tvLog;
        this.tvNetwork = tvNetwork;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCuConsoleExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCuConsoleExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for that parent,
        // while the return value stays the inflated panel.
        View root = inflater.inflate(R.layout.layout_cu_console_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCuConsoleExpandBinding bind(@NonNull View rootView) {
        // The labeled block is an early exit. Each failed lookup breaks out with id still set to
        // that lookup, and the code after the block turns it into the error message. Lookups run
        // in field order, starting with rv_content, so when several ids are absent only the
        // earliest one in that order is named.
        int id;
        missingId: {
            id = R.id.rv_content;
            // findChildViewById searches the root's descendants, never the root itself, so an id
            // placed on the root view counts as missing.
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_hide;
            TextView tvHide = ViewBindings.findChildViewById(rootView, id);
            if (tvHide == null) {
                break missingId;
            }

            id = R.id.tv_log;
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }

            id = R.id.tv_network;
            TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvNetwork == null) {
                break missingId;
            }

            return new LayoutCuConsoleExpandBinding((LinearLayout) rootView, rvContent, shadow,
                    tvClear, tvHide, tvLog, tvNetwork);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
