/*
 * Builds a home screen that fills several lists (a category grid, a tips row, flash-sale,
 * group-buy and featured rows, and a paged goods grid) and sends taps on their items to other
 * screens through ARouter routes or explicit intents. initView wires the views and click handlers
 * once. initData starts the view-model requests, and createObserver pushes each LiveData result
 * into its adapter. Goods requests use the shared latitude, longitude and nameCH fields, and pass
 * the adapter size as the offset unless the refresh flag is set. onMessageEvent reacts to EventBus
 * string events for location consent, city picking, permission settings and phone binding; the
 * fragment registers with EventBus in onStart and unregisters in onDestroy.
 */
package com.evnovo.xhhq.fmt

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.amap.api.maps.MapsInitializer
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.activity.FoodListActivity
import com.evnovo.hq.m_stock.adapter.FoodListAdapterNewSb
import com.evnovo.hq.m_stock.adapter.FoodTypeAdapter
import com.evnovo.hq.m_stock.data.IconSet
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.WebViewActivity
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.base.MyPermissionsActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.BaiduLocateUtils
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.xhhq.R
import com.evnovo.xhhq.act.BoutiqueShopsActivity
import com.evnovo.xhhq.adapter.HomeJpAdapter
import com.evnovo.xhhq.adapter.HomeMsAdapter
import com.evnovo.xhhq.adapter.HomePtAdapter
import com.evnovo.xhhq.adapter.HomeTopListAdapter
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class HomeAgainNewFragment :
    BaseVmFragment<ShopGoodsViewModel>(R.layout.home_again_new_fragment_layout) {
    /**
     * Holds the "xy" preference, which is read again on each tap of the location label; when it is
     * true, the agreement popup is skipped.
     */
    var isXy = false

    /**
     * Popup shown for the "newLeek" event. It is kept so the toBindSuperior observer can dismiss
     * it after binding succeeds, and it stays null until that event arrives.
     */
    var mPop: QuickPopup? = null

    /**
     * Receives the id from the toAreasByareaCode result.
     */
    var setAreaStatusIds = 0

    /**
     * Adapter for the tips row (资讯信息). A tap passes the item's dateId, converted to Int, as "type"
     * to the detail route.
     */
    private val homeTopAdapter =
        HomeTopListAdapter(R.layout.item_home_top_new)
    private var isScroll = true//是否滚动

    var mTypeAdapter: FoodTypeAdapter =
        FoodTypeAdapter(R.layout.food_item_type_a)
    /**
     * Replaced as a whole by a copy of iconSetList each time toHomeData emits a success.
     */
    var mIconList: ArrayList<IconSet> = ArrayList()


    var mHomeMsAdapter: HomeMsAdapter =
        HomeMsAdapter(R.layout.home_item_ms_new_a)
    var mHomePtAdapter: HomePtAdapter =
        HomePtAdapter(R.layout.home_item_pt_new_a)
    var homeJpAdapter = HomeJpAdapter(R.layout.home_item_jp_new_a)
    var homeGoodsAdapter = FoodListAdapterNewSb(R.layout.home_item_goods_list_layout44_1)


    /**
     * Coordinates are kept as strings and passed unchanged to getPublishCouponStoreList. They stay
     * empty until initData finds a cached city or a location event fills them.
     */
    var latitude = ""
    var longitude = ""
    /**
     * city, adCode and province are written only by the location fix in the "myPermissions3"
     * branch, and they seed CityPicker's located city. While city is empty, every "myPermissions3"
     * event takes a new fix.
     */
    var city = ""
    var adCode = ""
    var province = ""
    /**
     * City name sent with the tips and goods requests. It comes from ToolCache.cityName in
     * initData or from the city the user picks.
     */
    var nameCH = ""
    var webUrl = ""
    /**
     * adCode of the latest fix, used for the getAreasByareaCode lookup.
     */
    var areaId = ""

    /**
     * Uses requireView throughout, so it must run after the view exists. Each click handler reads
     * adapter data at tap time, so it sees whatever list the observers set most recently.
     */
    override fun initView() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarDarkFont(false)
        mImmersionBar.init()
        // The tap reads the "xy" preference on each click. When it is true, the permissions screen
        // opens with permissions=3. Otherwise the agreement popup comes first, so agreeing once
        // lets later taps go straight through.
        requireView().findViewById<TextView>(R.id.home_again_new_fmt_tv_dw).setOnClickListener {
            isXy = java.lang.Boolean.parseBoolean(
                SharedPreferencesUtils.getParem(
                    context,
                    "xy",
                    false
                ).toString()
            )
            if (isXy) {
                startActivity(
                    Intent(
                        requireContext(),
                        MyPermissionsActivity::class.java
                    )
                        .putExtra("permissions", 3)
                )
            } else {
                // The popup ignores back presses and outside touches, so the user must choose
                // agree or cancel. The two link buttons pass false so the popup stays open behind
                // the web page; agree and cancel pass true so the popup closes.
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.popup_xieyi)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .backpressEnable(false)
                            .outSideDismiss(false)
                            .backgroundColor(Color.parseColor("#55000000"))
                            .withClick(R.id.xieyi_service, {view->
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        WebViewActivity::class.java
                                    ).putExtra("title", "用户协议")
                                        .putExtra("url", "https://www.app-site.example/htmlfile/userServiceXieyi.html")
                                )
                            }, false)
                            .withClick(R.id.xieyi_yinsi, {view->
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        WebViewActivity::class.java
                                    ).putExtra("title", "隐私政策")
                                        .putExtra("url", "https://www.app-site.example/htmlfile/yinsi.html")

                                )
                            }, false)
                            .withClick(R.id.xieyi_ok, {view->
                                ToolCache.cacheBoolean("xieyi", true)
                                // Agreement is stored both as ToolCache "xieyi" and as the "xy"
                                // preference. The tap handler above reads only "xy", so that is
                                // the value that decides whether the popup shows next time.
                                SharedPreferencesUtils.setParem(
                                    requireContext(),
                                    "xy",
                                    true
                                )
                                // Same launch as the branch where the user had already agreed, so
                                // both paths end at the same permissions screen.
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        MyPermissionsActivity::class.java
                                    ).putExtra("permissions", 3)
                                )
                            }, true)
                            .withClick(
                                R.id.xieyi_cancle,
                                {
                                },
                                true
                            )
                    )
                    .show()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.home_again_new_fmt_ll_ss).setOnClickListener {
            ARouter.getInstance().build("/home/HomeSearchActivity").navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.home_again_new_fmt_rl_tz).setOnClickListener {
            // Opens the message list only when logged in; otherwise the tap does nothing.
            if (ToolCache.isLogin())
                ARouter.getInstance()
                    .build("/msg/MessageListActivity")
                    .navigation()
        }

        requireView().findViewById<LinearLayout>(R.id.home_again_new_fmt_ll_dx).setOnClickListener {
            Log.i("TAG", "initView: sddd")

        }

        //分组列表
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_fz_rv).layoutManager =
            GridLayoutManager(requireContext(), 5)
        // The category grid has 5 columns, with its item spacing converted from dp.
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_fz_rv).addItemDecoration(
            SpaceItemDecoration(
                dp2px(4f),
                dp2px(20f),
                dp2px(4f),
                0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_fz_rv).adapter = mTypeAdapter


        // Opens the food list with the tapped category as both parent and child name, and
        // childClassId fixed at 0.
        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    requireContext(),
                    FoodListActivity::class.java
                )
                    .putExtra("name", mTypeAdapter.data[position].className)
                    .putExtra("classId", mTypeAdapter.data[position].classId)
                    .putExtra("storeClassId", mTypeAdapter.data[position].storeClassId)
                    .putExtra("childClassName", mTypeAdapter.data[position].className)
                    .putExtra("childClassId", 0)
            )

        }

        //资讯信息
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_zx_xx).adapter = homeTopAdapter
        homeTopAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/foods/FoodListDetailsActivity")
                .withInt(
                    "type",
                    homeTopAdapter.data[position].dateId.toInt()
                )
                .navigation()
        }

        //秒杀
        requireView().findViewById<ConstraintLayout>(R.id.home_again_new_fmt_cl_ms_gd).setOnClickListener {
            ARouter.getInstance()
                .build("/sna/SecondNewActivity")
                .navigation()
        }
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_ms_pt_gd).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_ms_pt_gd).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                dp2px(8f)
            )
        )

        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_ms_pt_gd).adapter = mHomeMsAdapter
        // Flash-sale and group-buy taps go to the same KillDetailsActivity route. Only typeString
        // differs ("ms" here, "pt" for group-buy); typeKill is "1" in both.
        mHomeMsAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/tg/KillDetailsActivity")
                .withInt("storeId", mHomeMsAdapter.data[position].storeId)
                .withInt("grouponId", mHomeMsAdapter.data[position].grouponId)
                .withString("typeString", "ms")
                .withString("typeKill","1")
                .navigation()
        }
        //拼团
        requireView().findViewById<ConstraintLayout>(R.id.home_again_new_fmt_cl_pt_gd).setOnClickListener {
            ARouter.getInstance()
                .build("/tg/SpellGroupUserListActivity")
                .navigation()
        }
        // The group-buy and featured rows scroll horizontally, with the same dp spacing
        // decoration.
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_pt_gd).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_pt_gd).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                dp2px(10f),
                0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_pt_gd).adapter = mHomePtAdapter
        mHomePtAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/tg/KillDetailsActivity")
                .withInt("storeId", mHomePtAdapter.data[position].storeId)
                .withInt("grouponId", mHomePtAdapter.data[position].grouponId)
                .withString("typeString", "pt")
                .withString("typeKill","1")
                .navigation()
        }
        //精选
        requireView().findViewById<ConstraintLayout>(R.id.home_again_new_fmt_cl_jx_gd).setOnClickListener {
            startActivity(Intent(mActivity, BoutiqueShopsActivity::class.java))


        }
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_jx_gd).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_jx_gd).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                dp2px(10f),
                0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_jx_gd).adapter = homeJpAdapter
        homeJpAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/foods/FoodListDetailsActivity")
                .withInt("type", homeJpAdapter.data[position].storeId)
                .navigation()
        }

        // Goods are shown as a two-column staggered grid and paged by the scroll listener below.
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_fj_gd).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_fj_gd).addItemDecoration(
            SpaceItemDecoration(dp2px(5f), dp2px(10f), dp2px(5f), 0)
        )
        requireView().findViewById<RecyclerView>(R.id.home_again_new_fmt_rv_fj_gd).adapter = homeGoodsAdapter
        // 滑到底部时加载更多
        requireView().findViewById<NestedScrollView>(R.id.home_again_new_fmt_ll_1_nsl).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->

            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight
            ) {
                // Fires only when the scroll reaches exactly the bottom. For example, with 3000 px
                // of content and an 1800 px viewport, it fires at scrollY 1200. The offset is the
                // current item count, so with 20 goods loaded the next request asks from 20; while
                // the refresh flag is set, it asks from 0.
                mViewModel.getPublishCouponStoreList(
                    latitude,
                    longitude,
                    0,
                    nameCH,
                    "",
                    null,
                    null,
                    if (isRefresh()) 0 else homeGoodsAdapter.data.size
                )
            }
        })


        // Like the featured row, a goods tap passes storeId as "type" to the detail route.
        homeGoodsAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance()
                .build("/foods/FoodListDetailsActivity")
                .withInt(
                    "type",
                    homeGoodsAdapter.data[position].storeId
                )
                .navigation()
        }

        // The refresh flag is set before initData so the goods offset restarts at 0. The
        // toPublishCouponStoreList success handler clears the flag again.
        requireView().findViewById<SmartRefreshLayout>(R.id.home_again_new_fmt_ll_1_srl).setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        setRefreshStyle(requireView().findViewById<SmartRefreshLayout>(R.id.home_again_new_fmt_ll_1_srl))
    }

    /**
     * The five async blocks are started on lifecycleScope itself rather than as children of the IO
     * coroutine, so they run on its main dispatcher. Nothing awaits them; their results reach the
     * adapters only through the LiveData observers.
     */
    override fun initData() {
        isScroll = true
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.async {
                mViewModel.getTipsList(null, null, nameCH)
            }
            lifecycleScope.async {
                loadCoponShowClassAndBanner()
            }
            lifecycleScope.async {
                loadSecKillList()
            }
            lifecycleScope.async {
                loadBulkBuyList()
            }
            lifecycleScope.async {
                mViewModel.getBoutiqueStoreList()
            }

        }
        // An empty cached city shows "未定位" and leaves the coordinates as they were. Otherwise the
        // cached coordinates and city are copied in before getGoods, so the first goods request
        // uses them.
        if ("" == ToolCache.cityName) {
            requireView().findViewById<TextView>(R.id.home_again_new_fmt_tv_dw).text = "未定位"
        } else {
            requireView().findViewById<TextView>(R.id.home_again_new_fmt_tv_dw).text = ToolCache.cityName.toString()
            latitude = ToolCache.latitude
            longitude = ToolCache.longitude
            nameCH = ToolCache.cityName.toString()
        }
        getGoods()
    }


    /**
     * Clears the goods list and requests the first page; the observer appends the results. Because
     * the list was just cleared, the offset expression gives 0 whether or not the refresh flag is
     * set.
     */
    internal fun getGoods() {
        homeGoodsAdapter.data.clear()
        homeGoodsAdapter.notifyDataSetChanged()
        mViewModel.getPublishCouponStoreList(
            latitude,
            longitude,
            0,
            nameCH,
            "",
            null,
            null,
            if (isRefresh()) 0 else homeGoodsAdapter.data.size
        )
    }

    //数据返回观察者
    override fun createObserver() {

        // Each observer passes a success lambda and an error lambda to parseState. Every error
        // lambda except the goods one is empty, so a failed request leaves the previous list on
        // screen.
        mViewModel.toHomeData.observe(viewLifecycleOwner) {
            parseState(it, { data -> mIconList = ArrayList(data.iconSetList) }, { })
        }
        mViewModel.toTipsLis.observe(viewLifecycleOwner) {
            parseState(it, { data -> homeTopAdapter.setList(data) }, { })
        }

        //获取广告和分类
        mViewModel.toCoponShowClassAndBannerByTopClassId.observe(viewLifecycleOwner) {
            parseState(it, { data -> mTypeAdapter.setList(data.couponClassResp) }, { })
        }
        mViewModel.toAreasByareaCode.observe(viewLifecycleOwner) {
            parseState(it, { data -> setAreaStatusIds = data.id }, { })
        }
        mViewModel.toSecKillListInfo.observe(viewLifecycleOwner) {
            parseState(it, { data -> mHomeMsAdapter.setList(data) }, { })
        }
        mViewModel.toBulkBuyListInfo.observe(viewLifecycleOwner) {
            parseState(it, { data -> mHomePtAdapter.setList(data) }, { })
        }
        mViewModel.toBoutiqueStoreList.observe(viewLifecycleOwner) {
            parseState(it, { data -> homeJpAdapter.setList(data) }, { })
        }

        // Results are appended with addData, not swapped in, which is what lets paging grow the
        // list. finishRefresh is called on both success and error, so the pull-to-refresh spinner
        // stops either way.
        mViewModel.toPublishCouponStoreList.observe(viewLifecycleOwner) {
            parseState(it, { data ->
                homeGoodsAdapter.addData(data)
                setRefresh(false)
                requireView().findViewById<SmartRefreshLayout>(R.id.home_again_new_fmt_ll_1_srl).finishRefresh()
            }, {
                requireView().findViewById<SmartRefreshLayout>(R.id.home_again_new_fmt_ll_1_srl).finishRefresh()
            })
        }
        // The ?. call skips dismissal when no binding popup has been shown.
        mViewModel.toBindSuperior.observe(viewLifecycleOwner) {
            parseState(it, { mPop?.dismiss() }, { })
        }
    }

    /**
     * onStart runs on every return to the foreground, but unregistering happens only in onDestroy.
     * The isRegistered check prevents a second register call, which EventBus rejects with an
     * exception.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消所有任务
        isScroll = false
        // Cancels pending AllenVersionChecker work before the fragment goes away.
        AllenVersionChecker.getInstance().cancelAllMission()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Events arrive as plain strings on the main thread; strings that match no branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(RemoteException::class)
    fun onMessageEvent(event: String) {
        when (event) {
            "msgList" -> {
                // Reloads home data, whose icon list then replaces mIconList through the
                // toHomeData observer.
                mViewModel.getHomeData()
            }
            "myPermissions3" -> {

                // The AMap privacy flags are set before initialize is called, using the
                // application context.
                MapsInitializer.updatePrivacyShow(
                    requireContext().applicationContext,
                    true,
                    true
                )
                MapsInitializer.updatePrivacyAgree(
                    requireContext().applicationContext,
                    true
                )
                MapsInitializer.initialize(requireContext().applicationContext)
                // A fresh location fix is taken when the cached city is "未定位" or no fix was taken
                // here yet. Otherwise the picker opens at once, using the city, province and adCode
                // fields from the last fix.
                if ("未定位" == ToolCache.cityName || city.isEmpty()) {
                    showLoading("正在定位，请稍等！")
                    val mLocationClient =
                        BaiduLocateUtils()
                    // In the fix callback, the coordinates are always written to ToolCache and to
                    // the fields. city, address and adCode overwrite the cache only when they are
                    // non-null, and null values become "" in the fields. The area lookup runs only
                    // when adCode is non-empty. The picker then opens with the fresh fix.
                    mLocationClient.startOne(BaseApp.app) { location ->
                        if (location.adCode != null && location.adCode != "") {
                            areaId = location.adCode.toString()
                            mViewModel.getAreasByareaCode(areaId)
                        }
                        city = location.city ?: ""
                        adCode = location.adCode ?: ""
                        province = location.province ?: ""
                        if (location.city != null) ToolCache.cityName = city
                        if (location.address != null) ToolCache.addrStr = location.address
                        ToolCache.latitude = location.latitude.toString()
                        ToolCache.longitude = location.longitude.toString()
                        if (location.adCode != null) ToolCache.adCode = location.adCode
                        latitude = ToolCache.latitude
                        longitude = ToolCache.longitude
                        CityPicker.from(this)
                            .setLocatedCity(LocatedCity(city, province, adCode))
                            .setOnPickListener(CityPickListener(this)).show()
                    }
                } else {
                    CityPicker.from(this)
                        .setLocatedCity(LocatedCity(city, province, adCode))
                        .setOnPickListener(object : OnPickListener {
                            override fun onCancel() {


                            }

                            override fun onLocate() {


                            }

                            // Updates the label, nameCH, ToolCache.CH and ToolCache.cityName, sets
                            // the refresh flag, and reloads the tips and the first goods page. The
                            // coordinates are not changed, so goods are requested with the
                            // previous latitude and longitude and the newly picked city name.
                            override fun onPick(position: Int, data: City?) {
                                requireView().findViewById<TextView>(R.id.home_again_new_fmt_tv_dw).setText(
                                    data!!.name
                                )
                                nameCH = data.name
                                ToolCache.CH = nameCH
                                ToolCache.cityName = nameCH
                                setRefresh(true)
                                mViewModel.getTipsList(null, null, nameCH)
                                getGoods()
                            }

                        }).show()
                }
            }

            "myPermissions4" -> {
                // A confirm dialog that is destroyed on dismiss. Confirming opens the system
                // app-details settings page for the app's package.
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm("手动打开定位权限", "请您手动打开“乐享”app定位权限") {
                        val uri = Uri.parse("package:com.evnovo.xhhq")
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                    }.show()
            }

            "newLeek" -> {
                // Popup with a phone field. It closes only through its own click config or the
                // bind-success observer.
                mPop = QuickPopupBuilder.with(this)
                    .contentView(R.layout.al_phone_pop)
                    .config(QuickPopupConfig().gravity(Gravity.CENTER)

                        .withClick(
                            R.id.al_phone_pop_tv_tg, {

                            }, true
                        )
                    ).show()

                val alPhonePopEt = mPop!!.findViewById<EditText>(R.id.al_phone_pop_et)
                mPop!!.findViewById<TextView>(R.id.al_phone_pop_tv_4)
                    .setOnClickListener {
                        // An empty field shows a toast and sends nothing. Non-empty text is posted
                        // as-is to postBindSuperior.
                        if (!TextUtils.isEmpty(alPhonePopEt.toText())) {
                            mViewModel.postBindSuperior(alPhonePopEt.toText())
                        } else {
                            ToastUtils.show("请输入要绑定的手机号")
                        }
                    }
            }

            "location0k" -> {
                // With no cached latitude, fixed fallback coordinate strings are used for this
                // request and the cached coordinates are reset to "", while the label is left
                // unchanged. Otherwise the cached coordinates and city are used. Both branches set
                // the refresh flag and reload the first goods page.
                if (ToolCache.latitude.isNullOrEmpty()) {
                    latitude = "30.67"
                    longitude = "104.06"

                    ToolCache.latitude = ""
                    ToolCache.longitude = ""
                    setRefresh(true)
                    getGoods()
                } else {
                    latitude = ToolCache.latitude
                    longitude = ToolCache.longitude
                    requireView().findViewById<TextView>(R.id.home_again_new_fmt_tv_dw).text = ToolCache.cityName.toString()
                    setRefresh(true)
                    getGoods()
                }
            }
        }
    }
}
