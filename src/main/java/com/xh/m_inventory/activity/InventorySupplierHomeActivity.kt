/*
 * Shows a supplier's order list with pull-to-refresh and load-more paging, plus tiles that open
 * other inventory screens. initView wires the title call button, the tile clicks, the refresh and
 * load-more listeners, and the RecyclerView with its row and child click handling. initData asks
 * the view model for a page, and createObserver passes the result to the list through
 * setListSuccess or setListError. The inherited isRefresh flag decides whether a request starts at
 * offset 0 or after the rows already shown. Request code 1 links the delivery screen launch to the
 * reload in onActivityResult.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.InventorySupplierHomeAdapter
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class InventorySupplierHomeActivity : BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_supplier_home){

    /**
     * A single adapter is shared by the click handlers, the paging offset in initData and the
     * observer that fills it.
     */
    var mAdapter = InventorySupplierHomeAdapter(R.layout.seller_order_item_layout)
    private lateinit var titleIvRight: ImageView
    override fun initView() {
        // The title falls back to an empty string when the "companyName" extra is absent.
        setNewTitleName(intent.getStringExtra("companyName")?:"")
        titleIvRight=findViewById(R.id.iv_new_titleRight)
        titleIvRight.apply {
            setImageResource(R.mipmap.inventory_kf)
            setOnClickListener {
                callPhone(this@InventorySupplierHomeActivity,"12345678900")
            }
        }
        findViewById<LinearLayout>(R.id.ish_ll_spgl).setOnClickListener {
            startActivity(Intent(this,InventoryCommodityManagementActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ish_ll_hcgl).setOnClickListener {
            startActivity(Intent(this,InventoryWarehouseActivity::class.java))
        }
        findViewById<TextView>(R.id.ish_ll_qbdd).setOnClickListener {
            startActivity(Intent(this,InventorySellerOrderActivity::class.java))
        }
        // isRefresh is set before initData so the request restarts at offset 0 instead of
        // appending.
        findViewById<SmartRefreshLayout>(R.id.ish_smartrefreshlayout).setOnRefreshListener {
            isRefresh = true
            initData()
        }
        // Load-more leaves isRefresh unchanged, so when it is false the offset is the current row
        // count.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        setRefreshStyle(findViewById(R.id.ish_smartrefreshlayout))

        findViewById<RecyclerView>(R.id.ish_recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ish_recyclerview).addItemDecoration(SpaceItemDecoration(0, 10f.dp2px(), 0, 0))
        findViewById<RecyclerView>(R.id.ish_recyclerview).adapter = mAdapter
        // Only the child ids registered here reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.seller_order_item_ll_wlxx)
        mAdapter.addChildClickViewIds(R.id.seller_order_item_ll_shsp)
        mAdapter.addChildClickViewIds(R.id.seller_order_item_ll_qrsh)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.seller_order_item_ll_wlxx -> {
                    // The delivery screen opens only when orderStatus is 20, and taps on other
                    // statuses do nothing; request code 1 is the one onActivityResult checks.
                    if(mAdapter.data[position].orderStatus==20)
                    startActivityForResult(
                        Intent(this,InventoryConfirmDeliveryActivity::class.java).putExtra("orderId",mAdapter.data[position].orderId), 1)
                }
                R.id.seller_order_item_ll_shsp -> {
                    if (mAdapter.data[position].orderStatus == 40) {
                        // The video plays only for status 40 with a non-empty URL, and a null or
                        // empty URL shows a toast instead.
                        val videoUrl = mAdapter.data[position].receiveGoodsResource?.videoUrl
                        if(videoUrl.isNullOrEmpty()){
                            ToastUtils.show("该视频无效")
                        }else{
                            lookVideo(videoUrl, null, this)
                        }

                    }
                }
                R.id.seller_order_item_ll_qrsh -> {
                    // Unlike the other two children, this one opens the logistics screen for any
                    // order status.
                    startActivity(Intent(this,InventorySupplierLogisticsActivity::class.java).putExtra("orderId",mAdapter.data[position].orderId))
                    }
            }
        }
       mAdapter.setOnItemClickListener { adapter, view, position ->
           startActivity(Intent(this,InventoryOrderDetailsActivity::class.java).putExtra("orderId",mAdapter.data[position].orderId))
       }
    }

    override fun initData() {
        // For example, with 20 rows loaded and no refresh pending, the third argument is 20; on
        // refresh it is 0.
        mViewModel.getQkcOrderList(2,20,if(isRefresh) 0 else mAdapter.data.size)

    }

    override fun createObserver() {
        mViewModel.toQkcOrderList.observe(this,{it->
            parseState(it,{
                setListSuccess(findViewById(R.id.ish_smartrefreshlayout),it.orderList,mAdapter)
            },{
                // On failure the refresh animation is ended as unsuccessful before the error
                // message goes to the adapter.
                findViewById<SmartRefreshLayout>(R.id.ish_smartrefreshlayout).finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            })
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // returning from the delivery confirmation screen reloads the list
        if (requestCode == 1) {
            // resultCode is not checked, so any return under request code 1 reloads from the first
            // page.
            isRefresh = true
            initData()
        }
    }
}
