/*
 * Shows one store's visit details. initView reads the store id from the launching intent, initData
 * asks WorkViewModel to load that store's visit detail, and createObserver renders the result. On
 * success it loads three rounded photos, makes each photo open a preview of its own URL, fills
 * three text blocks and wires the call button. On failure it shows the error message as a toast.
 * storeId is set in initView and read in initData, so the request only carries the passed id if
 * initView runs first.
 */
package com.evnovo.hq.m_workbench.activity

import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolImageLoader

class ShopDetailsActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_shop_details) {

    /**
     * Defaults to 0, which is also the value used when the intent carries no "storeId" extra.
     */
    var storeId: Int = 0

    override fun initView() {

        setTitleName("店铺详情")

        intent.getIntExtra("storeId", 0).also {
            storeId = it
        }
    }

    override fun initData() {
        mViewModel.getStoreVisitDetail(storeId)
    }

    override fun createObserver() {
        mViewModel.apply {
            // The observer is bound to this activity's lifecycle, and each new result re-binds the
            // images, texts and click listeners.
            visitDetailsResult.observe(this@ShopDetailsActivity) { resultState ->
                parseState(resultState, {
                    ToolImageLoader.loadRadius(
                        this@ShopDetailsActivity,
                        it.doorHeadUrl ?: "",
                        dp2px(5f),
                        findViewById(R.id.clockin_image1)
                    )
                    ToolImageLoader.loadRadius(
                        this@ShopDetailsActivity,
                        it.cashUrl ?: "",
                        dp2px(5f),
                        findViewById(R.id.clockin_image2)
                    )
                    ToolImageLoader.loadRadius(
                        this@ShopDetailsActivity,
                        it.doorInUrl ?: "",
                        dp2px(5f),
                        findViewById(R.id.clockin_image3)
                    )

                    setOnClickListener(
                        findViewById<ImageView>(R.id.clockin_image1),
                        findViewById<ImageView>(R.id.clockin_image2),
                        findViewById<ImageView>(R.id.clockin_image3)
                    ) {
                        // The listener's receiver is compared by equality against each image view
                        // to pick which URL to preview.
                        when (this) {
                            findViewById<ImageView>(R.id.clockin_image1) -> {
                                this@ShopDetailsActivity.lookImage(it.doorHeadUrl ?: "")
                            }
                            findViewById<ImageView>(R.id.clockin_image2) -> {
                                this@ShopDetailsActivity.lookImage(it.cashUrl ?: "")
                            }
                            findViewById<ImageView>(R.id.clockin_image3) -> {
                                this@ShopDetailsActivity.lookImage(it.doorInUrl ?: "")
                            }
                        }
                    }

                    findViewById<TextView>(R.id.clockin_text1).text =
                        "门店名称：${it.storeName}\n" +
                                "开店时间：${it.addTime}\n" +
                                "店主姓名：${it.storekeeperName}"

                    findViewById<TextView>(R.id.clockin_text2).text =
                        "联系方式：${it.storekeeperTel ?: ""}\n" +
                                "店铺状态：${if (it.storeStatus == 0) "休息" else "营业"}"

                    findViewById<TextView>(R.id.clockin_text3).text = "店铺地址：${it.address}"

                    findViewById<ImageView>(R.id.clockin_call).setOnClickListener { _ ->
                        if (!it.storekeeperTel.isNullOrEmpty()) {
                            callPhone(this@ShopDetailsActivity, it.storekeeperTel)
                        }
                    }
                }, {
                    // Errors only show as a toast, and the views keep whatever they displayed
                    // before.
                    ToastUtils.show(it.errorMsg)
                })
            }
        }
    }
}
