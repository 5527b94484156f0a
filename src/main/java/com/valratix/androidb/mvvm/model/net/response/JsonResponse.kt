package com.valratix.androidb.mvvm.model.net.response

/**
* 客户端自定义对象，用于表示返回的json串为json对象（与之相对应的可能是json数组）
*/
open class JsonResponse : BaseResponse()
