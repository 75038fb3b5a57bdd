/*
 * Shows coupon statistics for one year-month: four totals in text views and a line chart of the
 * purchase and exchange series. initData requests the current month, the picker requests later
 * choices, and the observer fills the views when a result arrives. The displayed "yyyy-MM" text
 * and the two-digit last day kept in month together form the date range passed to the query
 * screens.
 */
package com.xh.hq.m_rights_management.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.utils.ChartUtils
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.toText
import kotlinx.android.synthetic.main.activity_coupon_statistics.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date

class CouponStatisticsActivity :
    BaseVmActivity<PermissionsViewModel>(R.layout.activity_coupon_statistics) {
    val sDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Used only for the first request, because the picker callback declares its own local addTime.
     */
    var addTime = sDateFormat.format(Date(System.currentTimeMillis()))
    var xList = ArrayList<String>()
    var buyList = ArrayList<Float>()
    var exchangeList = ArrayList<Float>()
    val sDateFormats = SimpleDateFormat("dd")
    var mCalendar = Calendar.getInstance()
    var month = ""
    override fun initView() {
        mCalendar.time = Date(System.currentTimeMillis())
        // Moves to the month's last day, so month becomes, for example, "30" for a 30-day month.
        mCalendar[Calendar.DAY_OF_MONTH] = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        month = sDateFormats.format(mCalendar.time)
        setTitleName("优惠券统计")

        coupons_tv_rq.text = addTime

        coupons_tv_rq_xz.setOnClickListener {
            // 选择年月
            TimePickerBuilder(this) { date, v: View ->// 刷新所选月份的统计
                mCalendar.time = date
                // Recomputes the last day for the picked month so the query screens get a correct
                // end date.
                mCalendar[Calendar.DAY_OF_MONTH] = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                month = sDateFormats.format(mCalendar.time)
                // This local shadows the field, so the field keeps the initial month.
                val addTime = date!!.time.stampToDate("yyyy-MM")
                coupons_tv_rq.text = addTime
                mViewModel.getCouponMonthStatistic(addTime)
            }.setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build().show()

        }
        coupons_sl_ll_1.setOnClickListener {
            // For label text "yyyy-MM" in a 30-day month, this sends addTime "yyyy-MM-01" and
            // endTime "yyyy-MM-30".
            startActivity(Intent(this, QueryAllActivity::class.java).putExtra("addTime",coupons_tv_rq.toText() +"-01").putExtra("endTime", coupons_tv_rq.toText() + "-" + month))
        }
        coupons_sl_ll_2.setOnClickListener {
            // Sends exactly the same extras as the first row.
            startActivity(Intent(this, QueryAllActivity::class.java).putExtra("addTime", coupons_tv_rq.toText() + "-01").putExtra("endTime",coupons_tv_rq.toText() + "-" + month))
        }
        coupons_sl_ll_3.setOnClickListener {
            // Differs from the last row only in the couponStatus extra, "20,30" here and "30"
            // there.
            startActivity(Intent(this, QueryAllNewActivity::class.java).putExtra("addTime", coupons_tv_rq.toText() + "-01").putExtra("endTime",coupons_tv_rq.toText() + "-" + month).putExtra("couponStatus","20,30"))
        }
        coupons_sl_ll_4.setOnClickListener {
            startActivity(Intent(this, QueryAllNewActivity::class.java).putExtra("addTime", coupons_tv_rq.toText() + "-01").putExtra("endTime",coupons_tv_rq.toText() + "-" + month).putExtra("couponStatus","30"))
        }

    }

    override fun initData() {
        mViewModel.getCouponMonthStatistic(addTime)
    }

    override fun createObserver() {

        mViewModel.toCouponMonthStatistic.observe(this) {
            parseState(it, {
                coupons_sl_tv.text = it.allSpecies.toString()
                coupons_kc_tv.text = it.allAmount.toString()
                coupons_xs_tv.text = it.allMarket.toString()
                coupons_dh_tv.text = it.allConversion.toString()

                // Clears the lists because each new result would otherwise append to the previous
                // month's points.
                xList.clear()
                buyList.clear()
                exchangeList.clear()

                it.couponMarketStatisticResps.forEach {
                    // xList and buyList grow together, so labels line up with purchase points.
                    xList.add(it.addTime.toString())
                    buyList.add(it.market)
                }

                it.couponConversionStatisticResps.forEach {
                    // Filled from a separate list, so its length is not tied to xList.
                    exchangeList.add(it.conversion)
                }

                // Collections.max throws NoSuchElementException on an empty list, so an empty
                // series counts as 0.
                val ccc = if (buyList.isEmpty()) 0f else Collections.max(buyList)

                val bbb = if (exchangeList.isEmpty()) 0f else Collections.max(exchangeList)

                // 纵轴上限取两条曲线中较大的最大值再加 20
                if (ccc.toInt() > bbb.toInt()) {
                    ChartUtils.initLineChart(coupons_line_chart, xList, buyList, exchangeList, ccc.toInt() + 20)
                } else {
                    ChartUtils.initLineChart(coupons_line_chart, xList, buyList, exchangeList, bbb.toInt() + 20)
                }

            }, {

            })
        }

    }

}
