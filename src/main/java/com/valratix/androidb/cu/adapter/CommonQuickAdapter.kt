/*
 * Adapts a mutable list to RecyclerView rows built from ViewBinding, and shows one full-size
 * FrameLayout row in place of the data when the list is null or empty. The empty layout exists
 * only after onAttachedToRecyclerView, so until then no empty row appears and setEmptyView does
 * nothing. Each add and remove method edits the list in place and then goes through notifyRows,
 * which sends a full refresh whenever the empty row was or becomes the only row. Subclasses supply
 * convert, and may supply initViewBinding, getItemType and the click hooks.
 */
package com.valratix.androidb.cu.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valratix.androidb.cu.Cu
import com.valratix.androidb.cu.status.CommonAdapterStatusHandle
import com.valratix.androidb.cu.utils.inflateBinding
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

abstract class CommonQuickAdapter<VB : ViewBinding, D>(
    dataList: MutableList<D>?
) : RecyclerView.Adapter<CommonViewHolder<VB>>() {

    companion object {

        /**
         * View type reserved for the empty row; a getItemType result equal to it would also be
         * built as the empty row.
         */
        const val EMPTY_VIEW = 0x555

    }

    /**
     * Held by reference, so the add and remove methods change the caller's list itself.
     */
    private var mDataList: MutableList<D>? = dataList
    /**
     * Null until the adapter is attached; while it is null, an empty list shows no rows at all.
     */
    private var mEmptyLayout: FrameLayout? = null
    private var mStatusHandle: CommonAdapterStatusHandle? = null
    /**
     * Weak, so the adapter does not keep the RecyclerView reachable; only setAdapterStatus reads
     * it, for its context.
     */
    private lateinit var mWeakRecyclerView: WeakReference<RecyclerView>

    /**
     * Returning null makes onCreateViewHolder fall back to inflateBinding<VB>.
     */
    protected open fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB? = null

    protected open fun onItemClick(data: D) {}
    /**
     * Each click calls both overloads, this one second.
     */
    protected open fun onItemClick(data: D, position: Int) {}

    protected abstract fun convert(binding: VB, data: D, position: Int)

    protected open fun getItemType(position: Int): Int {
        return super.getItemViewType(position)
    }

    protected open fun onEmptyViewClick() {
    }


    fun getData(): MutableList<D>? {
        return mDataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<VB> {
        // The same container is reused for every empty row, so it is first removed from any
        // earlier parent, since a view can have only one parent.
        if (EMPTY_VIEW == viewType) {
            var emptyParent: ViewParent? = null
            mEmptyLayout?.let {
                emptyParent = it.parent
            }
            if (emptyParent is ViewGroup) {
                (emptyParent as ViewGroup).removeView(mEmptyLayout!!)
            }
            return CommonViewHolder(mEmptyLayout!!)
        }

        val inflater = LayoutInflater.from(parent.context)
        return CommonViewHolder((initViewBinding(inflater, parent) ?: inflateBinding<VB>(inflater, parent))!!)
    }

    override fun onBindViewHolder(holder: CommonViewHolder<VB>, position: Int) {
        if (EMPTY_VIEW == holder.itemViewType) {
            holder.itemView.setOnClickListener {
                onEmptyViewClick()
            }
        } else {
            convert(holder.viewBinding!!, mDataList!![position], position)
            holder.itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind time, because
                // rows may have shifted since; NO_POSITION means the row is being removed or laid
                // out.
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = mDataList!![pos]
                onItemClick(item)
                onItemClick(item, pos)
            }
        }
    }

    /**
     * One row while the empty row shows, otherwise the list size; an empty list gives 1 once
     * attached and 0 before.
     */
    final override fun getItemCount(): Int {
        return if (hasEmptyView()) {
            1
        } else {
            mDataList?.size ?: 0
        }
    }

    final override fun getItemViewType(position: Int): Int {
        return if (hasEmptyView()) {
            EMPTY_VIEW
        } else {
            getItemType(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mWeakRecyclerView = WeakReference(recyclerView)
        // Each attach builds a new container, so an empty view set earlier is dropped.
        initEmptyLayout(recyclerView.context)
    }

    private fun initEmptyLayout(context: Context) {
        mEmptyLayout = FrameLayout(context)
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        mEmptyLayout?.let {
            it.layoutParams = layoutParams
        }
    }

    /**
     * True only when the container exists and the list is null or empty.
     */
    private fun hasEmptyView(): Boolean {
        if (mEmptyLayout == null) return false
        mDataList?.let {
            if (it.isNotEmpty()) return false
        }
        return true
    }

    private fun removeEmptyView() {
        mEmptyLayout?.removeAllViews()
    }


    fun setNewData(dataList: MutableList<D>?) {
        // The empty content is cleared even when the call goes on to return early.
        removeEmptyView()
        // == calls equals, so a different list with the same items also returns without a refresh.
        if (dataList == mDataList) return
        mDataList = dataList
        notifyDataSetChanged()
    }

    fun addData(data: D) {
        mDataList ?: return
        // Read before the change, so notifyRows knows the empty row was showing.
        val wasEmptyView = hasEmptyView()
        mDataList!!.add(data)
        notifyRows(wasEmptyView) {
            mDataList?.let {
                notifyItemInserted(it.size - 1)
            }
        }
    }

    fun addData(index: Int, data: D) {
        mDataList ?: return
        val wasEmptyView = hasEmptyView()
        mDataList!!.add(index, data)
        notifyRows(wasEmptyView) { notifyItemInserted(index) }
    }

    fun addDataList(dataList: List<D>) {
        mDataList ?: return
        val wasEmptyView = hasEmptyView()
        mDataList!!.addAll(dataList)
        notifyRows(wasEmptyView) {
            mDataList?.let {
                // With 2 items and 3 added, the size is 5, so the range starts at 5 - 3 = 2 with a
                // count of 3.
                notifyItemRangeInserted(it.size - dataList.size, dataList.size)
            }
        }
    }

    fun addDataList(index: Int, dataList: List<D>) {
        mDataList ?: return
        val wasEmptyView = hasEmptyView()
        mDataList!!.addAll(index, dataList)
        notifyRows(wasEmptyView) { notifyItemRangeInserted(index, dataList.size) }
    }

    fun removeData(index: Int) {
        if (mDataList.isNullOrEmpty() || index > mDataList!!.size - 1) return
        mDataList?.removeAt(index)
        // A non-empty list never showed the empty row; if this removes the last item, hasEmptyView
        // turns true and a full refresh is sent instead.
        notifyRows(false) { notifyItemRemoved(index) }
    }

    fun removeData(data: D) {
        if (mDataList.isNullOrEmpty()) return

        // The index is found first because remove drops the first equal item, which sits at this
        // index.
        val index = mDataList!!.indexOf(data)
        if (index == -1) return

        mDataList?.remove(data)
        notifyRows(false) { notifyItemRemoved(index) }
    }

    fun removeDataList(index: Int, count: Int) {
        // The range has to fit: on 3 items, index 1 with count 2 passes, since 1 + 2 = 3.
        if (mDataList.isNullOrEmpty() || index > mDataList!!.size - 1 || index + count > mDataList!!.size) return
        mDataList?.subList(index, index + count)?.clear()
        notifyRows(false) { notifyItemRangeRemoved(index, count) }
    }

    /**
     * The empty view is the one row while there is no data, so a change that it stood in before
     * or stands in after is told as a whole new list rather than row by row.
     */
    private fun notifyRows(wasEmptyView: Boolean, notifyChange: () -> Unit) {
        if (wasEmptyView || hasEmptyView()) notifyDataSetChanged() else notifyChange()
    }

    fun clearData() {
        if (mDataList.isNullOrEmpty()) return
        // Removed as one range; if the adapter is attached, the list is empty afterwards, so
        // notifyRows sends a full refresh.
        removeDataList(0, mDataList!!.size)
    }


    fun setEmptyView(layoutResId: Int) {
        if (mEmptyLayout != null) {
            // Inflated against the container without attaching, so it gets
            // FrameLayout.LayoutParams, which setEmptyView(View) then centres.
            val view = LayoutInflater.from(mEmptyLayout!!.context).inflate(layoutResId, mEmptyLayout, false)
            setEmptyView(view)
        }
    }

    fun setEmptyView(emptyView: View) {
        mEmptyLayout?.let {
            it.removeAllViews()
            // Only FrameLayout params get centred gravity; any other view keeps the layout params
            // it came with.
            if (emptyView.layoutParams is FrameLayout.LayoutParams) {
                (emptyView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
            }
            it.addView(emptyView)
        }
    }

    fun getEmptyView(): View? {
        // setEmptyView clears the container before adding, so the first child is the current empty
        // view.
        return if ((mEmptyLayout?.childCount ?: 0) > 0) {
            mEmptyLayout?.get(0)
        } else {
            null
        }
    }


    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun setAdapterStatus(status: CommonAdapterStatus) {
        if (mStatusHandle == null) {
            // Created once per adapter and reused by later calls.
            mStatusHandle = Cu.newAdapterStatusHandle(this)
        }
        // Requires attachment first, which sets both mWeakRecyclerView and mEmptyLayout; the
        // context is null once the RecyclerView has been collected.
        mStatusHandle?.onAdapterStatus(mWeakRecyclerView.get()?.context, mEmptyLayout!!, status)
    }
}
