/*
 * Same as CommonActivity, but marked CancelAdapt so AutoSize leaves these screens unscaled.
 */
package com.valratix.androidb.cu

import androidx.viewbinding.ViewBinding

import com.valratix.androidb.mvvm.viewmodel.BaseViewModel

import me.jessyan.autosize.internal.CancelAdapt

abstract class CommonActivityCancelAdapt<V : ViewBinding, VM : BaseViewModel> : CommonActivity<V, VM>(),
    CancelAdapt
