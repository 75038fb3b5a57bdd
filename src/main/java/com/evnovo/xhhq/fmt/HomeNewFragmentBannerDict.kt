/*
 * Turns a dictionary result into a banner request, using the first entry's value as an integer id.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.lib_basic.data.DictDataDatas

class HomeNewFragmentBannerDict(private val fragment: HomeNewFragment) : (List<DictDataDatas>) -> Unit {
    override fun invoke(list: List<DictDataDatas>) {
        if(list.size > 0){
            // toInt throws NumberFormatException when dictValue is not numeric.
            fragment.mViewModel.getBanner(list[0].dictValue.toInt())
        }
    }

}
