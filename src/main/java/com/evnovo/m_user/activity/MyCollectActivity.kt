/*
 * Lists the user's collected stores, with search, pull-to-refresh and paging. Every load calls
 * getMyStoreCollerct(name, offset), where offset is 0 while isRefresh is set and is otherwise the
 * adapter's item count. The observer passes each result to setListSuccess with the refresh layout
 * and the adapter. Tapping an item opens FoodListDetailsActivity with the item's id under the key
 * "type".
 */
package com.evnovo.m_user.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_user.R
import com.evnovo.m_user.adapter.MyCollectAdapter
import com.evnovo.m_user.vm.UserViewModel
import kotlinx.android.synthetic.main.activity_my_collect.*

/**
 * 门店收藏界面
 */
class MyCollectActivity : BaseVmActivity<UserViewModel>(R.layout.activity_my_collect)  {
    // The search filter, where null means unfiltered. Later pages reuse it, so paging keeps the
    // current filter.
    var name:String? =null
    override fun initView() {
        collect_img_name.setOnClickListener {
            onBackPressed()
        }
        collect_tv_name.setOnClickListener {
            onBackPressed()
        }

        //搜索门店
        collect_tv.setOnClickListener {
            // Both branches restart at offset 0. An empty box clears the filter, and typed text
            // such as "abc" becomes the filter.
            if (collect_et_search.toText().isNullOrEmpty()){
                isRefresh = true
                name = null
                mViewModel.getMyStoreCollerct(name,if (isRefresh) 0 else mAdapter.data.size)
            }else{
                isRefresh = true
                name = collect_et_search.toText()
                mViewModel.getMyStoreCollerct(name,if (isRefresh) 0 else mAdapter.data.size)
            }
        }

        collect_recyclerview.layoutManager = LinearLayoutManager(this)
        collect_recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0,
                dp2px(6f),
                0,
                0
            )
        )
        collect_recyclerview.adapter = mAdapter
        // Pull-to-refresh drops the filter even if the search box still holds text.
        collect_smartrefreshlayout.setOnRefreshListener {
            isRefresh = true
            name = null
            initData()
        }

        // isRefresh is left untouched here, so the offset depends on its current value. With
        // isRefresh false and 10 items shown, the request starts at offset 10.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        //条item点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", mAdapter.data[position].id).navigation()
        }
        setRefreshStyle(collect_smartrefreshlayout)
    }
    /**
     * 上拉加载更多数据
     */
    fun getDataList() {
        initData()
    }
    // The adapter is built at construction, so the listeners set in initView can use it.
    val mAdapter:MyCollectAdapter = MyCollectAdapter(R.layout.my_collect_layout_item)

    override fun initData() {
        mViewModel.getMyStoreCollerct(name,if (isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.apply {
            toMyStoreCollerct.observe(this@MyCollectActivity, Observer{
                parseState(it,{
                    setListSuccess(collect_smartrefreshlayout,it,mAdapter)
                },{

                })
            })
        }
    }
}
