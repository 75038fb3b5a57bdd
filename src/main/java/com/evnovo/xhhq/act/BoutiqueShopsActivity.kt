/*
 * Shows a pull-to-refresh, paged list of boutique stores near the cached location. Both
 * pull-to-refresh and load-more go through toList. toList asks ShopGoodsViewModel for stores from
 * offset zero while refreshing, and from the current item count otherwise. Results come back
 * through the toMoreBoutiqueStoreList observer. On success the observer passes them, with the
 * refresh layout and adapter, to setListSuccess; on failure it shows the error message as a toast.
 * Tapping a store opens the food list detail route.
 */
package com.evnovo.xhhq.act

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.adapter.FoodListAdapter
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.R

/**
 * 精选
 */
class BoutiqueShopsActivity : BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_boutique_shops) {
    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    var mAdapter = FoodListAdapter(R.layout.home_item_goods_list_layout)

    override fun initView() {
        setTitleName("精选店铺")
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val space = 15f.dp2px()
        recyclerView.addItemDecoration(SpaceItemDecoration(0, space, 0, 0))
        recyclerView.adapter = mAdapter
        smartRefreshLayout.setOnRefreshListener {
            // Marks the coming request as a refresh, so toList asks for offset 0 instead of
            // appending after the loaded items.
            setRefresh(true)
            toList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            toList()
        }
        setRefreshStyle(smartRefreshLayout)
        // The tapped store's storeId is sent under the extra key "type".
        mAdapter.setOnItemClickListener { adapter, view, i ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", mAdapter.data[i].storeId)
                .navigation()
        }
    }

    override fun initData() {
        toList()
    }

    /**
     * 精品摊位列表
     */
    fun toList() {
        // Offset example: with 20 items loaded and no refresh pending, the request starts at 20;
        // after a pull-to-refresh it starts at 0.
        mViewModel.getMoreBoutiqueStoreList(
            ToolCache.latitude,
            ToolCache.longitude,
            "", if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.apply {
            toMoreBoutiqueStoreList.observe(this@BoutiqueShopsActivity){
                this@BoutiqueShopsActivity.parseState(it, { tab ->
                    setListSuccess(smartRefreshLayout, tab, mAdapter)
                },{
                    ToastUtils.show(it.errorMsg)
                })
            }
        }
    }


}
