/*
 * Lists the payment records of one openid passed in by PayQueryIdActivity, with pull-to-refresh
 * and paging. initData shows the openid and its count and stores the openid as the only filter.
 * getDataList sends that filter to the view model, and createObserver puts the returned list into
 * the adapter.
 */
package com.evnovo.hq.m_workbench.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.adapter.OpenIdListAdapter
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class SameOpenIdActivity :BaseVmActivity<WorkViewModel>(R.layout.activity_same_open_id){
     var mAdapter = OpenIdListAdapter(R.layout.same_open_id_list_layout)
     var adTime : String ?= null ;
     var beginTime:String ?= null ;
     var endTime:String ?= null ;
     var mobile :String ?= null ;
     var openId : String ?= null ;
     var userMobile:String ?= null ;
    override fun initView() {
        setTitleName("同openid支付统计");
        val rv = findViewById<RecyclerView>(R.id.same_open_id_rv)
        rv.layoutManager = LinearLayoutManager(this)
        val spaceTen = dp2px(10f)
        rv.addItemDecoration(SpaceItemDecoration(0, spaceTen, 0, 0))
        rv.adapter = mAdapter;
        findViewById<SmartRefreshLayout>(R.id.same_open_id_srl).setOnRefreshListener {
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        val refresh = findViewById<SmartRefreshLayout>(R.id.same_open_id_srl)
        setRefreshStyle(refresh)
    }

    override fun initData() {
        val open = intent.getStringExtra("openID");
        // The count defaults to 0 when the extra is missing and is shown in parentheses, so 5
        // appears as (5).
        val openSum = intent.getIntExtra("openSum",0);
        findViewById<TextView>(R.id.same_open_id_tv_1).text = open.toString();
       findViewById<TextView>(R.id.same_open_id_tv_2).text ="($openSum)";
        setRefresh(true);
        openId = open ;
        getDataList();
    }

    private fun getDataList(){
       // Every filter except openId stays null here. The offset is 0 on refresh, otherwise the
       // number of rows already in the adapter.
       mViewModel.getPaymentRecordEnquiry(adTime,beginTime,endTime,mobile,openId,userMobile,if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toPaymentRecordEnquiry.observe(this){
            // The error callback is empty, so only a successful result updates the list.
            parseState(it, { list ->
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.same_open_id_srl), list, mAdapter)
            },{
            })
        }
    }
}
