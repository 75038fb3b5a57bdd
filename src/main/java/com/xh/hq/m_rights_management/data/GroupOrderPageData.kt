package com.xh.hq.m_rights_management.data

/**
 * 团购订单分页数据
 */
data class GroupOrderPageData(
    /**
     *订单创建时间
     */
    val addTime: String,

    /**
     *商品图片
     */
    val grouponAccUrl: String,

    /**
     *商品名称
     */
    val grouponName: String,

    /**
     *订单id
     */
    val orderId: Int,

    /**
     *订单编号
     */
    val orderNo: String,

    /**
     *订单状态 0待支付 4待关注公众号 5待接单 6待制作 105待参团 10已接单 20制作完成 30已发货 35已到店 40已完成 45已退款 50作废 60失败
     */
    val orderStatus: Int,

    /**
     *下单用户手机号
     */
    val orderUserMobile: String,

    /**
     *下单用户用户名
     */
    val orderUserName: String,

    /**
     *支付金额
     */
    val payAmount: String,

    /**
     *支付时间
     */
    val payTime: String,

    /**
     *支付方式:0:余额，1：微信,2:现金,3:交易员代付，4：转账汇款,5:闲趣宝,6:优惠券全额抵扣
     */
    val payWay: Int,

    /**
     *店铺名称
     */
    val storeName: String
)
