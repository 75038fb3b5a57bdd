/*
 * Lists a user's evaluations a page at a time. Pull-to-refresh and load-more both run initData,
 * which asks the view model for a page starting at an offset taken from the adapter's current
 * size. The observer fills the header name and avatar from each page and passes the page's list to
 * setListSuccess; a failed call only shows its error message. Tapping a row opens
 * PersonalHomepageXqActivity with that row's evaluateId.
 */
package com.xh.bjxh.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.bjxh.R
import com.xh.bjxh.adapter.PersonalHomepageAdapter
import com.xh.bjxh.vm.PersonalHomepageModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 个人主页: a user's published evaluations, a page at a time, each opening its details. Route
 * /p_h/PersonalHomepageActivity with userId; without one (0) the server answers for the signed-in
 * user.
 */
class PersonalHomepageActivity : BaseVmActivity<PersonalHomepageModel>(R.layout.activity_personal_homepage) {
    private var userId = 0
    val mAdapter = PersonalHomepageAdapter(R.layout.ph_item_layout)

    override fun initView() {
        setTitleName("个人主页")
        userId = intent.getIntExtra("userId", 0)
        findViewById<RecyclerView>(R.id.ph_recycler_view).run {
            layoutManager = LinearLayoutManager(this@PersonalHomepageActivity)
            adapter = mAdapter
        }
        val refresh = findViewById<SmartRefreshLayout>(R.id.ph_smart_refresh)
        setRefreshStyle(refresh)
        refresh.setOnRefreshListener {
            // Refresh mode must be set before initData, so the request starts at offset 0 instead
            // of after the rows already shown.
            isRefresh = true
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, PersonalHomepageXqActivity::class.java)
                .putExtra("evaluateId", mAdapter.data[position].evaluateId))
        }
    }

    override fun initData() {
        // With 20 rows shown, a load-more asks for rows from offset 20.
        mViewModel.getMyHomePageEvaluate(userId, if (isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toMyHomePageEvaluate.observe(this, Observer {
            parseState(it, { page ->
                findViewById<TextView>(R.id.ph_name).text = page.nickName
                // The avatar is circle-cropped and falls back to user_icon_my_head_def.
                ToolImageLoader.loadCircleCrop(this, page.imgUrl, R.mipmap.user_icon_my_head_def, findViewById<ImageView>(R.id.ph_img))
                setListSuccess(findViewById(R.id.ph_smart_refresh), page.myEvaluates, mAdapter)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
    }
}
