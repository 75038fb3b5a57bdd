/*
 * Shows one order's details. initData reads the RingToneData passed under the "data" extra and
 * asks the view model for that order's detail by orderId and type. createObserver then fills the
 * video cover and text fields from the result, or shows a toast with the error. The right title
 * icon dials a fixed number through callPhone.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.data.RingToneData
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel

class RingToneDetailsGrActivity:BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone_details_gr) {
    private lateinit var titleIvRight: ImageView

    /**
     * Set only in initData from the launching Intent; the screen must be started with a
     * RingToneData under "data", because its fields are read with !!.
     */
    var mRingToneData: RingToneData? = null
    override fun initView() {
        setTitleName("彩铃详情")
        titleIvRight = findViewById(R.id.iv_titleRight)
        titleIvRight.setImageResource(R.mipmap.ke_fu)
        titleIvRight.setOnClickListener {
            callPhone(this, "13800000000")
        }
    }

    override fun initData() {
        // The cast is to a nullable type, so a missing extra gives null here rather than a cast
        // failure.
        mRingToneData = intent.getSerializableExtra("data") as RingToneData?
        mViewModel.getColorRingOrderDetail(mRingToneData!!.orderId, mRingToneData!!.type)
    }
    /**
     * Maps order status codes 0 to 4 to display labels. Any other code, for example 7, returns an
     * empty string, so the status field shows blank.
     */
    fun toStatus(status: Int):String{
        when(status){
            0->return "未生效"
            1->return "已支付"
            2->return "审核中"
            3->return "已开通"
            4->return "取消"
            else->return ""
        }
    }
    override fun createObserver() {
        // The success lambda receives the detail object; the failure lambda only toasts errorMsg
        // and leaves the fields as the layout defined them.
        mViewModel.toColorRingOrderDetail.observe(this) { resultState ->
            parseState(resultState, { it ->
                ToolImageLoader.loadCoverVideo(findViewById(R.id.ring_tone_details_gr_video_view),it.videoUrl,this)
                findViewById<TextView>(R.id.gr_gs_tv).text=it.superiorMobile
                findViewById<TextView>(R.id.gr_name_tv).text=it.clientName
                findViewById<TextView>(R.id.gr_lx_tv).text=it.mobile
                findViewById<TextView>(R.id.gr_zt_tv).text=toStatus(it.status)
                // Only operatorsType 1, 2 and 3 set the carrier label; any other value leaves that
                // view untouched.
                when(it.operatorsType){
                    1->{findViewById<TextView>(R.id.gr_yys_tv).text="中国移动"}
                    2->{findViewById<TextView>(R.id.gr_yys_tv).text="中国联通"}
                    3->{findViewById<TextView>(R.id.gr_yys_tv).text="中国电信"}
                }

            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }


}
