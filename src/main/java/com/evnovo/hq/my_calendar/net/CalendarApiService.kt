/*
 * Holds one process-wide CalendarApiService, built under a lock on first access, from which the
 * calendar interface is obtained.
 */
package com.evnovo.hq.my_calendar.net

import com.evnovo.lib_net.BaseNetApi
import kotlin.LazyThreadSafetyMode

class CalendarApiService: BaseNetApi() {

    companion object{
        val INSTANCE: CalendarApiService by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            CalendarApiService()
        }
    }

}
