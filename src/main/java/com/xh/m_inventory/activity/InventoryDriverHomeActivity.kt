/*
 * Lists the logistics orders for the driver page by page. Pull-to-refresh restarts from the first
 * row, and load-more asks for the rows after those already held; both go through initData. One
 * observer hands every page or error to the base class list helpers. A row tap opens that order's
 * details by its orderId, and the text button opens the driver's own orders.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.InventoryDriverHomeAdapter
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_driver_home.*

/**
 * 司机首页: the logistics orders waiting for a driver near the driver's place (InventoryMainActivity
 * opens it for an approved driver, with "driverName"). A row opens its details to quote a price;
 * 我的订单 opens the driver's own logistics orders. Written here: the sources name it but lack it.
 */
class InventoryDriverHomeActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_driver_home) {

    val mAdapter = InventoryDriverHomeAdapter(R.layout.inventory_driver_home_item_layout)

    override fun initView() {
        // A missing name leaves the title empty.
        setNewTitleName(intent.getStringExtra("driverName") ?: "")
        idh_tv_tv.setOnClickListener {
            startActivity(Intent(this, DriverLogisticsOrderActivity::class.java))
        }
        idh_recyclerview.layoutManager = LinearLayoutManager(this)
        idh_recyclerview.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        idh_recyclerview.adapter = mAdapter
        idh_smartrefreshlayout.setOnRefreshListener {
            // The refresh flag must be set before initData, so that the request starts at offset 0
            // instead of at the current row count.
            setRefresh(true)
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        setRefreshStyle(idh_smartrefreshlayout)
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, DriverLogisticsDetailsActivity::class.java)
                    .putExtra("orderId", mAdapter.data[position].orderId)
            )
        }
    }

    // The offset is the number of rows already shown: with 20 rows loaded, load-more asks from 20,
    // and a refresh asks from 0.
    override fun initData() {
        // The area is left out (sent as null), so the server answers by the cached coordinates.
        mViewModel.getListLogisticsOrder("", "", if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toListLogisticsOrder.observe(this) { resultState ->
            parseState(resultState, {
                setListSuccess(idh_smartrefreshlayout, it, mAdapter)
            }, {
                setListError(it.errorMsg, mAdapter)
            })
        }
    }
}
