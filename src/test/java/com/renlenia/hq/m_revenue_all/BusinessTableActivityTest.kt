/*
 * Robolectric tests of BusinessTableActivity, started with storeId 32, that check the figures it
 * shows and the query of each storeStatisticsReport request as the income type, the month tab and
 * the week picker change. Every filter change sends one more report request, so the tests count
 * reports() to know that it has arrived and then compare the newest query. The type popup is found
 * among the window roots and the week dialog through ShadowDialog, because neither sits in the
 * activity's view tree.
 */
package com.renlenia.hq.m_revenue_all

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import com.renlenia.hq.m_revenue_all.activity.BusinessTableActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters
import java.time.Duration

/** The store's business report (经营报表); nothing in this version opens it, so it starts by its intent. */
@RunWith(RobolectricTestRunner::class)
class BusinessTableActivityTest {
    private val server = TestServer.fresh()

    /**
     * Each of the 200 rounds moves the main looper's clock on by 50 ms and then checks; the 20 ms
     * real sleep lets background work progress, so a timeout comes after about 4 s of real time.
     */
    private fun waitFor(cond: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Lists report requests in the order they were sent, so index 0 is the first load and later
     * indexes follow each filter change.
     */
    private fun reports() = server.requests().filter { it.path.endsWith("/PaymentStatis/storeStatisticsReport") }

    private fun open(): BusinessTableActivity {
        // Sets the user before the activity is built, so its first request already carries the
        // token "tok-b".
        ToolCache.setUser(UserInfo("tok-b", "13800000000"))
        return Robolectric.buildActivity(BusinessTableActivity::class.java, Intent().putExtra("storeId", 32)).setup().get()
    }

    private fun BusinessTableActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A depth-first search that returns the first view of the given type, the view itself
     * included, or null when there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun report_showsTheFigures_andTheIncomeTypeAndMonthTabNarrowIt() {
        val screen = open()
        waitFor { screen.text(R.id.bs_t_a_tv_5) == "306.00" }
        assertEquals(listOf("25.50", "8", "12"), listOf(R.id.bs_t_a_tv_8, R.id.bs_t_a_tv_6, R.id.bs_t_a_tv_7).map { screen.text(it) })
        // The first load sends type 5 and no time range.
        assertEquals(mapOf("storeId" to "32", "type" to "5", "token" to "tok-b"), reports()[0].query)

        screen.findViewById<View>(R.id.bs_t_a_tv_1).performClick()
        // Idling lets the popup window open before popupList looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val list = popupList()
        list.measure(0, 0); list.layout(0, 0, 1080, 1000)
        // Position 2 of the popup selects type "2" and puts its name in the label.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { reports().size == 2 }
        assertEquals("秒杀消费", screen.text(R.id.bs_t_a_tv_1))
        assertEquals("2", reports()[1].query["type"])

        screen.findViewById<View>(R.id.bs_t_a_ll_3).performClick()
        waitFor { reports().size == 3 }
        val month = reports()[2].query
        assertEquals(setOf("storeId", "type", "monthTime", "token"), month.keys)
        // The label is built from monthTime: for example, "2026-12" becomes "2026年12月".
        assertEquals(screen.text(R.id.bs_t_a_tv_9), month["monthTime"]!!.replace("-", "年") + "月")
    }

    @Test
    fun weekPicker_offersTheYearsIsoWeeks_andSendsEachWeeksMondayToSunday() {
        val screen = open()
        waitFor { reports().size == 1 }
        screen.findViewById<View>(R.id.bs_t_a_ll_2).performClick()
        waitFor { reports().size == 2 }
        // The year is read from the label, so the week bounds below follow whatever year the
        // screen shows.
        val year = screen.text(R.id.bs_t_a_tv_9).substringBefore("年").toInt()
        val thisWeek = reports()[1].query
        // The current week's request starts on a Monday and ends six days later, on a Sunday.
        val monday = LocalDate.parse(thisWeek["startTime"])
        assertEquals(DayOfWeek.MONDAY, monday.dayOfWeek)
        assertEquals(monday.plusDays(6).toString(), thisWeek["endTime"])
        assertEquals("${year}年(第${monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}周)", screen.text(R.id.bs_t_a_tv_9))

        // 28 December is always in the year's last week: 52 or 53.
        val weeks = LocalDate.of(year, 12, 28).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
        // The last week may end in the next year, the first may start in the year before.
        for ((week, start) in listOf(weeks to LocalDate.of(year, 12, 28), 1 to LocalDate.of(year, 1, 4))) {
            screen.findViewById<View>(R.id.bs_t_a_ll_4).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val picker = dialog.window!!.decorView.find(NumberPicker::class.java)!!
            // The picker offers weeks 1 to the year's last ISO week.
            assertEquals(1 to weeks, picker.minValue to picker.maxValue)
            picker.value = week
            val before = reports().size
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { reports().size == before + 1 }
            // The expected start is the Monday on or before the day picked: 4 January always lies
            // in week 1, so when it is a Sunday the start is six days earlier, in the year before.
            val from = start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            assertEquals(mapOf("storeId" to "32", "type" to "5", "startTime" to "$from", "endTime" to "${from.plusDays(6)}",
                "token" to "tok-b"), reports().last().query)
            assertEquals("${year}年(第${week}周)", screen.text(R.id.bs_t_a_tv_9))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun popupList(): RecyclerView {
        // WindowManagerGlobal keeps the root view of every open window in mViews; reading it by
        // reflection reaches the popup, which is not under the activity's content view, and the
        // copy fixes the list as it is now.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val roots = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        // single() fails if no open window, or more than one, holds the type list.
        return roots.mapNotNull { it.findViewById<RecyclerView>(R.id.pop_type_recycler_view) }.single()
    }
}
