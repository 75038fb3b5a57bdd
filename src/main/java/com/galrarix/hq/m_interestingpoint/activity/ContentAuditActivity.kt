/*
 * Shows a paged, pull-to-refresh list of content audit items under two tabs, pending (type 1) and
 * audited (type 2). A tab click switches the visible header group, requests the first page through
 * the view model and stores the tab in `type`. Pull-to-refresh, load-more and returning from a
 * detail screen all go through `initData`, which picks the paging offset. The observer fills the
 * adapter and rewrites both tab labels with their counts. On the pending tab, tapping an item
 * opens the detail screen that matches its source.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.adapter.ContentAuditAdapter
import com.galrarix.hq.m_interestingpoint.data.Audit
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel

/**
 * 内容审核
 */
class ContentAuditActivity : BaseVmActivity<InterestingPointModel>(R.layout.activity_content_audit) {

    lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    var mAdapter = ContentAuditAdapter(R.layout.content_audit_item_layout)
    var mList = ArrayList<Audit>()

    /**
     * Current tab, sent as the list type on every request: 1 for pending, 2 for audited. It also
     * gates item clicks.
     */
    var type = 1

    override fun initView() {
        setTitleName("内容审核")

        findViewById<TextView>(R.id.content_pending_tv).setOnClickListener {
            findViewById<Group>(R.id.content_pending_tv_group).visibility = View.VISIBLE
            findViewById<Group>(R.id.content_pending_tv_group).requestLayout()

            findViewById<Group>(R.id.content_been_tv_group).visibility = View.GONE
            findViewById<Group>(R.id.content_been_tv_group).requestLayout()

            // The adapter shows `mList` before the new page arrives. This screen never adds to
            // `mList`.
            mAdapter.setList(mList)

            // Offset 0 asks for the first page of the pending tab.
            mViewModel.getContentAuditList(1, 0)
            mAdapter.setType(1)

            type = 1
        }

        findViewById<TextView>(R.id.content_been_tv).setOnClickListener {
            findViewById<Group>(R.id.content_pending_tv_group).visibility = View.GONE
            findViewById<Group>(R.id.content_pending_tv_group).requestLayout()

            findViewById<Group>(R.id.content_been_tv_group).visibility = View.VISIBLE
            findViewById<Group>(R.id.content_been_tv_group).requestLayout()

            mAdapter.setList(mList)

            mViewModel.getContentAuditList(2, 0)
            mAdapter.setType(2)

            type = 2
        }

        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val dp2px = 1f.dp2px()
        recyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px, 0, 0))
        recyclerView.adapter = mAdapter

        // Setting the refresh flag first makes `initData` request offset 0.
        smartRefreshLayout.setOnRefreshListener {
            setRefresh(true)
            initData()
        }

        // Load-more leaves the refresh flag alone, so the next page starts after the items already
        // loaded.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }

        // Only pending items respond to taps. A source other than 1, 2 or 3 does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (type == 1) {
                when ((mAdapter.data[position]).source) {
                    1 -> {    //商家入驻审核
                        startActivityForResult(
                            Intent(
                                this,
                                StoreAuditActivity::class.java
                            ).putExtra("storeId", (mAdapter.data[position]).dataId), 1
                        )
                    }
                    2 -> {    //优惠券使用审核
                        // All three detail screens use request code 1, which `onActivityResult`
                        // checks.
                        startActivityForResult(
                            Intent(
                                this,
                                CouponAuditActivity::class.java
                            ).putExtra("couponUseId", (mAdapter.data[position]).dataId), 1
                        )
                    }
                    3 -> {
                        //专区定制
                        startActivityForResult(
                            Intent(
                                this,
                                ModuleAuditActivity::class.java
                            ).putExtra("moduleId", (mAdapter.data[position]).dataId), 1
                        )
                    }
                }
            }
        }

        smartRefreshLayout.setRefreshStyle()
    }

    fun getDataList() {
        initData()
    }

    override fun initData() {
        // When not refreshing, the offset is the number of items already loaded. For example, with
        // 20 items shown it asks from 20, and a refresh asks from 0.
        mViewModel.getContentAuditList(type, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toContentAuditList.observe(this) { resultState ->
            parseState(resultState, {
                // The failure callback below is empty, so errors leave the list and labels
                // unchanged.
                smartRefreshLayout.setListSuccess(it.auditList, mAdapter)

                // Both counts come from the same response, so the label of the tab not shown is
                // updated too.
                findViewById<TextView>(R.id.content_pending_tv).text =
                    "待审核(" + it.unAuditCount + ")"

                findViewById<TextView>(R.id.content_been_tv).text =
                    "已审核(" + it.auditedCount + ")"
            }, {

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // `resultCode` is not checked, so any return from a detail screen reloads the current tab
        // from offset 0.
        if (requestCode == 1) {
            setRefresh(true)
            getDataList()
        }
    }

}
