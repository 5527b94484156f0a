/*
 * View binding for the HTTP console row, with each child view exposed as a final field. Both
 * inflate overloads inflate the layout unattached, add it to the parent if asked, and pass the
 * root to bind. bind looks up the seven children by id, one after another, and builds the binding
 * only when all of them are found. Otherwise it throws, naming the first id that was absent.
 */
package com.valratix.androidb.cu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valratix.androidb.cu.R;

/**
 * Holds the views of item_cu_console_http: the request line and the detail block it toggles.
 */
public final class ItemCuConsoleHttpBinding implements ViewBinding {

    /**
     * Private, and reached through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clContent;

    public final TextView tvHttp;

    public final TextView tvMethod;

    public final TextView tvRequest;

    public final TextView tvResponse;

    public final TextView tvStatus;

    public final TextView tvTime;

    private ItemCuConsoleHttpBinding(LinearLayout rootView, ConstraintLayout clContent, TextView tvHttp, TextView tvMethod, TextView tvRequest, TextView tvResponse, TextView tvStatus, TextView tvTime) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.tvHttp = tvHttp;
        this.tvMethod = tvMethod;
        this.tvRequest = tvRequest;
        this.tvResponse = tvResponse;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCuConsoleHttpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCuConsoleHttpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that fit it. Attaching happens
        // on the next line, so inflate returns the row itself and not the parent. Passing
        // attachToParent true with a null parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.item_cu_console_http, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCuConsoleHttpBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so after a break it names the missing view. For
        // example, a layout without tv_method ends with a message carrying R.id.tv_method's full
        // resource name.
        int id;
        missingId: {
            id = R.id.cl_content;
            // findChildViewById searches the root's descendants but never the root itself.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.tv_http;
            TextView tvHttp = ViewBindings.findChildViewById(rootView, id);
            if (tvHttp == null) {
                break missingId;
            }

            id = R.id.tv_method;
            TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvMethod == null) {
                break missingId;
            }

            id = R.id.tv_request;
            TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvRequest == null) {
                break missingId;
            }

            id = R.id.tv_response;
            TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
            if (tvResponse == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after every id was
            // found.
            return new ItemCuConsoleHttpBinding((LinearLayout) rootView, clContent, tvHttp,
                    tvMethod, tvRequest, tvResponse, tvStatus, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
