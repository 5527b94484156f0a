/*
 * Serializable base type for request objects, so subclasses support Java serialization.
 */
package com.valratix.androidb.mvvm.model.net.request

import java.io.Serializable

open class BaseRequest : Serializable
