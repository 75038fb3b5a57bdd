/*
 * Shows a paged list of stores that the user can narrow by search text and by a bottom popup of
 * filters: coupon count range, entry date range, a mobile number, store class in two levels and
 * area in three levels. Every filter is kept in an activity field. initData and getDataList send
 * all of them to one of two view-model list requests, chosen by the bd extra, and the observers in
 * createObserver pass results back to the adapter and to three count labels. The class and area
 * pickers share one lists buffer. A click opens a dialog, records the level being picked in
 * typeStores or typeAddress, and asks the view model for children. The matching observer refills
 * lists and the dialog, and the dialog's result callback stores the picked id according to that
 * recorded level.
 */
package com.evnovo.m_makemoney.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.AddStoreListAdapter
import com.evnovo.m_makemoney.data.StoreDeliverResp
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_associated_store.*
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import top.cyixlq.widget.addresspickerdialog.SimpleAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.base.BaseAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.bean.AddressItem

/**
 * describe ：关联店铺
 */

class AssociatedStoreActivity :
    BaseVmActivity<MakeMoneyModel>(R.layout.activity_associated_store) {
    /**
     * Lower and upper coupon-count bounds, taken from the popup's first two inputs; 0 when an
     * input is left empty or is not a whole number.
     */
    var couponLowCount: Int = 0
    var couponTallCount: Int = 0
    /**
     * Ids of the picked province and city, used as parents when asking for cities and districts;
     * popID3 holds the picked district.
     */
    var popID1: Int = 0
    var popID2: Int = 0
    var popID3: Int = 0
    /**
     * Id of the deepest area picked so far, with level giving its depth: 0 province, 1 city, 2
     * district. Picking a province and then a city leaves areaId at the city's id and level at 1.
     */
    var areaId: Int = 0
    var level: Int = 0
    /**
     * Picked store class ids. oneClassId is also the parent for the second-level class request,
     * and 0 comes from the leading entry added to the class list.
     */
    var oneClassId: Int = 0
    var twoClassId: Int = 0
    /**
     * Which picker level the open dialog is serving (1 to 3 for areas, 1 or 2 for classes). It is
     * set on click and read by the result callback to decide which id and label to update.
     */
    var typeAddress = 0
    var typeStores = 0
    /**
     * Created once and reused by every popup; each popup opening installs a new event listener
     * bound to that popup's views.
     */
    val mDialog = SimpleAddressDialogFragment()
    val mDialogClass = SimpleAddressDialogFragment()
    /**
     * day is fixed when the activity is created, so every date picker opens on that day; it is
     * formatted here and parsed back in showDatePickDialog.
     */
    val df = SimpleDateFormat("yyyy-MM-dd")
    val day = Date()
    val mAdapter = AddStoreListAdapter(R.layout.item_add_store_list)
    var enterEndDate: String = ""
    var enterStartDate: String = ""
    var searchStore: String = ""
    /**
     * Item buffer shared by both dialogs through onNeedAddressList. The area and class observers
     * clear and refill it, so it holds the result of whichever request returned last.
     */
    val lists: ArrayList<AddressItem> = ArrayList()

    /**
     * Mobile number sent with every list request; initData replaces it with mobile whenever the
     * intent supplied a non-empty one.
     */
    var bdMobile: String = ""

    /**
     * Filled from the intent extra of the same name when ARouter injects this activity.
     */
    @JvmField
    var mobile: String = ""

    /**
     * When equal to "yes", requests go to getFindBdStoreList and the popup's extra row is shown;
     * any other value uses getFindStoreList.
     */
    @JvmField
    var bd: String = ""

    override fun initView() {
        setTitleName("关联店铺")
        ass_store_recyclerview.layoutManager = LinearLayoutManager(this)
        ass_store_recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                dp2px(8F)
            )
        )
        ass_store_recyclerview.adapter = mAdapter
        // Pull to refresh drops only the search text; popup filters stay, and the list reloads
        // from the first item.
        ass_store_smartrefreshlayout.setOnRefreshListener {
            searchStore = ""
            initData()
        }
        // Loading more reuses the current filters and asks for rows after those already in the
        // adapter.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        mAdapter.setOnItemClickListener { adapter, _, pos ->
            ARouter.getInstance().build("/workbench/NewStoreListDetailsActivity")
                .withInt("storeId", (mAdapter.data[pos] as StoreDeliverResp).storeId).navigation()
        }
        setRefreshStyle(ass_store_smartrefreshlayout)
        //搜索
        ass_store_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Keyboard search action: empty input shows a toast and clears searchStore without
                // reloading; non-empty input reloads the list and hides the keyboard.
                if (ass_store_et.toText().isNotEmpty()) {
                    searchStore = ass_store_et.toText()
                    initData()
                    val imm =
                        (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                } else {
                    ToastUtils.show("请输入搜索内容")
                    searchStore = ""
                }
            }
            // Returning false marks the action as not consumed, so the editor's default handling
            // still runs.
            false
        }
        // Behaves like the keyboard search, but sets the refresh flag explicitly before reloading.
        ass_store_tv_search.setOnClickListener {
            if (ass_store_et.toText().isNotEmpty()) {
                searchStore = ass_store_et.toText()
                setRefresh(true)
                initData()
                val imm =
                    (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            } else {
                ToastUtils.show("请输入搜索内容")
                searchStore = ""
            }
        }
        ass_store_ll_tv_4.setOnClickListener {
            //弹出窗
            toViewShou()
        }
    }

    /**
     * Clears every filter field before the popup opens, so only values confirmed in this popup
     * reach the next request. level's source ids popID1–popID3 keep their earlier values.
     */
    private fun toViewShou() {
        couponLowCount = 0
        couponTallCount = 0
        enterEndDate = ""
        enterStartDate = ""
        level = 0
        areaId = 0
        oneClassId = 0
        twoClassId = 0
        searchStore = ""
        typeAddress = 0
        typeStores = 0
        bdMobile = ""
        // The popup opens at the bottom and adapts to the keyboard; its views are looked up and
        // wired below each time it opens.
        val basePopup = QuickPopupBuilder.with(this)
            .contentView(R.layout.associated_store_layout_pop)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.pop_associated_store, {

                    }, true)

            )
            .show()
            .setPriority(BasePopupWindow.Priority.LOW)
            .setKeyboardAdaptive(true)
        // Re-reads the intent extras so that bd is current before deciding whether the popup's
        // extra row is shown.
        ARouter.getInstance().inject(this);//初始化参数
        val popLl1 = basePopup.findViewById<LinearLayout>(R.id.pop_associated_lll_1)
        if (bd == "yes") {
            popLl1.visibility = View.VISIBLE
        }
        //大区账号关联门店铺
        val popEt1 = basePopup.findViewById<EditText>(R.id.associated_store_ll_et_5)
        val popTv1 = basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_1)
        // Opens the first-level class dialog and loads top-level classes with parent 0; the result
        // arrives through the toStoreClassList observer.
        popTv1.setOnClickListener {
            mDialogClass.setTitle("门店一级类型")
            mDialogClass.setMaxLevel(1)
            mDialogClass.show(supportFragmentManager)
            mViewModel.getStoreClassList(0)
            typeStores = 1
        }
        val popTv2 = basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_2)
        // The second level requires a first-level label and loads the children of oneClassId.
        popTv2.setOnClickListener {
            if (popTv1.toText().isEmpty()) {
                ToastUtils.show("请先选择一级分类")
                return@setOnClickListener
            }
            mDialogClass.setTitle("门店二级类型")
            mDialogClass.setMaxLevel(1)
            mDialogClass.show(supportFragmentManager)
            mViewModel.getStoreClassList(oneClassId)
            typeStores = 2
        }
        mDialogClass.setOnEventListener(object :
            BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onGotResult(address: String?, leafInfo: AddressItem?) {
                // The dialog closes and values are stored only when it returned an address; a null
                // leafInfo updates the label but keeps the earlier id.
                if (address != null) {
                    mDialogClass.dismiss()
                    when (typeStores) {
                        1 -> {

                            if (leafInfo != null) {
                                oneClassId = leafInfo.id as Int
                            }
                            popTv1.text = address

                        }
                        2 -> {
                            if (leafInfo != null) {
                                twoClassId = leafInfo.id as Int
                            }
                            popTv2.text = address
                        }
                    }
                }
            }

            override fun onGotResult(name: String?) {

            }

            override fun onGotResult(
                name: String?,
                address: String?,
                leafInfo: AddressItem?
            ) {

            }

            // Both dialogs read from the same lists buffer, which the observers fill
            // asynchronously.
            override fun onNeedAddressList(level: Int, parentID: Any?): MutableList<AddressItem?> {
                return lists as MutableList<AddressItem?>
            }
        })
        //地址省市县
        val popTv3 = basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_3)
        // The province request uses parent 0; the city and district requests use popID1 and
        // popID2, each guarded by the label of the level above.
        popTv3.setOnClickListener {
            mDialog.setTitle("选择省")
            mDialog.setMaxLevel(1)
            mDialog.show(supportFragmentManager)
            mViewModel.getAreas(0)
            typeAddress = 1
        }

        val popTv4 = basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_4)
        popTv4.setOnClickListener {
            if (popTv3.toText().isEmpty()) {
                ToastUtils.show("请先选择省")
                return@setOnClickListener
            }
            mDialog.setTitle("选择市")
            mDialog.setMaxLevel(1)
            mDialog.show(supportFragmentManager)
            mViewModel.getAreas(popID1)
            typeAddress = 2
        }
        val popTv5 = basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_5)
        popTv5.setOnClickListener {
            if (popTv4.toText().isEmpty()) {
                ToastUtils.show("请先选择市")
                return@setOnClickListener
            }
            mDialog.setTitle("选择区")
            mDialog.setMaxLevel(1)
            mDialog.show(supportFragmentManager)
            mViewModel.getAreas(popID2)
            typeAddress = 3
        }

        mDialog.setOnEventListener(object :
            BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(
                levels: Int,
                parentID: Any?
            ): MutableList<AddressItem?> {
                return lists as MutableList<AddressItem?>
            }

            override fun onGotResult(name: String?, address: String?, leafInfo: AddressItem?) {
                if (address != null) {
                    mDialog.dismiss()
                    // Each level saves its own id for the next level's request and also overwrites
                    // areaId and level, so the list request filters by the deepest level picked.
                    when (typeAddress) {
                        1 -> {
                            if (leafInfo != null) {
                                popID1 = leafInfo.id as Int
                                areaId = leafInfo.id as Int
                                level = 0
                            }
                            popTv3.text = address
                        }
                        2 -> {
                            if (leafInfo != null) {
                                popID2 = leafInfo.id as Int
                                areaId = leafInfo.id as Int
                                level = 1

                            }
                            popTv4.text = address
                        }
                        3 -> {
                            if (leafInfo != null) {
                                popID3 = leafInfo.id as Int
                                areaId = leafInfo.id as Int
                                level = 2

                            }
                            popTv5.text = address
                        }
                    }
                }
            }

            override fun onGotResult(address: String?) {
            }

            override fun onGotResult(address: String?, leafInfo: AddressItem?) {

            }

        })

        var popTv6 = basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_6)
        // Shows the date as year-month-day with the month plus one, since DatePickerDialog reports
        // months from 0; the picker itself opens on the activity's creation day.
        popTv6.setOnClickListener {
            val listener =
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    popTv6.text = "$year-${month + 1}-$dayOfMonth"
                }
            showDatePickDialog(listener, df.format(day))
        }
        var popTv7 = basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_7)
        popTv7.setOnClickListener {
            val listener =
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    popTv7.text = "$year-${month + 1}-$dayOfMonth"
                }
            showDatePickDialog(listener, df.format(day))
        }
        // Clears the popup's inputs and the class and area ids stored when picked; the other
        // filter fields change when the confirm button is pressed.
        basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_8).setOnClickListener {

            basePopup.findViewById<EditText>(R.id.associated_store_ll_et_1).setText("")
            basePopup.findViewById<EditText>(R.id.associated_store_ll_et_2).setText("")
            basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_1).setText("")
            basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_2).setText("")
            basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_3).setText("")
            basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_4).setText("")
            basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_5).setText("")
            basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_6).setText("")
            basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_7).setText("")
            popEt1.setText("")
            oneClassId = 0
            twoClassId = 0
            areaId = 0
            level = 0
        }
        // Confirm reads the counts with toIntOrNull, so "15" gives 15 and empty or "abc" gives 0.
        // The start date comes from tv6 and the end date from tv7, and initData then reloads from
        // the first item.
        basePopup.findViewById<TextView>(R.id.associated_store_ll_tv_9).setOnClickListener {
            basePopup.dismiss()
            couponLowCount = if (basePopup.findViewById<EditText>(R.id.associated_store_ll_et_1)
                    .toText()
                    .isEmpty()
            )
                0
            else basePopup.findViewById<EditText>(R.id.associated_store_ll_et_1).toText().toIntOrNull() ?: 0
            couponTallCount = if (basePopup.findViewById<EditText>(R.id.associated_store_ll_et_2)
                    .toText()
                    .isEmpty()
            )
                0
            else basePopup.findViewById<EditText>(R.id.associated_store_ll_et_2).toText().toIntOrNull() ?: 0

            enterEndDate = if (popTv7.toText().isEmpty()) "" else popTv7.toText()
            enterStartDate = if (popTv6.toText().isEmpty()) "" else popTv6.toText()

            bdMobile = if (popEt1.toText().isEmpty()) "" else popEt1.toText()
            initData()
        }
    }

    /**
     * Parses curDate as year-month-day split at the first and last dash, subtracting one from the
     * month because Calendar months start at 0. Text without a dash makes indexOf return -1 and
     * substring throw, so the catch falls back to today's date.
     */
    private fun showDatePickDialog(listener: DatePickerDialog.OnDateSetListener, curDate: String) {
        val date = Calendar.getInstance()
        var year: Int
        var month: Int
        var day: Int
        try {
            year = curDate.substring(0, curDate.indexOf("-")).toInt()
            month =
                curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-")).toInt() - 1
            day = curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            year = date.get(Calendar.YEAR)
            month = date.get(Calendar.MONTH)
            day = date.get(Calendar.DAY_OF_MONTH)
        }
        // Opens a holo-light picker; the chosen date goes only to the listener passed in.
        DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT,
            listener,
            year,
            month,
            day
        ).show()
    }

    /**
     * Sets the refresh flag so getDataList starts at offset 0, and lets a non-empty mobile extra
     * override whatever bdMobile the popup set.
     */
    override fun initData() {
        ARouter.getInstance().inject(this);//初始化参数
        setRefresh(true)
        if (mobile.isNotEmpty()) {
            bdMobile = mobile
        }
        getDataList()

    }

    /**
     * Sends every filter field, in the same order, to either request. The last argument is the
     * offset: 0 on refresh, otherwise the adapter's current item count, so 20 loaded rows give 20.
     */
    private fun getDataList() {

        if (bd == "yes") {
            mViewModel.getFindBdStoreList(
                bdMobile, areaId, couponLowCount, couponTallCount,
                enterEndDate, enterStartDate, level, oneClassId, twoClassId,
                searchStore, if (isRefresh) 0 else mAdapter.data.size
            )
        } else {
            mViewModel.getFindStoreList(
                bdMobile, areaId, couponLowCount, couponTallCount,
                enterEndDate, enterStartDate, level, oneClassId, twoClassId,
                searchStore, if (isRefresh) 0 else mAdapter.data.size
            )
        }
    }

    override fun createObserver() {
        // Both list observers handle success the same way: they hand the rows to setListSuccess
        // with the refresh layout, then set the three count labels; a failure shows errorMsg in a
        // toast.
        mViewModel.toFindBdStoreList.observe(this, Observer {
            parseState(it, {
                setListSuccess(
                    ass_store_smartrefreshlayout,
                    it.storeDeliverRespList,
                    mAdapter
                )
                if (it.newQuantityToday.toString().isEmpty())
                    ass_store_statistical1.setText("0") else
                    ass_store_statistical1.setText("今日新增(${it.newQuantityToday})")
                if (it.cumulativeNewQuantity.toString().isEmpty())
                    ass_store_statistical2.setText("0")
                else
                    ass_store_statistical2.setText("累计新增(${it.cumulativeNewQuantity})")
                if (it.approvedQuantity.toString().isEmpty())
                    ass_store_statistical3.setText("0")
                else
                    ass_store_statistical3.setText("审核通过(${it.approvedQuantity})")
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        )
        mViewModel.toFindStoreList.observe(this, Observer {
            parseState(it, {
                setListSuccess(
                    ass_store_smartrefreshlayout,
                    it.storeDeliverRespList,
                    mAdapter
                )
                if (it.newQuantityToday.toString().isEmpty())
                    ass_store_statistical1.setText("0") else
                    ass_store_statistical1.setText("今日新增(${it.newQuantityToday})")
                if (it.cumulativeNewQuantity.toString().isEmpty())
                    ass_store_statistical2.setText("0")
                else
                    ass_store_statistical2.setText("累计新增(${it.cumulativeNewQuantity})")
                if (it.approvedQuantity.toString().isEmpty())
                    ass_store_statistical3.setText("0")
                else
                    ass_store_statistical3.setText("审核通过(${it.approvedQuantity})")
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        )


        //省
        mViewModel.toAreas.observe(this, Observer {
            // Turns each area into an unchecked AddressItem with its name and id, stores them in
            // lists and gives them to the area dialog.
            parseState(it, {
                //先清除原始数据
                lists.clear()
                mDialogClass.adapter.setData(lists)
                //在把转换的数据放入lists
                it.forEach {
                    var item1 = AddressItem()
                    item1.address = it.areaName
                    item1.id = it.id
                    item1.checked = false
                    lists.add(item1)

                }

                mDialog.adapter.setDataNew(lists)
            }, {
            })
        })
        //门店类别
        mViewModel.toStoreClassList.observe(this, Observer {
            // Builds the class list with a leading "全部" entry whose id is 0, followed by each
            // class name and id, and gives it to the class dialog.
            parseState(it, {
                //先清除原始数据
                lists.clear()
                mDialogClass.adapter.setData(lists)
                //在把转换的数据放入lists
                var item1 = AddressItem()
                item1.address = "全部"
                item1.id = 0
                item1.checked = false
                lists.add(item1)
                it.forEach {
                    var item1 = AddressItem()
                    item1.address = it.className
                    item1.id = it.classId
                    item1.checked = false
                    lists.add(item1)

                }

                mDialogClass.adapter.setDataNew(lists)
            }, {
            })
        })

    }
}
