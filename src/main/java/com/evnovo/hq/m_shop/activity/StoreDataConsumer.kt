/*
 * Fills ModifyStoreActivity from a loaded StoreData. invoke first copies the store fields into the
 * activity's shared mOpenEnterBean, which the edit form later works from. It then writes the same
 * values into the form's views and loads each of the six media URLs into its image view. Views are
 * looked up by id on each call, so the activity's layout must already be set before this runs.
 */
package com.evnovo.hq.m_shop.activity

import android.widget.EditText
import android.widget.TextView
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.StoreData
import com.evnovo.lib_basic.utils.ToolImageLoader

class StoreDataConsumer(private val activity: ModifyStoreActivity) : (StoreData) -> Unit {
    override fun invoke(it: StoreData) {
        with(activity) {
            // The bean is filled before the views, so it matches the server data even if a view
            // lookup fails later.
            mOpenEnterBean.storeId = it.storeId
            mOpenEnterBean.storeName = it.storeName
            mOpenEnterBean.businessStartTime = it.businessStartTime
            mOpenEnterBean.businessEndTime = it.businessEndTime
            // Nullable text and URL fields are stored as "" in the bean, so it never holds null
            // for these eight fields; storeId, the times and areaId are copied as they are.
            mOpenEnterBean.address = it.address ?: ""
            mOpenEnterBean.storekeeperTel = it.storekeeperTel ?: ""
            mOpenEnterBean.doorHeadUrl = it.doorHeadUrl ?: ""
            mOpenEnterBean.doorInUrl = it.doorInUrl ?: ""
            mOpenEnterBean.cashUrl = it.cashUrl ?: ""
            mOpenEnterBean.storeVideoUrl = it.videoUrl ?: ""
            mOpenEnterBean.storeListImage = it.storeListImage ?: ""
            mOpenEnterBean.storeMainImage = it.storeMainImage ?: ""
            mOpenEnterBean.areaId = it.areaId
            findViewById<EditText>(R.id.modify_store_name_et).setText(it.storeName)
            // The time fields are shown through toString, so the view shows whatever string form
            // the value has, with no formatting by getTime.
            findViewById<TextView>(R.id.modify_store_start_time_tv).text =
                it.businessStartTime.toString()
            findViewById<TextView>(R.id.modify_store_finish_time_tv).text =
                it.businessEndTime.toString()
            // The three area names are joined by single spaces, for example "A", "B", "C" becomes
            // "A B C".
            findViewById<TextView>(R.id.modify_store_location_tv).text =
                it.oneAreaName + " " + it.twoAreaName + " " + it.areaName
            findViewById<EditText>(R.id.modify_store_detail_location_et).setText(it.address)
            val phone = findViewById<EditText>(R.id.modify_store_shopkeeper_phone_et)
            phone.setText(it.storekeeperTel ?: "")
            // Both branches target the view with the _et_1 id; a null or empty storeIntroduce
            // clears it, and any other value is written through toString.
            if (it.storeIntroduce.isNullOrEmpty()) {
                findViewById<EditText>(R.id.modify_store_shopkeeper_phone_et_1).setText("")
            } else {
                findViewById<EditText>(R.id.modify_store_shopkeeper_phone_et_1).setText(it.storeIntroduce.toString())
            }
            // Every image load passes an empty string in place of a null URL and 10 as the radius
            // argument.
            ToolImageLoader.loadRadius(
                activity,
                it.doorHeadUrl ?: "",
                10,
                findViewById(R.id.modify_store_img_mtw)
            )
            ToolImageLoader.loadRadius(
                activity,
                it.doorInUrl ?: "",
                10,
                findViewById(R.id.modify_store_img_mtn)
            )
            ToolImageLoader.loadRadius(
                activity,
                it.cashUrl ?: "",
                10,
                findViewById(R.id.modify_store_img_sy)
            )
            ToolImageLoader.loadRadius(
                activity,
                it.videoUrl ?: "",
                10,
                findViewById(R.id.modify_store_img_sp)
            )

            ToolImageLoader.loadRadius(
                activity,
                it.storeListImage ?: "",
                10,
                findViewById(R.id.modify_store_img_qyzp)
            )
            ToolImageLoader.loadRadius(
                activity,
                it.storeMainImage ?: "",
                10,
                findViewById(R.id.modify_store_img_zt)
            )
        }
    }
}
