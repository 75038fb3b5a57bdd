/*
 * Queries the payment records of the users below a given user and lists them with pull-to-refresh
 * and paging. The query state lives in the nullable fields. initData seeds it from the "phone"
 * intent extra, with today as both dates. The search button replaces it with the picked dates and
 * the typed mobile number. Every load goes through getDataList to the view model, createObserver
 * feeds the returned list into the adapter and refresh layout, and tapping a row opens
 * SameOpenIdActivity for that row.
 */
package com.evnovo.hq.m_workbench.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.adapter.PayQueryAdapter
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import java.text.SimpleDateFormat
import java.util.Date

class PayQueryIdActivity :BaseVmActivity<WorkViewModel>(R.layout.activity_pay_query_id){
    var adTime : String ?= null ;
    var beginTime:String ?= null ;
    var endTime:String ?= null ;
    var mobile :String ?= null ;
    var openId : String ?= null ;
    var userMobile:String ?= null ;
    /**
     * Tapping a row reads that row's oppenId and payNums from this adapter's data, and its size is
     * the paging offset in getDataList.
     */
    var mAdapter = PayQueryAdapter(R.layout.pay_query_list_item_layout)

    override fun initView() {
        setTitleName("指定用户下级用户支付记录查询");
        // Both date fields start at today, matching the range initData sets for the first query.
        findViewById<TextView>(R.id.pay_query_kai).text = getTodayTime();
        findViewById<TextView>(R.id.pay_query_wei).text = getTodayTime();
        findViewById<TextView>(R.id.pay_query_kai)
            .setOnClickListener {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                // The picker shows only the year, month and day columns, per the setType flags. A
                // picked date is written to the field as yyyy-MM-dd, and the query reads the field
                // only when search is tapped.
                val pvTime = TimePickerBuilder(
                    this
                ) { date, _ -> //选中事件回调
                    if (date != null){
                        findViewById<TextView>(R.id.pay_query_kai).text = getTime(date)
                    }
                }
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setLabel("年", "月", "日", "", "", "")
                    .build()
                pvTime.show();
            }
        findViewById<TextView>(R.id.pay_query_wei)
            .setOnClickListener {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                val pvTime = TimePickerBuilder(
                    this
                ) { date, _ -> //选中事件回调
                    if (date != null){
                        findViewById<TextView>(R.id.pay_query_wei).text = getTime(date)
                    }
                }
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setLabel("年", "月", "日", "", "", "")
                    .build()
                pvTime.show();
            }
        val rv = findViewById<RecyclerView>(R.id.pay_query_rv)
        rv.layoutManager = LinearLayoutManager(this)
        val spaceTen = dp2px(10f)
        rv.addItemDecoration(SpaceItemDecoration(0, spaceTen, 0, 0))
        rv.adapter = mAdapter;
        // Pull-to-refresh reruns initData, so it sets the dates back to today and the mobile back
        // to the intent extra instead of keeping the last search's dates.
        findViewById<SmartRefreshLayout>(R.id.pay_query_srl).setOnRefreshListener {
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // The extra keys openID and openSum must match the keys SameOpenIdActivity reads.
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            startActivity(
                Intent(this,
                    SameOpenIdActivity::class.java)
                    .putExtra("openID", mAdapter.data[position].oppenId)
                    .putExtra("openSum",mAdapter.data[position].payNums)
            )
        }
        val refresh = findViewById<SmartRefreshLayout>(R.id.pay_query_srl)
        setRefreshStyle(refresh)
        findViewById<TextView>(R.id.pay_query_search_tv)
            .setOnClickListener {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                // Clearing mobile drops the intent phone filter, so a search filters only by the
                // dates and the typed number. A blank box sends null for userMobile.
                mobile = null;
                setRefresh(true)
                beginTime = findViewById<TextView>(R.id.pay_query_kai).toText()
                endTime = findViewById<TextView>(R.id.pay_query_wei).toText()
                userMobile = if (!TextUtils.isEmpty(findViewById<EditText>(R.id.pay_query_search_ed).toText()))
                    findViewById<EditText>(R.id.pay_query_search_ed).toText() else null
                getDataList()
            }
    }

    override fun initData() {
        val phone = intent.getStringExtra("phone");
        setRefresh(true)
        beginTime = getTodayTime();
        endTime = getTodayTime();
        mobile = phone ;
        getDataList()
    }

    private fun getDataList(){
        // The last argument is the offset: 0 when isRefresh() is true, otherwise the number of
        // rows already shown, so with 20 rows loaded a load-more call passes 20.
        mViewModel.getPaymentRecordEnquiry(adTime,beginTime,endTime,mobile,openId,userMobile,if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toPaymentRecordEnquiry.observe(this){
            // Only the success callback acts; the error callback does nothing here.
            parseState(it, { list ->
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.pay_query_srl), list, mAdapter)
            },{
            })
        }
    }
    /**
     * 获取当前时间
     */
    private fun getTodayTime() : String{
        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens, the same text getTime produces, so default and picked dates look alike.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        //创建日期对象
        val date = Date()
        //格式化日期
        val mdate = sdf.format(date)
        return mdate
    }

    private fun getTime(date: Date):String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }
}
