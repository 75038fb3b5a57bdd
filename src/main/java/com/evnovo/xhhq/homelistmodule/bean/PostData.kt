package com.evnovo.xhhq.homelistmodule.bean

import java.io.Serializable

/**
 * All four ratings start at 0. Being Serializable, an instance can be written out whole.
 */
class PostData :Serializable {
    var rating1 = 0//图文相符
    var rating2 = 0//卖家服务
    var rating3 = 0//物流配送
    var rating4 = 0//商品满意度
}
