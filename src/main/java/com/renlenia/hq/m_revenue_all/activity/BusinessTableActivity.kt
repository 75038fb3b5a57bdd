/*
 * Shows a store's revenue report for a chosen income type and a chosen day, week or month, and
 * refreshes it whenever either choice changes. The click handlers set up in initView write the
 * shared fields typeTable, startTime, endTime and monthTime, then call toData, which sends them to
 * RevenueViewModel.getStoreStatisticsReport. createObserver copies each successful result into
 * four TextViews. initData builds the income-type list and reads storeId; the date pickers also
 * call it, so it runs again after every date pick.
 */
package com.renlenia.hq.m_revenue_all.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.adapter.PopTypeAdapter
import com.renlenia.hq.m_revenue_all.data.PopTypeData
import com.renlenia.hq.m_revenue_all.view.Week
import com.renlenia.hq.m_revenue_all.view.WeekHelper
import com.renlenia.hq.m_revenue_all.view.WeekPickerDialog
import com.renlenia.hq.m_revenue_all.vm.RevenueViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.view.SpaceItemDecoration
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 经营报表
 */
class BusinessTableActivity : BaseVmActivity<RevenueViewModel>(R.layout.activity_business_table) {
    /**
     * Read from the "storeId" intent extra in initData; it falls back to 0 when the extra is
     * missing.
     */
    var storeId = 0
    //0-日，1-周，2-月
    var typeTv = 0
    /**
     * Reused by every income-type popup, so each popup shows the same adapter filled with
     * mTypeList.
     */
    var mTypeAdapter = PopTypeAdapter(R.layout.pop_type_item_layout)
    /**
     * Income type code sent with each request; it must match an intType from initData, where 5 is
     * 全部收入, the default.
     */
    var typeTable = 5
    /**
     * Only one mode's fields are filled at a time: day sets startTime only, week sets startTime
     * and endTime, and month sets monthTime only. The other fields are left as empty strings.
     */
    var endTime =""
    var monthTime =""
    var startTime =""
    var mTypeList=ArrayList<PopTypeData>()
    /**
     * Today's date as shown in the header, fixed when initView runs. Pickers compare against it to
     * decide whether to add (今天).
     */
    var SDD=""
    override fun initView() {
        setTitleName("经营报表")
        //收入类型
        findViewById<TextView>(R.id.bs_t_a_tv_1).setOnClickListener {
            // The click on pop_type_img_1 does nothing in its lambda; the true flag is passed so
            // that the click closes the popup.
            val viewPop = QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_type_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withClick(R.id.pop_type_img_1, {},true)
                )
                .show()
            val view1 = viewPop.findViewById<RecyclerView>(R.id.pop_type_recycler_view)
            view1.layoutManager=
                GridLayoutManager(this,3)
            view1.addItemDecoration(
                SpaceItemDecoration(

                    dp2px(5f), 0, dp2px(5f), dp2px(20f)
                )
            )
            view1.adapter = mTypeAdapter
            // Refills the adapter from mTypeList each time the popup opens, so it shows the
            // isBoolean flags that the last toData set.
            mTypeAdapter.setList(mTypeList)
            mTypeAdapter.setOnItemClickListener { adapter, view, position ->
                viewPop.dismiss()
                findViewById<TextView>(R.id.bs_t_a_tv_1).text=mTypeAdapter.data[position].name
                // Stores the picked item's code before toData, because toData both marks the
                // selected item and sends typeTable with the request.
                typeTable=mTypeAdapter.data[position].intType
                toData()
            }

        }
        SDD=stampToDate(Date().time, "yyyy年MM月dd日")
        findViewById<TextView>(R.id.bs_t_a_tv_9).text="$SDD(今天)"
        //日
        findViewById<LinearLayout>(R.id.bs_t_a_ll_1).setOnClickListener {
            findViewById<TextView>(R.id.bs_t_a_tv_9).text="$SDD(今天)"
            monthTime=""
            // Day mode sends today as startTime and clears monthTime and endTime, so an earlier
            // week or month range is not sent along with it.
            startTime= stampToDate(Date().time, "yyyy-MM-dd")
            endTime =""
            toData()
            // typeTv is set after the request because toData does not read it; it only decides
            // which picker bs_t_a_ll_4 opens.
            typeTv=0
            findViewById<TextView>(R.id.bs_t_a_tv_2_bg).visibility= View.VISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_3_bg).visibility= View.INVISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_4_bg).visibility= View.INVISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_2).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.bs_t_a_tv_3).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.bs_t_a_tv_4).setTextColor(resources.getColor(R.color.color_666666))

        }
        //周
        findViewById<LinearLayout>(R.id.bs_t_a_ll_2).setOnClickListener {
            var instance: Calendar = Calendar.getInstance()
            // A Monday week start with at least 4 days in the first week gives ISO-style week
            // numbers; for example, a year that begins on a Friday counts its first days in the
            // last week of the year before.
            instance.firstDayOfWeek = Calendar.MONDAY
            instance.minimalDaysInFirstWeek = 4
            instance.timeInMillis = System.currentTimeMillis()
            var year: Int = instance.get(Calendar.YEAR)
            var weekOfMonth: Int = instance.get(Calendar.WEEK_OF_YEAR)
            findViewById<TextView>(R.id.bs_t_a_tv_9).text="${year}年(第${weekOfMonth}周)"
            // startTime and endTime take the first and second elements that WeekHelper returns for
            // the current date.
            var weekStartAndEndDay = WeekHelper.getWeekStartAndEndDay(Date())
            monthTime=""
            startTime=weekStartAndEndDay[0]
            endTime =weekStartAndEndDay[1]
            toData()
            typeTv=1
            findViewById<TextView>(R.id.bs_t_a_tv_2_bg).visibility= View.INVISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_3_bg).visibility= View.VISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_4_bg).visibility= View.INVISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_2).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.bs_t_a_tv_3).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.bs_t_a_tv_4).setTextColor(resources.getColor(R.color.color_666666))

        }
        //月
        findViewById<LinearLayout>(R.id.bs_t_a_ll_3).setOnClickListener {
            findViewById<TextView>(R.id.bs_t_a_tv_9).text= stampToDate(Date().time, "yyyy年MM月")
            // Month mode sends only monthTime as yyyy-MM, for example 2024-03, and clears both
            // range fields.
            monthTime= stampToDate(Date().time, "yyyy-MM")
            startTime=""
            endTime = ""
            toData()
            typeTv=2
            findViewById<TextView>(R.id.bs_t_a_tv_2_bg).visibility= View.INVISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_3_bg).visibility= View.INVISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_4_bg).visibility= View.VISIBLE
            findViewById<TextView>(R.id.bs_t_a_tv_2).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.bs_t_a_tv_3).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.bs_t_a_tv_4).setTextColor(resources.getColor(R.color.main_color))
        }
        //日期
        findViewById<LinearLayout>(R.id.bs_t_a_ll_4).setOnClickListener {
            // Opens the picker that matches the last tab pressed, and typeTv starts at 0, so the
            // day picker opens before any tab is tapped.
            when(typeTv){
                0->{
                    // The boolean array shows only year, month and day columns; the picked date
                    // becomes startTime as yyyy-MM-dd.
                    TimePickerBuilder(this) { date, v ->
                        startTime=stampToDate(date.time, "yyyy-MM-dd")
                        var s = stampToDate(date.time, "yyyy年MM月dd日")
                        // Compares the formatted strings rather than timestamps, so any time
                        // picked on today's date still gets the (今天) label.
                        if(SDD==s){
                            findViewById<TextView>(R.id.bs_t_a_tv_9).text="$s(今天)"
                        }else{
                            findViewById<TextView>(R.id.bs_t_a_tv_9).text=s
                        }

                        // initData rebuilds the type list and calls toData, which still uses the
                        // current typeTable and the startTime just set.
                        initData()
                    }
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setLabel("年", "月", "日", "时", "分", "")
                        .build().show()
                }
                1->{
                    WeekPickerDialog (this,Calendar.getInstance(),object :
                        WeekPickerDialog.OnDateEditorResult {
                        override fun onDateResult(week: Week?) {
                            week?.let {
                                // The label joins the current year with the week text from the
                                // Week object; startTime and endTime come from its two other
                                // fields.
                                findViewById<TextView>(R.id.bs_t_a_tv_9).text="${stampToDate(Date().time, "yyyy年")}${week.selectWeekBeginAndEnds}"
                                monthTime=""
                                startTime=week.selectWeekBeginAndEndKR
                                endTime =week.selectWeekBeginAndEndsJR
                                toData()
                            }
                        }
                    }
                    ).show()
                }
                2->{
                    TimePickerBuilder(this) { date, v ->
                        monthTime=stampToDate(date.time, "yyyy-MM")
                        findViewById<TextView>(R.id.bs_t_a_tv_9).text= stampToDate(date.time, "yyyy年MM月")
                        // Only monthTime changes here; startTime and endTime were cleared when the
                        // month tab was pressed.
                        initData()
                    }
                        .setType(booleanArrayOf(true, true, false, false, false, false))
                        .setLabel("年", "月", "日", "时", "分", "")
                        .build().show()
                }
            }

        }

    }

    /**
     * Clears the list before adding, so calling it again from the pickers never duplicates
     * entries. The flags given here are then replaced by toData according to typeTable.
     */
    override fun initData() {
            mTypeList.clear()
        mTypeList.add(
            PopTypeData("全部收入",true,5)
        )
        mTypeList.add(
            PopTypeData("团购消费",false,1)
        )
        mTypeList.add(
            PopTypeData("秒杀消费",false,2)
        )
        mTypeList.add(
            PopTypeData("拼团消费",false,3)
        )
        mTypeList.add(
            PopTypeData("优惠结算",false,4)
        )
        storeId = intent.getIntExtra("storeId",0)
        toData()
    }
    /**
     * Every change of type or date goes through here. The request always carries all five values,
     * including the empty strings of unused modes.
     */
    fun toData(){
        for (mPopTypeData: PopTypeData in mTypeList) {
            // Leaves exactly one item marked when typeTable matches a code; for example, typeTable
            // 2 marks only 秒杀消费.
            mPopTypeData.isBoolean=mPopTypeData.intType==typeTable
        }
        mViewModel.getStoreStatisticsReport(storeId, typeTable, endTime, monthTime, startTime)
    }

    override fun createObserver() {
        mViewModel.toStoreStatisticsReport.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Formats money to two decimals, for example 12.5 becomes "12.50". The failure
                // lambda below does nothing, so the figures keep their last values.
                findViewById<TextView>(R.id.bs_t_a_tv_5).text=String.format("%.02f",it.totalMoney)
                findViewById<TextView>(R.id.bs_t_a_tv_8).text=String.format("%.02f",it.avePrice)
                findViewById<TextView>(R.id.bs_t_a_tv_6).text= it.peopleNum.toString()
                findViewById<TextView>(R.id.bs_t_a_tv_7).text= it.proceedsNum.toString()

            },{

            })
        })
    }
}
