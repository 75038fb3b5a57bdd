/*
 * Turns dates into week numbers and weeks into Monday-to-Sunday date strings. Every function works
 * through isoCalendar, which builds a fresh Calendar per call, so the functions share no state.
 * getWeek fixes a Monday with setWeekDate and then lets getWeekStartAndEndDay format that Monday
 * and the Sunday six days later.
 */
package com.renlenia.hq.m_revenue_all.view

import com.evnovo.lib_basic.ext.stampToDate
import java.util.Calendar
import java.util.Date

/**
 * Week arithmetic for the business report. Written for this app from BusinessTableActivity, which
 * counts ISO 8601 weeks: Monday first, and week 1 holds at least 4 days of its year.
 */
object WeekHelper {

    private fun isoCalendar(): Calendar = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        minimalDaysInFirstWeek = 4
    }

    /** The Monday and the Sunday (yyyy-MM-dd) of the week that holds [date]. */
    fun getWeekStartAndEndDay(date: Date): Array<String> {
        val c = isoCalendar()
        c.time = date
        // With Monday as the first day, setting DAY_OF_WEEK moves within the same week: a Sunday
        // steps back six days rather than forward one.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val start = stampToDate(c.timeInMillis, "yyyy-MM-dd")
        // Adding to DAY_OF_MONTH rolls over into the next month: Monday the 29th of a 31-day month
        // gives Sunday the 4th.
        c.add(Calendar.DAY_OF_MONTH, 6)
        return arrayOf(start, stampToDate(c.timeInMillis, "yyyy-MM-dd"))
    }

    /** How many weeks [year] has (52 or 53): 28 December always falls in its last week. */
    fun weeksOfYear(year: Int): Int = isoCalendar().run {
        set(year, Calendar.DECEMBER, 28)
        get(Calendar.WEEK_OF_YEAR)
    }

    /** The year and week that [date] falls in; the first days of January may be in the last week of the year before. */
    fun yearAndWeek(date: Date): Pair<Int, Int> = isoCalendar().run {
        time = date
        Pair(weekYear, get(Calendar.WEEK_OF_YEAR))
    }

    /** Week [week] of [year], from its Monday to its Sunday. */
    fun getWeek(year: Int, week: Int): Week {
        val c = isoCalendar()
        // Clearing first drops the current time of day and every other field, so only the year,
        // week and weekday set next decide the date.
        c.clear()
        c.setWeekDate(year, week, Calendar.MONDAY)
        val days = getWeekStartAndEndDay(c.time)
        return Week("(第${week}周)", days[0], days[1])
    }
}
