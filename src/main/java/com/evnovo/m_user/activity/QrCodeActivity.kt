/*
 * Shows the user's exclusive code image. initData asks UserViewModel for it, and the
 * toUserMiniprogramQrcode observer loads the returned URL into qr_code_img.
 */
package com.evnovo.m_user.activity

import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel

/**
 * 我的专属码
 */
class QrCodeActivity : BaseVmActivity<UserViewModel>(R.layout.activity_qr_code) {
    override fun initView() {
        setNewTitleName("我的专属码")
    }

    override fun initData() {
        mViewModel.getUserMiniprogramQrcode()
    }

    override fun createObserver() {
        // A failed request is ignored, so the image view stays as the layout left it.
        mViewModel.toUserMiniprogramQrcode.observe(this, { resultState ->
            parseState(resultState, { url ->
                ToolImageLoader.loadImage(this, url, findViewById(R.id.qr_code_img))
            }, {

            })
        })
    }
}
