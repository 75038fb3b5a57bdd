/*
 * Searches stores by name and lists their revenue grouped under month header rows. Typing, the
 * keyboard search action, the search button and pull-to-refresh all mark the load as a refresh
 * before calling getDataList; load-more calls it without that step. The view model's
 * toAdminStoreIncomeList result arrives in createObserver. There, each month is flattened into a
 * header row followed by its store rows, which are handed to setListSuccess. Tapping a store row
 * opens AllRevenueActivity with that store's id.
 */
package com.renlenia.hq.m_revenue_all.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.adapter.SroreRevenueSearchAdapter
import com.renlenia.hq.m_revenue_all.data.StoreRevenueSearchTopData
import com.renlenia.hq.m_revenue_all.vm.RevenueViewModel
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import kotlinx.android.synthetic.main.activity_store_search_list.*

class StoreSearchListActivity : BaseVmActivity<RevenueViewModel>(R.layout.activity_store_search_list) {


    // Holds both header and store rows; its data is read for the load-more offset, the last row's
    // month and the tapped row's storeId.
    var mAdapter = SroreRevenueSearchAdapter(R.layout.store_revenue_top_layout)
    // Rebuilt from each response before being passed to setListSuccess, and emptied when the
    // search field is cleared.
    var listData = arrayListOf<StoreRevenueSearchTopData>()
    // Search term sent with every request; pull-to-refresh and load-more reuse whatever value was
    // last set here.
    var storeName = ""



    override fun initView() {
        findViewById<ImageView>(R.id.iv_back_home_search).setOnClickListener {
            finish()
        }
        val manager = LinearLayoutManager(this)
        srs_ss_recycler_view.layoutManager = manager
        srs_ss_recycler_view.adapter = mAdapter
        setRefreshStyle(srs_ss_refresh_layout)
        srs_search_tbr_ed.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit starts a search at once, while clearing the field empties the list without
            // sending a request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()){
                    listData.clear()
                    mAdapter.setList(listData)
                }else{
                    storeName = srs_search_tbr_ed.toText()
                    setRefresh(true)
                    getDataList()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Only IME_ACTION_SEARCH is handled, and returning false leaves the event unconsumed.
        srs_search_tbr_ed.setOnEditorActionListener { _, i, _ ->
            if (i==EditorInfo.IME_ACTION_SEARCH){
                storeName = srs_search_tbr_ed.toText()
                if (storeName.isNotEmpty()){
                    setRefresh(true)
                    getDataList()
                    //收起软键盘
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        window.decorView.windowToken,
                        0
                    )
                } else {
                    ToastUtils.show("请输入搜索店铺")
                }
            }
            false
        }
        // Works like the keyboard action: an empty term shows a toast instead of a request;
        // otherwise it searches and hides the keyboard.
        srs_search_tv.setOnClickListener {
            storeName = srs_search_tbr_ed.toText()
            if (storeName.isNotEmpty()){
                setRefresh(true)
                getDataList()
                //收起软键盘
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    window.decorView.windowToken,
                    0
                )
            }else{
                ToastUtils.show("请输入搜索店铺")
            }
        }
        // Registering the row container id is what lets the child-click listener below fire for
        // it.
        mAdapter.addChildClickViewIds(R.id.sr_item_all_cl)
        mAdapter.setOnItemChildClickListener { _, view, position->
            when(view.id){
                R.id.sr_item_all_cl->{
                    // Only store rows are built with a storeIncomeList; header rows are created
                    // without one.
                    this.startActivity(Intent(this@StoreSearchListActivity,AllRevenueActivity::class.java).putExtra("storeId",mAdapter.data[position].storeIncomeList!!.storeId))
                }
            }
        }
        // Repeats the current storeName search as a refresh.
        srs_ss_refresh_layout.setOnRefreshListener{
            setRefresh(true)
            getDataList()
        }
        // No setRefresh call here, so the request offset comes from whatever isRefresh() returns.
        mAdapter.loadMoreModule.setOnLoadMoreListener{
            getDataList()
        }
    }


    override fun initData() {
    }

    /**
     * 获取数据，刷新时从头加载
     */
    fun getDataList() {
        // A refresh starts at offset 0. Otherwise the offset is the number of store rows loaded,
        // headers left out. For example, one month header plus 10 stores gives 10.
        mViewModel.getAdminStoreIncomeList(storeName,"",if (isRefresh()) 0 else mAdapter.data.count { !it.isHeader })
    }


    override fun createObserver() {
        mViewModel.toAdminStoreIncomeList.observe(this){ resultState->
            parseState(resultState, {
                // Cleared per response, so it holds only the rows built from this page.
                listData.clear()
                it.forEach loop@{ incomeBean->
                    if (incomeBean.storeIncomeList.isEmpty()){
                        return@loop
                    }else{
                        if (!isRefresh()){
                            // On load-more, each month is compared with the adapter's last row
                            // from the earlier page, not with rows added in this loop. A match
                            // means that month continues, so no second header is added. Example:
                            // page one ends with a March store row and page two starts with March,
                            // so only March store rows are appended.
                            val lastData = mAdapter.data[mAdapter.data.size-1]
                            if (lastData.showMonth == incomeBean.showMonth){
                                incomeBean.storeIncomeList.forEach{ storeIncomeBean ->
                                    listData.add(StoreRevenueSearchTopData(false,incomeBean.showMonth,incomeBean.monthAmount,storeIncomeBean))
                                }
                            }else{
                                listData.add(StoreRevenueSearchTopData(true,incomeBean.showMonth,incomeBean.monthAmount))
                                incomeBean.storeIncomeList.forEach{ storeIncomeBean ->
                                    listData.add(StoreRevenueSearchTopData(false,incomeBean.showMonth,incomeBean.monthAmount,storeIncomeBean))
                                }
                            }
                        }else{
                            // On refresh, every month with stores gets its own header followed by
                            // its store rows.
                            listData.add(StoreRevenueSearchTopData(true,incomeBean.showMonth,incomeBean.monthAmount))
                            incomeBean.storeIncomeList.forEach{ storeIncomeBean ->
                                listData.add(StoreRevenueSearchTopData(false,incomeBean.showMonth,incomeBean.monthAmount,storeIncomeBean))
                            }
                        }
                    }
                }
                setListSuccess(srs_ss_refresh_layout,listData,mAdapter)
            },{
                setListError(it.errorMsg, mAdapter)
            })
        }
    }

}
