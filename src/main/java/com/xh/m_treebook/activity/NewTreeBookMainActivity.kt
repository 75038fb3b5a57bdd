/*
 * Shows a paged list of books, where a pull-to-refresh reloads from offset 0 and scrolling to the
 * end asks for more from the current item count; both go through initData into the view model's
 * toBookData. Results arrive on toBookDatas and are applied by setListSuccess, or they end the
 * refresh and show an error. When the user is logged in, tapping an item's button stores that
 * item's organiName and link and posts an access request. A successful access result then opens
 * the stored link in a web view.
 */
package com.xh.m_treebook.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_treebook.R
import com.xh.m_treebook.adapter.NewBookListAdapter
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.WebViewActivity
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration

class NewTreeBookMainActivity : BaseVmActivity<TreeBookViewModel>(R.layout.activity_new_tree_book_main) {
	var mAdapter = NewBookListAdapter(R.layout.new_book_m_item_layout)
	override fun initView() {
		ImmersionBar.with(this)
			.statusBarDarkFont(true)
			.init()
		findViewById<ImageView>(R.id.new_book_m_f_h).setOnClickListener {
			onBackPressed()
		}
		findViewById<RecyclerView>(R.id.new_book_m_recyclerview).layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.new_book_m_recyclerview).adapter = mAdapter
		findViewById<RecyclerView>(R.id.new_book_m_recyclerview).addItemDecoration(
			SpaceItemDecoration(
				0,
				0,
				0,
				dp2px(20f)
			)
		)
		setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.new_book_m_smartrefreshlayout))
		findViewById<SmartRefreshLayout>(R.id.new_book_m_smartrefreshlayout).setOnRefreshListener {
			// Marking the screen as refreshing makes initData request from offset 0 instead of
			// from the list size.
			setRefresh(true)
			initData()
		}
		mAdapter.loadMoreModule.setOnLoadMoreListener {
			initData()
		}

		// Only taps on this child view reach the child-click listener below.
		mAdapter.addChildClickViewIds(R.id.new_book_item_tv_3);
		mAdapter.setOnItemChildClickListener { adapter, view, position ->
			when (view.id) {
				R.id.new_book_item_tv_3 -> {
					// Without a login the tap does nothing.
					if (ToolCache.isLogin()) {
						// The name and link are kept in fields because the web view is opened
						// later by the topostAccessInfo observer; a second tap before that result
						// arrives replaces them.
						organiName = mAdapter.data[position].organiName
						link = mAdapter.data[position].link
						mViewModel.postAccessInfo(mAdapter.data[position].id)
					}
				}
			}
		}
	}

	override fun initData() {
		// With 20 items loaded and no refresh, the request asks for offset 20; a refresh asks for
		// 0.
		mViewModel.toBookData(if (isRefresh()) 0 else mAdapter.data.size)
	}

	var link = ""
	var organiName = ""

	override fun createObserver() {
		mViewModel.apply {
			toBookDatas.observe(this@NewTreeBookMainActivity) {
				parseState(it, {
					setListSuccess(
						findViewById<SmartRefreshLayout>(R.id.new_book_m_smartrefreshlayout),
						it,
						mAdapter
					)
				}, {
					// A failed list request ends the refresh or load-more and shows its error message.
					findViewById<SmartRefreshLayout>(R.id.new_book_m_smartrefreshlayout).finishRefresh(false)
					// During a refresh the load-more state is left alone; load-more is marked
					// failed only when a page fetch fails.
					if (!isRefresh()) mAdapter.loadMoreModule.loadMoreFail()
					ToastUtils.show(it.errorMsg)
				})
			}
			topostAccessInfo.observe(this@NewTreeBookMainActivity) {
				parseState(it, {
					// The link is opened only when the access was accepted
					if (it == 1) {
						startActivity(
							Intent(
								this@NewTreeBookMainActivity,
								WebViewActivity::class.java
							).putExtra("title", organiName)
								.putExtra(
									"url",
									link
								)
						)
					}
				}, {
					ToastUtils.show(it.errorMsg)
				})
			}
		}
	}
}
