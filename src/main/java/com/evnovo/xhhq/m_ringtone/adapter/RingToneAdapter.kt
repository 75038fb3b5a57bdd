/*
 * Supplies a ViewPager2 with fragments taken from a fixed list, and builds custom tab views.
 * createFragment returns the list's existing instances by position instead of creating new ones.
 * getCustomView inflates the tab layout and fills in an optional icon and a label.
 */
package com.evnovo.xhhq.m_ringtone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnovo.xhhq.m_ringtone.R

class RingToneAdapter(fragmentActivity: FragmentActivity, fmts: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    var fragments = ArrayList<Fragment>()

    init {
        // Keeps the caller's list itself, so later changes to it change getItemCount.
        this.fragments = fmts
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * 自定义选项卡（tabs）
     */
    fun getCustomView(context: Context, res: Int?, text: String): View {
        // No parent is passed, so the root view's layout parameters are not applied.
        val view: View = LayoutInflater.from(context).inflate(R.layout.tab_ringview, null)
        // A null res leaves the tab without an icon background.
        if (res != null) {
            view.findViewById<View>(R.id.ring_tone_tabs_img).setBackgroundResource(res)
        }
        view.findViewById<TextView>(R.id.ring_tone_tabs_tv).setText(text)
        return view
    }
}
