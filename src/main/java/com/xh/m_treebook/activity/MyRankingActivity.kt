/*
 * Shows the user's own ranking number above a paged ranking list that supports pull-to-refresh and
 * load-more. Both gestures end in initData, which asks myRanking for an offset. The toRanking
 * observer writes the number into ranking_tv1 and hands allRankingInfo, the refresh layout and the
 * adapter to setListSuccess. On failure it ends the refresh as failed and marks load-more as
 * failed.
 */
package com.xh.m_treebook.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_treebook.R
import com.xh.m_treebook.adapter.RankingAdapter
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState

class MyRankingActivity :BaseVmActivity<TreeBookViewModel>(R.layout.activity_my_ranking) {
    var mAdapter : RankingAdapter = RankingAdapter(R.layout.ranking_layout_item)
    override fun initView() {
        setTitleName("我的排名")

        findViewById<RecyclerView>(R.id.ranking_RecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ranking_RecyclerView).adapter = mAdapter

        setRefreshStyle(findViewById(R.id.ranking_smartrefreshlayout))

        // isRefresh is set before initData so the request starts at offset 0.
        findViewById<SmartRefreshLayout>(R.id.ranking_smartrefreshlayout).setOnRefreshListener {
            isRefresh = true
            initData()
        }

        //加载更多监听
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
    }

    override fun initData() {
        // The offset is 0 on refresh, otherwise the current item count; with 20 rows loaded,
        // load-more requests from 20.
        mViewModel.myRanking(if (isRefresh) {
            0
        } else {
            mAdapter.data.count()
        })
    }

    override fun createObserver() {
        mViewModel.run {
            toRanking.observe(this@MyRankingActivity, Observer {
                parseState(it, {
                    findViewById<TextView>(R.id.ranking_tv1).text = it.number.toString()

                    setListSuccess(findViewById<SmartRefreshLayout>(R.id.ranking_smartrefreshlayout),
                        it.allRankingInfo, mAdapter
                    )
                }, {
                    // Both failure calls run whichever gesture started the request, so neither
                    // spinner is left running.
                    findViewById<SmartRefreshLayout>(R.id.ranking_smartrefreshlayout).finishRefresh(false)
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                )
            })

        }
    }
}
