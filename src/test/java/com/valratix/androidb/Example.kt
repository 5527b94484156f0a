/*
 * Drives the libraries end to end under Robolectric and prints what each screen shows instead of
 * asserting. A MockWebServer answers requests in the order its responses were queued: first the
 * user JSON for the TestRepo request, then a 300 000-byte body for the update download, so the
 * calls must come in that order. The floating console is taken from the window manager's views and
 * clicked through its log and network lists. The update dialog is then driven until the activity
 * records the installer intent. Last, three note-store calls run through database, and each one
 * waits for its observer.
 */
package com.valratix.androidb

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.dorlatra.start.Start
import com.valratix.androidb.cu.console.Console
import com.valratix.androidb.fu.Fu
import com.valratix.androidb.fu.update.FuUpdateConfig
import com.valratix.androidb.fu.update.FuUpdateDialog
import com.valratix.androidb.mvvm.model.RepositoryFactory
import com.valratix.androidb.mvvm.NoteViewModel
import com.valratix.androidb.mvvm.model.net.RetrofitManager
import com.valratix.androidb.mvvm.view.observer.DatabaseObserver
import com.valratix.androidb.mvvm.view.observer.RequestObserver
import com.valratix.androidb.mvvm.viewmodel.livedata.DatabaseLiveData
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.net.InetAddress

/**
 * An example of a caller of the base libraries (not a test; `mvn test` does not run it, see README): Fu.init with the
 * floating console, which lists the caller's logs and HTTP traffic; Fu.showUpdateDialog, which downloads with progress and
 * hands the file to the installer; and the caller's Room database through DatabaseViewModel, DatabaseRepository and
 * DatabaseImpl. A local server plays the caller's server. It prints what each shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h533dp-hdpi")
class Example {

    /**
     * Clicks and LiveData results are posted to the main looper, so it is idled after each step
     * before anything is shown.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(what: String, root: View) {
        println("\n=== $what")
        // A width of exactly 480 px and a height of at most 800 px give the view tree bounds, and
        // it is laid out at its measured size before it is printed.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        Start.print(root)
    }

    @Test
    fun example() {
        val server = MockWebServer()
        // Port 0 lets the system pick a free port, and server.url then yields that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        server.enqueue(MockResponse().setBody("""{"name":"ann"}"""))
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(300_000) { 1 })))
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true) // the user allows the floating window
        // The server's root URL becomes the base, so the relative "user" path of TestServer
        // resolves against it.
        initFu(server.url("/").toString(), openConsole = true)
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

        Console.log("example", "started")
        var user: TestUser? = null
        RequestLiveData<TestUser>().apply {
            observeForeverRequest(object : RequestObserver<TestUser>() {
                override fun onRequestResult(result: TestUser) {
                    user = result
                }
            })
            // The result is delivered on the main looper, which waitUntil keeps idling until the
            // observer has stored the user.
            RepositoryFactory.createRepository(TestRepo::class.java)!!.user(this)
        }
        waitUntil { user != null }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // The console is looked up again on every use, as a click may replace the view that sits
        // in its window. The activity's own decor view is excluded.
        fun console() = windows.views.last { it != activity.window.decorView }
        show("console (collapsed)", console())
        console().performClick()
        idle()
        show("console: log", console())
        // Switches the expanded console from log lines to HTTP entries, and the next click uses
        // its hide control before the update part starts.
        console().findViewById<View>(com.valratix.androidb.cu.R.id.tv_network)!!.performClick()
        idle()
        show("console: network", console())
        console().findViewById<View>(com.valratix.androidb.cu.R.id.tv_hide)!!.performClick()

        shadowOf(app.packageManager).run { // the phone's package installer, which the user lets this app use
            setCanRequestPackageInstalls(true)
            val installer = ComponentName("com.android.packageinstaller", "InstallerActivity")
            addActivityIfNotPresent(installer)
            addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("application/vnd.android.package-archive")
            })
        }
        // The full URL passed through @Url takes the second queued response, the 300 000-byte
        // body.
        val apk = RetrofitManager.getInstance().createReq(TestServer::class.java).download(server.url("/app.apk").toString())
        Fu.showUpdateDialog(FuUpdateConfig.Builder().setTitle("V2.0").setContent("修复已知问题").build(apk, activity))
        idle()
        // requireDialog throws if the dialog does not exist yet, which is why the looper is idled
        // after showUpdateDialog.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("update") as FuUpdateDialog).requireDialog().window!!.decorView
        show("update dialog", dialog)
        dialog.findViewById<View>(com.valratix.androidb.fu.R.id.fl_progress)!!.performClick()
        // peekNextStartedActivity leaves the recorded intent in place, so nextStartedActivity
        // below can still print it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        show("update dialog, downloaded", dialog)
        println("  [installer] " + shadowOf(activity).nextStartedActivity.toShortString(false, true, true, false))
        // Both queued responses have been used by now, so the server can be shut down before the
        // database part.
        server.shutdown()

        val notes = NoteViewModel(app).repository
        // The same text is inserted twice and then counted, so the printed ids and count show how
        // the store handles duplicates.
        database<Long>("insert note \"hello\" (its id)") { notes.add("hello", it) }
        database<Long>("insert note \"hello\" (its id)") { notes.add("hello", it) }
        database<Int>("count notes \"hello\"") { notes.count("hello", it) }
    }

    /**
     * The observer is attached before call runs, so a result delivered at once is not missed.
     * shown holds the result as a string, and waitUntil idles the main looper until it is set.
     */
    private fun <T> database(what: String, call: (DatabaseLiveData<T>) -> Unit) {
        var shown: String? = null
        DatabaseLiveData<T>().apply {
            observeForeverExecute(object : DatabaseObserver<T>() {
                override fun onExecuteResult(result: T) {
                    shown = "$result"
                }
            })
            call(this)
        }
        waitUntil { shown != null }
        println("\n=== database: $what -> $shown")
    }
}
