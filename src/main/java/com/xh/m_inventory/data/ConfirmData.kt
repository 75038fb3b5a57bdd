/*
 * Mutable, Serializable confirmation payload for an order. It holds address, media URLs, and
 * latitude and longitude as strings.
 */
package com.xh.m_inventory.data

import java.io.Serializable

public class ConfirmData : Serializable {
    var orderId: Int = 0
    var address: String = ""
    var imageUrl: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var videoUrl: String = ""
}
