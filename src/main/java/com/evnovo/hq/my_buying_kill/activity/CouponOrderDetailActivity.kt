/*
 * Displays the details of one coupon order. initData reads orderId from the launching intent and
 * asks KillModel for that order, passing the cached latitude and longitude. createObserver watches
 * toCouponOrderDetail and, through parseState, writes the store, rating, distance, coupon and
 * amount fields into the layout. The dial handler set up in initView relies on storekeeperTel,
 * which stays empty until a detail result has set it.
 */
package com.evnovo.hq.my_buying_kill.activity

import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import kotlinx.android.synthetic.main.activity_coupon_order_detail.*

class CouponOrderDetailActivity: BaseVmActivity<KillModel >(R.layout.activity_coupon_order_detail) {

    var storekeeperTel: String = ""

    override fun initView() {
        setTitleName("订单详情")
        coupon_od_details_tv_dm_sd_2.setOnClickListener {
            if(storekeeperTel.isNotEmpty()){
                callPhone(this,storekeeperTel)
            }else{
                ToastUtils.show("商家手机号错误")
            }
        }
    }

    override fun initData() {
        // An intent without orderId yields 0, and that value is still sent in the request.
        val orderId = intent.getIntExtra("orderId", 0)
        mViewModel.getCouponOrderDetail(orderId,ToolCache.getLatitude(),ToolCache.getLongitude())
    }

    override fun createObserver() {
        mViewModel.toCouponOrderDetail.observe(this){
            parseState(it, {
                // A null phone number becomes "", so tapping the dial view shows the error toast
                // instead of placing a call.
                storekeeperTel = it.storekeeperTel?:""
                coupon_od_details_tv_dm_sd.text = it.storeName.toString()
                coupon_od_details_tv_xq_adz.text = it.storeAddress?:"暂无距离"
                val sco = it.score
                // A null score gives a rating of 0 and the no-score text; a score of 4 gives a
                // rating of 4.0 and the text "4.0".
                coupon_od_details_scale_rating_bar.rating = sco?.toFloat() ?: 0f
                if(sco==null){
                    coupon_od_details_scale_rating_bar_fen.text = "暂无评分"
                }else{
                    coupon_od_details_scale_rating_bar_fen.text = sco.toFloat().toString()
                }
                coupon_od_details_tv_jl.text = it.distanceShow ?: "<100m"
                // Any amount of zero or below shows as "¥ 0.00", and 12.5 shows as "¥ 12.50"; the
                // formatting uses the device's default locale.
                if(it.consumeAmount>0){
                    cod_tv_ll_1.text = "¥ "+String.format("%.2f",it.consumeAmount)
                }else{
                    cod_tv_ll_1.text = "¥ 0.00"
                }
                val couponShowList = it.couponShowList
                if(couponShowList!=null&&couponShowList.size>0){
                    // Two coupons, A with count 2 and B with count 1, give "A×2张\nB×1张".
                    var couponText = ""
                    // one line per coupon, separated by line breaks
                    couponShowList.forEachIndexed { index, show ->
                        couponText += if(index>0){
                            "\n"+show.couponName+"×"+show.count+"张"
                        }else{
                            show.couponName+"×"+show.count+"张"
                        }
                    }
                    cod_tv_ll_2.text = couponText
                }else{
                    cod_tv_ll_2.text = ""
                }
                if(it.couponAmount>0){
                    cod_tv_ll_3.text = "¥ "+String.format("%.2f",it.couponAmount)
                }else{
                    cod_tv_ll_3.text = "¥ 0.00"
                }
                if(it.discountAmount>0){
                    cod_tv_ll_4.text = "- ¥ "+String.format("%.2f",it.discountAmount)
                }else{
                    cod_tv_ll_4.text = "- ¥ 0.00"
                }
                cod_tv_ll_5.text = it.addTime?:""
                // Unlike the other amounts, a pay amount of zero or below leaves the text empty,
                // and no "¥" is prefixed.
                if(it.payAmount>0){
                    cod_tv_ll_6.text = String.format("%.2f",it.payAmount)
                }else{
                    cod_tv_ll_6.text = ""
                }
            },{

            })
        }
    }
}
