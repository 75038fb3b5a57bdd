/*
 * Expandable text block: tapping view_seemore_tv_seemore collapses view_seemore_tvcontent to 2
 * lines or expands it to 20. The label on the toggle flips between the expand and collapse
 * prompts. The toggle is shown only when the text runs past 2 lines, and this is measured inside
 * post so the TextView has been laid out first. mIsShowAll tracks the expanded state, and setText
 * resets it to collapsed.
 */
package com.evnovo.lib_basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evnovo.lib_basic.R

class SeeMoreView : FrameLayout {
    private var mIsShowAll = false


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.view_seemore, this)

        initListener()
    }


    private fun initListener() {

        findViewById<TextView>(R.id.view_seemore_tv_seemore).setOnClickListener {

            // Each label names the next action: collapsing shows the expand prompt, and expanding
            // shows the collapse prompt.
            if (mIsShowAll) {
                findViewById<TextView>(R.id.view_seemore_tvcontent).setMaxLines(2)
                findViewById<TextView>(R.id.view_seemore_tv_seemore).setText("点击展开")
            } else {
                findViewById<TextView>(R.id.view_seemore_tvcontent).setMaxLines(20)
                findViewById<TextView>(R.id.view_seemore_tv_seemore).setText("点击收起")
            }
            mIsShowAll = !mIsShowAll
        }
        // Checks the line count of whatever text the content view holds at its first layout pass.
        post {

            if (findViewById<TextView>(R.id.view_seemore_tvcontent).lineCount > 2) {
                findViewById<TextView>(R.id.view_seemore_tv_seemore).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.view_seemore_tv_seemore).visibility = View.GONE
            }
        }
    }

    fun setText(text: String) {

        if (text.isNotEmpty()) {
            findViewById<TextView>(R.id.view_seemore_tvcontent).text = text
            // A second copy of the text goes to view_seemore_tvlinecount, and that view's line
            // count decides below whether the toggle appears.
            findViewById<TextView>(R.id.view_seemore_tvlinecount).text = text
            findViewById<TextView>(R.id.view_seemore_tv_seemore).text = "点击展开"
            findViewById<TextView>(R.id.view_seemore_tvcontent).setMaxLines(2)
            mIsShowAll = false
            post {
                if (findViewById<TextView>(R.id.view_seemore_tvlinecount).lineCount > 2) {
                    findViewById<TextView>(R.id.view_seemore_tv_seemore).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.view_seemore_tv_seemore).visibility = View.GONE
                }
            }
        } else {
            // Empty input shows a centered placeholder in up to 4 lines, with no toggle.
            findViewById<TextView>(R.id.view_seemore_tv_seemore).visibility = View.GONE
            findViewById<TextView>(R.id.view_seemore_tvcontent).setMaxLines(4)
            findViewById<TextView>(R.id.view_seemore_tvcontent).gravity = Gravity.CENTER
            findViewById<TextView>(R.id.view_seemore_tvcontent).text = "暂无介绍"
            findViewById<TextView>(R.id.view_seemore_tvlinecount).text = "暂无介绍"
        }
    }

    /**
     * Replaces the text and hides the toggle without touching maxLines or mIsShowAll, so a
     * collapsed view stays at 2 lines.
     */
    fun setShowText(text: String) {

        findViewById<TextView>(R.id.view_seemore_tvcontent).text = text
        findViewById<TextView>(R.id.view_seemore_tv_seemore).visibility = View.GONE
    }
}
