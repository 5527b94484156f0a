/*
 * Binds the views of the dialog_fu_update layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an existing view tree straight to bind. bind looks up seven
 * child views by id in a fixed order. It builds an immutable holder only when every one is found
 * and throws otherwise.
 */
package com.valratix.androidb.fu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valratix.androidb.fu.R;

public final class DialogFuUpdateBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout flProgress;

    public final ImageView ivClose;

    public final ProgressBar progressBar;

    public final TextView tvContent;

    public final TextView tvProgress;

    public final TextView tvTitle;

    public final TextView tvVersion;

    /**
     * Private, so instances come only from bind after every view has been checked as non-null.
     */
    private DialogFuUpdateBinding(FrameLayout rootView, FrameLayout flProgress, ImageView ivClose, ProgressBar progressBar, TextView tvContent, TextView tvProgress, TextView tvTitle, TextView tvVersion) {
        this.rootView = rootView;
        this.flProgress = flProgress;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFuUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFuUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the layout's own root. With a
        // non-null parent, the root still takes its layout params from that parent.
        View root = inflater.inflate(R.layout.dialog_fu_update, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFuUpdateBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Each lookup searches only the descendants of rootView, not rootView itself. The first id
        // not found ends the block and later ids are not checked, so if iv_close and tv_title are
        // both absent the exception names iv_close.
        missingId: {
            id = R.id.fl_progress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a FrameLayout.
            return new DialogFuUpdateBinding((FrameLayout) rootView, flProgress, ivClose,
                    progressBar, tvContent, tvProgress, tvTitle, tvVersion);
        }
        // getResourceName gives the full package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
