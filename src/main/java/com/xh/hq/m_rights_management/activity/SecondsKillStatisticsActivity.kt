/*
 * Shows seckill statistics for one year-month: it requests type-2 data from PermissionsViewModel,
 * fills four counters and a two-series line chart, and opens QueryGroupBuyingNewActivity for that
 * month's orders. initData requests the current month, and the month picker requests the chosen
 * one. createObserver renders each result. mCalendar and month track the last day of the selected
 * month. The date label and month together supply the range sent to the query screen.
 */
package com.xh.hq.m_rights_management.activity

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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

class SecondsKillStatisticsActivity : BaseVmActivity<PermissionsViewModel>(R.layout.activity_seconds_kill_statistics) {

    /**显示的时间**/
    val sDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Current month as "yyyy-MM", used only for the first request and the initial label; it is not
     * updated when another month is picked.
     */
    var addTime = sDateFormat.format(Date(System.currentTimeMillis() + 0))

    /**
     * X-axis labels and the sale and conversion series; they are rebuilt from each statistics
     * result.
     */
    var xList: ArrayList<String> = ArrayList()
    var buyList: ArrayList<Float> = ArrayList()
    var exchangeList: ArrayList<Float> = ArrayList()

    /**
     * Status codes serialized into the orderStatusJson extra for the sks_sl_ll_3 query.
     */
    var mList: ArrayList<Int> = arrayListOf()

    /**月份最后一天**/
    val sDateFormats = SimpleDateFormat("dd")

    /**
     * Shared by initView and the picker callback, which both move it to the last day of the month.
     */
    var mCalendar = Calendar.getInstance()

    /**
     * Two-digit last day of the selected month, from sDateFormats; for a 30-day month it is "30",
     * so endTime ends in "-30".
     */
    var month ="";

    override fun initView() {
        mCalendar.time = Date(System.currentTimeMillis() + 0)
        /***获取某个月最大的天数*/
        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        month = sDateFormats.format(mCalendar.time)

        setTitleName("秒杀统计")
        findViewById<TextView>(R.id.sks_tv_rq).text = addTime
        findViewById<TextView>(R.id.sks_tv_rq_xz).setOnClickListener {
            TimePickerBuilder(
                this,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                         // Loads the picked date so its month's real length gives the last day,
                         // whatever day the picker returned.
                         mCalendar.time = date
                              /***获取某个月最大的天数*/
                        mCalendar.set(
                            Calendar.DAY_OF_MONTH,
                            mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        )
                        month = sDateFormats.format(mCalendar.time)
                        val dateString = date!!.time.stampToDate("yyyy-MM") //获取选择的时间
                        findViewById<TextView>(R.id.sks_tv_rq).text = dateString.toString()

                        // Uses the same type 2 as initData, so the observer refreshes the screen
                        // for the new month.
                        mViewModel.getGrouponDataStatistics(dateString, 2)
                    }
                })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        }

        findViewById<LinearLayout>(R.id.sks_sl_ll_1).setOnClickListener {
        }

        findViewById<LinearLayout>(R.id.sks_sl_ll_2).setOnClickListener {

        }

        // Cleared before adding so the list holds exactly these three codes.
        mList.clear()
        mList.add(15)
        mList.add(20)
        mList.add(30)

        val json = Gson().toJson(mList)
        // The extra carries the pretty-printed form, so it contains line breaks and indentation.
        val jsonSum = formatJson(json)

        findViewById<LinearLayout>(R.id.sks_sl_ll_3).setOnClickListener {
            val intent = Intent(this@SecondsKillStatisticsActivity, QueryGroupBuyingNewActivity::class.java)
            // The range is built from the label text, so it follows the last picked month and runs
            // from day 01 to the last day in month.
            intent.putExtra("addTime","${findViewById<TextView>(R.id.sks_tv_rq).toText()}-01")
            intent.putExtra("endTime","${findViewById<TextView>(R.id.sks_tv_rq).toText()}-$month")
            intent.putExtra("mTitleName","秒杀订单查询")
            intent.putExtra("orderType", 2)
            intent.putExtra("orderStatusJson", jsonSum)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.sks_sl_ll_4).setOnClickListener {
            val intent = Intent(this@SecondsKillStatisticsActivity, QueryGroupBuyingNewActivity::class.java)
            intent.putExtra("addTime","${findViewById<TextView>(R.id.sks_tv_rq).toText()}-01")
            intent.putExtra("endTime","${findViewById<TextView>(R.id.sks_tv_rq).toText()}-$month")
            intent.putExtra("mTitleName","秒杀订单查询")
            intent.putExtra("orderType", 2)
            // Filters by couponStatus 30 instead of passing an order-status list.
            intent.putExtra("couponStatus", 30)
            startActivity(intent)
        }
    }

    override fun initData() {
        // Loads the current month; later months come only from the picker.
        mViewModel.getGrouponDataStatistics(addTime,2)
    }

    override fun createObserver() {
        mViewModel.toGrouponDataStatistics.observe(this@SecondsKillStatisticsActivity, Observer { resultState ->
            parseState(resultState, { it ->
                findViewById<TextView>(R.id.sks_sl_tv).text = it.grouponStatistics.grouponMonthCount.toString()
                findViewById<TextView>(R.id.sks_kc_tv).text = it.grouponCount.toString()
                findViewById<TextView>(R.id.sks_xs_tv).text = it.grouponStatistics.saleMonthCount.toString()
                findViewById<TextView>(R.id.sks_dh_tv).text = it.grouponStatistics.convertMonthCount.toString()

                // The lists are cleared first so repeated results do not add up.
                xList.clear()
                buyList.clear()
                exchangeList.clear()

                // X labels come only from the sale entries; conversion counts are added by
                // position.
                for (x in it.grouponEntryStatistics.grouponSaleStatistics) {
                    xList.add(x.addTime.toString())
                    buyList.add(x.count)
                }

                for (y in it.grouponEntryStatistics.grouponConverteStatistics) {
                    exchangeList.add(y.count)
                }
                // The empty check avoids Collections.max, which throws on an empty collection.
                val maxBuy = if (buyList.isEmpty()) 0f else Collections.max(buyList)
                val maxExchange = if (exchangeList.isEmpty()) 0f else Collections.max(exchangeList)

                // The y-axis top is the larger truncated maximum plus 20. For example, buy 45.7
                // and exchange 30 gives 45 + 20 = 65; a tie takes the else branch with the same
                // value.
                if(maxBuy.toInt() > maxExchange.toInt()){
                    ChartUtils.initLineChart(findViewById(R.id.sks_line_chart),xList,buyList,exchangeList,maxBuy.toInt()+20)
                }else{
                    ChartUtils.initLineChart(findViewById(R.id.sks_line_chart),xList,buyList,exchangeList,maxExchange.toInt()+20)
                }

            }, {
            })
        })
    }


    /**
     * Parses the compact JSON and reserializes it with pretty printing. For example, [15,20,30]
     * becomes an indented, multi-line array.
     */
    private fun formatJson(content: String): String {
        val builder = GsonBuilder().setPrettyPrinting().create()
        val jp: JsonParser = JsonParser() //创建JsonParser
        val je = jp.parse(content)
        return builder.toJson(je)
    }
}
