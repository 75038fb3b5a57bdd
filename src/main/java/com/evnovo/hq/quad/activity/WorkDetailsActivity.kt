/*
 * Shows a work order's details: the order id and customer type come from the launching intent, the
 * WorkViewModel is asked for the detail, and detailsResult fills the summary text and the media
 * list. The search button repeats the request with the search field's text. Each item's button
 * opens WorkUpDetailsActivity for a result, and a RESULT_OK return with request code 0 reloads the
 * detail. The map view's lifecycle is forwarded by hand from onCreate through onDestroy.
 */
package com.evnovo.hq.quad.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.hjq.toast.ToastUtils
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.adapter.SgListAdapter
import com.evnovo.hq.quad.data.WorkerMediaResp
import com.evnovo.hq.quad.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_construction.*

class WorkDetailsActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_construction) {

    // The item-click handler casts entries to WorkerMediaResp, so the adapter's data must hold
    // only that type.
    val sgListAdapter = SgListAdapter(R.layout.item_sg_details_list)

    private lateinit var mMapView: AMap
    // Stays 0 when the extra is missing; initData treats 0 as an invalid order and closes the
    // screen.
    var orderid = 0
    // Set in initData and passed unchanged to every detail request and to the upload screen.
    lateinit var customerType: String

    override fun initView() {
        setTitleName("订单详情")
        mMapView = work_details_mapview.map
        work_details_mapview.onCreate(null)
        sg_details_list.layoutManager = LinearLayoutManager(this)
        sg_details_list.addItemDecoration(SpaceItemDecoration(0, 0, 0, dp2px(5f)))
        sg_details_list.adapter = sgListAdapter
        sgListAdapter.setEmptyView(R.layout.empty_listview)
        sgListAdapter.addChildClickViewIds(R.id.item_sg_deatils_up)
        sgListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_sg_deatils_up -> {
                    // Request code 0 is the value onActivityResult checks before reloading.
                    startActivityForResult(
                        Intent(
                            this, WorkUpDetailsActivity::class.java
                        ).putExtra(
                            "adPictureId",
                            (sgListAdapter.data[position] as WorkerMediaResp).adPictureId
                        ).putExtra(
                            "mediaId",
                            (sgListAdapter.data[position] as WorkerMediaResp).mediaId
                        ).putExtra("customerType", customerType), 0
                    )
                }
            }
        }
        sg_details_search_btn.setOnClickListener {
            // Sends the same request as initData plus the search text, so the list is replaced by
            // the filtered result.
            mViewModel.getWorkerOrderDetail(orderid, customerType, work_details_search.toText())
        }
    }

    override fun initData() {
        orderid = intent.getIntExtra("orderid", 0)
        customerType = intent.getStringExtra("customerType").toString()
        if (orderid == 0) {
            ToastUtils.show("订单错误")
            finish()
            // Returning stops the detail request from being sent after finish().
            return
        }
        mViewModel.getWorkerOrderDetail(orderid, customerType)
    }

    override fun createObserver() {
        mViewModel.detailsResult.observe(this) { resultState ->
            parseState(resultState, {
                work_details_content.text =
                    "订单编号：${it.orderNo}\n客户名称：${it.trueName}\n施工数量：${it.workCount}\n完成数量：${it.finishCount}\n施工时间：${it.startDate} 至 ${it.endDate}\n施工范围：${it.workAddress}"

                // Clearing first makes each response replace the list, so a reload after an upload
                // does not duplicate items.
                sgListAdapter.data.clear()
                sgListAdapter.addData(it.workerMediaRespList)
            }, {
                ToastUtils.show(it.errorMsg)
                // Any failed request closes the screen, including a failed search.
                finish()
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 0) {
            mViewModel.getWorkerOrderDetail(orderid, customerType)
        }
    }

    override fun onResume() {
        super.onResume()
        work_details_mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        work_details_mapview.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        work_details_mapview.onDestroy()
    }
}
