/*
 * Lists orders under four status tabs and pages them from KillModel. Tab selection,
 * pull-to-refresh and load-more all go through toListData, and each batch comes back through the
 * toStoreOrderList observer. That batch is handed to setListSuccess with the adapter. initData
 * sets the refresh flag before a new request so the first page is fetched from offset 0. Tapping
 * an order opens the details route with typeView "bossPT".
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

class SpellGroupFragment : BaseVmFragment<KillModel>(R.layout.spell_group_order_list_fragment_layout) {
    /**
     * Status code for requests: 0, 10, 20 or 30 depending on the selected tab, and 0 before any
     * change.
     */
    var orderStatus = 0
    private val tabs = arrayOf("全部订单", "待付款", "未兑换", "已兑换")
    val mAdapter = KillOrderListSearchAdapter(R.layout.kill_order_list_search_item_layout)
    var mList = ArrayList<MyOrderListData>()

    override fun initView() {
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // For example, position 3 sets 30; a position outside 0–3 leaves the code
                // unchanged.
                when (tab!!.position) {
                    0 -> orderStatus = 0
                    1 -> orderStatus = 10
                    2 -> orderStatus = 20
                    3 -> orderStatus = 30
                }
                // Sets the refresh flag first, so the following toListData requests offset 0
                // instead of appending.
                initData()
                toListData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Registering the listener before adding tabs means the automatic selection of the first
        // tab triggers the initial load with status 0.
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
        // The tapped position indexes mAdapter.data to pick the order id and order type passed to
        // the details screen.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            ARouter.getInstance().build("/tg/KillOrderDetailsActivity").withString("typeView", "bossPT")
                    .withInt("bossOrderId", mAdapter.data[i].orderId)
                    .withInt("bossOrderType", mAdapter.data[i].orderType)
                    .navigation()
        }
        smartRefreshLayout!!.setRefreshStyle()
    }

    /**
     * These getters search the fragment view on each use and yield null when no view exists, which
     * the !! calls turn into exceptions.
     */
    private val tabLayout: TabLayout?
        get() = view?.findViewById(R.id.spell_group_order_tabs)
    private val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.spell_group_order_recyclerview)
    private val smartRefreshLayout: SmartRefreshLayout?
        get() = view?.findViewById(R.id.spell_group_order_smartrefreshlayout)

    private fun toListData() {
        // The empty string and the 3 are fixed; only the status and the offset vary between calls.
        mViewModel.getStoreOrderList(
                "",
                orderStatus,
                3,
                if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun initData() {
        setRefresh(true)
    }

    override fun createObserver() {
        mViewModel.toStoreOrderList.observe(this) { resultState ->
            parseState(
                    resultState,
                    { list ->
                        mList.clear()
                        // Clearing first leaves mList with just this batch before it reaches
                        // setListSuccess.
                        mList.addAll(list)
                        smartRefreshLayout!!.setListSuccess(mList, mAdapter)
                    },
                    {}
            )
        }
    }
}
