/*
 * Shorthand that asks the fragment's view model to load the home data.
 */
package com.evnovo.xhhq.fmt

fun HomeAgainNewFragment.loadHomeData() = mViewModel.getHomeData()
