/*
 * Drives a form for adding or editing a BD record, with a cascading province, city and district
 * choice. Each of the three text views opens its own single-level address dialog and asks the view
 * model for the matching area list. That list arrives through the toAreas observer and is loaded
 * into all three dialogs. Choosing a higher level clears the lower levels' ids and texts, so the
 * stored ids stay consistent. In edit mode the record is fetched by mobile number and bound into
 * the form, and a successful save closes the screen and posts a refresh event.
 */
package com.xh.hq.m_rights_management.activity

import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.databinding.ActivityAddBdBinding
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import org.greenrobot.eventbus.EventBus
import top.cyixlq.widget.addresspickerdialog.SimpleAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.base.BaseAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.bean.AddressItem

/**
 * Form state lives in the view model's toAddBdData, which is bound to the layout in initView and
 * bound again after an edit record loads.
 */
class AddBdActivity : BaseVmDbActivity<PermissionsViewModel, ActivityAddBdBinding>(R.layout.activity_add_bd) {
    /**
     * One dialog per level is created with the activity and reused on every tap, so the listeners
     * set in initView stay attached.
     */
    private val mDialogProvince = SimpleAddressDialogFragment()
    private val mDialogCity = SimpleAddressDialogFragment()
    private val mDialogArea = SimpleAddressDialogFragment()
    /**
     * Shared backing list handed to every dialog through onNeedAddressList, holding only the most
     * recently fetched level.
     */
    val lists: ArrayList<AddressItem> = ArrayList()
    override fun initView() {
        setTitleName("新增/编辑BD")
        mDatabind.addBdData = mViewModel.toAddBdData
        // Saving sends whatever toAddBdData holds at tap time, and the outcome comes back through
        // toAddBdInfo.
        findViewById<TextView>(R.id.add_bd_tv_4).setOnClickListener {
            mViewModel.postAddBdInfo()
        }
        findViewById<TextView>(R.id.add_bd_tv_1).setOnClickListener {
            mDialogProvince.apply {
                title = "选择省"
                maxLevel = 1
                show(supportFragmentManager)
            }
            // Parent id 0 requests the top level; the dialog is shown first and filled once the
            // observer delivers the list.
            mViewModel.getAreas(0)
        }
        findViewById<TextView>(R.id.add_bd_tv_2).setOnClickListener {
            // The city picker is gated on the province text being non-empty, not on the stored id.
            if (findViewById<TextView>(R.id.add_bd_tv_1).toText().isNullOrEmpty()){
                ToastUtils.show("请先选择省")
                return@setOnClickListener
            }
            mDialogCity.apply {
                title = "选择市"
                maxLevel = 1
                show(supportFragmentManager)
            }
            // Cities are fetched with the stored province id as parent, so a province id of 11
            // gives getAreas(11).
            mViewModel.getAreas(mViewModel.toAddBdData.province)
        }
        findViewById<TextView>(R.id.add_bd_tv_3).setOnClickListener {
            if (findViewById<TextView>(R.id.add_bd_tv_2).toText().isNullOrEmpty()){
                ToastUtils.show("请先选择市")
                return@setOnClickListener
            }
            mDialogArea.apply {
                title = "选择区"
                maxLevel = 1
                show(supportFragmentManager)
            }
            mViewModel.getAreas(mViewModel.toAddBdData.city)
        }
        // Of the three onGotResult overloads, only the three-argument one does any work in these
        // listeners.
        mDialogProvince.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(levels: Int, parentID: Any?): MutableList<AddressItem> {
                return lists
            }

            override fun onGotResult(address: String?, theLastItem: AddressItem?) {
            }

            override fun onGotResult(name: String?) {
            }

            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {
                theLastItem?.let {
                    val provinceId = it.id as Int
                    // A different province invalidates the chosen city and district, so both ids
                    // go back to 0 and their texts are blanked. Choosing the same province again
                    // keeps them.
                    if (provinceId != mViewModel.toAddBdData.province) {
                        mViewModel.toAddBdData.city = 0
                        mViewModel.toAddBdData.area = 0
                        findViewById<TextView>(R.id.add_bd_tv_2).text = ""
                        findViewById<TextView>(R.id.add_bd_tv_3).text = ""
                    }
                    mViewModel.toAddBdData.province = provinceId
                    findViewById<TextView>(R.id.add_bd_tv_1).text = it.address.toString()
                    mDialogProvince.dismiss()
                }
            }
        })
        mDialogCity.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(levels: Int, parentID: Any?): MutableList<AddressItem> {
                return lists
            }

            override fun onGotResult(address: String?, theLastItem: AddressItem?) {

            }

            override fun onGotResult(name: String?) {
            }

            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {
                theLastItem?.let {
                    val cityId = it.id as Int
                    // Same cascade one level down: a new city resets only the district.
                    if (cityId != mViewModel.toAddBdData.city) {
                        mViewModel.toAddBdData.area = 0
                        findViewById<TextView>(R.id.add_bd_tv_3).text = ""
                    }
                    mViewModel.toAddBdData.city = cityId
                    findViewById<TextView>(R.id.add_bd_tv_2).text = it.address.toString()
                    mDialogCity.dismiss()
                }
            }
        })
        mDialogArea.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(levels: Int, parentID: Any?): MutableList<AddressItem> {
                return lists
            }

            override fun onGotResult(address: String?, theLastItem: AddressItem?) {

            }

            override fun onGotResult(name: String?) {

            }

            // District is the last level, so this listener only stores the id and label and closes
            // the dialog.
            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {
                theLastItem?.let {
                    mViewModel.toAddBdData.area = it.id as Int
                    findViewById<TextView>(R.id.add_bd_tv_3).text = it.address.toString()
                    mDialogArea.dismiss()
                }
            }
        })
    }

    override fun initData() {
        // Edit mode requires a mobile extra, which the !! asserts; any other type leaves the form
        // empty for a new record.
        if (intent.getStringExtra("type") == "editor") {
            mViewModel.getBdInfo(intent.getStringExtra("mobile")!!)
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            // toAreas carries only the latest fetch, so whichever dialog is open shows that level,
            // and the error branch does nothing.
            toAreas.observe(this@AddBdActivity) { state ->
                parseState(state, {
                    // The same area list backs all three pickers
                    lists.clear()
                    // Each area becomes an unchecked item labelled with areaName, and its id is
                    // what the listeners later cast back to Int.
                    it.forEach {
                        lists.add(AddressItem().apply {
                            address = it.areaName
                            id = it.id
                            checked = false
                        })
                    }
                    mDialogProvince.adapter.setData(lists)
                    mDialogCity.adapter.setData(lists)
                    mDialogArea.adapter.setData(lists)
                }, {

                })
            }
            toBdInfo.observe(this@AddBdActivity) { state ->
                parseState(state, {
                    // Copies the fetched record field by field, including display names, then
                    // assigns the binding variable again so the layout reads the new values.
                    getMViewModel().apply {
                        toAddBdData.area = it.areaId
                        toAddBdData.city = it.cityAreaId
                        toAddBdData.jobNumber = it.jobNumber
                        toAddBdData.mobile = it.mobile
                        toAddBdData.name = it.trueName
                        toAddBdData.province = it.provinceAreaId
                        toAddBdData.areaName = it.areaName
                    toAddBdData.cityName = it.cityAreaName
                    toAddBdData.provinceName = it.provinceAreaName
                        mDatabind.addBdData = toAddBdData
                    }
                }, {

                })
            }
            toAddBdInfo.observe(this@AddBdActivity) { state ->
                parseState(state, {
                    // A false result does nothing; only true shows the toast and closes the
                    // screen.
                    if (it) {
                        ToastUtils.show("保存成功")
                        finish()
                        // The "refreshList" string is posted after finish(), which only schedules
                        // the close, so EventBus subscribers can reload their lists.
                        EventBus.getDefault().post("refreshList")
                    }
                }, {
                    // On failure the error's message is shown and the form stays open for another
                    // attempt.
                    ToastUtils.show(it.errorMsg)
                })
            }
        }
    }
}
