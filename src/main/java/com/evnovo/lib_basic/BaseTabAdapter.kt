/*
 * Serves a caller-supplied fragment list to ViewPager2: each page position indexes the list, and
 * the page count is its size.
 */
package com.evnovo.lib_basic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseTabAdapter(fragmentActivity: FragmentActivity, fmts: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    var fragments: ArrayList<Fragment> = arrayListOf()
    init {
        fragments = fmts
    }
    /**
     * A position outside the list throws, since it is indexed directly.
     */
    override fun createFragment(position: Int) = fragments[position]

    override fun getItemCount() = fragments.size

}
