/*
 * Disables a TextView while it counts down in seconds, then re-enables it with the given label,
 * background resource and white text.
 */
package com.evnovo.m_user.vm

import android.graphics.Color
import android.widget.TextView
import kotlinx.coroutines.delay

suspend fun UserViewModel.countDown1(
    textView: TextView,
    time: Int,
    text: String,
    bg: Int,
){
//  1. 先将 textView 设置为不可选中
    textView.isEnabled =  false
    // With time 5 this shows 4 down to 1, one second each; with time 1 or less the loop does not
    // run.
    for (i in (1 until time).reversed()) {
        textView.text = "剩余${i}秒"
        delay(1000L)
    }

    textView.isEnabled =  true
    textView.text = text
    textView.setBackgroundResource(bg)
    textView.setTextColor(Color.WHITE)
}
