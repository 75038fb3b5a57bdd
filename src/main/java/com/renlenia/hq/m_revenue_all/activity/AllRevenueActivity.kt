/*
 * Shows one store's revenue details as a month-grouped list with pull-to-refresh and load-more.
 * `initView` reads `storeId` from the intent and wires the list, the refresh layout and the
 * load-more listener. `initData` marks a refresh before fetching. `getDataList` asks
 * `RevenueViewModel` for a page, starting at 0 on refresh or at `recordCount` otherwise. The
 * observer flattens each month of the answer into one header row plus one row per detail and hands
 * that batch to `setListSuccess`.
 */
package com.renlenia.hq.m_revenue_all.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.adapter.StoreRevenueAdapter
import com.renlenia.hq.m_revenue_all.data.StoreRevenueTopData
import com.renlenia.hq.m_revenue_all.vm.RevenueViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import kotlinx.android.synthetic.main.activity_all_revenue.*

/**
 * 店铺营业额明细，按月分组；storeId 由打开它的列表传入
 */
class AllRevenueActivity : BaseVmActivity<RevenueViewModel>(R.layout.activity_all_revenue) {
    var mAdapter = StoreRevenueAdapter(R.layout.store_revenue_top_layout)
    var listData = ArrayList<StoreRevenueTopData>()
    var storeId = 0
    // Counts detail records received across all pages, not list rows, so header rows never shift
    // the paging offset; it is reset only when a refreshed page arrives.
    private var recordCount = 0

    override fun initView() {
        setTitleName("营业额")
        storeId = intent.getIntExtra("storeId", 0)
        ar_recycler_view.layoutManager = LinearLayoutManager(this)
        ar_recycler_view.adapter = mAdapter
        setRefreshStyle(ar_refresh_layout)
        ar_refresh_layout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    fun getDataList() {
        // Example: after two pages holding 10 and 7 details, `recordCount` is 17, so the next
        // load-more asks from 17; a refresh asks from 0 whatever the count is.
        mViewModel.getStoreIncomeDetailsList(storeId, null, 0, if (isRefresh()) 0 else recordCount)
    }

    override fun createObserver() {
        mViewModel.toStoreIncomeDetailsList.observe(this) { resultState ->
            parseState(resultState, {
                // `listData` is rebuilt for every response, so it holds only the rows produced
                // from this answer.
                listData.clear()
                if (isRefresh()) recordCount = 0
                for (x in it) {
                    // The count is added before the empty check, but an empty month adds 0, so
                    // skipping it does not change the offset.
                    recordCount += x.storeIncomeDetails.size
                    if (x.storeIncomeDetails.isEmpty()) continue
                    // A month continuing from the last loaded row gets no second header.
                    if (isRefresh() || mAdapter.data.last().showMonth != x.showMonth)
                        listData.add(StoreRevenueTopData(true, x.showMonth, x.monthAmount))
                    x.storeIncomeDetails.forEach { d -> listData.add(StoreRevenueTopData(false, x.showMonth, x.monthAmount, d)) }
                }
                setListSuccess(ar_refresh_layout, listData, mAdapter)
            }, { setListError(it.errorMsg, mAdapter) })
        }
    }
}
