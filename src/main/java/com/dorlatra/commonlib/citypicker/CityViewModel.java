/*
 * A NetViewModel for the city picker bound to MainNetRepository, adding nothing beyond the
 * application-taking constructor.
 */
package com.dorlatra.commonlib.citypicker;

import android.app.Application;

import com.dorlatra.commonlib.model.net.MainNetRepository;
import com.valratix.androidb.mvvm.viewmodel.NetViewModel;

public class CityViewModel extends NetViewModel<MainNetRepository> {
    public CityViewModel(Application application) {
        super(application);
    }
}
