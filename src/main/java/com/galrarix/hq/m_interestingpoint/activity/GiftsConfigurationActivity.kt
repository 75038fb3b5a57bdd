/*
 * Shows one store's header details and its gift list, lets the user open a gift's image, and
 * submits the list's gift settings. initData asks the view model for the page using the activityId
 * and storeId extras. The first observer fills the header, keeps the page id and replaces the
 * rows. Publish turns each adapter row into a DataLists entry and pretty-prints the list as JSON.
 * It then sends the JSON with the same extras and the stored id, and the second observer reports
 * the result with a toast.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.adapter.GiftsConfigurationAdapter
import com.galrarix.hq.m_interestingpoint.data.DataLists
import com.galrarix.hq.m_interestingpoint.data.GiftConfiguration
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel

/*
 礼物配置
 */
class GiftsConfigurationActivity :
    BaseVmActivity<InterestingPointModel>(R.layout.activity_gifts_configuration) {

    /**
     * Holds the page id from the loaded config and is sent with each submit; it stays 0 until the
     * first successful load.
     */
    var id = 0
    var mAdapter = GiftsConfigurationAdapter(R.layout.gifts_configuration_item_layout);
    val mList = ArrayList<GiftConfiguration>()
    /**
     * Rebuilt from the adapter rows on every publish tap.
     */
    var jsList = arrayListOf<DataLists>()
    override fun initView() {
        setTitleName("赠品配置")
        val manager = LinearLayoutManager(this)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.gifts_configuration_RecyclerView).layoutManager =
            manager
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.gifts_configuration_RecyclerView).addItemDecoration(
            SpaceItemDecoration(0, 10f.dp2px(), 0, 0)
        )
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.gifts_configuration_RecyclerView).adapter = mAdapter
        // The adapter is handed the same mList instance that the load observer later clears and
        // refills.
        mAdapter.data = mList
        mAdapter.addChildClickViewIds(R.id.gifts_configuration_img)
        mAdapter.setOnItemChildClickListener() { adapter, view, position ->
            if (view.id == R.id.gifts_configuration_img) {
                // The row is cast to GiftConfiguration and its giftImage is passed to lookImage
                // for full viewing.
                lookImage(this, (mAdapter.data[position] as GiftConfiguration).giftImage)
            }
        }
        findViewById<TextView>(R.id.gifts_configuration_publish).setOnClickListener {
            // Cleared first so that repeated taps send only the current rows and no duplicates.
            jsList.clear()
            for (item in mAdapter.data) {
                val data = item as GiftConfiguration
                jsList.add(
                    DataLists(
                        data.storeId,
                        data.id,
                        data.giftName,
                        data.giftCount,
                        data.giftRepertory,
                        data.sumItem
                    )
                )
            }
            val javaObject = Gson().toJson(jsList)
            val formatJson = formatJson(javaObject)
            // Gson writes an empty list as "[]", so this check still passes and an empty list is
            // submitted.
            if (formatJson.isNotEmpty()) {
                mViewModel.postSubmitGiftConfigurationPage(
                    intent.getIntExtra("activityId", -1),
                    formatJson, id, intent.getIntExtra("storeId", -1)
                )
            }
        }
    }


    //格式化json
    private fun formatJson(content: String): String {
        // Parses the compact JSON back into a tree and writes it out again with indentation.
        val gsonBuilder = GsonBuilder()
        return gsonBuilder.setPrettyPrinting()
            .create().toJson(JsonParser().parse(content))
    }

    override fun initData() {
        mViewModel.giftConfigurationPage(
            intent.getIntExtra("activityId", -1),
            intent.getIntExtra("storeId", -1)
        )
    }

    override fun createObserver() {
        mViewModel.togiftConfigurationPage.observe(this) {
            // The failure callback is empty, so a failed load shows nothing and leaves the current
            // rows as they are.
            parseState(this@GiftsConfigurationActivity, it, {
                ToolImageLoader.loadCircleCropY(
                    this@GiftsConfigurationActivity,
                    it.doorHeadUrl ?: "",
                    findViewById<ImageView>(R.id.gifts_configuration_shop_img)
                )
                findViewById<TextView>(R.id.gifts_configuration_shop_name).text = it.storeName
                findViewById<TextView>(R.id.gifts_configuration_shop_address).text =
                    "地址：${it.address}"
                findViewById<TextView>(R.id.gifts_configuration_shop_phone).text =
                    "电话：${it.storekeeperTel ?: ""}"
                // Saved for the publish handler, which sends it as the config id.
                id = it.id
                mList.clear()
                mList.addAll(it.giftList);
                mAdapter.setList(mList)
            }, {

            })
        }
        mViewModel.toGiftConfigurationPages.observe(this, {
            parseState(this, it, {
                // A false result gives no message.
                if (it) ToastUtils.show("配置成功")
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
    }

    /**
     * Returns RESULT_OK with an empty Intent, so the caller gets a success result on every back
     * press.
     */
    override fun onBackPressed() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }


}
