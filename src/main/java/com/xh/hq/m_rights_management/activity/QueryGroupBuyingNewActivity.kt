/*
 * Loads order pages through PermissionsViewModel.getGroupOrderPage and shows them in a
 * RecyclerView with pull-to-refresh and load-more. The filters come from one of two sources,
 * chosen by isPop: fixed extras from the launching intent, or picks made in a bottom filter popup
 * (payment value, status value, ksTimes and jsTimes dates). Search, typing, refresh and the
 * popup's confirm button all reload through initData, which asks for refresh before getDataList so
 * the offset is 0. Load-more calls getDataList directly, so it continues from the adapter's
 * current size. Results come back through the toGroupOrderPage LiveData observed in
 * createObserver, which either fills the adapter or marks refresh and load-more as failed.
 */
package com.xh.hq.m_rights_management.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.adapter.QueryGroupBuyingAllNewAdapter
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class QueryGroupBuyingNewActivity : BaseVmActivity<PermissionsViewModel>(R.layout.activity_query_group_buying_new) {
    override fun initView() {
        // The string template turns a missing "mTitleName" extra into the text "null" instead of
        // passing null to setTitleName.
        setTitleName("${intent.getStringExtra("mTitleName")}")
        titleRight = findViewById(R.id.tv_titleRight)
        titleRight.text = "筛选"
        titleRight.textSize = 14f
        titleRight.setTextColor(resources.getColor(R.color.positionAddressColor))
        val drawable = resources.getDrawable(R.mipmap.sx_store)
        // 必须先设置边界，否则 setCompoundDrawables 不会显示图标
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        titleRight.setCompoundDrawables(null, null, drawable, null)
        titleRight.setOnClickListener {
            // Opening the filter popup clears the four popup fields first, so each opening starts
            // from -1 and empty dates even if the last popup was closed without confirming; isPop
            // keeps its current value.
            orderStatus = -1
            payWay = -1
            ksTimes = ""
            jsTimes = ""
            QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_tj_yhq)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.yhq_tj_pop_img_xx, { v: View? -> }, true)
                        .withClick(
                            R.id.yhq_tj_pop_tv_qd,
                            { v: View? ->
                                isPop = false
                                // Switches requests to the popup path and reloads from offset 0,
                                // using ksTimes, jsTimes, orderStatus and payWay as they stand at
                                // this click.
                                initData()
                            }, true)
                ).show().apply {
                    // Inside run, this is the payment TextView, so the bare text assignments in
                    // onDismiss below rewrite this label and not anything on the activity.
                    findViewById<TextView>(R.id.yhq_tj_pop_img_zf).run {
                        setOnClickListener {
                            // Each row of this second bottom sheet only stores a value in payWay;
                            // the label is written later in onDismiss, so closing without a row
                            // click leaves both payWay and the label unchanged.
                            QuickPopupBuilder.with(this@QueryGroupBuyingNewActivity)
                                .contentView(R.layout.pop_zffs_item_ayout_1)
                                .config(
                                    QuickPopupConfig()
                                        .gravity(Gravity.BOTTOM)
                                        .withClick(
                                            R.id.pop_zffs_tv_1,
                                            { v: View? ->
                                                payWay = -1
                                            }, true)
                                        .withClick(
                                            R.id.pop_zffs_tv_2,
                                            { v: View? ->
                                                payWay = 1
                                            }, true)
                                        .withClick(
                                            R.id.pop_zffs_tv_3,
                                            { v: View? ->
                                                payWay = 2
                                            }, true)
                                        .withClick(
                                            R.id.pop_zffs_tv_4,
                                            { v: View? ->
                                                payWay = 3
                                            }, true)
                                        .withClick(
                                            R.id.pop_zffs_tv_5,
                                            { v: View? ->
                                                payWay = 4
                                            }, true)
                                ).show()
                                .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                                    // Runs on every dismissal, including the one after a row
                                    // click, so the label is set from payWay's value at closing
                                    // time.
                                    override fun onDismiss() {
                                        // Shows the label for the chosen payment value when the
                                        // sheet closes; -1 resets it to "所有".
                                        when (payWay) {
                                            -1 -> {
                                                text = "所有"
                                            }
                                            0 -> {
                                                text = "余额支付"
                                            }
                                            1 -> {
                                                text = "支付宝支付"
                                            }
                                            2 -> {
                                                text = "微信支付"
                                            }
                                            3 -> {
                                                text = "云闪付支付"
                                            }
                                            4 -> {
                                                text = "翼支付"
                                            }
                                            5 -> {
                                                text = "金币支付"
                                            }
                                            else -> {}
                                        }
                                    }
                                })
                        }
                    }
                    // Follows the same pattern as the payment field: this TextView's label is
                    // rewritten in onDismiss from whatever orderStatus holds when the sheet
                    // closes.
                    findViewById<TextView>(R.id.yhq_tj_pop_img_zt).run {
                        setOnClickListener {
                            // The eight rows store -1, 0, 10, 15, 20, 30, 40 and 45; a value with
                            // no branch in the when below leaves the label's earlier text in
                            // place.
                            QuickPopupBuilder.with(this@QueryGroupBuyingNewActivity)
                                .contentView(R.layout.pop_ddzt_item_ayout_1)
                                .config(
                                    QuickPopupConfig()
                                        .gravity(Gravity.BOTTOM)
                                        .withClick(
                                            R.id.pop_ddzt_tv_1,
                                            { v: View? ->
                                                orderStatus = -1
                                            }, true)
                                        .withClick(
                                            R.id.pop_ddzt_tv_2,
                                            { v: View? ->
                                                orderStatus = 0
                                            }, true)
                                        .withClick(
                                            R.id.pop_ddzt_tv_3,
                                            { v: View? ->
                                                orderStatus = 10
                                            }, true)
                                        .withClick(
                                            R.id.pop_ddzt_tv_4,
                                            { v: View? ->
                                                orderStatus = 15
                                            }, true)
                                        .withClick(
                                            R.id.pop_ddzt_tv_5,
                                            { v: View? ->
                                                orderStatus = 20
                                            }, true)
                                        .withClick(
                                            R.id.pop_ddzt_tv_6,
                                            { v: View? ->
                                                orderStatus = 30
                                            }, true)
                                        .withClick(
                                            R.id.pop_ddzt_tv_7,
                                            { v: View? ->
                                                orderStatus = 40
                                            }, true)
                                        .withClick(
                                            R.id.pop_ddzt_tv_8,
                                            { v: View? ->
                                                orderStatus = 45
                                            }, true)
                                )
                                .show()
                                .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                                    override fun onDismiss() {
                                        // Shows the label for the chosen status value when the
                                        // sheet closes; -1 resets it to "所有".
                                        when (orderStatus) {
                                            -1 -> {
                                                text = "所有"
                                            }
                                            0 -> {
                                                text = "全部状态"
                                            }
                                            10 -> {
                                                text = "待付款"
                                            }
                                            15 -> {
                                                text = "拼团中"
                                            }
                                            20 -> {
                                                text = "未兑换"
                                            }
                                            30 -> {
                                                text = "已兑换"
                                            }
                                        }
                                    }
                                })
                        }
                    }
                    // Start-date field: the picker opens on the date held in day, and the picked
                    // date is written back as a zero-padded year-month-day string.
                    findViewById<TextView>(R.id.yhq_tj_pop_tv_ks).run {
                        setOnClickListener {
                            // DatePickerDialog passes a zero-based month, hence mymonth + 1; month
                            // 0 and day 7, for example, come out as "01" and "07" through getNum.
                            val listener = DatePickerDialog.OnDateSetListener { view, myyear, mymonth, mydate ->
                                text = "$myyear-${getNum(mymonth + 1)}-${getNum(mydate)}"
                                // ksTimes is read back from the label that was just written, so
                                // the label and the filter value hold the same string.
                                ksTimes = toText()
                            }
                            // day is set once when the activity object is built, so the picker's
                            // starting date stays the same for as long as this screen lives.
                            val s = df.format(day)
                            showDatePickDialog(listener, s)
                        }
                    }
                    // End-date field: works like the start-date field but stores the result in
                    // jsTimes.
                    findViewById<TextView>(R.id.yhq_tj_pop_tv_js).run {
                        setOnClickListener {
                            val listener = DatePickerDialog.OnDateSetListener { view, myyear, mymonth, mydate ->
                                text = "$myyear-${getNum(mymonth + 1)}-${getNum(mydate)}"
                                jsTimes = toText()

                            }
                            val s = df.format(day)
                            showDatePickDialog(listener, s)
                        }
                    }
                    // Resets the visible labels of the date and option fields and the picks behind them.
                    findViewById<TextView>(R.id.yhq_tj_pop_tv_cz).setOnClickListener {
                        // Reset changes only the fields and labels; nothing is requested until
                        // confirm is tapped.
                        orderStatus = -1
                        payWay = -1
                        ksTimes = ""
                        jsTimes = ""
                        findViewById<TextView>(R.id.yhq_tj_pop_tv_ks).text = ""
                        findViewById<TextView>(R.id.yhq_tj_pop_tv_js).text = ""
                        findViewById<TextView>(R.id.yhq_tj_pop_img_zt).text = "所有"
                        findViewById<TextView>(R.id.yhq_tj_pop_img_zf).text = "所有"
                    }
                }
        }
        // Search box: both the keyboard search action and plain typing set name and switch
        // requests to the intent-filter path through isPop = true.
        findViewById<EditText>(R.id.qgb_all_new_et).run {
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reads the same EditText again by id instead of using v, then converts the
                    // toText() result to a String.
                    val s = findViewById<EditText>(R.id.qgb_all_new_et).run {
                        this.toText()
                    }.toString()
                    if (s.isNotEmpty()) {
                        //搜索功能在此处理
                        isPop = true
                        name = s
                        initData()
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            window.decorView.windowToken, 0
                        )
                    } else {
                        ToastUtils.show("请输入搜索内容")
                    }
                }
                // Returning false leaves the editor action unconsumed, so its default handling
                // still runs after this listener.
                false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Every text change reloads from offset 0, so each keystroke sends a request; the
                // branches differ only in name, and clearing the box reloads with name set to "".
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s == null || s.isEmpty()) {
                        isPop = true
                        name = ""
                        initData()
                    } else {
                        isPop = true
                        name = "$s"
                        initData()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        // The button checks the box with toText() and reads it again to set name; an empty box
        // only shows a toast and leaves the list as it is.
        findViewById<TextView>(R.id.qgb_all_new_tv_search).setOnClickListener {
            val s = findViewById<EditText>(R.id.qgb_all_new_et).run {
                this.toText()
            }
            if (s.isNotEmpty()) {
                isPop = true
                name = findViewById<EditText>(R.id.qgb_all_new_et).run {
                    this.toText()
                }
                initData()
            } else {
                ToastUtils.show("请输入搜索内容")
            }

        }
        findViewById<RecyclerView>(R.id.qgb_all_new_rv).run {
            layoutManager = LinearLayoutManager(this@QueryGroupBuyingNewActivity)
            adapter = mAdapterNew
        }
        findViewById<SmartRefreshLayout>(R.id.qgb_all_new_srl).run {
            // Pull-to-refresh always switches back to the intent filters, so popup picks stop
            // being sent until confirm is tapped again.
            setOnRefreshListener {
                isPop = true
                initData()
            }
        }
        // Load-more skips initData, so no refresh is requested and the offset is the number of
        // rows already in the adapter; it reuses whichever filter path isPop currently selects.
        mAdapterNew.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        findViewById<SmartRefreshLayout>(R.id.qgb_all_new_srl).run {
            setRefreshStyle(this)
        }
        // The "orderType" extra defaults to 1. It picks the first column heading here and is also
        // sent with every request in getDataList; other values keep the heading from the layout.
        when (intent.getIntExtra("orderType", 1)) {
            1 -> {
                findViewById<TextView>(R.id.qgb_all_new_ll_tv_1).text = "团购名称"
            }
            2 -> {
                findViewById<TextView>(R.id.qgb_all_new_ll_tv_1).text = "秒杀名称"
            }
            3 -> {
                findViewById<TextView>(R.id.qgb_all_new_ll_tv_1).text = "拼团名称"
            }
        }
    }

    /**
     * Builds one page request. isPop chooses the filter source, and the offset is 0 when
     * isRefresh() is true and otherwise the adapter's row count; with 20 rows loaded, for example,
     * the next page is asked from offset 20.
     */
    fun getDataList() {
        val orderType = intent.getIntExtra("orderType", 1)
        if (isPop) {
            // On the intent path the filters are fixed extras: couponStatus defaults to -1, the
            // string extras may be null, payWay is sent as -1, and name is the only value the user
            // can change.
            val couponStatus = intent.getIntExtra("couponStatus", -1)
            val addTime = intent.getStringExtra("addTime")
            val orderStatusJson = intent.getStringExtra("orderStatusJson")
            val endTime = intent.getStringExtra("endTime")
            mViewModel.getGroupOrderPage(
                addTime,
                endTime,
                name,
                couponStatus,
                -1,
                orderStatusJson,
                orderType,
                if (isRefresh()) 0 else mAdapterNew.data.size
            )
        } else {
            // On the popup path orderStatus takes couponStatus's position and orderStatusJson is
            // null; unset ksTimes and jsTimes are sent as empty strings, not null.
            mViewModel.getGroupOrderPage(
                ksTimes, jsTimes, name, orderStatus,
                payWay, null, orderType,
                if (isRefresh()) 0 else mAdapterNew.data.size
            )
        }
    }


    /**
     * Pads to two digits: 7 gives "07", 12 gives "12" and 0 gives "00"; only 0 to 99 come out
     * exactly two characters long.
     */
    private fun getNum(num: Int): String {
        var s = ""
        if (num > 9) {
            s += "${num}"
        } else {
            s += "0${num}"
        }
        return s
    }

    /**
     * On success the page is handed to setListSuccess with the adapter. On failure both the
     * refresh and load-more are marked as failed and the error message is toasted, because either
     * action may have started the request.
     */
    override fun createObserver() {
        mViewModel.toGroupOrderPage.observe(this) {
            parseState(it, { list ->
                findViewById<SmartRefreshLayout>(R.id.qgb_all_new_srl).setListSuccess(list, mAdapterNew)
            }, { msg ->
                findViewById<SmartRefreshLayout>(R.id.qgb_all_new_srl).finishRefresh(false)
                mAdapterNew.loadMoreModule.loadMoreFail()
                ToastUtils.show(msg.errorMsg)
            })
        }
    }

    /**
     * Calls setRefresh(true) before getDataList, whose offset choice reads isRefresh(), so every
     * full reload asks from offset 0.
     */
    override fun initData() {
        setRefresh(true)
        getDataList()
    }


    //显示时间页面
    private fun showDatePickDialog(
        listener: DatePickerDialog.OnDateSetListener,
        curDate: String
    ) {
        // Splits curDate at the first and last '-' into year, month and day; the month is lowered
        // by one for DatePickerDialog's zero-based months, so a middle part "05" becomes 4.
        val c = Calendar.getInstance()
        var myyear: Int
        var mymonth: Int
        var mydate: Int
        try {
            myyear = curDate.substring(0, curDate.indexOf("-")).toInt()
            mymonth = curDate.substring(
                curDate.indexOf("-") + 1,
                curDate.lastIndexOf("-")
            ).toInt() - 1
            mydate = curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            myyear = c.get(Calendar.YEAR)
            mymonth = c.get(Calendar.MONTH)
            mydate = c.get(Calendar.DAY_OF_MONTH)
        }
        // Opens the dialog with the Holo light theme constant from AlertDialog; the caller's
        // listener handles the picked date, and this method only opens the dialog.
        val datePickerDialog = DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT,
            listener,
            myyear,
            mymonth,
            mydate
        )
        datePickerDialog.show()
    }

    /**
     * Assigned at the start of initView; since it is lateinit, reading it before then throws.
     */
    lateinit var titleRight: TextView
    /**
     * Created with the item layout when the activity object is built; initView attaches it to the
     * RecyclerView and hooks its loadMoreModule.
     */
    var mAdapterNew: QueryGroupBuyingAllNewAdapter = QueryGroupBuyingAllNewAdapter(R.layout.query_alll_item_ayout)
    /**
     * Search term used by both request paths; "" means no term.
     */
    var name: String = ""
    /**
     * Produces the same dash-separated year-month-day form that showDatePickDialog parses.
     */
    val df = SimpleDateFormat("yyyy-MM-dd")
    val day = Date()//当前日期
    /**
     * orderStatus and payWay use -1 for the "所有" choice; they are set by popup rows and sent only
     * on the popup path.
     */
    var orderStatus: Int = -1
    var payWay: Int = -1
    /**
     * ksTimes and jsTimes hold the picked start and end dates as strings, "" when none is picked,
     * and are sent only on the popup path.
     */
    var ksTimes: String = ""
    var jsTimes: String = ""

    /**
     * Starts true, so requests use the intent's filters until the popup's confirm button sets it
     * false; search, typing and refresh set it true again.
     */
    var isPop = true

}
