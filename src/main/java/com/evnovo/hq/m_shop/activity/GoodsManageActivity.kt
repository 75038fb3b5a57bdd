/*
 * Shows the store's goods in a paged list with pull-to-refresh, and lets each row toggle its goods
 * status. Refresh and load-more both call initData, which asks StoreViewModel for goods starting
 * at an offset. The refresh flag chooses that offset: it is set to true before a reload, so the
 * request starts at 0. The goodsResult observer passes each page to the list helpers. A status
 * toggle goes through submitResult, whose success triggers a full reload so the rows show the new
 * status.
 */
package com.evnovo.hq.m_shop.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.adapter.GoodsManageAdapter
import com.evnovo.hq.m_shop.data.ItemGoodsData
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class GoodsManageActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_goods_manage) {
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private val goodsManageAdapter = GoodsManageAdapter(R.layout.item_shop_goods_manage)
    override fun initView() {
        setTitleName("商品管理")
        titleRightTv.text = "商品签收"
        titleRightTv.setOnClickListener {
            startActivity(Intent(this@GoodsManageActivity, DeliverGoodsActivity::class.java))
        }
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Spacing of 10dp converted to pixels is given for three sides and 0 for the last.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                dp2px(10F),
                dp2px(10F),
                dp2px(10F),
                0
            )
        )
        recyclerView.adapter = goodsManageAdapter
        // The adapter only reports clicks for child views whose ids are registered here, so a new
        // clickable view in the row needs its id added too.
        goodsManageAdapter.addChildClickViewIds(R.id.item_goodsmanage_down)
        goodsManageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                // The row is read from the adapter data and cast to ItemGoodsData, and the list is
                // left unchanged here. The new status only appears after the reload that
                // submitResult starts.
                R.id.item_goodsmanage_down->{
                    // flips the goods status between 0 and 1
                    mViewModel.modifyGoodsStatus((goodsManageAdapter.data[position] as ItemGoodsData).storeGoodsId,kotlin.math.abs((goodsManageAdapter.data[position] as ItemGoodsData).goodsStatus-1))
                }
            }
        }
        smartRefreshLayout.setOnRefreshListener {
            // Setting the refresh flag first makes initData ask for offset 0.
            setRefresh(true)
            initData() }
        // Load-more does not set the refresh flag, so when that flag is off the offset is the
        // number of items already loaded.
        goodsManageAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
        setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        // Example: with 20 goods shown and no refresh, the request starts at offset 20. During a
        // refresh it starts at 0.
        mViewModel.getGoodsListByStore(if (isRefresh()) 0 else goodsManageAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.submitResult.observe(this) { resultState ->
            parseState(resultState,{
                // A successful status change reloads from the first page rather than updating a
                // single row.
                setRefresh(true)
                initData()
            },{ ToastUtils.show(it.errorMsg)})
        }
        mViewModel.goodsResult.observe(this) { resultState ->
            parseState(resultState, {
                setListSuccess(smartRefreshLayout, it, goodsManageAdapter)
            },{ setListError(it.errorMsg,goodsManageAdapter)})

        }
    }

}
