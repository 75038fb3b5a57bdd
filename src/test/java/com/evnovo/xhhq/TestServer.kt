package com.evnovo.xhhq

import org.greenrobot.eventbus.EventBus
import stubs.server.ApiServer
import java.io.File

/**
 * One API server stand-in for the whole test run, serving stubs/data: the app's clients keep the
 * address they were first built with, so every test shares it. Call [fresh] at a test's start.
 */
object TestServer {
    val server: ApiServer by lazy {
        ApiServer(File("../stubs/data")).start(0).also { System.setProperty("app.server", it.url()) }
    }

    /** Also gives the test a new EventBus: screens of earlier tests are never destroyed, and their
     * subscribers would otherwise answer this test's events (e.g. reload the user into ToolCache).
     * The address is set again, as a test class with its own Robolectric sandbox has its own server. */
    fun fresh(): ApiServer = server.apply {
        reset()
        System.setProperty("app.server", url())
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
