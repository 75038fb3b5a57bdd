/*
 * Binds a vehicle assigned to a logistics order: driver name, plate number, front and back vehicle
 * photos with rounded corners, and the transport price.
 */
package com.xh.m_inventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.LogisticsVehicle
import com.evnovo.lib_basic.utils.ToolImageLoader

class InventoryLogisticsInfoAdapter(layout: Int) : BaseQuickAdapter<LogisticsVehicle, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: LogisticsVehicle) {

        holder.run {
            // The spaces pad the two-character label so it lines up with the four-character plate
            // label below.
            setText(R.id.logistics_info_item_name, "司      机：" + item.driverName)
            setText(R.id.logistics_info_item_license_plate, "车辆牌照：" + item.carNumber)
            ToolImageLoader.loadRadius(context, item.vehicleFront, 20, getView(R.id.logistics_info_item_img_license_before))
            ToolImageLoader.loadRadius(context, item.vehicleBack, 20, getView(R.id.logistics_info_item_img_license_after))

            // The price is shown with two decimals, so 300.0 becomes ¥300.00.
            setText(R.id.logistics_info_item_tv_bj_sum, "¥" + "%.02f".format(item.transportPrice))
        }
    }


}
