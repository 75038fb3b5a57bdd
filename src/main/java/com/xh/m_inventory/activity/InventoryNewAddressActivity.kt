/*
 * Adds or edits one receiving address. An addressId extra of -1, or none, means a new address;
 * anything else loads that address's details into the form first. The area is never typed: the
 * place picker returns a point, and takeAreaOf turns its coordinates into an area code in
 * mData.areaId, which saving requires. mData carries the id, type and area between the observers,
 * the picker result and the save tap. A true answer returns RESULT_OK.
 */
package com.xh.m_inventory.activity

import android.content.Context
import android.content.Intent
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.base.ChoosePlaceActivity
import com.evnovo.lib_basic.data.PoiInfoData
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.BaiduLocateUtils
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.data.AddGoodsArehouseData
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_new_address.*

/**
 * 新增收货地址 (type 1), or the address "addressId" edited (InventoryAddressListActivity opens it
 * for a result and reloads). The area comes from the place picker, through a reverse geocode of
 * the picked place. Written here: the sources name it but lack it.
 */
class InventoryNewAddressActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_new_address) {

    var mData = AddGoodsArehouseData().apply { type = 1 }

    override fun initView() {
        // -1 marks a new address, and in that case toMap leaves addressId out.
        mData.addressId = intent.getIntExtra("addressId", -1)
        setNewTitleName(if (mData.addressId == -1) "新增地址" else "修改地址")
        add_et_qy.setOnClickListener {
            startActivityForResult(Intent(this, ChoosePlaceActivity::class.java), 2)
        }
        add_tv_bc.setOnClickListener {
            mData.contactName = add_et_shr.toText()
            mData.mobile = add_et_phone.toText()
            mData.address = add_et_add.toText()
            // An areaId of -1 means no area has been resolved yet, so saving is refused until the
            // loaded detail or the geocode has set one.
            if (mData.contactName.isEmpty() || mData.mobile.isEmpty() || mData.areaId == -1 || mData.address.isEmpty()) {
                ToastUtils.show("请填写完整的地址信息")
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
                add_et_shr.setText(it.contactName)
                add_et_phone.setText(it.mobile)
                // The area row shows the three area names run together, while mData keeps only the
                // area id.
                add_et_qy.text = "${it.oneAreaName}${it.twoAreaName}${it.areaName}"
                add_et_add.setText(it.address)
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
        // Request code 2 is the place picker started above; other results, or a cancel, change
        // nothing.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            val place = data?.getSerializableExtra("dwData") as? PoiInfoData ?: return
            add_et_qy.text = place.name
            mData.takeAreaOf(this, place)
        }
    }
}

/** The form fields of an address or warehouse as the add request takes them; a new one has no id. */
internal fun AddGoodsArehouseData.toMap(): HashMap<String, Any> = hashMapOf<String, Any>(
    "token" to ToolCache.user.token, "type" to type, "contactName" to contactName, "mobile" to mobile,
    "areaId" to areaId, "address" to address, "houseName" to houseName
).apply { if (addressId != -1) put("addressId", addressId) }

/**
 * Sets the area to the one whose address holds [place]: its area code, found from the place's
 * coordinates; none within reach leaves it unset.
 */
internal fun AddGoodsArehouseData.takeAreaOf(context: Context, place: PoiInfoData) {
    // Reset first, so that a save cannot go out with the previous area while the new lookup is
    // pending.
    areaId = -1
    BaiduLocateUtils().startSearch(context, place.latitude, place.longitude) {
        // The area code arrives as text: a code such as "123456" becomes 123456, while a missing
        // or non-numeric code leaves -1 and blocks saving.
        areaId = it?.adCode?.toIntOrNull() ?: -1
    }
}
