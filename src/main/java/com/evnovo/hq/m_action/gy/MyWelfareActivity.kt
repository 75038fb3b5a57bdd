/*
 * Lists the user's donation records in a paged RecyclerView with pull-to-refresh and load-more.
 * Pull-to-refresh reuses initData, which sets isRefresh before calling getDataList, so refreshes
 * and the first load both request offset 0. Load-more requests from the adapter's current item
 * count. Results arriving on myListResult go to setListSuccess, and failures pass their errorMsg
 * to setListError.
 */
package com.evnovo.hq.m_action.gy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.WelfareMyListAdapter
import com.evnovo.hq.m_action.vm.WelfareViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState

class MyWelfareActivity : BaseVmActivity<WelfareViewModel>(R.layout.activity_my_welfare) {

    lateinit var smartRefreshLayout: SmartRefreshLayout

    private lateinit var recyclerView: RecyclerView

    val myAdapter = WelfareMyListAdapter(R.layout.item_my_welfare)


    override fun initView() {
        setTitleName("我的趣慈善")

        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this@MyWelfareActivity)
        recyclerView.adapter = myAdapter
        setRefreshStyle(smartRefreshLayout)

        smartRefreshLayout.setOnRefreshListener {
            // Routing the refresh through initData keeps the isRefresh reset in one place.
            initData()
        }

        myAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
    }

    override fun initData() {
        isRefresh = true
        getDataList()
    }

    private fun getDataList() {
        // For example, 15 loaded records with isRefresh false request offset 15.
        mViewModel.getDonationRecordList(if (isRefresh) 0 else myAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.myListResult.observe(this@MyWelfareActivity) {
            parseState(it, {
                setListSuccess(smartRefreshLayout, it, myAdapter)

            }, {
                setListError(it.errorMsg, myAdapter)

            })
        }
    }


}
