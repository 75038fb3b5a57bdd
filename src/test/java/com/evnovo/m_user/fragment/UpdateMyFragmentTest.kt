/*
 * Robolectric tests of the Mine tab fragment against JSON answers from the shared server. They
 * cover its header, tile grid, icon grid, hotline popup, pull-to-refresh, shortcuts, workbench
 * block and income-voice service. openTab builds a host AppCompatActivity, resolves the fragment
 * by route and commits it at once. The fragment then asks for home data and, when signed in, for
 * the user info and account queries. The tests wait on the fragment's adapters and fields, which
 * those answers fill. home and user build the answers; signIn sets both the token and the
 * agreement flag.
 */
package com.evnovo.m_user.fragment

import com.evnovo.hq.m_shop.ShopTestData.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.service.MyWebSocKetService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.m_user.R
import com.evnovo.m_user.activity.SettingActivity
import com.evnovo.m_user.adapter.UpdateMyAdapterMy
import com.evnovo.xhhq.TestServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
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

@RunWith(RobolectricTestRunner::class)
class UpdateMyFragmentTest {
    /**
     * Fresh per test: answers and recorded requests are reset and the default EventBus is
     * replaced.
     */
    private val server = TestServer.fresh()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by openTab; tests that expect a screen or dialer to start read it from this host.
     */
    private lateinit var host: AppCompatActivity

    /**
     * Builds the getIndexBasicsData answer. icons is spliced in raw as the iconSetList array,
     * roleTypes as a string and voice as incomeVoiceSwitch. voiceType is fixed at 2, the value the
     * voice test expects in the service extra.
     */
    private fun home(icons: String, roleTypes: String = "4", voice: Int = 0) =
        """{"status":1,"message":"ok","spare":"","result":{"approvalStatus":0,"cooperationType":0,"roleType":4,
        "roleTypes":"$roleTypes","incomeVoiceSwitch":$voice,"voiceType":2,"iconSetList":$icons,
        "capsule":{"bannerUrl":"","type":0,"dataId":"","jumpType":0}}}"""

    /**
     * The getUserInfo answer. isAdmin true adds the management tile at the end, consumerHotline
     * gives the contact popup two numbers, and subInfoResp's merUserId M-1 is what subAccountQuery
     * must be asked with.
     */
    private val user = """{"status":1,"message":"ok","spare":"","result":{"imgUrl":"","mobile":"13812345678",
        "nickName":"小明","isAdmin":true,"payPwdStatus":true,"loginPwdStatus":true,"totalAccount":12.5,
        "qpointCount":30,"orderCount":4,"economizeAmount":8.8,"unhandledOrderNums":2,
        "roleList":[{"id":7,"roleCode":"4","roleName":"普通用户"}],"consumerHotline":["4001230000","4001239999"],
        "bindCardResp":{"bankName":"","bankCardNo":""},"bindIdCardResp":{"trueName":"","idCard":""},
        "subInfoResp":{"merUserId":"M-1","merUserNo":"N-1"}}}"""

    /** Signs in with the agreement accepted, as the app has it after the login screen. */
    private fun signIn() {
        SharedPreferencesUtils.setParem(app, "xy", true)
        ToolCache.setUser(UserInfo("tok-9", "13812345678"))
    }

    /** Opens the Mine tab the way MainActivity does: the fragment from its route, in an activity. */
    private fun openTab(): UpdateMyFragment {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/user/MyFragment").navigation() as UpdateMyFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * requireView throws if the fragment's view is not created yet.
     */
    private fun UpdateMyFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun loggedOut_showsTheSignUpHeaderTheTilesAndTheAndroidIcons() {
        // One icon whose useRange includes android and one limited to ios; only the first should
        // reach mMyAdapterB.
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData", home(
            """[{"iconName":"美食","openStatus":1,"type":1,"useRange":"android,ios","iconLog":""},
               {"iconName":"仅iOS","openStatus":1,"type":2,"useRange":"ios","iconLog":""}]"""))
        val tab = openTab()
        // A filled icon adapter shows the home data has arrived.
        waitFor { tab.mMyAdapterB.data.isNotEmpty() }
        assertEquals("未登录/注册", tab.text(R.id.u_my_all_4))
        // Logged out, the fixed grid has ten tiles, and index 7 is the contact tile that the
        // hotline test clicks.
        assertEquals(10, tab.mMyAdapter.data.size)
        assertEquals("联系客服", tab.mMyAdapter.data[7].name)
        assertEquals(listOf("美食"), tab.mMyAdapterB.data.map { it.iconName })
        // Shows getUserInfo is only asked for with a login.
        assertNull("no user info without a login", server.lastRequest("/huoqu_v2.0.3/user/getUserInfo"))
    }

    @Test
    fun loggedIn_showsTheUsersAccountAndCachesTheBoundCard() {
        signIn()
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData", home("[]"))
        server.answer("/huoqu_v2.0.3/user/getUserInfo", user)
        // The result is a JSON string inside the JSON, hence the escaped quotes; its bindCardFlag
        // and accountNo end up in the fragment's bindCardFlag and ToolCache.bankCardNo.
        server.answer("/huoqu_v2.0.3/sub/subAccountQuery",
            """{"status":1,"message":"ok","spare":"","result":"{\"bindCardFlag\":\"1\",\"accountNo\":\"6222001\"}"}""")
        // One store income of 20.0 plus an individual income of 3.5; mMxList puts the store first
        // and then the individual entry, as the last assertion expects.
        server.answer("/huoqu_v2.0.3/usersAccount/userIncomeSummary", """{"status":1,"message":"ok","spare":"",
            "result":{"individualIncome":3.5,"storeIncomeList":[{"storeId":5,"storeIncome":20.0,"storeName":"一号店"}]}}""")
        val tab = openTab()
        val icons = tab.requireView().findViewById<RecyclerView>(R.id.u_my_all_recycler_view_cl)
        // Waits on all four effects together, since each comes from a different answer: user info,
        // sub-account, income summary and home data.
        waitFor { tab.text(R.id.u_my_all_4) == "小明" && tab.bindCardFlag == "1" && tab.mMxList.isNotEmpty() && icons.visibility == View.GONE }
        // The number is shown masked; only its first three digits and the mask are checked.
        assertTrue(tab.text(R.id.u_my_all_5).startsWith("138****"))
        // Header values come straight from the user answer: totalAccount 12.5, qpointCount 30,
        // orderCount 4 with a suffix, and economizeAmount 8.8.
        assertEquals("12.5", tab.text(R.id.u_my_all_7))
        assertEquals("30", tab.text(R.id.u_my_all_6))
        assertEquals("4次", tab.text(R.id.u_my_all_8))
        assertEquals("8.8", tab.text(R.id.u_my_all_11))
        assertEquals("an admin gets the management tile", "我的管理", tab.mMyAdapter.data.last().name)
        assertEquals("tok-9", server.lastRequest("/huoqu_v2.0.3/user/getUserInfo").query["token"])
        // subAccountQuery uses the merUserId from subInfoResp, so it can only run after
        // getUserInfo has answered.
        assertEquals("M-1", server.lastRequest("/huoqu_v2.0.3/sub/subAccountQuery").query["merUserId"])
        assertEquals("1", tab.bindCardFlag)
        assertEquals("6222001", ToolCache.bankCardNo)
        assertEquals(listOf("一号店", "个人收入"), tab.mMxList.map { it.storeName })
        // The wait's last part: an empty icon list hides the second grid.
    }

    @Test
    fun contactTile_listsTheHotlinesAndDialsTheOneTapped() {
        signIn()
        server.answer("/huoqu_v2.0.3/user/getUserInfo", user)
        val tab = openTab()
        // mDhlset fills from consumerHotline once the user info is in.
        waitFor { tab.mDhlset.isNotEmpty() }
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.u_my_all_recycler_view)
        grid.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        // Lets the popup attach before the windows are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the hotline list is in no window or in more than one.
        val list = windowRoots().mapNotNull { it.findViewById<RecyclerView>(R.id.consumwr_pop_recycler_view) }.single()
        // Measures and lays out the list by hand so findViewHolderForAdapterPosition has bound
        // rows to return.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Row 1 is the second of the two hotlines.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("4001239999", (row as TextView).text.toString())
        row.performClick()
        // The dial Intent is recorded on the host activity that holds the fragment.
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:4001239999"), dial.data)
    }

    @Test
    fun pullToRefresh_asksAgain() {
        val tab = openTab()
        // Earlier tests' tabs may still have a request of their own on the way: count on from here.
        val asked = { server.requests().count { it.path == "/huoqu_v2.0.3/index/getIndexBasicsData" } }
        waitFor { asked() >= 1 }
        // Another 300 ms of looper time lets the first load settle before counting, so only the
        // refresh can raise the count.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val before = asked()
        // autoRefresh(0) starts the refresh without delay, which must bring another home-data
        // request.
        tab.requireView().findViewById<SmartRefreshLayout>(R.id.u_my_srl).autoRefresh(0)
        waitFor { asked() > before }
    }

    @Test
    fun settingsIcon_opensTheSettingsScreen() {
        val tab = openTab()
        // No login is set, so the settings screen opens without one.
        tab.requireView().findViewById<View>(R.id.u_my_all_2).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun shortcuts_needTheAgreementAsWellAsTheLogin() {
        // A user token is set but the agreement flag is not.
        ToolCache.setUser(UserInfo("tok-9", "13812345678"))
        val tab = openTab()
        // This shortcut answers with the not-logged-in toast even though a token is set.
        tab.requireView().findViewById<View>(R.id.u_my_all_12).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        // In the same state this entry still opens MyPublishActivity.
        tab.requireView().findViewById<View>(R.id.u_my_all_3).performClick()
        assertEquals(MyPublishActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun iconGrid_aClosedEntryIsComingSoon() {
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData", home(
            """[{"iconName":"铃声","openStatus":0,"type":6,"useRange":"android","iconLog":""}]"""))
        val tab = openTab()
        waitFor { tab.mMyAdapterB.data.isNotEmpty() }
        val adapter: UpdateMyAdapterMy = tab.mMyAdapterB
        // Calls the adapter's click listener with position 0 instead of clicking a row, so the
        // icon grid needs no layout.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, tab.requireView(), 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast().trim())
    }

    @Test
    fun userInfoError_showsTheServersMessage() {
        signIn()
        // A status-0 answer whose message the fragment must show as a toast.
        server.answer("/huoqu_v2.0.3/user/getUserInfo", """{"status":0,"message":"登录已过期","spare":"","result":null}""")
        openTab()
        waitFor { ShadowToast.showedToast("登录已过期") }
    }

    @Test
    fun homeData_withTheVoiceSwitchOnStartsTheIncomeBroadcast() {
        signIn()
        // voice = 1 turns incomeVoiceSwitch on; voiceType stays 2 from home.
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData", home("[]", voice = 1))
        openTab()
        // peek leaves the started service in place while waiting; nextStartedService then takes
        // it.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        val service = shadowOf(app).nextStartedService
        assertEquals(MyWebSocKetService::class.java.name, service.component!!.className)
        assertEquals(2, service.getIntExtra("voiceType", 0))
    }

    @Test
    fun tabSelected_showsTheWorkbenchBlockOnlyForRole3() {
        // Only the agreement flag is set; the block follows roleTypes in ToolCache.indexHomeData.
        SharedPreferencesUtils.setParem(app, "xy", true)
        val tab = openTab()
        val block = tab.requireView().findViewById<View>(R.id.have_new_fmt_ll_18)
        // "4,3" includes role 3 and "4" does not; the assertions come right after each post, so
        // the block must change while the event is posted.
        ToolCache.indexHomeData = ToolCache.indexHomeData.copy(roleTypes = "4,3")
        EventBus.getDefault().post("onTabSelected")
        assertEquals(View.VISIBLE, block.visibility)
        ToolCache.indexHomeData = ToolCache.indexHomeData.copy(roleTypes = "4")
        EventBus.getDefault().post("onTabSelected")
        assertEquals(View.GONE, block.visibility)
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }
}
