/*
 * Shows one type of monitoring order as a paged list with pull-to-refresh and load-more. The type
 * comes from the arguments that newInstance sets. The initial load, refresh and load-more all go
 * through getDataList, which asks MonitorViewModel for a page at an offset. Pages come back
 * through listResult and are handed to the base-class list helpers along with the adapter. A true
 * value on the app-wide monitor-submit flag also reloads the list from the start.
 */
package com.evnovo.hq.quad.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.adapter.OrderMonitorAdapter
import com.evnovo.hq.quad.toMonitorDetailsActivity
import com.evnovo.hq.quad.vm.MonitorViewModel
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class OrderChildMonitorFragment :
    BaseVmDbFragment<MonitorViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {

    private val monitorOrderAdapter = OrderMonitorAdapter(R.layout.item_order_monitor)
    /**
     * This stays 1 only when there are no arguments; with arguments but no "type" key,
     * Bundle.getInt returns 0.
     */
    private var type = 1

    lateinit var recyclerview: RecyclerView
    lateinit var smartrefreshlayout: SmartRefreshLayout

    companion object {
        /**
         * The value is kept in the arguments Bundle, so initView can read it back under the same
         * "type" key after the fragment is recreated.
         */
        fun newInstance(tp: Int): OrderChildMonitorFragment {
            val args = Bundle()
            val fragment = OrderChildMonitorFragment()
            args.putInt("type", tp)
            fragment.arguments = args
            return fragment
        }
    }

    fun getMonitorOrderAdapter() = monitorOrderAdapter

    override fun initView() {
        arguments?.let {
            type = it.getInt("type")
        }
        recyclerview = mDatabind.recyclerview
        smartrefreshlayout = mDatabind.smartrefreshlayout
        recyclerview.layoutManager = LinearLayoutManager(activity)
        val decoration = SpaceItemDecoration(0, 0, 0, 5f.dp2px())
        recyclerview.addItemDecoration(decoration)
        recyclerview.adapter = monitorOrderAdapter
        // The position indexes straight into adapter.data, so the clicked row's adPictureId is
        // passed on with false.
        monitorOrderAdapter.setOnItemClickListener { _, _, position ->
            requireContext().toMonitorDetailsActivity(monitorOrderAdapter.data[position].adPictureId, false)
        }
        smartrefreshlayout.setOnRefreshListener {
            // Setting isRefresh first makes getDataList request offset 0 instead of appending.
            isRefresh = true
            getDataList()
        }
        // This leaves isRefresh unchanged, so the offset is the current item count: with 20 rows
        // loaded and isRefresh false, the request starts at 20.
        monitorOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        setRefreshStyle(smartrefreshlayout)
    }

    override fun initData() {
        // The first request's offset depends on whatever isRefresh holds at this point.
        getDataList()
    }

    private fun getDataList() {
        //刷新时从 0 开始，加载更多时从已有数据条数开始
        val startIndex = if (isRefresh) {
            0
        } else {
            monitorOrderAdapter.data.size
        }
        mViewModel.getMyDetectOrderList(type, startIndex)
    }

    override fun createObserver() {
        // The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed. The lateinit smartrefreshlayout must already be set by initView when this
        // runs.
        mViewModel.listResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { result ->
                setListSuccess(smartrefreshlayout, result, monitorOrderAdapter)
            }, { errorMsg ->
                setListError(errorMsg.errorMsg, monitorOrderAdapter)
            })

        }
        mAppModel.isMonitorSubmit.observeInFragment(this) {
            // A false value is ignored, and true reloads the list from offset 0.
            if (it) {
                isRefresh = true
                getDataList()
            }
        }
    }
}
