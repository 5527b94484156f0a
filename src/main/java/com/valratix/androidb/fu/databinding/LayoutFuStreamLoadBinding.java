/*
 * Binds layout_fu_stream_load, whose LinearLayoutCompat root holds a FuCircleProgressBar and two
 * TextViews with the ids tv_cancel and tv_tip. The inflate methods lead into bind, which looks up
 * the three children in order and throws on the first one missing, so a returned binding has every
 * field non-null.
 */
package com.valratix.androidb.fu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valratix.androidb.fu.R;
import com.valratix.androidb.fu.view.FuCircleProgressBar;

public final class LayoutFuStreamLoadBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    /**
     * If the view with id progressBar is of another class, the assignment in bind throws
     * ClassCastException.
     */
    public final FuCircleProgressBar progressBar;

    public final TextView tvCancel;

    public final TextView tvTip;

    private LayoutFuStreamLoadBinding(LinearLayoutCompat rootView, FuCircleProgressBar progressBar, TextView tvCancel, TextView tvTip) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuStreamLoadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuStreamLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so bind gets the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_fu_stream_load, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuStreamLoadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Lookup order is progressBar, tv_cancel, tv_tip. The exception names the first absent id,
        // for example tv_cancel when both tv_cancel and tv_tip are missing.
        missingId: {
            id = R.id.progressBar;
            FuCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
            return new LayoutFuStreamLoadBinding((LinearLayoutCompat) rootView, progressBar,
                    tvCancel, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
