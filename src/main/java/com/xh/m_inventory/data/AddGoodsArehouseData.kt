/*
 * Mutable, Serializable holder for warehouse contact, area and address fields. Ints default to -1
 * and strings default to empty.
 */
package com.xh.m_inventory.data

import java.io.Serializable

public class AddGoodsArehouseData : Serializable {

    var type: Int = -1
    var contactName: String = ""
    var mobile: String = ""
    var areaId: Int = -1
    var address: String = ""
    var addressId: Int = -1
    var houseName: String = ""
}
