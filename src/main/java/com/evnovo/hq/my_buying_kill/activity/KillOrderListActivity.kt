/*
 * Shows the user's orders as a paged list that can be filtered by status tab and by a category
 * popup, and lets the user pay for, refund, cancel or batch-delete orders. initView wires the
 * click, refresh and load-more hooks, and most of them end in initData or toListData. Those two
 * ask KillModel for a page using orderStatus, orderType, keywords and an offset taken from the
 * adapter size. createObserver turns view-model results into list updates, badge counts and
 * toasts, and each success path loads the list again. Payment leaves the screen through a WeChat
 * mini program, the Alipay SDK or an Alipay URL. The outcome comes back through LiveData
 * observers, EventBus strings, or an intent that onResume reads.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillOrderListAdapter
import com.evnovo.hq.my_buying_kill.adapter.KillOrderListPopAdapter
import com.evnovo.hq.my_buying_kill.data.KillOrderListPopData
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.hq.my_buying_kill.data.OrderIdAndData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import q.rorbin.badgeview.QBadgeView

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * List screen over KillModel, which the base class exposes as mViewModel. payViewModel handles
 * payment separately, and both feed createObserver.
 */
class KillOrderListActivity : BaseVmActivity<KillModel>(R.layout.activity_kill_order_list) {

    var orderStatus: Int = 0//订单状态 	0-全部 	10-待付款 	20-待使用 	40已完成
    /**
     * Category filter sent with each page request. It is set to the index picked in the category
     * popup, so it follows the order in which initData fills mList (0 is "全部分类", 4 is "优惠买单").
     */
    var orderType: Int = 0
    /**
     * True while delete mode is on. A long press sets it, and the cancel button or a successful
     * batch delete clears it. The list observer copies it into isTrue on every row, including rows
     * on pages that load later.
     */
    var viewC: Boolean = false
    var mAdapter = KillOrderListAdapter(R.layout.kill_order_list_item_layout)
    var mPopAdapter = KillOrderListPopAdapter(R.layout.kill_order_list_pop_item_layout)
    /**
     * Category entries for the popup. initData clears and rebuilds this list on every call, so its
     * order defines what each orderType value means.
     */
    var mList = ArrayList<KillOrderListPopData>()
    /**
     * Keyword filter passed to every list request. This class never assigns it.
     */
    var keywords = ""
    /**
     * Orders chosen for batch deletion. The delete button clears it and refills it from the
     * checked rows on each tap, so entries from an earlier attempt never carry over.
     */
    var mlist = ArrayList<OrderIdAndData>()

    /**
     * Created lazily with this activity as owner, so its payResult and payResult2 LiveData live
     * for the whole screen.
     */
    val payViewModel: PayViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }

    /**
     * Lazy so that findViewById runs on first use, which is the first list result, after the
     * layout is inflated. Each badge sits at the top-end corner of its tab text.
     */
    private val unusedBadge by lazy {
        QBadgeView(this@KillOrderListActivity).bindTarget(findViewById(R.id.kill_order_list_ll_3))
            .setShowShadow(false).setBadgeGravity(Gravity.END or Gravity.TOP)
    }
    private val unpaidBadge by lazy {
        QBadgeView(this@KillOrderListActivity).bindTarget(findViewById(R.id.kill_order_list_ll_2))
            .setShowShadow(false).setBadgeGravity(Gravity.END or Gravity.TOP)
    }

    /**
     * Reparses compact Gson output and writes it again with pretty printing. The JSON content is
     * unchanged and only whitespace is added. The input must be valid JSON, because the parser
     * throws on malformed text.
     */
    private fun formatJson(content: String): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val je = JsonParser()
        return gson.toJson(je.parse(content))
    }


    /**
     * Registers every listener once. None of them load data by themselves; a load happens only
     * when a listener calls initData or toListData.
     */
    override fun initView() {
        //设置状态栏字体为黑色
        ImmersionBar.with(this!!).run {
            statusBarDarkFont(true)
            init()
        }

        findViewById<ImageView>(R.id.kill_order_list_img_name).setOnClickListener {
            finish()

        }
        // Builds a new bottom popup on each tap, anchored to the category label, and fills a
        // 3-column grid from mList.
        findViewById<TextView>(R.id.kill_order_list_tv).setOnClickListener {

            var view =
                QuickPopupBuilder.with(this).contentView(R.layout.kill_order_list_pop_layout)
                    .config(
                        QuickPopupConfig().backgroundColor(Color.parseColor("#55000000")).gravity(
                            Gravity.BOTTOM
                        )
                    ).show(findViewById<TextView>(R.id.kill_order_list_tv))

            var view2 =
                view.findViewById<RecyclerView>(R.id.kill_order_list_pop_recycler_view)
            view2.run {
                layoutManager = GridLayoutManager(this@KillOrderListActivity, 3)
                addItemDecoration(
                    SpaceItemDecoration(dp2px(10f), dp2px(10f), dp2px(10f), dp2px(10f))
                )
                adapter = mPopAdapter
            }
            // Marks the entry whose name occurs in the label's current text. Example: when the
            // label reads "秒杀", only that entry gets isBoolean = true, so the grid can highlight
            // the current choice.
            for (data in mList) {
                data.isBoolean = (findViewById<TextView>(R.id.kill_order_list_tv).toText()
                    .contains(data.name))
            }
            mPopAdapter.setList(mList)
            // The label takes the picked name, orderType becomes the grid position, and initData
            // reloads from offset 0. The popup is dismissed after the request has been sent.
            mPopAdapter.setOnItemClickListener { adapter, view1, position ->
                findViewById<TextView>(R.id.kill_order_list_tv).text =
                    (mPopAdapter.data[position] as KillOrderListPopData).name.toString()
                orderType = position
                initData()
                view.dismiss()
            }
        }


        findViewById<RecyclerView>(R.id.kill_order_list_recycler_view).run {
            layoutManager = LinearLayoutManager(this@KillOrderListActivity)
            addItemDecoration(
                SpaceItemDecoration(
                    0, dp2px(10f), 0, 0
                )
            )
            adapter = mAdapter
        }
        // The three child ids are buttons inside each row. Both pay/refund ids share one branch,
        // and the cancel id has its own branch.
        mAdapter.run {
            addChildClickViewIds(R.id.kill_order_list_item_tv_tk)
            addChildClickViewIds(R.id.kill_order_list_item_tv_qx)
            addChildClickViewIds(R.id.kill_order_list_item_tv_tk_1)
            // The third lambda parameter is the row position, even though it is named viewid. Each
            // branch reads mAdapter.data[viewid] again when the user confirms.
            setOnItemChildClickListener { adapter, view, viewid ->
                when (view.id) {
                    R.id.kill_order_list_item_tv_tk, R.id.kill_order_list_item_tv_tk_1 -> {
                        // The row's status decides the action: 10 opens the payment-type popup and
                        // 20 asks to confirm a refund. Any other status does nothing.
                        when ((mAdapter.data[viewid] as MyOrderListData).orderStatus) {
                            10 -> {
                                // The payment popup is built on the application context, unlike
                                // the other popups here, which use the activity. Each withClick
                                // passes true, so a tap on that option also closes the popup.
                                QuickPopupBuilder.with(application)
                                    .contentView(R.layout.popup_paytype)
                                    .config(
                                        QuickPopupConfig().gravity(Gravity.CENTER)
                                            .withClick(
                                                R.id.pay_type_wx, {
                                                    // Maps the row's orderType to the type string placed
                                                    // in the mini program path: 1→"13", 2→"14", 3→"15",
                                                    // 4→"16". Any other value falls back to "13".
                                                    val type = when ((mAdapter.data[viewid] as MyOrderListData).orderType) {
                                                        1 -> {
                                                            "13"
                                                        }
                                                        2 -> {
                                                            "14"
                                                        }
                                                        3 -> {
                                                            "15"
                                                        }
                                                        4 -> {
                                                            "16"
                                                        }
                                                        else -> {
                                                            "13"
                                                        }
                                                    }
                                                    var api =
                                                        WXAPIFactory.createWXAPI(
                                                            this@KillOrderListActivity,
                                                            "YOUR_WECHAT_APP_ID"
                                                        )
                                                    val req = WXLaunchMiniProgram.Req()
                                                    // Stops with a toast before sending, because the
                                                    // request can only be handled by an installed WeChat
                                                    // app.
                                                    if (!api.isWXAppInstalled) {
                                                        ToastUtils.show("您还没有安装微信")
                                                        return@withClick
                                                    }
                                                    req.userName = "YOUR_MINI_PROGRAM_ID"
                                                    // The path carries the type code, the order id and
                                                    // the cached user's phone. Example: orderType 3 with
                                                    // order 88 gives orderType=15&pay=88&mobile=<phone>.
                                                    // The result comes back as an EventBus string
                                                    // handled in onMessageEvent.
                                                    req.path = "pageThree/order/order?orderType=$type&pay=${(mAdapter.data[viewid] as MyOrderListData).orderId}&mobile=${ToolCache.user.phone}"
                                                    req.miniprogramType = 0 //小程序发布版本（正式、测试）
                                                    api.sendReq(req)
                                                },
                                                true
                                            )
                                            .withClick(
                                                R.id.pay_type_alipay, { v ->
                                                    when ((mAdapter.data[viewid] as MyOrderListData).orderType) {
                                                        1 -> {
                                                            payViewModel.orderPay2(
                                                                (mAdapter.data[viewid] as MyOrderListData).orderId,
                                                                0,
                                                                1,
                                                                13,
                                                                "pay_scheme_my_order://"
                                                            )
                                                        }
                                                        2 -> {
                                                            payViewModel.orderPay2(
                                                                (mAdapter.data[viewid] as MyOrderListData).orderId,
                                                                0,
                                                                1,
                                                                14,
                                                                "pay_scheme_my_order://"
                                                            )
                                                        }
                                                        3 -> {
                                                            payViewModel.orderPay2(
                                                                (mAdapter.data[viewid] as MyOrderListData).orderId,
                                                                0,
                                                                1,
                                                                15,
                                                                "pay_scheme_my_order://"
                                                            )
                                                        }
                                                        4 -> {
                                                            payViewModel.orderPay2(
                                                                (mAdapter.data[viewid] as MyOrderListData).orderId,
                                                                0,
                                                                1,
                                                                16,
                                                                "pay_scheme_my_order://"
                                                            )
                                                        }
                                                    }

                                                },
                                                true
                                            )
                                    ).show()
                            }
                            // Status 20: the confirm popup reuses the shared delete layout and
                            // relabels its text to "确定退款". Only the confirm button sends a
                            // request.
                            20 -> {
                                QuickPopupBuilder.with(this@KillOrderListActivity)
                                    .contentView(R.layout.delete_view_ok_layout)
                                    .config(
                                        QuickPopupConfig().gravity(Gravity.CENTER)
                                            .withClick(R.id.login_out_view, {

                                                // Sends the row's id and type. toOrderRefund reports
                                                // the outcome, and success reloads the list.
                                                mViewModel.postOrderRefund(
                                                    (mAdapter.data[viewid] as MyOrderListData).orderId,
                                                    (mAdapter.data[viewid] as MyOrderListData).orderType,
                                                )

                                            }, true
                                            )
                                            .withClick(R.id.cancle_view, {}, true)
                                    ).show().findViewById<TextView>(R.id.pop_opo_tv).text =
                                    "确定退款"
                            }
                        }
                    }
                    // Cancel also uses the shared confirm layout, relabelled "确定取消".
                    R.id.kill_order_list_item_tv_qx -> {
                        QuickPopupBuilder.with(this@KillOrderListActivity)
                            .contentView(R.layout.delete_view_ok_layout)
                            .config(
                                QuickPopupConfig().gravity(Gravity.CENTER)
                                    .withClick(R.id.login_out_view, {

                                        // Cancel goes through the batch endpoint with a
                                        // one-element list, so the body is a JSON array holding a
                                        // single OrderIdAndData.
                                        var jsonElement = Gson().toJson(
                                            arrayListOf<OrderIdAndData>(
                                                OrderIdAndData(
                                                    (mAdapter.data[viewid] as MyOrderListData).orderId,
                                                    (mAdapter.data[viewid] as MyOrderListData).orderType
                                                )
                                            )
                                        )

                                        mViewModel.postBatchCancelOrder(formatJson(jsonElement))

                                    }, true
                                    )
                                    .withClick(R.id.cancle_view, {}, true)
                            ).show().findViewById<TextView>(R.id.pop_opo_tv).text =
                            "确定取消"

                    }
                }
            }
            // A plain tap opens a detail screen. Rows with orderType 4 go to
            // CouponOrderDetailActivity, and every other row goes to KillOrderDetailsActivity with
            // a fixed orderType extra of 1.
            setOnItemClickListener { adapter, view, position ->

                when ((mAdapter.data[position] as MyOrderListData).orderType) {
                    4 -> {
                        this@KillOrderListActivity.startActivity(
                            Intent(
                                this@KillOrderListActivity,
                                CouponOrderDetailActivity::class.java
                            ).putExtra("orderId", (mAdapter.data[position] as MyOrderListData).orderId)
                        )
                    }
                    else -> {
                        this@KillOrderListActivity.startActivity(
                            Intent(
                                this@KillOrderListActivity,
                                KillOrderDetailsActivity::class.java
                            ).putExtra(
                                "orderId",
                                (mAdapter.data[position] as MyOrderListData).orderId
                            ).putExtra("orderType", 1)
                        )
                    }
                }


            }

            // A long press on any row enters delete mode. It shows the bottom action bar and flags
            // every loaded row with isTrue, so the adapter can show its edit state.
            setOnItemLongClickListener { _, view, postion ->

                findViewById<LinearLayout>(R.id.kill_order_list_ll_view).visibility = View.VISIBLE
                viewC = true

                for (data in mAdapter.data) {
                    data.isTrue = true
                }

                mAdapter.notifyDataSetChanged()

                // Returning true consumes the long press, so the item click listener does not also
                // open a detail screen.
                return@setOnItemLongClickListener true
            }
        }

        // Pull-to-refresh goes through initData, so it restarts from offset 0 and also resets the
        // category list.
        findViewById<SmartRefreshLayout>(R.id.kill_order_list_smartrefreshlayout).setOnRefreshListener {
            initData()
        }
        // Load-more calls toListData without setting the refresh flag, so the offset is the number
        // of rows already in the adapter.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            toListData()
        }

        // Applies the base class's styling to the refresh layout.
        setRefreshStyle(findViewById(R.id.kill_order_list_smartrefreshlayout))

        // Each of the four status tabs repeats one pattern. Its own text takes main_color and the
        // others take text_333, only its indicator stays visible, orderStatus is set, and the list
        // reloads. This tab selects 0.
        findViewById<LinearLayout>(R.id.kill_order_list_ll_tv_1).setOnClickListener {
            findViewById<TextView>(R.id.kill_order_list_ll_1).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.kill_order_list_ll_2).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_3).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_4).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )

            findViewById<TextView>(R.id.kill_order_list_ll_tv4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv3).visibility = View.INVISIBLE
            orderStatus = 0
            initData()
        }

        // Tab for status 10. It also carries the unpaid badge.
        findViewById<LinearLayout>(R.id.kill_order_list_ll_tv_2).setOnClickListener {
            findViewById<TextView>(R.id.kill_order_list_ll_1).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_2).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.kill_order_list_ll_3).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_4).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_tv4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv1).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv3).visibility = View.INVISIBLE

            orderStatus = 10
            initData()
        }

        // Tab for status 20. It also carries the unused badge.
        findViewById<LinearLayout>(R.id.kill_order_list_ll_tv_3).setOnClickListener {
            findViewById<TextView>(R.id.kill_order_list_ll_1).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_2).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_3).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.kill_order_list_ll_4).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )

            findViewById<TextView>(R.id.kill_order_list_ll_tv4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv1).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv3).visibility = View.VISIBLE

            orderStatus = 20
            initData()
        }

        // Tab for status 40.
        findViewById<LinearLayout>(R.id.kill_order_list_ll_tv_4).setOnClickListener {
            findViewById<TextView>(R.id.kill_order_list_ll_1).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_2).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_3).setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            findViewById<TextView>(R.id.kill_order_list_ll_4).setTextColor(resources.getColor(R.color.main_color))

            findViewById<TextView>(R.id.kill_order_list_ll_tv1).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv3).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.kill_order_list_ll_tv4).visibility = View.VISIBLE


            orderStatus = 40
            initData()
        }

        // Opens the separate search screen. This activity's own keywords field is not changed
        // here.
        findViewById<TextView>(R.id.kill_order_list_et_search).setOnClickListener {
            startActivity(Intent(this@KillOrderListActivity, KillOrderListSearchActivity::class.java))
        }

        // Batch delete collects the rows whose checkbox flag is set. Only their id and type go
        // into the request.
        findViewById<TextView>(R.id.kill_order_list_tv_sc).setOnClickListener {
            mlist.clear()
            for (data in mAdapter.data) {
                if (data.isCheckBox) {
                    mlist.add(
                        OrderIdAndData(data.orderId, data.orderType)
                    )
                }
            }
            // When nothing is checked, the user gets a toast and no confirm popup appears.
            if (mlist == null || mlist.size == 0) {
                ToastUtils.show("请勾选需要删除的订单")
                return@setOnClickListener
            }
            QuickPopupBuilder.with(this@KillOrderListActivity)
                .contentView(R.layout.delete_view_ok_layout)
                .config(
                    QuickPopupConfig().gravity(Gravity.CENTER)
                        .withClick(R.id.login_out_view, {
                            // mlist is serialized when the user confirms, not when the popup
                            // opens, so it holds the rows checked at the time of the tap.
                            val jsonElement = Gson().toJson(mlist)
                            mViewModel.postBatchDelOrder(formatJson(jsonElement))
                        }, true)
                        .withClick(R.id.cancle_view, {}, true)
                ).show()
        }

        // Leaves delete mode, undoing what the long press did: the flag goes off, the bar is
        // hidden, and isTrue is cleared on every loaded row.
        findViewById<TextView>(R.id.kill_order_list_tv_qx).setOnClickListener {
            viewC = false
            findViewById<LinearLayout>(R.id.kill_order_list_ll_view).visibility = View.GONE

            for (data in mAdapter.data) {
                data.isTrue = false
            }

            mAdapter.notifyDataSetChanged()

        }

    }


    /**
     * Requests one page with the current filters. The last argument is the start offset: 0 when
     * the base refresh flag is set, otherwise the adapter's row count. Example: with 20 rows
     * loaded, load-more asks from 20.
     */
    fun toListData() {
        mViewModel.getMyOrderList2(
            keywords,
            orderStatus,
            orderType,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }


    /**
     * The refresh flag must be set before toListData so that the offset is 0. The page request
     * goes out before mList is rebuilt, and the category list is reset to "全部分类" selected. The
     * category label text and orderType keep their current values.
     */
    override fun initData() {
        setRefresh(true)
        toListData()

        mList.clear()
        mList.add(KillOrderListPopData("全部分类", true))
        mList.add(KillOrderListPopData("团购", false))
        mList.add(KillOrderListPopData("秒杀", false))
        mList.add(KillOrderListPopData("拼团", false))
        mList.add(KillOrderListPopData("优惠买单", false))
    }

    /**
     * Wires every result stream. Success paths for payment, cancel, delete and refund each reload
     * the list, and most of them also post "password" on EventBus.
     */
    override fun createObserver() {
        payViewModel.payResult.observe(this) { resultState ->
            parseState(resultState, {
                if (it.wxPay != null) {
                    payViewModel.WxPay(it)

                } else if (it.aliPay != null) {
                    // PayTask.payV2 blocks until the Alipay flow finishes, so it runs in a
                    // coroutine instead of on the observer's main-thread callback.
                    GlobalScope.launch {

                        val payTask = PayTask(this@KillOrderListActivity) // 构造PayTask 对象
                        val payResult =
                            payTask.payV2(it.aliPay?.payUrl.toString(), true) // 调用支付接口，获取支付结果
                        val pay = PayResult(payResult)
                        val resultStatus = pay.resultStatus
                        // Only the result status "9000" counts as success here. Any other status,
                        // including a user cancel, shows the failure toast.
                        if (TextUtils.equals(
                                resultStatus,
                                "9000"
                            )
                        ) {
                            ToastUtils.show("支付成功")
                            initData()
                            EventBus.getDefault().post("password")
                        } else {
                            ToastUtils.show("支付失败")
                        }

                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        // Payment outcome shared through the base app model. true reloads the list and posts
        // "password", and false only shows a toast.
        mAppModel.run {
            isOrderPay.observeInActivity(this@KillOrderListActivity) {
                if (it) {
                    ToastUtils.show("订单支付成功")
                    initData()
                    EventBus.getDefault().post("password")
                } else {
                    ToastUtils.show("订单支付失败")
                }
            }
        }
        // payCode is opened as a VIEW intent, and this screen finishes right after. If no app can
        // take the intent, the exception lands in the catch and only a toast appears.
        payViewModel.payResult2.observe(this) { resultState ->
            parseState(resultState, {
                if (it.payCode != null) {
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val url = it.payCode
                        val contentUrl = Uri.parse(url)
                        intent.data = contentUrl
                        startActivity(intent)//跳转到支付宝客户端
                        finish()
                    } catch (e: Exception) {
                        ToastUtils.show("您尚未安装支付宝")
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.run {
            // Cancel success sets the refresh flag and loads from offset 0, without rebuilding the
            // category list the way initData does. A false result is ignored.
            toBatchCancelOrder.observe(this@KillOrderListActivity) { resultState ->
                parseState(resultState, {
                    when (it) {
                        true -> {
                            EventBus.getDefault().post("password")
                            ToastUtils.show("取消成功")
                            setRefresh(true)
                            toListData()
                        }
                        else -> {}
                    }
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }

            // Delete success first leaves delete mode, the same steps as the cancel-bar button,
            // then reloads from offset 0.
            toBatchDelOrder.observe(this@KillOrderListActivity) { resultState ->
                parseState(resultState, {
                    when (it) {
                        true -> {
                            viewC = false
                            findViewById<LinearLayout>(R.id.kill_order_list_ll_view).visibility =
                                View.GONE

                            for (data in mAdapter.data) {
                                data.isTrue = false
                            }

                            mAdapter.notifyDataSetChanged()
                            ToastUtils.show("删除成功")
                            setRefresh(true)
                            toListData()
                        }
                        else -> {}
                    }
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }

            // Each page updates both badges from the counts in the same response.
            toMyOrderList2.observe(this@KillOrderListActivity) { resultState ->
                parseState(resultState, {
                    unusedBadge.setBadgeNumber(it.unusedOrderNums)

                    unpaidBadge.setBadgeNumber(it.unpaidOrderNums)

                    // New rows inherit the current delete-mode flag, so a page loaded during edit
                    // mode shows the same state as the rows already on screen.
                    if (viewC) {
                        for (data in it.orderList) {
                            data.isTrue = true
                        }
                    } else {
                        for (data in it.orderList) {
                            data.isTrue = false
                        }
                    }

                    // The base helper receives the refresh layout, the page and the adapter, and
                    // it applies the page to the adapter.
                    setListSuccess(
                        findViewById(R.id.kill_order_list_smartrefreshlayout),
                        it.orderList,
                        mAdapter
                    )
                }, {
                    // On error both the pull refresh and the load-more state are ended, so neither
                    // spinner stays active.
                    findViewById<SmartRefreshLayout>(R.id.kill_order_list_smartrefreshlayout).finishRefresh()
                    mAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils.show(it.errorMsg)
                })
            }

            // Refund success calls initData, resetting to offset 0 and rebuilding the category
            // list. A false result is ignored.
            toOrderRefund.observe(this@KillOrderListActivity) { resultState ->
                parseState(resultState, {
                    when (it) {
                        true -> {
                            initData()
                            EventBus.getDefault().post("password")
                            ToastUtils.show("退款成功,24小时之内到账。")
                        }
                        else -> {}
                    }
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }
        }
    }

    /**
     * Receives string events on the main thread. Only "weChatSuccess" and "weChatError" are acted
     * on, and success follows the same reload-and-post path as the other payment results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event == "weChatSuccess") {
            ToastUtils.show("订单支付成功")
            initData()
            EventBus.getDefault().post("password")
        } else if (event == "weChatError") {
            ToastUtils.show("订单支付失败")
        }
    }

    /**
     * Pairs with the registration in onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * onStart runs again every time the screen returns to the foreground, so the isRegistered
     * check keeps the subscriber from being registered twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * When the activity was started with the "pay_scheme_my_order" scheme, the return scheme given
     * to orderPay2, it reads the outcome from the URI. Success is any URI text containing
     * "succeed". The screen finishes in every case, including when the data is null.
     */
    override fun onResume() {
        super.onResume()
        if (intent.scheme == "pay_scheme_my_order") {
            val data = intent.data
            if (data != null) {
                if (data.toString().contains("succeed")) {
                    ToastUtils.show("支付成功")
                    initData()
                } else {
                    ToastUtils.show("支付失败")
                }
                finish()
            } else {
                ToastUtils.show("支付失败")
                finish()
            }

        }
    }

}
