/*
 * Shows a paged list of shared users for the mobile number passed in the launching intent, titled
 * with its name extra. Pull-to-refresh runs initData, which marks a refresh and requests from
 * offset 0. Scrolling to the end requests again, using the adapter's current item count as the
 * offset. Results arrive through the view model's toShareUserList and go, with the refresh layout
 * and adapter, to setListSuccess.
 */
package com.evnovo.m_makemoney.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.MyShareStoreAdapter
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.android.synthetic.main.activity_share_statistical_list.*

class ShareStatisticalListActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_share_statistical_list) {
    var mAdapter=MyShareStoreAdapter(R.layout.share_statistical_item_layout)
    override fun initView() {
        setTitleName("${intent.getStringExtra("name")}")
        share_s_recyclerview.layoutManager=LinearLayoutManager(this)
        share_s_recyclerview.addItemDecoration(SpaceItemDecoration(10f.dp2px(),10f.dp2px(),10f.dp2px(),0))
        share_s_recyclerview.adapter=mAdapter
        share_s_smartrefreshlayout.setOnRefreshListener {
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        setRefreshStyle(share_s_smartrefreshlayout)
    }

    fun getDataList() {
        val mobile=intent.getStringExtra("mobile")
        // With no mobile extra, neither refresh nor load-more sends a request.
        if (!mobile.isNullOrEmpty()){
            // offset 0 on refresh, otherwise continue after the items already loaded
            mViewModel.getShareUserList(mobile!!,if (!isRefresh) mAdapter.data.size else 0)
        }
    }

    override fun initData() {
        // Set before fetching so getDataList asks for offset 0 rather than the loaded count.
        isRefresh = true
        getDataList()
    }

    override fun createObserver() {
        mViewModel.toShareUserList.observe(this){
            parseState(it,{
                setListSuccess(share_s_smartrefreshlayout,it,mAdapter)
            },{

            })
        }
    }

}
