/*
 * Shows income and expense entries for a date range, one page at a time, with the range's totals
 * and a popup explaining the commission calculation. initView wires the two date pickers,
 * pull-to-refresh, load-more and row clicks. initData and getDataList send requests through the
 * view model, and createObserver applies the replies to the list, the totals and the popup text.
 * startTimes and endTimes hold the query range as yyyy-MM-dd strings shared by every request, and
 * a date pick goes through setTime, which restarts loading from the first page.
 */
package com.evnovo.m_makemoney.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.IncomeDetailsAdapter
import com.evnovo.m_makemoney.data.ResultIncome
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import java.text.SimpleDateFormat
import java.util.Date
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 *
 * @ Description: 收入流水页面
 *
 */

class IncomeDetailsActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_income_details) {

    /**
     * Holds the rows shown on screen; when paging, its current row count is used as the next
     * request's offset.
     */
    var mAdapter = IncomeDetailsAdapter(R.layout.income_details_item_layout)

    lateinit var titleRight: TextView

    /**
     * Holds only the page from the latest reply; it is cleared and refilled each time before being
     * passed to setListSuccess.
     */
    var mList = arrayListOf<ResultIncome>()

    /**
     * An empty string means no range is chosen yet; initData replaces it with the current month's
     * default.
     */
    var startTimes: String = ""
    var endTimes: String = ""


    override fun initView() {

        setTitleName("收入流水")

        titleRight = findViewById<View>(R.id.tv_titleRight) as TextView
        titleRight.text = "佣金计算方法"
        titleRight.setTextColor(resources.getColor(R.color.main_color))
        titleRight.setOnClickListener {
            // The popup text is set after show() from whatever the last formula reply stored, so
            // both fields are empty if that reply has not arrived. The true flag on each withClick
            // lets those two views close the popup.
            val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.mobile_yj_js_pop_layout)
                .config(QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.yj_js_img_xx, View.OnClickListener { }, true)
                    .withClick(R.id.yj_js_tv_ok, View.OnClickListener {}, true)
                ).show()
            popup.findViewById<TextView>(R.id.yj_js_tv_ok1).text = contentT
            popup.findViewById<TextView>(R.id.yj_js_tv_ok2).text = contentTV
        }

        // The initial labels match the default range that initData puts into startTimes and
        // endTimes.
        findViewById<TextView>(R.id.tv_income_start_time).text = getStartTime()
        findViewById<LinearLayout>(R.id.tv_income_start_time_11_1).setOnClickListener {
            // The boolean array keeps only the year, month and day columns, so the picked Date
            // carries no chosen time of day.
            val pickerView = TimePickerBuilder(this
            ) { date, v ->//选中事件回调
                if (date != null) {
                    findViewById<TextView>(R.id.tv_income_start_time).text = getTime(date)
                    // Passing null for the end date leaves endTimes as it is, so only the start
                    // bound changes before the reload.
                    setTime(date,null)
                }
            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .build()
            pickerView.show() //弹出时间选择器

        }
        findViewById<TextView>(R.id.tv_income_end_time).text = getEndTime()

        findViewById<LinearLayout>(R.id.tv_income_start_time_11_2).setOnClickListener {
            val pickerView = TimePickerBuilder(this
            ) { date, v ->//选中事件回调
                if (date != null) {
                    findViewById<TextView>(R.id.tv_income_end_time).text = getTime(date)
                    setTime(null,date)
                }
            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .build()
            pickerView.show() //弹出时间选择器

        }

        findViewById<RecyclerView>(R.id.income_recyclerview).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.income_recyclerview).adapter = mAdapter

        findViewById<SmartRefreshLayout>(R.id.income_smartrefreshlayout).run {
            // Pull-to-refresh goes through initData, which keeps any dates already picked because
            // it only fills empty bounds.
            setOnRefreshListener { initData() }
        }

        // Load-more calls getDataList directly without marking a refresh, so the offset comes from
        // the rows already loaded.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }

        mAdapter.setOnItemClickListener { _, _, position ->

            when (mAdapter.data[position].source) {
                // All three source groups open the same detail screen keyed by balanceId; any
                // other source only shows a toast.
                11,12,13,14,15,16,17,18 -> {
                    startActivity(
                        Intent(this, ChaXunMingXiActivity::class.java).putExtra("balanceId", mAdapter.data[position].balanceId)
                    )
                }
                21,22,23,24,25 -> {
                    startActivity(
                        Intent(this, ChaXunMingXiActivity::class.java).putExtra("balanceId", mAdapter.data[position].balanceId)
                    )
                }
                4 -> {
                    startActivity(
                        Intent(this, ChaXunMingXiActivity::class.java).putExtra("balanceId", mAdapter.data[position].balanceId)
                    )
                }
                else -> {
                    ToastUtils.show("该类型没有详情信息")
                }
            }
        }

        setRefreshStyle(findViewById(R.id.income_smartrefreshlayout))
    }

    fun getDataList() {
        mViewModel.getIncomeDetailsList(
            startTimes, endTimes,
            if (isRefresh()) 0 else mAdapter.data.size
        )
        // The formula text is requested again with every page, so the popup reflects the newest
        // reply.
        mViewModel.getCommissionCalFormula()
    }

    override fun initData() {

        if (startTimes.isEmpty()) startTimes = getStartData()
        if (endTimes.isEmpty()) endTimes = getEndData()


        // Marks this load as a refresh before getDataList reads isRefresh() to choose offset 0.
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        mViewModel.run {

            toIncomeDetailsList.observe(this@IncomeDetailsActivity) { resultState ->
                parseState(resultState, {
                    mList.clear()
                    mList.addAll(it.list)

                    setListSuccess(
                        findViewById<SmartRefreshLayout>(R.id.income_smartrefreshlayout),
                        mList,
                        mAdapter
                    )

                    val tv1: TextView = findViewById(R.id.tv_income_all)
                    // "%.02f" rounds to two decimals, so a sum of 12.5 is shown as 12.50.
                    tv1.text = "收入：¥ ${String.format("%.02f",it.incomeDetailsData.sumIncome)}" + "元"

                    val tv2: TextView = findViewById(R.id.tv_income_all_1)
                    tv2.text = "支出：¥ ${String.format("%.02f",it.incomeDetailsData.sumExpense)}" + "元"


                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }

            toCommissionCalFormula.observe(this@IncomeDetailsActivity) { resultState ->
                parseState(resultState, {
                    contentTV = ""
                    contentT = ""
                    // The number comes from the list index, including type 2 entries that are
                    // skipped. So contents A, a type 2 entry, then B give "1.A\n3.B\n".
                    for ((type, data) in it.withIndex()) {

                        val mType = type + 1
                        // If several entries have type 2, the last one wins, because each one
                        // overwrites contentTV.
                        if (data.type == 2) {
                            contentTV = data.content
                        } else {

                            contentT += "${mType}." + data.content + "\n"
                        }
                    }
                }, {
                })
            }
        }
    }


    var contentT: String = ""
    var contentTV: String = ""

    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        val format = SimpleDateFormat("yyyy年MM月dd日")
        return format.format(date)
    }

    fun getStartData(): String {
        // The trailing 1 is literal text, so the start bound is always day 1 of the current month,
        // without zero padding.
        val df = SimpleDateFormat("yyyy-MM-1") //这个是你要转成后的时间的格式
        return df.format(Date()) // 时间转换日期
    }

    fun getEndData(): String {
        val df = SimpleDateFormat("yyyy-MM-dd") //这个是你要转成后的时间的格式
        return df.format(Date()) // 时间转换日期
    }

    /**
     * These are display versions of getStartData and getEndData, used only for the two labels.
     */
    fun getStartTime(): String {
        val df = SimpleDateFormat("yyyy年MM月1日") //这个是你要转成后的时间的格式
        return df.format(Date()) // 时间转换日期
    }

    fun getEndTime(): String {
        val df = SimpleDateFormat("yyyy年MM月dd日") //这个是你要转成后的时间的格式
        return df.format(Date()) // 时间转换日期
    }

    /**
     * Either argument may be null, and that bound is then kept. Any call reloads from the first
     * page through initData.
     */
    fun setTime(date1: Date?,date2: Date?) {
        val dfs = SimpleDateFormat("yyyy-MM-dd")
        if (date1 !=null)
            startTimes = dfs.format(date1) // 时间转换日期

        if (date2 !=null)
            endTimes = dfs.format(date2) // 时间转换日期

        initData()

    }
}
