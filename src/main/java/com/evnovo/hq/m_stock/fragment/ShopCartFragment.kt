/*
 * Shows the logged-in user's shopping cart as one flat list, with a header row for each store
 * followed by that store's goods, and lets the user select goods, change amounts, delete or check
 * out. initListData flattens the server's per-store groups into ShopCartData rows. The click
 * handlers keep each row's checked flag (for display) in step with checkedList (the data that
 * counts), then call refreshSelect to recompute the totals in the bottom bar. Count changes,
 * deletes and reloads go through GoodsCartViewModel, and the observers in createObserver apply the
 * replies. initData is the single reset-and-reload path, used on pull-to-refresh, after a delete
 * and on app-wide cart, login or order events.
 */
package com.evnovo.hq.m_stock.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.ShopCartAdapter
import com.evnovo.hq.m_stock.data.Cart
import com.evnovo.hq.m_stock.data.ItemCartDataNet
import com.evnovo.hq.m_stock.data.ShopCartData
import com.evnovo.hq.m_stock.toOrderSubmitActivity
import com.evnovo.hq.m_stock.toProductDetailsActivity
import com.evnovo.hq.m_stock.toShopActivity
import com.evnovo.hq.m_stock.vm.GoodsCartViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import kotlinx.android.synthetic.main.fragmetn_shop_cart.*
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet

class ShopCartFragment : BaseVmFragment<GoodsCartViewModel>(R.layout.fragmetn_shop_cart) {

    /**
     * When true, cart_btn deletes the selected entries; when false, it builds an order. Only
     * refreshViewStatus flips it.
     */
    private var isEdit = false // 是否是编辑 false，不是编辑状态 true

    private var priceAll: Double = 0.0 //总价
    var countAll: Int = 0 //共选数量
    /**
     * Counts goods rows only, never store headers; refreshSelect compares checkedList.size against
     * it to decide whether the check-all box is ticked.
     */
    private var checkedCountAll: Int = 0 //商品总个数

    /**
     * Selected Cart objects, the only source for totals, delete ids and order JSON; being a set,
     * adding an already-present Cart leaves a single entry.
     */
    private val checkedList = HashSet<Cart>() //选中列表

    /**
     * cartBean and nowCount hold only the latest count change; submitResult writes nowCount into
     * cartBean.amount on success, so a second change before the reply replaces both.
     */
    lateinit var cartBean:Cart
    var nowCount = 1
    val shopCartAdapter: ShopCartAdapter = ShopCartAdapter(R.layout.item_cart_head)

    /**
     * Keeps the server's per-store grouping, refilled by initListData, so checkout can rebuild the
     * JSON store by store.
     */
    var cartDataNetList = ArrayList<ItemCartDataNet>()

    override fun initView() {
        ImmersionBar.with(this)
            .apply {
                statusBarDarkFont(true)
                init()
            }
        shop_cart_recyclerview.layoutManager = LinearLayoutManager(activity)
        shop_cart_recyclerview.adapter = shopCartAdapter
        // 编辑事件
        shopcart_edit.setOnClickListener {
            refreshViewStatus()
        }
        //全选
        cart_checkall_box.setOnClickListener {
            selectAll()
        }

        //单个选中事件
        // 点击头部或者条目都是改变标题的选中状态
        shopCartAdapter.addChildClickViewIds(
            R.id.item_shop_cart_check_head,
            R.id.item_shop_cart_head_text,
            R.id.item_shop_cart_check,
            R.id.item_shop_cart_image
        )
        // Both checkbox ids flip the row's flag first, so every branch below reads the new state
        // rather than the old one.
        shopCartAdapter.setOnItemChildClickListener { adapter, view, position ->
            // 替换掉 当前状态的值 这里完成了修改值 直接操作 ！！
            if (view.id == R.id.item_shop_cart_check_head || view.id == R.id.item_shop_cart_check) {
                (shopCartAdapter.data[position] as ShopCartData).checked =
                    !(shopCartAdapter.data[position] as ShopCartData).checked
            }
            var checked = (shopCartAdapter.data[position] as ShopCartData).checked
            // For a header this is its own index; for a goods row it is the index of its store
            // header, as set in initListData.
            val shopPostion = (shopCartAdapter.data[position] as ShopCartData).shopPostion
            when (view.id) {
                // 店铺条目
                R.id.item_shop_cart_head_text ->
                {
                    toShopActivity(requireContext(),(shopCartAdapter.data[position] as ShopCartData).storeId)

                }
                // 商品
                R.id.item_shop_cart_image ->
                {
                    (shopCartAdapter.data[position] as ShopCartData).cart?.let {
                       toProductDetailsActivity(requireContext(),it.storeGoodsId)
                    }
                }
                // 点击店铺
                R.id.item_shop_cart_check_head -> {
                    // 循环改变状态 直到shopPostion改变或者走到最后
                    val tempText = (shopCartAdapter.data[position] as ShopCartData).storeId
                    val size = shopCartAdapter.data.size
                    // Walks the rows after the header and stops at the first row whose storeId
                    // differs, applying the header's new state to each goods row and to
                    // checkedList.
                    var loop = shopPostion + 1
                    while (loop < size) {
                        if (tempText == (shopCartAdapter.data[loop] as ShopCartData).storeId) {
                            (shopCartAdapter.data[loop] as ShopCartData).checked = checked
                            (shopCartAdapter.data[loop] as ShopCartData).cart?.let {
                                if (checked) {
                                    checkedList.add(it)
                                } else {
                                    checkedList.remove(it)
                                }
                            }
                        } else {
                            break
                        }
                        loop++
                    }
                    // The whole list is redrawn because several rows changed, then the totals are
                    // recomputed from checkedList.
                    shopCartAdapter.notifyDataSetChanged()
                    refreshSelect()
                }
                // 选中单个商品
                R.id.item_shop_cart_check -> {
                    // 1.有N个主题选中那么价格有变动
                    if (checked) {
                        // 选中单个商品
                        (shopCartAdapter.data[position] as ShopCartData).cart?.let {
                            checkedList.add(it)
                        }
                        val tempText = (shopCartAdapter.data[position] as ShopCartData).storeId
                        val size = shopCartAdapter.data.size
                        // checked ends false at the first unchecked sibling, otherwise true; e.g.
                        // with three goods and two already checked, checking the third leaves it
                        // true and ticks the header.
                        var loop = shopPostion + 1
                        while (loop < size) {
                            if (tempText == (shopCartAdapter.data[loop] as ShopCartData).storeId) {
                                checked = (shopCartAdapter.data[loop] as ShopCartData).checked
                                if (!checked) {
                                    break
                                }
                            } else {
                                break
                            }
                            loop++
                        }
                        (shopCartAdapter.data[shopPostion] as ShopCartData).checked = checked
                        shopCartAdapter.notifyItemChanged(shopPostion)
                        refreshSelect();
                    }
                    // 2.没有N个没有主体 那么标题一定改变
                    else {
                        //选中数移除
                        // 在你取消选中之前 已经改变了你自己的状态
                        (shopCartAdapter.data[position] as ShopCartData).cart?.let {
                            checkedList.remove(it)
                        }
                        // 刷新视图
                        refreshSelect();
                        (shopCartAdapter.data[shopPostion] as ShopCartData).checked = false
                        shopCartAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        shopCartAdapter.onCountChangeListener = object: ShopCartAdapter.OnCountChangeListener{
            override fun onChange(position: Int, count: Int) {
                nowCount = count
                // A count that stayed at 1 (reduce tapped at 1) sends no update, and cartBean is
                // not replaced. Going from 2 down to 1 is sent.
                if( nowCount == 1 && (shopCartAdapter.data[position] as ShopCartData).cart?.amount == 1){
                    return
                }
                var card = (shopCartAdapter.data[position] as ShopCartData).cart
                card?.let {
                    cartBean=it
                    // Only the request is sent here; the row's amount changes when submitResult
                    // reports success.
                    mViewModel.updateGoodsCart(it.goodsCartId,count )
                }
            }

        }
        //结算
        cart_btn.setOnClickListener {
           if(isEdit){
              // In delete mode, an empty selection does nothing.
              if(checkedList.size==0) {
                  return@setOnClickListener
              }
               var   ids= arrayListOf<Int>()
               checkedList.forEach{
                   ids.add(it.goodsCartId)
               }

               var list = ids.toTypedArray()
               // Produces the bracketed, comma-separated form, e.g. ids 3 and 7 become "[3, 7]";
               // the order follows the HashSet's iteration.
               val idStr = Arrays.toString(list);
               mViewModel.delGoodsCart(idStr)
            }else{

                if (checkedList.size == 0){
                    return@setOnClickListener
                }
                //食字段:
                //[{
                // "storeId": 1,
                // "goodsOrderParamsList": [{"goodsCartId": 1,
                // "storeGoodsId": 1,"amount": 1}
                // ]
                // }]
                val jsonArray = JSONArray()
                //创建
                //创建 {}
                cartDataNetList.forEach {net ->
                    val jsonObject = JSONObject()
                    //创建[]
                    val jsonArray2 = JSONArray()
                    // Each store's goods are matched against the selection by goodsCartId, so
                    // entries come out in the store's own goods order, with the amount taken from
                    // the selected Cart.
                    for(j in net.storeGoodsList.indices) {
                        checkedList.forEach{card ->
                            if(net.storeGoodsList[j].goodsCartId==card.goodsCartId){
                                val jsonObject3 = JSONObject()
                                jsonObject3.put("goodsCartId", card.goodsCartId)
                                jsonObject3.put("storeGoodsId", card.storeGoodsId)
                                jsonObject3.put("amount", card.amount);
                                jsonArray2.put(jsonObject3)
                            }
                        }
                    }
                    // Stores with no selected goods are left out of the array entirely.
                    if( jsonArray2.length()>0 ){
                        jsonObject.put("storeId", net.storeId)
                        jsonObject.put("goodsOrderParamsList", jsonArray2);
                        jsonArray.put(jsonObject)
                    }
                }
                // The whole selection is handed on as one JSON string.
                requireContext().toOrderSubmitActivity(2,storeOrderJson = jsonArray.toString())
            }
        }
        cart_layout_login.setOnClickListener {
            ToolCache.isLogin()
        }
        val mSmartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout)
        setRefreshStyle(mSmartRefreshLayout)
        smartrefreshlayout.setOnRefreshListener {
            initData()
        }
    }

    //切换编辑的状态
    private fun refreshViewStatus() {
        val text :String = shopcart_edit.text.toString();
        // The mode is read back from the button's displayed text, so changing these labels without
        // changing the comparisons stops the toggle.
        if (text == "管理") {
            shopcart_edit.text = "完成"
            cart_btn.text = "删除"
            isEdit = true
            cart_checkall_box.setVisibility(View.VISIBLE)
            cart_priceall_layout.setVisibility(View.GONE)
        } else if (text == "完成") {
            shopcart_edit.text = "管理"
            // On leaving edit mode the button shows the number of selected entries until the next
            // refreshSelect replaces it with the summed amount.
            cart_btn.text = "结算(" + checkedList.size + ")"
            isEdit = false
            cart_checkall_box.setVisibility(View.GONE)
            cart_priceall_layout.setVisibility(View.VISIBLE)
        }
        shopCartAdapter.notifyDataSetChanged()
    }

    private fun selectAll() {
        //选中的时候状态
        val check: Boolean = cart_checkall_box.isChecked()
        // Header rows are set too, so every store checkbox matches the check-all box.
        for (i in shopCartAdapter.data.indices) {
            (shopCartAdapter.data[i] as ShopCartData).checked = check
            (shopCartAdapter.data[i] as ShopCartData).cart?.let {
                if (check) { checkedList.add(it) }else {
                    checkedList.remove(it)
                }
            }
        }
        shopCartAdapter.notifyDataSetChanged()
        refreshSelect()
    }

    //刷新底部
    fun refreshSelect() {
        // Totals are rebuilt from scratch each call; e.g. amount 2 at vipPrice 10.0 plus amount 1
        // at 5.5 gives ¥25.5 and 结算(3).
        priceAll = 0.0
        countAll = 0
        checkedList.forEach {
            // Only positive amounts add to the price, while every amount is added to the count.
            if (it.amount > 0 && it.amount > 0) {
                priceAll += it.amount * it.vipPrice
            }
            countAll += it.amount
        }
        //编辑的时候 刷新 右下角状态
        if (isEdit) {
            // In edit mode the check-all box ticks itself when every goods row is selected.
            cart_checkall_box.setChecked(checkedList.size == checkedCountAll)
        } else {
            cart_btn.text = "结算(" + countAll + ")"
        }
        cart_priceall.text = "¥" + priceAll
    }

    override fun initData() {
        priceAll = 0.0
        countAll = 0
        if (!isEdit) {
            cart_btn.text = "结算(" + countAll + ")"
        }
        cart_priceall.text = "¥" + priceAll
        // Selection, rows and store groups are dropped together so no stale Cart stays selected
        // after the reload.
        shopCartAdapter.data.clear()
        checkedList.clear()
        cartDataNetList.clear()
        if(ToolCache.isLogin(false)){
            cart_layout_login.setVisibility(View.GONE)
            mViewModel.getShopCar()
        }else{
            cart_layout_login.setVisibility(View.VISIBLE)
            // Without a login nothing is requested, so the pull-to-refresh spinner is stopped here
            // instead of in the carResult observer.
            smartrefreshlayout.finishRefresh()
        }
    }

    override fun createObserver() {
        mViewModel.carResult.observe(viewLifecycleOwner) {
            // The spinner stops whether the load succeeded or failed.
            smartrefreshlayout.finishRefresh()
            parseState(it, {  listData ->
                shopCartAdapter.setList(initListData(listData))
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.submitResult.observe(viewLifecycleOwner) {
            parseState(it, {  listData ->
                if(listData){
                    // On success the pending count is stored on the row saved by onChange, then
                    // the totals are recomputed with it.
                    cartBean.amount=nowCount
                }
                shopCartAdapter.notifyDataSetChanged()
                refreshSelect()
            },{
                ToastUtils.show(it.errorMsg)
                // On failure the rows are redrawn from the unchanged cart data.
                shopCartAdapter.notifyDataSetChanged()
            })
        }
        mViewModel.delResult.observe(viewLifecycleOwner) {
            parseState(it, {  listData ->
                if(listData){
                   // A successful delete reloads the whole cart, which also clears the selection.
                   initData()
                }

            },{
                ToastUtils.show(it.errorMsg)

            })
        }
        with(mAppModel){
            // App-wide events from other screens reload the cart; the login event reloads only
            // when its value is true.
            isCartChange.observeInFragment(this@ShopCartFragment, Observer {
                initData()
            })
            isLoginSuccess.observeInFragment(this@ShopCartFragment, Observer {
                if(it) initData()
            })
            isSubmitOrder.observeInFragment(this@ShopCartFragment, Observer {
               initData()
            })
        }

    }


    fun initListData(listNet:List<ItemCartDataNet>): MutableList<ShopCartData> {
        var listData: MutableList<ShopCartData> = mutableListOf()
        // Counters and store groups are reset because this runs on every load.
        checkedCountAll = 0
        cartDataNetList.clear()
        cartDataNetList.addAll(listNet)
        for (net in listNet) {
            val begin: Int = listData.size
            // Header row: the storeId and the header's own index begin are passed, and every goods
            // row of the same store receives that same begin.
            listData.add(ShopCartData(true, net.storeId, begin, net.storeName))
            for (card in net.storeGoodsList) {
                var cardData:ShopCartData=ShopCartData(false, net.storeId, begin)
                cardData.cart=card
                listData.add(cardData)
                checkedCountAll++
            }
            // Marks the store's final row; for a store with no goods this is the header itself.
            listData.get(listData.size - 1).last=true
        }
        return listData
    }
}
