/*
 * Serializable base type for response objects, so subclasses support Java serialization.
 */
package com.valratix.androidb.mvvm.model.net.response

import java.io.Serializable

open class BaseResponse : Serializable
