/*
 * Holds one selectable type entry, whose name becomes the text a picker view displays.
 */
package com.evnovo.hq.m_shop.data

import com.contrarywind.interfaces.IPickerViewData

data class TypeData(
    var id: Long = 0,
    val name: String,
    val description: String,
    val others: String?
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }

}
