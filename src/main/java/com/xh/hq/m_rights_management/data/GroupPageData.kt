package com.xh.hq.m_rights_management.data

/**
 * 拼团活动
 */
data class GroupPageData(
    /**
     *活动状态（0：未开始；1：进行中；2：已结束）
     */
    val activeState: Int,

    /**
     *添加时间
     */
    val addTime: String,

    /**
     *大宗采购秒杀ID
     */
    val bulkBuyId: Int,

    /**
     *折扣率
     */
    val discount: Int,

    /**
     *上架状态（0：上架，1:下架，2：售完下架，3:上架中，4：活动）
     */
    val groundingStatus: Int,

    /**
     *团购价
     */
    val groupPurchasePrice: Int,

    /**
     *团购宣传图
     */
    val grouponAccUrl: String,

    /**
     *活动开始时间
     */
    val grouponBeginDate: String,

    /**
     *参团人数
     */
    val grouponCount: Int,

    /**
     *活动结束时间
     */
    val grouponEndDate: String,

    /**
     *团购ID
     */
    val grouponId: String,

    /**
     *团购名称
     */
    val grouponName: String,

    /**
     *团购状态（0：待开团；1：已开团；2：已过期）
     */
    val grouponStatus: Int,

    /**
     *提货天数
     */
    val indate: String,

    /**
     *最后一条商品提货距离结束时长秒
     */
    val laveSecond: Int,

    /**
     *商品最大生命不支持可售
     */
    val lifeOneTime: String,

    /**
     *商品最大生命三支持可售
     */
    val lifeThreeTime: String,

    /**
     *商品最大生命时间
     */
    val lifeTime: String,

    /**
     *最大生命二支持可售
     */
    val lifeTwoTime: String,

    /**
     *锁定库存 true:已锁定 false:未锁定
     */
    val lockStatus: Boolean,

    /**
     *是否仅限新用户
     */
    val newUserBuy: Boolean,

    /**
     *商品原价
     */
    val originalPrice: Int,

    /**
     *商品销量
     */
    val salesVolume: Int,

    /**
     *秒杀id
     */
    val seckillId: Int,

    /**
     *配置门店ID
     */
    val storeId: Int,

    /**
     *配置门店名称
     */
    val storeName: String
)
