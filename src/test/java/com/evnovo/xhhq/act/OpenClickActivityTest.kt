/*
 * Checks the activity that a notification tap opens. It reads the "JMessageExtra" extra as JSON,
 * takes the message id and sound type from the nested n_extras string, starts the message detail
 * screen and finishes itself. The detail screen is then built from that intent and must show the
 * content answered for the id. A payload without n_extras, or an empty one, starts nothing and
 * leaves the activity open.
 */
package com.evnovo.xhhq.act

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.evnovo.xhhq.R
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.m_message.activity.MsgListDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A push notification tap: its payload opens the message detail route. */
@RunWith(RobolectricTestRunner::class)
class OpenClickActivityTest {
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only create() runs, since the test checks isFinishing right after it. The payload travels
     * under the "JMessageExtra" extra.
     */
    private fun tap(payload: String) = Robolectric.buildActivity(OpenClickActivity::class.java,
        Intent(app, OpenClickActivity::class.java).putExtra("JMessageExtra", payload)).create().get()

    @Test
    fun payload_opensTheMessageItNames() {
        server.answer("/huoqu_v2.0.3/message/getMessageDetail",
            """{"status":1,"message":"ok","spare":"","result":{"content":"Your order is ready"}}""")
        // n_extras is itself a JSON string inside the payload, hence the escaped quotes. Its
        // messageId "12" becomes the detail intent's "msgType" extra.
        val click = tap("""{"msg_id":"m1","rom_type":0,"n_title":"t","n_content":"c",
            "n_extras":"{\"messageId\":\"12\",\"type\":\"3\",\"soundType\":\"\"}"}""")
        assertTrue(click.isFinishing)
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(MsgListDetailsActivity::class.java.name, detail.component!!.className)
        assertEquals("12", detail.getStringExtra("msgType"))
        assertEquals("", detail.getStringExtra("soundType"))

        val page = Robolectric.buildActivity(MsgListDetailsActivity::class.java, detail).setup().get()
        val text = page.findViewById<TextView>(R.id.msg_details)
        // Polls for up to ten seconds until the detail text is no longer empty, which happens once
        // the detail request has been answered.
        val deadline = System.currentTimeMillis() + 10_000
        while (text.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals("Your order is ready", text.text.toString())
        // The same id, 12, is sent to the server as messageId.
        assertEquals("12", server.lastRequest("/huoqu_v2.0.3/message/getMessageDetail").query["messageId"])
    }

    @Test
    fun payloadWithoutExtras_orNone_opensNothing() {
        assertFalse(tap("""{"msg_id":"m1","n_title":"t"}""").isFinishing)
        assertFalse(tap("").isFinishing)
        // Neither tap started an activity, so the queue of started activities is still empty.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
