/*
 * Shows a paged list of nearby coupons that can be filtered by keyword, loaded only after the
 * device location is known. initData gets one location fix, stores it as strings and makes the
 * first request. Pull-to-refresh, load-more and the search box all go through getDataList, which
 * sends the location, an offset and the current keyword to the view model. The view model's
 * listResult is observed in createObserver and passed to setListSuccess or setListError together
 * with the adapter.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.CouponAdapter
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.toCouponDetailsActivity
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.BaiduLocateUtils

class CouponActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_coupon) {


    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private val couponAdapter = CouponAdapter(R.layout.item_my_new_coupon_shop_head)

    /**
     * Starts as an empty string rather than null and is set only in the location callback, so the
     * refresh check below sees a non-null value even before a fix arrives.
     */
    private var latitude: String? = ""
    private var longitude: String? = ""
    /**
     * Kept between requests, so load-more pages use the same search term as the first page.
     */
    var keyword: String? = null


    override fun initView() {
        setTitleName("趣优惠")
        titleRightTv
            .apply {
                text = "我的优惠券"
                setOnClickListener {
                    if (ToolCache.isLogin()) {
                        startActivity(Intent(this@CouponActivity, MyCouponActivity::class.java))
                    }
                }
            }
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)

        recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
            .apply {
                layoutManager = LinearLayoutManager(this@CouponActivity)
                16f.dp2px().let { space ->
                    addItemDecoration(
                        SpaceItemDecoration(
                            space,
                            0,
                            space,
                            space
                        )
                    )
                }

                adapter = couponAdapter
            }
        // The clicked position indexes the adapter's current data to get the couponId passed to
        // the details screen.
        couponAdapter.setOnItemClickListener { _, _, position ->
            toCouponDetailsActivity(1, "showShop", couponAdapter.data[position].couponId, 0
            )
        }

        smartRefreshLayout.apply {
            setOnRefreshListener {
                if (latitude != null) {
                    setRefresh(true)
                    // A pull-to-refresh drops the search term and empties the search box, so the
                    // reloaded list is unfiltered.
                    keyword = null
                    this@CouponActivity.findViewById<EditText>(R.id.coupon_search).setText("")
                    getDataList()
                }
            }
            couponAdapter.loadMoreModule.setOnLoadMoreListener {
                getDataList()
            }
            setRefreshStyle(this)
        }

        findViewById<EditText>(R.id.coupon_search)
            .apply {
                setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // A search runs on the keyboard's search action or when the action comes with
                        // a key event; either way the handler returns false, so the default editor
                        // handling still runs.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                            setRefresh(true)
                            // The text is read when the search runs; typing without searching
                            // leaves the active keyword unchanged.
                            keyword = findViewById<EditText>(R.id.coupon_search).toText()
                            getDataList()
                        }
                        return@setOnEditorActionListener false
                    }
                    false
                }
            }
    }

    override fun initData() {
        // Asks for a single fix, and the first list request is sent only from inside this
        // callback.
        BaiduLocateUtils().startOne(BaseApp.app) { location ->
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            getDataList()
        }
    }

    private fun getDataList() {
        // The offset is 0 in refresh mode and otherwise the number of items already loaded. For
        // example, with 20 coupons shown, load-more asks for items from offset 20.
        mViewModel.getNearbyCouponList(
            latitude ?: "",
            longitude ?: "",
            if (isRefresh()) 0 else couponAdapter.data.size,
            keyword
        )
    }

    override fun createObserver() {
        // parseState sends a success to setListSuccess, which receives the refresh layout and
        // adapter, and sends a failure's errorMsg to setListError.
        mViewModel.listResult.observe(this) { resultState ->
            parseState(
                resultState, {
                    setListSuccess<ItemCouponData>(
                        smartRefreshLayout,
                        it,
                        couponAdapter
                    )
                }, {
                    setListError(it.errorMsg, couponAdapter)
                }
            )
        }
    }
}
