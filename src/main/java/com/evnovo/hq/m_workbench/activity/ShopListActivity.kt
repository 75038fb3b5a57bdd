/*
 * Lists the user's stores in a paged RecyclerView with pull-to-refresh and load-more. Both
 * gestures end in getDataList, which picks the request offset from the isRefresh flag.
 * WorkViewModel returns results through storeListResult, and the base class helpers merge them
 * into the adapter or report the error.
 */
package com.evnovo.hq.m_workbench.activity

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.adapter.AreaShopListAdapter
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class ShopListActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_store_visitlayout) {
    /**
     * The adapter is created with the activity, so its data list is available to getDataList
     * before initView runs.
     */
    val shopListAdapter = AreaShopListAdapter(R.layout.item_work_store_my)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun initView() {
        setTitleName("我的店铺")
        titleRightIv.setImageResource(R.mipmap.ic_title_add)
        // The title's add icon opens StoreVisitAddActivity.
        titleRightIv.setOnClickListener {
            startActivity(Intent(this,StoreVisitAddActivity::class.java))
        }
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val dp2px = dp2px(10f)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px, 0, 0))
        recyclerView.adapter = shopListAdapter
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener { initData() }
        //上拉加载更多
        shopListAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        //标记是刷新还是加载更多
        isRefresh = true
        getDataList()
    }

    private fun getDataList() {
        // The offset is 0 on refresh, otherwise the number of rows already shown; for example,
        // with 20 rows loaded the next request asks from 20.
        mViewModel.getMyStoreList(if (isRefresh) 0 else shopListAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.storeListResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                //请求成功的处理 参数一：Smartreflelayout 参数二：请求结果的data集合，参数三，适配器
               setListSuccess(smartRefreshLayout,it,shopListAdapter)
            }, {
                //请求失败的处理 一般情况是 errorMsg
                setListError(it.errorMsg,shopListAdapter)
            })
        })
    }
}
