/*
 * Bundles one store's id, name, address and goods list.
 */
package com.evnovo.hq.m_stock.data

data class StoreGoods(
        /**门店地址*/
        val address:String,
        val goodsList:List<ItemGoodsData>,
        /**门店id*/
        val storeId:Int,
        /**门店名称*/
        val storeName:String
){
        /**
         * Because it is a body property, equals and copy ignore it.
         */
        var remark:String=""
}
