/*
 * Loads a store's tag summary and a paged list of its evaluations, both through ListModule.
 * Pull-to-refresh reloads from offset 0, load-more asks for the rows after those already held, and
 * the two LiveData observers fill the tag grid, the count header and the list.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.AllEvaluationAdapter
import com.evnovo.xhhq.homelistmodule.adapter.AllEvaluationTypeAdapter
import com.evnovo.xhhq.homelistmodule.vm.ListModule

/**
 * 全部点评：门店的标签和全部评价
 */
class AllEvaluationActivity : BaseVmActivity<ListModule>(R.layout.activity_all_evaluation) {

    //传递的数据
    var storeId = 0

    var mTypeAdapter = AllEvaluationTypeAdapter(R.layout.evaluation_type_list_layout)
    var mAdapter = AllEvaluationAdapter(R.layout.evaluation_list_layout)
    /**
     * Assigned in initView; the evaluation observer reads it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun initView() {
        setTitleName("全部点评")
        // Without the extra, storeId stays 0 and that id is requested.
        storeId = intent.getIntExtra("storeId", storeId)
        findViewById<RecyclerView>(R.id.all_evaluation_type_recycler).apply {
            layoutManager = GridLayoutManager(this@AllEvaluationActivity, 3)
            adapter = mTypeAdapter
        }
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@AllEvaluationActivity)
            addItemDecoration(SpaceItemDecoration(0, dp2px(20f), 0, 0))
            adapter = mAdapter
        }
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        setRefreshStyle(smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener {
            // setRefresh(true) comes first so that initData's isRefresh() check picks offset 0
            // instead of the current item count.
            setRefresh(true)
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The offset is the number of rows already shown, e.g. 20 loaded rows request the page
            // starting at 20.
            mViewModel.getStoreEvaluateList(storeId, null, mAdapter.data.size)
        }
    }

    override fun initData() {
        mViewModel.getStoreTag(storeId)
        // Also called on refresh, so the tag summary is reloaded along with the first page.
        mViewModel.getStoreEvaluateList(storeId, null, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toStoreTag.observe(this) {
            // A failed tag request is dropped silently; only the evaluation list reports errors by
            // toast.
            parseState(it, { tag ->
                findViewById<TextView>(R.id.all_evaluation_tv_count).text = "全部点评(${tag.evaluateCount})"
                mTypeAdapter.setList(tag.tagList)
            }, {})
        }
        mViewModel.toStoreEvaluateList.observe(this) {
            parseState(it, { list ->
                setListSuccess(smartRefreshLayout, list, mAdapter)
                //最后一条不显示分割线
                mAdapter.setList(mAdapter.data.size - 1)
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
    }
}
