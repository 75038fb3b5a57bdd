/*
 * Binds point history records. Each row shows addTime, a description chosen from the source code,
 * and the amount prefixed by its direction. Source values -1 and 1 through 16 each map to one
 * fixed text, some filled with storeName or couponName. Other source values set no description,
 * and type values other than -1 and 1 set no amount text.
 */
package com.galrarix.hq.m_interestingpoint.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.QpointDetails

/**
 * 圈点详情Adapter
 */
class InterestingPointDetailAdapter(layout: Int) :
    BaseQuickAdapter<QpointDetails, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: QpointDetails) {
        holder.setText(R.id.point_detail_sj,item.addTime)
        // Source -1 names both the store and the coupon of an exchange. Sources 3, 4, 5, 6 and 8
        // insert storeName, 2 inserts couponName, and the rest use fixed text.
        when(item.source){
            -1->{
                holder.setText(R.id.point_detail_name,"兑换${item.storeName}的${item.couponName}")
            }
            1->{
                holder.setText(R.id.point_detail_name,"账号注册")
            }
            2->{
                holder.setText(R.id.point_detail_name,"购买/兑换${item.couponName}")
            }
            3->{
                holder.setText(R.id.point_detail_name,"在${item.storeName}发布评论")
            }
            4->{
                holder.setText(R.id.point_detail_name,"在${item.storeName}发布精选评论")
            }
            5->{
                holder.setText(R.id.point_detail_name,"添加${item.storeName}")
            }
            6->{
                holder.setText(R.id.point_detail_name,"邀请${item.storeName}入住")
            }
            7->{
                holder.setText(R.id.point_detail_name,"好友赠送")
            }
            8->{
                holder.setText(R.id.point_detail_name,"在${item.storeName}店铺使用了优惠劵奖励")
            }
            9->{
                holder.setText(R.id.point_detail_name,"优惠券转换成金币")
            }
            10->{
                holder.setText(R.id.point_detail_name,"金币充值")
            }
            11->{
                holder.setText(R.id.point_detail_name,"分享店铺")
            }
            12->{
                holder.setText(R.id.point_detail_name,"分享优惠券")
            }
            // Sources 13 to 16 are coin returns on orders and differ only in the kind of order
            // named.
            13->{
                holder.setText(R.id.point_detail_name,"优惠券下单返金币")
            }
            14->{
                holder.setText(R.id.point_detail_name,"团购下单返金币")
            }
            15->{
                holder.setText(R.id.point_detail_name,"秒杀下单返金币")
            }
            16->{
                holder.setText(R.id.point_detail_name,"拼团下单返金币")
            }

        }
        // Example: type -1 with qpointCount 20 shows "- 20", and type 1 with the same count shows
        // "+ 20".
        when(item.type){
            //type 1增加，-1减少
           -1->{
                holder.setText(R.id.point_detail_money,"- "+item.qpointCount)
            }
            1->{
                holder.setText(R.id.point_detail_money,"+ "+item.qpointCount)
            }
        }
    }
}
