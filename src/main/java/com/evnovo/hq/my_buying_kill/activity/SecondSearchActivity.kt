/*
 * Searches the seckill group-buy list by store name and shows matches, each opening a detail
 * screen. A query is sent on every text change and again from the keyboard's search action or the
 * search button. Only the view model's result observer fills the list. Each result replaces the
 * previous rows, so only the latest response is shown. Clearing the field empties the list locally
 * without a request.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.SecondsFragmentAdapter
import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_second_search.*

class SecondSearchActivity : BaseVmActivity<KillModel>(R.layout.activity_second_search) {

	val mAdapter = SecondsFragmentAdapter(R.layout.seconds_fragment_item_layout)

	// Backing list shared by the text watcher and the result observer. Both clear it before
	// handing it to the adapter.
	var mList = arrayListOf<GrouponListInfoData>()

	override fun initView() {
		iv_back_second_search.setOnClickListener {
			this@SecondSearchActivity.finish()
		}

		second_search_recycler_view.layoutManager = LinearLayoutManager(this)
		second_search_recycler_view.addItemDecoration(SpaceItemDecoration(4f.dp2px()))
		second_search_recycler_view.adapter = mAdapter
		// The detail screen gets the tapped row's storeId and grouponId, plus typeString "ms".
		mAdapter.setOnItemClickListener { adapter, view, position ->
			val intent =
				Intent(this@SecondSearchActivity, KillDetailsActivity::class.java).putExtra("storeId", mAdapter.data[position].storeId)
					.putExtra("grouponId", mAdapter.data[position].grouponId)
					.putExtra("typeString", "ms")
			startActivity(intent)
		}

		second_search_tbr_ed.requestFocus()
		//键盘
		val methodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
		// The field was focused just above, so toggling the soft keyboard here lets the user start
		// typing at once.
		methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
		second_search_tbr_ed.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
				// For example, deleting the last character gives empty text: the list is cleared
				// and no request is made.
				if (p0 == null || p0.isEmpty()) {
					mList.clear()
					mAdapter.setList(mList)
				} else {
					// The last argument is 0: each query starts from its first row.
					mViewModel.getSecKillListInfo(
						0, searchStore = p0.toString(), oneClassId = 0, twoClassId = 0,
						0
					)
				}
			}

			override fun afterTextChanged(p0: Editable?) {

			}
		})

		//监听搜索
		second_search_tbr_ed.setOnEditorActionListener { view, actionId, event ->
			when (actionId) {
				// The search action needs non-empty text. Otherwise it sends the same request the
				// watcher does, then hides the keyboard.
				EditorInfo.IME_ACTION_SEARCH -> {
					val key = second_search_tbr_ed.toText()
					if (key.isNullOrEmpty()) {
						ToastUtils.show("请输入搜索内容")
					} else {
						mViewModel.getSecKillListInfo(
							0, searchStore = key, 0, 0, 0
						)
						val method = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
						method.hideSoftInputFromWindow(window.decorView.windowToken, 0)
					}
				}
			}
			// Returning false reports the action as not consumed, so the system still handles it
			// as well.
			false
		}
		// The search button repeats the search-action logic: a toast for empty input, otherwise a
		// request and then the keyboard is hidden.
		second_search_tv.setOnClickListener {
			val key = second_search_tbr_ed.toText()
			if (key.isNullOrEmpty()) {
				ToastUtils.show("请输入搜索内容")
			} else {
				mViewModel.getSecKillListInfo(
					0, searchStore = key, 0, 0, 0
				)
				val method = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
				method.hideSoftInputFromWindow(window.decorView.windowToken, 0)
			}
		}

	}

	override fun initData() {
	}

	override fun createObserver() {
		mViewModel.apply {
			toSecKillListInfo.observe(this@SecondSearchActivity){
				parseState(it, {
					// Results replace what mList held, so only the latest query is shown.
					mList.clear()
					if (it.size>0){
						// Any non-empty result clears a no-data text left by an earlier empty
						// search.
						second_search_tv_wu.text=""
						mList.addAll(it)
						mAdapter.setList(mList)
					}else{
						// An empty result shows the no-data text and an empty list.
						second_search_tv_wu.text="暂无相关数据 "
						mAdapter.setList(mList)
					}
				},{

				})
			}
		}
	}
}
