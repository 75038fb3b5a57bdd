/*
 * Adds or edits one warehouse; addressId -1 means a new one. When editing, initData loads the
 * warehouse, and the observer prefills the form and areaId. The area field opens
 * ChoosePlaceActivity, and the picked place sets the area label and passes through takeAreaOf into
 * mData. Saving copies the text fields into mData, checks that all are filled and an area is set,
 * then posts toMap. A true answer returns RESULT_OK and closes the screen.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.base.ChoosePlaceActivity
import com.evnovo.lib_basic.data.PoiInfoData
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.data.AddGoodsArehouseData
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_add_warehouse.*

/**
 * 新增货仓 (type 2), or the warehouse "addressId" edited (InventoryWarehouseActivity opens it for
 * a result and reloads). The area comes from the place picker, through a reverse geocode of the
 * picked place. Written here: the sources name it but lack it.
 */
class InventoryAddWarehouseActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_add_warehouse) {

    // Type 2 goes with the detail request.
    var mData = AddGoodsArehouseData().apply { type = 2 }

    override fun initView() {
        mData.addressId = intent.getIntExtra("addressId", -1)
        setNewTitleName(if (mData.addressId == -1) "新增货仓" else "修改货仓")
        add_warehouseet_qy.setOnClickListener {
            startActivityForResult(Intent(this, ChoosePlaceActivity::class.java), 2)
        }
        add_warehousetv_bc.setOnClickListener {
            mData.houseName = add_warehouseet_hcm_et.toText()
            mData.contactName = add_warehouseet_shr.toText()
            mData.mobile = add_warehouseet_phone.toText()
            mData.address = add_warehouseet_add.toText()
            // An areaId of -1 means no area is known yet, and a save in that state is refused.
            if (mData.houseName.isEmpty() || mData.contactName.isEmpty() || mData.mobile.isEmpty() ||
                mData.areaId == -1 || mData.address.isEmpty()
            ) {
                ToastUtils.show("请填写完整的货仓信息")
                return@setOnClickListener
            }
            mViewModel.postAddGoodsArehouse(mData.toMap())
        }
    }

    override fun initData() {
        if (mData.addressId != -1) mViewModel.getGoodsArehouseDetails(mData.addressId, mData.type)
    }

    override fun createObserver() {
        mViewModel.toGoodsArehouseDetails.observe(this) { resultState ->
            parseState(resultState, {
                add_warehouseet_hcm_et.setText(it.houseName)
                add_warehouseet_shr.setText(it.contactName)
                add_warehouseet_phone.setText(it.mobile)
                // Province, city and area names are joined without separators.
                add_warehouseet_qy.text = "${it.oneAreaName}${it.twoAreaName}${it.areaName}"
                add_warehouseet_add.setText(it.address)
                // Keeping areaId lets an edit save without picking a place again.
                mData.areaId = it.areaId
            })
        }
        mViewModel.toAddGoodsArehouse.observe(this) { resultState ->
            parseState(resultState, {
                if (it) {
                    ToastUtils.show("保存成功")
                    setResult(RESULT_OK)
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // A result without a PoiInfoData under dwData changes nothing.
            val place = data?.getSerializableExtra("dwData") as? PoiInfoData ?: return
            // The label shows the place's name, not the area names the loaded detail shows.
            add_warehouseet_qy.text = place.name
            mData.takeAreaOf(this, place)
        }
    }
}
