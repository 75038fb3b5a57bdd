/*
 * Shows an address list loaded from the view model and returns a chosen address to the calling
 * screen. The add button and each row's edit icon open InventoryNewAddressActivity with request
 * code 1, and onActivityResult reloads the list after either one. Tapping a row copies its fields
 * into a GoodsArehouseData, sets it as the "datas" extra with result code 3, and finishes.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.AddressAdapter
import com.xh.m_inventory.data.GoodsArehouseData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState

class InventoryAddressListActivity  : BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_address_list) {
    var mAdapter : AddressAdapter = AddressAdapter(R.layout.address_item_layout)

    override fun initView() {
        setNewTitleName("地址列表")

        findViewById<RecyclerView>(R.id.address_list_recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.address_list_recyclerview).adapter = mAdapter


        findViewById<TextView>(R.id.address_list_tv_add).setOnClickListener {
            // Adding and editing share request code 1, so onActivityResult reloads the list after
            // both.
            startActivityForResult(Intent(this,InventoryNewAddressActivity::class.java), 1)
        }

        findViewById<SmartRefreshLayout>(R.id.address_list_smartrefreshlayout).setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.address_list_smartrefreshlayout))



        // The child click listener below fires only for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.address_img_bj)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.address_img_bj -> {
                    startActivityForResult(Intent(this, InventoryNewAddressActivity::class.java)
                        .putExtra("addressId", mAdapter.data[position].addressId), 1)
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // Only address and houseName fall back to an empty string when null, and all other
            // fields are copied as they are.
            intent.putExtra("datas",GoodsArehouseData(
                address = mAdapter.data[position].address ?: "",
                addressId = mAdapter.data[position].addressId,
                areaId = mAdapter!!.data[position].areaId,
                areaName = mAdapter!!.data[position].areaName,
                contactName = mAdapter!!.data[position].contactName,
                houseName = mAdapter!!.data[position].houseName ?: "",
                mobile = mAdapter!!.data[position].mobile,
                oneAreaId = mAdapter!!.data[position].oneAreaId,
                oneAreaName = mAdapter!!.data[position].oneAreaName,
                twoAreaId = mAdapter!!.data[position].twoAreaId,
                twoAreaName = mAdapter!!.data[position].twoAreaName,
            ))
            // Callers must check for result code 3, not the standard OK code.
            setResult(3, intent)
            finish()
        }
        // Returning true consumes the long press, which only writes a log line.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            Log.i("TAG", "initView: 长按删除")
            true
        }
    }

    override fun initData() {
        // The argument is always 1 with no offset, so every refresh requests the same full list.
        mViewModel.getListGoodsArehouse(1)
    }

    override fun createObserver() {
        mViewModel.toListGoodsArehouse.observe(this, Observer { resultState ->
            parseState(resultState, { listGoodsArehouseData ->
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.address_list_smartrefreshlayout), listGoodsArehouseData, mAdapter)
            }, {
                findViewById<SmartRefreshLayout>(R.id.address_list_smartrefreshlayout).finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            })
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is not checked, so the list reloads even when the address screen was left
        // without saving.
        if (requestCode == 1) {
            setRefresh(true)
            initData()
        }
    }
}
