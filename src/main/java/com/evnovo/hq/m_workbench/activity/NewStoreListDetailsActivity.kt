/*
 * Shows the details of one store, identified by the Int extra "storeId" (0 when absent), and the
 * list of that store's coupon statistics. initData asks WorkViewModel for both. createObserver
 * fills the text views and thumbnails when the LiveData results arrive, and stores each media URL
 * in a field. The click handlers set up in initView read those fields, so a tap made before data
 * has loaded, or on an image the server left empty, opens nothing. EventBus ties the screen to
 * others: an incoming "type789" string reloads both requests, and leaving with Back posts
 * "type853".
 */
package com.evnovo.hq.m_workbench.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.hq.lib_common.logI
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.adapter.ShopListXqChildAdapter
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Silences the warning raised because nested let blocks in createObserver reuse the implicit it
 * that the outer observe lambda already uses.
 */
@Suppress("NAME_SHADOWING")
class NewStoreListDetailsActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_new_store_list_details) {
    /**
     * The same adapter instance is attached to the RecyclerView in initView and refilled by the
     * coupon observer, so replacing it would detach the list from later results.
     */
    var mAdapter = ShopListXqChildAdapter(R.layout.new_store_list_item_layout)
    /**
     * The image loader gets this as the corner radius and the next value as both its width and
     * height arguments.
     */
    val radius = dp2px(1f)
    val width = dp2px(100f)
    lateinit var titleRight: TextView
    /**
     * The URL fields below start empty and are only overwritten by non-null, non-empty server
     * values. On a reload, a URL that comes back null or empty keeps its earlier value.
     */
    var doorHeadUrl = ""
    var cashUrl = ""
    var doorInUrl = ""
    var storeListImage = ""
    var businessLicense = ""
    var businessPermit = ""
    var storeMainImage = ""
    var videoUrl = ""
    /**
     * Unlike the name fields below it, this is reassigned on every detail result, including to an
     * empty string for unknown statuses.
     */
    var storeStatusName = ""
    var agentMobileName = ""
    var legalPersonTelName = ""
    var storekeeperNameName = ""
    var storekeeperTelName = ""

    override fun initView() {
        setTitleName("店铺列表")
        titleRight = findViewById(R.id.tv_titleRight)
        titleRight.text = "编辑"
        // Registers one handler for all seven thumbnails. Inside it, this is the clicked view, so
        // the activity's own members need the labelled this@NewStoreListDetailsActivity.
        setOnClickListener(
            findViewById<ImageView>(R.id.new_store_list_details_head_photo),
            findViewById<ImageView>(R.id.new_store_list_details_cashier),
            findViewById<ImageView>(R.id.new_store_list_details_head_environment),
            findViewById<ImageView>(R.id.new_store_list_details_enterprise),
            findViewById<ImageView>(R.id.new_store_list_details_store_background),
            findViewById<ImageView>(R.id.new_store_list_details_store_business_license),
            findViewById<ImageView>(R.id.new_store_list_details_store_business)
        ) {
            // The clicked view is matched by comparing it with a fresh findViewById lookup of each
            // id. Every branch opens the image viewer only when the matching URL field is
            // non-empty, and silently ignores the tap otherwise.
            when (this) {
                this@NewStoreListDetailsActivity.findViewById<ImageView>(R.id.new_store_list_details_head_photo) -> {
                    if (doorHeadUrl.isNotEmpty()) {
                        lookImage(this@NewStoreListDetailsActivity, doorHeadUrl)
                    }
                }
                this@NewStoreListDetailsActivity.findViewById<ImageView>(R.id.new_store_list_details_cashier) -> {
                    if (cashUrl.isNotEmpty()) {
                        lookImage(this@NewStoreListDetailsActivity, cashUrl)
                    }
                }
                this@NewStoreListDetailsActivity.findViewById<ImageView>(R.id.new_store_list_details_head_environment) -> {
                    if (doorInUrl.isNotEmpty()) {
                        lookImage(this@NewStoreListDetailsActivity, doorInUrl)
                    }
                }
                this@NewStoreListDetailsActivity.findViewById<ImageView>(R.id.new_store_list_details_enterprise) -> {
                    if (storeListImage.isNotEmpty()) {
                        lookImage(this@NewStoreListDetailsActivity, storeListImage)
                    }
                }
                this@NewStoreListDetailsActivity.findViewById<ImageView>(R.id.new_store_list_details_store_background) -> {
                    if (storeMainImage.isNotEmpty()) {
                        lookImage(this@NewStoreListDetailsActivity, storeMainImage)
                    }
                }
                this@NewStoreListDetailsActivity.findViewById<ImageView>(R.id.new_store_list_details_store_business_license) -> {
                    if (businessLicense.isNotEmpty()) {
                        lookImage(this@NewStoreListDetailsActivity, businessLicense)
                    }
                }
                this@NewStoreListDetailsActivity.findViewById<ImageView>(R.id.new_store_list_details_store_business) -> {
                    if (businessPermit.isNotEmpty()) {
                        lookImage(this@NewStoreListDetailsActivity, businessPermit)
                    }
                }

            }
        }
        // The whole container opens the video rather than only its thumbnail. When no video URL
        // has arrived, a toast appears instead of an empty player.
        findViewById<RelativeLayout>(R.id.new_store_list_details_store_environment_rr).setOnClickListener {
            if (videoUrl.isNotEmpty()) {
                lookVideo(videoUrl, null, this)
            } else {
                ToastUtils.show("该视频无效")
            }
        }
        // Expands the details by showing both constraint groups and hiding this trigger.
        // requestLayout follows each visibility change so the groups' member views are laid out
        // again.
        findViewById<TextView>(R.id.new_store_list_details_xia).setOnClickListener {
            findViewById<Group>(R.id.new_store_list_group1).visibility = View.VISIBLE
            findViewById<Group>(R.id.new_store_list_group1).requestLayout()
            findViewById<Group>(R.id.new_store_list_group2).visibility = View.VISIBLE
            findViewById<Group>(R.id.new_store_list_group2).requestLayout()
            findViewById<TextView>(R.id.new_store_list_details_xia).visibility = View.GONE
        }
        // Reverses the expand step: both groups collapse to GONE and the expand trigger becomes
        // visible again.
        findViewById<TextView>(R.id.new_store_list_details_shang).setOnClickListener {
            findViewById<Group>(R.id.new_store_list_group1).visibility = View.GONE
            findViewById<Group>(R.id.new_store_list_group1).requestLayout()
            findViewById<Group>(R.id.new_store_list_group2).visibility = View.GONE
            findViewById<Group>(R.id.new_store_list_group2).requestLayout()
            findViewById<TextView>(R.id.new_store_list_details_xia).visibility = View.VISIBLE
        }
        // Reads storeId from the intent again at click time and routes to the modify screen with
        // the same id. A missing extra therefore sends 0.
        titleRight.setOnClickListener {
            val intExtra = intent.getIntExtra("storeId", 0)
            ARouter.getInstance().build("/msa/ModifyStoreActivity").withInt("storeId",intExtra).navigation()
        }
        // The list is laid out vertically, and the decoration receives 10dp as its last spacing
        // argument with zeros for the others.
        findViewById<RecyclerView>(R.id.new_store_list_details_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.new_store_list_details_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0,dp2px(10f)
            )
        )
        findViewById<RecyclerView>(R.id.new_store_list_details_recycler_view).adapter = mAdapter
        // Shows a count of zero until the coupon observer replaces this text with the real list
        // size.
        findViewById<TextView>(R.id.new_store_list_details_tj).text = "店铺优惠券统计（0）"
    }

    /**
     * Also runs from onMessageEvent, so each reload issues both requests again with the same
     * intent id. The second argument to the coupon call is passed as a fixed 0.
     */
    override fun initData() {
        val intExtra = intent.getIntExtra("storeId", 0)
        //获取店铺详情
        mViewModel.getStoreDetailInfo(intExtra)
        //获取店铺统计优惠券数量
        mViewModel.getStoreCouponStatistic(intExtra, 0)
    }

    override fun createObserver() {
        // parseState receives a success block and an empty error block, so a failed request leaves
        // the current screen contents unchanged.
        mViewModel.toStoreDetailInfo.observe(this, {
            parseState(it, { data ->
                when (data.storeStatus) {
                    // For example, a storeStatus of 1 yields the second label, and any value other
                    // than 0 or 1 yields an empty status line.
                    0 -> storeStatusName = "尚未营业"
                    1 -> storeStatusName = "正在营业"
                    else -> storeStatusName = ""
                }
                //代理人手机号
                val agentMobile = data.agentMobile
                // Each contact field is copied only when present and non-empty. Otherwise the
                // previous value, initially empty, stays in place.
                agentMobile?.let {
                    if (it.isNotEmpty()) {
                        agentMobileName = agentMobile
                    }
                }
                //法人电话
                val legalPersonTel = data.legalPersonTel
                legalPersonTel?.let {
                    if (it.isNotEmpty()) {
                        legalPersonTelName = legalPersonTel
                    }
                }
                //店主姓名
                val storekeeperName = data.storekeeperName
                storekeeperName?.let {
                    if (it.isNotEmpty()) {
                        storekeeperNameName = storekeeperName
                    }
                }
                //店主电话
                val storekeeperTel = data.storekeeperTel
                storekeeperTel?.let {
                    if (it.isNotEmpty()) {
                        storekeeperTelName = storekeeperTel
                    }
                }
                // Builds one multi-line summary. Only the two business times have explicit empty
                // fallbacks for null, and the owner name and phone come from the fields filled
                // just above.
                findViewById<TextView>(R.id.new_store_list_details_xx).text =
                    "店铺名称：${data.storeName}\n店铺地址: ${data.address}\n门店类型：${data.className}\n店铺状态：${storeStatusName}\n店主姓名：$storekeeperNameName\n门店电话：$storekeeperTelName\n营业时间：${data.businessStartTime ?: ""} ${data.businessEndTime ?: ""}"
                findViewById<TextView>(R.id.new_store_list_details_content).text = data.remark
                //外景视频
                data.videoUrl?.let {
                    if (it.isNotEmpty()) {
                        // The video URL is kept for playback and is also handed to the image
                        // loader, which draws it as the thumbnail of the video container.
                        videoUrl = it
                        val imageView =
                            findViewById<ImageView>(R.id.new_store_list_details_store_environment)
                        ToolImageLoader.loadRadius(
                            this,
                            videoUrl,
                            radius,
                            width, width,
                            imageView
                        )
                    }
                }
                //门头照
                data.doorHeadUrl?.let {
                    // The same pattern repeats for each picture below: store the URL for the click
                    // handler, then load it into its ImageView with the shared radius and square
                    // size.
                    if (it.isNotEmpty()) {
                        doorHeadUrl = it
                        val imageView =
                            findViewById<ImageView>(R.id.new_store_list_details_head_photo)
                        ToolImageLoader.loadRadius(
                            this,
                            doorHeadUrl,
                            radius,
                            width, width,
                            imageView
                        )
                    }
                }
                //收银台照
                data.cashUrl?.let {
                    if (it.isNotEmpty()) {
                        cashUrl = it
                        val imageView = findViewById<ImageView>(R.id.new_store_list_details_cashier)
                        ToolImageLoader.loadRadius(
                            this,
                            cashUrl,
                            radius,
                            width, width,
                            imageView
                        )
                    }
                }
                //门店内照
                data.doorInUrl?.let {
                    if (it.isNotEmpty()) {
                        doorInUrl = it
                        val imageView =
                            findViewById<ImageView>(R.id.new_store_list_details_head_environment)
                        ToolImageLoader.loadRadius(
                            this,
                            doorInUrl,
                            radius,
                            width, width,
                            imageView
                        )
                    }
                }
                //企业图片
                data.storeListImage?.let {
                    if (it.isNotEmpty()) {
                        storeListImage = it
                        val imageView =
                            findViewById<ImageView>(R.id.new_store_list_details_enterprise)
                        ToolImageLoader.loadRadius(
                            this,
                            storeListImage,
                            radius,
                            width, width,
                            imageView
                        )
                    }
                }
                //封面主图
                data.storeMainImage?.let {
                    if (it.isNotEmpty()) {
                        storeMainImage = it
                        val imageView =
                            findViewById<ImageView>(R.id.new_store_list_details_store_background)
                        ToolImageLoader.loadRadius(
                            this,
                            storeMainImage,
                            radius,
                            width, width,
                            imageView
                        )
                    }
                }
                //营业执照
                data.businessLicense?.let {
                    if (it.isNotEmpty()) {
                        businessLicense = it
                        val imageView =
                            findViewById<ImageView>(R.id.new_store_list_details_store_business_license)
                        ToolImageLoader.loadRadius(
                            this,
                            businessLicense,
                            radius,
                            width, width,
                            imageView
                        )
                    }
                }
                //经营许可证
                data.businessPermit?.let {
                    if (it.isNotEmpty()) {
                        businessPermit = it
                        val imageView =
                            findViewById<ImageView>(R.id.new_store_list_details_store_business)
                        ToolImageLoader.loadRadius(
                            this,
                            businessPermit,
                            radius,
                            width, width,
                            imageView
                        )
                    }
                }
            },
                {

                })
        })
        // setList replaces the adapter's contents rather than appending, and the header count
        // follows the list size; three entries, for example, produce a count of 3 in the label.
        mViewModel.toStoreCouponStatistic.observe(this, {
            parseState(it, { data ->
                mAdapter.setList(data)
                findViewById<TextView>(R.id.new_store_list_details_tj).text =
                    "店铺优惠券统计（${data.size}）"
            }, {
            })
        })
    }

    /**
     * The event is posted after super.onBackPressed, so any subscriber receives "type853" while
     * this activity is already finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post("type853")
    }
    /**
     * onStart runs each time the screen becomes visible again. The isRegistered check prevents a
     * second registration, which EventBus rejects with an exception.
     */
    override fun onStart() {
        super.onStart()
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering happens only here, so the activity keeps receiving events while it is stopped
     * but not yet destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //卸载
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers events on the UI thread. Every posted String reaches this method
     * and is logged, but only "type789" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        "===========".logI("event"+event)
        if (event == "type789") {
            initData()
        }
    }

}
