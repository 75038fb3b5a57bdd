/*
 * Shows a paged list of activity stores for gift management, which can be narrowed by tab, by an
 * activity picked from a popup, or by a name search. Each filter stores a mode in tabPosition,
 * plus activityId or name where needed, and then calls the view model's giftGiftManagement.
 * createObserver takes each response, refills the popup's activity list and passes the store list
 * to setListSuccess. Pull-to-refresh sets isRefresh, so the request starts at offset 0, while
 * load-more does not set it. Tapping a store that has no gifts opens GiftsConfigurationActivity,
 * and returning from it reloads the list.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.adapter.GiftsManagemenAdapter
import com.galrarix.hq.m_interestingpoint.adapter.GiftsManagemenListAdapter
import com.galrarix.hq.m_interestingpoint.data.ActivityResp
import com.galrarix.hq.m_interestingpoint.data.ActivityStoreResp
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class GiftsManagementActivity :
    BaseVmActivity<InterestingPointModel>(R.layout.activity_gifts_management) {
    /**
     * Activity filter, read by initData only when tabPosition is 3.
     */
    var activityId: Int = 0
    /**
     * Request mode used by initData: 0 to 2 come from the selected tab, 3 from a popup pick, and 4
     * from a search.
     */
    var tabPosition: Int = 0
    var mAdapter: GiftsManagemenAdapter = GiftsManagemenAdapter(
        R.layout.gifts_management_item_layout
    )
    /**
     * Activities from the latest response, shown in the popup; it stays empty until the first
     * response arrives.
     */
    var mLst = ArrayList<ActivityResp>()
    var mAdapterRecyclerView = GiftsManagemenListAdapter(R.layout.popup_quad_gifts_management)
    /**
     * Last search term, kept after the field is cleared so that paging in mode 4 repeats the same
     * query.
     */
    var name = ""
    override fun initView() {
        setTitleName("赠品管理")
        findViewById<TextView>(R.id.gifts_management_tv_hd).setOnClickListener {
            QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_quad_gifts_item)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM or Gravity.LEFT)
                )
                .show(findViewById<TextView>(R.id.gifts_management_tv_hd))
                .run {
                    // findViewById here runs on the popup that show returned, not on the activity,
                    // so the RecyclerView is looked up in the popup layout.
                    val recyclerView =
                        findViewById<RecyclerView>(R.id.popup_quad_gifts_recycler_view)
                    recyclerView.layoutManager = LinearLayoutManager(
                        this@GiftsManagementActivity
                    )
                    recyclerView.addItemDecoration(SpaceItemDecoration(0, 8F.dp2px(), 0, 0))
                    recyclerView.adapter = mAdapterRecyclerView
                    mAdapterRecyclerView
                        .setList(mLst)
                    // Picking an activity switches to mode 3 and requests offset 0 directly,
                    // without going through initData.
                    mAdapterRecyclerView.setOnItemClickListener { adapter, view, position ->
                        isRefresh = true
                        tabPosition = 3
                        activityId = mLst[position].activityId
                        getMViewModel().giftGiftManagement(activityId,null,0,null)
                        dismiss()
                    }
                }
        }
        //礼品库存列表
        findViewById<RecyclerView>(R.id.gifts_management_recycler_view).layoutManager =
            LinearLayoutManager(
                this
            )
        findViewById<RecyclerView>(R.id.gifts_management_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                10F.dp2px(),
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.gifts_management_recycler_view).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.gifts_management_smart_refresh_layout).setRefreshStyle()
        findViewById<SmartRefreshLayout>(R.id.gifts_management_smart_refresh_layout).setOnRefreshListener {
            isRefresh = true
            getDataList()
        }
        // isRefresh is not set here, so initData passes the current row count as the offset; with
        // 20 rows loaded, the next request asks from offset 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // Only stores whose giftList is empty open the configuration screen; taps on other rows do
        // nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if ((mAdapter.data[position] as ActivityStoreResp).giftList.size<=0){
                // Request code 1 is the one onActivityResult handles by reloading.
                startActivityForResult(
                    Intent(
                        this@GiftsManagementActivity,
                        GiftsConfigurationActivity::class.java
                    )
                        .putExtra("activityId", (mAdapter.data[position] as ActivityStoreResp).activityId)
                        .putExtra("storeId", (mAdapter.data[position] as ActivityStoreResp).storeId), 1
                )
            }

        }
        // Choosing a tab sets both the mode and the refresh flag before reloading, so the new
        // filter starts from offset 0.
        findViewById<TabLayout>(R.id.gifts_management_tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabPosition = tab!!.position
                isRefresh = true
                initData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Does the same as the search button's listener below, but only for the keyboard's search
        // action; returning false leaves the event unconsumed.
        findViewById<EditText>(R.id.gifts_management_tv_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val s = findViewById<EditText>(R.id.gifts_management_tv_search).toText()
                // An empty query shows a prompt and sends no request.
                if (s.isNullOrEmpty()) {
                    ToastUtils.show("请输入搜索内容")
                } else {
                    isRefresh = true
                    // Mode 4 makes later refreshes and load-more calls reuse name.
                    tabPosition = 4
                    name = s
                    getMViewModel().giftGiftManagement(null,null,0,s)
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                    // Clearing the field runs after name has been saved, so paging still uses the
                    // submitted term.
                    findViewById<EditText>(R.id.gifts_management_tv_search).setText("")
                }
            }
            false
        }
        findViewById<TextView>(R.id.gifts_management_search).setOnClickListener {
            val s = findViewById<EditText>(R.id.gifts_management_tv_search).toText()
            if (s.isNullOrEmpty()) {
                ToastUtils.show("请输入搜索内容")
            } else {
                isRefresh = true
                tabPosition = 4
                name = s
                getMViewModel().giftGiftManagement(null,null,0,s)
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                findViewById<EditText>(R.id.gifts_management_tv_search).setText("")
            }
        }
    }

    fun getDataList() {
        initData()
    }

    /**
     * Every mode uses the same offset rule, 0 when refreshing and the adapter's size otherwise;
     * the second argument is the string "0" for tab 1 and "1" for tab 2. A tabPosition above 4
     * sends no request.
     */
    override fun initData() {
        when (tabPosition) {
            0 -> {
                getMViewModel().giftGiftManagement(null,null,if (!isRefresh)mAdapter.data.size else 0,null)
            }
            1 -> {
                getMViewModel().giftGiftManagement(null,0.toString(),if (!isRefresh)mAdapter.data.size else 0,null)
            }
            2 -> {
                getMViewModel().giftGiftManagement(null,1.toString(),if (!isRefresh)mAdapter.data.size else 0,null)
            }
            3 -> {
                getMViewModel().giftGiftManagement(activityId,null,if (!isRefresh)mAdapter.data.size else 0,null)
            }
            4 -> {
                getMViewModel().giftGiftManagement(null,null,if (!isRefresh)mAdapter.data.size else 0,name)
            }
        }
    }

    override fun createObserver() {
        getMViewModel().toGiftGiftManagement.observe(this) { state ->
            parseState(state, {
                // The popup list is replaced on every successful response, so it shows the
                // activities from the most recent page or filter.
                mLst.clear()
                mLst.addAll(it.activityRespList)
                 // The success result is passed on together with the refresh layout and the
                 // adapter; failures fall into the empty error block and change nothing.
                 setListSuccess(
                    findViewById<SmartRefreshLayout>(R.id.gifts_management_smart_refresh_layout), it.activityStoreRespList,
                    mAdapter
                )
            },{

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Reloads from offset 0 whenever request 1 returns, whatever the result code, using
            // the current mode.
            1 -> {
                isRefresh = true
                getDataList()
            }
        }
    }
}
