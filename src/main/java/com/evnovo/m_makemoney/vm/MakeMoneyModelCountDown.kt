/*
 * Counts down on a TextView, keeping it disabled during the loop, then restores its text,
 * background and white text colour.
 */
package com.evnovo.m_makemoney.vm

import android.graphics.Color
import android.widget.TextView
import kotlinx.coroutines.delay

/**赚钱倒计时方法*/
suspend fun TextView.countDown(time:Int,text:String,bg:Int){
    isEnabled=false
    // With time 60 the label shows 59 down to 1, one second apart.
    var last=time-1
    while (last>=1){
        this.text="剩余${last--}秒"
        delay(1000)
    }
    isEnabled=true
    this.text=text
    setBackgroundResource(bg)
    setTextColor(Color.WHITE)
}
