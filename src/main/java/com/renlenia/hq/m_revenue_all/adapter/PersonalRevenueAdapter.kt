/*
 * Renders a paged, month-sectioned list of personal income and expense records. Each entry is
 * either a month header, drawn by convertHeader from its monthly totals, or a detail row, drawn by
 * convert from its nested individualIncomeDetails. The library picks which method runs from the
 * entry itself. LoadMoreModule adds the library's load-more support, so further pages append to
 * the same list.
 */
package com.renlenia.hq.m_revenue_all.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.data.GrRevenueTopData
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PersonalRevenueAdapter( layoutHeadres: Int) : BaseSectionQuickAdapter<GrRevenueTopData, BaseViewHolder>(layoutHeadres, null),
    LoadMoreModule {

    /**
     * The constructor layout is used for month headers, and detail rows are inflated from this
     * fixed layout.
     */
    init {
        setNormalLayout(R.layout.personal_revenue_item_layout)
    }
    /**
     * Fills one detail row. When individualIncomeDetails is null, nothing is written to the row's
     * views.
     */
    override fun convert(holder: BaseViewHolder, item: GrRevenueTopData) {
        val data=item.individualIncomeDetails
        data?.let {
            var data1="";
            // Maps the numeric source code (1 to 28, or -1 to -3) to a fixed title string. Codes 4
            // and 5 share one title, and any code not listed leaves data1 as the value assigned
            // above.
            when(data.source){
                1->{
                    data1="订单抢单"
                }
                2->{
                    data1="媒体出租"
                }
                3->{
                    data1="商品收益"
                }
                4->{
                    data1="优惠券推广"
                }
                5->{
                    data1="优惠券推广"
                }
                6->{
                    data1="添加店铺"
                }
                7->{
                    data1="绑定"
                }
                8->{
                    data1="店铺激活佣金"
                }
                9->{
                    data1="订单货款"
                }
                10->{
                    data1="运费货款"
                }
                11->{
                    data1="分享推广奖励"
                }
                12-> {
                    data1="金币充值"
                }
                13-> {
                    data1="店铺团购收入"
                }
                14-> {
                    data1="店铺秒杀收入"
                }
                15-> {
                    data1="店铺拼团收入"
                }
                16-> {
                    data1="团购分成"
                }
                17-> {
                    data1="秒杀分成"
                }
                18-> {
                    data1="拼团分成"
                }
                19-> {
                    data1="京东推荐下单分成"
                }
                20->{
                    data1="1688推荐下单分成"
                }
                21->{
                    data1="用户购买优惠券拉新奖励"
                }
                22->{
                    data1="用户充值拉新奖励"
                }
                23-> {
                    data1="团购下单拉新奖励"
                }
                24-> {
                    data1="秒杀下单拉新奖励"
                }
                25->{
                    data1="拼团下单拉新奖励"
                }
                26-> {
                    data1="新用户首单支付订单，下单奖励"
                }
                27-> {
                    data1="优惠买单上级推荐奖励"
                }
                28->{
                    data1="店铺优惠买单收入"
                }
                -1->{
                    data1="提现"
                }
                -2->{
                    data1="店铺复审驳回"
                }
                -3->{
                    data1="代扣个税"
                }

            }

            // The title comes from the mapping above, and the second line shows addTime as
            // supplied, with no date formatting here.
            holder.setText(R.id.ge_item_tv_1, data1)
            holder.setText(R.id.ge_item_tv_2, data.addTime)
            val textView=holder.getView<TextView>(R.id.ge_item_tv_3);
            // Only type 1 gets a plus sign in black, and any other type value gets a minus sign in
            // text_397CFc. For example, an amount of 12.5 shows as "+12.50" or "-12.50".
            if(data.type==1){
                // %.02f rounds to two decimals, so 3.456 becomes "3.46". It uses the device's
                // default locale for the decimal separator.
                val amount= String.format("%.02f", data.amount)
                textView.text= "+${amount}"
                textView.setTextColor(ContextCompat.getColor(context,R.color.black))
            }else{
                val amount= String.format("%.02f", data.amount)
                textView.text= "-${amount}"
                textView.setTextColor(ContextCompat.getColor(context,R.color.text_397CFc))
            }
        }
    }

    /**
     * Fills a month header with showMonth as its title, followed by monthIncomeAmount and
     * monthExpendAmount, each formatted to two decimals behind its own label. For example, 1200.5
     * shows as "收入:¥ 1200.50".
     */
    override fun convertHeader(helper: BaseViewHolder, item: GrRevenueTopData) {
        helper.setText(R.id.gr_top_tv_1,item.showMonth)
        val monthIncomeAmount= String.format("%.02f", item.monthIncomeAmount)
        helper.setText(R.id.gr_top_tv_2,"收入:¥ ${monthIncomeAmount}")
        val monthExpendAmount= String.format("%.02f", item.monthExpendAmount)
        helper.setText(R.id.gr_top_tv_3,"支出:¥ ${monthExpendAmount}")
    }
}
