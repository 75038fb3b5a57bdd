/*
 * Fragment that lists stores a page at a time through MakeMoneyModel, with keyword search,
 * pull-to-refresh, load-more and three count labels. initView wires the listeners. initData sets
 * the base-class refresh flag and calls getDataList, which sends the keyword and an offset to the
 * view model. createObserver receives the result and fills the adapter and labels. The keyword
 * field is state shared by these paths: search sets it and pull-to-refresh clears it. A "type853"
 * EventBus message triggers a reload while the fragment is registered, from onStart to onDestroy.
 */
package com.evnovo.m_makemoney.fragment

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.BaiduLocateUtils
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.AddStoreListAdapter
import com.evnovo.m_makemoney.vm.MakeMoneyModel

import kotlinx.android.synthetic.main.i_add_store.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *新增门店
 */
class IAddStoreFragment : BaseVmFragment<MakeMoneyModel>(R.layout.i_add_store) {

    private val mAdapter = AddStoreListAdapter(R.layout.item_add_store_list)
    /**
     * Kept between calls so load-more pages use the same search term; set to null by
     * pull-to-refresh or by an empty search.
     */
    var keyword: String? = null

    override fun initView() {
        i_add_store_recyclerview.layoutManager = LinearLayoutManager(requireContext())
        i_add_store_recyclerview.addItemDecoration(SpaceItemDecoration(0, 0, 0, 8f.dp2px()))
        i_add_store_recyclerview.adapter = mAdapter

        i_add_store_smartrefreshlayout.setOnRefreshListener {
            // The term is cleared before reloading, so the refreshed request from offset 0 carries
            // a null keyword.
            keyword = null
            initData()
        }
        // Load-more calls getDataList directly without setting the refresh flag, so the offset is
        // the current item count.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        mAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/workbench/NewStoreListDetailsActivity")
                .withInt("storeId", mAdapter.data[position].storeId)
                .navigation()
        }

        i_add_store_smartrefreshlayout.setRefreshStyle()
        i_add_store_list_add.setOnClickListener {
            // The location is fetched first, and both coordinates are stored in ToolCache as
            // strings before navigating, so the apply screen opens only from the location
            // callback.
            BaiduLocateUtils().startOne(BaseApp.app) { location ->
                ToolCache.latitude = location.latitude.toString()
                ToolCache.longitude = location.longitude.toString()
                ARouter.getInstance().build("/apply/UserApplyEnterActivity").navigation()
            }

        }

        i_add_store_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty field is rejected with a toast and clears the keyword, so the next
                // load-more sends no term.
                if (!i_add_store_et.toText().isNullOrEmpty()) {
                    keyword = i_add_store_et.toText()
                    initData()
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
                } else {
                    ToastUtils.show("请输入搜索内容")
                    keyword = null
                }
            }
            // Returning false reports the editor action as not consumed.
            false
        }
        i_add_store_ss.setOnClickListener {
            if (!i_add_store_et.toText().isNullOrEmpty()) {
                keyword = i_add_store_et.toText()
                setRefresh(true)
                initData()
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
            } else {
                ToastUtils.show("请输入搜索内容")
                keyword = null
            }
        }
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // For example, with 20 items shown, a load-more sends offset 20 while any refresh sends 0;
        // the nine leading nulls fill the other parameters.
        mViewModel.getFindStoreList(null, null, null, null, null, null, null, null, null, keyword, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toFindStoreList.observe(this, Observer {
            // The success lambda passes the list to the refresh layout with the adapter and then
            // sets the labels; the failure lambda shows the error message as a toast.
            parseState(it, { resultData ->
                i_add_store_smartrefreshlayout.setListSuccess(resultData.storeDeliverRespList, mAdapter)
                if (resultData.newQuantityToday.toString().isNullOrEmpty()) {
                    i_add_store_statistical1.text = "0"
                } else {
                    // For example, newQuantityToday of 3 shows as "今日新增(3)".
                    i_add_store_statistical1.text = "今日新增(" + resultData.newQuantityToday + ")"
                }

                if (resultData.cumulativeNewQuantity.toString().isNullOrEmpty()) {
                    i_add_store_statistical2.text = "0"
                } else {
                    i_add_store_statistical2.text = "累计新增(" + resultData.cumulativeNewQuantity + ")"
                }

                if (resultData.approvedQuantity.toString().isNullOrEmpty()) {
                    i_add_store_statistical3.text = "0"
                } else {
                    i_add_store_statistical3.text = "审核通过(" + resultData.approvedQuantity + ")"
                }

            }, { errorMsg ->
                ToastUtils.show(errorMsg.errorMsg)
            })
        })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, and EventBus throws if a
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so initData can touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event == "type853") {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only in onDestroy means messages still reload the list while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this)
    }
}
