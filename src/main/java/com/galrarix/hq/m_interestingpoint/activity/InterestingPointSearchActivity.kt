/*
 * Searches point-mall coupons by keyword and shows the results in a two-column grid. Typing, the
 * search button, pull-to-refresh and load-more each set the keyword or paging mode and then call
 * getDataList. getDataList sends the cached latitude and longitude, the keyword and an offset to
 * the view model. The toQPointMallCouponList observer passes the coupon list to setListSuccess, or
 * shows the error as a toast. Tapping a result opens PointHomeListDetailActivity with the coupon
 * id and the point cost.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.adapter.PointHomeListAdapter
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel

class InterestingPointSearchActivity :
    BaseVmActivity<InterestingPointModel>(R.layout.activity_interesting_point_search) {
    var mAdapter = PointHomeListAdapter(R.layout.point_home_item_layout)

    /**
     * This is the current search keyword; it persists between requests, so load-more pages reuse
     * it.
     */
    var keywords = ""
    override fun initView() {
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.init()
        findViewById<ImageView>(R.id.iv_back_ip_search).setOnClickListener {
            finish()
        }
        // Focus goes to the input and the soft keyboard is toggled, so the user can type at once.
        findViewById<EditText>(R.id.ip_search_tbr_ed).requestFocus()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //显示或者隐藏输入法
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        findViewById<EditText>(R.id.ip_search_tbr_ed).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or null text triggers nothing, so clearing the field leaves the previous
                // results on screen.
                if (s?.length == 0 || s == null) {

                } else {
                    // Every non-empty edit starts a new search from offset 0, so each keystroke
                    // sends a request.
                    keywords = s.toString()
                    setRefresh(true)
                    getDataList()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        findViewById<TextView>(R.id.ip_search_tv).setOnClickListener {
            val ed = findViewById<EditText>(R.id.ip_search_tbr_ed)
            // The button reads the field again rather than relying on the last text change; if the
            // field is empty, only a toast is shown.
            keywords = toText(ed)
            if (keywords.isNotEmpty()) {
                setRefresh(true)
                getDataList()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only after a search has actually started.
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            } else
                ToastUtils.show("请输入搜索内容")
        }
        findViewById<RecyclerView>(R.id.ip_search_recycler_view).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.ip_search_recycler_view).addItemDecoration(
            SpaceItemDecoration(dp2px(4f), 0, dp2px(4f), dp2px(8f))
        )
        findViewById<RecyclerView>(R.id.ip_search_recycler_view).adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this,
                    PointHomeListDetailActivity::class.java
                ).putExtra("couponId", mAdapter.data[position].couponId)
                    .putExtra("qpointCount", mAdapter.data[position].qpointCount)
            )
        }
        findViewById<SmartRefreshLayout>(R.id.p_smartrefreshlayout).setOnRefreshListener {
            // Pull-to-refresh replaces the typed keyword with the fixed value "#". Later load-more
            // pages keep using it until the user types or searches again.
            keywords = "#"
            setRefresh(true)
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this,
                    PointHomeListDetailActivity::class.java
                ).putExtra("couponId", mAdapter.data[position].couponId)
                    .putExtra("qpointCount", mAdapter.data[position].qpointCount)
            )
        }
        setRefreshStyle(findViewById(R.id.p_smartrefreshlayout))
    }

    fun getDataList() {

        // Location is read from ToolCache at call time. The offset is 0 on refresh and otherwise
        // the number of coupons already shown; for example, 10 coupons give offset 10.
        mViewModel.getQPointMallCouponList(
            ToolCache.latitude,
            ToolCache.longitude,
            keywords,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    /**
     * Left empty, so no request runs at start and the grid stays blank until the user types,
     * searches or pulls to refresh.
     */
    override fun initData() {

    }

    override fun createObserver() {
        mViewModel.toQPointMallCouponList.observe(this) {
            it.parseState({ t ->
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.p_smartrefreshlayout), t.couponList, mAdapter)
            }, {
                // Errors show the errorMsg text in a toast, and the adapter is not touched.
                ToastUtils.show(it.errorMsg)
            })
        }
    }

}
