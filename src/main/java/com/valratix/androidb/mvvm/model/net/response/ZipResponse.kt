/*
 * Holds two responses together; the out variance lets a pair of subtypes stand as a pair of their
 * supertypes.
 */
package com.valratix.androidb.mvvm.model.net.response

data class ZipResponse<out T1 : BaseResponse,out T2 : BaseResponse>(
        val rsp1 : T1,
        val rsp2 : T2
)
