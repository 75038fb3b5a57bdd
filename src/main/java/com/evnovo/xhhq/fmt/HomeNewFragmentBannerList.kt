/*
 * Puts a non-empty banner result into the fragment's shared banner list and tells the banner's
 * adapter to redraw.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.lib_net.data.BannerData
import com.evnovo.xhhq.R
import com.youth.banner.Banner

class HomeNewFragmentBannerList(private val fragment: HomeNewFragment) : (List<BannerData>) -> Unit {
    override fun invoke(it: List<BannerData>) {
        if(it.size > 0){
            // Clearing before adding makes each result replace the old one instead of appending to
            // it; an empty result keeps the old banners.
            fragment.bannerList.clear()
            fragment.bannerList.addAll(it)
            fragment.requireView().findViewById<Banner>(R.id.home_new_banner).adapter.notifyDataSetChanged()
        }
    }
}
