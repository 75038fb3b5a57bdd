/*
 * Shows a store's seckill, group-buy or bulk-buy deal details, picked by typeString ("ms", "tg" or
 * "pt"), and lets the user share the deal, call the store, place an order and pay for it. initData
 * reads the store and deal ids, then toDataList asks KillModel for the first page of the matching
 * deal list. createObserver passes each LiveData result to parseState with a handler object and an
 * error object. The click handlers and toFkQ share the activity's id fields (typeString,
 * grouponId, bulkBuyId, tgID, orderType, bulkBuyGroupId), which toFkQ puts into the mini-program
 * path. Payment ends through the isOrderPay flag, the pay_scheme_tg return intent checked in
 * onResume, or EventBus strings handled by onMessageEvent.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillDetailsFatherAndSonAdapter
import com.evnovo.hq.my_buying_kill.adapter.KillDetailsImgAdapter
import com.evnovo.hq.my_buying_kill.adapter.KillDetailsTapAdapter
import com.evnovo.hq.my_buying_kill.adapter.SpellGroupDetails
import com.evnovo.hq.my_buying_kill.adapter.SpellGroupDetailsPopAdapter
import com.evnovo.hq.my_buying_kill.data.BulkbuyGroupRespList
import com.evnovo.hq.my_buying_kill.data.GrouponInfoPageData
import com.evnovo.hq.my_buying_kill.data.GrouponPicResp
import com.evnovo.hq.my_buying_kill.data.KillDetailsFatherData
import com.evnovo.hq.my_buying_kill.data.KillDetailsTapData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.MaxHeightRecyclerView
import com.evnovo.lib_basic.view.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 *秒杀、拼团、团购 类型
 * typeString :类型 ms 秒杀 pt 拼团 tg 团购   传给pay弹出窗口类型
 */
class KillDetailsActivity : BaseVmActivity<KillModel>(R.layout.activity_kill_details) {

    /**    秒杀  拼团 团购
    grouponId 秒杀ID/拼团ID/团购ID
    seckillId 秒杀项目ID
    mobile 手机号
     * */
    lateinit var titleIvRight: ImageView

    /**
     * Selects which detail request toDataList sends, which order button acts, and which
     * mini-program page toFkQ opens; any value other than "ms", "pt" or "tg" makes those when
     * blocks do nothing.
     */
    @JvmField
    var typeString: String = ""

    /**
     * Store id sent with every detail-page request and put into the share link and mini-program
     * paths; initData reads it from the "storeId" extra with a default of 0.
     */
    @JvmField
    var storeId: Int = 0

    @JvmField
    var grouponId: Int = 0     //拼团id

    /**
     * Passed as the first argument of both postBulkBuyOrder calls and as bulkBuyId in the "pt"
     * mini-program path.
     */
    var  bulkBuyId: Int = 0     //拼团细项id

    var  seckillId: Int = 0     //秒杀ID

    /**
     * Order target for postPlaceOrder on both the "tg" buy button and the no-group buy button.
     */
    var  tgID: Int = 0

    /**
     * Set to 15 by the bulk-buy button and to 13 by the no-group button before ordering; only the
     * "pt" mini-program path reads it.
     */
    var orderType: Int = 0


    /**
     * Horizontal tab strip of deals; mTapList holds the same items, and an isBoolean flag marks
     * the selected one.
     */
    var mTapAdapter = KillDetailsTapAdapter(R.layout.kill_details_tap_item_layout)
    var mTapList = ArrayList<KillDetailsTapData>()
    var mLinearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

    /**
     * Deal pictures; the first picture is the share thumbnail, and the whole list feeds the
     * full-screen preview.
     */
    var mImgAdapter = KillDetailsImgAdapter(R.layout.kill_details_img_item_layout)
    var mImgList = ArrayList<GrouponPicResp>()

    var mFatherAndSonAdapter = KillDetailsFatherAndSonAdapter(R.layout.kill_details_father_item_layout)
    var mFatherAndSonList = ArrayList<KillDetailsFatherData>()
    /**
     * storeName is the share message title; storekeeperTel is used by the call button, and when it
     * is empty the button shows a toast instead.
     */
    var storeName: String = ""
    var storekeeperTel: String = ""
    /**
     * mList is indexed by tab position to get the new grouponId, so it must line up with the tab
     * adapter's rows.
     */
    var mList = ArrayList<GrouponInfoPageData>()
    var mListMedia = ArrayList<LocalMedia>()
    /**
     * The order buttons act only while this is 1 and ToolCache reports a login.
     */
    var newRegister = 1   //登录状态检测
    override fun initView() {
        setTitleName("")
        titleIvRight = findViewById(R.id.iv_titleRight)
        titleIvRight.setImageResource(R.mipmap.x_t_p33)
        // The share handler gives up with a toast when WeChat is missing, and quietly when there
        // is no picture. Otherwise Glide loads the first picture as a bitmap, and the message is
        // only built and sent once that load completes.
        titleIvRight.setOnClickListener {
            //分享信息
            val api = WXAPIFactory.createWXAPI(this@KillDetailsActivity, "YOUR_WECHAT_APP_ID")
            api.registerApp("YOUR_WECHAT_APP_ID")
            if (!api.isWXAppInstalled) {
                ToastUtils.show("您还没有安装微信")
                return@setOnClickListener
            }
            if (mImgAdapter.data.isEmpty()) {
                return@setOnClickListener
            }
            Glide.with(this@KillDetailsActivity).asBitmap()
                .load(mImgAdapter.data[0].picAddress)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // A webpage message carrying storeId, grouponId and the user's phone, so
                        // the link points at the deal selected now.
                        val web = WXWebpageObject()
                        web.webpageUrl =
                            "http://share.example/noAuth/downLoadGroupMemberShare.html?pay=group&storeId=$storeId&grouponId=$grouponId&mobile=${ToolCache.user.phone}"
                        val msg = WXMediaMessage(web)
                        msg.title = storeName
                        msg.description = "为此商家点赞！赠送给您5元优惠券。"
                        val bl = Bitmap.createScaledBitmap(resource, 100, 100, true) //压缩图片为100*100
                        msg.setThumbImage(bl)
                        val req = SendMessageToWX.Req()
                        // The current time in milliseconds, formatted as a string, serves as the
                        // request's transaction id.
                        req.transaction = String.format(
                            "%s",
                            System.currentTimeMillis()
                        ) // transaction字段用于唯一标识一个请求
                        req.message = msg
                        // WXSceneSession sends the share to a chat rather than to the timeline.
                        req.scene = SendMessageToWX.Req.WXSceneSession
                        api.sendReq(req)
                    }
                })

        }
        // The tab strip uses the horizontal manager kept in the field, with 10dp padding on the
        // left and right of each tab.
        findViewById<RecyclerView>(R.id.kill_details_recycler_view).layoutManager =
            mLinearLayoutManager
        findViewById<RecyclerView>(R.id.kill_details_recycler_view).addItemDecoration(SpaceItemDecoration(dp2px(10f), 0, dp2px(10f), 0))
        findViewById<RecyclerView>(R.id.kill_details_recycler_view).adapter = mTapAdapter
        // A tab tap records the position, takes the new grouponId from mList, and sets isBoolean
        // true only at the tapped index. For example, tapping position 2 of four tabs gives false,
        // false, true, false. It then reloads the list with toDataList.
        mTapAdapter.setOnItemClickListener { adapter, view, position ->
            pos = position
            //更新接口
            grouponId = mList.get(position).id
            var num = 0
            mTapList.forEach {
                mTapList[num].isBoolean = position == num
                num++
            }
            mTapAdapter.setList(mTapList)
            toDataList()
        }

        findViewById<RecyclerView>(R.id.kill_details_img_recycler_view).layoutManager =LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.kill_details_img_recycler_view).addItemDecoration(SpaceItemDecoration(0, 0, dp2px(5f), 0))
        findViewById<RecyclerView>(R.id.kill_details_img_recycler_view).adapter = mImgAdapter
        // The media list is rebuilt from every picture on each tap, so the tapped position indexes
        // the same picture in the preview; a null address becomes an empty path.
        mImgAdapter.setOnItemClickListener { adapter, view, position ->
            mListMedia.clear()
            mImgAdapter.data.forEach {
                val localMedia = LocalMedia()
                localMedia.setPath(it.picAddress ?: "")
                mListMedia.add(localMedia)
            }
            lookImage(this@KillDetailsActivity, position, mListMedia)
        }

        findViewById<RecyclerView>(R.id.kill_details_cai_recycler_view).layoutManager =LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.kill_details_cai_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        findViewById<RecyclerView>(R.id.kill_details_cai_recycler_view).adapter = mFatherAndSonAdapter

        findViewById<ImageView>(R.id.kill_details_tv_dm_sd).setOnClickListener {
            if (storekeeperTel.isNotEmpty()) {
                callPhone(this@KillDetailsActivity, storekeeperTel)
            } else {
                ToastUtils.show("请联系客服")
            }
        }

        // Main buy button: "ms" posts a seckill order and "tg" posts a place-order request. For
        // "pt" nothing happens here, because that mode uses the two buttons below.
        findViewById<TextView>(R.id.kill_details_tv_lj_go).setOnClickListener {
            if (newRegister == 1 && ToolCache.isLogin()) {
                when (typeString) {
                    "ms" -> {
                        mViewModel.postSecKillOrder(seckillId)
                    }
                    "tg" -> {
                        mViewModel.postPlaceOrder(tgID)
                    }
                }
            }
        }

        // Buy as group leader: orderType 15 and a bulk-buy order with group id 0, meaning no
        // existing group is joined.
        findViewById<TextView>(R.id.kill_details_tv_pt_mai).setOnClickListener {
            if (newRegister == 1 && ToolCache.isLogin()) {
                orderType = 15
                mViewModel.postBulkBuyOrder(bulkBuyId, 0)
            }
        }

        // Buy without a group: orderType 13 and a plain place-order request using tgID.
        findViewById<TextView>(R.id.kill_details_tv_no_pt_mai).setOnClickListener {
            if (newRegister == 1 && ToolCache.isLogin()) {
                orderType = 13
                mViewModel.postPlaceOrder(tgID)
            }
        }


        // Opens the store's food list, passing storeId under the "type" key.
        findViewById<LinearLayout>(R.id.kill_details_ll_4).setOnClickListener {
                ARouter.getInstance()
                    .build("/foods/FoodListDetailsActivity")
                    .withInt("type", storeId)
                    .navigation()
        }

        findViewById<RecyclerView>(R.id.kill_details_pt_recycler_view).adapter = mBulGroupAdapter
        findViewById<RecyclerView>(R.id.kill_details_pt_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(1f), 0, 0))
        // Opens a centered popup listing all open groups from mListBulGroup. Picking one closes it
        // and opens the bottom join popup. Its join button saves that group's bulkBuyGroupId and
        // posts a bulk-buy order for bulkBuyId and that group.
        findViewById<TextView>(R.id.kill_details_pt_rs_y).setOnClickListener {
            val popupView = QuickPopupBuilder.with(this)
                .contentView(R.layout.spell_group_pop_pz_list)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER_VERTICAL)
                )
                .show()
            (popupView.findViewById<MaxHeightRecyclerView>(R.id.spell_group_pop_item_rv_max)).layoutManager =LinearLayoutManager(this)
            (popupView.findViewById<MaxHeightRecyclerView>(R.id.spell_group_pop_item_rv_max)).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
            (popupView.findViewById<MaxHeightRecyclerView>(R.id.spell_group_pop_item_rv_max)).adapter = mSpellGroupDetailsPopAdapter
            mSpellGroupDetailsPopAdapter.setList(mListBulGroup)

            mSpellGroupDetailsPopAdapter.setOnItemClickListener { adapter, view, position ->
                popupView.dismiss()
                val showPopupWindow = QuickPopupBuilder
                    .with(this@KillDetailsActivity)
                    .contentView(R.layout.activity_spell_group_pz_list)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(R.id.spell_group_details_item_pop_sc,
                                {
                                }, true)
                            .withClick(R.id.spell_group_details_item_pop_tv_cy,
                                {
                                    //拼团ID
                                    bulkBuyGroupId = mBulGroupAdapter.data[position].bulkBuyGroupId
                                    mViewModel.postBulkBuyOrder(
                                        bulkBuyId,
                                        mBulGroupAdapter.data[position].bulkBuyGroupId
                                    )
                                }, true)
                    )
                    .show()

                showPopupWindow.findViewById<TextView>(R.id.spell_group_details_item_pop_tv_2)
                // The popup avatar is the first member image, loaded as a circle with the default
                // head icon as placeholder.
                val img = mBulGroupAdapter.data[position].imgUrlList[0] ?: ""
                 val mipmap = R.mipmap.user_icon_my_head_def
                val pzImg = showPopupWindow.findViewById<ImageView>(R.id.spell_group_details_item_img_pz)
                ToolImageLoader.loadCircleCrop(this,img,mipmap,pzImg)

            }
        }
        // Tapping a group row opens the same bottom join popup, plus a live countdown of the
        // group's remaining time.
        mBulGroupAdapter.setOnItemClickListener { adapter, view, position ->
            if (mBulGroupAdapter.data .isNotEmpty()) {
                val popup = QuickPopupBuilder
                    .with(this@KillDetailsActivity)
                    .contentView(R.layout.activity_spell_group_pz_list)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(R.id.spell_group_details_item_pop_sc,
                                {
                                }, true)
                            .withClick(R.id.spell_group_details_item_pop_tv_cy,
                                {
                                    //拼团ID
                                    bulkBuyGroupId = mBulGroupAdapter.data[position].bulkBuyGroupId
                                    mViewModel.postBulkBuyOrder(
                                        bulkBuyId,
                                        mBulGroupAdapter.data[position].bulkBuyGroupId
                                    )
                                }, true)
                    )
                    .show()

                val popTv2 = popup.findViewById<TextView>(R.id.spell_group_details_item_pop_tv_2)
                val img = mBulGroupAdapter.data[position].imgUrlList[0] ?: ""
                val mipmap = R.mipmap.user_icon_my_head_def
                val pzImg = popup.findViewById<ImageView>(R.id.spell_group_details_item_img_pz)
                ToolImageLoader.loadCircleCrop(this,img,mipmap,pzImg)
                // laveSecond is the group's remaining time in seconds, turned into milliseconds,
                // with one tick per second.
                val countDownTimer = object : CountDownTimer(mBulGroupAdapter.data[position].laveSecond * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        (popup.findViewById<TextView>(R.id.spell_group_details_item_pop_t_name)).text="差${mBulGroupAdapter.data[position].bulkBuyNum- mBulGroupAdapter.data[position].imgUrlList.size}人成团"
                        val totalSeconds = millisUntilFinished / 1000
                        val seconds = totalSeconds % 60
                        val str: String = if (seconds < 10) {
                            "0$seconds"
                        } else {
                            "$seconds"
                        }
                        // Splits the remaining time into hours, minutes and seconds; only seconds
                        // get a leading zero. For example, 3,725,000 ms left gives 3725 s, and the
                        // three fields show "1", "2" and "05".
                        val time = "${totalSeconds / (60 * 60)};${totalSeconds / 60 % 60};$str"
                        val strings: Array<String> = time.split(";".toRegex()).toTypedArray()

                        (popup.findViewById<TextView>(R.id.spell_group_details_item_pop_f_name)).text=strings[0]
                        (popup.findViewById<TextView>(R.id.spell_group_details_item_pop_s_name)).text=strings[1]
                        (popup.findViewById<TextView>(R.id.spell_group_details_item_pop_three_name)).text=strings[2]

                    }

                    // When time runs out, the group row is removed from the list adapter and the
                    // three fields reset to "00".
                    override fun onFinish() {
                        val strings = "00;00;00".split(";".toRegex()).toTypedArray()
                        (popup.findViewById<TextView>(R.id.spell_group_details_item_pop_t_name)).text="差${mBulGroupAdapter.data[position].bulkBuyNum- mBulGroupAdapter.data[position].imgUrlList.size}人成团"
                        mBulGroupAdapter.data.removeAt(position)
                        mBulGroupAdapter.notifyDataSetChanged()

                        (popup.findViewById<TextView>(R.id.spell_group_details_item_pop_f_name)).text=strings[0]
                        (popup.findViewById<TextView>(R.id.spell_group_details_item_pop_s_name)).text=strings[1]
                        (popup.findViewById<TextView>(R.id.spell_group_details_item_pop_three_name)).text=strings[2]
                    }
                }
                // start() returns the same timer, and this handle is kept so the dismiss listener
                // can cancel it.
                val dsdfgf = countDownTimer.start()
                // Cancelling on dismiss stops the ticks, so they no longer update the popup's
                // views.
                popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        dsdfgf.cancel()
                    }
                })
            }
        }

    }

    fun toFkQ(payId: Int) {
        QuickPopupBuilder.with(this@KillDetailsActivity).contentView(R.layout.popup_paytype)
            .config(
                QuickPopupConfig().gravity(Gravity.CENTER).withClick(R.id.pay_type_wx, {
                    val iwxapi = WXAPIFactory.createWXAPI(this@KillDetailsActivity, "YOUR_WECHAT_APP_ID")
                    if (!iwxapi.isWXAppInstalled) {
                        ToastUtils.show("您还没有安装微信")
                        return@withClick
                    }
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_USERNAME"
                    when (typeString) {
                        "ms" -> {
                            req.path = "pageTwo/goodsDetail/goodsDetail?storeId=$storeId&grouponId=$grouponId&seckillId=$seckillId&pay=${payId}&mobile=${ToolCache.user.phone}"
                        }
                        "pt" -> {
                            req.path = "pageTwo/groupDetail/groupDetail?storeId=$storeId&grouponId=$grouponId&bulkBuyId=$bulkBuyId&pay=${payId}&bulkBuyGroupId=$bulkBuyGroupId&mobile=${ToolCache.user.phone}&orderType=$orderType"
                        }
                        "tg" -> {
                           req.path ="pageTwo/purchaseDetail/purchaseDetail?storeId=$storeId&grouponId=$grouponId&pay=${payId}&mobile=${ToolCache.user.phone}"
                        }
                    }

                    // miniprogramType 0 selects the release build of the mini program.
                    req.miniprogramType = 0
                    iwxapi.sendReq(req)
                }, true).withClick(R.id.pay_type_alipay, {
                    payViewModel.orderPay2(0, payId, 1, 13, "pay_scheme_tg://")
                }, true)
            )
            .show()

    }

    //拼团商品列表
    var mSpellGroupDetailsPopAdapter = SpellGroupDetailsPopAdapter(R.layout.spell_group_details_item_pop_layout)
    /**
     * Backing list for the centered group-picker popup; it is set on the popup adapter each time
     * the popup opens.
     */
    var mListBulGroup = ArrayList<BulkbuyGroupRespList>()

    private var isScroll = true

    //拼团商品列表
    var mBulGroupAdapter = SpellGroupDetails(R.layout.spell_group_details_item_layout)
    /**
     * Group that the user chose to join; it is put into the "pt" mini-program path and stays 0
     * until a join button is pressed.
     */
    var bulkBuyGroupId = 0    //拼团商品id
    @JvmField
    var typeKill = "0"

    /**
     * Picks the detail request from typeString and always asks for page 0 of the store's list. The
     * selected grouponId is not sent, so changing tabs reloads the same store-level list. Unless
     * typeKill is "1", typeString is read again from the intent on every call.
     */
    private fun toDataList() {
        if (typeKill != "1") {
            typeString = intent.getStringExtra("typeString") ?: ""
        }
        when (typeString) {
            "ms" -> {
                //获取秒杀详情
                mViewModel.getSecKillInfoPage(storeId, 0)
            }
            "pt" -> {
                //获取拼团详情
                mViewModel.getBulkBuyInfoPage(storeId, 0)
            }
            "tg" -> {
                //获取团购详情
                mViewModel.getGrouponInfoPage(storeId, 0)
            }
        }
    }
    var pos=0
    /**
     * ARouter injection runs first. When typeKill is "1", the intent extras are skipped and
     * storeId and grouponId keep their current field values; otherwise both default to 0 if the
     * extra is missing.
     */
    override fun initData() {
        ARouter.getInstance().inject(this)
        if (typeKill != "1") {
            storeId = intent.getIntExtra("storeId", 0)
            grouponId = intent.getIntExtra("grouponId", 0)
        }

        toDataList()
    }

    /**
     * Scrolls so item n is in view. If n is at or above the first visible item, or beyond the
     * last, scrollToPosition brings it into view. If it is already visible, the list scrolls by
     * its child's top so it lands at the top edge. For example, with items 3–7 visible and n = 5,
     * child index 2 is used.
     */
    fun toMoveToPosition(
        manager: LinearLayoutManager,
        mRecyclerView: RecyclerView,
        n: Int
    ) {
        //目标项是否在最后一个可见项之后
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()

        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n)
        } else if (n <= lastItem) { //滑动到指定位置
            val top = mRecyclerView.getChildAt(n - firstItem).top
            mRecyclerView.scrollBy(0, top)
        } else {
            mRecyclerView.scrollToPosition(n)
        }

    }


    override fun createObserver() {
        // Two pay results from payViewModel, each passed to parseState with its own handler and
        // error objects.
        payViewModel.payResult.observe(this as LifecycleOwner, Observer {
            parseState(it, KillDetailsPayHandler(this), PayErrorToast)
        })
        payViewModel.payResult2.observe(this) { payResult ->
            parseState(payResult, PayCodeOpener(this), PayCodeErrorToast)

        }

        // Whether payment succeeds or fails, the activity shows a toast, returns RESULT_OK with an
        // empty intent and closes.
        mAppModel.isOrderPay.observeInActivity(this) {
            if (it) {
                ToastUtils.show("订单支付成功")
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                ToastUtils.show("订单支付失败")
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
        //获取个人信息
        mViewModel.toUserInfoTg.observe(this) { result ->
            parseState(result, NewUserStatusHandler(this), NewUserStatusErrorToast)
        }
        //拼主订单
        mViewModel.toBulkBuyOrder.observe(this) { result ->
            parseState(result, PayTypeListHandler(this), PayTypeListErrorToast)
        }
        //团购订单
        mViewModel.toPlaceOrder.observe(this) { result ->
            parseState(result, PayTypeListHandler2(this), PayTypeListErrorToast2)
        }
        //秒杀订单
        mViewModel.toSeckillOrder.observe(this) { result ->
            parseState(result, PayTypeListHandler3(this), PayTypeListErrorToast3)
        }
        //秒杀分页
        mViewModel.toSecKillInfoPage.observe(this) { result ->
            parseState(result, KillDetailsListHandler(this), KillDetailsErrorHandler)
        }
        //拼团分页
        mViewModel.toBulkBuyInfoPage.observe(this) { result ->
            parseState(result, KillDetailsListUpdater(this), KillDetailsErrorToaster)
        }
        //团购分页
        mViewModel.toGrouponInfoPage.observe(this) { result ->
            parseState(result, KillDetailsListHandler(this), KillDetailsErrorHandler)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销
        isScroll = false
        EventBus.getDefault().unregister(this)
        // Detaching the adapter cancels the group countdowns it started.
        findViewById<RecyclerView>(R.id.kill_details_pt_recycler_view).adapter = null
    }

    /**
     * Registration is checked first, so returning from another screen does not register the
     * subscriber twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * When the activity was opened through the pay_scheme_tg return link, payment counts as
     * successful only if the data URI contains "succeed". Otherwise, including a null URI, it
     * shows a failure toast. Either way the activity closes.
     */
    override fun onResume() {
        super.onResume()
        if (intent.scheme == "pay_scheme_tg") {
            val uri = intent.data
            if (uri != null) {
                if (uri.toString().contains("succeed")) {
                    ToastUtils.show("支付成功")
                } else {
                    ToastUtils.show("支付失败")
                }
                finish()
            } else {
                ToastUtils.show("支付失败")
                finish()
            }
        }
    }

    /**
     * Handles payment outcome strings posted on EventBus, delivered on the main thread. Only
     * "weChatSuccess" closes the screen with RESULT_OK, "weChatError" just shows a toast, and
     * "weChatSeeOrder" opens the order list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when (event) {
            "weChatSuccess" -> {
                ToastUtils.show("订单支付成功")
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            "weChatError" -> {
                ToastUtils.show("订单支付失败")
            }
            "weChatSeeOrder" -> {
                ARouter.getInstance().build("/tg/KillOrderListActivity").navigation()

            }
        }
    }

    /**
     * Created on first access and scoped to this activity, so createObserver and toFkQ use the
     * same instance.
     */
    val payViewModel: PayViewModel by lazy {
        ViewModelProvider(this)[PayViewModel::class.java]
    }

}
