package com.evnovo.hq.my_buying_kill.data

/**
 *@describe: 砍价列表
 */
data class GrouponListInfoData(
    val discount: Double,//折扣
    val groupPurchasePrice: Double,//拼团价格
    val grouponAccUrl: String,//商品图片
    val grouponName: String,//商品标题
    val originalPrice: Double,//商品原价
    val storeId: Int,//商品所属服务商id
    val grouponId: Int,//商品Id
    val storeName: String,//商品所属服务商名称
    val activeState:Int,//商品上架状态
    val laveSecond: Long,//倒计时
    val distanceShow:String,//距离
    val salesVolume:Int,//销量
    val newUserBuy:Boolean,//新用户砍价可享
)
