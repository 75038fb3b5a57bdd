package com.renlenia.hq.m_revenue_all.view

/**
 * A week chosen in [WeekPickerDialog]. Written for this app: BusinessTableActivity reads these
 * members and no source holds the class.
 */
class Week(
    /** The week's label shown after the year, e.g. "(第12周)", as the week tab shows it. */
    val selectWeekBeginAndEnds: String,
    /** The week's first day (Monday), yyyy-MM-dd. */
    val selectWeekBeginAndEndKR: String,
    /** The week's last day (Sunday), yyyy-MM-dd. */
    val selectWeekBeginAndEndsJR: String
)
