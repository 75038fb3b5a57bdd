package com.evnovo.hq.m_stock

import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * setAdapter for a banner whose type arguments are left open (a synthetic view property, or
 * findViewById<Banner<*, *>>), where the member setAdapter(BA) cannot take any adapter.
 */
@Suppress("UNCHECKED_CAST")
fun Banner<*, *>.setAdapter(adapter: BannerAdapter<*, *>): Banner<*, *> =
    (this as Banner<Any?, BannerAdapter<Any?, *>>).setAdapter(adapter as BannerAdapter<Any?, *>)
