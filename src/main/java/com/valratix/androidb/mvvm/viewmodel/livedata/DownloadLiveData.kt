/*
 * LiveData of a File that holds a file and a DownloadStatus LiveData. Each observe method attaches
 * the observer's downloadStatusObserver to the status and the observer itself to the file result,
 * with an owner or forever.
 */
package com.valratix.androidb.mvvm.viewmodel.livedata

import androidx.lifecycle.LifecycleOwner
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.view.observer.DownloadObserver
import java.io.File

class DownloadLiveData(val file:File):BaseLiveData<File>() {
    val downloadStatus=BaseLiveData<DownloadStatus>()
    fun observeDownload(owner:LifecycleOwner, observer: DownloadObserver){
        downloadStatus.observe(owner,observer.downloadStatusObserver)
        observe(owner,observer)
    }

    fun observeForeverDownload(observer: DownloadObserver){
        downloadStatus.observeForever(observer.downloadStatusObserver)
        observeForever(observer)
    }
}
