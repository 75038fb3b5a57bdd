/*
 * Drives the whole app from the splash screen, one screen per step, against an ApiServer that
 * serves ../stubs/data. Each step runs two seconds of looper time, then prints and saves every
 * window. It taps the agreement and guide buttons when they are present, then follows the next
 * started activity. The old set hides windows of screens already left, so show and the button
 * searches see only the current screen and its popups. seen stops a screen started twice from
 * being rebuilt, and shot numbers the pictures in the order they are taken.
 */
package com.evnovo.xhhq

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evnovo.xhhq.act.SplashActiviy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start: runs the app in Robolectric the way a phone does. BaseApp is created,
 * SplashActiviy is launched, and the app goes on by itself against the API server stand-in
 * (stubs/data); on a first run it accepts the agreement popup and swipes through the guide as a user would. Each screen it reaches is printed with its text and saved as target/start/NN-Name.png.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Created when the class is built; pictures with the same name from an earlier run are
     * overwritten.
     */
    private val out = File("target/start").apply { mkdirs() }
    /**
     * Counts pictures across all screens; the first becomes the 01 prefix.
     */
    private var shot = 0
    /** Windows of the screens already left behind. */
    private val old = mutableSetOf<View>()
    /**
     * Class names of screens already reached.
     */
    private val seen = mutableSetOf<String>()

    @Test
    fun start() {
        val server = ApiServer(File("../stubs/data")).start(0)
        // Set before the splash activity starts, since the app's clients keep the address they
        // were first built with.
        System.setProperty("app.server", server.url())
        var activity: Activity = Robolectric.buildActivity(SplashActiviy::class.java).setup().get()
        // Read from the start.steps system property, 8 by default; the loop also ends early once
        // no new screen is started.
        val steps = Integer.getInteger("start.steps", 8)
        for (i in 0 until steps) {
            // Runs anything posted with a delay of up to two seconds before the screen is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            show(activity)
            // On a first run the user accepts the agreement popup, as on a phone.
            windowRoots().mapNotNull { it.findViewById<View>(R.id.xieyi_ok) }.firstOrNull()?.let {
                println("   tap ${(it as? TextView)?.text}")
                it.performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The user swipes through the guide to its last page and taps its button.
            windowRoots().mapNotNull { it.findViewById<ViewPager2>(R.id.guide_viewpager) }.firstOrNull()?.let { pager ->
                pager.currentItem = pager.adapter!!.itemCount - 1
                // Jumps straight to the last page, then gives a second of looper time so its
                // button is there before it is shown and tapped.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                show(activity)
                println("   tap ${pager.rootView.findViewById<TextView>(R.id.guide_button).text}")
                pager.rootView.findViewById<View>(R.id.guide_button).performClick()
            }
            // A screen that is started twice (the agreement popup's accept and its dismissal both go on) is shown once.
            seen.add(activity.javaClass.name)
            // Read from the Application's shadow, so starts from any activity or dialog are found.
            var next: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // Drops intents for classes already seen; once the set empties without a new class,
            // the run stops.
            while (next != null && next.component!!.className in seen) next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next == null) break
            // The windows present now belong to the screen being left; marking them old keeps them
            // out of later output.
            old.addAll(windowRoots())
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // Building with the Intent hands its extras to the next screen.
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        server.close()
    }

    /** Prints every window on screen (the activity, its dialogs and popups) and saves a picture of each. */
    private fun show(activity: Activity) {
        println("== Screen: ${activity.javaClass.simpleName}")
        for (root in windowRoots()) {
            // A window not yet laid out has zero size and cannot back a bitmap, so it is skipped.
            if (root.width == 0 || root.height == 0) continue
            val texts = mutableListOf<String>()
            collect(root, texts)
            println("   window ${root.javaClass.simpleName} ${root.width}x${root.height}: ${texts.joinToString(" | ")}")
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // For example, the third picture, taken on SplashActiviy, is 03-SplashActiviy.png.
            val file = File(out, String.format("%02d-%s.png", ++shot, activity.javaClass.simpleName))
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   saved ${file.path}")
        }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A view that is not visible adds no text, and neither does anything below it.
        if (view.visibility != View.VISIBLE) return
        // Newlines become spaces so each window's texts print on one line.
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // Leaves out the windows of screens already left.
        return views.filter { it !in old }
    }
}
