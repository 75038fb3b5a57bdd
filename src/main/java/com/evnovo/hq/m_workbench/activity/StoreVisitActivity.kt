/*
 * Shows a paged list of store visits and lets the user open a store's clock-in screen or add new
 * visits. Pull-to-refresh and load-more both go through getDataList, which asks WorkViewModel for
 * a page. The results come back through visitListResult and are applied to the shared adapter.
 * Both child screens use request code 0, and either one returning RESULT_OK reloads from the
 * start.
 */
package com.evnovo.hq.m_workbench.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.adapter.StoreVisitAdapter
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class StoreVisitActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_store_visitlayout) {

    lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * The adapter's data is both the displayed rows and the source of the next page's offset.
     */
    val storeVisitAdapter = StoreVisitAdapter(R.layout.item_store_visit)

    override fun initView() {
        setTitleName("店铺拜访")
        titleRightIv.setImageResource(R.mipmap.ic_title_add)
        titleRightIv.setOnClickListener {
            val intent = Intent(this, StoreVisitAddActivity::class.java)
            // The same request code 0 is used for the clock-in screen, so onActivityResult cannot
            // tell the two apart and reloads for both.
            startActivityForResult(intent, 0)
        }
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        recyclerView.adapter = storeVisitAdapter;
        storeVisitAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, ClockInActivity::class.java);
            intent.putExtra(
                "storeId",
                storeVisitAdapter.data[position].storeId
            )
            startActivityForResult(intent, 0)
        }
        smartRefreshLayout.setOnRefreshListener {
            initData()
        }
        storeVisitAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList();
        }
        setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        // Setting the refresh flag before fetching makes getDataList request offset 0, so the
        // first page is reloaded rather than appended.
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // The first argument is 2 here and 1 in the add screen. With 20 rows loaded and no
        // refresh, the offset is 20.
        mViewModel.getStoreVisitList(2, if (isRefresh()) 0 else storeVisitAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.visitListResult.observe(this) {
            // On success the page goes to setListSuccess with the refresh layout. On failure only
            // the error message reaches the adapter.
            parseState(it, { list ->
                setListSuccess(
                    smartRefreshLayout,
                    list,
                    storeVisitAdapter
                )
            }, { error -> setListError(error.errorMsg, storeVisitAdapter) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            initData();
        }
    }
}
