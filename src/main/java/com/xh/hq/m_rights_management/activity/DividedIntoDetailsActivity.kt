/*
 * Shows the detail of one split-account record. initData reads accountId and consumeWay from the
 * launching intent and asks PermissionsViewModel to load the record. createObserver watches
 * toSplitAccountDetail, and parseState hands a successful result to a lambda that fills thirteen
 * text views. That lambda turns numeric codes into labels, formats amounts as ¥ with two decimals,
 * and passes phone numbers through replaceXing. The failure lambda is empty.
 */
package com.xh.hq.m_rights_management.activity

import android.annotation.SuppressLint
import android.widget.LinearLayout
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.replaceXing
import com.evnovo.lib_basic.ext.toText
import kotlinx.android.synthetic.main.activity_divided_into_details.*

/**分成详情*/
@SuppressLint("SetTextI18n")
class DividedIntoDetailsActivity : BaseVmActivity<PermissionsViewModel>(R.layout.activity_divided_into_details) {

    override fun initView() {
        setTitleName("分成详情")
    }

    override fun initData() {
        // Both extras fall back to 0 when the launching intent does not carry them.
        val accountId = intent.getIntExtra("accountId",0)
        val consumeWay = intent.getIntExtra("consumeWay",0)
        mViewModel.getSplitAccountDetail(accountId,consumeWay)

    }

    override fun createObserver() {
        // The observer is tied to this activity's lifecycle, so results only reach the views while
        // the activity is active.
        mViewModel.toSplitAccountDetail.observe(this) { resultState ->
            parseState(
                resultState,
                { data ->
                    //手机号
                    if (data.mobile == null){
                        did_tv_1.text = ""
                    } else{
                        // Non-null numbers go through replaceXing with 3 and 7; a null number
                        // shows empty text instead.
                        did_tv_1.text = replaceXing(data.mobile,3,7)
                    }
                    //下单时间
                    did_tv_2.text = "${data.orderDate}"
                    //支付完成
                    did_tv_3.text = "${data.payDate}"
                    //支付方式
                    val payWay = data.payWay
                    // Only code 1 gives the Alipay label; any other value, 0 included, shows
                    // WeChat.
                    did_tv_4.text = when(payWay){
                        1 -> "支付宝"
                        else -> "微信"
                    }
                    //支付金额
                    did_tv_5.text = "¥"+String.format("%.02f", data.payAmount)
                    val consumeWay =  data.consumeWay
                    //消费方式
                    did_tv_6.text = when(consumeWay) {
                        // Codes 1 to 6 each have a label; any other code leaves the view empty.
                        1 -> "购买优惠券"
                        2 -> "金币充值"
                        3 -> "团购"
                        4 -> "秒杀"
                        5 -> "拼单"
                        6 -> "支付优惠券订单"
                        else -> {""}
                    }
                    //数量
                    did_tv_7.text = "${data.buyCount}"
                    //驿站名称
                    val storeName = data.storeName
                    // Both a null and an empty store name show the fallback "无".
                    did_tv_8.text = if (storeName==null  || storeName =="")"无" else  storeName
                    // 上级手机号
                    if (data.superiorMobile == null){
                        did_tv_9.text = ""
                    } else{
                        did_tv_9.text = replaceXing(data.superiorMobile,3,7)
                    }
                    //上级佣金
                    did_tv_10.text = "¥"+String.format("%.02f", data.superiorCommissionAmount)
                    //二级上级手机号
                    if (data.superiorMoreMobile == null){
                        did_tv_11.text = ""
                    } else{
                        did_tv_11.text = replaceXing(data.superiorMoreMobile,3,7)
                    }
                    //二级上级佣金
                    if ("${data.superiorMoreCommissionAmount}"=="0"){
                        // This branch runs only when the amount's string form is exactly "0"; a
                        // value such as 12.5 goes to the formatter instead and shows ¥12.50.
                        did_tv_12.text = "¥0.00"
                    }else{
                        did_tv_12.text = "¥"+String.format("%.02f", data.superiorMoreCommissionAmount)
                    }
                    //自身佣金
                    did_tv_13.text = "¥"+String.format("%.02f", data.commissionAmount)+"  "
                    //有自身佣金时，让did_tv_12与did_tv_13的文字等宽
                    if ("${data.commissionAmount}".isNotEmpty()){
                        //获取did_tv_13的文字长度
                        val textWidth = did_tv_13.paint.measureText(did_tv_13.toText())
                        //设置did_tv_12的宽度
                        val layoutParams = LinearLayout.LayoutParams(textWidth.toInt(), did_tv_12.height)
                        // The measured width includes the two trailing spaces added to did_tv_13.
                        // did_tv_12 gets that pixel width and keeps its current height.
                        did_tv_12.layoutParams = layoutParams
                    }
                },
                {}
            )
        }
    }
}
