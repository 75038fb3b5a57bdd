/*
 * Shows the inventory home screen: a four-column grid of categories and two entry tiles, one for
 * suppliers and one for drivers. initData asks the view model for the categories and for the
 * user's role and apply status. createObserver puts the categories into the adapter and stores the
 * statuses, names and ids. The tile click handlers read those status fields only when tapped, so
 * until the status response arrives both statuses stay -1 and a tap opens the application form.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.InventoryAdapter
import com.xh.m_inventory.data.ShowClassData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration

class InventoryMainActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_main) {


    /**
     * Lateinit and set in initView; touching it before initView runs throws.
     */
    lateinit var titleIvRight: ImageView
    /**
     * Built with only the item layout, so initView can attach it to the list before any data
     * exists; rows come later through setList.
     */
    var mAdapter: InventoryAdapter = InventoryAdapter(R.layout.inventory_left_layout)
    var driverApplyStatus = -1 //司机申请状态 0审核中 默认值-1 1已通过 2未申请
    var supplierApplyStatus = -1  //货主申请状态 0审核中 默认值-1 1已通过 2未申请
    /**
     * companyName and driverName stay empty unless the matching status is observed as 1; they are
     * only passed on as extras to the home screens.
     */
    var companyName: String = ""
    var driverName: String = ""
    override fun initView() {
        setNewTitleName("趣库存")
        titleIvRight = findViewById(com.xh.m_inventory.R.id.iv_new_titleRight)
        titleIvRight.setImageResource(com.xh.m_inventory.R.mipmap.inventory_jl)
        titleIvRight.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    InventoryMyOrderActivity::class.java
                )
            )
        }
        findViewById<ConstraintLayout>(R.id.inventory_gh).setOnClickListener {
            // -1 (not loaded yet) and 2 (not applied) both open the application form, 0 shows a
            // pending toast, and 1 opens the supplier home; any other value does nothing.
            when (supplierApplyStatus) {
                -1, 2 -> {
                    startActivity(
                        Intent(
                            this,
                            InventorySupplierOccupancyActivity::class.java
                        )
                    )
                }
                0 -> {
                    ToastUtils.show("您已提交申请请等待,如有疑问请联系客服")
                }
                1 -> {
                    startActivity(
                        Intent(
                            this,
                            InventorySupplierHomeActivity::class.java
                        ).putExtra("companyName", companyName)
                    )
                }
            }

        }
        findViewById<ConstraintLayout>(R.id.inventory_sj).setOnClickListener {
            // Same status mapping as the supplier tile, but the approved case opens the driver
            // home with driverName.
            when (driverApplyStatus) {
                -1, 2 -> {
                    startActivity(
                        Intent(
                            this,
                            InventoryTruckDriverOccupancyActivity::class.java
                        )
                    )
                }
                0 -> {
                    ToastUtils.show("您已提交申请请等待,如有疑问请联系客服")
                }
                1 -> {
                    startActivity(
                        Intent(
                            this,
                            InventoryDriverHomeActivity::class.java
                        ).putExtra("driverName", driverName)
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.inventory_recycler_view).layoutManager =
            GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.inventory_recycler_view).adapter = mAdapter
        findViewById<RecyclerView>(R.id.inventory_recycler_view).addItemDecoration(
            SpaceItemDecoration(0, dp2px(30f), 0, 0)
        )

        // Casts the clicked row to ShowClassData and passes its id and level to the search screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this,
                    InventorySearchActivity::class.java
                ).putExtra("classId", (mAdapter.data[position] as ShowClassData).id)
                    .putExtra("level", (mAdapter.data[position] as ShowClassData).level)
            )
        }
    }

    override fun initData() {
        // The two requests are independent: each observer updates separate state, so the order of
        // their responses does not matter.
        mViewModel.getShowClass()
        mViewModel.getUserRoleAndApplyStatus()

    }

    override fun createObserver() {
        mViewModel.toShouClass.observe(this, Observer {
            parseState(it, { it ->
                mAdapter.setList(it)
            }, {})
        })
        mViewModel.toUserRoleAndApplyStatus.observe(this, Observer {
            // The error callback is empty, so a failed request leaves the statuses at their last
            // values, -1 at first.
            parseState(it, { it ->
                if (it.driverApplyStatus != -1) {
                    // The driver id is cached for every status except -1, so it is cached for
                    // pending and not-applied users too.
                    ToolCache.driverId = it.driverId.toString()
                }
                this.driverApplyStatus = it.driverApplyStatus
                this.supplierApplyStatus = it.supplierApplyStatus
                // The name is taken only for approved drivers, so in every other status driverName
                // stays empty.
                if (it.driverApplyStatus == 1) {
                    this.driverName = it.driverName
                }
                if (it.supplierApplyStatus != -1) {
                    ToolCache.supplierId = it.supplierId.toString()
                }
                if (it.supplierApplyStatus == 1) {
                    this.companyName = it.companyName
                }
            }, {})
        })
    }
}
