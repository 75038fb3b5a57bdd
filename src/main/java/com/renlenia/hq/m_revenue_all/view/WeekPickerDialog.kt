/*
 * Builds a one-wheel dialog listing every week of the given calendar's year, each labelled with
 * its dates. When confirmed, it reports the picked week through OnDateEditorResult. All week
 * numbers and dates come from WeekHelper.
 */
package com.renlenia.hq.m_revenue_all.view

import android.app.AlertDialog
import android.content.Context
import android.widget.NumberPicker
import java.util.Calendar

/**
 * 选择周: a wheel of the weeks of [calendar]'s year, each with its Monday and Sunday, in an
 * Android dialog that starts on the week holding [calendar]; 确定 hands the chosen [Week] to
 * [result]. Written for this app from BusinessTableActivity, its one caller.
 */
class WeekPickerDialog(context: Context, calendar: Calendar, private val result: OnDateEditorResult) :
    AlertDialog(context) {

    interface OnDateEditorResult {
        fun onDateResult(week: Week?)
    }

    init {
        val year = calendar.get(Calendar.YEAR)
        val picker = NumberPicker(context)
        picker.minValue = 1
        picker.maxValue = WeekHelper.weeksOfYear(year)
        // displayedValues needs exactly maxValue - minValue + 1 entries. Index it shows week it +
        // 1, and substring(5) drops the yyyy- part, leaving MM-dd~MM-dd.
        picker.displayedValues = Array(picker.maxValue) {
            val week = WeekHelper.getWeek(year, it + 1)
            "第${it + 1}周 ${week.selectWeekBeginAndEndKR.substring(5)}~${week.selectWeekBeginAndEndsJR.substring(5)}"
        }
        val (weekYear, week) = WeekHelper.yearAndWeek(calendar.time)
        // A date whose week belongs to the year before starts the wheel on week 1. A date in the
        // next year's week 1 starts it on the last week.
        picker.value = if (weekYear == year) week else if (weekYear < year) 1 else picker.maxValue
        // Blocks typing into the wheel, so the value changes only by scrolling.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        setTitle("${year}年")
        setView(picker)
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> result.onDateResult(WeekHelper.getWeek(year, picker.value)) }
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
