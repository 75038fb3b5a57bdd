/*
 * Shows a first-run guide as swipeable pages built from three images. A start button appears only
 * on the last page. Pressing the button saves the "dy" preference as true, opens MainActivity and
 * finishes this screen, so pressing back does not return to the guide.
 */
package com.evnovo.xhhq.act

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.xhhq.R
import com.evnovo.xhhq.adapter.GuideAdapter

class GuideActivity : BaseActivity(R.layout.activity_guide) {

    /**
     * The order of this array sets the page order, and its size decides which page counts as the
     * last.
     */
    val imgs = intArrayOf( R.mipmap.img_guide1, R.mipmap.img_guide2, R.mipmap.img_guide3)


    override fun initView() {
        // Switches the status bar icons and text to the dark style.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
        }.init()
        imgs.forEach {
            LinearLayout(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val imageView = ImageView(context)
                imageView.run {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setImageResource(it)
                }
                addView(imageView)
            }

        }
        // The adapter gets the same imgs array that the last-page check below measures.
        findViewById<ViewPager2>(R.id.guide_viewpager).adapter = GuideAdapter(imgs)
        findViewById<ViewPager2>(R.id.guide_viewpager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three images the button shows only at position 2 and is hidden again at 0
                // or 1, including when the user swipes back from the last page.
                findViewById<Button>(R.id.guide_button).visibility =
                    if (position == (imgs.size - 1)) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

        })
        findViewById<Button>(R.id.guide_button).setOnClickListener {
            // Saves the flag before leaving this screen, so any code that reads "dy" later sees
            // the guide as completed.
            SharedPreferencesUtils.setParem(this, "dy", true)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun initData() {

    }

}
