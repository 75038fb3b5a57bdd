/*
 * Paged order list with pull-to-refresh and load-more. Both actions call initList, which requests
 * a page starting at offset 0 on refresh, or at the number of rows already held otherwise. The
 * observer hands each returned page to setListSuccess, and on failure it stops both loading
 * indicators. Tapping a row copies three fields into the shared mRingTome and opens a detail
 * screen chosen by the row's type.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.adapter.RingToneOrderAdapter
import com.evnovo.xhhq.m_ringtone.data.RingToneData
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel
import com.hjq.toast.ToastUtils

/**
 * 我的订单
 */
class RingToneOrderActivity:BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone_order) {
    lateinit var smartrefreshlayout:SmartRefreshLayout
    var mAdapter = RingToneOrderAdapter(R.layout.ring_tone_orderlayout)
    /**
     * One instance serves every tap; only type, orderId and canPayStatus are overwritten, so any
     * other field keeps its earlier value.
     */
    var mRingTome=RingToneData()
    override fun initView() {
        setTitleName("我的订单")
        findViewById<RecyclerView>(R.id.ring_tone_order_recycler_view).layoutManager= LinearLayoutManager(this)
        // 15 dp is converted to pixels and passed as the second spacing argument of the item
        // decoration.
        val dpCount = dp2px(15f)
        findViewById<RecyclerView>(R.id.ring_tone_order_recycler_view).addItemDecoration(SpaceItemDecoration(0, dpCount, 0, 0))
        findViewById<RecyclerView>(R.id.ring_tone_order_recycler_view) .adapter=mAdapter
        smartrefreshlayout=findViewById(R.id.smartrefreshlayout)

        smartrefreshlayout.setOnRefreshListener {
            // isRefresh comes from the base class; setting it makes initList request offset 0
            // instead of the current row count.
            isRefresh = true
            initList()
        }
        // Load-more does not touch isRefresh, so with 20 rows held and isRefresh false the next
        // request starts at offset 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            initList()
        }

            mAdapter.setOnItemClickListener { adapter, view, position ->
                    mRingTome.type=mAdapter.data.get(position).type
                    mRingTome.orderId=mAdapter.data.get(position).orderId
                    mRingTome.canPayStatus=mAdapter.data.get(position).canPayStatus
                    // Type 1 with canPayStatus 1 opens the enterprise detail screen. Type 1
                    // otherwise, and type 2, open RingToneDetailsActivity. Type 3 opens
                    // RingToneDetailsGrActivity. Any other type opens nothing.
                    when(mRingTome.type){
                        1->{
                            if (mRingTome.canPayStatus ==1){
                                startActivity(
                                    Intent(
                                        this@RingToneOrderActivity,
                                        RingToneDetailsEnterprisActivity::class.java
                                    ).putExtra("data",mRingTome )
                                )
                            }else{
                                startActivity(Intent(this@RingToneOrderActivity, RingToneDetailsActivity::class.java).putExtra("data",mRingTome))

                            }
                        }
                        2->{
                            startActivity(Intent(this@RingToneOrderActivity, RingToneDetailsActivity::class.java).putExtra("data",mRingTome))

                        }
                        3->{
                            startActivity(Intent(this@RingToneOrderActivity, RingToneDetailsGrActivity::class.java).putExtra("data",mRingTome))
                        }

                    }
            }
        setRefreshStyle(smartrefreshlayout)

    }

    override fun initData() {
        // Starts the refresh animation and issues the first page request directly through
        // initList.
        smartrefreshlayout.autoRefresh()
        initList()
    }
    private fun initList(){
        // The first argument is null, and pageSize comes from the base class.
        mViewModel.getColorRingOrderList(null,pageSize,if (isRefresh)0 else mAdapter.data.size)
    }
    override fun createObserver() {
        mViewModel.toColorRingOrderList.observe(this) { resultState ->
            parseState(resultState, { it ->
                //防止误删正确但空数据
                if (mAdapter.data.size<10&&it.size>0){
                    // Rows are cleared only when fewer than 10 are held and the new page is
                    // non-empty. For example, 6 rows shown and 8 returned leaves 8 rows, while an
                    // empty result keeps the 6.
                    mAdapter.data.clear()
                }


                setListSuccess(smartrefreshlayout,it,mAdapter)
            }, {
                // Both indicators are ended as failed, because the failing request may have come
                // from either refresh or load-more.
                smartrefreshlayout.finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.show(it.errorMsg)
            })
        }
    }

}
