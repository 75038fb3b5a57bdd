package com.evnovo.hq.my_buying_kill.data

/**
 * 秒杀模块详情，轮播图
 */
data class KillGrouponPicResp(val grouponId:Int,
                              val id:Int,
                              val picAddress:String,
                              val picName:String,
                              val showStatus:Int,
                              val sort:Int,
                              val type:Int)
