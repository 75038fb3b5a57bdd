/*
 * Shows a paged list of store coupon orders, filtered by three tabs, and lets the user pay for
 * unpaid ones. initView wires the list, pull-to-refresh, load-more and tab clicks to getDataList,
 * which sends the current type and an offset through initData to CouponViewModel. createObserver
 * puts each response's tab counts and page into the adapter. An unpaid order (status 10) can be
 * paid alone from a channel popup, or every unpaid order currently loaded can be paid together:
 * postCombinePayToAgent returns a payId, and a second popup pays it. PayViewModel's pay result
 * goes to WxPay or to Alipay's PayTask, and a successful payment sets isRefresh and reloads from
 * offset 0.
 */
package com.evnovo.hq.m_action.fmv

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.MyOrderAdapter
import com.evnovo.hq.m_action.data.StoreCouponOrder
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.formatJson
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 商城优惠券订单列表、tab
 */
class StoreGatCouponFragment :
    BaseVmFragment<CouponViewModel>(R.layout.store_gat_coupon_fragment_layout) {
    /**
     * Tab index (0, 1 or 2), set by the tv_1 to tv_3 click handlers and sent as the first argument
     * of getStoreCouponOrderList.
     */
    var type = 0
    val mAdapter = MyOrderAdapter(R.layout.item_my_order)
    private val payViewModel by lazy { getViewModel<PayViewModel>() }

    /**
     * Order ids for a combined payment, cleared and rebuilt on each my_order_post click.
     */
    var mListId = arrayListOf<Int>()
    /**
     * Holds only the most recent response page; it is cleared before each response is handed to
     * setListSuccess.
     */
    var mList = arrayListOf<StoreCouponOrder>()
    /**
     * Channel chosen in the combined-payment popup: true sends channel 2 to orderPay, false sends
     * channel 1.
     */
    var payType = true
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.my_order_recyclerview).layoutManager =
            LinearLayoutManager(requireContext())
        // Ten dp converted to pixels, used as the top spacing of each list item.
        val dp2px = 10f.dp2px()
        requireView().findViewById<RecyclerView>(R.id.my_order_recyclerview).addItemDecoration(
            SpaceItemDecoration(0, dp2px, 0, 0)
        )
        requireView().findViewById<RecyclerView>(R.id.my_order_recyclerview).adapter = mAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.my_order_smartrefreshlayout)
            .setRefreshStyle()
        requireView().findViewById<SmartRefreshLayout>(R.id.my_order_smartrefreshlayout)
            .setOnRefreshListener {
                // isRefresh makes initData request offset 0 instead of appending after the loaded
                // items.
                isRefresh = true
                getDataList()
            }
        // Load-more does not touch isRefresh, so the offset is the adapter's item count only when
        // isRefresh is already false.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }


        mAdapter.addChildClickViewIds(R.id.item_my_order_state_tv)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_my_order_state_tv -> {
                    // Only orders with status 10 open the channel popup; taps on other statuses do
                    // nothing.
                    if (mAdapter.data[position].status == 10) {
                        QuickPopupBuilder.with(requireContext())
                            .contentView(R.layout.popup_paytype)
                            .config(
                                QuickPopupConfig()
                                    .gravity(Gravity.CENTER).withClick(R.id.pay_type_wx, {
                                        // For a single order, the order id goes first and payId is
                                        // 0; the combined flow below passes them the other way
                                        // round. The pay_type_wx button sends channel 2 and
                                        // pay_type_alipay sends channel 1.
                                        payViewModel.orderPay(
                                            mAdapter.data[position].orderId, 0, 2, 7
                                        )
                                    }, true).withClick(R.id.pay_type_alipay, {
                                        payViewModel.orderPay(
                                            mAdapter.data[position].orderId, 0, 1, 7
                                        )
                                    }, true)
                            ).show()
                    }

                }
            }
        }
        // The three tab handlers differ only in which tab gets the selected bottom drawable and
        // which type they set. Each one resets to offset 0 and reloads.
        requireView().findViewById<TextView>(R.id.tv_1).setOnClickListener {
            val img_1 = resources.getDrawable(R.drawable.yuan_my_dd)
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds must
            // be set to the intrinsic minimum size first or nothing shows.
            img_1.setBounds(0, 0, img_1.minimumWidth, img_1.minimumHeight);
            val img_2 = resources.getDrawable(R.drawable.yuan_my_qwew)
            img_2.setBounds(0, 0, img_2.minimumWidth, img_2.minimumHeight);
            requireView().findViewById<TextView>(R.id.tv_1).setCompoundDrawables(null, null, null, img_1)
            requireView().findViewById<TextView>(R.id.tv_2).setCompoundDrawables(null, null, null, img_2)
            requireView().findViewById<TextView>(R.id.tv_3).setCompoundDrawables(null, null, null, img_2)
            type = 0
            isRefresh = true
            getDataList()
        }
        requireView().findViewById<TextView>(R.id.tv_2).setOnClickListener {
            val img_1 = resources.getDrawable(R.drawable.yuan_my_dd)
            img_1.setBounds(0, 0, img_1.minimumWidth, img_1.minimumHeight);
            val img_2 = resources.getDrawable(R.drawable.yuan_my_qwew)
            img_2.setBounds(0, 0, img_2.minimumWidth, img_2.minimumHeight);
            requireView().findViewById<TextView>(R.id.tv_1).setCompoundDrawables(null, null, null, img_2)
            requireView().findViewById<TextView>(R.id.tv_2).setCompoundDrawables(null, null, null, img_1)
            requireView().findViewById<TextView>(R.id.tv_3).setCompoundDrawables(null, null, null, img_2)
            type = 1
            isRefresh = true
            getDataList()
        }
        requireView().findViewById<TextView>(R.id.tv_3).setOnClickListener {
            val img_1 = resources.getDrawable(R.drawable.yuan_my_dd)
            img_1.setBounds(0, 0, img_1.minimumWidth, img_1.minimumHeight);
            val img_2 = resources.getDrawable(R.drawable.yuan_my_qwew)
            img_2.setBounds(0, 0, img_2.minimumWidth, img_2.minimumHeight);
            requireView().findViewById<TextView>(R.id.tv_1).setCompoundDrawables(null, null, null, img_2)
            requireView().findViewById<TextView>(R.id.tv_2).setCompoundDrawables(null, null, null, img_2)
            requireView().findViewById<TextView>(R.id.tv_3).setCompoundDrawables(null, null, null, img_1)
            type = 2
            isRefresh = true
            getDataList()
        }
        requireView().findViewById<TextView>(R.id.my_order_post).setOnClickListener {
            mListId.clear()
            // Collects only the unpaid orders already loaded into the adapter; unpaid orders on
            // pages not yet loaded are left out.
            mAdapter.data.forEachIndexed { index, orderListColumn ->
                val bean = orderListColumn as StoreCouponOrder
                if (bean.status == 10) {
                    mListId.add(bean.orderId)
                }
            }
            if (mListId.size > 0) {
                // A list such as 12 and 15 is serialised to the JSON array [12,15] before
                // formatJson is applied and the result is posted.
                val formatJson = Gson().toJson(mListId)
                val formatJson1 = formatJson.formatJson()
                Log.i("TAG", "initView: $formatJson1")
                mViewModel.postCombinePayToAgent(formatJson1)
            } else {
                ToastUtils.show("订单已支付无须再次支付")
            }


        }


    }

    fun getDataList(){
        initData()
    }

    /**
     * Offset example: with 20 items loaded and isRefresh false, the request asks for items after
     * 20; with isRefresh true it asks from 0.
     */
    override fun initData() {
        mViewModel.getStoreCouponOrderList(
            type,
            if (isRefresh) 0 else mAdapter.data.size
        )

    }

    override fun createObserver() {
        mViewModel.toCombinePayToAgent.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A payId of zero or less opens no popup and shows no message.
                if (it.payId > 0) {
                    val payId = it.payId
                    val payTypePop = QuickPopupBuilder.with(this@StoreGatCouponFragment as Fragment)
                        .contentView(R.layout.my_order_pay_layout)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .withClick(R.id.order_pay_img_gb, {
                                }, true)
                        )
                        .show()
                    // The popup's view exists only after show(), so the checkboxes are looked up
                    // afterwards.
                    val wxCheck = payTypePop.findViewById<CheckBox>(R.id.order_pay_ll_wx_check)
                    val alCheck = payTypePop.findViewById<CheckBox>(R.id.order_pay_ll_zfb_check)
                    // The starting channel comes from the layout's initial Alipay checkbox state.
                    payType = !alCheck.isChecked()
                    // Keeps the two checkboxes exclusive: tapping the checked box again re-checks
                    // it, so one channel always stays selected.
                    wxCheck.setOnClickListener {
                        payType = true
                        if (wxCheck.isChecked()) {
                            alCheck.setChecked(false)
                        } else {
                            wxCheck.setChecked(true)
                        }
                    }
                    alCheck.setOnClickListener {
                        payType = false
                        if (alCheck.isChecked()) {
                            wxCheck.setChecked(false)
                        } else {
                            alCheck.setChecked(true)
                        }
                    }
                    val jg = payTypePop.findViewById<TextView>(R.id.order_pay_tv_jg)
                    // Always two decimals, for example 12.5 becomes "12.50".
                    val p = String.format("%.02f", it.totalPayAmount)
                    jg.text = "立即支付¥ ${p}元"
                    jg.setOnClickListener {
                        // Combined payment passes 0 as the order id and the server payId second,
                        // then closes the popup.
                        if  (payType) {
                            payViewModel.orderPay(0,payId,2,7)
                        } else {
                            payViewModel.orderPay(0,payId,1,7)
                        }
                        payTypePop.dismiss()
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })

        mViewModel.toStoreCouponOrderList.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Every successful response rewrites the three tab labels with the server's
                // counts, whatever the active tab is.
                requireView().findViewById<TextView>(R.id.tv_1).text = "全部订单(${ it.totalOrderCount})"
                requireView().findViewById<TextView>(R.id.tv_2).text = "未支付(${it.noPayOrderCount})"
                requireView().findViewById<TextView>(R.id.tv_3).text = "已支付(${it.payedOrderCount})"
              // The page is passed to setListSuccess, which receives the refresh layout and the
              // adapter.
              mList.clear()
                mList.addAll(it.storeCouponOrderList)
                setListSuccess(
                    requireView().findViewById(R.id.my_order_smartrefreshlayout), mList, mAdapter
                )
            }, {
                // On failure the refresh is ended as unsuccessful and load-more is marked failed,
                // so the user can retry either one.
                requireView().findViewById<SmartRefreshLayout>(R.id.my_order_smartrefreshlayout)
                    .finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.show(it.errorMsg)
            })
        })
        payViewModel.payResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A non-null wxPay takes the WeChat path. Any other result is treated as Alipay
                // and reads aliPay.payUrl.
                if (it.wxPay != null) {
                    payViewModel.WxPay(it)
                } else {
                    // PayTask.payV2 blocks until the Alipay flow finishes, so it runs in a
                    // coroutine rather than in the observer.
                    GlobalScope.launch {
                        val mAliPayResult = PayTask(requireActivity()).payV2(it.aliPay.payUrl.toString(), true)
                        val payResult = PayResult(mAliPayResult)
                        val resultStatus = payResult.getResultStatus()
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Success reloads the list from offset 0 so paid orders move to the
                            // paid tab and the counts update.
                            isRefresh = true
                            getDataList()
                            ToastUtils.show("支付成功")
                        } else {
                            ToastUtils.show("支付失败")
                        }

                    }
                }

            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        // Payment outcomes that arrive through the shared app model also reload on success; on
        // failure they only show a toast.
        mAppModel.isOrderPay.observeInFragment(this) {
            if (it) {
                ToastUtils.show("订单支付成功")
                isRefresh = true
                getDataList()
            } else {
                ToastUtils.show("订单支付失败")
            }
        }
    }

}
