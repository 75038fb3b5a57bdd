/*
 * Opens the open-store page from its route with a chosen home-data approval status, then checks
 * both outcomes of its apply button: the application screen opens, or a toast appears and nothing
 * starts. Each call to open() resets the server and replaces the app-wide home data, so the page
 * reads only what that call set.
 */
package com.evnovo.hq.m_shop.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.activity.ToApplyEnterActivity
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.data.IndexHomeData
import com.evnovo.xhhq.TestServer
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewToOpenStoreFragmentTest {
    private val server = TestServer.fresh()

    /** The open-store page from its route, as MainActivity opens it ("kh" passes wa = shopOK). */
    private fun open(approvalStatus: Int, wa: String?): NewToOpenStoreFragment {
        // Starts from an empty server, so no answer registered by an earlier call is still in
        // place.
        server.reset()
        ToolCache.setUser(UserInfo("tok-o", "13800000000"))
        // The page reads applyStoreNums and approvalStatus from this app-wide object, so the
        // object is set before the page is created.
        BaseApp.app.homeData = Gson().fromJson(
            """{"applyStoreNums":3,"userCount":"120","approvalReason":"","approvalStatus":$approvalStatus,
            "cooperationType":2,"roleType":4,"roleTypes":"4","showMyAchievement":0,"unreadMessageStatus":0,
            "bindSuperiorStatus":0}""", IndexHomeData::class.java)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/shop/NewOpenStoreFragment").withString("wa", wa)
            .navigation() as NewToOpenStoreFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /**
     * Because it takes a Boolean, calls such as page.apply(true) resolve to this helper and not to
     * the standard scope function, which takes a lambda. It sets the agreement box first, then
     * taps apply.
     */
    private fun NewToOpenStoreFragment.apply(agreed: Boolean) {
        requireView().findViewById<CheckBox>(R.id.store_open_check).isChecked = agreed
        requireView().findViewById<TextView>(R.id.shop_enter).performClick()
    }

    @Test
    fun agreedUserGoesOnToTheStoreApplication() {
        val page = open(-1, null)
        assertEquals("3", page.requireView().findViewById<TextView>(R.id.store_nums).text.toString())
        // With wa left null, the back button stays hidden.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.new_open_store_back).visibility)
        page.apply(true)
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(ToApplyEnterActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun applyingNeedsTheAgreementAndNoPendingApplication() {
        // With approvalStatus 0, even an agreed tap is refused, unlike the -1 case in the test
        // above.
        val page = open(0, null)
        page.apply(false)
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast())
        page.apply(true)
        assertEquals("已申请，待审核", ShadowToast.getTextOfLatestToast())
        // Neither of the two taps started an activity.
        assertNull(shadowOf(page.requireActivity()).nextStartedActivity)
    }
}
