/*
 * Searches goods and shows the matches in a paged list. A query reaches goodsName in three ways:
 * the keyboard search action, any non-empty text change, and a pull refresh. Each of these
 * switches to refresh mode and calls initData. Load-more calls initData without that switch.
 * initData requests a page from getHomePageGoods, and the createObserver callback passes the
 * result to setListSuccess or setListError. Tapping a row opens the goods details for that item.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.SearchAdapter
import com.xh.m_inventory.data.HomePageGoodsData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText

/**
 * 仓库 搜索
 */
class InventorySearchActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_search) {

    /**
     * Holds every loaded page; its data size is the offset used for the next page.
     */
    var mAdapter: SearchAdapter =
        SearchAdapter(R.layout.inventory_item_all_layout)
    /**
     * The current query, shared by all three search triggers and read by initData.
     */
    var goodsName = ""

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        //退出
        findViewById<ImageView>(R.id.inventory_search_img_back).setOnClickListener {
            finish()
        }

        //搜索
        findViewById<EditText>(R.id.inventory_search_img_et).setOnEditorActionListener { v, actionId, event ->
            //判断是否是“搜索”键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchText =
                    findViewById<EditText>(R.id.inventory_search_img_et).toText()
                // Empty input shows a toast and keeps the previous goodsName and list.
                if (searchText.isNullOrEmpty()) {
                    ToastUtils.show("请输入搜索内容")
                    return@setOnEditorActionListener false
                }
                goodsName = searchText.toString()

                // Refresh mode is set before initData so the request uses offset 0.
                setRefresh(true)
                initData()

                //隐藏软键盘
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
            // Returning false reports the action as not consumed, so the editor's default handling
            // still runs.
            false
        }

        findViewById<EditText>(R.id.inventory_search_img_et).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each non-empty change, such as each typed character, sends a new first-page
                // request; clearing the field sends none, so the last results stay.
                if (!s.isNullOrEmpty()) {
                    goodsName = s.toString()

                    setRefresh(true)
                    initData()

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //刷新+加载更多+刷新加载样式+列表
        findViewById<SmartRefreshLayout>(R.id.inventory_search_smartRefreshLayout).run {
            //刷新
            setOnRefreshListener {
                setRefresh(true)
                // A pull refresh takes the query from the text the field still shows.
                goodsName = this@InventorySearchActivity
                    .findViewById<EditText>(R.id.inventory_search_img_et).text.toString()
                initData()
            }

            //加载
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                // Refresh mode is not set here, so when isRefresh() is false the offset is the
                // number of items already listed. For example, 20 loaded items request offset 20.
                initData()
            }
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.inventory_search_smartRefreshLayout))


        findViewById<RecyclerView>(R.id.inventory_search_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@InventorySearchActivity)
            adapter = mAdapter
        }


        mAdapter.run {
            // position indexes mAdapter.data, and each item is cast to HomePageGoodsData to read
            // its goodsId.
            setOnItemClickListener { _, _, position ->
                //跳转详情
                startActivity(
                    Intent(this@InventorySearchActivity, InventoryGoodsDetailsActivity::class.java).putExtra(
                        "goodsId",
                        (mAdapter.data.get(position) as HomePageGoodsData).goodsId
                    )
                )
            }
        }

    }

    override fun initData() {
        // classId and level are read from the launching intent on every call, each defaulting to
        // 0.
        mViewModel.getHomePageGoods(
            intent.getIntExtra("classId", 0),
            intent.getIntExtra("level", 0),
            goodsName,
            if (!isRefresh()) mAdapter.data.size else 0
        )
    }

    override fun createObserver() {
        //首页商品
        mViewModel.toHomePageGoods.observe(this) { resultState ->
            parseState(resultState, {
                setListSuccess(
                    findViewById(R.id.inventory_search_smartRefreshLayout),
                    it,
                    mAdapter
                )
            }) {
                // On failure, the pull-refresh indicator is stopped with a failed flag before the
                // error message goes to the adapter.
                findViewById<SmartRefreshLayout>(R.id.inventory_search_smartRefreshLayout).finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            }
        }
    }
}
