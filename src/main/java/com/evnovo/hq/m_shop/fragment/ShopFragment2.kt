/*
 * Shows the current store's profile, two monthly pie charts and shortcuts to other store screens,
 * and lets the user switch between bound stores. initData asks StoreViewModel for the store info
 * and the bound-store list, and createObserver handles the replies. The store-details reply fills
 * the header and caches the store id. It also starts the QR-code request and both monthly
 * statistics requests. A successful switch calls initData again, which repeats that whole chain.
 * The fields storeId, storeName, score, xcxString and storeListImage are written only by observers
 * and read by click handlers, so buttons tapped before the first details reply send 0 or empty
 * strings.
 */
package com.evnovo.hq.m_shop.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.data.PieEntry
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.activity.ModifyStoreActivity
import com.evnovo.hq.m_shop.activity.StoreSalesDetailsActivity
import com.evnovo.hq.m_shop.activity.WriteOffStatisticsActivity
import com.evnovo.hq.m_shop.adapter.ShopShareAdapter
import com.evnovo.hq.m_shop.data.BindStoreListData
import com.evnovo.hq.m_shop.utils.ChartUtils
import com.evnovo.lib_basic.view.MaxHeightRecyclerView
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_shop2.*
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

class ShopFragment2 : BaseVmFragment<StoreViewModel>(R.layout.fragment_shop2) {
    lateinit var dialog: AlertDialog.Builder
    /**
     * Two consecutive store choices share one adapter and one list, so the popup shows whatever
     * the bound-store observer last put into mList.
     */
    private var statusText: String? = null

    var storeId = 0

    private var storeStatus = 0
    var storeName = ""
    var score = ""
    var mList = ArrayList<BindStoreListData>()

    val sDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Formatted once when the fragment is created, as a four-digit year, a dash and a two-digit
     * month; both statistics requests send this value as startTime.
     */
    var addTime: String = sDateFormat.format(Date(System.currentTimeMillis() + 0))

    var mAdapter = ShopShareAdapter(R.layout.shop_list_item_layout)
    var xcxString = ""
    var storeListImage = ""

    override fun initView() {

        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }

        dialog = AlertDialog.Builder(requireContext())

        // The positive button sends abs(storeStatus - 1), which turns 0 into 1 and 1 into 0, so
        // the status is flipped.
        dialog.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("修改") { dialog, _ ->
                mViewModel.modifyStoreStatus(abs(storeStatus - 1))
                dialog.dismiss()
            }

        promotional_activities.setOnClickListener {
            //优惠活动
            ARouter.getInstance().build("/action/CouponShopActivity").navigation()
            // The store id is cached after the navigation call has been issued, using whatever
            // storeId the last details reply set.
            ToolCache.setStoreId(storeId)
        }
        shopstore_coupon_layout.setOnClickListener {
            ARouter.getInstance().build("/action/CouponExchangeActivity").navigation()
        }
        promotional_like.setOnClickListener {
            //门店评价
            ARouter.getInstance().build("/module/ShopEvaluationActivity")
                .withInt("storeId", storeId)
                .withString("storeName", storeName)
                .withString("score", score)
                .navigation()
        }
        shopstore_decorate.setOnClickListener {
            //门店装修
            ARouter.getInstance().build("/module/ShopDecorationActivity")
                .withInt("storeId", storeId)
                .navigation()
        }
        //编辑门店信息
        shop_store_tx_xg.setOnClickListener {
            startActivity(Intent(activity, ModifyStoreActivity::class.java))
        }
        shop_photo_tg.setOnClickListener {
            ARouter.getInstance().build("/tg/KillHomeActivity").withInt("storeId", storeId).navigation()
        }
        //跳转到拼团
        shop_photo_pt.setOnClickListener {
            ARouter.getInstance().build("/tg/SpellGroupListActivity").withInt("storeId", storeId).navigation()
        }
        //跳转到秒杀
        shop_photo_ms.setOnClickListener {
            ARouter.getInstance().build("/tg/SecondsListActivity").withInt("storeId", storeId).navigation()
        }
        //切换门店
        shop_store_tx_qh.setOnClickListener {
            // The popup is built anew on each tap, and each of the two click ids also dismisses
            // it.
            val viewShow = QuickPopupBuilder.with(activity)
                .contentView(R.layout.shop_list_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.LEFT or Gravity.BOTTOM)
                        .withClick(R.id.shop_ru_zhu_cl, {
                        }, true)
                        .withClick(R.id.shop_ru_zhu, {
                            // Any EventBus subscriber that takes a String receives this "kh"
                            // event.
                            EventBus.getDefault().post("kh")
                        }, true)
                ).show()
            // An alpha of 150 out of 255 leaves the backdrop partly see-through.
            viewShow.findViewById<ConstraintLayout>(R.id.shop_ru_zhu_cl).background.alpha = 150
            val view = viewShow.findViewById<MaxHeightRecyclerView>(R.id.shop_ru_zhu_list)
            view.layoutManager = LinearLayoutManager(context)
            view.addItemDecoration(SpaceItemDecoration(0, dp2px(10F), 0, 0))
            view.adapter = mAdapter
            // The adapter gets the field's own list rather than a copy, so it shares the instance
            // that the bound-store observer clears and refills.
            mAdapter.data = mList
            // The first matching rule wins: switchStatus 1 marks the store already in use, and
            // approvalStatus 0 marks one that is not approved. Only a store that passes both
            // checks triggers a switch request, and only then does the popup close.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                if (mAdapter.data[position].switchStatus == 1) {
                    ToastUtils.show("已在当前店铺无法切换")
                } else if (mAdapter.data[position].approvalStatus == 0) {
                    ToastUtils.show("店铺未审核通过")
                } else {
                    mViewModel.postSwitchStore(mAdapter.data[position].storeId)
                    viewShow.dismiss()
                }
            }
        }
        //跳转到我的订单
        my_order.setOnClickListener {
            ARouter.getInstance().build("/action/MyOrderActivity").navigation()
        }

        shop_photo_album.setOnClickListener {
            ARouter.getInstance().build("/album/PhotoAlbumHomeActivity").withInt("storeId", storeId).navigation()
        }
        //拨打电话
        shopstore_cuss_layout.setOnClickListener {
            // The number dialed is fixed and does not depend on the store.
            requireContext().callPhone("13000000000")
        }
        //操作视频
        shop_ov_sp.setOnClickListener {
            ARouter.getInstance().build("/tg/OperationVideoActivity")
                .withString("videoType", "1").navigation()
        }

        // Both statistics screens get storeId as an Int extra, with the same value the ARouter
        // routes use.
        dianpushou1.setOnClickListener {
            startActivity(
                Intent(
                    mActivity,
                    StoreSalesDetailsActivity::class.java
                ).putExtra("storeId", storeId)
            )
        }
        dianpushou2.setOnClickListener {
            startActivity(
                Intent(
                    mActivity,
                    WriteOffStatisticsActivity::class.java
                ).putExtra("storeId", storeId)
            )
        }
        shop_ov_td_sp.setOnClickListener {
            ARouter.getInstance().build("/shop_list/AgentShopVideoListActivity").withInt("storeId", storeId)
                .withString("storeNamed", storeName).navigation()
        }
        ll_ll_xcx_ma.setOnClickListener {
            ARouter.getInstance().build("/xcxa/MySmallProgramActivity")
                .withString("imgUrl", storeListImage)
                .withString("name", storeName)
                .withString("imgUrlTo", xcxString)
                .navigation()
        }
    }

    override fun initData() {
        // The two requests run independently, so the bound-store list may arrive before or after
        // the store details.
        mViewModel.getApplyStoreInfo()
        mViewModel.getMyBindStoreList()
    }

    override fun createObserver() {
        mViewModel.toMonthWriteOffStatistics.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                val mList = ArrayList<PieEntry>()
                mList.add(PieEntry(data.bookingCount, "拼团"))
                mList.add(PieEntry(data.couponCount, "优惠券"))
                mList.add(PieEntry(data.grouponCount, "团购"))
                mList.add(PieEntry(data.killCount, "秒杀"))
                // The chart gets the "暂无数据" centre text only when all four counts are zero. For
                // example, counts 0,0,0,0 take the else branch, while 2,0,0,0 take this one.
                if (data.bookingCount > 0 || data.couponCount > 0 || data.grouponCount > 0 || data.killCount > 0) {
                    ChartUtils.initPieChart(
                        pie_chart_dp_2,
                        false,
                        "",
                        ""
                    )
                } else {
                    ChartUtils.initPieChart(
                        pie_chart_dp_2,
                        true,
                        "暂无数据",
                        ""
                    )
                }
                // The entries are set in both branches, and the 4 matches the four entries added
                // above.
                ChartUtils.setPieData(mList, pie_chart_dp_2, 4)
            }, {

            })
        }
        // The sales chart always shows a centre text: its label plus the three amounts summed. For
        // example, 10, 0 and 5 give ¥ followed by 15 in the amount type's default string form.
        mViewModel.toMonthSalesStatistics.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                val mList = ArrayList<PieEntry>()
                mList.add(PieEntry(data.bookingAmount, "拼团"))
                mList.add(PieEntry(data.grouponAmount, "团购"))
                mList.add(PieEntry(data.killAmount, "秒杀"))
                ChartUtils.initPieChart(
                    pie_chart_dp_1,
                    true,
                    "总销售额",
                    "¥" + (data.bookingAmount + data.grouponAmount + data.killAmount)
                )
                // The 3 matches the three sales entries, since coupons have no amount here.
                ChartUtils.setPieData(mList, pie_chart_dp_1, 3)
            }, {

            })
        }

        mViewModel.toMyBindStoreList.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                mList.clear()
                mList.addAll(data)
            }, {

            })
        }
        mViewModel.toSwitchStore.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                if (data) {
                    initData()
                    ToastUtils.show("切换成功")
                }
            }, {
                // Only a failed request shows a message. Items the popup rejects never reach the
                // view model.
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toStoreMiniprogramQrcode.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                if (data.isNotEmpty()) {
                    x_c_x_ma_ll.visibility = View.VISIBLE
                    xcxString = data
                }
            }, {

            })
        }
        mViewModel.storeDetailsResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                ToolImageLoader.loadCircleCrop(
                    requireContext(),
                    data.storeListImage,
                    shop_store_headview
                )
                storeListImage = data.storeListImage
                // storeId must be set here, before the statistics calls below, because they read
                // the field rather than data.storeId.
                storeId = data.storeId
                mViewModel.getStoreMiniprogramQrcode(data.storeId)
                ToolCache.setStoreId(data.storeId)
                storeName = data.storeName
                shop_store_nickname.text = storeName
                score = data.score
                // cooperationType 1 and 2 each map to a label, and any other value leaves that
                // line empty after its heading.
                shop_store_info.text = "门店名称：${data.storeName}\n行业类型：${data.className}\n合作方式：${
                    when (data.cooperationType) {
                        1 -> "战略合作"
                        2 -> "平台入驻"
                        else -> ""
                    }
                }" + "\n创建时间：${data.addTime}\n门店地址：${data.address}"
                // Caching these bonus values in ToolCache makes them available outside this
                // fragment.
                ToolCache.setMaxPayBonus(data.maxPayBonus)
                ToolCache.setPayBonusRate(data.payBonusRate)
                // Each details reply, including the one that follows a store switch, triggers both
                // statistics requests for the month fixed in addTime.
                mViewModel.getMonthSalesStatistics(startTime = addTime, storeId = storeId)
                mViewModel.getMonthWriteOffStatistics(startTime = addTime, storeId = storeId)
            }, {
                // A failed details reply only shows the error, so the header, the cached id and
                // the charts keep the previous store's values.
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
