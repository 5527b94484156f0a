/*
 * Binding for the log console row, whose whole layout is a single view. Both inflate overloads end
 * in bind, which only checks for null and casts. No child lookups happen, so no id can be reported
 * missing. A root of any type other than TextView fails the cast with ClassCastException.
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
 * Wraps item_cu_console_log: the root is the TextView that shows one log line.
 */
public final class ItemCuConsoleLogBinding implements ViewBinding {

    private final TextView rootView;

    private ItemCuConsoleLogBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCuConsoleLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCuConsoleLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the row itself. The caller's flag decides
        // whether it is then added to parent.
        View root = inflater.inflate(R.layout.item_cu_console_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCuConsoleLogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCuConsoleLogBinding((TextView) rootView);
    }
}
