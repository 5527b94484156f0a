/*
 * View model for the motorcycle screens; it holds a MainNetRepository through NetViewModel and
 * adds nothing of its own.
 */
package com.dorlatra.modulemoto;

import android.app.Application;

import com.dorlatra.commonlib.model.net.MainNetRepository;
import com.valratix.androidb.mvvm.viewmodel.NetViewModel;

public class MotoViewModel extends NetViewModel<MainNetRepository> {

    public MotoViewModel(Application application){
        super(application);
    }
}
