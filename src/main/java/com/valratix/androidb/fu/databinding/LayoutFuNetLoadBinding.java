/*
 * Binds layout_fu_net_load: a LinearLayoutCompat root holding a ContentLoadingProgressBar and a
 * TextView, found by the ids progressBar and tv_tip. Inflation goes through bind, which throws an
 * exception naming the first missing id instead of returning a partial binding.
 */
package com.valratix.androidb.fu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valratix.androidb.fu.R;

public final class LayoutFuNetLoadBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final ContentLoadingProgressBar progressBar;

    public final TextView tvTip;

    private LayoutFuNetLoadBinding(LinearLayoutCompat rootView, ContentLoadingProgressBar progressBar, TextView tvTip) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuNetLoadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuNetLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the view returned is the layout's own root, not the parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.layout_fu_net_load, parent, false);
        if (attachToParent) {
            // A null parent here with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuNetLoadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Only descendants of rootView are searched. progressBar is checked before tv_tip, so when
        // both are absent the message names progressBar.
        missingId: {
            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat throws ClassCastException here.
            return new LayoutFuNetLoadBinding((LinearLayoutCompat) rootView, progressBar, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
