/*
 * Shows a coupon that can be bought with coins and lets the user exchange it. initData reads the
 * coin price and coupon id from the intent and asks the view model for details using the cached
 * location. createObserver fills the views from that result and stores the store id, coordinates,
 * name and coupon id in fields. initView's click handlers read those fields: to open the map, to
 * open the store page, or to open a confirm popup that submits the exchange. A second observer
 * handles the exchange result.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.CouponAuditData
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class PointHomeListDetailActivity : BaseVmActivity<InterestingPointModel>(R.layout.activity_point_home_list_detail) {
    /**
     * Filled from the detail result, not the intent, and it is the id that the exchange popup
     * submits.
     */
    var couponId = 0
    /**
     * Coin price from the intent extra "qpointCount", shown both on the page and in the popup
     * text.
     */
    var qpointCount = 0
    var storeId = 0
    var name = ""
    /**
     * Coordinates stay as strings; an empty latitude, whether the default or a null from the
     * result, turns off the map jump.
     */
    var latitude = ""
    var longitude = ""

    override fun initView() {
        setTitleName("金币商城详情")
        setOnClickListener(
            findViewById<View>(R.id.coupon_details_place_image), findViewById<View>(R.id.coupon_details_place_distance)
        ) {
            if (latitude.isNotEmpty()) {
                ARouter.getInstance().build("/bd/BaiDuMapActivity")
                    .withString("title", name)
                    .withString("toLatitude", latitude)
                    .withString("toLontitude", longitude).navigation()
            }
        }
        setOnClickListener(findViewById<View>(R.id.coupon_details_image), findViewById<View>(R.id.coupon_details_place_title)) {
            // The store id is sent under the extra key "type".
            ARouter.getInstance().build("/foods/FoodListDetailsActivity").withInt("type", storeId).navigation()
        }
        findViewById<TextView>(R.id.point_home_list_detai_gm).setOnClickListener {
            // The popup's two buttons both pass true so either click closes it, and only tv_txt1
            // submits; the prompt text is set on the shown popup's tv_tui_gu.
            QuickPopupBuilder.with(this).contentView(R.layout.popup_qd_layout).config(
                QuickPopupConfig().gravity(Gravity.CENTER).withClick(R.id.tv_txt, {
                    // 仅关闭弹窗
                }, true).withClick(R.id.tv_txt1, {
                    // 调用viewModel的方法来提交数据
                    mViewModel.getMoneyData(couponId, 1, 1)
                }, true)
            ).show().findViewById<TextView>(R.id.tv_tui_gu)
                .setText("您好，兑换此优惠券需要花费" + qpointCount + "金币,请问确认要兑换吗？")

        }
    }

    fun initShowView() {

    }

    override fun initData() {
        qpointCount = intent.getIntExtra("qpointCount", 0)
        initShowView()
        // This local id is used only for the detail request, and the couponId field is set later
        // from the response.
        var couponId1 = intent.getIntExtra("couponId", 0)
        mViewModel.getCouponDetail(couponId1, 0, ToolCache.latitude, ToolCache.longitude)
        var integral: TextView = findViewById(R.id.point_home_list_detai_qu_sum)
        integral.setText(qpointCount.toString() + "金币")
    }

    override fun createObserver() {
        mViewModel.detailsResult.observe(this, Observer { resultState ->
            parseState(resultState, { it: CouponAuditData ->
                storeId = it.storeId
                longitude = it.longitude ?: ""
                latitude = it.latitude ?: ""
                name = it.storeName
                couponId = it.couponId
                findViewById<TextView>(R.id.point_home_list_detai_title_tv).setText(it.couponName)
                // The amount is formatted to two decimals, so 50 shows as "满50.00可用"; a null
                // amount is passed to format as null.
                findViewById<TextView>(R.id.point_home_list_detai_full_tv).setText("满${
                    String.format("%.02f", it.couponOrderAmount?.toDouble())
                }可用")
                findViewById<TextView>(R.id.point_home_list_detai_time_tv).setText("活动时间：" + "${it?.couponBeginDate}" + "至" + "${it?.couponEndDate}")
                findViewById<TextView>(R.id.point_home_list_detai_reduction_tv).setText("¥${
                    String.format("%.02f", it.couponAmount?.toDouble())
                }")


                // Loads the store's list image cropped to a circle.
                ToolImageLoader.loadCircleCrop(
                    this, it.storeListImage, findViewById<ImageView>(
                        R.id.coupon_details_image
                    )
                )
                //联系方式
                var phone = it?.storekeeperTel ?: ""
                // Null rule and description become empty text, while the store name and dates go
                // through string templates, so a null prints as "null".
                var couponRule = it?.couponRule ?: ""
                var couponDesc = it?.couponDesc ?: ""
                findViewById<TextView>(R.id.coupon_details_content).setText(
                    StringBuilder().append("活动门店：")
                        .append("${it?.storeName}")
                        .append("\n").append("活动时间：")
                        .append("${it?.couponBeginDate}").append(" 至 ")
                        .append("${it?.couponEndDate}").append("\n").append("联系方式：").append(phone)
                        .append("\n").append("活动详情：").append("\n")
                        .append(couponDesc).append("\n").append("活动规则：").append("\n")
                        .append(couponRule).append("\n").toString()
                )
                findViewById<TextView>(R.id.coupon_details_place_title).setText(it.storeName)
                // Falls back to "<100m" when the result has no distance text.
                findViewById<TextView>(R.id.coupon_details_place_distance).setText(it.distanceShow ?: "<100m")

            }, {

            })
        })
        mViewModel.toMoneyData.observe(this) {
            // Only a result of 0 shows the success toast and closes the page; any other value does
            // nothing.
            parseState(it, { data: Int ->
                if (data == 0) {
                    ToastUtils.show("兑换成功")
                    finish()
                }
            }, {
                // A failed request shows the error message from the failure state.
                ToastUtils.show(it.errorMsg)
            })
        }

    }
}
