/*
 * Shows a two-column grid of coupons bought with coins, with the user's coin total above it. First
 * load and refresh request from offset 0 using the cached latitude and longitude, and load-more
 * continues from the current item count. Tapping a coupon opens its detail screen, the title icon
 * opens search, and the detail icon opens the coin history screen only for a logged-in user.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.adapter.PointHomeListAdapter
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel
import kotlinx.android.synthetic.main.activity_interesting_point_home.*

class InterestingPointHomeActivity : BaseVmActivity<InterestingPointModel>(R.layout.activity_interesting_point_home) {
    // Right-hand title icon, looked up in initView and used as the search entry.
    lateinit var titleIvRight: ImageView

//兑换商城
    var mAdapter = PointHomeListAdapter(R.layout.point_home_item_layout)
    override fun initView() {
        titleIvRight = findViewById(R.id.iv_titleRight)
        titleIvRight.setImageResource(R.mipmap.ip_ss)
        titleIvRight.setOnClickListener {
            startActivity(Intent(this, InterestingPointSearchActivity::class.java))
        }
        setTitleName("金币商城")

        //创建列表
        qd_recycler_view.layoutManager = GridLayoutManager(this,2)
        qd_recycler_view.addItemDecoration(SpaceItemDecoration(dp2px(4f),0,dp2px(4f),dp2px(8f)))
        qd_recycler_view.adapter = mAdapter
        qd_smartrefreshlayout.setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // The tapped coupon's id and coin count travel as extras to the detail screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this, PointHomeListDetailActivity::class.java)
                .putExtra("couponId",mAdapter.data[position].couponId)
                .putExtra("qpointCount",mAdapter.data[position].qpointCount))
        }

        qd_smartrefreshlayout.setRefreshStyle()
        qd_img_qu_mx.setOnClickListener {
            // Taps do nothing while logged out.
            if (!ToolCache.isLogin()){
                return@setOnClickListener
            }else{
                // Navigation goes by route path through ARouter rather than by class reference.
                ARouter.getInstance().build("/interesting/InterestingPointDetailActivity").navigation()
            }

        }
    }
    fun getDataList(){
        // Offset is 0 while refreshing and otherwise the count of coupons already loaded, so
        // load-more appends after them.
        getMViewModel().getQPointMallCouponList(ToolCache.latitude,ToolCache.longitude,null,if (isRefresh()) 0 else mAdapter?.data?.size?:0)
    }
    override fun initData() {
        setRefresh(true)
        // Refresh mode is set just before, so this request starts at offset 0.
        getMViewModel().getQPointMallCouponList(ToolCache.latitude,ToolCache.longitude,null,if (isRefresh()) 0 else mAdapter?.data?.size?:0)
    }

    override fun createObserver() {
        getMViewModel().toQPointMallCouponList.observe(this) {
            parseState(it, { data ->
            //总分
                qd_tv_sum.text = data.qpointCount.toString()
                qd_smartrefreshlayout.setListSuccess(data.couponList,mAdapter,false)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
