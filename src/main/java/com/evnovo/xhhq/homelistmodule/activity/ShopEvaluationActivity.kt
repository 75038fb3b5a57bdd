/*
 * Shows a store's name and score above a list of its evaluations, which a radio group filters by
 * grade. storeId, storeName and score come from the launch intent through ARouter injection, which
 * runs in initView and again in toList before each request. toList asks the ListModule view model
 * for one page of evaluations by store, grade and offset. createObserver receives the result and
 * passes it to setListSuccess along with the refresh layout and the adapter.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.ShopEvaluationAdapter
import com.evnovo.xhhq.homelistmodule.vm.ListModule

class ShopEvaluationActivity :
    BaseVmActivity<ListModule>(R.layout.activity_shop_evaluation) {

    //传递的数据
    @JvmField
    var storeId: Int = 0
    @JvmField
    var storeName = ""
    @JvmField
    var score = "0.00"



    /**
     * One adapter lasts for the activity's life, so toList can use its current data size as the
     * paging offset.
     */
    var mEvaluationAdapter = ShopEvaluationAdapter(R.layout.evaluation_list_layout)


    override fun initView() {
        setTitleName("店铺评价")
        ARouter.getInstance().inject(this)
        findViewById<TextView>(R.id.shop_evaluation_shop_name).text = storeName
        // "0.00" is both the field default and the value kept when no score extra arrives; it
        // shows placeholder text at 14sp instead of a number.
        if (score == "0.00") {
            findViewById<TextView>(R.id.shop_evaluation_shop_fen).text = "暂无评分"
            findViewById<TextView>(R.id.shop_evaluation_shop_fen).textSize = 14f
        } else {
            findViewById<TextView>(R.id.shop_evaluation_shop_fen).text = score
        }
        // toFloat throws NumberFormatException when the score extra is not numeric; the default
        // "0.00" sets the bar to zero.
        findViewById<ScaleRatingBar>(R.id.shop_evaluation_scale_rating_bar).rating = score.toFloat()

        findViewById<RecyclerView>(R.id.shop_evaluation_recycler_view).layoutManager =
            LinearLayoutManager(this@ShopEvaluationActivity)
        findViewById<RecyclerView>(R.id.shop_evaluation_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                dp2px(20f),
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.shop_evaluation_recycler_view).adapter =
            mEvaluationAdapter

        val mSmartRefreshLayout =
            findViewById<SmartRefreshLayout>(R.id.shop_evaluation_SmartRefreshLayout)

        //设置下拉刷新上拉加载
        setRefreshStyle(mSmartRefreshLayout)

        // The buttons map to grade null for all, 1, 2 or 3; that grade is passed unchanged to the
        // view model request.
        findViewById<RadioGroup>(R.id.shop_evaluation_radio_group).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.all_evaluation -> {
                    toList(null)
                }
                R.id.hao_evaluation -> {
                    toList(1)
                }
                R.id.zhong_evaluation -> {
                    toList(2)
                }
                R.id.cha_evaluation -> {
                    toList(3)
                }
            }
        }
    }

    override fun initData() {
        toList(null)
    }

    /**
     * A null grade requests every evaluation. The offset is 0 while isRefresh() reports a refresh;
     * otherwise it is the number of items already loaded, so 20 shown items give offset 20.
     */
    fun toList(grade: Int?) {
        // Injecting again reads the intent extras before the request, so storeId matches the
        // launch intent.
        ARouter.getInstance().inject(this)
        setRefresh(true)
        mViewModel.getStoreEvaluateList(
            storeId, grade,
            if (isRefresh()) 0 else mEvaluationAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.toStoreEvaluateList.observe(this) { resultState ->
            parseState(resultState, { list ->
                setListSuccess(
                    findViewById<SmartRefreshLayout>(R.id.shop_evaluation_SmartRefreshLayout),
                    list,
                    mEvaluationAdapter
                )

                // An empty page skips the adapter's setList call. A page of 5 items passes 4.
                if (list.size > 0) {
                    mEvaluationAdapter.setList(list.size - 1)
                }
            }, {})
        }

    }
}
