/*
 * Upload state: code, message and percentage. The call is declared outside the constructor, so
 * equals, copy and toString ignore it.
 */
package com.valratix.androidb.mvvm.model.net.status

import com.valratix.androidb.mvvm.model.call.UploadCall

data class UploadStatus(
        val code : Int,
        val msg : String?=null,
        val progress : Int? = null
){
    var call : UploadCall? = null
}
