/*
 * Wraps another request body to report upload progress. Content type and length come straight from
 * the wrapped body. When the body is written, its bytes go through a counting sink that posts an
 * UPLOADING UploadStatus with a whole-number percentage to the given live data, but only when that
 * percentage changes. Writing and counting share the lock on this instance.
 */
package com.valratix.androidb.mvvm.model.net.request

import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.model.net.status.UploadStatusConstants.UPLOADING
import com.valratix.androidb.mvvm.viewmodel.livedata.BaseLiveData
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink
import java.io.IOException

class UploadRequestBody(private val requestBody: RequestBody,
                        private val statusData: BaseLiveData<UploadStatus>) : RequestBody() {
    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        synchronized(this) {
            // A new wrapping sink for each call, so a second write (a retry, a logging
            // interceptor) goes to the sink it is given, with progress counted from 0 again.
            this.sink(sink).buffer().run {
                requestBody.writeTo(this)
                // Buffered bytes reach the counting sink only when emitted, so without this flush
                // the last chunk's progress might not be posted before writeTo returns.
                flush()
            }
        }
    }

    /** Wraps the sink so that upload progress is posted to [statusData]. */
    private fun sink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            var bytesWritten = 0L
            var contentLength = 0L
            /**
             * Starting at -1 makes the first write post a value even when it computes 0%.
             */
            var preProgress = -1

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                // Bytes are passed on before being counted, so a failing write posts no progress
                // for that chunk.
                super.write(source, byteCount)
                synchronized(this@UploadRequestBody){
                    // Zero marks the length as not yet read, so it is fetched once, on the first
                    // write.
                    if (contentLength == 0L){
                        contentLength = contentLength()
                    }
                    bytesWritten += byteCount
                    // With contentLength 2000 and 1500 bytes written, 1500 / 2000 * 100 gives 75.
                    val newProgress = (bytesWritten.toFloat() / contentLength * 100).toInt()
                    if (newProgress != preProgress) {
                        statusData.postValueNotLoss(
                                UploadStatus(UPLOADING, progress = newProgress))
                        preProgress = newProgress
                    }
                }
            }
        }
    }
}
