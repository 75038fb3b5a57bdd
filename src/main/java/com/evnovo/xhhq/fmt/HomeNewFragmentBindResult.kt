/*
 * On a true bind result, shows a success toast and dismisses the fragment's popup; false does
 * nothing.
 */
package com.evnovo.xhhq.fmt

import com.hjq.toast.ToastUtils

class HomeNewFragmentBindResult(private val fragment: HomeNewFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            ToastUtils.show("绑定成功")
            fragment.mPop!!.dismiss()
        }
    }
}
