package com.evnovo.hq.my_buying_kill.data

import androidx.databinding.BaseObservable

/**
 * Every field has a non-null default, so an untouched form holds empty strings and zeros.
 */
class ReleaseGrouponData : BaseObservable(){
    var id: Int = 0//团购发布id
    var storeId: Int = 0//店铺id
    var grouponCount: Int = 0//开团人数
    var groupPurchasePrice: Double = 0.0 //团购价
    var originalPrice: Double = 0.0 //原价
    var grouponAccUrl: String = "" //图片
    var grouponBeginDate: String = "" //开始日期
    var grouponEndDate: String = "" //结束日期
    var grouponName: String = "" //相关产品名称
    var grouponRule: String = "" //规则
    /**
     * Defaults to 1, unlike the other numeric fields, which start at 0.
     */
    var grouponUpStatus: Int = 1
    var serviceOneTime: String = "" //服务时段一开始时间
    var serviceTwoTime: String = ""  //服务时段二开始时间
    var serviceThreeTime: String = "" //服务时段三开始时间
    var useOneTime: String = "" //使用时限一开始时间
    var useTwoTime: String = "" //使用时限二开始时间
    var useThreeTime: String = "" //使用时限三开始时间
}
