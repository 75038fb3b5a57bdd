/*
 * Shows the details of one order in a single screen, using one of two view-model requests chosen
 * by the injected typeView. initData sets which sections are visible and sends either
 * getCouponDetailByRedeemCode with codeTG or getOrderDetail with an order id and type. The
 * observers registered in createObserver then fill the same views from whichever response arrives:
 * image, name, price, a QR or struck-through code depending on orderStatus, store info, a
 * flattened project list for mFatherAndSonAdapter, and a validity line. Only those observers set
 * storekeeperTel and storeId, so the phone and store-list taps depend on a response having
 * arrived. The convert row posts codeTG, and its observer closes the page on success.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.king.zxing.util.CodeUtils
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillDetailsFatherAndSonAdapter
import com.evnovo.hq.my_buying_kill.data.KillDetailsFatherData
import com.evnovo.hq.my_buying_kill.data.KillDetailsSonData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SeeMoreView
import com.evnovo.lib_basic.view.SpaceItemDecoration

/**
 * Passes its layout to BaseVmActivity and works through mViewModel, a KillModel. Every view is
 * looked up with findViewById at the moment it is used, so no view references are held between
 * calls.
 */
class KillOrderDetailsActivity : BaseVmActivity<KillModel>(R.layout.activity_kill_order_details) {
    /**
     * Written by the Autowired injector from the bossOrderId extra. Only the bossTG, bossPT and
     * bossMS branches of initData use it, as the order id for getOrderDetail.
     */
    @JvmField
    var bossOrderId: Int = 0

    /**
     * Comes from the bossOrderType extra and goes to getOrderDetail with bossOrderId in the three
     * boss branches. It stays 0 when the extra is missing.
     */
    @JvmField
    var bossOrderType: Int = 0

    /**
     * Either detail observer sets this from the response's storeId. Both food-list taps send it as
     * the type extra, so a tap made before any response sends 0.
     */
    var storeId: Int = 0

    /**
     * Backs the project recycler view. It is given mFatherAndSonList, in which each header entry
     * is followed by its child entries, as built by the observers.
     */
    var mFatherAndSonAdapter: KillDetailsFatherAndSonAdapter =
        KillDetailsFatherAndSonAdapter(R.layout.kill_details_father_item_layout)
    /**
     * The observers append header and child entries here and then hand the list to setList.
     */
    var mFatherAndSonList: ArrayList<KillDetailsFatherData> = ArrayList()

    /**
     * Number dialled by the phone icon. It is empty until an observer copies storekeeperTel from a
     * response, and it also stays empty when the response has none. While it is empty, a tap only
     * shows a toast.
     */
    var storekeeperTel = ""

    /**
     * Chooses the branch in initData. TG, PT and MS load by redeem code; bossTG, bossPT and bossMS
     * load by bossOrderId and bossOrderType. Any other value, including when no typeView extra was
     * passed, loads by the orderId and orderType extras.
     */
    @JvmField
    var typeView = ""

    /**
     * Redeem code used for two things: fetching the coupon details in the TG, PT and MS branches,
     * and posting the conversion when the cl_6 row is tapped.
     */
    @JvmField
    var codeTG = ""

    /**
     * Sets up the project list and the click handlers. The handlers read storekeeperTel, storeId
     * and codeTG when tapped, not when registered, so they see values filled in later by injection
     * or by a response.
     */
    override fun initView() {
        setTitleName("订单详情")
        // 10 dp converted to pixels. It is passed to SpaceItemDecoration as the second of its four
        // spacing arguments, with the other three 0.
        val dp10 = dp2px(10f)
        findViewById<RecyclerView>(R.id.kill_order_list_details_cai_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.kill_order_list_details_cai_recycler_view).addItemDecoration(
            SpaceItemDecoration(0, dp10, 0, 0)
        )
        findViewById<RecyclerView>(R.id.kill_order_list_details_cai_recycler_view).adapter =
            mFatherAndSonAdapter

        // Calls storekeeperTel only when it is non-empty; otherwise shows a toast and does nothing
        // else.
        findViewById<ImageView>(R.id.kill_order_list_details_tv_dm_sd_2).setOnClickListener {
            if (storekeeperTel.isNotEmpty()) {
                callPhone(this, storekeeperTel)
            } else {
                ToastUtils.show("商家手机号错误")
            }
        }

        //跳转 菜品列表
        findViewById<TextView>(R.id.kill_order_list_details_tv_dm_sd).setOnClickListener {
            // Opens the food list route with storeId as the type extra. The cl_2 row below starts
            // the same navigation with the same extra.
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", storeId)
                .navigation()
        }

        findViewById<LinearLayout>(R.id.kill_order_list_details_cl_2).setOnClickListener {
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", storeId)
                .navigation()
        }

        // Posts the conversion for the current codeTG. The result comes back through
        // toConvertCoupon. This row is made visible only in the TG, PT and MS branches and is
        // hidden in all the others.
        findViewById<LinearLayout>(R.id.kill_order_list_details_cl_6).setOnClickListener {
            mViewModel.postConvertCoupon(codeTG)
        }


    }

    /**
     * Sets section visibility and sends exactly one detail request, chosen from typeView. Every
     * request includes the current ToolCache latitude and longitude.
     */
    override fun initData() {
        // Must run before the when below. typeView, codeTG, bossOrderId and bossOrderType keep
        // their defaults until inject copies the intent extras into them, and without it every
        // launch would fall into the else branch.
        ARouter.getInstance().inject(this)

        // For example, typeView MS hides cl_1, shows the cl_6 convert row and asks for the coupon
        // by codeTG. bossMS hides both rows and asks for the order by bossOrderId and
        // bossOrderType.
        when (typeView) {
            "TG" -> {
                // The TG, PT and MS branches are identical: they differ only in the matched
                // string.
                findViewById<ConstraintLayout>(R.id.kill_order_list_details_cl_1).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_6).visibility =
                    View.VISIBLE
                // The response is delivered to toCouponDetailByRedeemCode, whose failure path
                // toasts and finishes the page.
                mViewModel.getCouponDetailByRedeemCode(codeTG, ToolCache.latitude, ToolCache.longitude)
            }

            "PT" -> {
                findViewById<ConstraintLayout>(R.id.kill_order_list_details_cl_1).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_6).visibility =
                    View.VISIBLE
                mViewModel.getCouponDetailByRedeemCode(codeTG, ToolCache.latitude, ToolCache.longitude)
            }

            "MS" -> {
                findViewById<ConstraintLayout>(R.id.kill_order_list_details_cl_1).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_6).visibility =
                    View.VISIBLE
                mViewModel.getCouponDetailByRedeemCode(codeTG, ToolCache.latitude, ToolCache.longitude)
            }

            "bossTG" -> {
                // The three boss branches are identical. They hide cl_4, cl_1 and cl_6 and show
                // the new_1 to new_5 and new_8 rows, which only the toOrderDetail observer fills
                // with text. new_6 is hidden, and neither observer writes to it.
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_4).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_1_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_2_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_3_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_4_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_5_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_6_ll).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_8_ll).visibility =
                    View.VISIBLE
                findViewById<ConstraintLayout>(R.id.kill_order_list_details_cl_1).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_6).visibility =
                    View.GONE
                // The response is delivered to toOrderDetail.
                mViewModel.getOrderDetail(
                    bossOrderId,
                    bossOrderType,
                    ToolCache.latitude,
                    ToolCache.longitude
                )
            }

            "bossPT" -> {
                // Same visibility changes and request as bossTG.
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_4).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_1_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_2_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_3_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_4_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_5_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_6_ll).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_8_ll).visibility =
                    View.VISIBLE
                findViewById<ConstraintLayout>(R.id.kill_order_list_details_cl_1).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_6).visibility =
                    View.GONE
                mViewModel.getOrderDetail(
                    bossOrderId,
                    bossOrderType,
                    ToolCache.latitude,
                    ToolCache.longitude
                )
            }

            "bossMS" -> {
                // Same visibility changes and request as bossTG.
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_4).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_1_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_2_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_3_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_4_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_5_ll).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_6_ll).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_new_8_ll).visibility =
                    View.VISIBLE
                findViewById<ConstraintLayout>(R.id.kill_order_list_details_cl_1).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_6).visibility =
                    View.GONE
                mViewModel.getOrderDetail(
                    bossOrderId,
                    bossOrderType,
                    ToolCache.latitude,
                    ToolCache.longitude
                )
            }

            else -> {
                // Fallback for any other typeView: cl_1 is shown, cl_6 is hidden, and the order id
                // and type are read straight from the intent's orderId and orderType extras, each
                // 0 when absent. The new_ rows are not touched here, so they keep the layout's
                // visibility even though toOrderDetail fills them.
                findViewById<LinearLayout>(R.id.kill_order_list_details_cl_6).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.kill_order_list_details_cl_1).visibility =
                    View.VISIBLE
                val intExtra = intent.getIntExtra("orderId", 0);
                val intExtra1 = intent.getIntExtra("orderType", 0);
                mViewModel.getOrderDetail(
                    intExtra,
                    intExtra1,
                    ToolCache.latitude,
                    ToolCache.longitude
                )
            }
        }
    }

    /**
     * Registers three observers bound to this activity's lifecycle. The two detail observers
     * render the same fields from the two request kinds. toConvertCoupon handles the result of the
     * cl_6 tap.
     */
    override fun createObserver() {
        mViewModel.apply {
            // Receives the coupon loaded by redeem code in the TG, PT and MS branches.
            toCouponDetailByRedeemCode.observe(this@KillOrderDetailsActivity) {
                // parseState calls the first lambda with the response data on success and the
                // second with an error that carries errorMsg.
                parseState(this@KillOrderDetailsActivity, it, {
                    // A null grouponAccUrl is passed to the loader as an empty string.
                    ToolImageLoader.loadCircleCropY(
                        this@KillOrderDetailsActivity,
                        it.grouponAccUrl ?: "",
                        findViewById<ImageView>(R.id.kill_order_list_details_img)
                    )
                    // Calling toString() on a nullable field gives the text null when the value is
                    // null. This also applies to the other toString() calls in these observers.
                    findViewById<TextView>(R.id.kill_order_list_details_tv_name).text =
                        it.grouponName.toString()

                    // %.02f prints two decimals, so a price of 12.5 shows as ¥12.50 and 9.0 as
                    // ¥9.00.
                    findViewById<TextView>(R.id.kill_order_list_details_tv_sy_je).text =
                        "¥" + String.format("%.02f", (it.groupPurchasePrice))


                    // Copied here so the phone icon can dial it. A null value becomes empty, which
                    // makes that tap show a toast.
                    storekeeperTel = it.storekeeperTel ?: ""
                    // Only 0, 10, 20, 30, 40 and 45 are handled. 0, 10, 40 and 45 all hide the
                    // code block and the tv_ll_3 row. Any other status changes neither view, so
                    // both keep the visibility the layout gave them.
                    when (it.orderStatus) {
                        0 -> {
                            //不显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE
                        }

                        10 -> {
                            //不显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE
                        }

                        // Status 20 shows the code block with the ll_zt part: a QR image and the
                        // code as text. It hides the ll_zt_yy part and the tv_ll_3 row, and shows
                        // tv_ll_4 filled with payTime.
                        20 -> {
                            //显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_ll_zt).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_ll_zt_yy).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE

                            //生成二维码
                            val bitmap = CodeUtils.createQRCode(it.redeemCode.toString(), 1200)
                            // The QR bitmap is generated from redeemCode.toString() with a size
                            // argument of 1200 and then set on the image view.
                            findViewById<ImageView>(R.id.kill_order_list_details_img_ewm).setImageBitmap(
                                bitmap
                            )
                            findViewById<TextView>(R.id.kill_order_list_details_tv_dhm).text =
                                it.redeemCode.toString()

                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_4_ll).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.kill_order_list_details_tv_ll_4).text =
                                it.payTime.toString()
                        }

                        // Status 30 shows the ll_zt_yy part instead: the code drawn with
                        // strike-through and redeemDate in tv_ll_3. tv_ll_3_ll is not changed in
                        // this case, so the row keeps the layout's visibility.
                        30 -> {
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_ll_zt).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_ll_zt_yy).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.kill_order_list_details_tv_dhm_yy).text =
                                it.redeemCode.toString()
                            // Assigning flags replaces the paint's whole flag set with the
                            // strike-through flag alone.
                            findViewById<TextView>(R.id.kill_order_list_details_tv_dhm_yy).paint.flags =
                                Paint.STRIKE_THRU_TEXT_FLAG
                            findViewById<TextView>(R.id.kill_order_list_details_tv_ll_3).text =
                                it.redeemDate.toString()
                        }

                        40 -> {
                            //不显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE
                        }

                        45 -> {
                            //不显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE
                        }
                    }
                    findViewById<TextView>(R.id.kill_order_list_details_tv_dm_sd).text =
                        it.storeName.toString()
                    // A null storeAddress shows a fixed placeholder text. A null distanceShow two
                    // lines below shows <100m.
                    findViewById<TextView>(R.id.kill_order_list_details_tv_xq_adz).text =
                        it.storeAddress ?: "暂无距离"
                    // A null score gives a rating of 0 and a fixed placeholder label. Otherwise
                    // the label is the score converted to a float, so 4 shows as 4.0.
                    findViewById<ScaleRatingBar>(R.id.kill_order_list_details_scale_rating_bar).rating =
                        it.score?.toFloat() ?: 0f
                    if (it.score == null) {
                        findViewById<TextView>(R.id.kill_order_list_details_scale_rating_bar_fen).text =
                            "暂无评分"
                    } else {
                        findViewById<TextView>(R.id.kill_order_list_details_scale_rating_bar_fen).text =
                            it.score.toFloat().toString()
                    }
                    findViewById<TextView>(R.id.kill_order_list_details_tv_jl).text =
                        it.distanceShow ?: "<100m"
                    // Set after the status switch here, but before it in toOrderDetail. In both
                    // observers it is set before the user can act on the rendered page.
                    storeId = it.storeId

                    // Flattens the projects into one list. Two projects, A with items a1 and a2
                    // and B with item b1, produce five entries in this order: header A, a1, a2,
                    // header B, b1. Header entries carry true and the project name; child entries
                    // carry false, an empty name and the item's name, price and count.
                    if (it.grouponProjectResps != null) {
                        for (i in it.grouponProjectResps.indices) {
                            mFatherAndSonList.add(
                                KillDetailsFatherData(
                                    true,
                                    it.grouponProjectResps[i].projectName
                                )
                            )
                            // A project whose content list is null still adds its header entry,
                            // with no children after it.
                            if (it.grouponProjectResps[i].projectContentRespList != null) {
                                for (j in it.grouponProjectResps[i].projectContentRespList!!.indices) {
                                    mFatherAndSonList.add(
                                        KillDetailsFatherData(
                                            false, "",
                                            KillDetailsSonData(
                                                it.grouponProjectResps[i].projectContentRespList!![j].projectName,
                                                it.grouponProjectResps[i].projectContentRespList!![j].price,
                                                it.grouponProjectResps[i].projectContentRespList!![j].count,
                                            )
                                        )
                                    )

                                }
                            }
                        }
                    }
                    // Hands the accumulated mFatherAndSonList to the adapter so the recycler view
                    // shows it.
                    mFatherAndSonAdapter.setList(mFatherAndSonList)
                    // The rule text goes into the SeeMoreView through its own setText.
                    findViewById<SeeMoreView>(R.id.kill_order_list_details_xz_sy_gz).setText(it.grouponRule.toString())

                    findViewById<TextView>(R.id.kill_order_list_details_xz_sy_sj).text =
                        it.lifeTime.toString()
                    // The checks run in order, and each later match overwrites the text. "1" alone
                    // gets the suffix for 1, and "2" alone the suffix for 2. Exactly "1,2" passes
                    // both contains checks, and the when then replaces the text with the combined
                    // suffix. A non-null value containing neither digit leaves the text as it was.
                    if (it.grouponUpStatus != null) {
                        if (it.grouponUpStatus.contains("1")) {
                            findViewById<TextView>(R.id.kill_order_list_details_xz_yxq).text =
                                it.grouponBeginDate + "至" + it.grouponEndDate + "(周末不可用)"
                        }
                        if (it.grouponUpStatus.contains("2")) {
                            findViewById<TextView>(R.id.kill_order_list_details_xz_yxq).text =
                                it.grouponBeginDate + "至" + it.grouponEndDate + "(法定节假日不可用)"
                        }

                        when (it.grouponUpStatus) {
                            "1,2" -> {
                                findViewById<TextView>(R.id.kill_order_list_details_xz_yxq).text =
                                    it.grouponBeginDate + "至" + it.grouponEndDate + "(周末、法定节假日不可用)"
                            }
                        }
                    } else {
                        // A null grouponUpStatus gives only the begin and end dates joined by 至,
                        // with no suffix.
                        findViewById<TextView>(R.id.kill_order_list_details_xz_yxq).text =
                            it.grouponBeginDate + "至" + it.grouponEndDate
                    }

                    // The bottom rows show the order number, phone, quantity, group price and paid
                    // amount. The two amounts use the same two-decimal format as the header price.
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_1).text =
                        it.orderNo.toString()
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_2).text =
                        it.storekeeperTel ?: ""
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_5).text =
                        it.num.toString()
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_6).text =
                        "¥" + String.format("%.02f", (it.groupPurchasePrice))
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_7).text =
                        "¥" + String.format("%.02f", (it.payAmount))

                }, {
                    // On failure, the error message is shown as a toast and the page finishes, so
                    // a bad redeem code never leaves an empty detail screen open.
                    ToastUtils.show(it.errorMsg)
                    finish()
                })
            }

            // Receives the order loaded in the boss branches and in the else branch. It renders
            // the same sections as the coupon observer and also fills the new_ rows.
            toOrderDetail.observe(this@KillOrderDetailsActivity) {
                // The failure lambda passed after this success lambda is empty. A failed order
                // load therefore shows no toast, and the page stays open as initData laid it out.
                parseState(this@KillOrderDetailsActivity, it, {
                    ToolImageLoader.loadCircleCropY(
                        this@KillOrderDetailsActivity,
                        it.grouponAccUrl ?: "",
                        findViewById<ImageView>(R.id.kill_order_list_details_img)
                    )
                    findViewById<TextView>(R.id.kill_order_list_details_tv_name).text =
                        it.grouponName.toString()

                    findViewById<TextView>(R.id.kill_order_list_details_tv_sy_je).text =
                        "¥" + String.format("%.02f", (it.groupPurchasePrice))
                    storekeeperTel = it.storekeeperTel ?: ""
                    storeId = it.storeId

                    // Status handling matches the coupon observer case by case, with the same six
                    // values and the same views.
                    when (it.orderStatus) {


                        0 -> {
                            //不显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE
                        }

                        10 -> {
                            //不显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE
                        }

                        20 -> {
                            //显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_ll_zt).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_ll_zt_yy).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE

                            //生成二维码
                            val bitmap = CodeUtils.createQRCode(it.redeemCode.toString(), 1200)
                            // Same QR generation as the coupon observer: redeemCode.toString() at
                            // size 1200.
                            findViewById<ImageView>(R.id.kill_order_list_details_img_ewm).setImageBitmap(
                                bitmap
                            )
                            findViewById<TextView>(R.id.kill_order_list_details_tv_dhm).text =
                                it.redeemCode.toString()

                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_4_ll).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.kill_order_list_details_tv_ll_4).text =
                                it.payTime.toString()
                        }

                        // Same struck-through code and redeemDate as status 30 in the coupon
                        // observer.
                        30 -> {
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_ll_zt).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_ll_zt_yy).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.kill_order_list_details_tv_dhm_yy).text =
                                it.redeemCode.toString()
                            findViewById<TextView>(R.id.kill_order_list_details_tv_dhm_yy).paint.flags =
                                Paint.STRIKE_THRU_TEXT_FLAG
                            findViewById<TextView>(R.id.kill_order_list_details_tv_ll_3).text =
                                it.redeemDate.toString()
                        }

                        40 -> {
                            //不显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE
                        }

                        45 -> {
                            //不显示码
                            findViewById<LinearLayout>(R.id.code_ll_all).visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.kill_order_list_details_tv_ll_3_ll).visibility =
                                View.GONE
                        }
                    }

                    findViewById<TextView>(R.id.kill_order_list_details_tv_dm_sd).text =
                        it.storeName.toString()


                    findViewById<TextView>(R.id.kill_order_list_details_tv_xq_adz).text =
                        it.storeAddress ?: "暂无距离"
                    findViewById<ScaleRatingBar>(R.id.kill_order_list_details_scale_rating_bar).rating =
                        it.score?.toFloat() ?: 0f

                    if (it.score == null) {
                        findViewById<TextView>(R.id.kill_order_list_details_scale_rating_bar_fen).text =
                            "暂无评分"
                    } else {
                        findViewById<TextView>(R.id.kill_order_list_details_scale_rating_bar_fen).text =
                            it.score.toFloat().toString()
                    }

                    findViewById<TextView>(R.id.kill_order_list_details_tv_jl).text =
                        it.distanceShow ?: "<100m"

                    // Builds header and child entries exactly as in the coupon observer, appending
                    // them to the same mFatherAndSonList.
                    if (it.grouponProjectResps != null) {
                        for (i in it.grouponProjectResps.indices) {
                            mFatherAndSonList.add(
                                KillDetailsFatherData(
                                    true,
                                    it.grouponProjectResps[i].projectName
                                )
                            )
                            if (it.grouponProjectResps[i].projectContentRespList != null) {
                                for (j in it.grouponProjectResps[i].projectContentRespList!!.indices) {
                                    mFatherAndSonList.add(
                                        KillDetailsFatherData(
                                            false, "",
                                            KillDetailsSonData(
                                                it.grouponProjectResps[i].projectContentRespList!![j].projectName,
                                                it.grouponProjectResps[i].projectContentRespList!![j].price,
                                                it.grouponProjectResps[i].projectContentRespList!![j].count,
                                            )
                                        )
                                    )

                                }
                            }
                        }
                    }
                    mFatherAndSonAdapter.setList(mFatherAndSonList)
                    findViewById<SeeMoreView>(R.id.kill_order_list_details_xz_sy_gz).setText(it.grouponRule.toString())
                    findViewById<TextView>(R.id.kill_order_list_details_xz_sy_sj).text =
                        it.lifeTime.toString()


                    // Same validity logic as the coupon observer: contains checks in order, then
                    // the exact "1,2" match replaces the text.
                    if (it.grouponUpStatus != null) {
                        if (it.grouponUpStatus.contains("1")) {
                            findViewById<TextView>(R.id.kill_order_list_details_xz_yxq).text =
                                it.grouponBeginDate + "至" + it.grouponEndDate + "(周末不可用)"
                        }
                        if (it.grouponUpStatus.contains("2")) {
                            findViewById<TextView>(R.id.kill_order_list_details_xz_yxq).text =
                                it.grouponBeginDate + "至" + it.grouponEndDate + "(法定节假日不可用)"
                        }

                        when (it.grouponUpStatus) {
                            "1,2" -> {
                                findViewById<TextView>(R.id.kill_order_list_details_xz_yxq).text =
                                    it.grouponBeginDate + "至" + it.grouponEndDate + "(周末、法定节假日不可用)"
                            }
                        }
                    } else {
                        findViewById<TextView>(R.id.kill_order_list_details_xz_yxq).text =
                            it.grouponBeginDate + "至" + it.grouponEndDate
                    }
                    // new_1 to new_4 show redeemDate, payTime, addTime and cancelDate, each blank
                    // when null. new_5 shows payAmount and new_8 shows purchasePrice, both with
                    // two decimals.
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_new_1).text =
                        it.redeemDate ?: ""
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_new_2).text =
                        it.payTime ?: ""
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_new_3).text =
                        it.addTime ?: ""
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_new_4).text =
                        it.cancelDate ?: ""
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_new_5).text =
                        "¥" + String.format("%.02f", (it.payAmount))
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_new_8).text =
                        "¥" + String.format("%.02f", (it.purchasePrice))

                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_1).text =
                        it.orderNo.toString()
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_2).text =
                        it.storekeeperTel ?: ""
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_5).text =
                        it.num.toString()
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_6).text =
                        "¥" + String.format("%.02f", (it.groupPurchasePrice))
                    findViewById<TextView>(R.id.kill_order_list_details_tv_ll_7).text =
                        "¥" + String.format("%.02f", (it.payAmount))

                })
                {
                }
            }
            // Result of the cl_6 convert tap. Success shows a fixed toast and finishes the page.
            // Failure shows errorMsg and leaves the page open, so the row can be tapped again.
            toConvertCoupon.observe(this@KillOrderDetailsActivity) {
                parseState(this@KillOrderDetailsActivity, it, {
                    ToastUtils.show("兑换成功")
                    finish()
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }

        }
    }
}
