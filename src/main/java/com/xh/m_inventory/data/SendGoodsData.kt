/*
 * Serializable, mutable holder whose fields all start at zero or an empty string; latitude and
 * longitude are kept as strings.
 */
package com.xh.m_inventory.data

import java.io.Serializable

class SendGoodsData : Serializable {
    var orderId = 0
    var type = 0
    var address = ""
    var latitude = ""
    var longitude = ""
    var imageUrl = ""
    var videoUrl = ""
    var logisticsNumber = ""
}
