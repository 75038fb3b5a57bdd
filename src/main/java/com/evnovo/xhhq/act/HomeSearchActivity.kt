/*
 * Store search screen: typing in the search field requests matching stores from
 * ShopGoodsViewModel, using the cached latitude, longitude and city name plus the current
 * keywords. Results arrive through an observed LiveData and are handed, together with the refresh
 * layout and adapter, to the base class list helpers. Pull-to-refresh and load-more reuse the
 * saved keywords, and the inherited isRefresh flag picks the offset. Tapping a result opens the
 * detail route for that store.
 */
package com.evnovo.xhhq.act

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.adapter.FoodListAdapter
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.R

class HomeSearchActivity : BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_home_search) {
    /**
     * Single adapter instance shared by the click handler, load-more and the observer, so results
     * always land in the same list.
     */
    var homeGoodsAdapter = FoodListAdapter(R.layout.home_item_goods_list_layout)
    var mList=ArrayList<FoodTypeTtem>()
    /**
     * Last submitted query; refresh and load-more reuse it, so paging continues the same search.
     */
    var keywords = ""
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        findViewById<ImageView>(R.id.iv_back_home_search).setOnClickListener {
            finish()
        }
        /**
         * 设置编辑框获取焦点，并显示软键盘
         */
     findViewById<EditText>(R.id.home_search_tbr_ed).requestFocus()
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the soft keyboard so it appears for the field focused just above.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

        findViewById<RecyclerView>(R.id.home_search_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.home_search_recycler_view).addItemDecoration(SpaceItemDecoration(dp2px(2f)))
        findViewById<RecyclerView>(R.id.home_search_recycler_view).adapter = homeGoodsAdapter
        homeGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity").withInt("type", homeGoodsAdapter.data[position].storeId).navigation()
        }
        findViewById<EditText>(R.id.home_search_tbr_ed).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the text empties the list locally without issuing a request.
                    if (s == null || s.isEmpty()) {
                        mList.clear()
                        homeGoodsAdapter.setList(mList)
                    }else{
                        // Every keystroke with non-empty text fires a new request from offset 0.
                        keywords = s.toString()
                        isRefresh = true
                        mViewModel.getPublishCouponStoreList(ToolCache.latitude, ToolCache.longitude, 0, ToolCache.cityName, keywords, null, null, 0)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

            })
        findViewById<EditText>(R.id.home_search_tbr_ed).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                keywords = findViewById<EditText>(R.id.home_search_tbr_ed).toText()
                if (keywords.isNotEmpty()){
                    isRefresh =true
                    // isRefresh was set true on the previous line, so this conditional always
                    // passes offset 0.
                    mViewModel.getPublishCouponStoreList(ToolCache.latitude, ToolCache.longitude, 0, ToolCache.cityName, keywords, null, null, if (isRefresh) 0 else homeGoodsAdapter.data.size)
                    //隐藏软键盘
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                }else{
                    ToastUtils.show("请输入搜索内容")
                }
            }
            // Returning false leaves the editor action unconsumed, so default IME handling still
            // runs.
            return@setOnEditorActionListener false
        }
        findViewById<TextView>(R.id.home_search_tv).setOnClickListener {
            // Same flow as the keyboard search action, so the button and the IME key behave
            // identically.
            keywords = findViewById<EditText>(R.id.home_search_tbr_ed).toText()
            if (keywords.isNotEmpty()){
                isRefresh =true
                mViewModel.getPublishCouponStoreList(ToolCache.latitude, ToolCache.longitude, 0, ToolCache.cityName, keywords, null, null, if (isRefresh) 0 else homeGoodsAdapter.data.size)
                //隐藏软键盘
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }else{
                ToastUtils.show("请输入搜索内容")
            }
        }
        //刷新
        findViewById<SmartRefreshLayout>(R.id.y_w_t_d_s_b).setOnRefreshListener {
                // Forcing isRefresh makes getDataList request from offset 0, replacing the list.
                isRefresh=true
                getDataList()
        }
        //加载
        homeGoodsAdapter.loadMoreModule.setOnLoadMoreListener {
            // isRefresh is not changed here, so the offset is the adapter's current size only
            // while the flag is false; with 20 items shown, the next page starts at 20.
            getDataList()
        }
        setRefreshStyle(findViewById(R.id.y_w_t_d_s_b))
    }

    override fun initData() {
    }
    fun getDataList(){
        // Offset rule: 0 when isRefresh is true, otherwise the number of items already in the
        // adapter.
        mViewModel.getPublishCouponStoreList(ToolCache.latitude, ToolCache.longitude, 0, ToolCache.cityName, keywords, null, null, if (isRefresh) 0 else homeGoodsAdapter.data.size)
    }
    /**
     * One observer handles all requests; success goes to setListSuccess with the refresh layout
     * and adapter, failure to setListError with the error message.
     */
    override fun createObserver() {
        mViewModel.toPublishCouponStoreList.observe(this) { state->
            parseState(state, {
                setListSuccess(findViewById(R.id.y_w_t_d_s_b),it,homeGoodsAdapter)
            }, {
                setListError(it.errorMsg,homeGoodsAdapter)
            })
        }
    }
}
