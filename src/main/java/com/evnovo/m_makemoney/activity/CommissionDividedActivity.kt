/*
 * Shows a paged, filterable list of commission records and keeps every query filter in mutable
 * fields of the activity. Pull-to-refresh, the search box, the role tabs and the filter popup's
 * confirm button write those fields and then call initData, which sets the refresh flag and asks
 * MakeMoneyModel.getCommissionList for the list. Load-more calls getDataList instead, which passes
 * the adapter's row count as the offset whenever no refresh is in progress. Results arrive through
 * the toCommissionList observer registered in createObserver, which updates the three role-count
 * tabs and hands the rows to setListSuccess. The popup's date buttons use showDatePickDialog,
 * which parses a yyyy-MM-dd string into the picker's starting date.
 */
package com.evnovo.m_makemoney.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.ConmmissionDividedAdapter
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

// 佣金分成
class CommissionDividedActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_commission_divided) {
    /**
     * Consumption-way filter set to 0, 1 or 2 by the popup buttons xf1, xf2 and xf3. Each click
     * writes it at once, so the next request uses it even when the popup closes without confirm.
     */
    var consumeWay:Int = 0
    /**
     * User-level filter set to 0, 1 or 2 by the popup buttons xf4, xf5 and xf6; like consumeWay,
     * it changes on each click rather than on confirm.
     */
    var userLevel:Int = 0
    /**
     * 角色类型(0-全部;1-店主;2-普通用户)
     */
    var roleType:Int = 0

    /**
     * Buy-count range, read from popup fields et2 and et3 only when confirm is pressed; the
     * refresh listener puts both back to 0.
     */
    var buyLowCount:Int = 0
    var buyHighCount:Int = 0

    /**
     * Recharge-count range, read from popup fields et4 and et5 on confirm in the same way as the
     * buy range.
     */
    var rechargeLowCount:Int = 0
    var rechargeHighCount:Int = 0

    /**
     * 开始时间
     */
    var startDate:String = ""

    /**
     * 结束时间
     */
    var endDate:String = ""

    /**
     * 联系方式
     */
    var mobile:String = ""

    /**
     * One adapter serves every page; its loadMoreModule drives paging, and its data size becomes
     * the offset for load-more requests.
     */
    var mAdapter = ConmmissionDividedAdapter(R.layout.commission_divided_list_layout)

    /**
     * Used only to turn day into the text that showDatePickDialog parses for the picker's starting
     * date.
     */
    @SuppressLint("SimpleDateFormat")
    val df = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Captured once, when the activity object is built, so the date pickers open on that day
     * rather than on the day of the click.
     */
    val day = Date()

    /**
     * Wires the list, pull-to-refresh, load-more, the mobile search, the three role tabs and the
     * button that opens the filter popup.
     */
    override fun initView() {
        setTitleName("佣金分成")
        findViewById<RecyclerView>(R.id.commission_divided_recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.commission_divided_recyclerview).addItemDecoration(
            SpaceItemDecoration(0,0,0,dp2px(8F)))
        findViewById<RecyclerView>(R.id.commission_divided_recyclerview).adapter = mAdapter
        // A pull clears every filter field to its default before reloading, so the refreshed list
        // is unfiltered.
        findViewById<SmartRefreshLayout>(R.id.commission_divided_smartrefreshlayout).setOnRefreshListener {
            mobile = ""
            roleType = 0
            buyHighCount = 0
            buyLowCount = 0
            consumeWay = 0
            endDate = ""
            mobile = ""
            rechargeHighCount = 0
            rechargeLowCount = 0
            startDate = ""
            userLevel = 0
            initData()
        }
        // Load-more goes through getDataList, which does not set the refresh flag, so the offset
        // can be the current row count.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.commission_divided_smartrefreshlayout))
        // Handles the keyboard's search action with the same rules as the search button.
        findViewById<EditText>(R.id.commission_divided_et).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                // Empty input only shows a toast and clears mobile; no request is sent.
                if(findViewById<EditText>(R.id.commission_divided_et).toText().isNullOrEmpty()){
                    ToastUtils.show("请输入搜索内容")
                    mobile = ""
                }else{
                    mobile = findViewById<EditText>(R.id.commission_divided_et).toText()
                    initData()
                    // The keyboard is hidden after the request has been started.
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                }
            }
            // Returning false reports the editor action as not consumed.
            false
        }
        // Differs from the keyboard path only in calling setRefresh(true) before initData.
        findViewById<TextView>(R.id.commission_divided_tv_search).setOnClickListener {
            if(findViewById<EditText>(R.id.commission_divided_et).toText().isNullOrEmpty()){
                ToastUtils.show("请输入搜索用户手机号")
                mobile = ""
            }else{
                mobile = findViewById<EditText>(R.id.commission_divided_et).toText()
                setRefresh(true)
                initData()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }

        }
        // Role tabs: the chosen tab gets main_color and the other two text_333, roleType is set as
        // its KDoc lists, and the list reloads with all other filters kept.
        findViewById<TextView>(R.id.commission_divided_statistical1).setOnClickListener {
            findViewById<TextView>(R.id.commission_divided_statistical1).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.commission_divided_statistical2).setTextColor(resources.getColor(R.color.text_333))
            findViewById<TextView>(R.id.commission_divided_statistical3).setTextColor(resources.getColor(R.color.text_333))
            roleType = 0
            initData()
        }
        findViewById<TextView>(R.id.commission_divided_statistical2).setOnClickListener {
            findViewById<TextView>(R.id.commission_divided_statistical1).setTextColor(resources.getColor(R.color.text_333))
            findViewById<TextView>(R.id.commission_divided_statistical2).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.commission_divided_statistical3).setTextColor(resources.getColor(R.color.text_333))
            roleType = 1
            initData()
        }
        findViewById<TextView>(R.id.commission_divided_statistical3).setOnClickListener {
            findViewById<TextView>(R.id.commission_divided_statistical1).setTextColor(resources.getColor(R.color.text_333))
            findViewById<TextView>(R.id.commission_divided_statistical2).setTextColor(resources.getColor(R.color.text_333))
            findViewById<TextView>(R.id.commission_divided_statistical3).setTextColor(resources.getColor(R.color.main_color))
            roleType = 2
            initData()
        }

        // Opens the filter popup built by toViewShou.
        findViewById<TextView>(R.id.commission_divided_ll_tv_4).setOnClickListener {
            toViewShou()
        }
    }

    /**
     * Builds and shows a new bottom popup on each call. Its buttons edit consumeWay and userLevel
     * directly, and only confirm copies the text fields and dates into the filter fields and
     * reloads. The click on cd_pop_gb has an empty action, and the true flag closes the popup.
     */
    fun toViewShou(){
        val shouView =QuickPopupBuilder.with(this)
            .contentView(R.layout.commission_divided_pop_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.cd_pop_gb, { }, true)
            ).show().setPriority(BasePopupWindow.Priority.LOW)
        // et1 holds a mobile number, which confirm writes to mobile; et2 to et5 hold the buy and
        // recharge bounds.
        var et1 = shouView.findViewById<EditText>(R.id.cd_pop_et_1)
        var et2 = shouView.findViewById<EditText>(R.id.cd_pop_et_2)
        var et3 = shouView.findViewById<EditText>(R.id.cd_pop_et_3)
        var et4 = shouView.findViewById<EditText>(R.id.cd_pop_et_4)
        var et5 = shouView.findViewById<EditText>(R.id.cd_pop_et_5)
        // Focus in et2 to et5 turns keyboard adaptation on and focus leaving turns it off; et1
        // does the opposite, turning adaptation off while it has focus.
        et2.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) {
            shouView.isKeyboardAdaptive = true
        } else {
            shouView.isKeyboardAdaptive = false
        } }
        et1.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) {
            shouView.isKeyboardAdaptive = false
        } else {
            shouView.isKeyboardAdaptive = true
        } }
        et3.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) {
            shouView.isKeyboardAdaptive = true
        } else {
            shouView.isKeyboardAdaptive = false
        } }
        et4.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) {
            shouView.isKeyboardAdaptive = true
        } else {
            shouView.isKeyboardAdaptive = false
        } }
        et5.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) {
            shouView.isKeyboardAdaptive = true
        } else {
            shouView.isKeyboardAdaptive = false
        } }
        // The two three-button groups work as single-choice rows: the chosen button gets the bai
        // background and main_color text, and the others get the hui background and text_010.
        var xf1 = shouView.findViewById<TextView>(R.id.cd_pop_but_1)
        var xf2 = shouView.findViewById<TextView>(R.id.cd_pop_but_2)
        var xf3 = shouView.findViewById<TextView>(R.id.cd_pop_but_3)
        xf1.setOnClickListener {
            consumeWay = 0
            xf1.setBackground(getDrawable(R.drawable.bg_grad_sl_y_bai_5))
            xf1.setTextColor(resources.getColor(R.color.main_color))
            xf2.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf2.setTextColor(resources.getColor(R.color.text_010))
            xf3.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf3.setTextColor(resources.getColor(R.color.text_010))
        }
        xf2.setOnClickListener {
            consumeWay = 1
            xf1.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf1.setTextColor(resources.getColor(R.color.text_010))
            xf2.setBackground(getDrawable(R.drawable.bg_grad_sl_y_bai_5))
            xf2.setTextColor(resources.getColor(R.color.main_color))
            xf3.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf3.setTextColor(resources.getColor(R.color.text_010))
        }
        xf3.setOnClickListener {
            consumeWay = 2
            xf1.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf1.setTextColor(resources.getColor(R.color.text_010))
            xf2.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf2.setTextColor(resources.getColor(R.color.text_010))
            xf3.setBackground(getDrawable(R.drawable.bg_grad_sl_y_bai_5))
            xf3.setTextColor(resources.getColor(R.color.main_color))
        }
        var xf4 = shouView.findViewById<TextView>(R.id.cd_pop_but_4)
        var xf5 = shouView.findViewById<TextView>(R.id.cd_pop_but_5)
        var xf6 = shouView.findViewById<TextView>(R.id.cd_pop_but_6)
        xf4.setOnClickListener {
            userLevel = 0
            xf4.setBackground(getDrawable(R.drawable.bg_grad_sl_y_bai_5))
            xf4.setTextColor(resources.getColor(R.color.main_color))
            xf5.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf5.setTextColor(resources.getColor(R.color.text_010))
            xf6.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf6.setTextColor(resources.getColor(R.color.text_010))
        }
        xf5.setOnClickListener {
            userLevel = 1
            xf4.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf4.setTextColor(resources.getColor(R.color.text_010))
            xf5.setBackground(getDrawable(R.drawable.bg_grad_sl_y_bai_5))
            xf5.setTextColor(resources.getColor(R.color.main_color))
            xf6.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf6.setTextColor(resources.getColor(R.color.text_010))
        }
        xf6.setOnClickListener {
            userLevel = 2
            xf4.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf4.setTextColor(resources.getColor(R.color.text_010))
            xf5.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf5.setTextColor(resources.getColor(R.color.text_010))
            xf6.setBackground(getDrawable(R.drawable.bg_grad_sl_y_bai_5))
            xf6.setTextColor(resources.getColor(R.color.main_color))
        }
        // The start and end date buttons show the picked date without zero padding, e.g. month
        // index 2 and day 5 give "-3-5" after the year. Both pickers open on df.format(day), not
        // on the text already shown.
        var ksTmie = shouView.findViewById<TextView>(R.id.cd_pop_but_7)
        ksTmie.setOnClickListener {
            val listener = OnDateSetListener { view, year, month, dayOfMonth ->
                ksTmie.text = "$year-${month + 1}-$dayOfMonth"
            }
            showDatePickDialog(listener,df.format(day))
        }
        var jsTmie = shouView.findViewById<TextView>(R.id.cd_pop_but_8)
        jsTmie.setOnClickListener {
            val listener = OnDateSetListener { view, year, month, dayOfMonth ->
                jsTmie.text = "$year-${month + 1}-$dayOfMonth"
            }
            showDatePickDialog(listener,df.format(day))
        }
        // Reset empties the views and sets consumeWay and userLevel back to 0. The mobile, count
        // and date fields keep their values until confirm copies the cleared views into them.
        var reset = shouView.findViewById<TextView>(R.id.cd_pop_but_9)
        reset.setOnClickListener {
            et1.setText("")
            et2.setText("")
            et3.setText("")
            et4.setText("")
            et5.setText("")
            consumeWay = 0
            xf1.setBackground(getDrawable(R.drawable.bg_grad_sl_y_bai_5))
            xf1.setTextColor(resources.getColor(R.color.main_color))
            xf2.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf2.setTextColor(resources.getColor(R.color.text_010))
            xf3.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf3.setTextColor(resources.getColor(R.color.text_010))
            userLevel = 0
            xf4.setBackground(getDrawable(R.drawable.bg_grad_sl_y_bai_5))
            xf4.setTextColor(resources.getColor(R.color.main_color))
            xf5.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf5.setTextColor(resources.getColor(R.color.text_010))
            xf6.setBackground(getDrawable(R.drawable.bg_grad_sl_y_hui_5))
            xf6.setTextColor(resources.getColor(R.color.text_010))
            ksTmie.text = ""
            jsTmie.text = ""
        }
        var confirm = shouView.findViewById<TextView>(R.id.cd_pop_but_10)
        // Confirm overwrites mobile with et1, so an empty et1 drops any number entered in the main
        // search box.
        confirm.setOnClickListener {
            shouView.dismiss()
            mobile = if (et1.toText().isNullOrEmpty()) "" else et1.toText()
            // A blank count becomes 0. Text with non-digits or values outside the Int range
            // also becomes 0.
            buyLowCount = if (et2.toText().isNullOrEmpty()) 0 else et2.toText().toIntOrNull() ?: 0
            buyHighCount = if (et3.toText().isNullOrEmpty()) 0 else et3.toText().toIntOrNull() ?: 0
            rechargeLowCount = if (et4.toText().isNullOrEmpty()) 0 else et4.toText().toIntOrNull() ?: 0
            rechargeHighCount = if (et5.toText().isNullOrEmpty()) 0 else et5.toText().toIntOrNull() ?: 0
            // Dates are copied as the button text, so the request gets the unpadded year-month-day
            // form written by the picker listeners.
            startDate = if (ksTmie.toText().isNullOrEmpty()) "" else ksTmie.toText()
            endDate = if (jsTmie.toText().isNullOrEmpty()) "" else jsTmie.toText()
            initData()
        }
    }


    /**
     * Load-more request: if no refresh is running and the adapter holds 20 rows, the offset sent
     * is 20, which fetches the rows after them.
     */
    fun getDataList(){
        // The arguments are positional, high bounds before low bounds, so their order must match
        // getCommissionList's parameter list.
        getMViewModel().getCommissionList(
            buyHighCount,
            buyLowCount,
            consumeWay,
            endDate,
            mobile,
            rechargeHighCount,
            rechargeLowCount,
            startDate,
            userLevel,
            roleType,
            if (isRefresh()) 0 else mAdapter.data.size,
        )
    }

    /**
     * Sets the refresh flag before building the request, so the isRefresh() check below is
     * evaluated after that call and the result goes through setListSuccess with the refresh state
     * set.
     */
    override fun initData() {
        setRefresh(true)
        getMViewModel().getCommissionList(
            buyHighCount,
            buyLowCount,
            consumeWay,
            endDate,
            mobile,
            rechargeHighCount,
            rechargeLowCount,
            startDate,
            userLevel,
            roleType,
            if (isRefresh()) 0 else mAdapter.data.size,
        )
    }

    /**
     * 展示选择日期弹窗
     */
    fun showDatePickDialog(listener: OnDateSetListener?, curDate: String) {
        // The calendar is used only when curDate cannot be parsed.
        val calendar: Calendar = Calendar.getInstance()
        var year = 0
        var month = 0
        var day = 0
        try {
            // The year is taken before the first dash, the month between the first and last dash,
            // and the day after the last dash. Month 07 becomes 6 because the dialog counts months
            // from 0.
            year = curDate.substring(0, curDate.indexOf("-")).toInt()
            month = curDate.substring(
                curDate.indexOf("-") + 1,
                curDate.lastIndexOf("-")
            ).toInt() - 1
            day = curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length).toInt()
        } catch (e: Exception) {
            // A string with no dash makes substring throw, because indexOf gives -1; a part that
            // is not a number makes toInt throw. Either way the picker opens on today's date.
            e.printStackTrace()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        // Uses the Holo light theme. The listener may be null, and then picking a date changes
        // nothing on screen.
        val datePickerDialog = DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT,
            listener,
            year,
            month,
            day
        )
        datePickerDialog.show()
    }

    /**
     * Registers the single observer for list results, tied to this activity's lifecycle.
     */
    override fun createObserver() {
        getMViewModel().toCommissionList.observe(this, Observer { resultState ->
            parseState(resultState,{
                // Each tab shows its count from the response, e.g. all = 12 gives "全部(12)"; the
                // labels change on every successful page, load-more included.
                findViewById<TextView>(R.id.commission_divided_statistical1).text = "全部("+it.all+")"
                findViewById<TextView>(R.id.commission_divided_statistical2).text = "店主("+it.storeCount+")"
                findViewById<TextView>(R.id.commission_divided_statistical3).text = "普通用户("+it.userCount+")"
                // Whether the rows replace or extend the list depends on the refresh state set by
                // initData. The error callback ends the refresh and load-more indicators.
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.commission_divided_smartrefreshlayout),it.commissionDetailList,mAdapter)
            },{
                // On failure, both the pull indicator and the load-more footer are stopped, and a
                // toast is shown.
                findViewById<SmartRefreshLayout>(R.id.commission_divided_smartrefreshlayout).finishRefresh()
                mAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.show("加载失败")
            })
        })
    }
}
