/*
 * Checks the floating console after one logged line and one GET sent through TestRepo to a
 * MockWebServer. The console is the only view in the window manager. Clicking it expands it, and
 * the expanded layout is bound from that same window view. Items are built straight from the
 * list's adapter, first a log line and then, on the network list, the HTTP entry with its URL,
 * method, status and body. Finally an activity's lifecycle moves the console out of the window
 * manager and back.
 */
package com.valratix.androidb.cu

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.valratix.androidb.TestActivity
import com.valratix.androidb.TestRepo
import com.valratix.androidb.TestUser
import com.valratix.androidb.cu.console.Console
import com.valratix.androidb.cu.databinding.ItemCuConsoleHttpBinding
import com.valratix.androidb.cu.databinding.LayoutCuConsoleExpandBinding
import com.valratix.androidb.initFu
import com.valratix.androidb.mvvm.model.RepositoryFactory
import com.valratix.androidb.mvvm.view.observer.RequestObserver
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData
import com.valratix.androidb.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class ConsoleTest {

    @Test
    fun floatingConsoleShowsLogsAndHttpTraffic() {
        val server = MockWebServer()
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        server.enqueue(MockResponse().setBody("""{"name":"ann"}"""))
        // The console opens only when drawing over other apps is allowed.
        ShadowSettings.setCanDrawOverlays(true)
        initFu(server.url("/").toString(), openConsole = true)
        Console.log("hello", "world")
        val data = RequestLiveData<TestUser>()
        var user: TestUser? = null
        data.observeForeverRequest(object : RequestObserver<TestUser>() {
            override fun onRequestResult(result: TestUser) {
                user = result
            }
        })
        RepositoryFactory.createRepository(TestRepo::class.java)!!.user(data)
        waitUntil { user != null }
        server.shutdown()

        val app = RuntimeEnvironment.getApplication()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // single() also asserts that exactly one window view exists. It is read again after the
        // click so the expanded layout is bound to the view now in place.
        windows.views.single().performClick()
        val expand = LayoutCuConsoleExpandBinding.bind(windows.views.single())
        // Creates and binds a holder for position 0 directly through the adapter, without a layout
        // pass, so it shows item 0 of whichever list is current.
        fun firstItem(): View {
            val adapter = expand.rvContent.adapter!!
            val holder = adapter.createViewHolder(expand.rvContent, adapter.getItemViewType(0))
            adapter.bindViewHolder(holder, 0)
            return holder.itemView
        }
        // A log item's text ends with the tag and message joined as " hello, world".
        assertTrue((firstItem() as TextView).text.endsWith(" hello, world"))
        expand.tvNetwork.performClick()
        val http = ItemCuConsoleHttpBinding.bind(firstItem())
        // The base URL plus the relative "user" path gives a URL ending in /user.
        assertTrue(http.tvHttp.text.endsWith("/user"))
        assertEquals("GET", http.tvMethod.text.toString())
        assertEquals("200", http.tvStatus.text.toString())
        assertEquals("""{"name":"ann"}""", http.tvResponse.text.toString())

        // In the background the console hides; back in front it shows again.
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup()
        // pause and stop take the app to the background, where the expanded view must have left
        // the window manager. After restart the same view object must be back.
        activity.pause().stop()
        assertFalse(expand.root in windows.views)
        activity.restart()
        assertTrue(expand.root in windows.views)
    }
}
