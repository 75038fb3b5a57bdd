/*
 * Collects a store-opening application into one OpenShopBean and, once its checks pass, hands the
 * bean to SupplementActivity. initView wires the click handlers and the address dialog, whose
 * levels are loaded through getAddressList from apiService.getAreas. Picking the deepest address
 * item stores it as county and requests the area managers; createObserver turns that reply into
 * the list shown by the promoter picker. initData fills the coordinates from a one-shot location
 * fix, which the next check requires. onActivityResult stores the chosen category and closes this
 * screen once the supplement step returns OK.
 */
package com.evnovo.hq.m_shop.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.lib_common.logI
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.AreaManagerData
import com.evnovo.hq.m_shop.data.OpenShopBean
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_map.BaiduLocateUtils
import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.AreasData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import top.cyixlq.widget.addresspickerdialog.SimpleAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.base.BaseAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.bean.AddressItem

class ApplyStoreActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_apply_store) {
    /**
     * Shared by the click handler, the event listener and the coroutine in getAddressList, which
     * pushes each loaded level into its adapter.
     */
    private val mDialog = SimpleAddressDialogFragment()
    /**
     * Filled field by field by the handlers below, then sent whole as the "bean" extra when the
     * user continues.
     */
    val openShopBean = OpenShopBean()

    /**
     * Kept parallel with areaListString: picker position i names areaList[i], so both lists are
     * rebuilt together.
     */
    val areaList = arrayListOf<AreaManagerData>()
    val areaListString = arrayListOf<String>()

    override fun initView() {
        setTitleName("申请入驻")
        mDialog.setTitle("选择地址")
        // Three levels deep; whatever item is picked last becomes openShopBean.county in
        // onGotResult.
        mDialog.setMaxLevel(3)
        setOnClickListener(
            findViewById(R.id.open_sel_cate),
            findViewById(R.id.shop_apply_next),
            findViewById(R.id.open_sel_address),
            findViewById(R.id.open_sel_fangshi),
            findViewById(R.id.open_sel_ditui),
        ) {
            // Inside the lambda the receiver is the clicked view, so each branch compares it
            // against the view looked up by id.
            when (this) {
                this@ApplyStoreActivity.findViewById<LinearLayout>(R.id.open_sel_cate) -> {
                    startActivityForResult(
                        Intent(
                            this@ApplyStoreActivity,
                            ShopCateActivity::class.java
                        ), 0

                    )
                }
                this@ApplyStoreActivity.findViewById<TextView>(R.id.shop_apply_next) -> {
                    openShopBean.name = this@ApplyStoreActivity.findViewById<EditText>(R.id.apply_store_name).toText()
                    openShopBean.placedesc = this@ApplyStoreActivity.findViewById<EditText>(R.id.apply_store_place).toText()
                    // Checks run in this order and only the first failing one shows a toast. The
                    // location check comes first, so until initData's fix arrives no other field
                    // is reported.
                    when {
                        openShopBean.latitude.isNullOrEmpty() -> {
                            ToastUtils.show("定位失败")
                        }
                        openShopBean.name.isNullOrEmpty() -> {
                            ToastUtils.show("请输入店铺名称")
                        }
                        openShopBean.fangshi == null -> {
                            ToastUtils.show("请选择合作方式")
                        }
                        openShopBean.cate.isNullOrEmpty() -> {
                            ToastUtils.show("请选择行业类别")
                        }
                        openShopBean.county == null -> {
                            ToastUtils.show("请选择门店地址")
                        }
                        else -> {
                            // Request code 101 is what onActivityResult matches to finish this
                            // screen after the supplement step.
                            startActivityForResult(Intent(this@ApplyStoreActivity, SupplementActivity::class.java).putExtra("bean",openShopBean), 101)
                        }
                    }
                }
                this@ApplyStoreActivity.findViewById<LinearLayout>(R.id.open_sel_ditui) -> {
                    // The promoter list is fetched for the chosen county, so without a county
                    // there is nothing to pick from.
                    if (openShopBean.county == null) {
                        ToastUtils.show("请选择地址")
                        return@setOnClickListener
                    }
                    // Returns silently while the area-manager reply has not arrived or held no
                    // entries.
                    if (areaListString.size==0){
                        return@setOnClickListener
                    }
                    val timelineSelectDialog: OptionsPickerView<Any> =
                        OptionsPickerBuilder(
                            this@ApplyStoreActivity
                        ) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                            this@ApplyStoreActivity.findViewById<TextView>(R.id.open_sel_ditui_text).text =
                                areaList[options1].trueName
                            // options1 is a position in areaListString, which maps to the same
                            // position in areaList.
                            openShopBean.areaUserId = areaList[options1].userId
                        }.build<Any>()
                    // A new picker is built on every click, so it always shows the current
                    // contents of areaListString.
                    timelineSelectDialog.setPicker(areaListString as MutableList<Any>?)
                    timelineSelectDialog.show()
                }
                this@ApplyStoreActivity.findViewById<LinearLayout>(R.id.open_sel_address) -> {
                    mDialog.show(supportFragmentManager)
                }
                this@ApplyStoreActivity.findViewById<LinearLayout>(R.id.open_sel_fangshi) -> {
                    QuickPopupBuilder.with(this@ApplyStoreActivity)
                        .contentView(R.layout.popup_open_shop)
                        .config(
                            QuickPopupConfig().gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                                .backgroundColor(Color.parseColor("#55000000"))
                                .withShowAnimation(
                                    AnimationHelper.asAnimation()
                                        .withTranslation(TranslationConfig.FROM_BOTTOM)
                                        .toShow()
                                )
                                .withDismissAnimation(
                                    AnimationHelper.asAnimation()
                                        .withTranslation(TranslationConfig.TO_TOP)
                                        .toDismiss()
                                )
                                .withClick(R.id.pop_open_fs1, {
                                    // Cooperation mode 1 is shown as the first label and 2 as the
                                    // second; the next check only requires that one was chosen.
                                    openShopBean.fangshi = 1
                                    this@ApplyStoreActivity.findViewById<TextView>(R.id.open_sel_fangshi_text).text = "平台入驻"

                                }, true)
                                .withClick(R.id.pop_open_fs2, {
                                    openShopBean.fangshi = 2
                                    this@ApplyStoreActivity.findViewById<TextView>(R.id.open_sel_fangshi_text).text = "战略合作"

                                }, true)
                        )
                        .show()
                }


            }
        }
        mDialog.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, parentID: Any?): MutableList<AddressItem> {
                // Returns an empty list at once; the entries arrive later, when getAddressList's
                // coroutine passes them to mDialog.adapter.setData.
                return getAddressList(level, parentID as Int?)
            }

            override fun onGotResult(address: String?, theLastItem: AddressItem?) {
                // The dialog is dismissed only when a full address string comes back.
                if (address != null) {
                    findViewById<TextView>(R.id.open_sel_address_text).text = address
                    mDialog.dismiss()
                }
                if (theLastItem != null) {
                    // Selecting a county also starts the area-manager request whose result
                    // createObserver copies into areaList.
                    openShopBean.county = theLastItem.id as Int?
                    mViewModel.getAreaManagerList(theLastItem.id as Int)
                }
            }

            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {

            }

            override fun onGotResult(name: String?) {

            }

        })
        // Requires the home data to be loaded already; the !! throws otherwise.
        val data = BaseApp.app.getHomeData()!!
        logI("==========",data.approvalStatus.toString())
        // Approval status 2 loads the existing store record, whose storeId createObserver copies
        // into the bean.
        if (data.approvalStatus==2){
            mViewModel.getApplyStoreInfo(true)
        }
    }

    override fun initData() {
        // The coordinates are stored as strings; until this callback runs, latitude stays empty
        // and the next button shows the location toast.
        BaiduLocateUtils().startOne(this) {
            openShopBean.latitude = it.latitude.toString()
            openShopBean.longitude = it.longitude.toString()
        }
    }

    override fun createObserver() {
        mViewModel.areaManagerResult.observe(this){
            // A successful reply replaces both lists in the same order, keeping their positions
            // aligned; errors are ignored here.
            parseState(it, { list ->
                areaList.clear()
                areaList.addAll(list)
                areaListString.clear()
                areaList.forEach { itt->
                    areaListString.add(itt.trueName)
                }
            }, { message ->

            })
        }
        // Only storeId is taken from the store record; other fields are left to the user.
        mViewModel.storeDetailsResult.observe(this){
            parseState(it, { list ->
                openShopBean.storeId = list.storeId
            }, { message ->
                ToastUtils.show(message.errorMsg)
            })
        }
    }

    /**
     * Starts an asynchronous load of the children of parentId and returns the still-empty list
     * that the coroutine later fills.
     */
    private fun getAddressList(level: Int, parentId: Int?): MutableList<AddressItem> {
        val list = mutableListOf<AddressItem>()
        //请求数据
        GlobalScope.launch ( Dispatchers.Main ){
            ((try {
                // The network call runs on the IO dispatcher, and the coroutine resumes on Main to
                // touch the adapter.
                withContext(Dispatchers.IO) {
                    apiService.getAreas(parentId)
                }
            } catch (e: Exception) {
                // Any exception becomes null, so the list stays empty and the dialog receives no
                // items for that level.
                null
            }) as BaseResult<List<AreasData>?>?)?.result?.let {
                it.forEach {
                    AddressItem().let { item ->
                        item.address  = it.areaName
                        // The area id is stored as the item id, and is later read back as the
                        // parentID of the next level or as the county.
                        item.id = it.id
                        item.isChecked = false//默认未选中
                        list.add(item)
                    }
                }
            }
            // Runs even when loading failed, so the dialog is always given the list, empty or not.
            mDialog.adapter.setData(list)
        }
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from either child screen are ignored.
        when(resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    0 -> {
                        data?.let {
                            // A missing "cate" extra keeps the previous category and label.
                            it.getStringExtra("cate")?.let {
                                openShopBean.cate = it

                                findViewById<TextView>(R.id.open_sel_cate_text).text = openShopBean.cate
                            }
                        }

                    }
                    101 -> {
                            // The supplement step finished the application, so this screen closes
                            // instead of returning to the form.
                            finish()
                    }
                }
            }
        }

    }
}
