/*
 * Shows a paged, refreshable list of clock-in records for one month, chosen with a year-month
 * picker. Pull-to-refresh, load-more and picking a month all lead to the view model's
 * getClockSignDetail. Each call passes the month held in the shared date field and an offset: 0
 * while refreshing, otherwise the number of items already loaded. The observer on
 * toClockSignDetail fills the adapter on success, or stops the refresh and load-more indicators on
 * failure. Leaving the screen posts an event before it finishes.
 */
package com.evnovo.hq.my_calendar.activity

import android.content.Intent
import android.widget.Toast
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.my_calendar.R
import com.evnovo.hq.my_calendar.adapter.CalendarListAdapter
import com.evnovo.hq.my_calendar.vm.CalendarViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.view.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarListActivity : BaseVmActivity<CalendarViewModel>(R.layout.activity_calendar_list) {
     lateinit var recyclerView: RecyclerView
     lateinit var smartRefreshLayout: SmartRefreshLayout

     /**
      * Gives the year-month text sent to the view model, with a four-digit year and a two-digit
      * month, so June becomes 06.
      */
     val simpleDateFormat = SimpleDateFormat("yyyy-MM")
     /**
      * Starts at the current month and follows the picked month, so refresh and paging query it.
      */
     val date = Date(System.currentTimeMillis())
     /**
      * Holds every loaded row; its size is the offset for the next page, and its item ids feed the
      * detail screen.
      */
     var mAdapter: CalendarListAdapter = CalendarListAdapter(R.layout.calendar_list_item_layout)

    override fun initView() {
        setTitleName("打卡记录")
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        recyclerView = findViewById(R.id.recyclerview)
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView.layoutManager= LinearLayoutManager(this)
        val spacingInPixels = dp2px(16f)
        recyclerView.addItemDecoration(SpaceItemDecoration(spacingInPixels, 0, spacingInPixels, spacingInPixels))
        recyclerView.adapter = mAdapter
        //下拉刷新样式
        setRefreshStyle(smartRefreshLayout)
        // setRefresh(true) runs before the fetch, so the offset in initData resolves to 0 and the
        // first page of the month is fetched again.
        smartRefreshLayout.setOnRefreshListener {
            //下拉刷新
            setRefresh(true)
            getDataList()
        }
        //设置 Adapter 加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, CalendarListDetailsActivity::class.java)
            // The detail screen reads the record id from the "id" extra.
            intent.putExtra("id",mAdapter.data[position].id)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.calendar_list_tv_calendar).text = stampToDate(date.time,"yyyy年MM月")
        findViewById<TextView>(R.id.calendar_list_tv_calendar).setOnClickListener {
            val selectedDate = Calendar.getInstance()
            // Calendar months count from zero, so 0 here means January.
            selectedDate.set(2021, 0, 1) //起始年月日
            val startDate = Calendar.getInstance()
            startDate.set(2070, 12, 1) //结束年月日
            TimePickerBuilder (this
            ) { date, v ->
                if (date != null) {
                    findViewById<TextView>(R.id.calendar_list_tv_calendar).text =stampToDate(date.time,"yyyy年MM月")
                    // The val holds a mutable Date, so setting its time makes later refreshes and
                    // load-more calls query the picked month.
                    this@CalendarListActivity.date.time = date.time
                    setRefresh(true)
                    mViewModel.getClockSignDetail(simpleDateFormat.format(date), if (isRefresh()) 0 else mAdapter.data.size)
                }
            }.setRangDate(selectedDate,startDate)
             .setType(booleanArrayOf(true, true, false, false, false, false))
             .setLabel("年", "月", "", "", "", "").build().show()
        }
    }
     fun getDataList(){
        initData()
     }

    /**
     * It builds the same query as the picker callback, so every data path shares one month field
     * and one offset rule.
     */
    override fun initData() {
        mViewModel.getClockSignDetail(simpleDateFormat.format(date), if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toClockSignDetail.observe(this){
            // On failure the refresh animation is closed and load-more is marked failed, which
            // lets the user retry the same page.
            parseState(
                it,
                 { list ->
                   setListSuccess(smartRefreshLayout,list,mAdapter)
                },{
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
                    smartRefreshLayout.finishRefresh()
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            )
        }
    }

    override fun onBackPressed() {
        // The "calendar" string is posted before the screen closes, so any EventBus subscriber
        // taking String events is told the user left this list.
        EventBus.getDefault().post("calendar")
        finish()
        super.onBackPressed()
    }

}
