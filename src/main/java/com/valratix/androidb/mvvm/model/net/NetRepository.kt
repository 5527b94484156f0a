/*
 * Serves as a base repository that hands service creation and request sending to a
 * NetRequestInterface delegate. It records the subscription of each returned call in one
 * CompositeDisposable, so onClear cancels all of them together. mServer is created during
 * construction by passing the class returned from getGenericClass(0) to the delegate. Subclasses
 * also get helpers that combine Observables (zip, flatMap, merge) and that build multipart upload
 * parts from an UploadLiveData.
 */
package com.valratix.androidb.mvvm.model.net

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valratix.androidb.mvvm.model.BaseRepository
import com.valratix.androidb.mvvm.model.call.DownloadCall
import com.valratix.androidb.mvvm.model.call.RequestCall
import com.valratix.androidb.mvvm.model.call.UploadCall
import com.valratix.androidb.mvvm.model.net.request.UploadRequestBody
import com.valratix.androidb.mvvm.model.net.response.BaseResponse
import com.valratix.androidb.mvvm.model.net.response.ZipResponse
import com.valratix.androidb.mvvm.utils.getGenericClass
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

open class NetRepository<S>(private val netImpl: NetRequestInterface) : BaseRepository,
    NetRequestInterface {
    /**
     * clear() disposes the added subscriptions but leaves the container usable, so requests sent
     * after onClear are still tracked.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Created in a property initializer during construction. netImpl is a constructor property, so
     * it is already set at that point.
     */
    @JvmField
    protected val mServer: S = this.createReq(getGenericClass(0))

    override fun onClear() {
        mCompositeDisposable.clear()
    }

    /**
     * 创建请求响应接口
     */
    override fun <T> createReq(reqServer: Class<T>):T {
        return netImpl.createReq(reqServer)
    }

    /**
     * 发送普通请求
     */
    override fun <T> sendRequest(
        observable: Observable<T>,
        netData: RequestLiveData<T>?
    ): RequestCall {
        // The delegate starts the request. The call's disposable is then registered so onClear can
        // cancel it.
        val requestCall = netImpl.sendRequest(observable, netData)
        addDisposable(requestCall.disposable)
        return requestCall
    }

    /**
     * 下载服务器文件
     */
    override fun downloadFile(
        observable: Observable<ResponseBody>,
        downloadData: DownloadLiveData?
    ): DownloadCall {
        val downloadCall = netImpl.downloadFile(observable, downloadData)
        addDisposable(downloadCall.disposable)
        return downloadCall
    }

    /**
     * 上传本地文件到服务器
     */
    override fun <T> uploadFile(
        observable: Observable<T>,
        uploadData: UploadLiveData<T>?
    ): UploadCall {
        val uploadCall = netImpl.uploadFile(observable, uploadData)
        addDisposable(uploadCall.disposable)
        return uploadCall
    }

    /**
     * A null disposable is ignored. A disposed container is not added to.
     */
    private fun addDisposable(disposable: Disposable?) {
        if (disposable == null || mCompositeDisposable.isDisposed) return
        mCompositeDisposable.add(disposable)
    }

    /**
     * 合并两个请求，当两个请求都成功时，返回结果
     */
    protected fun <T1 : BaseResponse, T2 : BaseResponse> zipRequest(
        observable1: Observable<T1>,
        observable2: Observable<T2>
    ): Observable<ZipResponse<T1, T2>> {
        // Pairs the emissions of the two sources in order and emits only once both have emitted.
        // An error from either source ends the result.
        return Observable.zip(observable1, observable2, BiFunction { t1, t2 ->
            ZipResponse(t1, t2)
        })
    }


    /**
     * 注意，当source请求成功时才会发送给第二个请求
     */
    protected fun <T1 : BaseResponse, T2 : BaseResponse> flatMapRequest(
        observable: Observable<T1>,
        block: (T1) -> Observable<T2>
    ): Observable<T2> {
        // block runs once for each value the source emits. When the source errors, block is never
        // called.
        return observable.flatMap {
            return@flatMap block.invoke(it)
        }
    }

    /**
     * 多个源合并，按发射成功的顺序返回
     * 或者直接使用mergeArray
     */
    protected fun <T : BaseResponse> mergeArrayRequest(vararg sources: Observable<T>): Observable<T> {
        // Emits values as each source produces them, and holds back any error until all sources
        // have finished.
        return Observable.mergeArrayDelayError(*sources)
    }


    /**
     * 创建上传的请求参数实例
     * keyFileName表单form-data中文件的name
     * formDataMap map格式的额外的参数<String,String>
     * formDataObject 对象格式的额外的参数，formDataMap为空时转换为map使用
     */
    protected fun <T> createUploadParams(
        uploadData: UploadLiveData<T>,
        keyFileName: String,
        formDataMap: Map<String, String>?,
        formDataObject: Any?
    ): List<MultipartBody.Part>? {
        // An empty file list returns null, even when form data was passed.
        if (uploadData.getUploadFile().isEmpty()) {
            return null
        }
        val builder = MultipartBody.Builder()
        uploadData.getUploadFile().forEach {
            // Missing paths and directories are skipped without error. Every file part uses
            // keyFileName as its form name, so several files share one name.
            if (it.exists() && it.isFile) {
                val fileRequestBody =
                    it.asRequestBody(MultipartBody.FORM)
                // Wraps the file body so that upload progress is reported through
                // uploadData.uploadStatus.
                val uploadProgressRequestBody =
                    UploadRequestBody(fileRequestBody, uploadData.uploadStatus)
                builder.addFormDataPart(keyFileName, it.name, uploadProgressRequestBody)
            }
        }
        // formDataMap takes priority, and formDataObject is used only when the map is null.
        var formDataHashMap: Map<String, String>? = formDataMap
        if (formDataHashMap == null && formDataObject != null) {
            val jsonString = Gson().toJson(formDataObject)
            // Primitives become their string form and nested values become JSON text. For example,
            // {name:"a", age:3, tags:["x"]} gives name→"a", age→"3" and tags→"[\"x\"]". Null
            // fields are left out by Gson's default toJson.
            formDataHashMap = Gson().fromJson(jsonString, JsonObject::class.java).entrySet()
                .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
        }

        formDataHashMap?.let { map ->
            map.entries.forEach {
                builder.addFormDataPart(it.key, it.value)
            }
        }
        // OkHttp's build() throws IllegalStateException when no part was added, for example when
        // every file is missing and no form data was given.
        return builder.build().parts
    }
}
