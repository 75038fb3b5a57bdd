/*
 * Walks the 5G彩铃 screens end to end against a fake server: the packs screen reached from the Mine
 * tab, its full and half tabs, the image screen, the personal and enterprise add forms with their
 * checks and Alipay payment, the orders list and the three detail screens. Replies are built from
 * one open JSON envelope plus a result. Screens a tap starts are only recorded, so start and open
 * pop the recorded intent and build the activity from it. Background work is pumped by waitFor,
 * which idles the main looper between checks. PayTask's test result decides whether a payment
 * counts as paid, and it is cleared after each test.
 */
package com.evnovo.xhhq.m_ringtone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.m_user.fragment.UpdateMyFragment
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.m_ringtone.activity.RingToneActivity
import com.evnovo.xhhq.m_ringtone.activity.RingToneAddEnterpriseActivity
import com.evnovo.xhhq.m_ringtone.activity.RingToneAddPersonageActivity
import com.evnovo.xhhq.m_ringtone.activity.RingToneDetailsActivity
import com.evnovo.xhhq.m_ringtone.activity.RingToneDetailsEnterprisActivity
import com.evnovo.xhhq.m_ringtone.activity.RingToneDetailsGrActivity
import com.evnovo.xhhq.m_ringtone.activity.RingToneImgActivity
import com.evnovo.xhhq.m_ringtone.activity.RingToneOrderActivity
import com.evnovo.xhhq.m_ringtone.activity.RingTonePaySuccessActivity
import com.evnovo.xhhq.m_ringtone.activity.SubmittedSuccessfullyActivity
import com.evnovo.xhhq.m_ringtone.adapter.HalfRingFmtAdapter
import com.evnovo.xhhq.m_ringtone.data.RingToneData
import com.evnovo.xhhq.m_ringtone.fmt.FullRingToneFragment
import com.evnovo.xhhq.m_ringtone.fmt.HalfRingToneFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** 5G彩铃: the packs from the Mine tab, the add forms and their payment, my orders and their details. */
@RunWith(RobolectricTestRunner::class)
class RingToneScreensTest {
    /**
     * The server and the router setup run together as one field initializer, so both are in place
     * before any test body runs.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The envelope is left open after "result": every reply appends its result and a closing
     * brace, so ok + "30}" gives a status-1 reply whose result is 30.
     */
    private val ok = """{"status":1,"message":"ok","spare":"","result":"""
    /**
     * Two packs, ids 71 and 72, with play counts 5 and 0; the play test taps the second one, so
     * its count becomes 1.
     */
    private val videos = ok + """[{"likeCount":3,"likeStatus":0,"playCount":5,"title":"新年彩铃","videoId":71,"videoType":3,"videoUrl":"http://v/1.mp4"},
        {"likeCount":1,"likeStatus":0,"playCount":0,"title":"开业彩铃","videoId":72,"videoType":5,"videoUrl":"http://v/2.mp4"}]}"""
    /**
     * The order detail for a type puts the type as the last digit of orderId and orderNo, so
     * detail(2) has orderId 82 and "CR-82". It always lists two move members with ringDetailIds 5
     * and 6, along with status 3, ringCycle 6 and operatorsType 1, which the detail screens show.
     */
    private fun detail(type: Int) = ok + """{"actualAmount":30.0,"agentMobile":"13900000000","clientName":"王五","colorRingName":"新年彩铃",
        "expiryDate":"2027-06-01","mobile":"13700000000","operatorsType":1,"orderId":8$type,"orderNo":"CR-8$type","ringCycle":6,
        "superiorMobile":"13600000000","videoUrl":"","status":3,"telecomColorRingDetailUserRespList":[],"unicomColorRingDetailUserRespList":[],
        "moveColorRingDetailUserRespList":[{"clientName":"张三","mobile":"13511111111","ringDetailId":5,"status":2,"isTrue":false},
        {"clientName":"李四","mobile":"13522222222","ringDetailId":6,"status":1,"isTrue":false}]}}"""
    /**
     * Payment answer; the tests read payType, orderType and orderPayId back from the request form,
     * not from this body.
     */
    private val alipay = ok + """{"aliPay":{"orderPayId":91,"payType":1,"payUrl":"alipay-order"},"ofpCode":""}}"""

    /**
     * Clears the PayTask test result after each test, so a result set by one test cannot make a
     * later test's payment succeed.
     */
    @After
    fun unpaidAgain() = PayTask.setTestResult(null, null)

    /**
     * Polls up to 200 times. Each pass advances the main looper by 50 ms, checks the condition,
     * then sleeps 20 ms of real time for background threads. It gives up with an AssertionError
     * after 10 s of looper time and about 4 s of sleep.
     */
    private fun waitFor(cond: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun signIn() = ToolCache.setUser(UserInfo("tok-r", "13800000000"))

    /**
     * Reads the activity class from the intent's component by reflection, so callers only name T.
     * A null component throws, and a wrong T fails only where the caller uses it.
     */
    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps [id] and starts the screen it opens. */
    private fun <T : Activity> Activity.open(id: Int): T {
        findViewById<View>(id).performClick()
        // nextStartedActivity removes the intent it returns, so each call builds exactly the
        // screen this tap opened.
        return start(shadowOf(this).nextStartedActivity)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Uses the application's latest popup, so it must come right after the tap that showed the
     * popup; otherwise an earlier popup would be used.
     */
    private fun clickInPopup(id: Int) = shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()

    /**
     * Measures and lays out the list at 1080 by 5000 so its children exist without a window; only
     * rows laid out within that height are returned, in child order.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The Mine tab's 5G彩铃 icon, as the server lists it, opens the packs by their route. */
    private fun packsFromMineTab(): RingToneActivity {
        signIn()
        SharedPreferencesUtils.setParem(app, "xy", true)
        // The index data offers a single icon of type 6 for android, so the icon adapter's
        // position 0 is the 5G彩铃 entry.
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData", ok + """{"approvalStatus":0,"cooperationType":0,"roleType":4,
            "roleTypes":"4","incomeVoiceSwitch":0,"voiceType":2,"capsule":{"bannerUrl":"","type":0,"dataId":"","jumpType":0},
            "iconSetList":[{"iconName":"5G彩铃","openStatus":1,"type":6,"useRange":"android","iconLog":""}]}}""")
        // Both pack tabs page on this path and receive the same two packs.
        server.answer("/huoqu_v2.0.3/color-ring/getColorRingVideoList", videos)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The Mine tab is taken from its route as UpdateMyFragment and hosted in a bare activity's
        // content view; commitNow runs its creation at once, so it fetches the answers registered
        // above.
        val tab = ARouter.getInstance().build("/user/MyFragment").navigation() as UpdateMyFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor { tab.mMyAdapterB.data.isNotEmpty() }
        // Clicks through the adapter's listener instead of a laid-out row; the packs screen it
        // starts is read from the application shadow.
        tab.mMyAdapterB.getOnItemClickListener()!!.onItemClick(tab.mMyAdapterB, tab.requireView(), 0)
        return start(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun packs_fullAndHalfTabsListTheRingTones_andPlayingOneCountsIt() {
        val packs = packsFromMineTab()
        assertEquals("5G彩铃", packs.text(R.id.tv_title))
        val list = packs.findViewById<RecyclerView>(R.id.ring_tone_r_v)
        waitFor { packs.mAdapterFull.data.size == 2 }
        assertEquals("新年彩铃", rows(list)[0].findViewById<TextView>(R.id.full_fmt_tv_name).text.toString())
        // Every pack request so far, from either tab, carried the signed-in token and a page size
        // of 10.
        assertTrue(server.requests().filter { it.path.endsWith("getColorRingVideoList") }.all { it.query["token"] == "tok-r" && it.query["pageSize"] == "10" })

        // The half-screen tab's first page asks for half-screen packs (type 2), as its fragment does.
        waitFor { packs.supportFragmentManager.fragments.filterIsInstance<FullRingToneFragment>().singleOrNull()?.mAdapter?.data?.size ?: 0 >= 2 }
        // Counting requests only after the full fragment has its rows limits the first-page check
        // below to requests made by the tab switch.
        val before = server.requests().size
        packs.findViewById<TabLayout>(R.id.ring_tone_tabs).getTabAt(1)!!.select()
        // The shared list switches to HalfRingFmtAdapter on the second tab, and the screen's half
        // adapter must hold both packs.
        waitFor { list.adapter is HalfRingFmtAdapter && packs.mAdapterHalf.data.size == 2 }
        // Only first pages (skip "0") made after the switch are kept, and all of them must ask for
        // videoType "2".
        assertEquals(setOf("2"), server.requests().drop(before).filter { it.path.endsWith("getColorRingVideoList") && it.query["skip"] == "0" }.map { it.query["videoType"] }.toSet())
        // The half-screen fragment, which hears the same play event, has its own rows by now.
        waitFor { packs.supportFragmentManager.fragments.filterIsInstance<HalfRingToneFragment>().singleOrNull()?.mAdapter?.data?.size ?: 0 >= 2 }
        // Row 1 is pack 72, whose play count starts at 0.
        rows(list)[1].findViewById<View>(R.id.half_fmt_cl_pf).performClick()
        waitFor { server.lastRequest("/huoqu_v2.0.3/color-ring/playColorRingVideo") != null }
        assertEquals("72", server.lastRequest("/huoqu_v2.0.3/color-ring/playColorRingVideo").form["videoId"])
        // Only the played row is flagged, and its count text goes from 0 to 1.
        assertEquals(listOf(false, true), packs.mAdapterHalf.data.map { it.isVideoUrl })
        assertEquals("播放次数 1", rows(list)[1].findViewById<TextView>(R.id.half_fmt_tv_play).text.toString())
    }

    @Test
    fun imageScreen_opensBothAddForms_andItsBackArrowCloses() {
        // Each nextStartedActivity call pops one intent, so the second check sees only the
        // enterprise form's start; the back arrow then finishes the image screen.
        val img = packsFromMineTab().open<RingToneImgActivity>(R.id.ring_tone_img_banner)
        img.findViewById<View>(R.id.but_gr).performClick()
        assertEquals(RingToneAddPersonageActivity::class.java.name, shadowOf(img).nextStartedActivity.component!!.className)
        img.findViewById<View>(R.id.but_qy).performClick()
        assertEquals(RingToneAddEnterpriseActivity::class.java.name, shadowOf(img).nextStartedActivity.component!!.className)
        img.findViewById<View>(R.id.ring_tone_fan).performClick()
        assertTrue(img.isFinishing)
    }

    /** The personal form from the packs, with the agent number filled in and a video uploaded. */
    private fun personalForm(): RingToneAddPersonageActivity {
        // Both answers must exist before the form opens: it fills the agency field from
        // getAgentMobile, and the upload answer is the URL the form keeps for the video.
        server.answer("/huoqu_v2.0.3/color-ring/getAgentMobile", ok + "\"13900000000\"}")
        server.answer("/huoqu_v2.0.3/uploadVideo", ok + "\"http://v/up.mp4\"}")
        val form = packsFromMineTab().open<RingToneAddPersonageActivity>(R.id.ring_tone_personage)
        waitFor { form.findViewById<EditText>(R.id.add_personage_et_agency).text.toString() == "13900000000" }
        // With no video yet, submitting stops on the upload toast, the first of the form's checks.
        form.findViewById<View>(R.id.pay_tv_money_ok).performClick()
        assertEquals("请上传彩铃视频", ShadowToast.getTextOfLatestToast())
        // The camera is a device: its recording goes into the screen's upload as the picker's result would.
        form.mViewModel.toUploadVideo(File.createTempFile("ring", ".mp4").apply { writeText("video") }.path)
        // The upload's answer ends up in mRingToneData.videoUrl; it is awaited before the text
        // fields are set.
        waitFor { form.mRingToneData.videoUrl == "http://v/up.mp4" }
        form.findViewById<EditText>(R.id.add_personage_rt_name).setText("新年彩铃")
        form.findViewById<EditText>(R.id.add_personage_et_phone).setText("13700000000")
        // Returned with the video, name and phone set but no client name, operator or cycle, so
        // each test picks those itself.
        return form
    }

    @Test
    fun personalAdd_anEmptyClientNameStops_thenThePriceAndOrderGoOut_andTheUnpaidAlipayAnswerStaysOnTheForm() {
        val form = personalForm()
        // The checks run in order, client name and then operator, and neither failing check sends
        // colorRingOpen.
        form.findViewById<View>(R.id.pay_tv_money_ok).performClick()
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.add_personage_et_kh_name).setText("王五")
        form.findViewById<View>(R.id.pay_tv_money_ok).performClick()
        assertEquals("请选择开通业务的所属运营商", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("/huoqu_v2.0.3/color-ring/colorRingOpen"))

        server.answer("/huoqu_v2.0.3/color-ring/getColorRingPayAmout", ok + "30}")
        // In the operator popup pop_open_fs3 gives operatorsType 3, counted as one telecom number;
        // in the cycle popup opened by add_personage_tv_yue it gives 6 months. With both chosen,
        // the form asks for the price.
        form.findViewById<View>(R.id.add_personage_et_operator).performClick()
        clickInPopup(R.id.pop_open_fs3)
        form.findViewById<View>(R.id.add_personage_tv_yue).performClick()
        clickInPopup(R.id.pop_open_fs3)
        // The price answer 30 is shown as "¥30.0", and the query counts one telecom number and
        // zero for the other two operators.
        waitFor { form.text(R.id.pay_tv_money) == "¥30.0" }
        assertEquals(mapOf("movePhoneNums" to "0", "ringCycle" to "6", "telecomPhoneNums" to "1", "token" to "tok-r", "unicomPhoneNums" to "0"),
            server.lastRequest("/huoqu_v2.0.3/color-ring/getColorRingPayAmout").query)

        server.answer("/huoqu_v2.0.3/color-ring/colorRingOpen", ok + "91}")
        server.answer("/huoqu_v2.0.3/orderform/orderPay", alipay)
        // Submitting now sends colorRingOpen, whose result 91 becomes the orderPayId, and then
        // shows the pay-type popup.
        form.findViewById<View>(R.id.pay_tv_money_ok).performClick()
        waitFor { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.pay_type_alipay) != null }
        assertEquals(mapOf("agentMobile" to "13900000000", "clientName" to "王五", "colorRingName" to "新年彩铃", "mobile" to "13700000000",
            "operatorsType" to "3", "ringCycle" to "6", "videoUrl" to "http://v/up.mp4", "token" to "tok-r"),
            server.lastRequest("/huoqu_v2.0.3/color-ring/colorRingOpen").form)
        // No PayTask result is set, so Alipay fails. orderPay carries payType 1, orderType 6 and
        // orderPayId 91, and the form neither closes nor starts another screen.
        clickInPopup(R.id.pay_type_alipay)
        waitFor { ShadowToast.showedToast("支付失败") }
        val pay = server.lastRequest("/huoqu_v2.0.3/orderform/orderPay").form
        assertEquals(listOf("1", "6", "91"), listOf(pay["payType"], pay["orderType"], pay["orderPayId"]))
        assertTrue("unpaid: the form stays open", !form.isFinishing)
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun personalAdd_aPaidOrderShowsPaySuccess_whichOpensMyOrders() {
        val form = personalForm()
        form.findViewById<EditText>(R.id.add_personage_et_kh_name).setText("王五")
        form.findViewById<View>(R.id.add_personage_et_operator).performClick()
        // Here pop_open_fs1 picks operator 1, and in the cycle popup opened by add_personage_img
        // it picks a cycle that colorRingOpen sends as ringCycle 1.
        clickInPopup(R.id.pop_open_fs1)
        form.findViewById<View>(R.id.add_personage_img).performClick()
        clickInPopup(R.id.pop_open_fs1)
        server.answer("/huoqu_v2.0.3/color-ring/colorRingOpen", ok + "91}")
        server.answer("/huoqu_v2.0.3/orderform/orderPay", alipay)
        // Sets the Alipay result to "9000" before paying; the @After reset confines it to this
        // test.
        PayTask.setTestResult("9000", "")
        form.findViewById<View>(R.id.pay_tv_money_ok).performClick()
        waitFor { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.pay_type_alipay) != null }
        assertEquals("1", server.lastRequest("/huoqu_v2.0.3/color-ring/colorRingOpen").form["ringCycle"])
        clickInPopup(R.id.pay_type_alipay)
        var next: Intent? = null
        // The payment's thread starts the success screen, then closes the form: wait for both.
        waitFor { next = next ?: shadowOf(form).nextStartedActivity; next != null && form.isFinishing }
        // The success screen's title is checked, and its ok button opens the orders screen.
        val success = start<RingTonePaySuccessActivity>(next!!)
        assertEquals("支付状态", success.text(R.id.tv_title))
        success.findViewById<View>(R.id.ring_tone_pay_success_ok).performClick()
        assertEquals(RingToneOrderActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
    }

    @Test
    fun enterpriseAdd_anEmptyCompanyNumberStops_thenTheSubmissionOpensSubmitted() {
        // Only the agent number is answered before the form opens; the submit answer is added
        // after the failing checks.
        server.answer("/huoqu_v2.0.3/color-ring/getAgentMobile", ok + "\"13900000000\"}")
        val form = packsFromMineTab().open<RingToneAddEnterpriseActivity>(R.id.ring_tone_enterprise)
        form.findViewById<EditText>(R.id.add_enterprise_et_name).setText("某公司")
        form.findViewById<EditText>(R.id.add_enterprise_et_phone).setText("13700000000")
        // The company number is checked before the operator, and neither failing check sends
        // colorRingOpenNoPay.
        form.findViewById<View>(R.id.add_enterprise_tv_ok).performClick()
        assertEquals("请输入公司业务办理号码", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.add_enterprise_et_id).setText("13600000000")
        form.findViewById<View>(R.id.add_enterprise_tv_ok).performClick()
        assertEquals("请选择开通业务的所属运营商", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("/huoqu_v2.0.3/color-ring/colorRingOpenNoPay"))

        form.findViewById<View>(R.id.add_enterprise_img).performClick()
        clickInPopup(R.id.pop_open_fs2)
        assertEquals("中国联通", form.text(R.id.add_enterprise_et_operator))
        server.answer("/huoqu_v2.0.3/color-ring/colorRingOpenNoPay", ok + "true}")
        // The enterprise submit has no price or payment step: with pop_open_fs2 giving
        // operatorsType 2, the accepted answer opens the submitted screen, whose ok button
        // finishes it.
        form.findViewById<View>(R.id.add_enterprise_tv_ok).performClick()
        var next: Intent? = null
        // next is reassigned on each poll, because nextStartedActivity returns null until the
        // answer has arrived.
        waitFor { next = shadowOf(form).nextStartedActivity; next != null }
        assertEquals(mapOf("clientName" to "某公司", "superiorMobile" to "13600000000", "mobile" to "13700000000", "operatorsType" to "2",
            "token" to "tok-r"), server.lastRequest("/huoqu_v2.0.3/color-ring/colorRingOpenNoPay").form)
        val done = start<SubmittedSuccessfullyActivity>(next!!)
        assertEquals("提交成功", done.text(R.id.tv_title))
        done.findViewById<View>(R.id.submitted_successfully_ok).performClick()
        assertTrue(done.isFinishing)
    }

    @Test
    fun myOrders_listTheOrders_andEachKindOpensItsDetails() {
        signIn()
        // Three orders of types 1, 2 and 3, and each type opens a different details screen; the
        // first is payable (canPayStatus 1) with a count of 2.
        server.answer("/huoqu_v2.0.3/color-ring/getColorRingOrderList", ok + """[
            {"actualAmount":30,"canPayStatus":1,"clientName":"某公司","colorRingName":"企业彩铃","count":2,"expiryDate":"2027-01-01","orderFormat":1,"orderId":81,"orderNo":"CR-81","status":0,"type":1,"videoUrl":""},
            {"actualAmount":30,"canPayStatus":0,"clientName":"王五","colorRingName":"新年彩铃","count":1,"expiryDate":"2027-06-01","orderFormat":1,"orderId":82,"orderNo":"CR-82","status":3,"type":2,"videoUrl":""},
            {"actualAmount":0,"canPayStatus":0,"clientName":"赵六","colorRingName":"集团彩铃","count":1,"expiryDate":"2027-06-01","orderFormat":1,"orderId":83,"orderNo":"CR-83","status":2,"type":3,"videoUrl":""}]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Routed from a plain host activity, so the start is recorded on the host's shadow, not
        // the application's.
        ARouter.getInstance().build("/text/RingToneOrderActivity").navigation(host)
        val orders = start<RingToneOrderActivity>(shadowOf(host).nextStartedActivity)
        assertEquals("我的订单", orders.text(R.id.tv_title))
        val list = orders.findViewById<RecyclerView>(R.id.ring_tone_order_recycler_view)
        waitFor { list.adapter!!.itemCount >= 3 }
        val first = rows(list)[0]
        // Row 0 shows count 2 as "2人", status 0 as "未生效" and canPayStatus 1 as "待支付".
        assertEquals(listOf("企业彩铃", "2人", "未生效", "待支付"), listOf(R.id.order_tv_name, R.id.order_tv_team, R.id.order_tv_state, R.id.order_zt_phone)
            .map { first.findViewById<TextView>(it).text.toString() })
        // The first list request is page one: skip 0 and page size 10, with the token.
        assertEquals(mapOf("token" to "tok-r", "pageSize" to "10", "skip" to "0"),
            server.requests().first { it.path.endsWith("getColorRingOrderList") }.query)
        // Each row hands its order on as it is tapped (a device copies the extras then): open each at once.
        fun tap(i: Int, detailJson: String): Intent {
            // The detail answer is set before the tap so that the opened screen fetches this
            // order; the extra's orderId, 81 + i, ties each row to its order.
            server.answer("/huoqu_v2.0.3/color-ring/getColorRingOrderDetail", detailJson)
            rows(list)[i].performClick()
            return shadowOf(orders).nextStartedActivity.also { assertEquals(81 + i, (it.getSerializableExtra("data") as RingToneData).orderId) }
        }
        // Type 1 opens the enterprise details, which are only checked by class here.
        assertEquals(RingToneDetailsEnterprisActivity::class.java.name, tap(0, detail(1)).component!!.className)
        val personal = start<RingToneDetailsActivity>(tap(1, detail(2)))
        waitFor { personal.text(R.id.ring_tone_details_tv_serial) == "CR-82" }
        // From detail(2): status 3 gives "已开通", operatorsType 1 gives "中国移动", ringCycle 6 gives
        // "6个月" and actualAmount 30.0 gives "30.00¥".
        assertEquals(listOf("已开通", "中国移动", "6个月", "30.00¥"), listOf(R.id.ring_tone_zt_tv, R.id.ring_tone_details_tv_operator,
            R.id.ring_tone_details_tv_period, R.id.ring_tone_details_tv_pay).map { personal.text(it) })
        // The details request sends the tapped row's orderId and type.
        assertEquals(mapOf("orderId" to "82", "token" to "tok-r", "type" to "2"), server.lastRequest("/huoqu_v2.0.3/color-ring/getColorRingOrderDetail").query)
        // The move list's first row is the first move member's name, prefixed with "姓名：".
        assertEquals("姓名：张三", rows(personal.findViewById(R.id.ring_tone_details_yd_recycler_view))[0]
            .findViewById<TextView>(R.id.details_recycler_view_item_tv).text.toString())

        val group = start<RingToneDetailsGrActivity>(tap(2, detail(3)))
        waitFor { group.text(R.id.gr_name_tv) == "王五" }
        // The group details show superiorMobile, mobile, the operator and the status from
        // detail(3).
        assertEquals(listOf("13600000000", "13700000000", "中国移动", "已开通"), listOf(R.id.gr_gs_tv, R.id.gr_lx_tv, R.id.gr_yys_tv, R.id.gr_zt_tv).map { group.text(it) })
    }

    @Test
    fun enterpriseDetails_renewsTheCheckedMembers_andTheUnpaidAnswerShowsPaymentFailed() {
        signIn()
        server.answer("/huoqu_v2.0.3/color-ring/getColorRingOrderDetail", detail(1))
        server.answer("/huoqu_v2.0.3/color-ring/getColorRingPayAmout", ok + "60}")
        // Opened directly with the row data a list tap would pass: order 81, type 1 and payable.
        val details = start<RingToneDetailsEnterprisActivity>(Intent(app, RingToneDetailsEnterprisActivity::class.java)
            .putExtra("data", RingToneData().apply { orderId = 81; type = 1; canPayStatus = 1 }))
        waitFor { details.text(R.id.ring_tone_enterpris_tv_serial) == "CR-81" }
        // Every member starts checked; the 12-month cycle asks the price for both.
        details.findViewById<View>(R.id.ring_tone_enterpris_tv_period).performClick()
        clickInPopup(R.id.pop_open_fs4)
        // The price answer 60 shows as "¥60.0", and the query counts both move members for 12
        // months.
        waitFor { details.text(R.id.ring_tone_enterpris_pay_tv_money) == "¥60.0" }
        assertEquals(listOf("2", "12"), server.lastRequest("/huoqu_v2.0.3/color-ring/getColorRingPayAmout").query.let { listOf(it["movePhoneNums"], it["ringCycle"]) })

        server.answer("/huoqu_v2.0.3/color-ring/createSubColorRingOrder", ok + "92}")
        server.answer("/huoqu_v2.0.3/orderform/orderPay", alipay)
        // Renewing sends createSubColorRingOrder with both checked ringDetailIds 5 and 6, and its
        // result 92 becomes the orderPayId.
        details.findViewById<View>(R.id.ring_tone_enterpris_pay_tv_money_ok).performClick()
        waitFor { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.pay_type_alipay) != null }
        assertEquals(mapOf("orderId" to "81", "ringCycle" to "12", "ringDetailIdJson" to "[5, 6]", "token" to "tok-r"),
            server.lastRequest("/huoqu_v2.0.3/color-ring/createSubColorRingOrder").form)
        // The Alipay result is unpaid, so the failure toast shows. orderPay carries payType 1,
        // orderType 6 and the new orderPayId 92, and no screen is started.
        clickInPopup(R.id.pay_type_alipay)
        waitFor { ShadowToast.showedToast("支付失败") }
        assertEquals(listOf("1", "6", "92"), server.lastRequest("/huoqu_v2.0.3/orderform/orderPay").form.let { listOf(it["payType"], it["orderType"], it["orderPayId"]) })
        assertNull(shadowOf(details).nextStartedActivity)
    }
}
