/*
 * Shows the store list in a RecyclerView, with two header counters for total and today's new
 * stores. Pull-to-refresh and load-more both ask the view model for a page, and the observer
 * passes each response to setListSuccess. initData starts again from the first page. The add
 * button opens the apply screen with type 852, and an EventBus string "type852" reloads the list.
 */
package com.evnovo.hq.m_workbench.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.adapter.NewStoreListAdapter
import com.evnovo.hq.m_workbench.data.ResultItem
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewStoreListActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_new_store_list) {
    private val mAdapter = NewStoreListAdapter(R.layout.item_new_store_list)
    /**
     * Cleared and refilled on every response, so it holds only the rows of the latest page.
     */
    var mList = ArrayList<ResultItem>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    override fun initView() {
        setTitleName("店铺列表")
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px(15f), 0, 0))
        recyclerView.adapter = mAdapter
        smartRefreshLayout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        // Each row opens the details screen for that row's storeId.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, NewStoreListDetailsActivity::class.java)
                    .putExtra("storeId", (mAdapter.data[position] as ResultItem).storeId))
        }
        setRefreshStyle(smartRefreshLayout)
        findViewById<TextView>(R.id.new_store_list_add).setOnClickListener {
            ARouter.getInstance().build("/apply/ApplyEnterActivity")
                .withInt("type", 852)
                .navigation()
        }
    }

    override fun initData() {
        isRefresh = true
        getDataList()
    }

    private fun getDataList() {
        // A refresh asks from offset 0, and load-more passes the number of rows already shown. For
        // example, with 20 rows loaded the next request starts at 20.
        mViewModel.getFindStoreList(if (isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toFindStoreList.observe(this){
            parseState(it, { data ->
                mList.clear()
                mList.addAll(data.list)
                setListSuccess(smartRefreshLayout, mList, mAdapter)
                findViewById<TextView>(R.id.new_store_list_statistical1).text="累计新增(${data.saleData.sumNumber})"
                findViewById<TextView>(R.id.new_store_list_statistical2).text="今日新增(${data.saleData.todayNumber})"
            }, { errorMsg ->
                ToastUtils.show(errorMsg.errorMsg)
            })
        }
    }
    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and registering twice makes EventBus
        // throw, hence the check. Registration lasts until onDestroy, so a reload event still
        // arrives while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Any other string event is ignored.
        when(event){
            "type852"-> {
                initData()
            }
        }
    }
}
