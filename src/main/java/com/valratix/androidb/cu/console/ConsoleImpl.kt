/*
 * Runs an in-app debug console drawn as a system overlay window, with a small collapsed view and a
 * full-screen expanded view, each added to and removed from the WindowManager. openConsole must
 * run first: it checks overlay permission, builds both views and shows the collapsed one, and
 * show, hide, expand and collapse do nothing useful before that. Log lines and HTTP records reach
 * the console through log and http from any thread; both post to the main looper and add data to
 * either the visible adapter or a backing list. The selected tab, held in curLabel, decides where
 * data goes, and selectItemPos tracks which network row has its details open.
 */
package com.valratix.androidb.cu.console

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valratix.androidb.cu.adapter.CommonQuickAdapter
import com.valratix.androidb.cu.console.bean.ConsoleHttpData
import com.valratix.androidb.cu.console.bean.ConsoleLogData
import com.valratix.androidb.cu.databinding.ItemCuConsoleHttpBinding
import com.valratix.androidb.cu.databinding.ItemCuConsoleLogBinding
import com.valratix.androidb.cu.databinding.LayoutCuConsoleCollapseBinding
import com.valratix.androidb.cu.databinding.LayoutCuConsoleExpandBinding
import com.valratix.androidb.cu.utils.DateUtils
import com.valratix.androidb.cu.utils.DensityUtils
import com.valratix.androidb.cu.utils.SpannableUtils

/**
 * The private constructor and SingletonHolder mean the only instance is the one getInstance
 * returns.
 */
class ConsoleImpl private constructor() {

    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.holder

        const val LABEL_LOG = "Log"
        const val LABEL_NETWORK = "Network"
        const val CONSOLE_BOTTOM_MARGIN_DP = 30f
        const val CONSOLE_PATTERN = "HH:mm:ss.SSS"
        const val CONSOLE_BG_COLOR = "#dddddd"
    }

    /**
     * Set only after overlay permission is granted and both views are built; show and hide return
     * early while it is false.
     */
    private var consoleOpen = false
    /**
     * Chooses which of the two views show adds and hide removes; expand and collapse flip it.
     */
    private var consoleExpand = false

    private var wm: WindowManager? = null
    private var consoleLayoutExpand: ConsoleLayout? = null
    private var consoleLayoutCollapse: ConsoleLayout? = null

    /**
     * Null until the expanded view is first shown, then LABEL_LOG or LABEL_NETWORK; log and http
     * compare against it to choose between the adapter and the backing list.
     */
    private var curLabel: String? = null
    /**
     * Bound to the main looper, so list and adapter changes posted by log and http run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val consoleLogDataList = mutableListOf<ConsoleLogData>()
    private var consoleLogAdapter: CommonQuickAdapter<ItemCuConsoleLogBinding, ConsoleLogData>? = null
    private val consoleHttpDataList = mutableListOf<ConsoleHttpData>()
    private var consoleHttpAdapter: CommonQuickAdapter<ItemCuConsoleHttpBinding, ConsoleHttpData>? = null

    /**
     * Adapter position of the network row whose details are open, or -1 when none is open.
     */
    private var selectItemPos = -1

    fun openConsole(context: Context) {
        if (consoleOpen) {
            return
        }

        // Without overlay permission, opens the system settings screen and returns with
        // consoleOpen still false. The caller has to call openConsole again after the user grants
        // permission.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Below API 26 the intent carries a package URI, so the settings screen opens for this
            // app.
            if (Build.VERSION.SDK_INT < 26) {
                intent.data = Uri.parse("package:${context.packageName}")
            }
            context.startActivity(intent)
            return
        }

        consoleOpen = true

        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Both views are built up front, so toggling between them only adds and removes views that
        // already exist.
        initConsoleExpand(layoutInflater)
        initConsoleCollapse(layoutInflater)
        show()
    }

    /**
     * Joins all arguments with ", " into one line stamped with the current time; for example
     * log("a", "b") stores "a, b". No arguments gives an empty line.
     */
    fun log(vararg data: String) {
        handler.post {
            val result = StringBuilder()
            data.forEach {
                if (result.isNotEmpty()) {
                    result.append(", ")
                }
                result.append(it)
            }
            val consoleLogData = ConsoleLogData(result.toString(), DateUtils.getNowDate(CONSOLE_PATTERN))
            // While the Log tab is selected, new lines go through the adapter so the visible list
            // updates; on any other tab they are only added to the backing list.
            if (curLabel == LABEL_LOG) {
                consoleLogAdapter?.addData(consoleLogData)
            } else {
                consoleLogDataList.add(consoleLogData)
            }
        }
    }

    /**
     * Adds one finished request record by the same tab-dependent routing that log uses.
     */
    fun http(data: ConsoleHttpData) {
        handler.post {
            if (curLabel == LABEL_NETWORK) {
                consoleHttpAdapter?.addData(data)
            } else {
                consoleHttpDataList.add(data)
            }
        }
    }

    /**
     * Adds the view that matches consoleExpand. Exceptions from addView, such as adding a view
     * that is already attached, are printed and then ignored.
     */
    fun show() {
        if (!consoleOpen) {
            return
        }
        try {
            if (consoleExpand) {
                wm?.addView(consoleLayoutExpand?.binding?.root, consoleLayoutExpand?.params)
                // The first time the expanded view opens, it starts on the Log tab.
                if (curLabel == null) {
                    showLog()
                }
            } else {
                wm?.addView(consoleLayoutCollapse?.binding?.root, consoleLayoutCollapse?.params)
            }
        } catch(e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes whichever view show would have added; the caller must make sure that view is
     * currently attached.
     */
    fun hide() {
        if (!consoleOpen) {
            return
        }
        if (consoleExpand) {
            wm?.removeView(consoleLayoutExpand?.binding?.root)
        } else {
            wm?.removeView(consoleLayoutCollapse?.binding?.root)
        }
    }

    /**
     * Builds the full-screen expanded view. Tapping the shadow area or the hide button collapses
     * it, and the two tab buttons switch which adapter rvContent shows.
     */
    private fun initConsoleExpand(layoutInflater: LayoutInflater) {
        val params = getConsoleLayoutParams()
        // A transparent pixel format lets the areas outside the panel show the app underneath.
        params.format = PixelFormat.TRANSPARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        val binding = LayoutCuConsoleExpandBinding.inflate(layoutInflater)
        binding.shadow.setOnClickListener {
            collapse()
        }
        binding.tvClear.setOnClickListener {
            clear()
        }
        binding.tvHide.setOnClickListener {
            collapse()
        }
        binding.tvLog.setOnClickListener {
            showLog()
        }
        binding.tvNetwork.setOnClickListener {
            showNetwork()
        }
        consoleLayoutExpand = ConsoleLayout(binding, params)

        binding.rvContent.layoutManager = LinearLayoutManager(layoutInflater.context)
        val dividerItemDecoration = DividerItemDecoration(layoutInflater.context, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(layoutInflater.context, com.valratix.androidb.cu.R.drawable.divider_cu_console_list)!!
        dividerItemDecoration.setDrawable(divider)
        binding.rvContent.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Builds the collapsed view with wrap-content size; tapping anywhere on it expands the
     * console.
     */
    private fun initConsoleCollapse(layoutInflater: LayoutInflater) {
        val params = getConsoleLayoutParams()
        params.format = PixelFormat.TRANSPARENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With gravity at the bottom edge, y moves the view up from the bottom edge, so it sits 30
        // dp above the bottom of the screen.
        params.y = DensityUtils.dp2px(CONSOLE_BOTTOM_MARGIN_DP)
        val binding = LayoutCuConsoleCollapseBinding.inflate(layoutInflater)
        binding.root.setOnClickListener {
            expand()
        }
        consoleLayoutCollapse = ConsoleLayout(binding, params)
    }

    /**
     * API 26 and above require TYPE_APPLICATION_OVERLAY for overlay windows; older releases use
     * TYPE_SYSTEM_ALERT.
     */
    private fun getConsoleLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        // FLAG_NOT_FOCUSABLE keeps key input and the soft keyboard with the app window underneath
        // the overlay.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // Anchors both views to the bottom-right corner, or the bottom-left corner in
        // right-to-left layouts.
        params.gravity = Gravity.BOTTOM or Gravity.END
        return params
    }

    /**
     * Clears only the tab that is showing and puts back its empty view; the other tab keeps its
     * data.
     */
    private fun clear() {
        if (curLabel == LABEL_LOG) {
            consoleLogAdapter?.clearData()
            showEmpty(consoleLogAdapter)
        } else if (curLabel == LABEL_NETWORK) {
            consoleHttpAdapter?.clearData()
            showEmpty(consoleHttpAdapter)
        }
        // Reset so that no stale position marks a row as open once new requests arrive.
        selectItemPos = -1
    }

    /**
     * The collapsed view is removed before the flag flips, because show uses the flag to choose
     * which view to add.
     */
    private fun expand() {
        wm?.removeView(consoleLayoutCollapse?.binding?.root)
        consoleExpand = true
        show()
    }

    private fun collapse() {
        wm?.removeView(consoleLayoutExpand?.binding?.root)
        consoleExpand = false
        show()
    }

    /**
     * Selecting the tab that is already current does nothing. Otherwise it highlights the Log
     * button and swaps the list's adapter.
     */
    private fun showLog() {
        if (curLabel == LABEL_LOG) {
            return
        }
        curLabel = LABEL_LOG
        // The cast works because consoleLayoutExpand always holds a LayoutCuConsoleExpandBinding,
        // and initConsoleExpand runs before any tab can be shown.
        val binding = consoleLayoutExpand?.binding as LayoutCuConsoleExpandBinding
        binding.tvLog.setBackgroundColor(Color.WHITE)
        binding.tvNetwork.setBackgroundColor(Color.TRANSPARENT)

        // The adapter is created once on first use with consoleLogDataList and reused on every
        // later switch back to this tab.
        if (consoleLogAdapter == null) {
            consoleLogAdapter = object: CommonQuickAdapter<ItemCuConsoleLogBinding, ConsoleLogData>(consoleLogDataList) {
                override fun convert(binding: ItemCuConsoleLogBinding, data: ConsoleLogData, position: Int) {
                    val content = SpannableString("${data.time} ${data.content}")
                    // Only the leading timestamp is greyed: for "12:00:01.123 hi" the span covers
                    // characters 0 to 12.
                    SpannableUtils.setColorSpan(content, Color.GRAY, 0, data.time.length)
                    binding.root.text = content
                }
            }
        }
        binding.rvContent.adapter = consoleLogAdapter
        // The empty view is set only when there is nothing to show on switching; data added later
        // goes through the adapter.
        if (consoleLogDataList.isEmpty()) {
            showEmpty(consoleLogAdapter)
        }
    }

    private fun showNetwork() {
        if (curLabel == LABEL_NETWORK) {
            return
        }
        curLabel = LABEL_NETWORK
        val binding = consoleLayoutExpand?.binding as LayoutCuConsoleExpandBinding
        binding.tvLog.setBackgroundColor(Color.TRANSPARENT)
        binding.tvNetwork.setBackgroundColor(Color.WHITE)

        // Built lazily like the log adapter, from consoleHttpDataList.
        if (consoleHttpAdapter == null) {
            consoleHttpAdapter = object: CommonQuickAdapter<ItemCuConsoleHttpBinding, ConsoleHttpData>(consoleHttpDataList) {
                override fun convert(binding: ItemCuConsoleHttpBinding, data: ConsoleHttpData, position: Int) {
                    val time = DateUtils.getDate(CONSOLE_PATTERN, data.startTime)
                    val content = SpannableString("$time ${data.url}")
                    SpannableUtils.setColorSpan(content, Color.GRAY, 0, time.length)
                    binding.tvHttp.text = content
                    // Only the row at selectItemPos shows the tinted header and the detail panel;
                    // every other row resets both, because recycled views may still carry the
                    // expanded state.
                    if (selectItemPos == position) {
                        binding.tvHttp.setBackgroundColor(Color.parseColor(CONSOLE_BG_COLOR))
                        binding.clContent.visibility = View.VISIBLE
                    } else {
                        binding.tvHttp.setBackgroundColor(Color.TRANSPARENT)
                        binding.clContent.visibility = View.GONE
                    }
                    // Toggles the details of the tapped request and collapses the previously opened one
                    binding.tvHttp.setOnClickListener {
                        if (selectItemPos == position) {
                            selectItemPos = -1
                        } else {
                            val oldPos = selectItemPos
                            selectItemPos = position
                            // Redraws the row that was open before so that it closes; for example,
                            // tapping row 3 while row 1 is open redraws both rows.
                            notifyItemChanged(oldPos)
                        }
                        notifyItemChanged(position)
                    }
                    binding.tvMethod.text = data.method
                    binding.tvStatus.text = data.status.toString()
                    // Shows the difference between the two timestamps, so startTime 1000 and
                    // endTime 1250 display as "250".
                    binding.tvTime.text = (data.endTime - data.startTime).toString()
                    binding.tvRequest.text = data.requestParams
                    binding.tvResponse.text = data.responseValue
                }
            }
        }
        binding.rvContent.adapter = consoleHttpAdapter
        if (consoleHttpDataList.isEmpty()) {
            showEmpty(consoleHttpAdapter)
        }
    }

    /**
     * Null-tolerant, so clear can pass an adapter that has not been created yet.
     */
    private fun showEmpty(adapter: CommonQuickAdapter<*, *>?) {
        adapter?.setEmptyView(com.valratix.androidb.cu.R.layout.layout_cu_console_empty)
    }

    /**
     * Pairs an overlay view with the window parameters it is added with.
     */
    data class ConsoleLayout(val binding: ViewBinding, val params: WindowManager.LayoutParams)

    /**
     * The holder object creates the instance the first time getInstance reads it.
     */
    private object SingletonHolder {
        val holder = ConsoleImpl()
    }
}
