/*
 * Shows goods and stores near the device's position, reusing the stock activity layout. initView
 * sets up a horizontal goods list and a store list, each opening a detail screen on tap, and makes
 * pull-to-refresh rerun initData. initData hides the goods section and asks
 * BaiduLocateUtils.startOne for a location. In that callback it saves the coordinates and asks the
 * view model for nearby goods and stores. createObserver receives both results, stops the refresh
 * spinner, and fills the adapters or reports the error, so it must be registered for loaded data
 * to appear.
 */
package com.evnovo.hq.m_stock.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.StockShopAdapter
import com.evnovo.hq.m_stock.adapter.StockTopAdapter
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.hq.m_stock.data.ItemStoreData
import com.evnovo.hq.m_stock.toProductDetailsActivity
import com.evnovo.hq.m_stock.toShopActivity
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.BaiduLocateUtils

class TextNearFragment : BaseVmFragment<ShopGoodsViewModel>(R.layout.activity_stock) {

    private val stockTopAdapter: StockTopAdapter = StockTopAdapter(R.layout.item_stock_top)
    val stockShopAdapter: StockShopAdapter = StockShopAdapter(R.layout.item_stock_shop)

    /**
     * The coordinates are kept as strings and stay empty until the first location callback in
     * initData assigns them.
     */
    var latitude: String = "";
    var longitude: String = "";

    override fun initView() {
        // The toolbar from the shared layout is hidden here, and the safe call skips this when no
        // view exists, whereas the requireView calls below throw in that case.
        view?.let { it.findViewById<View>(R.id.toolbar).visibility = View.GONE }
        //topLayout
        requireView().findViewById<RecyclerView>(R.id.stock_listtop).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.stock_listtop).adapter = stockTopAdapter
        // The tapped row is cast to ItemGoodsData, so this adapter's data may only hold that type
        // or the click throws.
        stockTopAdapter.setOnItemClickListener { adapte, view, position ->
            toProductDetailsActivity(
                requireContext(),
                (stockTopAdapter.data[position] as ItemGoodsData).storeGoodsId
            )
        }
        // The id must be registered before the child-click listener will be called for that view;
        // the listener checks the id again before routing.
        stockTopAdapter.addChildClickViewIds(R.id.item_pullnew_layout)
        stockTopAdapter.setOnItemChildClickListener { adapte, view, position ->
            if (view.id == R.id.item_pullnew_layout) {
                ARouter.getInstance().build("/action/PullNewActivity")
                    .navigation()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.stock_listshop).adapter = stockShopAdapter
        requireView().findViewById<RecyclerView>(R.id.stock_listshop).addItemDecoration(
            SpaceItemDecoration(0, 0, 0, dp2px(10f))
        )
        // The cast to ItemStoreData means the store adapter's data must hold only that type; its
        // id picks the shop to open.
        stockShopAdapter.setOnItemClickListener { adapte, view, position ->
            System.out.println("点击在哪里1")
            toShopActivity(
                requireContext(),
                (stockShopAdapter.data[position] as ItemStoreData).id
            )
        }
        stockShopAdapter.addChildClickViewIds(R.id.item_pullnew_layout)
        stockShopAdapter.setOnItemChildClickListener { adapte, view, position ->
            System.out.println("点击在哪里2")
            if (view.id == R.id.item_pullnew_layout) {
                ARouter.getInstance().build("/action/PullNewActivity")
                    .navigation()
            }
        }

        setRefreshStyle(requireView().findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout))
        // A pull runs initData again, which locates again and reloads both lists.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout)
            .setOnRefreshListener { initData() }
    }

    override fun initData() {
        // The goods section stays hidden until the goods observer receives a non-empty list.
        requireView().findViewById<LinearLayout>(R.id.stock_index_toplayout).visibility = View.GONE
        var baiduLocateUtils = BaiduLocateUtils()
        // Once located, load nearby goods and stores for that position
        baiduLocateUtils.startOne(
            requireContext()
        ) {
            latitude = it.latitude.toString()
            longitude = it.longitude.toString();

            setRefresh(true)
            mViewModel.getNearbyGoodsList(latitude, longitude, ToolCache.CH)
            mViewModel.getNearbyStoreList(latitude, longitude, ToolCache.CH, 0)
        }
    }

    override fun createObserver() {
        mViewModel.goodsList.observe(viewLifecycleOwner, Observer {
            // Both observers finish the refresh on success and on error, so the spinner stops
            // whichever request returns and however it ends.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout)
                .finishRefresh()
            parseState(it, {
                // Clearing before adding replaces the list rather than appending. For example, 3
                // goods followed by an empty result leaves 0 rows and hides the section.
                stockTopAdapter.data.clear()
                stockTopAdapter.addData(it)
                if (it.size == 0) {
                    requireView().findViewById<LinearLayout>(R.id.stock_index_toplayout).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.stock_index_toplayout).visibility =
                        View.VISIBLE
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        mViewModel.storeList.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout)
                .finishRefresh()
            parseState(it, {
                setListSuccess(
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout),
                    it,
                    stockShopAdapter
                )
            }, {
                setListError(it.errorMsg, stockShopAdapter)
            })
        })
    }


}
