/*
 * Shows a paged list of orders under four status tabs. Selecting a tab, pull-to-refresh and
 * load-more all call toListData, which asks KillModel for one page. The page comes back through
 * the toStoreOrderList observer and is passed to setListSuccess together with the adapter. A
 * refresh is flagged through initData before the request so that its offset starts at zero.
 */
package com.evnovo.hq.my_buying_kill.fmt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillOrderListSearchAdapter
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class SecondsOrderListFragment : BaseVmFragment<KillModel>(R.layout.seconds_order_list_fragment_layout) {
    /**
     * Status code sent with each request; it is 0 until a tab selection changes it.
     */
    var orderStatus = 0
    private val tabs = arrayOf("全部订单", "待付款", "未兑换", "已兑换")
    val mAdapter = KillOrderListSearchAdapter(R.layout.kill_order_list_search_item_layout)
    var mList = ArrayList<MyOrderListData>()

    override fun initView() {
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Maps tab position to status code, e.g. position 2 gives 20; any other position
                // keeps the previous value.
                when (tab!!.position) {
                    0 -> orderStatus = 0
                    1 -> orderStatus = 10
                    2 -> orderStatus = 20
                    3 -> orderStatus = 30
                }
                // initData has to run before toListData so the refresh flag is already set and the
                // request asks for offset 0.
                initData()
                toListData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The listener is added before the tabs. Adding the first tab to an empty TabLayout
        // selects it, which fires onTabSelected and starts the first load.
        for (s in tabs) {
            tabLayout!!.addTab(tabLayout!!.newTab().setText(s))
        }
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext())
        recyclerView!!.addItemDecoration(
                SpaceItemDecoration(
                        0,
                        dp2px(10f),
                        0,
                        0
                )
        )
        recyclerView!!.adapter = mAdapter
        smartRefreshLayout!!.setOnRefreshListener {
            initData()
            toListData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { toListData() }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            ARouter.getInstance().build("/tg/KillOrderDetailsActivity").withString(
                    "typeView",
                    "bossMS"
            ).withInt("bossOrderId", mAdapter.data[i].orderId)
                    .withInt("bossOrderType", mAdapter.data[i].orderType)
                    .navigation()
        }
        smartRefreshLayout!!.setRefreshStyle()
    }

    /**
     * The view is looked up on every access and is null while the fragment has no view, so the !!
     * uses throw then.
     */
    private val tabLayout: TabLayout?
        get() = view?.findViewById(R.id.seconds_order_tabs)
    private val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.seconds_order_recyclerview)
    private val smartRefreshLayout: SmartRefreshLayout?
        get() = view?.findViewById(R.id.seconds_order_smartrefreshlayout)

    private fun toListData() {
        // Offset is 0 on refresh, otherwise the number of items shown, e.g. 20 items give offset
        // 20; the third argument is 2 here, while SpellGroupFragment sends 3.
        mViewModel.getStoreOrderList("", orderStatus, 2, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun initData() {
        setRefresh(true)
    }

    override fun createObserver() {
        mViewModel.toStoreOrderList.observe(this) { resultState ->
            parseState(resultState, { list ->
                mList.clear()
                // mList is cleared before the add, so it holds only the latest batch and not every
                // page loaded so far.
                mList.addAll(list)
                smartRefreshLayout!!.setListSuccess(mList, mAdapter)
            }, {
                // On failure, both the refresh indicator and the load-more indicator are marked as
                // failed.
                smartRefreshLayout?.finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }
}
