/*
 * Shows one module's list with pull-to-refresh and load-more paging. The module ID and title
 * arrive as intent extras. Both gestures ask the view model for data through initData, and
 * createObserver passes each result to setListSuccess or reports the failure. Tapping a row opens
 * that item's originalUrl as an image.
 */
package com.evnovo.xhhq.homelistmodule.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.FoodListModule1Adapter
import com.evnovo.xhhq.homelistmodule.vm.ListModule

/**
 * 店铺信息列表1样式
 */
class FoodListModuleActivity :
    BaseVmActivity<ListModule>(R.layout.activity_food_list_module) {

    @Autowired
    @JvmField
    var moduleId = 0

    @Autowired
    @JvmField
    var moduleName: String = ""

    lateinit var smartRefreshLayout: SmartRefreshLayout

    // 默认布局
    var mAdapter: FoodListModule1Adapter = FoodListModule1Adapter(R.layout.food_list1_layout)

    override fun initView() {
        // Fills moduleId and moduleName from the intent before the title reads moduleName.
        ARouter.getInstance().inject(this)
        setTitleName(moduleName)
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        setRefreshStyle(smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener {
            // Set before the request because initData asks for offset 0 when isRefresh() is true.
            setRefresh(true)
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            lookImage(
                mAdapter.data[position].originalUrl,
                this
            )
        }
        recyclerview.adapter = mAdapter
    }

    fun getDataList() {
        initData()
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        // When not refreshing, the offset is the number of items already loaded. For example, with
        // 20 rows shown, the next request starts at 20.
        mViewModel.getStoreDecorationModuleDataList(
            moduleId, if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.toDecorationModuleDataList.observe(this, Observer { resultState ->
            parseState(resultState, {
                setListSuccess(smartRefreshLayout, it, mAdapter)
            }, {
                // On failure, shows the error message and ends both the refresh and load-more
                // states.
                ToastUtils.show(it.errorMsg)
                smartRefreshLayout.finishRefresh()
                mAdapter.loadMoreModule.loadMoreFail()
            })
        })
    }
}
