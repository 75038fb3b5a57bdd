/*
 * Shows store revenue grouped by month in a paged list with header rows, and keeps a month and
 * income bar above the list. Pull-to-refresh and the month picker reset the paging state and call
 * initData, while load more calls getDataList. The observer set up in createObserver answers both
 * kinds of request. It flattens each month into an optional header row followed by one row per
 * store, appends that batch to allList and hands it to the adapter. The scroll listener reads
 * allList by adapter position, so allList must mirror the adapter rows in the same order.
 */
package com.renlenia.hq.m_revenue_all.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.adapter.SroreRevenueSearchAdapter
import com.renlenia.hq.m_revenue_all.data.StoreRevenueSearchTopData
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.renlenia.hq.m_revenue_all.vm.RevenueViewModel
import kotlinx.android.synthetic.main.activity_store_revenue_search.*

class StoreRevenueSearchActivity:BaseVmActivity<RevenueViewModel>(R.layout.activity_store_revenue_search) {
    // Stays false until the first month of a refreshed list has been flattened. While it is false,
    // that month gets no header row because the top bar already shows it; every later month gets
    // one.
    var isType = false
    var mAdapter = SroreRevenueSearchAdapter(R.layout.store_revenue_top_layout)
    var listData = ArrayList<StoreRevenueSearchTopData>()
    // Every row loaded since the last reset, in adapter order, so a layout position indexes it
    // directly.
    var allList = ArrayList<StoreRevenueSearchTopData>()
    var month = ""
    var storeName = ""

    override fun initView() {
        srs_img_1.setOnClickListener { onBackPressed() }
        srs_tv_name.setOnClickListener { onBackPressed() }
        srs_et_search.setOnClickListener {
            startActivity(Intent(this@StoreRevenueSearchActivity,StoreSearchListActivity::class.java))
        }
        // Opens the full revenue screen for the tapped row, passing the storeId from that row's
        // store entry.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this@StoreRevenueSearchActivity,AllRevenueActivity::class.java).putExtra("storeId",mAdapter.data[position].storeIncomeList!!.storeId))
        }
        val layoutManager = LinearLayoutManager(this)
        srs_recycler_view.setLayoutManager(layoutManager)
        srs_recycler_view.setAdapter(mAdapter)
        setRefreshStyle(srs_refresh_layout)
        srs_ny_tv.setOnClickListener {
            toSj()
        }
        // Keeps the month and income header in sync with the first fully visible row
        srs_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (allList.size>0 && firstItemPosition >= 0) {
                    srs_ny_tv.text = allList[firstItemPosition].showMonth ?: ""
                    // Formats with two decimals, so an amount of 1234.5 shows as 1234.50.
                    srs_sr_tv.text = "收入:¥ ${String.format("%.02f", allList[firstItemPosition].monthAmount)}"
                }
            }
        })
        srs_refresh_layout.setOnRefreshListener {
            // Both resets must happen before initData, so the new first month again shows without
            // a header and allList holds no rows from the old list.
            isType = false
            allList.clear()
            month = ""
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
    }

    // Lets the user pick a year and month, then reloads the list for it
    fun toSj(){
        // Shows only the year and month columns. The picked date is stored as yyyy-MM text and
        // sent as the month filter.
        TimePickerBuilder(this@StoreRevenueSearchActivity,
            OnTimeSelectListener { date, v ->
                month = date!!.time.stampToDate("yyyy-MM")
                srs_ny_tv.text = "$month"
                isType = false
                allList.clear()
                initData()
            })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "")
            .build()
            .show()
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }
    fun getDataList() {
        // A refresh asks from offset 0; a load more passes the number of store rows loaded, header
        // rows left out.
        mViewModel.getAdminStoreIncomeList(storeName,month,if (isRefresh()) 0 else mAdapter.data.count { !it.isHeader })
    }

    override fun createObserver() {
        mViewModel.toAdminStoreIncomeList.observe(this) { resultState ->
            parseState(resultState,{
                // listData holds only this response's rows, while allList keeps the running total
                // across pages.
                listData.clear()
                for (x in it){
                    if (x.storeIncomeList.size > 0){
                        // The load-more branch reads the adapter's last row, so it needs at least
                        // one row already loaded.
                        if (!isRefresh()){
                            // On load more, skip the month header when the month continues from the last loaded row
                            if (mAdapter.data[mAdapter.data.size-1].showMonth == x.showMonth){
                                x.storeIncomeList.forEach {
                                    listData.add(StoreRevenueSearchTopData(false, x.showMonth,x.monthAmount,it))
                                }
                            }else{
                                listData.add(StoreRevenueSearchTopData(true, x.showMonth,x.monthAmount))
                                x.storeIncomeList.forEach {
                                    listData.add(StoreRevenueSearchTopData(false, x.showMonth,x.monthAmount,it))
                                }
                            }
                        }else{
                            // For example, a refresh returning month A with two stores and month B
                            // with one store yields: A store, A store, B header, B store.
                            if (isType) listData.add(StoreRevenueSearchTopData(true, x.showMonth,x.monthAmount))
                            isType = true
                            x.storeIncomeList.forEach {
                                listData.add(StoreRevenueSearchTopData(false, x.showMonth,x.monthAmount,it))
                            }
                        }
                    }
                }
                // This must stay in step with the rows given to the adapter, or the scroll
                // listener would show the wrong month.
                allList.addAll(listData)
                setListSuccess(srs_refresh_layout, listData, mAdapter)
            },{
                setListError(it.errorMsg, mAdapter)
            })
        }
    }
}
