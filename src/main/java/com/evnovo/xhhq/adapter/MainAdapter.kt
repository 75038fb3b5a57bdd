/*
 * Supplies a fixed list of fragments to a ViewPager2 as pages and builds the custom views for its
 * tabs. Pages are served by position from that list, so the list order is the page order.
 */
package com.evnovo.xhhq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnovo.xhhq.R
import java.util.ArrayList

class MainAdapter(fragmentActivity: FragmentActivity, fmts: ArrayList<Fragment>) : FragmentStateAdapter(
    fragmentActivity
) {
    var fragments: ArrayList<Fragment> = arrayListOf()

    init {
        this.fragments = fmts
    }

    /**
     * Returns the stored instance rather than a new one; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Inflated without a parent; a null res leaves the image at its layout default.
     */
    fun getCustomView(context: Context, res: Int?, text: String): View {
        val customView: View =
            LayoutInflater.from(context).inflate(R.layout.tab_customview, null)
        res?.let {
            customView.findViewById<ImageView>(R.id.tab_image).setImageResource(res)
        }
        customView.findViewById<TextView>(R.id.tab_text).text = text
        return customView
    }
}
