/*
 * Runs the ad screens end to end under Robolectric against the test server. The mine tab's ad icon
 * opens the ad home, and the type and order screens are opened by route or by tapping; each test
 * checks what the screens show and the query or form they send. Shared helpers open a screen from
 * the intent the last tap started, lay out BaseQuickAdapter lists so their rows exist, and tap
 * rows through the adapter's click listener. Other helpers pick from the picker dialog, show one
 * page of the tab pager, and hand the picture picker a shot while answering its upload. Location
 * comes from system properties that are set for each test and cleared after it. Requests are found
 * by path, often also by skip or type, because screens from earlier tests keep paging.
 */
package com.evnovo.hq.quad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.quad.activity.MediaDetailsActivity
import com.evnovo.hq.quad.activity.MediaListActivity
import com.evnovo.hq.quad.activity.MediaResAddActivity
import com.evnovo.hq.quad.activity.MediaSearchActivity
import com.evnovo.hq.quad.activity.MonitorDetailsActivity
import com.evnovo.hq.quad.activity.MonitorOrderActivity
import com.evnovo.hq.quad.activity.OrderSubmitActivity
import com.evnovo.hq.quad.activity.QuAdActivity
import com.evnovo.hq.quad.activity.QuadChildActivity
import com.evnovo.hq.quad.activity.QuadOrderActivity
import com.evnovo.hq.quad.activity.WorkDetailsActivity
import com.evnovo.hq.quad.activity.WorkUpDetailsActivity
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.m_user.fragment.UpdateMyFragment
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.wxapi.WXPayEntryActivity
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuadScreensTest {
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    init {
        // init runs once per test instance, so the xy preference, the user with token tok-q and
        // the location properties are in place before each test's screens start.
        SharedPreferencesUtils.setParem(app, "xy", true)
        ToolCache.setUser(UserInfo("tok-q", "13812345678"))
        System.setProperty("stub.location.lat", "30.25")
        System.setProperty("stub.location.lon", "120.16")
        // The screens send these values as latitude, longitude and address, as the asserted forms
        // below show.
        System.setProperty("stub.location.address", "西湖区北山街")
    }

    @After
    fun noLocation() {
        System.clearProperty("stub.location.lat")
        System.clearProperty("stub.location.lon")
        System.clearProperty("stub.location.address")
    }

    /**
     * The default intent only targets cls, so the screen starts without extras.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The screen the last tap started, opened with the intent it was given. */
    private fun <T : Activity> next(from: Activity?, cls: Class<T>): T {
        // A route navigated without a context starts its screen from the application, while a tap
        // starts it from the screen; from chooses whose recorded intents are read.
        val started = (if (from == null) shadowOf(app) else shadowOf(from)).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return open(cls, started)
    }

    /**
     * The int type extra picks the order kind; QuadOrderActivity with type 2, for example, lists
     * rent orders.
     */
    private fun <T : Activity> route(path: String, cls: Class<T>, type: Int): T {
        ARouter.getInstance().build(path).withInt("type", type).navigation()
        return next(null, cls)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.list(id: Int = R.id.recyclerview) = findViewById<RecyclerView>(id)
    private fun RecyclerView.data() = (adapter as BaseQuickAdapter<*, *>).data

    /**
     * Lays the list out on 1000 × 2000 so view holders exist, then offsets i by the header count,
     * because adapter positions include headers and i counts data rows. With one header, data row
     * 0 sits at position 1.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        val adapter = adapter as BaseQuickAdapter<*, *>
        return findViewHolderForAdapterPosition(i + adapter.headerLayoutCount)!!.itemView
    }

    /**
     * Calls the item click listener directly with the data index, so no layout is needed and
     * headers are not counted.
     */
    private fun RecyclerView.tap(i: Int) {
        val adapter = adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, this, i)
    }

    private fun requests(path: String) = server.requests().filter { it.path == "/huoqu_v2.0.3/$path" }

    /** Chooses item [i] in the picker dialog shown last and confirms it. */
    private fun pick(i: Int) {
        // The dialog's root is a LinearLayout. Its child 1 holds the NumberPicker as its first
        // view, and the third view of child 0 is the confirm button; the value is set and then
        // confirmed.
        val root = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as LinearLayout
        ((root.getChildAt(1) as ViewGroup).getChildAt(0) as NumberPicker).value = i
        ((root.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
    }

    /** The page at [i] of the screen's tab pager, shown and loaded. */
    private fun Activity.page(i: Int): View {
        val pager = findViewById<ViewPager2>(R.id.quad_viewpager2)
        // false skips the scroll animation, so the switch happens at once.
        pager.setCurrentItem(i, false)
        shadowOf(Looper.getMainLooper()).idle()
        val root = window.decorView
        // ViewPager2 binds only pages that fit a measured area, so the whole window is measured at
        // exactly 1080 × 1920 and laid out. The looper is idled before and after this, so the
        // page's content and its first request run.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child; page i
        // sits at adapter position i.
        return ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView)
    }

    @Test
    fun mineTab_opensTheAdHomeWithItsTypesAndTheOrdersNearby() {
        // The answer lists a single open icon, so the tab's icon list has one entry at index 0,
        // and that entry opens the ad home.
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData", """{"status":1,"message":"ok","spare":"","result":{"approvalStatus":0,
            "cooperationType":0,"roleType":4,"roleTypes":"4","incomeVoiceSwitch":0,"voiceType":2,"capsule":{"bannerUrl":"","type":0,"dataId":"","jumpType":0},
            "iconSetList":[{"iconName":"趣广告","openStatus":1,"type":5,"useRange":"android","iconLog":""}]}}""")
        val host = open(AppCompatActivity::class.java)
        val tab = ARouter.getInstance().build("/user/MyFragment").navigation() as UpdateMyFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The icon list fills only after the index answer arrives.
        waitFor { tab.mMyAdapterB.data.isNotEmpty() }
        tab.mMyAdapterB.getOnItemClickListener()!!.onItemClick(tab.mMyAdapterB, tab.requireView(), 0)
        // The icon opens the home from the application, so its intent is read with from set to
        // null.
        val home = next(null, QuAdActivity::class.java)

        assertEquals(listOf("刷墙", "喷绘", "店招", "大牌", "灯箱"), home.typeAdapter.data.map { it.text })
        waitFor { home.indexAdapter.data.isNotEmpty() }
        val order = home.list().row(0)
        assertEquals("媒体地址：人民路88号", order.findViewById<TextView>(R.id.item_quad_index_text1).text.toString())
        assertEquals("¥99.0", order.findViewById<TextView>(R.id.item_quad_index_price).text.toString())
        // Screens of earlier tests still page on this path (skip > 0, or a type): take the home's first page.
        val sent = requests("adPicture/getDetectOrderList").first { it.query["skip"] == "0" && "type" !in it.query }.query
        // Latitude and longitude come from the location properties set in init.
        assertEquals(listOf("30.25", "120.16", "0"), listOf(sent["latitude"], sent["longitude"], sent["skip"]))

        home.list().tap(0)
        // Tapping a listed monitor order passes its adPictureId, 31.
        assertEquals(31, shadowOf(home).nextStartedActivity.getIntExtra("adPictureId", 0))
        home.titleRightTv.performClick()
        assertEquals(MediaSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun typeScreen_listsThatTypesMonitorOrdersAndMediaAndAddsAMedium() {
        val home = open(QuAdActivity::class.java)
        // Tapping the second type (index 1) opens that type's screen, which then asks for its
        // monitor orders with type 2, one above the index.
        home.typeAdapter.getOnItemClickListener()!!.onItemClick(home.typeAdapter, home.window.decorView, 1)
        val child = next(home, QuadChildActivity::class.java)
        assertEquals("喷绘", child.text(com.evnovo.lib_basic.R.id.tv_title))
        waitFor { requests("adPicture/getDetectOrderList").any { it.query["type"] == "2" } }
        // Page 1 of the type screen lists media for rent, also requested with mediaType 2.
        child.page(1)
        waitFor { requests("adOrderform/getCanRentMediaOrderList").any { it.query["skip"] == "0" } }
        assertEquals("2", requests("adOrderform/getCanRentMediaOrderList").first { it.query["skip"] == "0" }.query["mediaType"])

        child.titleRightTv.performClick()
        val add = next(child, MediaResAddActivity::class.java)
        // The add screen receives the index 1 itself, not the request type 2.
        assertEquals(1, add.intent.getIntExtra("type", -1))
        // The form must show the type name, and the scene list must hold two entries, before the
        // scene popup is used.
        waitFor { add.mViewModel.resAddBean.mediaFormText == "喷绘" && add.scenesAdapter.data.size == 2 }
        add.findViewById<View>(R.id.quad_media_add_scenes).performClick()
        add.scenesAdapter.getOnItemClickListener()!!.onItemClick(add.scenesAdapter, add.window.decorView, 1)
        add.scenesPopup.findViewById<View>(R.id.scenes_select_comple).performClick()
        // The chosen scene is shown followed by a semicolon.
        assertEquals("社区;", add.text(R.id.quad_media_add_scenes))
        add.findViewById<View>(R.id.quad_media_add_comple).performClick()
        // With no shots taken, completing stops at the first absent image and sends nothing.
        assertEquals("未上传近景图片", ShadowToast.getTextOfLatestToast())
        assertTrue(requests("media/addMedia").isEmpty())

        // Each slot takes its shot and uploads it; the filled form is then sent.
        add.shoot(R.id.quad_media_add_image1, photo("near"))
        // Each upload's answered URL is stored on the view model's form bean before the next slot
        // is shot.
        waitFor { add.mViewModel.resAddBean.closeShotImg == "https://img.example/near.jpg" }
        add.shoot(R.id.quad_media_add_image2, photo("far"))
        waitFor { add.mViewModel.resAddBean.vistImg == "https://img.example/far.jpg" }
        add.shoot(R.id.quad_media_add_video, video())
        waitFor { add.mViewModel.resAddBean.videoUrl == "https://files.example/m.mp4" }
        listOf(R.id.quad_media_add_width, R.id.quad_media_add_height, R.id.quad_media_add_price, R.id.quad_media_add_gandao)
            .forEach { add.findViewById<EditText>(it).setText("12") }
        server.answer("/huoqu_v2.0.3/media/addMedia", """{"status":1,"message":"ok","spare":"","result":true}""")
        add.findViewById<View>(R.id.quad_media_add_comple).performClick()
        waitFor { add.isFinishing }
        val sent = requests("media/addMedia")[0].form
        // The address comes from the location property set in init.
        assertEquals(listOf("https://img.example/near.jpg", "https://img.example/far.jpg", "https://files.example/m.mp4", "西湖区北山街"),
            listOf(sent["closeShotImg"], sent["vistImg"], sent["videoUrl"], sent["address"]))
    }

    /** Taps [slot], whose camera shot [media] the picker hands back, and answers the upload with its name. */
    private fun Activity.shoot(slot: Int, media: LocalMedia) {
        // The answered URL is built from the media's fileName, so photo("near") gives a URL ending
        // in near.jpg.
        server.answer("/huoqu_v2.0.3/upload", """{"status":1,"message":"ok","spare":"","result":["https://img.example/${media.fileName}.jpg"]}""")
        server.answer("/huoqu_v2.0.3/uploadVideo", """{"status":1,"message":"ok","spare":"","result":"https://files.example/m.mp4"}""")
        // The picker ignores a tap within 600 ms of the last one, the clock's start included.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // After the reset, advancing the looper one second puts the clock past that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(slot).performClick()
        // The result goes through the listener held by the selector config that the slot's tap set
        // up, as if the camera had returned this one shot; this is why the tap must come first.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    private fun photo(name: String) = LocalMedia().apply {
        // A compressed photo points both of its paths at a real temp file, so the upload has a
        // file to send.
        compressPath = createTempFile(suffix = ".jpg").path; path = compressPath; isCompressed = true; fileName = name
    }

    /**
     * A video only needs a path to an existing file.
     */
    private fun video() = LocalMedia().apply { path = createTempFile(suffix = ".mp4").path }

    @Test
    fun orderTabs_askForTheirStatus() {
        // The list is ordered by the type extra: indexes 0 to 3 open the monitor, work, rent and
        // media order lists, each paired with its three tab titles.
        val lists = listOf(
            "adPicture/getMyDetectOrderList" to listOf("全部订单", "待监测", "已完成"),
            "adOrderform/getWorkerOrderList" to listOf("全部订单", "待施工", "已完成"),
            "adOrderform/getRentOrderList" to listOf("全部订单", "未付款", "已付款"),
            "adOrderform/getMediaOrderList" to listOf("全部订单", "未租用", "已租用"))
        lists.forEachIndexed { type, (path, titles) ->
            val orders = route("/quad/QuadOrderActivity", QuadOrderActivity::class.java, type)
            val tabs = orders.findViewById<TabLayout>(R.id.quad_tabs)
            assertEquals(titles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            for (i in 0..2) {
                orders.page(i)
                // Page i asks for its list with type i + 1, so the three tabs send 1, 2 and 3.
                waitFor { requests(path).any { it.query["type"] == "${i + 1}" } }
            }
            // distinct keeps first-seen order, and later pages of a tab repeat that tab's type, so
            // exactly 1, 2 and 3 means that no other type was sent.
            assertEquals(listOf("1", "2", "3"), requests(path).map { it.query["type"] }.distinct())
        }
    }

    @Test
    fun unpaidHireOrder_paysThroughWeChatAndTheListReloads() {
        // The pay answer carries the WeChat parameters; the result is later played back to the app
        // through fromWeChat.
        server.answer("/huoqu_v2.0.3/orderform/orderPay", """{"status":1,"message":"ok","spare":"","result":{"aliPay":{"orderPayId":0,"payType":2,"payUrl":""},
            "wxPay":{"appid":"wx","noncestr":"n","partnerid":"p","paySign":"s","prepayid":"pp","timestamp":"1","wxPackage":"Sign=WXPay"},"tn":null,"bestPayResp":null,"payCode":null,"ofpCode":""}}""")
        // Type 2 opens the rent-order list.
        val orders = route("/quad/QuadOrderActivity", QuadOrderActivity::class.java, 2)
        val rows = orders.page(0).findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.data().isNotEmpty() }
        rows.row(0).findViewById<View>(R.id.item_order_hire_pay).performClick()
        val pay = next(orders, OrderSubmitActivity::class.java)
        assertEquals("订单编号：ZY20261201", pay.text(R.id.order_pay_text1))
        assertEquals("¥ 600.0", pay.text(R.id.order_pay_price))
        pay.findViewById<View>(R.id.order_pay_btn).performClick()
        waitFor { requests("orderform/orderPay").isNotEmpty() }
        // orderId 51 is the listed order; payType 2 and orderType 2 are what the pay screen sends
        // for this order.
        assertEquals(listOf("51", "2", "2"), requests("orderform/orderPay")[0].form.let { listOf(it["orderId"], it["payType"], it["orderType"]) })

        // Counts the list requests made so far, so that only reloads after the payment are looked
        // at.
        val loaded = requests("adOrderform/getRentOrderList").size
        // An error code of -2 leaves the pay screen open with a failure toast, and 0 finishes it.
        fromWeChat(PayResp().apply { errCode = -2 })
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast())
        fromWeChat(PayResp().apply { errCode = 0 })
        assertTrue(pay.isFinishing)
        // The paid order reloads the list from its start; the lists also page on by themselves.
        waitFor { requests("adOrderform/getRentOrderList").drop(loaded).any { it.query["skip"] == "0" } }
    }

    /** WeChat's pay result, delivered to the app's entry the way the served SDK does. */
    private fun fromWeChat(resp: PayResp) {
        // Packs the response into a bundle addressed to the app's WXPayEntryActivity and sends it
        // with the SDK's own sender. The intent this starts is opened with the wx_token_key extra
        // added, and the looper is idled so the result is handled.
        val args = MMessageActV2.Args()
        args.targetPkgName = app.packageName
        args.targetClassName = WXPayEntryActivity::class.java.name
        args.bundle = android.os.Bundle().also { resp.toBundle(it) }
        MMessageActV2.send(app, args)
        open(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mediaSearch_needsATypeThenRentsTheCheckedMediaForThePeriod() {
        server.answer("/huoqu_v2.0.3/area/getAreas", """{"status":1,"message":"ok","spare":"","result":[{"id":33,"areaName":"浙江省"}]}""")
        val search = open(MediaSearchActivity::class.java)
        search.findViewById<View>(R.id.media_search_btn).performClick()
        // Searching before a media type is chosen only shows a toast.
        assertEquals("请选择媒体类型", ShadowToast.getTextOfLatestToast())
        search.findViewById<View>(R.id.media_add_typename).performClick()
        // Picking value 1 selects the type shown as 刷墙, which the search then sends as mediaType
        // 1.
        pick(1)
        assertEquals("刷墙", search.text(R.id.media_add_typename))
        search.findViewById<View>(R.id.media_search_btn).performClick()
        val rows = search.list()
        waitFor { rows.data().isNotEmpty() }
        assertEquals("1", requests("adOrderform/getCanRentMediaOrderList").first { it.query["skip"] == "0" }.query["mediaType"])
        // Checking the first row selects media 41 for rent.
        rows.row(0).findViewById<CheckBox>(R.id.item_media_search_check).isChecked = true
        search.findViewById<View>(R.id.media_search_submit).performClick()
        // Submitting without a rent period only shows a toast.
        assertEquals("请选择周期", ShadowToast.getTextOfLatestToast())
        search.findViewById<View>(R.id.media_search_time).performClick()
        pick(1)
        // Picking period value 1 sets the total shown for the checked media.
        assertEquals("¥ 1200.0", search.text(R.id.media_search_price))
        search.findViewById<View>(R.id.media_search_submit).performClick()
        waitFor { requests("adOrderform/rentMediaOrder").isNotEmpty() }
        // ids holds the checked media as a bracketed list, and rentMonth is the period sent for
        // the chosen value 1.
        assertEquals(listOf("1", "[41]", "6"), requests("adOrderform/rentMediaOrder")[0].form.let { listOf(it["mediaType"], it["ids"], it["rentMonth"]) })
        // The order's answer starts the payment screen.
        var started: Intent? = null
        // Reads the activities started by the search screen until the payment screen appears. Each
        // read consumes the intents it reads, so the elvis keeps an intent found in an earlier
        // poll.
        waitFor { started = started ?: generateSequence { shadowOf(search).nextStartedActivity }.firstOrNull { it.component!!.className == OrderSubmitActivity::class.java.name }; started != null }
        val pay = open(OrderSubmitActivity::class.java, started!!)
        assertEquals("¥ 1200.0", pay.text(R.id.order_pay_price))
        assertEquals("发布周期：3个月", pay.text(R.id.order_pay_text4))
    }

    /** Every text the screen shows, in view order. */
    private fun Activity.texts(): List<String> {
        // EditTexts and buttons are TextViews, so their texts are taken too; the TextView branch
        // comes first, and since no ViewGroup is a TextView, nothing is counted twice.
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(window.decorView)
    }

    @Test
    fun hireOrder_listsItsMediaAndOpensAMediumsDetails() {
        val orders = route("/quad/QuadOrderActivity", QuadOrderActivity::class.java, 2)
        val rows = orders.page(0).findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.data().isNotEmpty() }
        rows.tap(0)
        val media = next(orders, MediaListActivity::class.java)
        waitFor { media.list().data().isNotEmpty() }
        // The media list is loaded for the tapped order, 51.
        assertEquals("51", requests("adOrderform/getRentOrderDetail")[0].query["orderId"])
        assertEquals("媒体地址：解放路12号", media.list().row(0).findViewById<TextView>(R.id.item_quad_media_res_text2).text.toString())
        media.list().tap(0)
        val details = next(media, MediaDetailsActivity::class.java)
        waitFor { details.text(R.id.media_add_typename) == "刷墙" }
        // containsAll ignores order and extra texts, so this only checks that each detail value
        // appears somewhere on the screen.
        assertTrue(details.texts().containsAll(listOf("解放路12号", "5.0", "2.0", "20.0", "50", "商圈")))
        // The details are requested by media id 41 and its media type 1.
        assertEquals(listOf("41", "1"), requests("adOrderform/getMediaOrderDetail")[0].query.let { listOf(it["id"], it["mediaType"]) })
    }

    @Test
    fun monitorOrder_isGrabbedAndItsDetailsShown() {
        val home = open(QuAdActivity::class.java)
        waitFor { home.indexAdapter.data.isNotEmpty() }
        // Opening a monitor order from the home passes adPictureId 31, the id that the grab then
        // sends.
        home.list().tap(0)
        val order = next(home, MonitorOrderActivity::class.java)
        waitFor { order.text(R.id.monitor_details_text1) == "订单编号：JC20261201" }
        assertEquals("媒体形式：刷墙", order.text(R.id.monitor_details_text3))
        order.findViewById<View>(R.id.monitor_grad_btn).performClick()
        // A successful grab closes the order screen.
        waitFor { order.isFinishing }
        assertEquals("31", requests("adPicture/grabDetectOrder")[0].form["adPictureId"])

        // Type 0 lists the monitor orders, where the grabbed order shows up.
        val orders = route("/quad/QuadOrderActivity", QuadOrderActivity::class.java, 0)
        val rows = orders.page(0).findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.data().isNotEmpty() }
        rows.tap(0)
        val details = next(orders, MonitorDetailsActivity::class.java)
        waitFor { details.text(R.id.monitor_order_details_text1) == "订单编号：JC20261201" }
        assertEquals("客户名称：张老板", details.text(R.id.monitor_order_details_text2))
    }

    @Test
    fun workOrder_listsItsMediaAndOpensTheUpload() {
        val orders = route("/quad/QuadOrderActivity", QuadOrderActivity::class.java, 1)
        val rows = orders.page(0).findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.data().isNotEmpty() }
        rows.tap(0)
        // A work order's details list its media.
        val work = next(orders, WorkDetailsActivity::class.java)
        val media = work.list(R.id.sg_details_list)
        waitFor { media.data().size == 2 }
        assertEquals(View.VISIBLE, media.row(0).findViewById<View>(R.id.item_sg_deatils_up).visibility)
        assertEquals(View.VISIBLE, media.row(1).findViewById<View>(R.id.item_sg_deatils_complete).visibility)
        assertEquals(listOf("71", "1"), requests("adOrderform/getWorkerOrderDetail")[0].query.let { listOf(it["id"], it["customerType"]) })
        media.row(0).findViewById<View>(R.id.item_sg_deatils_up).performClick()
        val up = next(work, WorkUpDetailsActivity::class.java)
        // The upload screen works on media 81 of work order 71.
        assertEquals(81, up.intent.getIntExtra("adPictureId", 0))
        up.findViewById<View>(R.id.work_details_up_submit).performClick()
        // Submitting before any shot fails on the location first.
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast())
        assertTrue(requests("adPicture/submitFirstAdPicture").isEmpty())

        // The shots are uploaded, the first upload locates the phone, and the filled form is sent.
        up.shoot(R.id.quad_media_add_image1, photo("up1"))
        // The first upload also takes the location, so this wait checks the longitude together
        // with the first URL.
        waitFor { up.workUpBean.closeShotImg == "https://img.example/up1.jpg" && up.workUpBean.longitude == "120.16" }
        up.shoot(R.id.quad_media_add_image2, photo("up2"))
        waitFor { up.workUpBean.vistImg == "https://img.example/up2.jpg" }
        up.shoot(R.id.quad_media_add_video, video())
        waitFor { up.workUpBean.videoUrl == "https://files.example/m.mp4" }
        up.findViewById<View>(R.id.work_details_up_submit).performClick()
        waitFor { up.isFinishing }
        val sent = requests("adPicture/submitFirstAdPicture")[0].form
        // The latitude 30.25 is the value from the location property.
        assertEquals(listOf("81", "https://img.example/up1.jpg", "https://img.example/up2.jpg", "https://files.example/m.mp4", "30.25"),
            listOf(sent["adPictureId"], sent["closeShotImg"], sent["vistImg"], sent["videoUrl"], sent["latitude"]))
    }
}
