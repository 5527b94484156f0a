/*
 * Tests the common activity, fragment and bottom-navigation screens through small subclasses.
 * TestFragment keeps the view model it is handed, so a test can compare it with the activity's.
 * NavActivity builds its fragment container and tab row in code and declares two tabs tagged "a"
 * and "b", whose tab views reuse the console log item binding. The tests check where the binding
 * root is placed and how status codes drive the "net" dialog and the no-network toast. They also
 * check that tab clicks swap both the fragment shown and the selected flag.
 */
package com.valratix.androidb.cu

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valratix.androidb.TestActivity
import com.valratix.androidb.TestBinding
import com.valratix.androidb.cu.databinding.ItemCuConsoleLogBinding
import com.valratix.androidb.initFu
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.viewmodel.NulViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TestFragment : CommonFragment<TestBinding, NulViewModel>() {
    var observed: NulViewModel? = null

    /**
     * Built from the inflater's context, which comes from the host activity.
     */
    override fun initViewBinding(inflater: LayoutInflater) = TestBinding(FrameLayout(inflater.context))

    override fun initView(savedInstanceState: Bundle?) {}

    /**
     * Records whatever view model the base class passes in, so the test can check it is the
     * activity's instance.
     */
    override fun addDataObserver(viewModel: NulViewModel) {
        observed = viewModel
    }

    val binding get() = mBinding
}

class TabA : Fragment()
class TabB : Fragment()

class NavActivity : CommonBottomNavigationActivity<TestBinding, NulViewModel, ItemCuConsoleLogBinding>() {
    private lateinit var tabs: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun initViewBinding(inflater: LayoutInflater): TestBinding {
        val root = FrameLayout(this)
        // The container takes the shared generated id, which is also what fragmentContainerId
        // reports.
        root.addView(FrameLayout(this).apply { id = CONTAINER })
        tabs = LinearLayout(this)
        root.addView(tabs)
        return TestBinding(root)
    }

    /**
     * A getter, so each read builds a new list of the two tabs.
     */
    override val bottomTab get() = mutableListOf(BottomTab(TabA::class.java, "a"), BottomTab(TabB::class.java, "b"))
    override val fragmentContainerId = CONTAINER
    override val tabContainer get() = tabs
    val tabRow get() = tabs

    /**
     * Inflated with attachToRoot false, and the tab's tag becomes its label.
     */
    override fun getBottomItem(tab: BottomTab, inflater: LayoutInflater, parent: android.view.ViewGroup) =
        ItemCuConsoleLogBinding.inflate(inflater, parent, false).apply { root.text = tab.tag }

    override fun onTabSelect(viewBinding: ItemCuConsoleLogBinding) {
        viewBinding.root.isSelected = true
    }

    override fun onTabUnSelect(viewBinding: ItemCuConsoleLogBinding) {
        viewBinding.root.isSelected = false
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun addDataObserver(viewModel: NulViewModel) {}

    companion object {
        /**
         * Generated once when the companion is initialised, so every NavActivity uses the same
         * container id.
         */
        val CONTAINER = android.view.View.generateViewId()
    }
}

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    @Before
    fun setUp() = initFu()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Null-safe: gives false when there is no fragment tagged "net", it has no dialog yet, or its
     * dialog is not showing.
     */
    private fun netDialogShowing(fm: FragmentManager) =
        (fm.findFragmentByTag("net") as DialogFragment?)?.dialog?.isShowing == true

    @Test
    fun activityShowsBindingViewModelAndStatusViews() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // The binding root must be the first child of the content view.
        assertSame(activity.binding.root, activity.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0))
        assertNotNull(activity.viewModel)
        // Status 1 shows the dialog and status 2 hides it. The fragment transaction is posted, so
        // the looper is idled before each check.
        activity.onNetStatus(NetStatus(1, "start"))
        idle()
        assertTrue(netDialogShowing(activity.supportFragmentManager))
        activity.onNetStatus(NetStatus(2, "complete"))
        idle()
        assertFalse(netDialogShowing(activity.supportFragmentManager))
        // Status -1 shows a toast right away, with no idle needed before reading it.
        activity.onNetStatus(NetStatus(-1, "no network"))
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fragmentSharesTheActivityViewModelAndShowsItsOwnStatus() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val fragment = TestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.binding.root, fragment.view)
        assertSame(activity.viewModel, fragment.observed)
        fragment.onNetStatus(NetStatus(1, "start"))
        idle()
        // The fragment's dialog lives in its child fragment manager, not in the activity's.
        assertTrue(netDialogShowing(fragment.childFragmentManager))
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val tabs = activity.tabRow
        // Returns the tags of fragments that are added and not hidden, so after start it is just
        // ["a"].
        fun shown() = listOf("a", "b").filter { fm.findFragmentByTag(it)?.run { isAdded && !isHidden } == true }
        assertEquals(2, tabs.childCount)
        assertEquals(listOf("a"), shown())
        assertTrue(tabs.getChildAt(0).isSelected)
        // After the click the transaction runs on idle, and the selected flag moves from tab 0 to
        // tab 1.
        tabs.getChildAt(1).performClick()
        idle()
        assertEquals(listOf("b"), shown())
        assertTrue(tabs.getChildAt(1).isSelected && !tabs.getChildAt(0).isSelected)
        tabs.getChildAt(0).performClick()
        idle()
        assertEquals(listOf("a"), shown())
    }
}
