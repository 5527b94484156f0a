/*
 * Builds and opens the city picker dialog. Each show() call creates a fresh CityPickerDialog,
 * seeds its located entry from the cached current city, passes on the stored listener and shows
 * it, so one CityPicker can be shown again.
 */
package com.dorlatra.commonlib.citypicker;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dorlatra.commonlib.citypicker.adapter.OnPickListener;
import com.dorlatra.commonlib.citypicker.model.LocatedCity;
import com.dorlatra.commonlib.model.Cache;

/**
 * 城市选择器入口：CityPicker.from(activity).setOnPickListener(listener).show()
 */
public class CityPicker {
    private final FragmentActivity mActivity;
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
        return this;
    }

    /**
     * The current city, when known, fills the located entry at the top of the list.
     */
    public void show() {
        CityPickerDialog dialog = new CityPickerDialog(mActivity);
        String city = Cache.getInstance().getCurrentCity();
        // When the cached city is null or empty, no located entry is set here and the dialog's own
        // default applies.
        if (!TextUtils.isEmpty(city)) {
            dialog.setLocatedCity(new LocatedCity(city, city, "0"));
        }
        // The listener is passed as is, so it is still null if setOnPickListener was never called.
        dialog.setOnPickListener(mOnPickListener);
        dialog.show();
    }
}
