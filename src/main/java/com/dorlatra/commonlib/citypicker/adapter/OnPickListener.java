/*
 * Callbacks for a picked city, a locate request and a search request.
 */
package com.dorlatra.commonlib.citypicker.adapter;

import com.dorlatra.commonlib.citypicker.model.City;

/**
 * 选择城市的回调
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onSearch();
}
