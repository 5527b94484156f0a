/*
 * Binding for the collapsed console view, a layout made of one view. inflate builds the layout,
 * adds it to the parent only on request, and passes it to bind. bind rejects null with a
 * NullPointerException and then casts, so a root that is not a TextView throws ClassCastException.
 */
package com.valratix.androidb.cu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valratix.androidb.cu.R;

/**
 * Wraps layout_cu_console_collapse, the floating console button; only its root is exposed.
 */
public final class LayoutCuConsoleCollapseBinding implements ViewBinding {

    private final TextView rootView;

    private LayoutCuConsoleCollapseBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCuConsoleCollapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCuConsoleCollapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return the parent instead of
        // the inflated view. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_cu_console_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCuConsoleCollapseBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutCuConsoleCollapseBinding((TextView) rootView);
    }
}
