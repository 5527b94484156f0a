/*
 * Streams an RxJava ResponseBody into the file held by a DownloadLiveData and reports each stage
 * as a DownloadStatus. onSubscribe stores the Disposable on the DownloadCall, then posts either a
 * no-network status or a start status. onNext copies the body to disk in 4096-byte chunks and
 * posts progress, then a cancel, complete or error status. The DownloadCall is shared state: the
 * copy loop polls its isCancel flag, and onError and onComplete set isDone.
 */
package com.valratix.androidb.mvvm.model.net.subscriber

import com.valratix.androidb.mvvm.BaseApplication
import com.valratix.androidb.mvvm.model.call.DownloadCall
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.model.net.status.DownloadStatusConstants
import com.valratix.androidb.mvvm.utils.NetworkUtils
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody

class DownloadSubscriber(private val downloadData: DownloadLiveData?,
                         private val downloadCall: DownloadCall) : Observer<ResponseBody> {

    override fun onSubscribe(d: Disposable) {
        downloadCall.disposable = d

        // When no application instance is available, the connectivity check is skipped and the
        // start status is posted.
        BaseApplication.application?.let {
            if (!NetworkUtils.isNetworkConnected(it)) {
                // With no network, the subscription is disposed and marked cancelled, and the
                // early return keeps the start status from being posted.
                if (!d.isDisposed) d.dispose()
                downloadCall.isCancel = true
                postDownloadStatus(DownloadStatus(DownloadStatusConstants.DOWNLOAD_NO_NETWORK, "network is disconnected"))
                return
            }
        }

        postDownloadStatus(DownloadStatus(DownloadStatusConstants.DOWNLOAD_START, "download start"))
    }

    override fun onNext(t: ResponseBody) {
        if (downloadData?.file == null) {
            postDownloadStatus(DownloadStatus(DownloadStatusConstants.DOWNLOAD_ERROR, "no file to download"))
            // The body is closed here because downloadFile, which otherwise closes its stream, is
            // not called.
            t.close()
        } else {
            downloadFile(t, downloadData.file)
        }
    }

    override fun onError(e: Throwable) {
        postDownloadStatus(DownloadStatus(DownloadStatusConstants.DOWNLOAD_ERROR, e.message))
        downloadCall.isDone = true
    }

    override fun onComplete() {
        downloadCall.isDone = true
    }

    private fun postDownloadStatus(status: DownloadStatus) {
        if (downloadData?.downloadStatus != null) {
            // Only a status whose code equals 1 carries the call; nothing is posted when
            // downloadData or its downloadStatus is null.
            if (status.code == 1) status.call = downloadCall
            downloadData.downloadStatus.postValueNotLoss(status)
        }
    }

    private fun downloadFile(responseBody: ResponseBody, file: File) {
        val buf = ByteArray(4096)
        val total = responseBody.contentLength()
        val inputStream = responseBody.byteStream()
        // If the file cannot be opened, the input stream is closed and the exception propagates
        // out of onNext.
        val outputStream = try { FileOutputStream(file) } catch (e: Exception) { inputStream.close(); throw e }
        var current = 0L
        var len: Int
        var progress = -1
        try {
            do {
                len = inputStream.read(buf)
                if (len == -1) break
                outputStream.write(buf, 0, len)
                current += len
                // Example: total 10000 and current 4096 give 40.96, truncated to 40; a status is
                // posted only when this whole percentage changes, and never when contentLength is
                // zero or negative.
                val temp = (current.toFloat() / total * 100).toInt()
                if (total > 0 && temp != progress) {
                    progress = temp
                    postDownloadStatus(DownloadStatus(DownloadStatusConstants.DOWNLOADING, progress = progress))
                }
            } while (!downloadCall.isCancel)

            // isCancel is read after each written chunk, so a cancelled download deletes the
            // partly written file.
            if (downloadCall.isCancel) {
                if (file.exists()) file.delete()
                postDownloadStatus(DownloadStatus(DownloadStatusConstants.DOWNLOAD_CANCEL, "download cancel"))
            } else {
                downloadData?.postValueNotLoss(file)
                postDownloadStatus(DownloadStatus(DownloadStatusConstants.DOWNLOAD_COMPLETE, "download complete"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures that happen after cancellation are not reported as errors.
            if (!downloadCall.isCancel) postDownloadStatus(DownloadStatus(DownloadStatusConstants.DOWNLOAD_ERROR, e.message))
        } finally {
            inputStream.close()
            outputStream.flush()
            outputStream.close()
        }
    }
}
