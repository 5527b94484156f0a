/*
 * Binds layout_fu_adapter_load, whose root is itself a ContentLoadingProgressBar, so getRoot and
 * the progressBar field return the same view. Callers inflate through either inflate method or
 * pass an existing view to bind, which casts that single view for both roles.
 */
package com.valratix.androidb.fu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.valratix.androidb.fu.R;

public final class LayoutFuAdapterLoadBinding implements ViewBinding {

    private final ContentLoadingProgressBar rootView;

    /**
     * Same object as rootView. No child lookup is made, since a progress bar is not a ViewGroup
     * and has no children to search.
     */
    public final ContentLoadingProgressBar progressBar;

    private LayoutFuAdapterLoadBinding(ContentLoadingProgressBar rootView, ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ContentLoadingProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuAdapterLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuAdapterLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fu_adapter_load, parent, false);
        if (attachToParent) {
            // As in the other inflate paths, a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuAdapterLoadBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a ContentLoadingProgressBar fails this cast with ClassCastException.
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) rootView;

        return new LayoutFuAdapterLoadBinding((ContentLoadingProgressBar) rootView, progressBar);
    }
}
