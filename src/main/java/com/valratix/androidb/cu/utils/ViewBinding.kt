/*
 * Creates ViewBinding instances by reflection from the generic type arguments of the caller's
 * direct superclass. Each inflateBinding extension passes its class's genericSuperclass and the
 * position of the binding argument to generateViewBinding. generateViewBinding finds the static
 * inflate(LayoutInflater, ViewGroup, Boolean) method on that class and calls it with
 * attachToParent false. The result is null when the superclass is not parameterized or the
 * argument is not a ViewBinding.
 */
package com.valratix.androidb.cu.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valratix.androidb.cu.CommonDialogFragment
import com.valratix.androidb.cu.CommonFragment
import com.valratix.androidb.cu.CommonPagingFragment
import com.valratix.androidb.cu.adapter.CommonQuickAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

const val METHOD_INFLATE = "inflate"


@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Activity.inflateBinding(): VB? {
    // Only the direct superclass is read, so a subclass of a subclass that declares no type
    // arguments gets null.
    val superClass = javaClass.genericSuperclass
    val inflater = layoutInflater
    return generateViewBinding(superClass, 0, inflater, null)
}


@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> CommonFragment<*, *>.inflateBinding(): VB? {
    val superClass = javaClass.genericSuperclass
    val inflater = layoutInflater
    return generateViewBinding(superClass, 0, inflater, null)
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> CommonDialogFragment<*, *>.inflateBinding(parent: ViewGroup?): VB? {
    val superClass = javaClass.genericSuperclass
    val inflater = layoutInflater
    return generateViewBinding(superClass, 0, inflater, parent)
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> CommonQuickAdapter<*, *>.inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB? {
    val superClass = javaClass.genericSuperclass
    return generateViewBinding(superClass, 0, inflater, parent)
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> CommonPagingFragment<*, *, *, *>.inflateBinding(
    inflater: LayoutInflater, parent: ViewGroup
): VB? {
    // The binding is the third type argument here, so index 2 is used; the other receivers expect
    // it first.
    return generateViewBinding(javaClass.genericSuperclass, 2, inflater, parent)
}


/**
 * 反射viewBinding
 *
 * @param type          genericSuperclass
 * @param index         泛型所在位置
 * @param inflater      Inflater
 * @param parent        父布局
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> generateViewBinding(
    type: Type?, index: Int,
    inflater: LayoutInflater, parent: ViewGroup?
): VB? {
    if (type is ParameterizedType) {
        val tp = type.actualTypeArguments[index]
        // The cast throws ClassCastException if the argument is a type variable or a parameterized
        // type rather than a concrete class.
        val clazz = tp as Class<*>
        if (ViewBinding::class.java.isAssignableFrom(clazz)) {
            clazz.apply {
                val method = clazz.getMethod(
                    METHOD_INFLATE, LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.java
                )
                // The receiver is null because inflate is static. With false, parent only supplies
                // layout params and the caller attaches the view.
                return method.invoke(null, inflater, parent, false) as VB
            }
        }
    }
    return null
}
