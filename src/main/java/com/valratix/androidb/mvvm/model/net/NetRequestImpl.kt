/*
 * Implements NetRequestInterface by default. Service interfaces come from the RetrofitManager
 * singleton. Each sending method builds a call object around the LiveData's status, which is null
 * when no LiveData is given. It then subscribes the Observable with a matching subscriber that
 * receives both the LiveData and the call, and returns the call. The subscription happens inside
 * the method, so the request has already started before the caller receives the call.
 */
package com.valratix.androidb.mvvm.model.net

import com.valratix.androidb.mvvm.model.RxSchedulers
import com.valratix.androidb.mvvm.model.call.DownloadCall
import com.valratix.androidb.mvvm.model.call.RequestCall
import com.valratix.androidb.mvvm.model.call.UploadCall
import com.valratix.androidb.mvvm.model.net.subscriber.DownloadSubscriber
import com.valratix.androidb.mvvm.model.net.subscriber.RequestSubscriber
import com.valratix.androidb.mvvm.model.net.subscriber.UploadSubscriber
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData
import io.reactivex.Observable
import okhttp3.ResponseBody

internal class NetRequestImpl : NetRequestInterface {
    /**
     * 创建请求响应接口
     */
    override fun <T> createReq(reqServer: Class<T>): T {
        return RetrofitManager.getInstance().createReq(reqServer)
    }

    /**
     * 发送普通请求
     */
    override fun <T> sendRequest(
        observable: Observable<T>,
        netData: RequestLiveData<T>?
    ): RequestCall {
        // The subscriber gets the same RequestCall instance that is returned to the caller.
        val requestCall = RequestCall(netData?.netStatus)
        observable.compose(RxSchedulers.getMainComposer())
            .subscribe(RequestSubscriber(netData, requestCall))
        return requestCall
    }

    /**
     * 下载服务器文件
     */
    override fun downloadFile(observable: Observable<ResponseBody>, downloadData: DownloadLiveData?):DownloadCall {
       val downloadCall= DownloadCall(downloadData?.downloadStatus)
        // Downloads go through getIoComposer, while plain requests and uploads use
        // getMainComposer.
        observable.compose(RxSchedulers.getIoComposer())
            .subscribe(DownloadSubscriber(downloadData, downloadCall))
        return  downloadCall
    }

    /**
     * 上传本地文件到服务器
     */
    override fun <T> uploadFile(observable: Observable<T>, uploadData: UploadLiveData<T>?):UploadCall {
       // uploadData may be null, in which case the UploadCall gets a null status.
       val uploadCall= UploadCall(uploadData?.uploadStatus)
        observable.compose(RxSchedulers.getMainComposer())
            .subscribe(UploadSubscriber(uploadData, uploadCall))
        return uploadCall
    }
}
