/*
 * Shows two lists of shop goods on one screen, each in its own RecyclerView and adapter, and lets
 * the user expand an item to see its store list. initView wires item clicks, button clicks,
 * load-more and pull-to-refresh. initData clears both lists and asks the view model for them, and
 * createObserver puts each result into the matching adapter. adapterNow and positionNow track the
 * one expanded item across both lists, so expanding a new item collapses the old one. A successful
 * submit reloads everything through initData.
 */
package com.evnovo.hq.m_workbench.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.adapter.ShopGoodsAdapter
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_shop_goods.*

/**
 * @Note 店铺商品
 */
class ShopGoodsActivity :
    BaseVmActivity<WorkViewModel>(R.layout.activity_shop_goods) {
    

    // Index of the expanded item inside adapterNow; it starts at 0 with goodsAdapter1.
    var positionNow = 0
    // Both adapters use the same item layout and differ only in the flag passed to the
    // constructor.
    val goodsAdapter1 =
        ShopGoodsAdapter(true, R.layout.item_shop_goods)
    val goodsAdapter2 =
        ShopGoodsAdapter(false, R.layout.item_shop_goods)
    var adapterNow: ShopGoodsAdapter = goodsAdapter1

    override fun initView() {
        setTitleName("店铺商品")

        val dp10 = dp2px(10f)
        recyclerView1.layoutManager = LinearLayoutManager(this)
        recyclerView1.addItemDecoration(SpaceItemDecoration(0, dp10, 0, 0))
        recyclerView1.adapter = goodsAdapter1

        recyclerView2.layoutManager = LinearLayoutManager(this)
        recyclerView2.addItemDecoration(SpaceItemDecoration(0, dp10, 0, 0))
        recyclerView2.adapter = goodsAdapter2

        // Only the first list registers the submit button; the second list reacts only to the
        // store-list button.
        goodsAdapter1.addChildClickViewIds(R.id.item_goodsdeliver_comp, R.id.item_goodsdeliver_submit)
        goodsAdapter2.addChildClickViewIds(R.id.item_goodsdeliver_comp)

        goodsAdapter1.setOnItemClickListener { _, _, position ->
            toDetails(goodsAdapter1.data[position].id)
        }
        goodsAdapter2.setOnItemClickListener { _, _, position ->
            toDetails(goodsAdapter2.data[position].id)
        }

        goodsAdapter1.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_goodsdeliver_comp) {
                getShopList(goodsAdapter1, position)
            }
            if (view.id == R.id.item_goodsdeliver_submit) {
                for (bean in goodsAdapter1.data[position].shopList) {
                }
                // Sends the item's id together with the store list attached to it when the item
                // was expanded through deliveryShopResult.
                mViewModel.confirmDeliveryGoods(goodsAdapter1.data[position].id, goodsAdapter1.data[position].shopList)
            }
        }
        goodsAdapter2.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_goodsdeliver_comp) {
                getShopList(goodsAdapter2, position)
            }
        }
        // Only the second list pages; the first list is loaded in one request.
        goodsAdapter2.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        smartRefreshLayout.setOnRefreshListener { initData() }
        smartRefreshLayout.setRefreshStyle()
    }

    override fun initData() {
        setRefresh(true)
        goodsAdapter1.data.clear()
        goodsAdapter2.data.clear()
        goodsAdapter1.notifyDataSetChanged()
        goodsAdapter2.notifyDataSetChanged()
        mViewModel.getDeliveryGoodsList()
        // The second list goes through getDataList, which uses offset 0 while a refresh is
        // running.
        getDataList()
    }

    private fun getDataList() {
        // For example, with 20 items loaded and no refresh running, this requests from offset 20;
        // during a refresh the data was just cleared, so it requests from 0.
        mViewModel.getDeliveryGoodsList2(if (isRefresh()) 0 else goodsAdapter2.data.size)
    }

    private fun toDetails(id: Int) {
        startActivity(Intent(this, ShopGoodsDetailsActivity::class.java).putExtra("id", id))
    }

    //收起之前展开的条目，再请求该商品的店铺列表
    private fun getShopList(adapter: ShopGoodsAdapter, position: Int) {
        // Bounds check for when the list has shrunk after a refresh, for example positionNow 5
        // while only 3 items remain.
        if (positionNow < adapterNow.data.size) {
            adapterNow.data[positionNow].check = false
            adapterNow.notifyItemChanged(positionNow)
        }
        adapterNow = adapter
        positionNow = position
        mViewModel.getDeliverGoodsStoreList(adapterNow.data[position].id)
    }

    override fun createObserver() {
        mViewModel.deliveryGoodsResult.observe(this) {
            parseState(it, { list ->
                setListSuccess(smartRefreshLayout, list, goodsAdapter1)
            }, { value ->
                setListError(value.errorMsg, goodsAdapter1)
            })
        }
        mViewModel.deliveryGoodsResult2.observe(this) {
            parseState(it, { list ->
                setListSuccess(smartRefreshLayout, list, goodsAdapter2)
            }, { value ->
                setListError(value.errorMsg, goodsAdapter2)
            })
        }
        mViewModel.deliveryShopResult.observe(this) {
            parseState(it, { user ->
                adapterNow.data.getOrNull(positionNow)?.let {
                    it.check = true
                    it.shopList?.clear()
                    it.shopList = arrayListOf()
                    it.shopList.addAll(user)
                    adapterNow.notifyItemChanged(positionNow)
                }
            }, { value ->
                ToastUtils.show(value.errorMsg)
            })
        }
        mViewModel.submitResult.observe(this) {
            parseState(it, { result ->
                if (result)
                    // Only a true result reloads both lists; a false result does nothing.
                    initData()
            }, { value ->
                ToastUtils.show(value.errorMsg)
            })
        }
    }
}
