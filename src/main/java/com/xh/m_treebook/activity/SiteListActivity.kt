/*
 * Shows a paged list of places from placesDonateBooks, with pull-to-refresh restarting at offset 0
 * and load-more continuing from the current item count. Results on toPlacesDonateBooks fill the
 * adapter through setListSuccess, and a failure ends both the refresh and the load-more with a
 * toast. Tapping a place that has a latitude routes to "/bd/BaiDuMapActivity" with its coordinates
 * and address.
 */
package com.xh.m_treebook.activity

import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_treebook.R
import com.xh.m_treebook.adapter.SiteListAdapter
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState

class SiteListActivity : BaseVmActivity<TreeBookViewModel>(R.layout.activity_site_list) {
	var mAdapter = SiteListAdapter(R.layout.site_list_item_layout)
	override fun initView() {
		setTitleName("捐书站点")
		findViewById<RecyclerView>(R.id.site_list_recyclerview).layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.site_list_recyclerview).adapter = mAdapter
		setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.site_list_smartrefreshlayout))
		findViewById<SmartRefreshLayout>(R.id.site_list_smartrefreshlayout).setOnRefreshListener {
			// Setting refresh first makes initData start again from offset 0.
			setRefresh(true)
			initData()
		}
		mAdapter.loadMoreModule.setOnLoadMoreListener {
			initData()
		}
		mAdapter.setOnItemClickListener { adapter, view, position ->
			if (mAdapter.data[position].latitude.isNullOrEmpty()) {
				ToastUtils.show("没有经纬度不允许导航")
			} else {
				ARouter.getInstance().build("/bd/BaiDuMapActivity")
					.withString("title", "捐书点")
					.withString("toLatitude", mAdapter.data[position].latitude)
					.withString("toLontitude", mAdapter.data[position].longitude)
					.withString("toStoreAddress", mAdapter.data[position].address ?: "")
					.navigation()
			}
		}
	}

	override fun initData() {
		mViewModel.placesDonateBooks(if (isRefresh()) 0 else mAdapter.data.size)
	}

	override fun createObserver() {
		mViewModel.apply {
			toPlacesDonateBooks.observe(this@SiteListActivity) {
				parseState(it, {
					setListSuccess(
						findViewById<SmartRefreshLayout>(R.id.site_list_smartrefreshlayout),
						it,
						mAdapter
					)
				}, {
					findViewById<SmartRefreshLayout>(R.id.site_list_smartrefreshlayout).finishRefresh(false)
					// Unlike NewTreeBookMainActivity, load-more is marked failed on every error,
					// including during a refresh.
					mAdapter.loadMoreModule.loadMoreFail()
					ToastUtils.show("加载失败")
				})
			}
		}
	}
}
