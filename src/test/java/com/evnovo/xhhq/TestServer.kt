package com.evnovo.xhhq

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

    fun fresh(): ApiServer = server.apply { reset() }
}
