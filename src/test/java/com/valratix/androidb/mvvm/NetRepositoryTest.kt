/*
 * Tests the network repository against a MockWebServer on the loopback address, covering a plain
 * request, an HTTP error, no network, uploads and a download. Before each test, the server starts
 * on a free port, initFu points the library at its root URL, and RepositoryFactory builds a
 * TestRepo. Observers attached to the request, upload and download live data record each status
 * code, and sometimes progress or the result, into lists the assertions read after waitUntil. The
 * tests expect request codes 1 then 2 on success, 1 then -3 with the HTTP code on a 500, and only
 * -1 without a network. Uploads and downloads are awaited until code 3 appears.
 */
package com.valratix.androidb.mvvm

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.valratix.androidb.TestRepo
import com.valratix.androidb.TestUser
import com.valratix.androidb.initFu
import com.valratix.androidb.mvvm.model.RepositoryFactory
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.view.observer.DownloadObserver
import com.valratix.androidb.mvvm.view.observer.RequestObserver
import com.valratix.androidb.mvvm.view.observer.UploadObserver
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData
import com.valratix.androidb.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class NetRepositoryTest {
    /**
     * JUnit makes a new test class instance per test method, so this server and the codes and
     * statuses lists start fresh each time.
     */
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var repo: TestRepo
    /**
     * Shared by the upload and download observers; request statuses go to statuses instead.
     */
    private val codes = mutableListOf<Int>()
    private val statuses = mutableListOf<NetStatus>()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // server.url("/") yields the root URL with its trailing slash.
        initFu(server.url("/").toString())
        // The !! turns a null from the factory into an immediate failure of the test setup.
        repo = RepositoryFactory.createRepository(TestRepo::class.java)!!
    }

    @After
    fun tearDown() = server.shutdown()

    private fun request(): Pair<RequestLiveData<TestUser>, MutableList<TestUser>> {
        val data = RequestLiveData<TestUser>()
        val users = mutableListOf<TestUser>()
        data.observeForeverRequest(object : RequestObserver<TestUser>() {
            override fun onRequestResult(result: TestUser) {
                users += result
            }

            override fun onNetStatus(status: NetStatus) {
                statuses += status
            }
        })
        repo.user(data)
        return data to users
    }

    @Test
    fun requestPostsStartResultComplete() {
        server.enqueue(MockResponse().setBody("""{"name":"ann"}"""))
        val (_, users) = request()
        waitUntil { statuses.size == 2 }
        assertEquals(listOf(TestUser("ann")), users)
        assertEquals(listOf(1, 2), statuses.map { it.code })
        // takeRequest returns the first recorded request, which shows that TestRepo.user calls the
        // /user path.
        assertEquals("/user", server.takeRequest().path)
    }

    @Test
    fun httpErrorPostsErrorWithCode() {
        server.enqueue(MockResponse().setResponseCode(500))
        val (_, users) = request()
        waitUntil { statuses.size == 2 }
        // On a 500, the second status carries -3 with the HTTP code, and no result reaches the
        // observer.
        assertEquals(listOf(1, -3), statuses.map { it.code })
        assertEquals(500, statuses[1].httpCode)
        assertTrue(users.isEmpty())
    }

    @Suppress("DEPRECATION")
    @Test
    fun noNetworkPostsNoNetworkOnly() {
        // Robolectric's shadow ConnectivityManager then reports no active network; the deprecated
        // NetworkInfo API is why the warning is suppressed.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        request()
        // There is no waitUntil here: the assertion runs as soon as request() returns, so -1 must
        // be posted during repo.user and be the only status.
        assertEquals(listOf(-1), statuses.map { it.code })
    }

    /** Sends the upload; its status codes go to [codes] and its progress to [progress]. */
    private fun upload(data: UploadLiveData<TestUser>, progress: MutableList<Int> = mutableListOf()): List<TestUser> {
        // When the caller omits progress, the default list collects values nobody reads.
        val users = mutableListOf<TestUser>()
        data.observeForeverUpload(object : UploadObserver<TestUser>() {
            override fun onUploadResult(result: TestUser) {
                users += result
            }

            override fun onUploadStatus(status: UploadStatus) {
                codes += status.code
                // Statuses without progress leave the list untouched, so progress holds only the
                // reported percentages.
                status.progress?.let { progress += it }
            }
        })
        repo.upload(data)
        return users
    }

    @Test
    fun uploadReportsProgress() {
        server.enqueue(MockResponse().setBody("""{"name":"up"}"""))
        // 200,000 bytes with the pattern 0..255 repeated is the file whose progress is tracked.
        val file = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
        val data = UploadLiveData<TestUser>(file)
        val progress = mutableListOf<Int>()
        val users = upload(data, progress)
        // This waits for code 3 anywhere in codes rather than for a fixed count, since the number
        // of progress statuses before it varies.
        waitUntil { 3 in codes }
        assertEquals(listOf(TestUser("up")), users)
        assertEquals(100, progress.last())
        // More than two progress values means the upload reported intermediate steps, not just a
        // start and the final 100.
        assertTrue(progress.size > 2)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("filename=\"photo.jpg\"") && body.contains("photo"))
    }

    @Test
    fun uploadSendsTheListedFilesAndTheFileOnceEach_evenWhenTheBodyIsWrittenAgainOnARetry() {
        // the upload goes out on the kept-alive connection of a first request, which the server
        // then drops, so OkHttp sends it again
        server.enqueue(MockResponse().setBody("""{"name":"ann"}"""))
        // This response has the server drop the connection once it has read the request, so the
        // upload's first attempt gets no reply.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))
        server.enqueue(MockResponse().setBody("""{"name":"up"}"""))
        val (_, first) = request()
        // This waits for the first response so the upload that follows reuses that kept-alive
        // connection.
        waitUntil { first.isNotEmpty() }
        val listed = File(app.cacheDir, "listed.jpg").apply { writeBytes(ByteArray(1_000)) }
        val file = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(1_000)) }
        val users = upload(UploadLiveData(file, listOf(listed)))
        // Waiting for -3 as well keeps the test from hanging if the retry fails; the next
        // assertion then catches that failure.
        waitUntil { 3 in codes || -3 in codes }
        assertEquals(listOf(TestUser("up")), users)
        // The first recorded request is the /user call and the second is the dropped upload
        // attempt, so the third is the body actually answered.
        server.takeRequest()
        server.takeRequest()
        val body = server.takeRequest().body.readUtf8()
        // Each filename must appear exactly once and the listed file must come before the main
        // file. A body that added its parts again on the rewrite would repeat names here.
        assertEquals(listOf("listed.jpg", "photo.jpg"), Regex("filename=\"(.*?)\"").findAll(body).map { it.groupValues[1] }.toList())
    }

    @Test
    fun downloadWritesFileWithProgress() {
        // 300,000 bytes, each 7, form the body whose saved length is checked below.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(300_000) { 7 })))
        val target = File(app.cacheDir, "app.apk")
        val data = DownloadLiveData(target)
        val progress = mutableListOf<Int>()
        var done: File? = null
        data.observeForeverDownload(object : DownloadObserver() {
            override fun onDownloadFile(file: File) {
                done = file
            }

            override fun onDownloadStatus(status: DownloadStatus) {
                codes += status.code
                status.progress?.let { progress += it }
            }
        })
        repo.download(server.url("/files/app.apk").toString(), data)
        waitUntil { 3 in codes }
        assertEquals(target, done)
        assertEquals(300_000L, target.length())
        // Only the first two codes are fixed; progress statuses and the final 3 follow them.
        assertEquals(listOf(1, 2), codes.take(2))
        assertEquals(100, progress.last())
    }
}
