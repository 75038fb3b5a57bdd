/*
 * Shows one corporate account bound to the layout and either submits it as a new account or offers
 * to delete it. initView reads the account from the launching intent, and initData binds it, so
 * initView must run first. One submitResult observer handles both add and delete, then sends
 * RESULT_OK and closes the screen.
 */
package com.evnovo.m_user.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.m_user.R
import com.evnovo.m_user.data.PublicAccountBean
import com.evnovo.m_user.databinding.ActivityPublicAccountAddBinding
import com.evnovo.m_user.vm.UserViewModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 对公账户添加
 */
class PublicAccountAddActivity :
    BaseVmDbActivity<UserViewModel, ActivityPublicAccountAddBinding>(R.layout.activity_public_account_add) {

    var publicAccountBean: PublicAccountBean = PublicAccountBean(0)
    override fun initView() {
        setTitleName("对公账户")

        // A missing extra falls back to id 0, which the rest of the screen treats as add mode; a
        // non-null extra of another type would fail this cast.
        publicAccountBean =
            (intent.getSerializableExtra("publicbean") ?: PublicAccountBean(0)) as PublicAccountBean
        findViewById<TextView>(R.id.public_account_add_submit)
            .setOnClickListener {
                mViewModel.addCorporateAccount(publicAccountBean)
            }
        // Id 0 shows the submit button; any other id, such as 5, hides it and turns the title's
        // right text into a delete action instead.
        findViewById<TextView>(R.id.public_account_add_submit).visibility =
            if (publicAccountBean.id != 0) View.GONE else View.VISIBLE
        if (publicAccountBean.id != 0) {
            titleRightTv.text = "删除"
            titleRightTv.setOnClickListener {
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.popup_delete)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .backgroundColor(Color.parseColor("#55000000"))
                            .withClick(R.id.delete, {
                                // Deletion sends only the id, not the whole bean.
                                mViewModel.delCorporateAccount(publicAccountBean.id)
                            }, true)
                            .withClick(R.id.cancle, {
                            }, true)
                    )
                    .show()
            }
        }
    }

    override fun initData() {
        // Binds whatever initView loaded; for a new account that is the empty bean with id 0.
        mDatabind.bean = publicAccountBean
    }

    override fun createObserver() {
        mViewModel.submitResult.observe(this, { resultState ->
            parseState(resultState, { success ->
                if (success) {
                    // Add and delete both report through submitResult, so the message is chosen by
                    // id: 0 means an add just succeeded, any other id a delete.
                    if (publicAccountBean.id == 0)
                        ToastUtils.show("添加成功")
                    else ToastUtils.show("删除成功")
                    // RESULT_OK is sent only on success; a false success value shows nothing and
                    // leaves the screen open.
                    setResult(RESULT_OK)
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
    }


}
