/*
 * Opens a screen through ARouter in a test. It builds the path, lets the caller add extras,
 * navigates, then builds the activity class named in the intent the application started, using
 * that same intent.
 */
package com.evnovo.xhhq.homelistmodule

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.evnovo.xhhq.TestRouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the screen a route leads to, the way ARouter starts it, and returns it set up. */
object HomeListTestData {
    /**
     * route runs with the Postcard as receiver, so callers chain with-calls or return this
     * unchanged.
     */
    fun open(route: Postcard.() -> Postcard, path: String): Activity {
        TestRouter.here()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).route().navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
