/*
 * Runs step two of a three-step flow for publishing or editing a group buy, showing project rows
 * in a list. When the editor type stored in ToolCache is positive, the view model loads the
 * existing projects into the adapter. The next-step button sends the adapter's rows as JSON to the
 * view model. A true upload result opens step three. Both directions pass storeId along.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.ReleaseEditorTwoFatherAdapter
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.formatJson
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.OnMultiClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_release_editor_two.*

class ReleaseEditorTwoActivity :
	BaseVmActivity<KillModel>(R.layout.activity_release_editor_two) {

	// Set from the intent's "storeId" extra in initData, defaulting to 0, and forwarded to both
	// step one and step three.
	var storeId = 0

	override fun onBackPressed() {
		super.onBackPressed()
		// Going back explicitly reopens step one with the same storeId, so that screen knows which
		// store it belongs to.
		val intent = Intent(this, ReleaseEditorOneActivity::class.java).putExtra("storeId", storeId)
		startActivity(intent)
		finish()
	}

	var mAdapter = ReleaseEditorTwoFatherAdapter(R.layout.release_editor_two_item_layout)

	override fun initView() {
		setTitleName("发布/编辑团购")

		release_editor_two_recycler_view.layoutManager = LinearLayoutManager(this@ReleaseEditorTwoActivity)
		release_editor_two_recycler_view.addItemDecoration(SpaceItemDecoration(0, 0, 0, 15f.dp2px()))
		release_editor_two_recycler_view.adapter = mAdapter
		mAdapter.setViewModel(mViewModel)

		// 上一步
		release_editor_two_tv_syb.setOnClickListener(object : OnMultiClickListener(){
			override fun onMultiClick(v: View?) {
				onBackPressed()
			}
		})
		release_editor_two_tv_xyb.setOnClickListener(object : OnMultiClickListener() {
			override fun onMultiClick(v: View?) {
				val gson = Gson()
				// The whole adapter list is serialized, so the upload carries every row currently
				// shown, whether loaded from the server or not.
				val dataJson = gson.toJson(mAdapter.data)
				val data = dataJson.formatJson()
				mViewModel.postUploadProject(ToolCache.getReleaseEditorType(), data)
			}
		})
	}


	override fun initData() {
		storeId = intent.getIntExtra("storeId", 0)
		// Only a positive editor type triggers a load; with 0 or below the list starts empty.
		if (ToolCache.getReleaseEditorType() > 0) {
			mViewModel.getUploadProject(ToolCache.getReleaseEditorType())
		}
	}

	override fun createObserver() {
		mViewModel.apply {
			toGroupDetails.observe(this@ReleaseEditorTwoActivity) {
				parseState(it, {
					// A null or empty project list leaves the adapter as it is instead of clearing
					// it.
					if (it.grouponProjectResps != null && it.grouponProjectResps!!.size > 0) {
						mAdapter.setList(it.grouponProjectResps)
					}
				}, {
					ToastUtils.show(it.errorMsg)
				})
			}

			toUploadProject.observe(this@ReleaseEditorTwoActivity) {
				parseState(it, {
					// Only a true result moves on to step three; false leaves the user on this
					// screen with no message.
					if (it) {
						val intent = Intent(this@ReleaseEditorTwoActivity, ReleaseEditorThreeActivity::class.java).putExtra("storeId", storeId)
						startActivity(intent)
						finish()
					}
				}, {
					ToastUtils.show(it.errorMsg)
				})
			}
		}
	}


}
