/*
 * Defines the contract that NetRequestImpl implements and that NetRepository implements by
 * delegating. One method creates a service interface from a class, and three start an Observable
 * and return a call object for it.
 */
package com.valratix.androidb.mvvm.model.net

import com.valratix.androidb.mvvm.model.call.DownloadCall
import com.valratix.androidb.mvvm.model.call.RequestCall
import com.valratix.androidb.mvvm.model.call.UploadCall
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData
import io.reactivex.Observable
import okhttp3.ResponseBody

interface NetRequestInterface {
    fun <T> createReq(reqServer: Class<T>): T
    /**
     * The LiveData argument is nullable in all three sending methods.
     */
    fun <T> sendRequest(observable: Observable<T>, netData: RequestLiveData<T>?):RequestCall
    fun downloadFile(observable: Observable<ResponseBody>, downloadData: DownloadLiveData?):DownloadCall
    fun <T> uploadFile(observable: Observable<T>, uploadData: UploadLiveData<T>?):UploadCall
}
