/*
 * Shows nearby stock. A one-shot location fix supplies the coordinates, which are sent to the view
 * model for a horizontal list of nearby goods and a paged list of nearby stores. Results arrive
 * through LiveData observed in createObserver and fill the two adapters. Pull-to-refresh reruns
 * initData, so each refresh takes a new location fix before reloading.
 */
package com.evnovo.hq.m_stock.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.StockShopAdapter
import com.evnovo.hq.m_stock.adapter.StockTopAdapter
import com.evnovo.hq.m_stock.toProductDetailsActivity
import com.evnovo.hq.m_stock.toShopActivity
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.BaiduLocateUtils
import kotlinx.android.synthetic.main.activity_stock.*

class StockActivity : BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_stock) {
    private val stockTopAdapter = StockTopAdapter(R.layout.item_stock_top)
    private val stockShopAdapter = StockShopAdapter(R.layout.item_stock_shop)
    // Empty until the first location fix; getStore reads these fields, so it must run after they
    // are set.
    var latitude = ""
    var longitude = ""
    override fun initView() {
        setTitleName("趣库存")
        stock_listtop.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        stock_listtop.adapter = stockTopAdapter
        // Opens product details using the storeGoodsId of the tapped goods item.
        stockTopAdapter.setOnItemClickListener { _, _, position ->
            toProductDetailsActivity(
                this,
                stockTopAdapter.data[position].storeGoodsId
            )
        }
        stock_listshop.layoutManager = LinearLayoutManager(this)
        // Only the fourth spacing argument is nonzero: 10dp converted to pixels for each store
        // item.
        stock_listshop.addItemDecoration(SpaceItemDecoration(0,0,0,dp2px(10f)))
        stock_listshop.adapter = stockShopAdapter
        stockShopAdapter.setOnItemClickListener { _, _, position ->
            toShopActivity(
                this,
                stockShopAdapter.data[position].id
            )
        }
        // Both adapters send a tap on item_pullnew_layout to the same route, whatever row was
        // tapped.
        stockTopAdapter.addChildClickViewIds(R.id.item_pullnew_layout)
        stockTopAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_pullnew_layout -> ARouter.getInstance().build("/action/PullNewActivity").navigation()
            }
        }
        stockShopAdapter.addChildClickViewIds(R.id.item_pullnew_layout)
        stockShopAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_pullnew_layout -> ARouter.getInstance().build("/action/PullNewActivity").navigation()
            }
        }
        setRefreshStyle(smartrefreshlayout)
        // A refresh reruns the whole locate-and-load sequence rather than only fetching data
        // again.
        smartrefreshlayout.setOnRefreshListener { initData() }
        ToolImageLoader.loadImage(
            this,
            "https://cdn.example/upload/imgUrl/kc.png",
            kc
        )
    }

    override fun initData() {
        BaiduLocateUtils().startOne(this) {
            stock_index_location_text.text = it.address
            latitude = it.latitude.toString()
            longitude = it.longitude.toString()
            // Marked as a refresh before loading, so getStore requests offset 0.
            setRefresh(true)
            mViewModel.getNearbyGoodsList(latitude, longitude, ToolCache.CH)
            getStore()
        }
    }

    // A refresh reloads from offset 0, otherwise the next page starts after the loaded stores
    private fun getStore() {
        mViewModel.getNearbyStoreList(
            latitude,
            longitude,
            ToolCache.CH,
            if (isRefresh()) 0 else stockShopAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.run {
            goodsList.observe(this@StockActivity) {
                parseState(it, {
                    // Clearing and then adding replaces the goods shown rather than appending. An
                    // empty result hides the whole top section, and any non-empty result shows it
                    // again.
                    stockTopAdapter.data.clear()
                    stockTopAdapter.addData(it)
                    if(it.size == 0){
                        stock_index_toplayout.visibility = View.GONE
                    } else stock_index_toplayout.visibility = View.VISIBLE
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }
            storeList.observe(this@StockActivity) {
                parseState(it, {
                    // Store pages go to the base helper together with the refresh layout. Errors
                    // go to the matching error helper instead of a toast.
                    setListSuccess(smartrefreshlayout, it, stockShopAdapter)
                }, {
                    setListError(it.errorMsg, stockShopAdapter)
                })
            }

        }
    }
}
