/*
 * Drives the group-buy search screen under Robolectric against the test server. Typing a word must
 * send one list request that carries the word as grouponNameOrStoreName and no latitude, and it
 * must fill the result list. Tapping the search button with an empty box must only show a toast
 * and send nothing.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The search that the group-buy tab's search box opens. */
@RunWith(RobolectricTestRunner::class)
class KillSearchActivityTest {
    /**
     * Each test instance gets a fresh server, but its request log also records the list pages that
     * tabs from earlier tests keep asking for, so the lookups below filter on the name parameter.
     */
    private val server = TestServer.fresh()
    private val path = "/huoqu_v2.0.3/groupon/grouponListInfo"

    @Test
    fun typing_searchesTheGroupBuysByName() {
        // Only one row is answered, so the list must end with exactly one item.
        server.answer(path, """{"status":1,"message":"ok","spare":"","result":[{"discount":8.5,"groupPurchasePrice":19.9,
            "grouponAccUrl":"","grouponName":"Hot Pot for Two","originalPrice":23.4,"storeId":5,"grouponId":9,
            "storeName":"Hot Pot Store","activeState":1,"laveSecond":0,"distanceShow":"1.2km","salesVolume":0,"newUserBuy":false}]}""")
        val screen = Robolectric.buildActivity(KillSearchActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.kill_search_tbr_ed).setText("hot pot")
        val list = screen.findViewById<RecyclerView>(R.id.kill_search_recycler_view)
        val deadline = System.currentTimeMillis() + 20_000
        // Rows may arrive from another thread. The loop advances the main looper by 50 ms and then
        // sleeps 20 ms of real time, until a row appears or 20 s of wall time have passed; after
        // that the assertion fails instead of hanging.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(1, list.adapter!!.itemCount)
        // The group-buy tabs of earlier tests still page on the same path, without a name.
        val sent = server.requests().last { it.path == path && it.query["grouponNameOrStoreName"] != null }
        assertEquals("hot pot", sent.query["grouponNameOrStoreName"])
        assertNull("no location is sent", sent.query["latitude"])
        // The text view kill_search_tv_wu stays empty when the answer holds a row.
        assertEquals("", screen.findViewById<TextView>(R.id.kill_search_tv_wu).text.toString())
    }

    @Test
    fun searchButton_asksForAWordFirst() {
        val screen = Robolectric.buildActivity(KillSearchActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.kill_search_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With an empty box, the tap gives this toast instead of a request.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path == path && it.query["grouponNameOrStoreName"] != null })
    }
}
