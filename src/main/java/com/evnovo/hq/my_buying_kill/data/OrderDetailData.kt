package com.evnovo.hq.my_buying_kill.data

//订单详情
data class OrderDetailData(
    val addTime: String,//下单时间
    val groupPurchasePrice: Double,//服务价格
    val grouponId: Int,
    val grouponAccUrl: String,//预约方式
    val grouponName: String,//项目名称
    val grouponProjectResps: List<GrouponProjectOrderResp>,
    val grouponRule: String,//预约规则
    val grouponBeginDate: String,//服务开始时间
    val grouponEndDate: String,//结束时间
    val grouponUpStatus: String,//是否免费预约
    val latitude: String,
    val longitude: String,
    val num: Int,
    val orderId: Int,
    val orderNo: String,//订单编号
    val orderStatus: Int,//订单状态
    val payAmount: Double,//实付金额----
    val purchasePrice: Double,//原价----
    val payTime: String,//支付时间
    val payWay: Int,//支付类型
    val redeemCode: String,//核销码
    val redeemDate: String,//核销时间
    val lifeTime: String,//有效期
    val score: String,//评分
    val distanceShow: String,
    val serviceOneTime: String, //第一次预约时间
    val serviceThreeTime: String, //第三次预约时间
    val serviceTwoTime: String, //第二次预约时间
    val storeAddress: String,//门店地址
    val storeId: Int,//门店id
    val distance: String,//门店距离
    val storeName: String,//门店名称
    val storekeeperTel: String,//门店电话
    val useOneTime: String,//实际使用第一次时间
    val useThreeTime: String,//实际使用第三次时间
    val useTwoTime: String,//实际使用第二次时间
    val cancelDate:String,//退款时间
)
