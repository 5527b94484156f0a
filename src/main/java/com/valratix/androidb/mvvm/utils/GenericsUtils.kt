/*
 * Reads type arguments of a receiver's direct superclass by reflection and offers reified
 * shortcuts for Gson parsing and class lookup.
 */
package com.valratix.androidb.mvvm.utils

import com.google.gson.Gson
import com.valratix.androidb.mvvm.view.ui.BaseLifecycleActivity
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * This uses the receiver Gson. T::class.java drops type arguments, so List<X> maps to
 * the raw List.
 */
inline fun <reified T : Any> Gson.fromJson(json: String): T = this.fromJson(json, T::class.java)

/**
 * Example: for an instance of Foo : Base<String, Int>, index 1 gives java.lang.Integer; a
 * non-parameterized superclass or a generic argument throws ClassCastException.
 */
fun <T, I : Any> I.getGenericClass(index: Int): Class<T> = (javaClass.genericSuperclass as ParameterizedType)
        .actualTypeArguments[index] as Class<T>

/**
 * Returns the first type argument assignable to BaseViewModel, or null when the superclass has no
 * type arguments.
 */
fun <VM : BaseViewModel> BaseLifecycleActivity<VM>.getGenericViewModelClass(): Class<VM>? {
    javaClass.genericSuperclass.let { type ->
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach { parameterizedType ->
                if (BaseViewModel::class.java.isAssignableFrom(parameterizedType as Class<*>)) {
                    return parameterizedType as Class<VM>
                }
            }
        }
    }
    return null
}

inline fun <reified T : Any> T.getGenericType() = T::class.java
