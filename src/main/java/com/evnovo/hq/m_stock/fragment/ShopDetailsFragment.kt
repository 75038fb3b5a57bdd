/*
 * Fills a store-details page from the storeDetailsData of its host ShopActivity. It loads three
 * store photos at a fixed size, shows the address, and opens the full image when a photo or the
 * business-license label is tapped. The cast means the fragment only works inside ShopActivity.
 * When storeDetailsData is null, nothing is loaded and no click handlers are set. initData does
 * nothing, so all the work happens in initView.
 */
package com.evnovo.hq.m_stock.fragment

import android.widget.ImageView
import android.widget.TextView
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.activity.ShopActivity
import com.evnovo.lib_basic.base.BaseFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.screenWidth
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolImageLoader

class ShopDetailsFragment : BaseFragment(R.layout.fragmetn_shop_details) {
    override fun initData() {

    }

    override fun initView() {

        (getActivity() as ShopActivity).storeDetailsData?.let {
            // These values are converted from dp to pixels once, and all three image loads share
            // them.
            val padding = 5f.dp2px()
            val serviceHeight = 105f.dp2px()
            val serviceWidth = 100f.dp2px()


            val spaceWidth = (screenWidth - 60f.dp2px()) / 3
            // Each load uses the same order of arguments: context, URL, the 5dp value, the 105dp
            // height, the 100dp width and the target ImageView.
            ToolImageLoader.loadRadius(
                requireContext(),
                it.doorHeadUrl,
                padding,
                serviceHeight,
                serviceWidth,
                requireView().findViewById(R.id.store_details_image1),
            )
            ToolImageLoader.loadRadius(
                requireContext(),
                it.cashUrl,
                padding,
                serviceHeight,
                serviceWidth,
                requireView().findViewById(R.id.store_details_image2),
            )
            ToolImageLoader.loadRadius(
                requireContext(),
                it.doorInUrl,
                padding,
                serviceHeight,
                serviceWidth,
                requireView().findViewById(R.id.store_details_image3),
            )
            requireView().findViewById<TextView>(R.id.store_details_address).text = it.address
            // One handler serves all four views, and the when block picks the image by matching
            // the clicked view against each view looked up again by id.
            setOnClickListener(
                requireView().findViewById<TextView>(R.id.store_details_busns),
                requireView().findViewById<ImageView>(R.id.store_details_image1),
                requireView().findViewById<ImageView>(R.id.store_details_image2),
                requireView().findViewById<ImageView>(R.id.store_details_image3),
            ) {
                // the receiver is the clicked view
                when (this) {
                    requireView().findViewById<TextView>(R.id.store_details_busns) -> {
                        // The business license has no thumbnail on this page; tapping the label
                        // opens it, using an empty string when the license is null.
                        lookImage(this@ShopDetailsFragment, it.businessLicense ?: "")
                    }
                    requireView().findViewById<ImageView>(R.id.store_details_image1) -> {
                        lookImage(this@ShopDetailsFragment, it.doorHeadUrl)
                    }
                    requireView().findViewById<ImageView>(R.id.store_details_image2) -> {
                        lookImage(this@ShopDetailsFragment, it.cashUrl)
                    }
                    requireView().findViewById<ImageView>(R.id.store_details_image3) -> {
                        // doorInUrl falls back to an empty string when it is null, just as
                        // businessLicense does above.
                        lookImage(this@ShopDetailsFragment, it.doorInUrl ?: "")
                    }
                }
            }


        }

    }
}
