/*
 * Shows the items of one module in a two-column grid for review, and lets the reviewer reject them
 * with a typed reason or approve them. Data loads through InterestingPointModel, both on first
 * load and on each load-more. The moduleId intent extra is read again each time it is needed.
 * Rejecting or approving opens a centered popup whose confirm button posts the decision. A
 * successful post returns RESULT_OK to the caller and closes the screen.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.adapter.ModuleAuditAdapter
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ModuleAuditActivity : BaseVmActivity<InterestingPointModel>(R.layout.activity_module_audit) {
    var mAdapter: ModuleAuditAdapter = ModuleAuditAdapter(R.layout.module_audit_item_layout)
    var mEditText: EditText? = null
    override fun initView() {
        setTitleName("内容审核")
        findViewById<RecyclerView>(R.id.module_audit_recycler_view).layoutManager = GridLayoutManager(this,2)
        findViewById<RecyclerView>(R.id.module_audit_recycler_view).addItemDecoration(SpaceItemDecoration(dp2px(10f),dp2px(10f), dp2px(10f),0))
        findViewById<RecyclerView>(R.id.module_audit_recycler_view).adapter = mAdapter
        // Load-more reuses initData, which derives the paging offset from how many items the
        // adapter already holds.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        findViewById<TextView>(R.id.module_audit_tv_no).setOnClickListener {
            // The popup's EditText is captured only after show(), so the confirm click reads the
            // field that is actually on screen.
            mEditText = QuickPopupBuilder.with(this)
                .contentView(R.layout.rejected_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.rejected_tv_no, {}, true)
                        .withClick(R.id.rejected_tv_ok, {
                            Log.i("withClick2", "initView:${mEditText!!.toText()} ")
                            val intent = intent
                            val moduleId = intent.getIntExtra("moduleId",0)
                            // The typed reason goes out with decision code 2, and approval sends 1
                            // with an empty reason. If the moduleId extra is missing, it defaults
                            // to 0.
                            mViewModel.postContentAudit(mEditText!!.toText(),2,moduleId,3)
                        }, true))
                .show()
                .findViewById(R.id.rejected_et)
        }
        findViewById<TextView>(R.id.module_audit_tv_ok).setOnClickListener {
            QuickPopupBuilder.with(this)
                .contentView(R.layout.sh_tg_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.sh_tg_tv_no, {}, true)
                        .withClick(R.id.sh_tg_tv_ok, {
                            val intent = intent
                            val moduleId = intent.getIntExtra("moduleId",0)
                            mViewModel.postContentAudit("",1,moduleId,3)
                        }, true))
                .show()
        }
    }

    fun getDataList() {
        initData()
    }

    override fun initData() {
        val intent = intent
        val moduleId = intent.getIntExtra("moduleId",0)
        // A refresh requests from offset 0. Otherwise the offset is the current item count, so
        // with 20 items shown the next page starts at 20.
        mViewModel.getStoreDecorationModuleDataList(moduleId,if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.apply {
            toDecorationModuleDataList.observe(this@ModuleAuditActivity) {
                parseState(it,
                    {
                        // setListSuccess receives the refresh layout and adapter so it can update
                        // the list.
                        setListSuccess(findViewById<SmartRefreshLayout>(R.id.module_audit_smart_refresh_layout),it, mAdapter)
                    },{
                        ToastUtils.show(it.errorMsg)
                    }
                )
            }

            toContentAudit.observe(this@ModuleAuditActivity) {
                parseState(it,
                    {
                        // The toast appears only when the result is true, but the result is set
                        // and the activity finishes either way.
                        if (it){
                            ToastUtils.show("审核通过")
                        }
                        val intent = Intent()
                        setResult(RESULT_OK,intent)
                        finish()
                    },{
                        ToastUtils.show(it.errorMsg)
                    }
                )
            }

        }
    }
}
