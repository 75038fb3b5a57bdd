/*
 * Shows a paged list of redemption records that can be filtered by tab. Choosing a tab sets type
 * and calls initData, which restarts from offset 0. getDataList then asks the view model for a
 * page, and the toForRecord observer passes the result to setListSuccess along with the refresh
 * layout and adapter. Pull-to-refresh and load-more both use the same path.
 */
package com.galrarix.hq.m_interestingpoint.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.adapter.PointRecrdListAdapter
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel

class InterestingPointRecordListActivity :
    BaseVmActivity<InterestingPointModel>(R.layout.activity_interesting_point_record_list) {
    /**
     * The adapter holds the rows already shown, and its data size is also the paging offset for
     * the next load-more request.
     */
    var mAdapter = PointRecrdListAdapter(R.layout.point_record_list_item_layout)

    /**
     * This is the record filter: -1 means no filter and is sent as null, while 0 and 1 come from
     * the second and third tabs.
     */
    var type = -1
    override fun initView() {
        setTitleName("兑换记录")
        findViewById<RecyclerView>(R.id.point_record_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.point_record_recycler_view).addItemDecoration(
            SpaceItemDecoration(0, dp2px(8f), 0, 0)
        )
        findViewById<RecyclerView>(R.id.point_record_recycler_view).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.point_record_smartrefreshlayout).setOnRefreshListener {
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // A row with convertStatus 1 opens the food detail screen with storeId under the key
        // "type". Any other status opens the coupon exchange screen with storeId, the fixed type
        // "dh" and the record id as convertsId.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].convertStatus == 1)
                ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                    .withInt("type", mAdapter.data[position].storeId).navigation()
            else
                ARouter.getInstance().build("/ces/CouponExchangeSuccessActivity")
                    .withInt("storeId", mAdapter.data[position].storeId)
                    .withString("type", "dh")
                    .withInt("convertsId", mAdapter.data[position].id)
                    .navigation()
        }
        setRefreshStyle(findViewById(R.id.point_record_smartrefreshlayout))
        findViewById<TabLayout>(R.id.point_record_list_tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab is force-unwrapped, so a null tab throws; a position above 2 keeps the
                // old type but still reloads.
                when (tab!!.position) {
                    0 -> type = -1
                    1 -> type = 0
                    2 -> type = 1
                }
                initData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

    }

    /**
     * The offset is 0 when refreshing and otherwise the current row count; for example, with 20
     * rows loaded the next page starts at 20.
     */
    fun getDataList() {
        if (type == -1) {
            mViewModel.postForRecord(null, if (isRefresh()) 0 else mAdapter.data.size)
        } else
            mViewModel.postForRecord(type, if (isRefresh()) 0 else mAdapter.data.size)

    }

    override fun initData() {
        // The refresh flag must be set before getDataList so the request starts at offset 0.
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        // Failures do nothing here, and the adapter keeps its current rows.
        mViewModel.toForRecord.observe(this) {
            it.parseState({
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.point_record_smartrefreshlayout), it, mAdapter)
            }, {

            })
        }
    }
}
