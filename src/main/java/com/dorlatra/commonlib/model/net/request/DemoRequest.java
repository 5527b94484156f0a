/*
 * An empty request type that adds no fields beyond those of BaseRequest.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

@Keep
public class DemoRequest extends BaseRequest {
}
