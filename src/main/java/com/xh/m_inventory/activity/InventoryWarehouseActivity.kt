/*
 * Shows a list of warehouses and also works as a picker: tapping a row sends its addressId and
 * houseName back to the caller with result code 3 and closes the screen. initData loads the list
 * through the view model, and the observer set up in createObserver fills the adapter or marks the
 * load as failed. Adding a warehouse, or editing one through a row's edit icon, opens
 * InventoryAddWarehouseActivity with request code 1. Coming back from it refreshes and reloads the
 * list.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.InventoryWarehouseAdapter
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import kotlinx.android.synthetic.main.activity_inventory_warehouse.*

/** 货仓页面*/
class InventoryWarehouseActivity : BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_warehouse) {

    var mAdapter: InventoryWarehouseAdapter = InventoryWarehouseAdapter(R.layout.address_item_layout)

    override fun initView() {
        setNewTitleName("货仓列表")

        warehouse_list_recyclerview.layoutManager = LinearLayoutManager(this)
        warehouse_list_recyclerview.adapter = mAdapter

        warehouse_list_tv_add.setOnClickListener {
            startActivityForResult(
                Intent(this, InventoryAddWarehouseActivity::class.java),
                1
            )
        }

        mAdapter.run {
            //添加子布局点击事件
            (addChildClickViewIds(R.id.address_img_bj))
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.address_img_bj) {
                    // This uses the same screen and request code as the add button, but passes the
                    // row's addressId as an extra, so the reload in onActivityResult covers both
                    // paths.
                    startActivityForResult(
                        Intent(this@InventoryWarehouseActivity, InventoryAddWarehouseActivity::class.java).putExtra(
                            "addressId",
                            mAdapter.data[position].addressId
                        ),
                        1
                    )
                }

            }
            setOnItemClickListener { adapter, view, position ->
                Log.i("TAG", "initView: 点击")
                // The returned intent carries the row's addressId and houseName under those same
                // keys, and the caller reads them on result code 3.
                val intent= Intent()
                intent.putExtra("addressId",mAdapter.data[position].addressId)
                intent.putExtra("houseName",mAdapter.data[position].houseName)
                setResult(3,intent)
                finish()
            }
            setOnItemLongClickListener { adapter, view, position ->
                Log.i("TAG", "initView: 长按删除")
                // Returning true marks the long press as consumed; the handler itself only logs.
                true
            }
        }


    }

    override fun initData() {
        mViewModel.getListGoodsArehouse(2)
    }

    override fun createObserver() {
        mViewModel.toListGoodsArehouse.observe(this) {
            // A failed load keeps the current list and shows the error.
            parseState(it, {
                setListSuccess(warehouse_list_smartrefreshlayout, it, mAdapter)

            }, {
                warehouse_list_smartrefreshlayout.finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            })
        }
    }

    //返回
    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload runs for any result code, including a cancelled return, as long as the
        // request code is 1.
        if (requestCode == 1) {
            setRefresh(true)
            initData()
        }
    }
}
