package com.dorlatra.commonlib.citypicker.adapter;

import com.dorlatra.commonlib.citypicker.model.City;

/**
 * From the list adapter to its dialog: a city was picked, or the located entry asks for locating.
 */
public interface InnerListener {
    void dismiss(int position, City data);

    void locate();
}
