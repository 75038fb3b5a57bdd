/*
 * Shows one store's detail page: its header, coupons, group-buy and flash-sale offers, store-visit
 * videos, decoration modules, tags, reviews and nearby stores. initData injects the route
 * arguments and fires the view-model requests keyed by type. createObserver copies each result
 * into fields and adapters, and the click handlers in initView read those fields. The click
 * handlers therefore need storeId, phone, imgUrl and the coordinates, which only the store-detail
 * response fills. Payment results come back through three paths that all refresh the detail: a
 * payment URI scheme checked in onResume, the app-wide isOrderPay flag, and EventBus strings
 * handled by onMessageEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.RemoteException
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.toCouponDetailsActivity
import com.evnovo.hq.m_action.adapter.EvaluationAdapter
import com.evnovo.hq.m_action.adapter.EvaluationTypeAdapter
import com.evnovo.hq.m_action.adapter.FoodListDetailsTgMsAdapter
import com.evnovo.hq.m_action.adapter.NearShopAdapter
import com.evnovo.hq.m_action.adapter.NewDetailsModuleAdapter
import com.evnovo.hq.m_action.adapter.NewFoodListDetailsNewAdapter
import com.evnovo.hq.m_action.adapter.StoreVisitVideoListOfStoreAdapter
import com.evnovo.hq.m_action.data.Coupon
import com.evnovo.hq.m_action.data.Evaluate
import com.evnovo.hq.m_action.data.GrouponAndSeckillListData
import com.evnovo.hq.m_action.data.StoreDecorationModule
import com.evnovo.hq.m_action.data.StoreNear
import com.evnovo.hq.m_action.data.StoreVisitVideoListOfStoreData
import com.evnovo.hq.m_action.data.Tag
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.base.MyPermissionsActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.ext.toWebActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.WeChatShareUtil
import com.evnovo.lib_basic.view.NiceImageView2
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.SharedPreferencesUtils
import com.galrarix.m_tshop.activity.AgentShopListMainActivity
import com.galrarix.m_tshop.data.AgentShopListMainData

import java.io.Serializable
import java.lang.ref.SoftReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * The nearby-store click routes to this same path with a different type, so this page can stack on
 * top of itself.
 */
@Route(path = "/foods/FoodListDetailsActivity")
class FoodListDetailsActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_food_list_details) {
    /**
     * Its icon is set from the server's isSaveStore when the detail loads, and flipped locally on
     * each logged-in click.
     */
    lateinit var titleIvRight: ImageView //收藏图标
    var isCollectStatus = false //收藏状态
    lateinit var titleIvRight2: ImageView  //分享图标

    /**
     * Filled by ARouter.inject in initData. Any non-zero value makes initData post a share record.
     */
    @JvmField
    @Autowired(name = "sharePrimaryId")
    var sharePrimaryId = 0 //分享id

    /**
     * Key for every store request in initData, the refresh and the payment handlers. It can be
     * replaced by the cached value in initData.
     */
    @JvmField
    @Autowired(name = "type")
    var type = 0 //店铺id
    var onClickViewList = false

    var primaryId = 0 //主键id
    /**
     * Rows come from couponStoreList in the tag-and-evaluate response. canBuyStatus 1 blocks the
     * detail page.
     */
    var mAdapter = NewFoodListDetailsNewAdapter(R.layout.new_food_list_details_item) //优惠卷adapter
    var mTgMsAdapter = FoodListDetailsTgMsAdapter(R.layout.dd_xq_ma_pt_item_layout) //团购秒杀adapter

    /**
     * Holds the full group-buy/flash-sale list while the adapter shows at most two rows, until the
     * show-all link is tapped.
     */
    var mListTgMs: List<GrouponAndSeckillListData> = arrayListOf() //为了存储数据状态

    //视频探店数据
    var mTdList: List<StoreVisitVideoListOfStoreData> = arrayListOf()
    /**
     * Shown in a two-column grid. Each click passes the tapped video plus this page's storeName,
     * areaName and type to AgentShopListMainActivity.
     */
    var mTdAdapter = StoreVisitVideoListOfStoreAdapter(R.layout.store_visit_video_list_of_store_layout)

    /**
     * Replaced by couponStoreList whenever the tag-and-evaluate response arrives.
     */
    var mList = arrayListOf<Coupon>() //优惠券数据
    /**
     * Both coordinates are the detail's doubles turned to strings. onMessageEvent refuses to
     * navigate while the latitude is empty or not above zero.
     */
    var storeLatitude = "" //店铺经纬度
    var storeLongitude = "" //店铺经纬度
    /**
     * Metres as an integer string, set only when the detail's longitude is above zero.
     */
    var storeDistance = "" //店铺距离
    var storeAddress = "" //店铺详细地址
    var videoUrls = "" //店铺视频地址
    var storeName = "" //店铺名称
    var areaName = "" //区域名称
    /**
     * Null until the detail arrives, so a tap on the phone icon before then does nothing.
     */
    var phone: String? = null //手机号
    /**
     * Comes from the detail response and may differ from type before that arrives. Album, collect,
     * evaluation and purchase actions use this value.
     */
    var storeId = 0 //店铺id


    /**
     * Only payResult is observed from it here.
     */
    val payViewModel by lazy { ViewModelProvider(this)[PayViewModel::class.java] }

    /**
     * The lists below are handed to their adapters in initView, then replaced by new lists in the
     * tag-and-evaluate observer.
     */
    var mStoreNearData = arrayListOf<StoreNear>() //附近商家
    var mEvaluateData = arrayListOf<Evaluate>() //评论
    var mStoreDecorationModuleData = arrayListOf<StoreDecorationModule>() //店铺模块
    var mStoreDecorationModuleAdapter = NewDetailsModuleAdapter(R.layout.details_module_title_layout)
    var mTagData = arrayListOf<Tag>() //标签
    var mEvaluationTypeAdapter = EvaluationTypeAdapter(R.layout.evaluation_type_list_layout)
    var mEvaluationAdapter = EvaluationAdapter(R.layout.evaluation_list_layout)
    var mNearShopAdapter = NearShopAdapter(R.layout.details_module_near_shop_layout)


    /**
     * Runs on every resume but acts only when the activity was launched by the payment return
     * scheme.
     */
    override fun onResume() {
        super.onResume()
        val intent: Intent = intent
        if (intent.scheme == "pay_scheme_yh_xq") {
            val data: Uri? = intent.data
            if (data != null) {
                val stringBuilder = data.toString()
                // Any URI whose text contains "succeed" counts as paid. Any other URI, or a
                // missing one, counts as failed.
                if (stringBuilder.contains("succeed")) {
                    ToastUtils.show("支付成功")
                } else {
                    ToastUtils.show("支付失败")
                }
                // The page closes after either outcome, so a payment return never stays on this
                // screen.
                finish()
            } else {
                ToastUtils.show("支付失败")
                finish()
            }
        }
    }

    /**
     * Binds the views, lists and click handlers. The handlers read fields that only the observers
     * fill, so they act on defaults until the data loads.
     */
    override fun initView() {
        setTitleName("店铺详情")
        titleIvRight = findViewById(R.id.iv_titleRight)
        // Only logged-in users can toggle. The icon and toast change before the request is sent;
        // the cancel branch passes 1 and the save branch passes 0.
        titleIvRight.setOnClickListener {
            if (ToolCache.isLogin()) {
                if (isCollectStatus) {
                    isCollectStatus = false
                    ToastUtils.show("取消收藏")
                    titleIvRight.setImageResource(R.mipmap.ic_rating_off_sc)
                    mViewModel.getSaveStoreCollerct(1, storeId)
                } else {
                    isCollectStatus = true
                    ToastUtils.show("收藏成功")
                    titleIvRight.setImageResource(R.mipmap.ic_rating_on_sc)
                    mViewModel.getSaveStoreCollerct(0, storeId)
                }

            }
        }
        titleIvRight2 = findViewById(R.id.iv_titleRight2)
        titleIvRight2.setImageResource(R.mipmap.x_t_p33)
        // Each tap creates and registers the API again and stores it in api before the image load
        // starts. ShareImageTarget depends on that field being set.
        titleIvRight2.setOnClickListener {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            api.registerApp("YOUR_WECHAT_APP_ID")
            if (api.isWXAppInstalled) {
                // imgUrl is the store logo from the detail response and stays empty until the
                // detail loads.
                Glide.with(this).asBitmap().load(imgUrl).into(ShareImageTarget(this))
            } else {
                ToastUtils.show("您还没有安装微信")
            }
        }
        findViewById<RecyclerView>(R.id.dp_xq_td_sp_list).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.dp_xq_td_sp_list).addItemDecoration(SpaceItemDecoration(dp2px(5f), 0, dp2px(5f), dp2px(10f)))
        findViewById<RecyclerView>(R.id.dp_xq_td_sp_list).adapter = mTdAdapter
        // Null intro and title become empty strings. type is passed as a string.
        mTdAdapter.setOnItemClickListener { _, _, position ->
            val item = AgentShopListMainData(
                mTdAdapter.data[position].screenshotUrl,
                storeName,
                mTdAdapter.data[position].intro ?: "",
                mTdAdapter.data[position].title ?: "",
                mTdAdapter.data[position].videoId,
                mTdAdapter.data[position].videoUrl,
                areaName,
                "$type"
            )

            startActivity(
                Intent(this, AgentShopListMainActivity::class.java).putExtra(
                    "listVideoData",
                    item as Serializable
                )
            )
        }
        // Only changes this overlay's transparency. A tap on the overlay opens the album, the same
        // as a tap on the header image.
        findViewById<LinearLayout>(R.id.food_details_img_ll).alpha = 0.4f
        findViewById<RecyclerView>(R.id.food_details_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.food_details_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(4f), 0, 0))
        findViewById<RecyclerView>(R.id.food_details_recycler_view).adapter = mAdapter
        //拨打电话
        findViewById<ImageView>(R.id.food_details_phone_tv).setOnClickListener {
            // A null or empty number skips dialling, which also makes the !! below non-null.
            if (!phone.isNullOrEmpty()) {
                callPhone(this, phone!!)
            }
        }

        //到这里去
        findViewById<TextView>(R.id.food_details_location_name_tv).setOnClickListener {
            // The agreement dialog appears until its OK button has once stored the "xieyi" flag.
            // Later taps go straight to the permission screen.
            if (!ToolCache.isBoolean("xieyi")) {
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.popup_xieyi)
                    .config(
                        QuickPopupConfig().gravity(Gravity.CENTER)
                            .backpressEnable(false)
                            .outSideDismiss(false)
                            .backgroundColor(Color.parseColor("#55000000"))
                            .withClick(R.id.xieyi_service, {
                                toWebActivity(
                                    this,
                                    "用户协议",
                                    "https://www.app.example/htmlfile/userServiceXieyi.html"
                                )
                            }, false)
                            .withClick(R.id.xieyi_yinsi, {
                                toWebActivity(
                                    this,
                                    "隐私政策",
                                    "https://www.app.example/htmlfile/yinsi.html"
                                )
                            }, false)
                            .withClick(R.id.xieyi_ok, {
                                // The flag is stored before the permission screen opens, so the
                                // dialog never shows again even if permission is denied.
                                ToolCache.cacheBoolean("xieyi", true)
                                startActivity(
                                    Intent(this, MyPermissionsActivity::class.java).putExtra(
                                        "permissions",
                                        3
                                    )
                                )
                            }, true)
                            .withClick(R.id.xieyi_cancle, {}, true)
                    )
                    .show()
            } else {
                // Asks for permission kind 3. onMessageEvent opens the map on the "myPermissions3"
                // event.
                startActivity(
                    Intent(this, MyPermissionsActivity::class.java).putExtra(
                        "permissions",
                        3
                    )
                )
            }
        }
        findViewById<NiceImageView2>(R.id.food_details_title_img).setOnClickListener {
            ARouter.getInstance().build("/album/ShopAlbumActivity").withInt("storeId", storeId).navigation()
        }
        findViewById<LinearLayout>(R.id.food_details_img_ll).setOnClickListener {
            ARouter.getInstance().build("/album/ShopAlbumActivity").withInt("storeId", storeId).navigation()

        }
        // canBuyStatus 1 shows a sold-out toast. Any other value opens the coupon detail with the
        // row's couponId.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].canBuyStatus == 1) {
                ToastUtils.show("优惠券已抢光")
            } else {
                toCouponDetailsActivity(
                    1,
                    "showShop",
                    mAdapter.data[position].couponId,
                    0
                )
            }
        }
        /**------------------------------------------ 下拉刷新----------------------------------------*/
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.food_details_srl))
        // Refresh reloads only the detail and the tag-and-evaluate data. Group-buy and video lists
        // keep their earlier content.
        findViewById<SmartRefreshLayout>(R.id.food_details_srl).setOnRefreshListener {
            setRefresh(true)
            mViewModel.getCouponStoreDetail(type)
            mViewModel.getStoreTagAndEvaluateAndOtherStores(type)
        }
        findViewById<RecyclerView>(R.id.food_details_module_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.food_details_module_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(15f), 0, 0))
        findViewById<RecyclerView>(R.id.food_details_module_recycler_view).adapter = mStoreDecorationModuleAdapter
        // The adapter starts on this same list object. The observer later swaps both the field and
        // the adapter list.
        mStoreDecorationModuleAdapter.data = mStoreDecorationModuleData
        mStoreDecorationModuleAdapter.addChildClickViewIds(R.id.details_module_title_list_ll)
        // Only the title row registered above is handled. It opens the module list with that
        // module's id and name.
        mStoreDecorationModuleAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.details_module_title_list_ll -> {
                    ARouter.getInstance().build("/module/FoodListModuleActivity").withInt("moduleId", mStoreDecorationModuleAdapter.data[position].moduleId).withString("moduleName", mStoreDecorationModuleAdapter.data[position].moduleName).navigation()
                }
                else -> {}
            }
        }
        /**------------------------------------------ 评价----------------------------------------*/
        findViewById<RecyclerView>(R.id.food_details_evaluation_category_recycler_view).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.food_details_evaluation_category_recycler_view).adapter = mEvaluationTypeAdapter
        findViewById<RecyclerView>(R.id.food_details_evaluation_category_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), dp2px(10f), 0))
        // Starts on the same list the click handler indexes.
        mEvaluationTypeAdapter.data = mTagData
        // Indexes mTagData, which the observer reassigns to the same list it gives the adapter, so
        // positions line up.
        mEvaluationTypeAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.postPraiseStoreTag(mTagData[position].storeTagId)
        }
        findViewById<RecyclerView>(R.id.food_details_evaluation_list_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.food_details_evaluation_list_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(20f), 0, 0))
        findViewById<RecyclerView>(R.id.food_details_evaluation_list_recycler_view).adapter = mEvaluationAdapter
        mEvaluationAdapter.data = mEvaluateData
        findViewById<LinearLayout>(R.id.food_details_evaluation_ll).setOnClickListener {
            ARouter.getInstance().build("/module/AllEvaluationActivity").withInt("storeId", storeId).navigation()
        }
        /**------------------------------------------ 附近好店----------------------------------------*/
        findViewById<RecyclerView>(R.id.food_details_good_shop_nearby_recycler_view).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.food_details_good_shop_nearby_recycler_view).addItemDecoration(SpaceItemDecoration(dp2px(3.5f), 0, dp2px(3.5f), dp2px(10f)))
        findViewById<RecyclerView>(R.id.food_details_good_shop_nearby_recycler_view).adapter = mNearShopAdapter
        mNearShopAdapter.data = mStoreNearData
        // Reopens this activity with the tapped store's id as type.
        mNearShopAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity").withInt("type", mNearShopAdapter.data[position].storeId).navigation()
        }
        //发表评价
        findViewById<LinearLayout>(R.id.food_details_to_evaluation_ll).setOnClickListener {
            // A user who is not logged in gets no feedback from this tap.
            if (ToolCache.isLogin())
                ARouter.getInstance().build("/module/PostCommentActivity").withString("storeName", storeName).withInt("storeId", storeId).navigation()
        }

        //团购秒杀
        findViewById<RecyclerView>(R.id.food_details_pt_ms_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.food_details_pt_ms_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        findViewById<RecyclerView>(R.id.food_details_pt_ms_recycler_view).adapter = mTgMsAdapter
        // Swaps in the full saved list and hides the link, so it works once per page load.
        findViewById<LinearLayout>(R.id.food_details_pt_ms_ll_all).setOnClickListener {
            mTgMsAdapter.setList(mListTgMs)
            findViewById<LinearLayout>(R.id.food_details_pt_ms_ll_all).visibility = View.GONE
        }
        // activeState 2 opens the detail as a flash sale ("ms"). Every other state opens it as a
        // group buy ("tg"). grouponId is narrowed with toInt.
        mTgMsAdapter.setOnItemClickListener { _, _, position ->
            if (mTgMsAdapter.data[position].activeState == 2) {
                ARouter.getInstance().build("/tg/KillDetailsActivity").withInt("storeId", mTgMsAdapter.data[position].storeId).withInt("grouponId", mTgMsAdapter.data[position].grouponId.toInt()).withString("typeString", "ms").withString("typeKill", "1").navigation()
            } else {
                ARouter.getInstance().build("/tg/KillDetailsActivity").withInt("storeId", mTgMsAdapter.data[position].storeId).withInt("grouponId", mTgMsAdapter.data[position].grouponId.toInt()).withString("typeString", "tg").withString("typeKill", "1").navigation()
            }
        }
        // Passes storeId from the detail, which stays 0 until the detail loads.
        findViewById<TextView>(R.id.food_details_ll_tv_gm).setOnClickListener {
            startActivity(Intent(this, BuyYouHuiActivity::class.java).putExtra("toStoreId", storeId))
        }
    }

    /**
     * Injection must come first, because type and sharePrimaryId are read right after it.
     */
    override fun initData() {
        ARouter.getInstance().inject(this)

        // When the "xy" preference is true, type and the cache sync. For example, a launch with
        // type 0 reopens the cached store, while type 15 overwrites the cache with 15.
        if (SharedPreferencesUtils.getParem(this, "xy", false).toString().toBoolean()) {
            if (type == 0) {
                type = ToolCache.getFoodListDetails()
            } else {
                ToolCache.setFoodListDetails(type)
            }
        }
        mViewModel.getCouponStoreDetail(type)//优惠券
        mViewModel.getStoreTagAndEvaluateAndOtherStores(type)


        // The two requests below load only here, not on refresh.
        mViewModel.getAgentCouponOrderListTM(type)
        mViewModel.getStoreVisitVideoListOfStore(type, 0)

        if (sharePrimaryId != 0) {
            // The sharer id is sent with the current user's phone. Success or failure appears as a
            // toast from toShareInsertOrUpdate.
            mViewModel.postShareInsertOrUpdate(2, "", ToolCache.getUser().phone, 0, sharePrimaryId, 0, "")
        }
    }


    /**
     * Each result goes through parseState. Success fills fields and adapters. Failure is ignored
     * or shown as a toast, depending on the stream.
     */
    override fun createObserver() {

        mViewModel.toStoreVisitVideoListOfStore.observe(this) {
            parseState(it, {
                // A null result clears both the saved list and the grid.
                mTdList = it ?: arrayListOf()
                mTdAdapter.setList(it ?: arrayListOf())
            }, {})
        }

        // A null or empty result leaves the previous rows and saved list in place.
        mViewModel.toAgentCouponOrderListTM.observe(this) { result ->
            parseState(result, { data ->
                //团购秒杀
                if (!data.isNullOrEmpty()) {
                    mListTgMs = data
                    //先只展示前两条，点击全部后展示完整列表
                    mTgMsAdapter.setList(if (data.size <= 2) data else mutableListOf(data[0], data[1]))
                }
            }, {})
        }

        //分享成功
        mViewModel.toShareInsertOrUpdate.observe(this) { result ->
            parseState(result, {
                ToastUtils.show("分享成功")
            }, { msg ->
                ToastUtils.show(msg)
            })
        }
        mViewModel.toSaveStoreCollerct.observe(this) { result ->
            parseState(result, {
                // The toast appears only when the success payload is null.
                if (it == null) {
                    ToastUtils.show("收藏成功")
                }
            }, {})
        }
        //店铺详情
        mViewModel.toCouponStoreDetail.observe(this) { result ->
            parseState(result, {
                // Inside apply, bare names such as longitude and distance refer to storeView.
                // Activity fields that share a name need the this@ prefix.
                it.storeView.apply {
                    this@FoodListDetailsActivity.storeId = this.storeId
                    videoUrls = it.storeView.videoUrl
                    // Caches the display time and the raw distance string for other screens.
                    ToolCache.setTimeAndDistance(this.exhibitTime, this.distance.toString())
                    storeAddress = it.storeView.address
                    // A null logo becomes an empty string, so a later share loads an empty URL.
                    imgUrl = this.logo ?: ""
                    Glide.with(findViewById<NiceImageView2>(R.id.food_details_title_img)).load(this.logo).into(findViewById<NiceImageView2>(R.id.food_details_title_img))
                    findViewById<TextView>(R.id.food_details_title_tv).text = this.storeName ?: ""
                    findViewById<TextView>(R.id.storeName).text = this.storeName ?: ""
                    this@FoodListDetailsActivity.storeName = this.storeName ?: ""
                    this@FoodListDetailsActivity.phone = this.phone
                    storeLatitude = this.latitude.toString()
                    storeLongitude = this.longitude.toString()
                    (this.distance?.toDouble() ?: 0.0).toDouble().let { distance ->
                        findViewById<TextView>(R.id.food_details_distance_tv).text = if (longitude > 0.0) {
                            // Under 1 km the value is in metres: 0.35 gives "350m" and
                            // storeDistance "350". Otherwise it is cut to one decimal with no
                            // unit: 2.37 gives "2.3" and storeDistance "2300". A longitude of 0 or
                            // less gives empty text.
                            if (distance < 1) {
                                storeDistance = (distance * 1000).toInt().toString()
                                "${(distance * 1000).toInt()}m"
                            } else (((((distance * 10).toInt()).toDouble()) / 10).toString()).apply {
                                storeDistance = (this.toDouble() * 1000).toInt().toString()
                            }
                        } else ""


                    }
                    findViewById<TextView>(R.id.food_details_location_name_tv).text = this.address
                    // Replaces any local toggle with the server's saved state each time the detail
                    // loads.
                    isCollectStatus = this.isSaveStore
                    if (isCollectStatus) {
                        titleIvRight.setImageResource(R.mipmap.ic_rating_on_sc)
                    } else {
                        titleIvRight.setImageResource(R.mipmap.ic_rating_off_sc)
                    }
                }

            }, {

            })
        }

        //提交支付
        mViewModel.submitResult.observe(this) { result ->
            parseState(result, {
                CouponClaimObserver(this)(it)
            }, {
                ToastUtils.show(it.toString())
            })
        }
        //支付方式
        mViewModel.toMoneyData.observe(this) { result ->
            parseState(result, {
                // The received coupon's order id goes to the pay-type popup.
                PayTypePopupObserver(this)(it)
            }, {

            })
        }
        //支付密碼支付
        payViewModel.payResult.observe(this) { result ->
            parseState(result, {
                // WeChat or Alipay, as the order's pay data says.
                PayDataObserver(this)(it)
            }, {})
        }

        //监听订单状态
        mAppModel.isOrderPay.observeInActivity(this) {
            // A paid order repeats the refresh done for a weChatSuccess event. A failed one only
            // shows a toast.
            if (it) {
                setRefresh(true)
                mViewModel.getCouponStoreDetail(type)
                ToastUtils.show("订单支付成功")
            } else {
                ToastUtils.show("订单支付失败")
            }

        }

        // One response feeds five sections. Each section's field and adapter are set to the same
        // new list.
        mViewModel.toStoreTagAndEvaluateAndOtherStores.observe(this) { result ->
            parseState(result, { data ->
                mEvaluateData = (data.evaluate ?: arrayListOf()).also { mEvaluationAdapter.setList(it) } //评论
                //优惠卷
                mList = data.couponStoreList.also { mAdapter.setList(it) }
                //标签
                mTagData = data.tagList.also { mEvaluationTypeAdapter.setList(it) }
                // The count label is hidden when there are no reviews. Otherwise it shows the
                // count of loaded reviews, for example "3条评价".
                findViewById<TextView>(R.id.food_details_evaluation_num_tv).visibility = if (mEvaluateData.isEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.food_details_evaluation_num_tv).text = "${mEvaluateData.size}条评价"
                //店铺模块
                mStoreDecorationModuleData = data.storeModuleList ?: arrayListOf()
                mStoreDecorationModuleAdapter.setList(mStoreDecorationModuleData)

                //附近商家
                mStoreNearData = data.storeNearList.also { mNearShopAdapter.setList(it) }
            }, {
                ToastUtils.show(it)
            })
        }


        //点赞标签
        mViewModel.toPraiseStoreTag.observe(this) { result ->
            parseState(result, {
                ToastUtils.show(it)
            }, {})
        }
    }

    /**-------------------------------------------分享------------------------------------------ */
    private lateinit var api: IWXAPI
    /**
     * Set from the store logo in the detail observer. The share click and ShareImageTarget read
     * it.
     */
    var imgUrl = ""

    //EventBus消息回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(RemoteException::class)
    fun onMessageEvent(event: String) {
        // Runs on the main thread and matches exact strings. Unknown events are ignored.
        when (event) {
            "myPermissions3" -> {

                //用户同意gps定位
                MapsInitializer.updatePrivacyShow(applicationContext, true, true)
                // Both privacy calls run before initialize on each event, so the map setup always
                // follows the consent calls.
                MapsInitializer.updatePrivacyAgree(applicationContext, true)
                MapsInitializer.initialize(applicationContext)
                // An empty or non-positive latitude, for example before the detail loads, stops
                // navigation with a toast.
                if (storeLatitude == "" || storeLatitude.toDouble() <= 0.0) {
                    ToastUtils.show("未获取到经纬度，无法导航")
                } else {
                    val intent = Intent(this, BaiDuMapActivity::class.java)
                    startActivity(
                        intent.putExtra("title", toText(findViewById<TextView>(R.id.food_details_title_tv)))
                            .putExtra("storeLatitude", storeLatitude)
                            .putExtra("storeLongitude", storeLongitude)
                            .putExtra("storeDistance", storeDistance)
                            .putExtra("storeAddress", storeAddress)
                    )
                }

            }
            "myPermissions4" -> {

                // Confirming opens the system settings page for the package named in packName.
                XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm("手动打开定位权限", "请您手动打开“获趣”app定位权限") {
                    val packName = "com.evnovo.xhhq"
                    val packageUri = Uri.parse("package:$packName")
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
                    startActivity(intent)
                }.show()
            }
            "postData" -> {
                // Reloads reviews, tags, coupons, modules and nearby stores.
                mViewModel.getStoreTagAndEvaluateAndOtherStores(type)
            }
            "weChatSuccess" -> {
                //支付成功
                setRefresh(true)
                // Same refresh as a successful isOrderPay update.
                mViewModel.getCouponStoreDetail(type)
                ToastUtils.show("订单支付成功")
            }
            "weChatError" -> {
                ToastUtils.show("订单支付失败")
            }

            "weChatSeeOrder" -> {
                // Opens the order list from the payment result flow.
                ARouter.getInstance().build("/tg/KillOrderListActivity").navigation()
            }
        }
    }

    /**
     * Holds the activity only through a soft reference, so a pending image load does not keep a
     * finished page in memory.
     */
    private class ShareImageTarget(activity: FoodListDetailsActivity) :
        CustomTarget<Bitmap>() {
        //防内存泄漏
        private val activityReference: SoftReference<FoodListDetailsActivity>

        /**
         * The bitmap is scaled, then compressed, before the mini-program share. The share uses the
         * store's type and imgUrl.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            //图片加载完成后分享小程序
            val bitmap: Bitmap = WeChatShareUtil.compressScale(resource)
            // A reference cleared before the load finishes skips the share.
            activityReference.get()?.apply {
                WeChatShareUtil.shareMiniProgram(
                    api,
                    this.type,
                    this.imgUrl,
                    WeChatShareUtil.compressImage(bitmap),
                    0
                )
            }
        }

        /**
         * Nothing retains the bitmap, so there is nothing to release here.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        init {
            activityReference = SoftReference(activity)
        }
    }

    /**
     * onStart runs on every return to the foreground. The check keeps a second register call from
     * being made.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Unregisters once the page is destroyed, matching the one registration kept by onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
