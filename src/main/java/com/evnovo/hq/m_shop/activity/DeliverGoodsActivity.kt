/*
 * Shows two lists of goods awaiting dispatch and opens the dispatch screen for a tapped item. The
 * first list comes from one request with no load-more; the second is paged by item offset.
 * Pull-to-refresh, first load and an OK result from the dispatch screen all go through initData,
 * which clears both adapters and sets the refresh flag before requesting.
 */
package com.evnovo.hq.m_shop.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.adapter.GoodsDeliverAdapter
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_deliver_goods.*

class DeliverGoodsActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_deliver_goods) {
    // Rows of the first list open the dispatch screen with isSign true, rows of the second with
    // false.
    private val goodsAdapter1 = GoodsDeliverAdapter(true,R.layout.item_shop_goods_deliver)
    private val goodsAdapter2 = GoodsDeliverAdapter(false,R.layout.item_shop_goods_deliver)

    override fun initView() {
        setTitleName("商品派货")
        val space = dp2px(10f)
        recyclerView1.layoutManager = LinearLayoutManager(this)
        recyclerView1.addItemDecoration(SpaceItemDecoration(0,space,0,0))
        recyclerView1.adapter = goodsAdapter1
        recyclerView2.layoutManager = LinearLayoutManager(this)
        recyclerView2.addItemDecoration(SpaceItemDecoration(0,space,0,0))
        recyclerView2.adapter = goodsAdapter2
        goodsAdapter1.setOnItemClickListener { adapter, view, position ->
            paihuo(true,goodsAdapter1.data[position].id)
        }
        // Load-more is attached only to the second list, so only it asks for further pages.
        goodsAdapter2.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        goodsAdapter2.setOnItemClickListener { adapter, view, position ->
            paihuo(false,goodsAdapter2.data[position].id)
        }
        smartRefreshLayout.setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        // Clearing first keeps new results from being appended to old rows, and setRefresh(true)
        // makes getDataList send offset 0.
        goodsAdapter1.data.clear()
        goodsAdapter2.data.clear()
        setRefresh(true)
        mViewModel.getStoreDeliveryGoodsListNew()
        getDataList()
    }

    // Only the second list pages; the offset is its current item count
    private fun getDataList(){
        mViewModel.getStoreDeliveryGoodsList(if (isRefresh())0 else goodsAdapter2.data.size)
    }

    // Opens the dispatch screen; a RESULT_OK with request code 0 reloads both lists
    private fun paihuo(isSign:Boolean,id:Int){
        startActivityForResult(Intent(this, DeliverSignForActivity::class.java).putExtra("isSign",isSign).putExtra("id",id),0)
    }

    override fun createObserver() {
        // Each result stream fills only its own adapter: deliveryResultNew the first list,
        // deliveryResult the second.
        mViewModel.deliveryResultNew.observe(this, Observer {
            parseState(it,{
                setListSuccess(smartRefreshLayout,it,goodsAdapter1)
            },{
                setListError(it.errorMsg,goodsAdapter1)
            })
        })
        mViewModel.deliveryResult.observe(this, Observer {
            parseState(it,{
                setListSuccess(smartRefreshLayout,it,goodsAdapter2)
            },{
                setListError(it.errorMsg,goodsAdapter2)
            })
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the one paihuo passes; a cancelled result or any other code leaves
        // both lists unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) initData()
    }
}
