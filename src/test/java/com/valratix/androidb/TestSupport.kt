/*
 * Shared fixtures for the library tests. TestServer describes the HTTP calls, and TestRepo passes
 * each Retrofit Observable to the library's senders together with the LiveData that receives the
 * result. initFu sets the library up with a base URL, so tests call it before any request. After
 * sending through TestRepo, a test calls waitUntil until its observer has fired.
 */
package com.valratix.androidb

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.valratix.androidb.cu.CommonActivity
import com.valratix.androidb.fu.Fu
import com.valratix.androidb.fu.FuConfig
import com.valratix.androidb.mvvm.BaseApplication
import com.valratix.androidb.mvvm.model.net.HttpConfig
import com.valratix.androidb.mvvm.model.net.NetRepository
import com.valratix.androidb.mvvm.model.net.NetRequestInterface
import com.valratix.androidb.mvvm.model.net.response.BaseResponse
import com.valratix.androidb.mvvm.viewmodel.NulViewModel
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The app of the library tests: a plain BaseApplication. */
class TestApp : BaseApplication()

/** A binding for screens built in code: its root is an empty FrameLayout. */
class TestBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root
}

open class TestActivity : CommonActivity<TestBinding, NulViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // AppCompat needs an AppCompat theme when the window is built, so the theme must be set
        // before super.onCreate.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun initViewBinding(inflater: LayoutInflater) = TestBinding(FrameLayout(this))

    override fun initView(savedInstanceState: Bundle?) {}

    override fun addDataObserver(viewModel: NulViewModel) {}

    /**
     * These expose the base class's protected view model and binding to test assertions.
     */
    val viewModel get() = mViewModel
    val binding get() = mBinding
}

/**
 * Extends BaseResponse so it can serve as the result type of the library's request LiveData; the
 * test server's JSON has a name field.
 */
data class TestUser(val name: String) : BaseResponse()

interface TestServer {
    @GET("user")
    fun user(): Observable<TestUser>

    @Multipart
    @POST("upload")
    fun upload(@Part parts: List<MultipartBody.Part>): Observable<TestUser>

    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>
}

class TestRepo(impl: NetRequestInterface) : NetRepository<TestServer>(impl) {
    fun user(data: RequestLiveData<TestUser>) = sendRequest(mServer.user(), data)

    /**
     * The upload parts come from createUploadParams with the part name "file" and one extra field,
     * kind=photo.
     */
    fun upload(data: UploadLiveData<TestUser>) =
        uploadFile(mServer.upload(createUploadParams(data, "file", mapOf("kind" to "photo"), null)!!), data)

    fun download(url: String, data: DownloadLiveData) = downloadFile(mServer.download(url), data)
}

/**
 * The default base URL is for tests that send no request. Tests that do send one pass their
 * server's URL.
 */
fun initFu(baseUrl: String = "http://127.0.0.1:1/", openConsole: Boolean = false) = Fu.init(
    FuConfig.Builder().setHttpConfig(HttpConfig.Builder().setBaseUrl(baseUrl).build())
        .setOpenConsole(openConsole).build()
)

/** Runs the main looper until [done] holds; work on Rx io threads posts back to it. */
fun waitUntil(done: () -> Boolean) {
    // The deadline is 10 s. done is checked before each idle, so a condition that already holds
    // returns at once, and a timeout throws IllegalStateException.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
