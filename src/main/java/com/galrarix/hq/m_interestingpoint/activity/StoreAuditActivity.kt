/*
 * Shows one store's submitted details for review and lets the reviewer approve or reject them.
 * initData reads the "storeId" extra and asks the view model for the store detail. The
 * toStoreDetailInfo observer fills a text summary, and for each non-empty media URL it saves the
 * URL in a field and loads it into its thumbnail. The click handlers set up in initView read those
 * same fields, so a tap before the detail arrives does nothing. The approve and reject popups call
 * postContentAudit with status 1 or 2, and the toContentAudit observer then returns RESULT_OK and
 * closes the screen.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class StoreAuditActivity : BaseVmActivity<InterestingPointModel>(R.layout.activity_store_audit) {
    override fun initView() {
        setTitleName("内容审核")
        // One listener serves all seven thumbnails. The lambda's receiver is the clicked view; it
        // is compared with each view looked up by id, and the matching saved URL opens in the
        // image viewer.
        setOnClickListener(
            findViewById<ImageView>(R.id.store_audit_details_head_photo),
            findViewById<ImageView>(R.id.store_audit_details_cashier),
            findViewById<ImageView>(R.id.store_audit_details_head_environment),
            findViewById<ImageView>(R.id.store_audit_details_enterprise),
            findViewById<ImageView>(R.id.store_audit_details_store_background),
            findViewById<ImageView>(R.id.store_audit_details_store_business_license),
            findViewById<ImageView>(R.id.store_audit_details_store_business)
        ) {
            // the clicked view is the receiver of this lambda
            if (this == this@StoreAuditActivity.findViewById<ImageView>(R.id.store_audit_details_head_photo)) {//门头
                // Each URL field starts as "" and is only filled by the detail observer. If the
                // detail has not loaded or lacks that image, the check fails and the tap is
                // silently ignored.
                if (!doorHeadUrl.isNullOrEmpty()) {
                    lookImage(this@StoreAuditActivity, doorHeadUrl)
                }
            } else if (this == this@StoreAuditActivity.findViewById<ImageView>(R.id.store_audit_details_cashier)) {//收银
                if (!cashUrl.isNullOrEmpty()) {
                    lookImage(this@StoreAuditActivity, cashUrl)
                }
            } else if (this == this@StoreAuditActivity.findViewById<ImageView>(R.id.store_audit_details_head_environment)) {//店内
                if (!doorInUrl.isNullOrEmpty()) {
                    lookImage(this@StoreAuditActivity, doorInUrl)
                }
            } else if (this == this@StoreAuditActivity.findViewById<ImageView>(R.id.store_audit_details_enterprise)) {//门店列表
                if (!storeListImage.isNullOrEmpty()) {
                    lookImage(this@StoreAuditActivity, storeListImage)
                }
            } else if (this == this@StoreAuditActivity.findViewById<ImageView>(R.id.store_audit_details_store_background)) {//门店主图
                if (!storeMainImage.isNullOrEmpty()) {
                    lookImage(this@StoreAuditActivity, storeMainImage)
                }
            } else if (this == this@StoreAuditActivity.findViewById<ImageView>(R.id.store_audit_details_store_business_license)) {//营业执照
                if (!businessLicense.isNullOrEmpty()) {
                    lookImage(this@StoreAuditActivity, businessLicense)
                }
            } else if (this == this@StoreAuditActivity.findViewById<ImageView>(R.id.store_audit_details_store_business)) {//设备许可证
                if (!businessPermit.isNullOrEmpty()) {
                    lookImage(this@StoreAuditActivity, businessPermit)
                }
            }
        }
        // The video tile plays videoUrl, which the detail observer sets. While it is still empty,
        // a toast reports the video as invalid instead of opening the player.
        findViewById<RelativeLayout>(R.id.store_audit_details_store_environment_rr).setOnClickListener {
            if (!videoUrl.isNullOrEmpty()) {
                lookVideo(videoUrl, null, this);
            } else {
                ToastUtils.show("该视频无效");
            }
        }
        findViewById<TextView>(R.id.store_audit_tv_no).setOnClickListener {
            // The popup's EditText is kept in mEditText so the confirm click can read the typed
            // rejection reason. It is reassigned every time the reject popup opens, so the field
            // always points at the latest popup.
            mEditText = QuickPopupBuilder.with(this)
                .contentView(R.layout.rejected_pop_layout)
                .config(QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .withClick(R.id.rejected_tv_no, {
                    }, true)
                    .withClick(R.id.rejected_tv_ok, {
                        // storeId is read again at confirm time, with the same default of 0 as
                        // initData when the extra is absent.
                        val intExtra = intent.getIntExtra("storeId", 0)
                        // Status 2 sends a rejection together with the reason text. The trailing 1
                        // matches the approval call. The `!!` relies on the popup having been
                        // shown, which is what assigned mEditText.
                        mViewModel.postContentAudit(mEditText!!.toText(), 2, intExtra, 1)
                    }, true)
                )
                .show()
                .findViewById<EditText>(R.id.rejected_et)
        }
        findViewById<TextView>(R.id.store_audit_tv_ok).setOnClickListener {
            // The approval popup has no input field, so no view reference is kept from it.
            QuickPopupBuilder.with(this)
                .contentView(R.layout.sh_tg_pop_layout)
                .config(QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .withClick(R.id.sh_tg_tv_no, {
                    }, true)
                    .withClick(R.id.sh_tg_tv_ok, {
                        val intExtra = intent.getIntExtra("storeId", 0)
                        // Status 1 sends an approval with an empty reason string.
                        mViewModel.postContentAudit("", 1, intExtra, 1)
                    }, true)
                )
                .show()
        }
    }

    override fun initData() {
        // A missing extra gives 0, and the request is still made with that id.
        val intExtra = intent.getIntExtra("storeId", 0)
        mViewModel.getStoreDetailInfo(intExtra)
    }

    override fun createObserver() {
            // Each detail emission overwrites the summary text and any media fields whose URLs are
            // present. Fields for absent URLs keep their earlier values.
            mViewModel.toStoreDetailInfo.observe(this, Observer { resultState ->
                parseState(this, resultState, {
                    // Maps the numeric status to a label, for example storeStatus 1 gives "正在营业".
                    // Any value other than 0 or 1 gives an empty label.
                    storeStatusName = when (it.storeStatus) {
                        0 -> {
                            "尚未营业"
                        }
                        1 -> {
                            "正在营业"
                        }
                        else -> ""
                    }
                    // Only natures 1, 2 and 3 have labels. Any other value leaves the summary line
                    // blank after its colon.
                    storeNatureName = when (it.storeNature) {
                        1 -> {
                            "一般纳税人"
                        }
                        2 -> {
                            "小规模"
                        }
                        3 -> {
                            "个体工商户"
                        }
                        else -> ""
                    }
                    // These four contact fields are only replaced by non-empty values. A null or
                    // empty value keeps the previous content, which is "" on the first load, so
                    // the summary shows an empty value.
                    if (!it.agentMobile.isNullOrEmpty()) {
                        agentMobileName = it.agentMobile!!
                    }
                    if (!it.legalPersonTel.isNullOrEmpty()) {
                        legalPersonTelName = it.legalPersonTel!!
                    }
                    if (!it.storekeeperName.isNullOrEmpty()) {
                        storekeeperNameName = it.storekeeperName!!
                    }
                    if (!it.storekeeperTel.isNullOrEmpty()) {
                        storekeeperTelName = it.storekeeperTel!!
                    }
                    // The summary is one newline-separated string. Business hours are the start
                    // and end times joined by a single space.
                    findViewById<TextView>(R.id.store_audit_details_xx).text =
                        "店铺编号：" + it.storeCode +
                                "\n店铺名称：" + it.storeName +
                                "\n店铺地址: " + it.address +
                                "\n门店类型：" + it.className +
                                "\n店铺状态：" + storeStatusName +
                                "\n店主姓名：" + storekeeperNameName +
                                "\n门店电话：" + storekeeperTelName +
                                "\n营业时间：" + it.businessStartTime + " " + it.businessEndTime +
                                "\n企业性质：" + storeNatureName +
                                "\n法人手机号：" + legalPersonTelName +
                                "\n推荐人ID：" + agentMobileName

                    // The store's remark goes into the separate content TextView.
                    findViewById<TextView>(R.id.store_audit_details_content).text = it.remark

                    // Every media block follows the same pattern: store the URL, then load it into
                    // a square of `width` pixels (100dp) with `radius` (1dp) corners. An empty URL
                    // leaves both the field and the thumbnail untouched.
                    if (!it.videoUrl.isNullOrEmpty()) {
                        videoUrl = it.videoUrl
                        // The video tile's preview is loaded from the video URL itself through the
                        // same loader used for the images.
                        ToolImageLoader.loadRadius(
                            this,
                            videoUrl,
                            radius,
                            width,
                            width,
                            findViewById<ImageView>(R.id.store_audit_details_store_environment)
                        )
                    }

                    if (!it.doorHeadUrl.isNullOrEmpty()) {
                        doorHeadUrl = it.doorHeadUrl;
                        ToolImageLoader.loadRadius(
                            this,
                            doorHeadUrl,
                            radius,
                            width,
                            width,
                            findViewById<ImageView>(R.id.store_audit_details_head_photo)
                        )
                    }

                    if (!it.cashUrl.isNullOrEmpty()) {
                        cashUrl = it.cashUrl;
                        ToolImageLoader.loadRadius(
                            this,
                            cashUrl,
                            radius,
                            width,
                            width,
                            findViewById<ImageView>(R.id.store_audit_details_cashier)
                        )
                    }

                    if (!it.doorInUrl.isNullOrEmpty()) {
                        doorInUrl = it.doorInUrl;
                        ToolImageLoader.loadRadius(
                            this,
                            doorInUrl,
                            radius,
                            width,
                            width,
                            findViewById<ImageView>(R.id.store_audit_details_head_environment)
                        )
                    }

                    if (!it.storeListImage.isNullOrEmpty()) {
                        storeListImage = it.storeListImage;
                        ToolImageLoader.loadRadius(
                            this,
                            storeListImage,
                            radius,
                            width,
                            width,
                            findViewById<ImageView>(R.id.store_audit_details_enterprise)
                        )
                    }

                    if (!it.storeMainImage.isNullOrEmpty()) {
                        storeMainImage = it.storeMainImage;
                        ToolImageLoader.loadRadius(
                            this,
                            storeMainImage,
                            radius,
                            width,
                            width,
                            findViewById<ImageView>(R.id.store_audit_details_store_background)
                        )
                    }

                    if (!it.businessLicense.isNullOrEmpty()) {
                        businessLicense = it.businessLicense;
                        ToolImageLoader.loadRadius(
                            this,
                            businessLicense,
                            radius,
                            width,
                            width,
                            findViewById<ImageView>(R.id.store_audit_details_store_business_license)
                        )
                    }

                    // This is the last media block. After it, all seven image fields and videoUrl
                    // reflect this response wherever the response had a URL.
                    if (!it.businessPermit.isNullOrEmpty()) {
                        businessPermit = it.businessPermit;
                        ToolImageLoader.loadRadius(
                            this,
                            businessPermit,
                            radius,
                            width,
                            width,
                            findViewById<ImageView>(R.id.store_audit_details_store_business)
                        )
                    }
                }, {
                })
            })
        // Handles the result of postContentAudit from either popup.
        mViewModel.toContentAudit.observe(this, Observer { resultState ->
            parseState(this, resultState, {
                // The toast appears only when the result is true. Setting the result and finishing
                // happen on every successful response, whatever the boolean.
                if (it) {
                    ToastUtils.show("审核通过")
                }
                val intent = Intent()
                // Returns RESULT_OK with an empty Intent to the screen that started this activity
                // for a result.
                setResult(RESULT_OK, intent)
                finish()
            },{
                // On failure the screen stays open and shows the error message, so the reviewer
                // can retry.
                ToastUtils.show(it.errorMsg)
            })
        })
    }

    /**
     * These fields hold the last loaded values. An empty string means "not loaded or not
     * provided", and the click handlers test for exactly that.
     */
    var videoUrl = ""//视频的路径
    var storeStatusName = ""
    var storeNatureName = ""
    var agentMobileName = ""
    var legalPersonTelName = ""
    var storekeeperNameName = ""
    var storekeeperTelName = ""
    /**
     * Null until the reject popup is first shown. It is only read inside that popup's confirm
     * click.
     */
    var mEditText: EditText? = null
    //门头
    var doorHeadUrl = ""
    //收银
    var cashUrl = ""
    //店内
    var doorInUrl = ""
    //门店列表
    var storeListImage = ""
    //营业执照
    var businessLicense = ""
    //门店主图
    var storeMainImage = ""
    //设备许可证
    var businessPermit = ""

    /**
     * Pixel values converted from 1dp and 100dp, shared by every thumbnail load in the detail
     * observer.
     */
    val radius = dp2px(1f)
    val width = dp2px(100f)

}
