/*
 * Holds only the LinearLayoutCompat root of the layout_fu_adapter_error layout, since no child
 * views are bound. Inflation from either inflate method passes through bind, which rejects a null
 * view and casts the root.
 */
package com.valratix.androidb.fu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valratix.androidb.fu.R;

public final class LayoutFuAdapterErrorBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    private LayoutFuAdapterErrorBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuAdapterErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached and takes no layout params from a container, because no
        // parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuAdapterErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fu_adapter_error, parent, false);
        if (attachToParent) {
            // A true attachToParent together with a null parent throws NullPointerException at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuAdapterErrorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException for any root that is not a LinearLayoutCompat.
        return new LayoutFuAdapterErrorBinding((LinearLayoutCompat) rootView);
    }
}
