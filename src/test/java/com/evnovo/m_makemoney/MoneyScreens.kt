/*
 * Opens m_makemoney screens under Robolectric the way the app does: route navigates from a blank
 * host and builds whatever activity that started, next builds the activity a tap on a screen
 * started, and start turns such an intent into a created, started and resumed activity. The
 * remaining helpers read text, count adapter rows, force a layout so rows exist, and find views
 * inside popup windows.
 */
package com.evnovo.m_makemoney

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening m_makemoney's screens the way the app does (by route or by the intent a tap started). */
object MoneyScreens {
    fun signIn() = ToolCache.setUser(UserInfo("tok-m", "13812345678"))

    /** Navigates the route from a host screen and builds the screen it starts. */
    fun route(path: String, build: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // build lets a test add extras to the postcard before navigation.
        ARouter.getInstance().build(path).also(build).navigation(host)
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so each poll checks afresh and the captured
        // intent is the first one started.
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        return start(next!!)
    }

    /**
     * The component's class name picks the activity class, and the intent is passed along so the
     * screen receives its extras.
     */
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The screen the last tap on [from] started, checked to be [cls]. */
    fun next(from: Activity, cls: Class<*>): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // A null intent fails this assertion before start could reach its !!.
        assertEquals(cls.name, intent?.component?.className)
        return start(intent)
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Counts the adapter's data rather than the rows laid out, and needs a BaseQuickAdapter.
     */
    fun RecyclerView.shown() = (adapter as BaseQuickAdapter<*, *>).data.size
    fun RecyclerView.row(i: Int): View {
        // Measures and lays out at 1000 by 2000 so view holders exist; a row outside that area has
        // none and the !! throws.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The views of every window on screen (popups included), newest last. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // Reads the window root views by reflection and copies the list, so windows opening later
        // do not change the result.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /**
     * Searches the newest window first; firstNotNullOf throws if no window holds the id.
     */
    fun <T : View> popupView(id: Int): T = windows().reversed().firstNotNullOf { it.findViewById<T>(id) }

    val app get() = RuntimeEnvironment.getApplication()
}
