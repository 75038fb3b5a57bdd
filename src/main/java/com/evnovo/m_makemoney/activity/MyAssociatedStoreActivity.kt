/*
 * Shows a paged list of stores linked to the current user under two tabs, all stores or only the
 * ones the user recommended. The tab is kept in iden, and getDataList sends the request to one of
 * the two view model calls to match it. Search text and the filter popup fill shared fields such
 * as areaId, level, oneClassId and the coupon bounds, and every request reads all of them. Two
 * picker dialogs share one lists buffer, which the area and class observers refill. typeAddress or
 * typeStores must be set before a pick so the result listener knows which field to fill. Each list
 * observer updates its tab label count, but it fills mAdapter only when its tab is the active one.
 */
package com.evnovo.m_makemoney.activity

import android.app.DatePickerDialog
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.MyAddStoreListAdapter
import com.evnovo.m_makemoney.data.StoreDeliverResp
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_my_associated_store.*
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import top.cyixlq.widget.addresspickerdialog.SimpleAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.base.BaseAddressDialogFragment.OnEventListener
import top.cyixlq.widget.addresspickerdialog.bean.AddressItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class MyAssociatedStoreActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_my_associated_store) {
    /**
     * Picker used only for the province, city and district levels. Its listener is registered each
     * time the filter popup opens.
     */
    private val mDialog = SimpleAddressDialogFragment()
    /**
     * A second picker, separate from mDialog, used only for the two store class levels, so class
     * picks and area picks never share a listener.
     */
    private val mDialogClass = SimpleAddressDialogFragment()
    /**
     * Formats the date held in day as the picker's starting value. day is taken when the activity
     * is created, so the picker opens on that date and not on the date of the click.
     */
    val df = SimpleDateFormat("yyyy-MM-dd")
    val day = Date()
    var couponLowCount:Int = 0//优惠券最低值 可选
    var couponTallCount:Int = 0//优惠券最高值 可选
    var enterEndDate:String = ""//入驻时间结束 可选
    var enterStartDate:String = ""//入驻时间开始 可选
    var level:Int = 0//地区级别 可选 0省份 1城市 2区县
    var oneClassId:Int = 0//一级门店分类id 可选
    var twoClassId:Int = 0//二级门店分类id 可选
    var searchStore:String = ""//关键字
    /**
     * Shared item buffer for both pickers. Both onNeedAddressList overrides return it, and it is
     * cleared and rebuilt by whichever of the toAreas or toStoreClassList responses arrives last.
     */
    val lists = ArrayList<AddressItem>()
    val mAdapter = MyAddStoreListAdapter(R.layout.my_item_add_store_list)
    var bdMobile:String = ""//业务员手机号码
    var popID1:Int = 0//门店省份id
    var popID2:Int = 0//门店城市id
    var popID3:Int = 0//门店区县id
    /**
     * Holds the id of the most recently picked area, with level saying which tier it is. Picking a
     * province and then a city leaves the city's id here and level at 1.
     */
    var areaId:Int = 0//地区id 根据level定义
    var typeAddress:Int = 0//  区分那个选择 1省份 2城市 3区县
    var typeStores:Int = 0//  区分那个选择 1一级分类 2二级分类
    /**
     * Selects the active tab, which decides both the request getDataList makes and which response
     * is allowed to fill mAdapter.
     */
    var iden:Int = 0//  区分 0全部  1我推荐的
    override fun initView() {
        setTitleName("关联店铺")
        my_ass_store_recyclerview.layoutManager = LinearLayoutManager(this)
        my_ass_store_recyclerview.addItemDecoration(SpaceItemDecoration(15f.dp2px(), 10f.dp2px(), 15f.dp2px(),0))
        my_ass_store_recyclerview.adapter = mAdapter

        //刷新加载
        my_ass_store_smartrefreshlayout.setOnRefreshListener {
            //马上再次请求
            searchStore = ""
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Loading more goes through getDataList. Its offset is mAdapter.data.size whenever
            // isRefresh() is false, so with 20 rows shown the next page starts at 20.
            getDataList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/workbench/NewStoreListDetailsActivity")
                .withInt("storeId",(mAdapter.data[position] as StoreDeliverResp).storeId)
                .navigation()

        }

        setRefreshStyle(my_ass_store_smartrefreshlayout)

        //搜索
        my_ass_store_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty input shows a toast and clears the keyword without sending a request.
                // Non-empty input restarts paging at offset 0 for the current tab.
                if (my_ass_store_et.toText().isNotEmpty()){
                    searchStore = my_ass_store_et.toText()
                    setRefresh(true)
                    getDataList()
                    //隐藏软键盘
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                }else{
                    ToastUtils.show("请输入搜索内容")
                    searchStore = ""
                }
            }
            // Returning false leaves the editor action unconsumed, so the IME still goes through
            // its own handling after the search.
            false
        }
        //button搜索
        my_ass_store_tv_search.setOnClickListener {
            // Does the same as the keyboard search action, so both paths lead to one request
            // shape.
            if (my_ass_store_et.toText().isNotEmpty()){
                searchStore = my_ass_store_et.toText()
                setRefresh(true)
                getDataList()
                //隐藏软键盘
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }else{
                ToastUtils.show("请输入搜索内容")
                searchStore = ""
            }
        }
        //筛选弹窗
        my_ass_store_ll_tv_4.setOnClickListener {
            // Opening the popup first resets every filter field.
            toViewShou()
        }

        //全部
        my_ass_store_statistical1_ll.setOnClickListener {
            // Switching tabs highlights the chosen label, sets iden and requests page one of that
            // tab directly. The current keyword and filters still apply.
            my_ass_store_statistical1.setTextColor(resources.getColor(R.color.main_color))
            my_ass_store_statistical2.setTextColor(resources.getColor(R.color.text_333))
            my_ass_store_statistical_bg_2.visibility = View.VISIBLE
            my_ass_store_statistical2_bg_2.visibility = View.INVISIBLE
            iden = 0
            setRefresh(true)
            mViewModel.getFindAllStoreList(
                bdMobile, areaId, couponLowCount, couponTallCount, enterEndDate, enterStartDate, level, oneClassId, twoClassId,
                searchStore, if (isRefresh()) 0 else mAdapter.data.size
            )
        }
        //推荐
        my_ass_store_statistical2_ll.setOnClickListener {
            my_ass_store_statistical2.setTextColor(resources.getColor(R.color.main_color))
            my_ass_store_statistical1.setTextColor(resources.getColor(R.color.text_333))
            my_ass_store_statistical2_bg_2.visibility = View.VISIBLE
            my_ass_store_statistical_bg_2.visibility = View.INVISIBLE
            iden = 1
            setRefresh(true)
            mViewModel.getFindStoreList(
                bdMobile, areaId, couponLowCount, couponTallCount, enterEndDate, enterStartDate, level, oneClassId, twoClassId,
                searchStore, if (isRefresh()) 0 else mAdapter.data.size
            )
        }
    }

    /*
  * 点击 筛选
  * */
    private fun toViewShou() {
        // Every filter is zeroed before the popup is built, so a new popup with empty fields never
        // sends the previous filters on confirm. popID1 to popID3 are not reset here.
        couponLowCount = 0//优惠券最低值 可选
        couponTallCount = 0//优惠券最高值 可选
        enterEndDate = ""//入驻时间结束 可选
        enterStartDate = ""//入驻时间开始 可选
        level = 0//地区级别 可选 0省份 1城市 2区县
        areaId = 0//地区id 根据level定义
        oneClassId = 0//一级门店分类id 可选
        twoClassId = 0//二级门店分类id 可选
        searchStore = ""//关键字
        typeAddress = 0//  区分那个选择 1省份 2城市 3区县
        typeStores = 0//  区分那个选择 1一级分类 2二级分类
        bdMobile = ""//业务员手机号码


        // The popup is built and shown anew on each call. Its views are looked up from this
        // instance, so each handler below is bound to that one popup.
        val popView: BasePopupWindow = QuickPopupBuilder.with(this)
            .contentView(R.layout.associated_store_layout_pop)
            .config(
                QuickPopupConfig().gravity(Gravity.BOTTOM)
                    .withClick(R.id.pop_associated_store, { view -> }, true)
            )
            .show().setPriority(BasePopupWindow.Priority.LOW).setKeyboardAdaptive(true)

        ARouter.getInstance().inject(this)

        val pop_associated_lll_1 = popView.findViewById<LinearLayout>(R.id.pop_associated_lll_1)
        val associated_store_ll_et_5 = popView.findViewById<EditText>(R.id.associated_store_ll_et_5)//门店联系人关联业务员手机号码
        val associated_store_ll_tv_1 = popView.findViewById<TextView>(R.id.associated_store_ll_tv_1)//门店一级类型
        // Requests the top-level classes with parent id 0. The toStoreClassList observer fills the
        // dialog, and typeStores = 1 sends the pick to oneClassId.
        associated_store_ll_tv_1.setOnClickListener {
            mDialogClass.setTitle("门店一级类型")
            mDialogClass.setMaxLevel(1)
            mDialogClass.show(supportFragmentManager)
            mViewModel.getStoreClassList(0)
            typeStores = 1
        }
        val associated_store_ll_tv_2 = popView.findViewById<TextView>(R.id.associated_store_ll_tv_2)//门店二级类型
        associated_store_ll_tv_2.setOnClickListener {
            // The second level needs the first-level label to be filled. Its parent is oneClassId,
            // so if the first pick was the prepended item with id 0, this request asks for parent
            // 0 again.
            if (associated_store_ll_tv_1.toText().isEmpty()){
                ToastUtils.show("请先选择一级分类")
                return@setOnClickListener
            }
            mDialogClass.setTitle("门店二级类型")
            mDialogClass.setMaxLevel(1)
            mDialogClass.show(supportFragmentManager)
            mViewModel.getStoreClassList(oneClassId)
            typeStores = 2
        }


        mDialogClass.setOnEventListener(object : OnEventListener<AddressItem> {
            // Acts only when address is non-null. The dialog is closed and, by typeStores, the
            // picked item's id is cast to Int and stored along with its label. A null bean still
            // sets the label but leaves the id unchanged.
            override fun onGotResult(address: String?, bean: AddressItem?) {
                address?.let {
                    mDialogClass.dismiss()
                    when (typeStores) {
                        1 -> {
                            bean?.let {
                                oneClassId = bean.id as Int//门店一级类型id
                            }
                            associated_store_ll_tv_1.text = address
                        }
                        2 -> {
                            bean?.let {
                                twoClassId = bean.id as Int//门店二级类型id
                            }
                            associated_store_ll_tv_2.text = address
                        }
                    }
                }
            }

            override fun onGotResult(name: String) {

            }

            override fun onGotResult(name: String, address: String, bean: AddressItem) {

            }

            override fun onNeedAddressList(level: Int, parentID: Any): MutableList<AddressItem> {
                return lists
            }
        })



        //省份 城市 区县 选择
        val associated_store_ll_tv_3 = popView.findViewById<TextView>(R.id.associated_store_ll_tv_3)//门店省份点击
        // Provinces are requested with parent id 0. City and district requests below use popID1
        // and popID2, which are stored when the level above is picked.
        associated_store_ll_tv_3.setOnClickListener {
            mDialog.setTitle("选择省")
            mDialog.setMaxLevel(1)
            mDialog.show(supportFragmentManager)
            mViewModel.getAreas(0)
            typeAddress = 1
        }

        val associated_store_ll_tv_4 = popView.findViewById<TextView>(R.id.associated_store_ll_tv_4)//门店城市点击
        associated_store_ll_tv_4.setOnClickListener {
            // Each lower tier is blocked until the tier above shows a label, which keeps the popID
            // used as parent set by a pick.
            if (associated_store_ll_tv_3.toText().isEmpty()){
                ToastUtils.show("请先选择省")
                return@setOnClickListener
            }
            mDialog.setTitle("选择市")
            mDialog.setMaxLevel(1)
            mDialog.show(supportFragmentManager)
            mViewModel.getAreas(popID1)
            typeAddress = 2
        }



        val associated_store_ll_tv_5 = popView.findViewById<TextView>(R.id.associated_store_ll_tv_5)//门店区县点击
        associated_store_ll_tv_5.setOnClickListener {
            if (associated_store_ll_tv_4.toText().isEmpty()){
                ToastUtils.show("请先选择市")
                return@setOnClickListener
            }
            mDialog.setTitle("选择区")
            mDialog.setMaxLevel(1)
            mDialog.show(supportFragmentManager)
            mViewModel.getAreas(popID2)
            typeAddress = 3
        }

        mDialog.setOnEventListener(object : OnEventListener<AddressItem> {
            // Each tier writes its own popID and also overwrites areaId and level. The last pick
            // decides the area sent, for example a district pick sends its id with level 2.
            // Picking a province again after a city resets level to 0.
            override fun onGotResult(name: String, address: String?, bean: AddressItem?) {
                address?.let {
                    mDialog.dismiss()
                    when (typeAddress) {
                        1 -> {
                            bean?.let {
                                popID1 = bean.id as Int
                                areaId = bean.id as Int
                                level = 0
                            }
                            associated_store_ll_tv_3.text = address
                        }
                        2 -> {
                            bean?.let {
                                popID2 = bean.id as Int
                                areaId = bean.id as Int
                                level = 1
                            }
                            associated_store_ll_tv_4.text = address
                        }
                        3 -> {
                            bean?.let {
                                popID3 = bean.id as Int
                                areaId = bean.id as Int
                                level = 2
                            }
                            associated_store_ll_tv_5.text = address
                        }
                    }

                }
            }

            override fun onGotResult(name: String) {

            }

            override fun onGotResult(address: String, bean: AddressItem) {

            }

            override fun onNeedAddressList(levels: Int, parentID: Any): MutableList<AddressItem> {
                return lists
            }
        })

        //时间选择 开始时间
        val associated_store_ll_tv_6 = popView.findViewById<TextView>(R.id.associated_store_ll_tv_6)//开始时间
        // The listener writes the picked date as year-month-day without zero padding, adding 1 to
        // the zero-based month. Month 0, day 5 becomes "-1-5" after the year. This text is sent
        // unchanged as enterStartDate on confirm.
        associated_store_ll_tv_6.setOnClickListener {
            //1.给DatePickerDialog设置监听器
            val listener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
                associated_store_ll_tv_6.text = "" + year + "-" + (month + 1) + "-" + day
            }

            //2.获取当前日期
            val currentTime = df.format(day);

            //3.将 监听器和日期 传进去
            showDatePickDialog(listener, currentTime)
        }

        //时间选择 结束时间
        val associated_store_ll_tv_7 = popView.findViewById<TextView>(R.id.associated_store_ll_tv_7)//结束时间
        // Same as the start picker, but the text becomes enterEndDate on confirm. No check
        // compares the two dates.
        associated_store_ll_tv_7.setOnClickListener {
            //1.给DatePickerDialog设置监听器
            val listener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
                associated_store_ll_tv_7.text = "" + year + "-" + (month + 1) + "-" + day
            }

            //2.获取当前日期
            val currentTime = df.format(day);

            //3.将 监听器和日期 传进去
            showDatePickDialog(listener, currentTime)
        }
        //清空
        popView.findViewById<TextView>(R.id.associated_store_ll_tv_8).setOnClickListener {
            // The visible inputs are cleared. Dates, coupon bounds and mobile are read only
            // on 确定, and the class and area ids stored when picked are reset here.
            popView.findViewById<EditText>(R.id.associated_store_ll_et_1)
                .setText("")
            popView.findViewById<EditText>(R.id.associated_store_ll_et_2)
                .setText("")
            associated_store_ll_tv_1.text = ""
            associated_store_ll_tv_2.text = ""
            associated_store_ll_tv_3.text = ""
            associated_store_ll_tv_4.text = ""
            associated_store_ll_tv_5.text = ""
            associated_store_ll_tv_6.text = ""
            associated_store_ll_tv_7.text = ""
            associated_store_ll_et_5.setText("")
            // Ids are reset here because the pickers store them at pick time, while confirm reads
            // only the text fields.
            oneClassId = 0
            twoClassId = 0
            areaId = 0
            level = 0
        }
        //确定
        popView.findViewById<TextView>(R.id.associated_store_ll_tv_9).setOnClickListener {
            // Blank or non-numeric coupon input becomes 0. "50" gives 50 and "abc" gives null from
            // toIntOrNull, so it becomes 0. Class and area ids were already set at pick time, and
            // the request restarts at offset 0 for the active tab.
            popView.dismiss()
            couponLowCount = if (popView.findViewById<EditText>(R.id.associated_store_ll_et_1)
                    .toText().isEmpty()) 0 else popView.findViewById<EditText>(R.id.associated_store_ll_et_1).toText().toIntOrNull() ?: 0//优惠券最低值 可选
            couponTallCount = if (popView.findViewById<EditText>(R.id.associated_store_ll_et_2)
                    .toText().isEmpty()) 0 else popView.findViewById<EditText>(R.id.associated_store_ll_et_2).toText().toIntOrNull() ?: 0//优惠券最高值 可选
            enterEndDate = associated_store_ll_tv_7.toText()//入驻时间结束 可选
            enterStartDate = associated_store_ll_tv_6.toText()//入驻时间开始 可选
            bdMobile = if (associated_store_ll_et_5.toText().isEmpty()) "" else associated_store_ll_et_5.toText()//业务员手机号码
            setRefresh(true)
            getDataList()
        }





    }

    /**
     * Splits curDate on its first and last '-' into year, month and day. The month is taken down
     * by 1 because DatePickerDialog months are zero-based, so a month part of 07 becomes 6.
     */
    private fun showDatePickDialog(listener: DatePickerDialog.OnDateSetListener, curDate: String) {
        val calendar: Calendar = Calendar.getInstance()
        var yearS: Int = 0
        var monthS: Int = 0
        var dayS: Int = 0
        try {
            //根据传来的 日期字符串获取 年月日 设置显示
            yearS = curDate.substring(0, curDate.indexOf("-")).toInt()
            monthS = curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-")).toInt() - 1
            dayS = curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length).toInt()
        } catch (e: Exception) {
            // Any parse failure falls back to today's date. A string with no '-' gives indexOf -1,
            // and substring(0, -1) throws.
            e.printStackTrace();
            //直接获取当前 年月日 设置显示
            yearS = calendar[Calendar.YEAR]
            monthS = calendar[Calendar.MONTH]
            dayS = calendar[Calendar.DAY_OF_MONTH]

        }

        val datePickerDialog: DatePickerDialog =
            DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listener, yearS, monthS, dayS)
        datePickerDialog.show()
    }

    /**
     * Both requests start at offset 0 because setRefresh(true) comes first, so the ternary picks
     * 0.
     */
    override fun initData() {
        // Both lists are requested so that both tab labels get their totals. Only the response
        // for the current tab fills mAdapter.
        setRefresh(true)
        mViewModel.getFindAllStoreList(
            bdMobile, areaId, couponLowCount, couponTallCount, enterEndDate, enterStartDate, level, oneClassId, twoClassId,
            searchStore, if (isRefresh()) 0 else mAdapter.data.size
        )
        mViewModel.getFindStoreList(
            bdMobile, areaId, couponLowCount, couponTallCount, enterEndDate, enterStartDate, level, oneClassId, twoClassId,
            searchStore, if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    private fun getDataList(){
        // iden 0 means the all-stores endpoint and any other value means the recommended one. Both
        // get the same filters and offset.
        if (iden == 0){
            mViewModel.getFindAllStoreList(
                bdMobile, areaId, couponLowCount, couponTallCount, enterEndDate, enterStartDate, level, oneClassId, twoClassId,
                searchStore, if (isRefresh()) 0 else mAdapter.data.size
            )
        }else{
            mViewModel.getFindStoreList(
                bdMobile, areaId, couponLowCount, couponTallCount, enterEndDate, enterStartDate, level, oneClassId, twoClassId,
                searchStore, if (isRefresh()) 0 else mAdapter.data.size
            )
        }
    }


    override fun createObserver() {
        mViewModel.apply {
            // The tab label always shows the sum of the three counts, such as 10 + 2 + 3 giving 15
            // after the label text, but rows reach mAdapter only while iden is 0. Errors are shown
            // as a toast.
            toFindAllStoreList.observe(this@MyAssociatedStoreActivity,  {
                parseState(it, {
                    if (iden == 0) {
                        setListSuccess(
                            my_ass_store_smartrefreshlayout,
                            it.storeDeliverRespList, mAdapter
                        )
                    }
                    my_ass_store_statistical1.text =
                        "全部"+(it.cumulativeNewQuantity+it.newQuantityToday+it.approvedQuantity)
                },{ error ->
                    ToastUtils.show(error.errorMsg)
                })

            })
            // The counterpart for the recommended tab. It fills mAdapter only while iden is 1 and
            // always updates the second label.
            toFindStoreList.observe(this@MyAssociatedStoreActivity,  {
                parseState(it, {
                    if (iden == 1) {
                        setListSuccess(
                            my_ass_store_smartrefreshlayout,
                            it.storeDeliverRespList, mAdapter
                        )
                    }
                    my_ass_store_statistical2.text =
                        "我推荐的"+(it.cumulativeNewQuantity+it.newQuantityToday+it.approvedQuantity)
                },{ error ->
                    ToastUtils.show(error.errorMsg)
                })

            })
            toAreas.observe(this@MyAssociatedStoreActivity,  {
                parseState(it, {
                    // Area entries are rebuilt as unchecked items from areaName and id and handed
                    // to mDialog. Errors are ignored, so on failure the dialog keeps whatever it
                    // already showed.
                    lists.clear()
                    mDialogClass.adapter.setData(lists)
                    for (data in it){
                        val bean = AddressItem()
                        bean.address = data.areaName
                        bean.id = data.id
                        bean.isChecked = false
                        lists.add(bean)
                    }
                    mDialog.adapter.setDataNew(lists)
                },{ error ->

                })

            })
            toStoreClassList.observe(this@MyAssociatedStoreActivity,  {
                parseState(it, {
                    // Class entries start with an extra "全部" item with id 0, so picking it sets
                    // the class id back to 0. After it come the server classes by classId, all
                    // unchecked.
                    lists.clear()
                    mDialogClass.adapter.setData(lists)
                    val bean0 = AddressItem()
                    bean0.address = "全部"
                    bean0.id = 0
                    bean0.isChecked = false
                    lists.add(bean0)
                    for (data in it){
                        val bean = AddressItem()
                        bean.address = data.className
                        bean.id = data.classId
                        bean.isChecked = false
                        lists.add(bean)
                    }
                    mDialogClass.adapter.setDataNew(lists)
                },{ error ->

                })

            })
        }
    }
}
