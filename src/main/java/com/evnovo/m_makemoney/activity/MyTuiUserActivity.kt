/*
 * Shows one paged member list shared by three tabs: recommended users, recommended shop owners and
 * all users. The iden field records the selected tab, and getDataList, pull-to-refresh and
 * load-more all send that tab's request. The paging offset is 0 when isRefresh is set, otherwise
 * the count of rows already in mAdapter. Two observers handle the responses. The associated-list
 * response fills the first two tab counts and the rows. The all-users response fills the third
 * count and gives rows to the adapter only while iden is 0.
 */
package com.evnovo.m_makemoney.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.MyTuiUserAdapter
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_my_tui_user.*

/**
 * 我的注册用户
 */
class MyTuiUserActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_my_tui_user) {

    // A single adapter serves all three tabs, so switching tabs reloads its rows instead of
    // keeping a list per tab.
    var mAdapter: MyTuiUserAdapter = MyTuiUserAdapter(R.layout.my_tui_user_tiem_layout)
    // Selects what getDataList requests: 0 all users, 1 recommended users, 2 recommended shop
    // owners. It starts at 1 to match the associated request sent in initData.
    var iden = 1

    override fun initView() {
        setTitleName("注册用户")
        my_tui_user_recyclerview.layoutManager =
            LinearLayoutManager(this@MyTuiUserActivity)
        my_tui_user_recyclerview.addItemDecoration(
            SpaceItemDecoration(0, dp2px(10f), 0, 0)
        )
        my_tui_user_recyclerview.adapter = mAdapter

        // Setting isRefresh first makes the request offset 0, reloading the current tab from its
        // start.
        my_tui_user_smartrefreshlayout.setOnRefreshListener {
            isRefresh = true
            getDataList()
        }

        // Load-more does not set isRefresh, so while it is false the offset is the row count; with
        // 20 rows shown, the next request starts at 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }

        //点击查看下级
        mAdapter.addChildClickViewIds(R.id.my_tui_user_item_add_tv)
        // i is the tapped row's adapter position. It picks that row's userId and, as the title
        // extra, trueName followed by "推荐查询".
        mAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.my_tui_user_item_add_tv -> {
                    startActivity(
                        Intent(
                            this@MyTuiUserActivity,
                            LowerLevelActivity::class.java
                        ).apply {
                            putExtra("twoUserId", mAdapter.data[i].userId)
                            putExtra("name", mAdapter.data[i].trueName + "推荐查询")
                        }
                    )

                }
            }
        }

        //推荐用户 关联用户列表
        my_tui_user_ll_tv_1.setOnClickListener {
            my_tui_user_ll_tv_1.setTextColor(resources.getColor(R.color.main_color))
            my_tui_user_ll_tv_2.setTextColor(resources.getColor(R.color.text_333))
            my_tui_user_ll_tv_3.setTextColor(resources.getColor(R.color.text_333))

            mtu_tv_bg_1.visibility = View.VISIBLE
            mtu_tv_bg_2.visibility = View.INVISIBLE
            mtu_tv_bg_3.visibility = View.INVISIBLE

            // iden is set before the request so later refreshes and load-more stay on this tab;
            // isRefresh was just set, so the offset is 0.
            iden = 1
            isRefresh = true
            mViewModel.getAssociatedUserList(1, null, null, null, null, if(isRefresh) 0 else mAdapter.data.size, null, 0)
        }

        //推荐店主 关联用户列表
        my_tui_user_ll_tv_2.setOnClickListener {
            my_tui_user_ll_tv_1.setTextColor(resources.getColor(R.color.text_333))
            my_tui_user_ll_tv_2.setTextColor(resources.getColor(R.color.main_color))
            my_tui_user_ll_tv_3.setTextColor(resources.getColor(R.color.text_333))

            mtu_tv_bg_1.visibility = View.INVISIBLE
            mtu_tv_bg_2.visibility = View.VISIBLE
            mtu_tv_bg_3.visibility = View.INVISIBLE

            iden = 2
            isRefresh = true
            mViewModel.getAssociatedUserList(2, null, null, null, null, if(isRefresh) 0 else mAdapter.data.size, null, 0)
        }

        //所有用戶列表
        my_tui_user_ll_tv_3.setOnClickListener {
            mtu_tv_bg_1.visibility = View.INVISIBLE
            mtu_tv_bg_2.visibility = View.INVISIBLE
            mtu_tv_bg_3.visibility = View.VISIBLE

            my_tui_user_ll_tv_1.setTextColor(resources.getColor(R.color.text_333))
            my_tui_user_ll_tv_2.setTextColor(resources.getColor(R.color.text_333))
            my_tui_user_ll_tv_3.setTextColor(resources.getColor(R.color.main_color))

            // With iden at 0, the all-users observer is the one that hands rows to the adapter.
            iden = 0
            isRefresh = true
            mViewModel.getAllUserList(null, null, null, null, if(isRefresh) 0 else mAdapter.data.size, null)
        }

        // The same refresh layout gets the shared refresh style.
        val smartRefreshLayout: SmartRefreshLayout = findViewById(R.id.my_tui_user_smartrefreshlayout)
        //设置刷新样式
        setRefreshStyle(smartRefreshLayout)
    }

    // Both lists are requested at offset 0 so all three tab counts fill on entry; the type-1
    // request matches the starting iden.
    override fun initData() {
        isRefresh = true
        //所有用戶列表
        mViewModel.getAllUserList(null, null, null, null, if(isRefresh) 0 else mAdapter.data.size, null)
        //推荐用户 关联用户列表
        mViewModel.getAssociatedUserList(1, null, null, null, null, if(isRefresh) 0 else mAdapter.data.size, null, 0)

    }

    // Any iden outside 0..2 sends no request.
    fun getDataList() {
        when (iden) {
            0 -> {
                mViewModel.getAllUserList(null, null, null, null, if(isRefresh) 0 else mAdapter.data.size, null)
            }
            1 -> {
                //推荐用户 关联用户列表
                mViewModel.getAssociatedUserList(1, null, null, null, null, if(isRefresh) 0 else mAdapter.data.size, null, 0)
            }
            2 -> {
                //推荐店主 关联用户列表
                mViewModel.getAssociatedUserList(2, null, null, null, null, if(isRefresh) 0 else mAdapter.data.size, null, 0)
            }
        }
    }

    override fun createObserver() {
        //推荐用户 关联用户列表
        mViewModel.toAssociatedUserList.observe(this, Observer {
            // On success, both associated counts come from one response before the rows go to
            // setListSuccess; on error, errorMsg is shown as a toast.
            parseState(it,{
                my_tui_user_ll_tv_1.text = "推荐用户(${it.manNums})"
                my_tui_user_ll_tv_2.text = "推荐店主(${it.storeNums})"
                setListSuccess(my_tui_user_smartrefreshlayout, it.teamMemberListResps, mAdapter)
            },{
                ToastUtils.show(it.errorMsg)
            })
        })

        //所有用戶列表
        mViewModel.toAllUserList.observe(this, Observer {
            // The all-users count updates on every success, but rows are applied only on tab 0, so
            // the initial response does not replace tab 1's rows; errors are ignored.
            parseState(it,{
                my_tui_user_ll_tv_3.text = "所有用户(${it.allNums})"
                if(iden == 0){
                    setListSuccess(my_tui_user_smartrefreshlayout, it.teamMemberListResps, mAdapter)
                }
            },{
            })
        })

    }
}
