/*
 * Mutable, Serializable form state for adding a goods item, covering its class ids, description,
 * pricing, stock, dates, media and address. Id fields default to -1, and most numeric inputs are
 * kept as strings.
 */
package com.xh.m_inventory.data

import java.io.Serializable

public class AddGoodsData : Serializable {

    var oneClassId: Int = -1
    var threeClassId: Int = -1
    var twoClassId: Int = -1
    var goodsName: String = ""
    var brand: String = ""
    var specs: String = ""
    var optionService: String = ""
    var unitVolume: String = ""
    /**
     * This is the only string field with a non-empty default; it starts at "1".
     */
    var perAddQuantity: String = "1"
    var expiryDate: String = ""
    var lowestQuantity: String = ""
    var displayDuration: String = ""
    var vanishDate: String = ""
    var unitWeight: String = ""
    var goodsMainUrl: String = ""
    var goodsDetail: String = ""
    var addressId: Int = -1
    var contactWay: String = ""
    var goodsPrice: String = ""
    var unit: String = ""
    var marketPrice: String = ""
    var goodsInventory: String = ""
    var description: String = ""
    var supplierId: String = ""
    var goodsId: Int = -1
}
