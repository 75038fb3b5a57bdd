/*
 * Shows the user's own evaluations in a paged, pull-to-refresh list. Each row can toggle a store
 * favorite, delete the evaluation through two stacked popups, or open the store's detail screen.
 * Both refresh and load-more go through initData, which requests from offset 0 when isRefresh is
 * set and otherwise from the current item count. The observers registered in createObserver handle
 * the view model's results: a favorite result redraws the row saved in notifyItemChangedPos, a
 * list result goes to setListSuccess, and a successful delete reloads from the start.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.MyOrderListAdapter
import com.evnovo.xhhq.homelistmodule.data.EvaluateData
import com.evnovo.xhhq.homelistmodule.vm.ListModule
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 我的评价
 */
class MyOrderListActivity :
    BaseVmActivity<ListModule>(R.layout.activity_my_order_list) {

    private lateinit var recyclerView: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout
    var mAdapter: MyOrderListAdapter = MyOrderListAdapter(R.layout.evaluation_list_layout)

    /**
     * Row index of the last favorite tap. The favorite observer redraws only this row, so a second
     * tap before the first reply arrives replaces it with the later row.
     */
    var notifyItemChangedPos: Int = 0

    override fun initView() {
        setTitleName("我的评价")
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px(20f), 0, 0))
        recyclerView.adapter = mAdapter
        mAdapter.setShow(1)

        setRefreshStyle(smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener {
            // Marks the next request as a refresh so initData asks from offset 0 instead of the
            // current item count.
            isRefresh = true

            getDataList()
        }
        // Load-more leaves isRefresh unchanged, so with it false the offset is the number of rows
        // already held; for example, 20 rows gives offset 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // The child click listener below is only called for views whose ids are registered here.
        mAdapter.addChildClickViewIds(R.id.evaluation_list_recycler_include)
        mAdapter.addChildClickViewIds(R.id.evaluation_list_img_xx)
        mAdapter.addChildClickViewIds(R.id.my_order_list_item_img_x)
        mAdapter.addChildClickViewIds(R.id.my_order_list_item_tv_smu)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.my_order_list_item_img_x -> {
                    // A collectStatus of 0 sends 1 and raises collectCount by one; any other value
                    // sends 0 and lowers it. The row's data changes at once, but it is redrawn
                    // only when the observer reports success.
                    if ((mAdapter.data[position] as EvaluateData).collectStatus == 0 ){
                        mViewModel.getSaveStoreCollerct(1,(mAdapter.data[position] as EvaluateData).storeId)
                        (mAdapter.data[position] as EvaluateData).collectStatus = 1
                        (mAdapter.data[position] as EvaluateData).collectCount ++
                    }else {
                        mViewModel.getSaveStoreCollerct(0,(mAdapter.data[position] as EvaluateData).storeId)
                        (mAdapter.data[position] as EvaluateData).collectStatus = 0
                        (mAdapter.data[position] as EvaluateData).collectCount --
                    }
                    // Saved for the favorite observer, which calls notifyItemChanged on this
                    // position after the server replies.
                    notifyItemChangedPos= position
                }
                R.id.evaluation_list_img_xx -> {
                    QuickPopupBuilder.with(this)
                        .contentView(R.layout.evaluation_list_sheet)
                        .config(
                            QuickPopupConfig().gravity(Gravity.BOTTOM or Gravity.RIGHT)
                                .withClick(R.id.delete_btn, {
                                    // The confirm popup is opened from the delete button of the
                                    // first popup, and only its login_out_view button sends the
                                    // delete request.
                                    QuickPopupBuilder.with(this)
                                        .contentView(R.layout.delete_view_ok_layout)
                                        .config(
                                            QuickPopupConfig().gravity(Gravity.CENTER)
                                                .withClick(R.id.login_out_view, {
                                                    if (mAdapter.data.size > 0){
                                                        // The size check only rules out an empty list;
                                                        // position is the value captured when the row's menu
                                                        // was tapped.
                                                        mViewModel.postDelmyEvaluate((mAdapter.data[position] as EvaluateData).evaluateId)
                                                    }
                                                }, true)
                                                .withClick(R.id.cancle_view, {

                                                }, true)
                                        )
                                        .show()
                                }, true)
                                .withClick(R.id.evaluate_but, { }, true)
                        )
                        .show()
                }
                R.id.evaluation_list_recycler_include -> {
                    // Only a store with status 1 opens its detail screen, passing storeId under
                    // the "type" key; any other status shows a store-closed toast.
                    if ((mAdapter.data[position] as EvaluateData).storeStatus == 1){
                        ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                            .withInt("type", (mAdapter.data[position] as EvaluateData).storeId)
                            .navigation()
                    }else {
                        ToastUtils.show("该店铺已关闭")
                    }
                }
            }
        }
    }
    fun getDataList() {
        initData()
    }

    override fun initData() {
        // Offset example: a refresh asks from 0, and a load-more after 10 rows asks from 10.
        mViewModel.getMyEvaluate(if (isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toSaveStoreCollerct.observe(this) {
            parseState(it, { success ->
                if (success) {
                    // Passing payload 1 makes RecyclerView deliver a partial bind with that
                    // payload instead of a full rebind.
                    mAdapter.notifyItemChanged(notifyItemChangedPos, 1)
                    ToastUtils.show("操作成功")
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toMyEvaluate.observe(this) {
            parseState(it, { data ->
                mAdapter.setList(data.size)
                setListSuccess(smartRefreshLayout,data,mAdapter)
            }, {
                // A failed page load ends both the refresh header and the load-more footer, so
                // neither indicator keeps running.
                smartRefreshLayout.finishRefresh()
                mAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toDelmyEvaluate.observe(this) {
            parseState(it, { data ->
                if (data){
                    ToastUtils.show("删除成功")
                    // Reloading from offset 0 removes the deleted row and realigns positions with
                    // the server's list.
                    isRefresh = true
                    initData()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
