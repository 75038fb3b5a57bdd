/*
 * Exposes one CalendarApi, built from the shared CalendarApiService on first use.
 */
@file:JvmName("CalendarApiServiceKt")

package com.evnovo.hq.my_calendar.net

import kotlin.LazyThreadSafetyMode

val apiCalendarService: CalendarApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
     CalendarApiService.INSTANCE.getApi(CalendarApi::class.java)
 }
