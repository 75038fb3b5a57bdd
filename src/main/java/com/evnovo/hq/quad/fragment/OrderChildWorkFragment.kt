/*
 * Shows one type of worker order as a paged list with pull-to-refresh and load-more. The type
 * comes from newInstance's arguments. Like the monitor list, every load goes through getDataList
 * with an offset, either 0 or the current item count, and WorkViewModel.listResult feeds the
 * result back to the base-class list helpers. Tapping a row opens WorkDetailsActivity for that
 * order. There is no app-wide signal here, so only a user refresh reloads the list.
 */
package com.evnovo.hq.quad.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.activity.WorkDetailsActivity
import com.evnovo.hq.quad.adapter.OrderWorkAdapter
import com.evnovo.hq.quad.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import androidx.recyclerview.widget.RecyclerView

class OrderChildWorkFragment : BaseVmDbFragment<WorkViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {

    private val workAdapter = OrderWorkAdapter(R.layout.item_order_work)
    /**
     * This default is used only when arguments are absent. If arguments exist but lack "type",
     * getInt yields 0.
     */
    private var type = 1

    lateinit var recyclerview: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout

    companion object {
        fun newInstance(tp: Int): OrderChildWorkFragment {
            val args = Bundle()
            val fragment = OrderChildWorkFragment()
            args.putInt("type", tp)
            fragment.arguments = args
            return fragment
        }
    }

    fun getWorkAdapter() = workAdapter

    override fun initView() {
        arguments?.let {
            type = it.getInt("type")
        }
        recyclerview = mDatabind.recyclerview
        smartRefreshLayout = mDatabind.smartrefreshlayout
        recyclerview.layoutManager = LinearLayoutManager(activity)
        val decoration = SpaceItemDecoration(0, 0, 0, 5f.dp2px())
        recyclerview.addItemDecoration(decoration)
        recyclerview.adapter = workAdapter
        smartRefreshLayout.setOnRefreshListener {
            // This forces offset 0 so the refreshed page replaces the list instead of extending
            // it.
            isRefresh = true
            getDataList()
        }
        // Load-more does not touch isRefresh, so with 15 rows and isRefresh false the next request
        // starts at 15.
        workAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        setRefreshStyle(smartRefreshLayout)
        // Both extras are read from the same row in adapter.data: its id goes under "orderid" and
        // its customer type under "customerType".
        workAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(activity, WorkDetailsActivity::class.java)
                    .putExtra("orderid", workAdapter.data[position].id)
                    .putExtra("customerType", workAdapter.data[position].customerType)
            )
        }
    }

    override fun initData() {
        getDataList()
    }

    private fun getDataList() {
        //刷新时从 0 开始，加载更多时从已有数据条数开始
        val startIndex = if (isRefresh) {
            0
        } else {
            workAdapter.data.size
        }
        mViewModel.getWorkerOrderList(type, startIndex)
    }

    override fun createObserver() {
        // Success and failure both go to base helpers with workAdapter. smartRefreshLayout must
        // already be set by initView when a result arrives.
        mViewModel.listResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { result ->
                setListSuccess(smartRefreshLayout, result, workAdapter)
            }, { errorMsg ->
                setListError(errorMsg.errorMsg, workAdapter)
            })

        }
    }
}
