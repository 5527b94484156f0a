/*
 * ViewModel for the main screen, typed to MainNetRepository through NetViewModel, passing only the
 * Application.
 */
package com.dorlatra.moto.main;

import android.app.Application;

import com.dorlatra.commonlib.model.net.MainNetRepository;
import com.valratix.androidb.mvvm.viewmodel.NetViewModel;

public class MainViewModel extends NetViewModel<MainNetRepository> {

    public MainViewModel(Application application) {
        super(application);
    }
}
