package com.evnovo.hq.my_buying_kill.data

/**
 *秒杀首页PopupWindow订单标题数据
 */ 
data class KillOrderListPopData(val name:String,
                                var isBoolean:Boolean)
