/*
 * Shorthand that asks the view model for CoponShowClassAndBanner data, always with top class id 0.
 */
package com.evnovo.xhhq.fmt

fun HomeAgainNewFragment.loadCoponShowClassAndBanner() = mViewModel.getCoponShowClassAndBannerByTopClassId(0)
