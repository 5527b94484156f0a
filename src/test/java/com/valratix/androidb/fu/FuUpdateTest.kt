/*
 * Checks the update dialog from its title to the installer hand-off. A MockWebServer serves a 100
 * 000-byte body, and the package manager gets an activity that accepts APK views, so the install
 * intent has a target. The test clicks the progress area and waits for the finished text. It then
 * checks the single downloaded file under filesDir/download/apk, and the started intent's action,
 * type and URI.
 */
package com.valratix.androidb.fu

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.valratix.androidb.TestActivity
import com.valratix.androidb.TestServer
import com.valratix.androidb.fu.databinding.DialogFuUpdateBinding
import com.valratix.androidb.fu.update.FuUpdateConfig
import com.valratix.androidb.fu.update.FuUpdateDialog
import com.valratix.androidb.initFu
import com.valratix.androidb.mvvm.model.net.RetrofitManager
import com.valratix.androidb.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class FuUpdateTest {

    @Test
    fun updateDialogDownloadsTheApkAndHandsItToTheInstaller() {
        val server = MockWebServer()
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // 100 000 bytes, checked later as the length of the saved file.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(100_000) { 1 })))
        initFu(server.url("/").toString())
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val apkType = "application/vnd.android.package-archive"
        shadowOf(activity.packageManager).run {
            setCanRequestPackageInstalls(true)
            // The installer activity is registered under the app's own package with a filter for
            // VIEW intents of the APK type.
            val installer = ComponentName(activity.packageName, "Installer")
            addActivityIfNotPresent(installer)
            addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType(apkType)
            })
        }

        val observable = RetrofitManager.getInstance().createReq(TestServer::class.java)
            .download(server.url("/app.apk").toString())
        Fu.showUpdateDialog(FuUpdateConfig.Builder().setTitle("V2.0").setContent("修复问题").build(observable, activity))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("update") as FuUpdateDialog
        val binding = DialogFuUpdateBinding.bind(dialog.requireView())
        // The dialog shows the title inside brackets.
        assertEquals("【V2.0】", binding.tvTitle.text.toString())
        binding.flProgress.performClick()
        // The download runs on network threads, so the main looper is idled until the progress
        // text becomes the finished message.
        waitUntil { binding.tvProgress.text.toString() == "下载完成，点击安装" }
        server.shutdown()

        // The download folder must hold exactly one file after this single download.
        val apk = File(activity.filesDir, "download/apk").listFiles()!!.single()
        assertEquals(100_000L, apk.length())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(apkType, intent.type)
        // The intent points at the file through a URI whose authority is the package name and
        // whose path ends with /apk/ and the file's name.
        assertEquals(activity.packageName, intent.data!!.authority)
        assertTrue(intent.data!!.path!!.endsWith("/apk/${apk.name}"))
    }
}
