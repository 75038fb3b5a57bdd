/*
 * Shows one store's goods in two lists: categories on the left and the goods of the selected
 * category on the right, with adding to the cart through a popup. initData takes storeId from the
 * host ShopActivity and requests the categories. The category observer marks the first category as
 * selected and loads its goods. Tapping a category or scrolling to the end loads goods again with
 * the current storeClassId. A successful cart submit resets and closes the popup and posts a
 * cart-changed flag.
 */
package com.evnovo.hq.m_stock.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_stock.AddCartPopup
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.activity.ShopActivity
import com.evnovo.hq.m_stock.adapter.ShopLeftAdapter
import com.evnovo.hq.m_stock.adapter.ShopRightAdapter
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.hq.m_stock.toProductDetailsActivity
import com.evnovo.hq.m_stock.vm.GoodsCartViewModel
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

//店铺详情
class ShopFragment : BaseVmFragment<ShopGoodsViewModel>(R.layout.fragmetn_shop) {
    private val shopLeftAdapter = ShopLeftAdapter(R.layout.item_shop_left)
    private val shopRightAdapter = ShopRightAdapter(R.layout.item_shop_right)
    lateinit var addCartPopup: AddCartPopup
    /**
     * Stays 0 until initData copies it from ShopActivity, so goods requests must come after
     * initData.
     */
    var storeId: Int = 0
    /**
     * Set from the first category when categories arrive, then from each tapped category.
     */
    var storeClassId: Int = 0
    /**
     * Holds the item whose cart button was tapped last. The popup's confirm click reads it, not
     * the clicked row.
     */
    var itemGoodsData: ItemGoodsData? = null
    /**
     * Created with this fragment as owner, so the cart view model is scoped to this fragment.
     */
    val cartViewModel by lazy { ViewModelProvider(this).get(GoodsCartViewModel::class.java) }
    override fun initView() {
        // activity!! throws if the fragment is not attached when initView runs.
        addCartPopup = AddCartPopup(activity!!)
        view!!.findViewById<RecyclerView>(R.id.shop_listleft).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.shop_listleft).adapter = shopLeftAdapter

        // Keeps a single selection: every category is cleared, then only the tapped one is
        // checked.
        shopLeftAdapter.setOnItemClickListener { _, _, position ->
            shopLeftAdapter.data.forEach {
                it.check = false
            }
            shopLeftAdapter.data[position].check = true
            storeClassId = shopLeftAdapter.data[position].classId
            shopLeftAdapter.notifyDataSetChanged()
            // The right list is emptied before the request, so getGoodList sends a size of 0 for
            // the new category.
            shopRightAdapter.data.clear()
            shopRightAdapter.notifyDataSetChanged()
            getGoodList()
        }


        view!!.findViewById<RecyclerView>(R.id.shop_listright).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.shop_listright).addItemDecoration(SpaceItemDecoration(0, 0, 0, 1f.dp2px()))
        view!!.findViewById<RecyclerView>(R.id.shop_listright).adapter = shopRightAdapter
        shopRightAdapter.setOnItemClickListener { _, _, position ->
            requireContext().toProductDetailsActivity(shopRightAdapter.data[position].storeGoodsId)
        }
        //加入购物车
        shopRightAdapter.addChildClickViewIds(R.id.item_shop_right_cart)
        shopRightAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_shop_right_cart -> {
                    // Kept in a field because the confirm click that later adds it to the cart is
                    // separate from this one.
                    itemGoodsData = shopRightAdapter.data[position]
                    itemGoodsData?.let {
                        addCartPopup.setImage(it.goodsMainUrl)
                        addCartPopup.setTitle(it.goodsName)
                        addCartPopup.setPrice(it.vipPrice.toString())
                        // Each opening starts from a quantity of 1, whatever was chosen before.
                        addCartPopup.setCount(1)
                        addCartPopup.setStock(it.goodsInventory)
                    }
                    addCartPopup.showPopupWindow()
                }
            }
        }
        //确认加入购物车操作
        addCartPopup.setClick {
            // Does nothing if no item was picked. The store id comes from this fragment, not from
            // the item.
            itemGoodsData?.apply { cartViewModel.addGoodsCart(this.storeGoodsId, storeId, addCartPopup.getCount()) }
        }
        //加载更多
        shopRightAdapter.loadMoreModule.setOnLoadMoreListener {
            // Loading more uses the same category and the count of goods already shown.
            getGoodList()
        }
    }


    override fun initData() {
        // The cast throws if this fragment is hosted by any other activity.
        storeId = (activity as ShopActivity).storeId
        mViewModel.getStoreGoodsClass(storeId)
    }

    /**
     * The third argument is the number of goods already in the right list: 0 after a category
     * switch, larger when loading more.
     */
    private fun getGoodList() {
        mViewModel.getStoreGoodsList(
            storeId,
            storeClassId,
            shopRightAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.classResult.observe(viewLifecycleOwner) {
            parseState(it, { list ->
                if (list.size > 0) {
                    shopLeftAdapter.addData(list)
                    shopLeftAdapter.data[0].check = true
                    shopLeftAdapter.notifyDataSetChanged()
                    storeClassId = list[0].classId
                    getGoodList()
                }

            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
        mViewModel.goodsList.observe(viewLifecycleOwner) {
            parseState(it, { list ->
                setListSuccess(null, list, shopRightAdapter)
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
        cartViewModel.submitResult.observe(viewLifecycleOwner) {
            parseState(it, { success ->
                if (success) {
                    ToastUtils.show("添加成功")
                    // The count is reset here as well, so the popup opens again at 1.
                    addCartPopup.setCount(1)
                    addCartPopup.dismiss()
                    mAppModel.isCartChange().postValue(true)
                }
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
    }

}
