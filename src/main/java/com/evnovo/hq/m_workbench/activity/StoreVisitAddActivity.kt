/*
 * Lists stores with selectable rows and submits the checked store ids as a new visit. It pages the
 * list the same way as the visit list screen, calling getStoreVisitList with 1 instead of 2. It
 * observes two results from WorkViewModel. visitListResult fills the adapter. submitResult closes
 * the screen with RESULT_OK when it reports true, which makes the calling screen reload.
 */
package com.evnovo.hq.m_workbench.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.adapter.StoreVisitAddAdapter
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class StoreVisitAddActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_store_visitlayout) {

    lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    val addAdapter = StoreVisitAddAdapter(R.layout.item_store_visit_add)

    override fun initView() {
        setTitleName("新增拜访")
        // This screen shares the visit list layout, where the submit button is hidden until it is
        // shown here.
        findViewById<TextView>(R.id.visit_add_btn).visibility = View.VISIBLE
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        recyclerView.adapter = addAdapter;
        smartRefreshLayout.setOnRefreshListener {
            initData()
        }
        addAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList();
        }
        setRefreshStyle(smartRefreshLayout)

        findViewById<TextView>(R.id.visit_add_btn).setOnClickListener {
            //提交
            val list = arrayListOf<Int>()
            // This scans only rows already loaded into the adapter, so stores on pages not yet
            // fetched cannot be selected.
            for (item in addAdapter.data) {
                if (item.checked) {
                    list.add(item.storeId)
                }
            }
            // ArrayList.toString formats the ids as a bracketed string, for example ids 3 and 7
            // become "[3, 7]". With nothing checked, "[]" is still sent.
            mViewModel.addStoreVisit(list.toString())
        }
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // The offset is 0 after initData sets the refresh flag. Otherwise it is the number of rows
        // already loaded.
        mViewModel.getStoreVisitList(1, if (isRefresh()) 0 else addAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.run {
            visitListResult.observe(this@StoreVisitAddActivity) {
                parseState(it, { list ->
                    setListSuccess(
                        smartRefreshLayout,
                        list,
                        addAdapter
                    )
                }, { error -> setListError(error.errorMsg, addAdapter) })
            }
            submitResult.observe(this@StoreVisitAddActivity) {
                // A successful response carrying false leaves the screen open with no message.
                // Only an error result shows a toast.
                parseState(it, { success ->
                    if (success) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }, { error -> ToastUtils.show(error.errorMsg) })
            }
        }
    }
}
