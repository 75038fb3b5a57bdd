/*
 * Points ARouter at the current test's Application by setting the static mContext field of
 * _ARouter through reflection after getInstance has been called.
 */
package com.evnovo.xhhq

import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.RuntimeEnvironment

/**
 * ARouter initialises once per process and keeps the Application it was first given, while each
 * Robolectric test makes a new one: [here] points it at the current test's Application.
 */
object TestRouter {
    fun here() {
        ARouter.getInstance()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }
}
