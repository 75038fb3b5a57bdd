/*
 * Edits one goods record for a supplier; goodsId -1 means a new record. initData loads the class
 * list and, when editing, the goods, whose fields prefill the form and mData. Pickers, the
 * warehouse list and an upload fill the rest of mData. The submit button copies every field into
 * mData, checks the required ones and posts toMap. A true answer returns RESULT_OK and closes the
 * screen.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.data.AddGoodsData
import com.xh.m_inventory.data.ShowClassData
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_add_goods.*
import java.text.SimpleDateFormat

/**
 * 添加商品, or the goods "goodsId" edited (InventoryCommodityManagementActivity opens it for a
 * result and reloads): the goods form, its class, its warehouse (picked on the warehouse list,
 * which answers with result code 3), dates, services and main picture. Written here: the sources
 * name it but lack it.
 */
class InventoryAddGoodsActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_add_goods) {

    var mData = AddGoodsData()
    /**
     * Empty until getShowClass answers. Tapping the class field before then opens an empty picker
     * and sets nothing.
     */
    var classes: List<ShowClassData> = listOf()
    private val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }
    /**
     * Lazy, so the views exist when the list is first read. The list order gives each box its
     * service number: index 0 is service 1.
     */
    private val services by lazy { listOf<CheckBox>(iag_cb_1, iag_cb_2, iag_cb_3, iag_cb_4) }

    override fun initView() {
        mData.goodsId = intent.getIntExtra("goodsId", -1)
        setNewTitleName(if (mData.goodsId == -1) "添加商品" else "编辑商品")
        iag_et_9.setOnClickListener {
            // o1 is the tapped row's index into classes; getOrNull ignores any index the list
            // lacks.
            val picker = OptionsPickerBuilder(this) pick@{ o1, _, _, _ ->
                val c = classes.getOrNull(o1) ?: return@pick
                // Only the slot for the class's level changes. Picking a level 2 class sets
                // twoClassId and leaves oneClassId and threeClassId as they were.
                when (c.level) {
                    1 -> mData.oneClassId = c.id
                    2 -> mData.twoClassId = c.id
                    else -> mData.threeClassId = c.id
                }
                iag_et_9.text = c.className
            }.build<String>()
            // Classes of every level appear as one flat list of names, in the order the server
            // sent them.
            picker.setPicker(classes.map { it.className })
            picker.show()
        }
        iag_et_10.setOnClickListener {
            startActivityForResult(Intent(this, InventoryWarehouseActivity::class.java), 2)
        }
        pickDate(iag_et_11)
        pickDate(iag_et_19)
        iag_img_add.setOnClickListener {
            pickMedia { uploadViewModel.upload(it) }
        }
        iag_ll_21.setOnClickListener {
            // Fields are copied into mData before the check, so a rejected submit still keeps them
            // there.
            mData.goodsName = iag_et_1.toText()
            mData.brand = iag_et_2.toText()
            mData.specs = iag_et_3.toText()
            mData.unit = iag_et_4.toText()
            mData.goodsPrice = iag_et_5.toText()
            mData.marketPrice = iag_et_6.toText()
            mData.goodsInventory = iag_et_7.toText()
            mData.lowestQuantity = iag_et_8.toText()
            mData.expiryDate = iag_et_11.toText()
            // An empty field is sent as 1.
            mData.perAddQuantity = iag_et_12.toText().ifEmpty { "1" }
            mData.unitVolume = iag_et_13.toText()
            mData.unitWeight = iag_et_14.toText()
            mData.contactWay = iag_et_15.toText()
            mData.description = iag_et_17.toText()
            mData.goodsDetail = iag_et_18.toText()
            mData.vanishDate = iag_et_19.toText()
            // Ticked boxes become their 1-based numbers joined by commas: boxes 1 and 3 give 1,3,
            // and no ticks give an empty string.
            mData.optionService = services.indices.filter { services[it].isChecked }.joinToString(",") { "${it + 1}" }
            mData.supplierId = ToolCache.supplierId
            // addressId stays -1 until a warehouse is picked or loaded, so this check blocks a
            // submit without one.
            if (mData.goodsName.isEmpty() || mData.goodsPrice.isEmpty() || mData.goodsInventory.isEmpty() || mData.addressId == -1) {
                ToastUtils.show("请填写商品名称、单价、库存并选择货仓")
                return@setOnClickListener
            }
            mViewModel.postAddGoods(mData.toMap())
        }
    }

    private fun pickDate(view: TextView) = view.setOnClickListener {
        // The picker shows only year, month and day, and writes the date as yyyy-MM-dd into the
        // clicked view.
        TimePickerBuilder(this) { date, _ -> view.text = SimpleDateFormat("yyyy-MM-dd").format(date) }
            .setType(booleanArrayOf(true, true, true, false, false, false)).build().show()
    }

    /**
     * Builds the request body with the user's token. goodsId is added only when editing, so its
     * absence marks a new goods record.
     */
    private fun AddGoodsData.toMap(): HashMap<String, Any> = hashMapOf<String, Any>(
        "token" to ToolCache.user.token, "oneClassId" to oneClassId, "twoClassId" to twoClassId,
        "threeClassId" to threeClassId, "goodsName" to goodsName, "brand" to brand, "specs" to specs,
        "optionService" to optionService, "unitVolume" to unitVolume, "perAddQuantity" to perAddQuantity,
        "expiryDate" to expiryDate, "lowestQuantity" to lowestQuantity, "displayDuration" to displayDuration,
        "vanishDate" to vanishDate, "unitWeight" to unitWeight, "goodsMainUrl" to goodsMainUrl,
        "goodsDetail" to goodsDetail, "addressId" to addressId, "contactWay" to contactWay,
        "goodsPrice" to goodsPrice, "unit" to unit, "marketPrice" to marketPrice,
        "goodsInventory" to goodsInventory, "description" to description, "supplierId" to supplierId
    ).apply { if (goodsId != -1) put("goodsId", goodsId) }

    override fun initData() {
        mViewModel.getShowClass()
        // The class list is always loaded; the goods are loaded only when editing.
        if (mData.goodsId != -1) mViewModel.postGoodExhibition(mData.goodsId)
    }

    override fun createObserver() {
        mViewModel.toShouClass.observe(this) { resultState ->
            parseState(resultState, { classes = it })
        }
        mViewModel.toGoodExhibition.observe(this) { resultState ->
            parseState(resultState, { goods ->
                iag_et_1.setText(goods.goodsName)
                iag_et_2.setText(goods.brand)
                iag_et_3.setText(goods.specs)
                iag_et_4.setText(goods.unit)
                iag_et_5.setText("${goods.goodsPrice}")
                iag_et_6.setText("${goods.marketPrice}")
                iag_et_7.setText("${goods.goodsInventory}")
                iag_et_8.setText("${goods.lowestQuantity}")
                iag_et_11.text = goods.expiryDate
                iag_et_12.setText("${goods.perAddQuantity}")
                iag_et_13.setText("${goods.unitVolume}")
                iag_et_14.setText("${goods.unitWeight}")
                iag_et_15.setText(goods.contactWay)
                iag_et_17.setText(goods.description)
                iag_et_18.setText(goods.goodsDetail)
                // The server's class ids fill all three slots, and their names are shown joined by
                // spaces.
                goods.goodsClassListResps?.let {
                    mData.oneClassId = it.oneAreaId
                    mData.twoClassId = it.twoAreaId
                    mData.threeClassId = it.threeAreaId
                    iag_et_9.text = "${it.oneAreaName} ${it.twoAreaName} ${it.threeAreaName}"
                }
                goods.goodsArehouseListSmallResps?.let {
                    mData.addressId = it.addressId
                    iag_et_10.text = it.houseName
                }
                // The display duration keeps the dictionary value for the request and shows its
                // label.
                goods.dictionarieShowTimeResps?.let {
                    mData.displayDuration = it.dictValue
                    iag_et_16.text = it.dictLabel
                }
                // Each service's dictValue is read as a box number: 3 ticks iag_cb_3. A non-number
                // or out-of-range value maps to no box and is skipped. Boxes are only ticked here,
                // never cleared.
                goods.dictionarieOptionServiceResps?.forEach { s -> services.getOrNull(s.dictValue.toIntOrNull()?.minus(1) ?: -1)?.isChecked = true }
                // The loaded picture URL is kept, so saving without a new upload sends the same
                // picture.
                mData.goodsMainUrl = goods.goodsMainUrl
                ToolImageLoader.loadRadius(this, goods.goodsMainUrl, 20, iag_img_add)
            })
        }
        mViewModel.toAddGoods.observe(this) { resultState ->
            parseState(resultState, {
                if (it) {
                    ToastUtils.show("提交成功")
                    // RESULT_OK tells the opening list to reload.
                    setResult(RESULT_OK)
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, {
                // The first uploaded URL becomes the main picture and replaces the add button's
                // image.
                mData.goodsMainUrl = it[0]
                ToolImageLoader.loadRadius(this, it[0], 20, iag_img_add)
            }, { ToastUtils.show(it.errorMsg) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The warehouse list answers a tapped row with result code 3.
        if (requestCode == 2 && resultCode == 3 && data != null) {
            // A result without addressId falls back to -1, which the submit check rejects.
            mData.addressId = data.getIntExtra("addressId", -1)
            iag_et_10.text = data.getStringExtra("houseName")
        }
    }
}
