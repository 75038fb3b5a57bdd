package com.evnovo.hq.m_stock.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.bean.StoreClassResp

/**
 *  商铺分类
 */
class ScrollLeftAdapter( layout :Int):BaseQuickAdapter<StoreClassResp,BaseViewHolder>(layout,null) {

    /**
     * Holds each bound name view once; the view's tag carries the data position it currently shows,
     * which selectItem matches against.
     */
    lateinit var tv:ArrayList<TextView>
    private var selectedPosition = 0
    init {
        tv= arrayListOf()
    }
    override fun convert(holder: BaseViewHolder, item: StoreClassResp) {
        holder.setText(R.id.left_name,item.className)
        val nameView = holder.getView<TextView>(R.id.left_name)
        nameView.tag = holder.adapterPosition - headerLayoutCount
        if (!tv.contains(nameView)) tv.add(nameView)
        if (tv!=null && data!=null)
            // Each bound row takes the current selection's style; the first category by default.
            selectItem(selectedPosition)
    }
    /**
     * Restyles every bound row: the selected one gets a white background, main_color text and scroll_1;
     * all others revert to the grey style.
     */
    fun selectItem(position :Int) {
        selectedPosition = position
        val drawableLeft = context.resources.getDrawable(R.mipmap.scroll_1)
        val drawableRight = context.resources.getDrawable(R.mipmap.scroll_2)
        // setCompoundDrawables draws with the bounds already set, so the bounds must be set first.
        drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        for (i in tv.indices) {
            if (position == tv[i].tag) {
                tv[i].setBackgroundColor(ContextCompat.getColor(context,R.color.white))
                tv[i].setTextColor(ContextCompat.getColor(context,R.color.main_color))
                tv[i].setCompoundDrawables(drawableLeft, null, null, null)
                tv[i].ellipsize = TextUtils.TruncateAt.MARQUEE
                // The marquee only scrolls while the view can take focus; -1 repeats it forever.
                tv[i].isFocusable = true
                tv[i].isFocusableInTouchMode = true
                tv[i].marqueeRepeatLimit = -1
            } else {
                tv[i].setBackgroundColor(ContextCompat.getColor(context,R.color.text_f8f8f8))
                tv[i].setTextColor(ContextCompat.getColor(context,R.color.black))
                tv[i].setCompoundDrawables(drawableRight, null, null, null)
                tv[i].ellipsize = TextUtils.TruncateAt.END
                tv[i].isFocusable = false
                tv[i].isFocusableInTouchMode = false
                tv[i].marqueeRepeatLimit = 0
            }
        }
    }

}
