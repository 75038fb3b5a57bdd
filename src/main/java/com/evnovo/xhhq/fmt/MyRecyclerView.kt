/*
 * RecyclerView that decides, together with its parent, which view handles a touch gesture. On down
 * it takes the gesture. On each move it compares horizontal and vertical travel from the down
 * point and keeps the gesture only while it can still scroll that way. On up or cancel it lets the
 * parent intercept again, and every event then goes on to normal dispatch.
 */
package com.evnovo.xhhq.fmt

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class MyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    /**
     * Down-point coordinates, cut to whole pixels, which every later move in the same gesture is
     * measured against.
     */
    private var startX = 0
    private var startY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {//按下
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                //请求父控件不拦事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {//滑动
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                // Equal travel goes to the vertical branch. Example: down at (100,50), move to
                // (60,80): 40 > 30, so horizontal, and canScrollHorizontally(40) asks whether the
                // content can still scroll toward the right.
                if (abs(endX - startX) > abs(endY - startY)) {
                    //需要水平滑动的条件

                    //canScrollHorizontally方法，当返回false，表示RecyclerView正在水平滑动过程无法继续滚动，否则还可以继续滚动
                    //canScrollHorizontally方法，当返回true，表示RecyclerView正在水平滑动过程还可以继续滚动，否则无法继续滚动
                    //移动过程请求父控件不拦截事件
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                } else {
                    //竖直滑动的条件：
                    //canScrollVertically方法，当返回false，表示RecyclerView正在垂直滑动过程无法继续滚动，否则还可以继续滚动
                    //canScrollVertically方法，当返回true，表示RecyclerView正在垂直滑动过程还可以继续滚动，否则无法继续滚动
                    //移动过程请求父控件不拦截事件
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY))
                }
            }
            MotionEvent.ACTION_UP -> {//放开
                //请求父控件拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {//事件被终止
                //请求父控件拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
