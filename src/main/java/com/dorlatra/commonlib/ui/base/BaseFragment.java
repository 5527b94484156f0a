/*
 * Base fragment over CommonFragment whose only addition is an abstract onKeyDown returning a
 * boolean that each subclass must implement.
 */
package com.dorlatra.commonlib.ui.base;

import android.view.KeyEvent;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import com.valratix.androidb.cu.CommonFragment;
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel;

public abstract class BaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends CommonFragment<V, VM> {

    /**
     * 实际接收按键事件的fragment范围有限，因此不做自动向下分发事件，需要显示fragment向下分发，建议在activity的分发事件方法内分发
     */
    @CallSuper
    abstract public boolean onKeyDown(int keyCode, KeyEvent event);
}
