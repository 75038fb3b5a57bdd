/*
 * Checks the sign-in calendar screens against the test server. The home screen, opened by its
 * route, shows the month's sign count and opens the record list, and signing without a photo sends
 * nothing. The record list pages through the current month and passes a record's id, and the
 * details screen shows the record with that id. The screens send the month as yyyy-MM of the
 * current date, so the expected value is built the same way.
 */
package com.evnovo.hq.my_calendar

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.my_calendar.activity.CalendarHomeActivity
import com.evnovo.hq.my_calendar.activity.CalendarListActivity
import com.evnovo.hq.my_calendar.activity.CalendarListDetailsActivity
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CalendarActivitiesTest {
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The month the screens must send, formatted from today's date.
     */
    private val month = SimpleDateFormat("yyyy-MM").format(Date())

    init {
        // JUnit makes one instance per test, so this runs before every test; tok-c is the token
        // the home request must carry.
        ToolCache.setUser(UserInfo("tok-c", "13800000000"))
    }

    /** The workbench tile opens the calendar by its route. */
    private fun home(): CalendarHomeActivity {
        // Navigating without a context starts the screen from the application, so the intent is
        // read from the application's shadow and then built into the activity.
        ARouter.getInstance().build("/calendar/CalendarHomeActivity").navigation()
        val next = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CalendarHomeActivity::class.java, next).setup().get()
    }

    @Test
    fun homeShowsTheMonthsSignCountAndOpensTheRecords() {
        val home = home()
        // Once the name appears, the count request has been answered.
        waitFor { home.findViewById<TextView>(R.id.calendar_tv_name).text.toString() == "王小明" }
        assertEquals("今日已签到2次，继续加油呀！", home.findViewById<TextView>(R.id.calendar_tv_calendar_sum).text.toString())
        val sent = server.lastRequest("/huoqu_v2.0.3/clockSign/getClockSignCountAndName").query
        assertEquals(month, sent["month"])
        assertEquals("tok-c", sent["token"])
        home.findViewById<TextView>(R.id.calendar_tv_record_list).performClick()
        assertEquals(CalendarListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun signingWithoutAPhotoIsRefused() {
        val home = home()
        // The address is set on its view directly and a remark is typed, so the photo is the only
        // thing absent when signing is tapped.
        home.findViewById<TextView>(R.id.calendar_tv_adds).text = "人民路1号"
        home.findViewById<EditText>(R.id.calendar_et_record).setText("拜访门店")
        home.findViewById<TextView>(R.id.calendar_tv_calendar).performClick()
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("/huoqu_v2.0.3/clockSign/submitClockSign"))
    }

    @Test
    fun recordsListTheMonthAndOpenTheTappedRecord() {
        val list = Robolectric.buildActivity(CalendarListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerview)
        // The wait is for a view holder and not just for items, so the first row is bound before
        // its text is read.
        waitFor { rows.adapter!!.itemCount > 0 && rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("打卡时间：2026-12-14 09:00:00\n打卡地址：人民路1号",
            row.findViewById<TextView>(R.id.calendar_list_item_name).text.toString())
        // first is used because the list may ask for more pages; the first page starts at skip 0.
        val sent = server.requests().first { it.path == "/huoqu_v2.0.3/clockSign/getClockSignDetail" }.query
        assertEquals(month, sent["month"])
        assertEquals("0", sent["skip"])
        row.performClick()
        // The row passes its record id 7 to the details screen.
        assertEquals(7, shadowOf(app).nextStartedActivity.getIntExtra("id", 0))
    }

    @Test
    fun detailsShowTheRecordAskedFor() {
        // The details screen reads its record from the id extra; 7 is the record that the list row
        // passes.
        val details = Robolectric.buildActivity(CalendarListDetailsActivity::class.java,
            Intent(app, CalendarListDetailsActivity::class.java).putExtra("id", 7)).setup().get()
        val content = details.findViewById<TextView>(R.id.calendar_list_details_content)
        waitFor { content.text.isNotEmpty() }
        assertEquals("打卡时间：2026-12-14 09:00:00\n打卡地址：人民路1号\n打卡备注：拜访门店", content.text.toString())
        assertEquals("打卡详情", details.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("7", server.lastRequest("/huoqu_v2.0.3/clockSign/getClockSignDetails").query["id"])
    }
}
