/*
 * Activity with a row of bottom tabs, each showing one fragment in a shared container. initTab,
 * run after super.onCreate, registers each BottomTab by tag, hides any fragment restored under
 * that tag, inflates its tab view into tabContainer and picks the start tab. switchTab hides the
 * current fragment, shows or creates the target, and lets the subclass restyle the old and new tab
 * views through onTabUnSelect and onTabSelect. Clicks and switchTab(tag) both pass through
 * isTabCanClick first.
 */
package com.valratix.androidb.cu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.valratix.androidb.mvvm.viewmodel.BaseViewModel

abstract class CommonBottomNavigationActivity<V : ViewBinding, VM : BaseViewModel, T : ViewBinding> :
    CommonActivity<V, VM>(), View.OnClickListener {

    /**
     * Equality uses only fragmentCls and tag; the mutable fields below are left out of equals.
     */
    @Suppress("ArrayInDataClass")
    data class BottomTab(val fragmentCls: Class<*>, val tag: String) {
        var tabView: ViewBinding? = null
        var fragment: Fragment? = null
        var bundle: Bundle? = null
    }

    /**
     * Tag-to-tab lookup; a duplicate tag overwrites the earlier entry, though both tab views are
     * still added.
     */
    private val mTabMap: MutableMap<String, BottomTab> = mutableMapOf()

    private var mCurTab: BottomTab? = null

    /**
     * 底部tab列表
     */
    protected abstract val bottomTab: MutableList<BottomTab>

    /**
     * 默认显示的tab
     */
    protected open val initTabTag: String? = null

    protected abstract val fragmentContainerId: Int

    protected abstract val tabContainer: LinearLayout

    protected abstract fun getBottomItem(tab: BottomTab, inflater: LayoutInflater, parent: ViewGroup): T

    protected abstract fun onTabUnSelect(viewBinding: T)

    protected abstract fun onTabSelect(viewBinding: T)

    protected open fun isTabCanClick(tag: String): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTab()
    }

    private fun initTab() {
        val tabs = bottomTab
        if (tabs.isEmpty()) return
        var initTab: BottomTab? = null
        tabs.forEach {
            mTabMap[it.tag] = it
            supportFragmentManager.findFragmentByTag(it.tag)?.let { restored ->
                it.fragment = restored
                supportFragmentManager.beginTransaction().hide(restored).commit()
            }
            // With no initTabTag the first tab wins; otherwise the last tab whose tag matches. For
            // tags a, b, c: null gives a, "b" gives b.
            if ((initTabTag == null && initTab == null) || initTabTag.equals(it.tag)) {
                initTab = it
            }
            getBottomItem(it, layoutInflater, tabContainer).apply {
                // Width 0 with weight 1 and height MATCH_PARENT (-1) split the container's width
                // equally among tabs.
                root.layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
                // This tag is how onClick maps the clicked view back to its tab.
                root.tag = it.tag
                root.setOnClickListener(this@CommonBottomNavigationActivity)
                it.tabView = this
            }.also {
                tabContainer.addView(it.root)
            }
        }
        if (initTab != null) switchTab(initTab!!)
    }

    private fun switchTab(tab: BottomTab) {
        // Reselecting the current tab does nothing, so its fragment is not added a second time.
        if (tab == mCurTab) return
        var transaction = supportFragmentManager.beginTransaction()
        mCurTab?.fragment?.apply {
            transaction.hide(this)
        }
        if (tab.fragment == null) {
            // Built through the FragmentFactory; bundle becomes its arguments only here, so
            // changing bundle later does not reach an existing fragment.
            tab.fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, tab.fragmentCls.name)
            tab.fragment?.arguments = tab.bundle
            tab.fragment?.apply {
                transaction.add(fragmentContainerId, this, tab.tag)
            }
        } else {
            tab.fragment?.apply {
                transaction.show(this)
            }
        }
        transaction.commit()
        mCurTab?.apply {
            // Casts assume each tabView is the T returned by getBottomItem.
            onTabUnSelect(this.tabView as T)
        }
        onTabSelect(tab.tabView as T)
        mCurTab = tab
    }

    protected fun switchTab(tag: String) {
        mTabMap[tag]?.let {
            if (isTabCanClick(it.tag)) switchTab(it)
        }
    }

    override fun onClick(v: View?) {
        // Relies on the String tag set in initTab; only tab roots carry this listener.
        mTabMap[v?.tag as String]?.let {
            if (isTabCanClick(it.tag)) switchTab(it)
        }
    }
}
