package com.valratix.androidb.mvvm.viewmodel.livedata

import androidx.lifecycle.LifecycleOwner
import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.view.observer.UploadObserver
import java.io.File

@Suppress("MemberVisibilityCanBePrivate")
class UploadLiveData<T>(private val file: File? = null,
                             private val fileList:List<File>? = null): BaseLiveData<T>(){

    val uploadStatus= BaseLiveData<UploadStatus>()

    /**
     * With both null the result is empty; file is placed after any fileList entries, in a new list
     * on each call, so fileList itself is left as given.
     */
    fun getUploadFile():List<File>{
        val list= ArrayList(fileList ?: emptyList())
        file?.let {
            list.add(it)
        }
        return list
    }

    /**
     * Progress comes through uploadStatus, the result through this LiveData, under one owner.
     */
    fun observeUpload(owner: LifecycleOwner, observer: UploadObserver<in T>){
        uploadStatus.observe(owner,observer.uploadStatusObserver)
        observe(owner,observer)
    }

    /**
     * Both registrations stay until removed from each LiveData.
     */
    fun observeForeverUpload(observer: UploadObserver<in T>){
        uploadStatus.observeForever(observer.uploadStatusObserver)
        observeForever(observer)
    }
}
