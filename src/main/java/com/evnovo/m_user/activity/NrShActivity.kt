/*
 * Tapping the gfssdsdddf text renders the safsdgfdgfdgfd container to a bitmap. The bitmap is then
 * saved to the gallery through ImgUrlDegree inside a lifecycle coroutine, and the returned value
 * is logged. captureView does the rendering: it re-measures and lays the view out at its current
 * size and position, then copies the drawing cache.
 */
package com.evnovo.m_user.activity

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.utils.ImgUrlDegree
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NrShActivity : BaseVmActivity<UserViewModel>(R.layout.activity_nr_sh){
    private var task: OSSAsyncTask<*>? = null
    override fun initView() {
        setTitleName("截屏")
        findViewById<TextView>(R.id.gfssdsdddf).setOnClickListener {
            val bitmap: Bitmap?
            val cardContainer = findViewById<LinearLayout>(R.id.safsdgfdgfdgfd)
            // captureView returns a non-null Bitmap, so the let below runs whenever capture does
            // not throw.
            bitmap = captureView(cardContainer)
            bitmap?.let {
                // lifecycleScope cancels the save and the delay if the activity is destroyed
                // first.
                lifecycleScope.launch {
                    val imgUrl= ImgUrlDegree.saveImageToGallery(this@NrShActivity,bitmap)
                    Log.i("TAG", "initView: $imgUrl")
                    delay(2000)
                }
            }
        }
    }
    override fun initData() {
    }

    override fun createObserver() {

    }
    fun captureView(view: View): Bitmap {
        // 测量并布置布局
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // EXACTLY specs built from the current width and height keep the view's size unchanged. A
        // view that has not been laid out yet has zero width or height and cannot yield a bitmap.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        // The layout reuses the view's own x and y, so the measured box is placed where the view
        // already sits.
        view.layout(view.x.toInt(), view.y.toInt(), view.x.toInt() + view.measuredWidth, view.y.toInt() + view.measuredHeight)

        // 创建Bitmap对象以绘制视图上的内容
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)

        // 清除绘制缓存
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()

        return bitmap
    }
    fun toShasdrW(path: String) {

    }
}
