/*
 * Lists "我的业绩" orders a page at a time, with pull-to-refresh and load-more. Both gestures go
 * through getDataList. The request offset is 0 when refreshing and otherwise the adapter's current
 * item count. The toAgentCouponOrderList observer passes each result to setListSuccess or
 * setListError.
 */
package com.evnovo.hq.m_action.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.ResultsAdapter
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class ResultsActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_results) {

    val mAdapter = ResultsAdapter(R.layout.item_results)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun initView() {
        setTitleName("我的业绩")

        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The same 16dp value fills three spacing arguments, and the remaining one is 0.
        val space = dp2px(16f)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                space,
                0,
                space,
                space
            )
        )
        recyclerView.adapter = mAdapter
        setRefreshStyle(smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener {
            // Setting the refresh flag first makes isRefresh() true, so getDataList requests
            // offset 0 instead of appending.
            setRefresh(true)
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
    }

    fun getDataList() {
        // This is an offset, not a page number: with 20 items loaded, a load-more asks for offset
        // 20.
        mViewModel.getAgentCouponOrderList(if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun initData() {
        mViewModel.getAgentCouponOrderList(if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toAgentCouponOrderList.observe(this) {
            parseState(it, { list ->
                setListSuccess(smartRefreshLayout, list, mAdapter)
            }, {
                // The refresh indicator is closed as failed before the adapter shows the error.
                smartRefreshLayout.finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            })
        }
    }

}
