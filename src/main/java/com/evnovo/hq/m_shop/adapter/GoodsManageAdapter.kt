/*
 * Binds goods records into management list rows showing image, name, sales count, stock and VIP
 * price, plus a shelf toggle whose text and background follow goodsStatus. Implementing
 * LoadMoreModule lets the list page through further goods.
 */
package com.evnovo.hq.m_shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.ItemGoodsData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

class GoodsManageAdapter(layout: Int) : BaseQuickAdapter<ItemGoodsData, BaseViewHolder>(layout), LoadMoreModule {
    
    val radius = dp2px(5f)
    val width = dp2px(90f)

    override fun convert(holder: BaseViewHolder, item: ItemGoodsData) {
        ToolImageLoader.loadRadius(context, item.goodsMainUrl, radius, width, width, holder.getView(R.id.item_goodsmanage_image))
        holder.setText(R.id.item_goodsmanage_text1, item.goodsName)
        holder.setText(R.id.item_goodsmanage_text2, "商品销量：${item.saleNums}")
        holder.setText(R.id.item_goodsmanage_text4, "商品库存：${item.goodsInventory}")
        holder.setText(R.id.item_goodsmanage_price, "¥ ${item.vipPrice}")
        // Status 0 shows the take-off-shelf label on a grey background, and any other value shows
        // the put-on-shelf label on the gradient background. Both branches set text and background
        // because a recycled row keeps whatever it showed before.
        if(item.goodsStatus == 0){
            holder.setText(R.id.item_goodsmanage_down, "商品下架")
            holder.setBackgroundResource(R.id.item_goodsmanage_down,R.drawable.bg_round_c0c0c0_5)
        }else{
            holder.setText(R.id.item_goodsmanage_down, "商品上架")
            holder.setBackgroundResource(R.id.item_goodsmanage_down,R.drawable.bg_grad_order)
        }
    }
}
