/*
 * Shows a coin history list between a start and an end date, with income and expense totals. Each
 * date is kept as a yyyy-MM-dd style string for the view model and shown separately as a
 * Chinese-formatted label. Picking a date updates the label, stores the string through setTime and
 * reloads from offset 0 via initData. Pull-to-refresh reloads the same way, and load-more asks for
 * the next slice. The observer fills the totals and the list, or shows the error as a toast.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.hjq.toast.ToastUtils
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.adapter.InterestingPointDetailAdapter
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel
import kotlinx.android.synthetic.main.activity_interesting_point_detail.*
import java.text.SimpleDateFormat
import java.util.Date

class InterestingPointDetailActivity :
    BaseVmActivity<InterestingPointModel>(R.layout.activity_interesting_point_detail) {

     /**
      * Holds the rows on screen; its data size is the offset used for load-more.
      */
     var mAdapter = InterestingPointDetailAdapter(R.layout.interesting_point_detail_item_layout)
/*
* 金币明细
* */
     var startTimes = ""
    /**
     * Query end date, defaulting to today.
     */
    var endTimes = ""
    override fun initView() {
        setTitleName("金币明细")

        //时间
        tv_point_detail_start_time.text = getStartTime()
        tv_point_detail_start_time.setOnClickListener {
            // The picker shows only year, month and day; the chosen date goes to the label and to
            // setTime, with null for the side that did not change.
            TimePickerBuilder(this){date, v->
                if (date != null) {
                    tv_point_detail_start_time.text=getTime(date)
                    setTime(date, null)
                }
            }.setType(booleanArrayOf(true,true,true,false,false,false))
                .setLabel("年","月","日","","","").build().show()
        }
        tv_point_detail_end_time.text = getEndTime()
        tv_point_detail_end_time.setOnClickListener {
            TimePickerBuilder(this){date, v->
                if (date != null) {
                    tv_point_detail_end_time.text=getTime(date)
                    setTime(null, date)
                }
            }.setType(booleanArrayOf(true,true,true,false,false,false))
                .setLabel("年","月","日","","","").build().show()
        }

        //创建列表
        point_detail_recyclerview.layoutManager = LinearLayoutManager(this)
        point_detail_recyclerview.adapter = mAdapter
        point_detail_smartrefreshlayout.setOnRefreshListener {
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        point_detail_smartrefreshlayout.setRefreshStyle()
    }
    fun getDataList(){
        // Offset is 0 while refreshing and otherwise the number of rows already loaded, so with 20
        // rows shown the next request starts at 20.
        getMViewModel().getQPointDetailsList(this.endTimes,this.startTimes,if (isRefresh()) 0 else mAdapter?.data?.size?:0)
    }
    override fun initData() {
        // Defaults are filled only when empty, so dates stored by setTime survive this reload.
        if (startTimes.isEmpty()){
            startTimes = getStartData()
        }
        if (endTimes.isEmpty()){
            this.endTimes = getEndData()
        }
        // Refresh mode makes the request start at offset 0 so the result replaces the list.
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        getMViewModel().toQPointDetailsList.observe(this) {
            // Income is rendered red and expense blue through HTML font tags.
            parseState(it, { data ->
              //收入和支出
                tv_point_detail_all.text = Html.fromHtml("收入：<font color='#F53030'>${data.sumIncome}</font> &ensp 金币" +
                        " &emsp &emsp 支出：<font color='#3E89ED'>${data.sumExpense}</font>&ensp 金币")
                point_detail_smartrefreshlayout.setListSuccess(data.qpointDetailsList,mAdapter,false)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    private fun getTime(date: Date): String? {//可根据需要自行截取数据显示
        val df = SimpleDateFormat("yyyy年MM月dd日")
        return df.format(date)
    }


    fun getStartData():String{
        // The day is the literal 1 without padding, so on the 17th of a month the default range
        // runs from day 1 to day 17.
        return SimpleDateFormat("yyyy-MM-1").format(Date())
    }
    fun getEndData():String{
        return SimpleDateFormat("yyyy-MM-dd").format(Date())
    }

    fun getStartTime():String{
        return SimpleDateFormat("yyyy年MM月1日").format(Date())
    }
    fun getEndTime():String{
        return SimpleDateFormat("yyyy年MM月dd日").format(Date())
    }

    /**
     * Either argument may be null; only non-null dates replace the stored strings, and every call
     * reloads from the start.
     */
    fun setTime(startDate: Date?, endDate: Date?){
        val str="yyyy-MM-dd"
        val s = SimpleDateFormat(str)
        if (startDate!=null){
            this.startTimes = s.format(startDate)
        }
        if (endDate!=null){
            this.endTimes = s.format(endDate)
        }
        initData()
    }

}
