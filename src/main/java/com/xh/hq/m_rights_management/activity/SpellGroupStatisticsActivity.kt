/*
 * Shows group-buying statistics for a chosen month and opens order query screens limited to that
 * month. initView sets the month label, stores the month's last day and wires a year-month picker
 * that updates both and requests statistics again; initData makes the first request for the
 * current month. createObserver fills the counters and draws a two-series line chart from each
 * view model result. The label text in sgs_tv_rq and the day held in month are read later by the
 * query buttons, so every month change must update both.
 */
package com.xh.hq.m_rights_management.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.utils.ChartUtils
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.toText
import kotlinx.android.synthetic.main.activity_spell_group_statistics.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

//拼团统计
class SpellGroupStatisticsActivity:
    BaseVmActivity<PermissionsViewModel>(R.layout.activity_spell_group_statistics) {
    val sDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * The "yyyy-MM" pattern gives a year-month string, which serves both as the label text and as
     * the request argument.
     */
    var addTime = sDateFormat.format(Date(System.currentTimeMillis()+0))
    var xList = ArrayList<String>()
    var buyList = ArrayList<Float>()
    var exchangeList = ArrayList<Float>()
    var mList = ArrayList<Int>()
    val sDateFormats = SimpleDateFormat("dd")
    var mCalendar = Calendar.getInstance()
    var month:String = ""
    override fun initView() {
        mCalendar.time = Date(System.currentTimeMillis()+0)
        // Moving the calendar to the month's actual maximum day makes month hold the number of
        // days in that month, such as 30 or 31, so the query range ends on the last day.
        mCalendar[Calendar.DAY_OF_MONTH] = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        month = sDateFormats.format(mCalendar.time)
        setTitleName("拼团统计")
        sgs_tv_rq.text = "$addTime"
        sgs_tv_rq_xz.setOnClickListener {
            val pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    mCalendar.time = date
                    mCalendar[Calendar.DAY_OF_MONTH] = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    month = sDateFormats.format(mCalendar.time)
                    // setType enables only the year and month columns, so the picker yields a
                    // year-month value that is shown and then sent to the view model.
                    val searchDate = stampToDate(date!!.time, "yyyy-MM")
                    sgs_tv_rq.text = searchDate.toString()
                    mViewModel.getGrouponDataStatistics(searchDate,3)
                }
            })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "").build()
            pvTime.show()
        }
        sgs_sl_ll_1.setOnClickListener {
        }
        sgs_sl_ll_2.setOnClickListener {
        }
        /*
        * 拼团交易查询
        * */
        mList.clear()
        // These status codes go to Gson as a list, and the resulting JSON array is passed to the
        // query screen as orderStatusJson.
        mList.add(15)
        mList.add(20)
        mList.add(30)
        val gson = Gson()
        val gs = gson.toJson(mList)
        val jsonSum = formatJson(gs)
        sgs_sl_ll_3.setOnClickListener {
            // The range is built as label plus "-01" to label plus "-" plus month, so for a 30-day
            // month it runs from day 01 to day 30.
            startActivity(Intent(this, QueryGroupBuyingNewActivity::class.java)
                .putExtra("addTime", sgs_tv_rq.toText()+"-01")
                .putExtra("endTime", sgs_tv_rq.toText()+"-$month")
                .putExtra("mTitleName", "拼团订单查询")
                .putExtra("orderType", 3)
                .putExtra("orderStatusJson", jsonSum))
        }
        /*
        * 拼团核销查询
        * */
        sgs_sl_ll_4.setOnClickListener {
            // This uses the same month range as the order query but filters by couponStatus 30
            // instead of the status list.
            startActivity(Intent(this, QueryGroupBuyingNewActivity::class.java)
                .putExtra("addTime", sgs_tv_rq.toText()+"-01")
                .putExtra("endTime", sgs_tv_rq.toText()+"-$month")
                .putExtra("mTitleName", "拼团订单查询")
                .putExtra("orderType", 3)
                .putExtra("couponStatus", 30))
        }
    }
    override fun initData() {
        // Order type 3 is sent here and also after each picker selection.
        mViewModel.getGrouponDataStatistics(addTime,3)
    }   @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.toGrouponDataStatistics.observe(this, Observer {
            parseState(it, { data->
                sgs_sl_tv.text = "${data.grouponStatistics.grouponMonthCount}"
                sgs_kc_tv.text = "${data.grouponCount}"
                sgs_xs_tv.text = "${data.grouponStatistics.saleMonthCount}"
                sgs_dh_tv.text = "${data.grouponStatistics.convertMonthCount}"
                // Clearing the lists first stops repeated results from appending to the previous
                // chart data.
                xList.clear()
                buyList.clear()
                exchangeList.clear()
                for (i in data.grouponEntryStatistics.grouponSaleStatistics){
                    // Only the sale series supplies x labels, so the conversion counts line up
                    // with them by index.
                    xList.add("${i.addTime}")
                    buyList.add(i.count)
                }
                for (i in data.grouponEntryStatistics.grouponConverteStatistics){
                    exchangeList.add(i.count)
                }
                // Collections.max throws on an empty list, so an empty series takes 0 as its
                // peak.
                val buyNum = if (buyList.isEmpty()) 0f else Collections.max(buyList)
                val exchangeNum = if (exchangeList.isEmpty()) 0f else Collections.max(exchangeList)
                // The chart ceiling is the larger integer peak plus 20. For example, peaks of 35.6
                // and 12 truncate to 35 and 12, giving a ceiling of 55.
                if (buyNum.toInt()>exchangeNum.toInt()){
                    ChartUtils.initLineChart(sgs_line_chart, xList, buyList, exchangeList, buyNum.toInt()+20)
                }else{
                    ChartUtils.initLineChart(sgs_line_chart, xList, buyList, exchangeList, exchangeNum.toInt()+20)
                }
            },{
            })
        })
    }
    private fun formatJson(json: String): String {
        // Parsing and re-serializing with pretty printing turns the compact array into indented,
        // multi-line JSON.
        val jsonStr = GsonBuilder().setPrettyPrinting().create().toJson(JsonParser().parse(json))
        return jsonStr
    }
}
