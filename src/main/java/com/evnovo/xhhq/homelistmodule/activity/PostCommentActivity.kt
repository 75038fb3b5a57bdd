/*
 * Shows a store's rating attributes, checks that each one has a score, then sends the scores as
 * JSON with the typed text. Attributes arrive through toStoreAttributes, which also sets how many
 * scores the adapter must hold; the submit result through toBooleanAddEvaluate closes the screen
 * on success.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.StoreAttributesAdapter
import com.evnovo.xhhq.homelistmodule.vm.ListModule

/**
 * 点评门店：按门店属性打分并填写评价
 */
class PostCommentActivity : BaseVmActivity<ListModule>(R.layout.activity_post_comment) {

    //传递的数据
    var storeId = 0
    var storeName = ""

    var mAdapter = StoreAttributesAdapter(R.layout.post_comment_item)

    override fun initView() {
        setTitleName("点评")
        storeId = intent.getIntExtra("storeId", storeId)
        // A missing name extra keeps the empty default.
        storeName = intent.getStringExtra("storeName") ?: storeName
        findViewById<TextView>(R.id.post_comment_store_name).text = storeName
        findViewById<RecyclerView>(R.id.post_comment_recycler).apply {
            layoutManager = LinearLayoutManager(this@PostCommentActivity)
            adapter = mAdapter
        }
        findViewById<TextView>(R.id.post_comment_submit).setOnClickListener {
            // mSize is the attribute count set by the observer below; e.g. 4 attributes with only
            // 3 entries in getList() block the submit.
            if (mAdapter.getList().size < mAdapter.mSize) {
                ToastUtils.show("请为每一项评分")
                return@setOnClickListener
            }
            val content = findViewById<EditText>(R.id.post_comment_et_content).text.toString()
            // The adapter's list goes as one JSON string built by Gson.
            mViewModel.postAddEvaluate(Gson().toJson(mAdapter.getList()), storeId, content, null, null)
        }
    }

    override fun initData() {
        mViewModel.getStoreAttributes(storeId)
    }

    override fun createObserver() {
        mViewModel.toStoreAttributes.observe(this) {
            parseState(it, { list ->
                mAdapter.setListSize(list.size)
                mAdapter.setList(list)
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
        mViewModel.toBooleanAddEvaluate.observe(this) {
            parseState(it, { success ->
                if (success) {
                    ToastUtils.show("评价成功")
                    finish()
                }
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
    }
}
