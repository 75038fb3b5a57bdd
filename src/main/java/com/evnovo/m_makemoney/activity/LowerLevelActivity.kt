/*
 * Shows a paged, refreshable list of team members for the id passed in the intent. Pull-to-refresh
 * calls initData, which sets the refresh flag before requesting, while load-more requests the next
 * page directly. createObserver sends each result from toAssociatedUserList to setListSuccess for
 * the adapter and refresh layout, or shows its error message as a toast.
 */
package com.evnovo.m_makemoney.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.MyTeamStoreAdapter
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.android.synthetic.main.activity_lower_level.*

class LowerLevelActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_lower_level) {

    var mAdapter = MyTeamStoreAdapter(R.layout.my_team_store_layout)

    override fun initView() {
        setTitleName("二级用户")
        lower_recyclerview.layoutManager = LinearLayoutManager(this)
        lower_recyclerview.addItemDecoration(SpaceItemDecoration(0, dp2px(10F), 0, 0))
        lower_recyclerview.adapter = mAdapter
        lower_smartrefreshlayout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        mAdapter.setShow(0)
        setRefreshStyle(lower_smartrefreshlayout)
    }

    fun getDataList() {
        // A missing extra yields 0, which is still sent as the last request argument.
        val statusType = intent.getIntExtra("twoUserId", 0)
        // The offset is 0 on a refresh and otherwise the number of rows already loaded, so with 20
        // rows shown the next page starts at 20.
        mViewModel.getAssociatedUserList(0, "", 0, "","", if (isRefresh()) 0 else mAdapter.data.size, 0,statusType)
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        mViewModel.toAssociatedUserList.observe(this) {
            parseState(it, {
                setListSuccess(lower_smartrefreshlayout, it.teamMemberListResps, mAdapter)
            }) {
                ToastUtils.show(it.errorMsg)
            }
        }
    }

}
