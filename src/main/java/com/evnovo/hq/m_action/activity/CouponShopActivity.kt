/*
 * Lists a store's coupons grouped by month. Users can take each coupon on or off sale, open the
 * details of coupons that are on sale, and delete checked coupons after a confirmation popup.
 * initView wires up the adapter, the click handlers and paging, initData and getDataList request
 * the data, and createObserver reacts to the view model's results. A full reload runs on
 * pull-to-refresh, on a "refreshData" EventBus string, on an isOrderPay change and after a
 * successful delete.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.ShopCouponAdapter
import com.evnovo.hq.m_action.data.ItemShopCouponBean
import com.evnovo.hq.m_action.toCouponDetailsActivity
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class CouponShopActivity :
    BaseVmActivity<CouponViewModel>(R.layout.activity_coupon_shop) {

    /**
     * Month header rows and coupon rows share one flat data list, so a click position can point at
     * either kind.
     */
    val couponAdapter: ShopCouponAdapter = ShopCouponAdapter(R.layout.item_my_coupon_shop_head)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Ids of coupons checked for deletion, rebuilt from scratch on each delete tap so coupons that
     * were unchecked drop out.
     */
    var mList: ArrayList<Int> = arrayListOf()

    //获取的优惠券列表
    var listData = arrayListOf<ItemShopCouponBean>()


    override fun initView() {
        setTitleName("店铺优惠券")
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(15f.dp2px(), 0, 15f.dp2px(), 15f.dp2px())
        )
        recyclerView.adapter = couponAdapter
        //1-分月
        couponAdapter.toShowView(1)
        //Head头部切换事件
        couponAdapter.addChildClickViewIds(R.id.item_switch)
        couponAdapter.addChildClickViewIds(R.id.item_switch_onclick)
        couponAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_switch -> {
                    //下架
                    if (couponAdapter.data[position].couponData!!.groundingStatus) {
                        couponAdapter.data[position].couponData!!.groundingStatus = false
                        // The flag is changed locally without waiting for the response, so a
                        // second tap sends the opposite code: 0 takes the coupon off sale, 1 puts
                        // it on sale.
                        mViewModel.getGroundingStoreCoupon(couponAdapter.data[position].couponData!!.couponId, 0)
                    } else {
                        //上架
                        mViewModel.getGroundingStoreCoupon(couponAdapter.data[position].couponData!!.couponId, 1)
                        couponAdapter.data[position].couponData!!.groundingStatus = true
                    }
                }
                //详情
                R.id.item_switch_onclick -> {
                    // A row without couponData ends the handler with no action, and a coupon that
                    // is off sale only gets a toast instead of the details screen.
                    val adapterDataItem = couponAdapter.data[position].couponData ?: return@setOnItemChildClickListener
                    if (adapterDataItem.groundingStatus){
                        toCouponDetailsActivity(adapterDataItem.couponStatus,
                            "sShop",
                            adapterDataItem.couponId,
                            0
                        )
                    }else{
                        ToastUtils.show("请先上架优惠券")
                    }
                }
            }
        }
        findViewById<TextView>(R.id.coupon_shop_publish).setOnClickListener {
            startActivity(Intent(this, AddNewActionActivity::class.java))
        }
        findViewById<ImageView>(R.id.coupon_shop_delete).setOnClickListener {
            mList.clear()
            // Only rows that have couponData with deleteStatus true add an id, so month headers
            // never add one.
            couponAdapter.data.forEachIndexed { index, itemShopCouponBean ->
                itemShopCouponBean.couponData?.let {
                    if (it.deleteStatus)
                        mList.add(it.couponId)
                }
            }
            if (mList.size > 0) {
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.delete_view_ok_layout)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .withClick(R.id.login_out_view, { view ->
                                val json = Gson().toJson(mList)
                                // For example, mList [12, 34] is serialized to a JSON array and
                                // then re-indented by formatJson before it is sent.
                                mViewModel.getDelStoreCoupon(json.formatJson())
                            }, true)
                            .withClick(R.id.cancle_view, {}, true)
                    ).show()
            } else {
                ToastUtils.show("请勾选删除的优惠券")
            }
        }
        setRefreshStyle(smartRefreshLayout)
        // Pull-to-refresh and load more share getDataList, and initData marks the request as a
        // refresh so that the offset becomes 0.
        smartRefreshLayout.setOnRefreshListener { initData() }
        couponAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times for one instance, so registration is guarded, and onDestroy
        // removes it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event == "refreshData") {
            initData()
        }
    }

    override fun initData() {
        isRefresh = true
        getDataList()
    }

    private fun getDataList() {
        // When paging, the offset is the adapter's row count, which includes month header rows as
        // well as coupons.
        mViewModel.getStoreCouponList(if (isRefresh) 0 else couponAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.shopListResult.observe(this) { resultState ->
            this.parseState(resultState, {
                // Each result rebuilds listData as one header row per month followed by that
                // month's coupons. Two months with 2 and 1 coupons give five rows: header, coupon,
                // coupon, header, coupon.
                listData.clear()
                it.forEachIndexed { index, taskTemplateResponse ->
                    listData.add(ItemShopCouponBean(true, taskTemplateResponse.month))
                    taskTemplateResponse.couponList.forEach {
                        listData.add(ItemShopCouponBean(false, "", it))
                    }
                }
                setListSuccess(smartRefreshLayout, listData, couponAdapter)
            }, {
                // On failure the refresh spinner is stopped here, before the adapter shows the
                // error.
                smartRefreshLayout.finishRefresh()
                setListError(it.errorMsg, couponAdapter)
            })
        }
        mAppModel.isOrderPay.observeInActivity(this) {
            initData()
        }
        mViewModel.toGroundingStoreCoupon.observe(this) { resultState ->
            this.parseState(resultState, {
                // A false result shows nothing, and the flag stays as it was set at tap time.
                if (it) ToastUtils.show("更改成功")
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toDelStoreCoupon.observe(this) { resultState ->
            this.parseState(resultState, {
                if (it) {
                    ToastUtils.show("删除成功")
                    // Reloads after a successful delete so that removed coupons disappear.
                    initData()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    private fun String.formatJson(): String {
        // Parses the text and writes it back with pretty printing, which changes only whitespace,
        // not the array's values.
        var je: JsonElement = JsonParser().parse(this)
        return GsonBuilder().setPrettyPrinting().create().toJson(je)
    }
}
