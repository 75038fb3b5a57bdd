package com.evnovo.hq.my_buying_kill.data

import java.io.Serializable

/**
 * 秒杀首页数据类
 */
data class KillHomeData(val addTime:String, //添加时间
                        val discount:Int, //折扣力度
                        val groundingStatus:Int, //上下架状态
                        val groupPurchasePrice:Double, //秒杀/拼团价格
                        val grouponAccUrl:String, //详情视频播放地址
                        val grouponBeginDate:String, //拼团/秒杀打开日期
                        val grouponCount:Int, //中/开团总人数
                        val grouponEndDate:String, //拼团/秒杀截至日期
                        val grouponId:String, //拼团秒杀Id
                        val grouponName:String, //拼团，秒杀项目名
                        val originalPrice:Double, //原价
                        val salesVolume:Int, //销量
                        val storeId:Int, //商家Id
                        val storeName:String, //商家名字
                        val newUserBuy: Boolean ) : Serializable //是否为新用户优惠
