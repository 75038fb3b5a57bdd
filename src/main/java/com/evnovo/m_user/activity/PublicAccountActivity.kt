/*
 * Lists corporate accounts from UserViewModel in a RecyclerView. It opens PublicAccountAddActivity
 * either to add an account (request code 0) or to edit a tapped one, which is passed as the
 * "publicbean" extra (request code 1). Any RESULT_OK return reloads the list by calling initData
 * again, and each loaded result replaces the adapter's contents.
 */
package com.evnovo.m_user.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.m_user.R
import com.evnovo.m_user.adapter.PublicAccountAdapter
import com.evnovo.m_user.vm.UserViewModel
import java.io.Serializable

/**
 * 对公账号
 */
class PublicAccountActivity : BaseVmActivity<UserViewModel>(R.layout.activity_public_account) {

    private val publicAccountAdapter = PublicAccountAdapter(R.layout.item_public_account)
    override fun initView() {
        setTitleName("对公账号")
        titleRightIv.setImageResource(R.mipmap.ic_title_add)
        titleRightIv.setOnClickListener {
            startActivityForResult(Intent(this, PublicAccountAddActivity::class.java), 0)
        }

        val adapter = findViewById<RecyclerView>(R.id.public_account_list)
        adapter.adapter = publicAccountAdapter
        // The tapped item must be Serializable, or the cast throws before the activity starts.
        publicAccountAdapter.setOnItemClickListener { adapter, view, position ->
            startActivityForResult(Intent(this, PublicAccountAddActivity::class.java).putExtra("publicbean",publicAccountAdapter.data[position] as Serializable), 1)
        }
    }

    override fun initData() {
        mViewModel.getCorporateAccountList()
    }

    override fun createObserver() {
        mViewModel.publicAccountResult.observe(this) {
            parseState(this@PublicAccountActivity, it, {
                // Clearing first stops a reload from appending copies of rows already shown.
                publicAccountAdapter.data.clear()
                publicAccountAdapter.addData(it)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so returns from adding and from editing both trigger the
        // same full reload.
        if (resultCode == RESULT_OK) {
            initData()
        }
    }
}
