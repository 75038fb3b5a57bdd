/*
 * Shows the details of one ringtone package order. The order passed in the launch intent is sent
 * to the view model, and the activity then waits for the detail result through an observer. When
 * the result arrives, it fills the header views and the status label. It also fills up to three
 * per-operator user lists, each with its own adapter and RecyclerView, and hides the sections
 * whose lists are empty.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.adapter.MoveDetailsAdapter
import com.evnovo.xhhq.m_ringtone.adapter.TelecoDetailsAdapter
import com.evnovo.xhhq.m_ringtone.adapter.UnicomDetailsAdapter
import com.evnovo.xhhq.m_ringtone.data.MoveColorRingDetailUserResp
import com.evnovo.xhhq.m_ringtone.data.RingToneData
import com.evnovo.xhhq.m_ringtone.data.TelecomColorRingDetailUserResp
import com.evnovo.xhhq.m_ringtone.data.UnicomColorRingDetailUserResp
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel

/**
 * @ClassName：RingToneDetailsActivity
 * @Description: 彩铃包详情页面
 */
class RingToneDetailsActivity : BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone_details) {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var titleIvRight:ImageView

    /**
     * Set from the intent in initData and used only to request the order detail.
     */
    var mRingToneData:RingToneData ?= null

    /**
     * The three adapters exist from construction and share one item layout. initView attaches
     * them, and the observer swaps in their data lists when a result arrives.
     */
    var mMoveAdapter : MoveDetailsAdapter = MoveDetailsAdapter(R.layout.details_item_layout)
    var mTelecoAdapter : TelecoDetailsAdapter = TelecoDetailsAdapter(R.layout.details_item_layout)
    var mUnicomAdapter : UnicomDetailsAdapter = UnicomDetailsAdapter(R.layout.details_item_layout)

    override fun initView() {

        setTitleName("彩铃详情")
        titleIvRight = findViewById(R.id.iv_titleRight)
        titleIvRight.setImageResource(R.mipmap.ke_fu)

        // 拨打电话
        titleIvRight.setOnClickListener {
            // Tapping the right title icon starts a phone call to a fixed number.
            callPhone(this@RingToneDetailsActivity, "13000000000")
        }

        //recyclerView
        findViewById<RecyclerView>(R.id.ring_tone_details_yd_recycler_view).layoutManager =
            LinearLayoutManager(this)
        // Each list gets a vertical LinearLayoutManager and a spacing decoration whose second
        // argument is 15dp converted to pixels. The list is looked up again on every line rather
        // than cached.
        findViewById<RecyclerView>(R.id.ring_tone_details_yd_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                dp2px(15f),
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.ring_tone_details_yd_recycler_view).adapter = mMoveAdapter

        findViewById<RecyclerView>(R.id.ring_tone_details_dx_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ring_tone_details_dx_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(15f), 0, 0))
        findViewById<RecyclerView>(R.id.ring_tone_details_dx_recycler_view).adapter = mTelecoAdapter

        findViewById<RecyclerView>(R.id.ring_tone_details_lt_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ring_tone_details_lt_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(15f), 0, 0))
        findViewById<RecyclerView>(R.id.ring_tone_details_lt_recycler_view).adapter = mUnicomAdapter

    }


    override fun initData() {
        // The intent must carry a RingToneData under the key "data". If it is absent, the cast
        // yields null and the !! on the next line throws.
        mRingToneData = intent.getSerializableExtra("data") as RingToneData?

        mViewModel.getColorRingOrderDetail(mRingToneData!!.orderId,mRingToneData!!.type)

    }

    override fun createObserver() {
        mViewModel.toColorRingOrderDetail.observe(this, Observer {
            // The first lambda receives the loaded order detail. The second lambda is empty, so
            // that outcome changes nothing on screen.
            parseState(
                it,
                {
                    ToolImageLoader.loadCoverVideo(findViewById(R.id.ring_tone_details_video_view),it.videoUrl,this@RingToneDetailsActivity)

                    findViewById<TextView>(R.id.ring_tone_details_tv_serial).text = it.orderNo
                    findViewById<TextView>(R.id.ring_tone_details_tv_name).text = it.colorRingName
                    findViewById<TextView>(R.id.ring_tone_details_tv_kh_name).text = it.clientName

                    // Maps the numeric status through toStatus; unknown codes show as an empty
                    // string.
                    findViewById<TextView>(R.id.ring_tone_zt_tv).text = toStatus(it.status)

                    // Only codes 1 to 3 set the operator label. Any other value leaves the
                    // TextView with whatever text it already had.
                    when(it.operatorsType){
                        1->{
                            findViewById<TextView>(R.id.ring_tone_details_tv_operator).text = "中国移动"
                        }
                        2->{
                            findViewById<TextView>(R.id.ring_tone_details_tv_operator).text = "中国联通"
                        }
                        3->{
                            findViewById<TextView>(R.id.ring_tone_details_tv_operator).text = "中国电信"
                        }
                    }


                    findViewById<TextView>(R.id.ring_tone_details_tv_contact).text = it.mobile
                    findViewById<TextView>(R.id.ring_tone_details_tv_agency).text = it.agentMobile
                    // For example, a ringCycle of 12 is shown as "12个月".
                    findViewById<TextView>(R.id.ring_tone_details_tv_period).text = it.ringCycle.toString() + "个月"
                    // Formats the amount with two decimals in the default locale, so 9.5 becomes
                    // "9.50¥". Some locales use a comma instead of the decimal point.
                    findViewById<TextView>(R.id.ring_tone_details_tv_pay).text =
                        String.format(
                            "%.02f",
                            it.actualAmount
                        ) + "¥"

                    // The common user-list group becomes visible if at least one of the three
                    // lists has entries. It is never hidden again here.
                    if(it.moveColorRingDetailUserRespList?.isNotEmpty() == true || it.unicomColorRingDetailUserRespList?.isNotEmpty() == true
                        ||it.telecomColorRingDetailUserRespList?.isNotEmpty() == true
                    ){
                        findViewById<Group>(R.id.ring_tone_group).visibility = View.VISIBLE
                        findViewById<Group>(R.id.ring_tone_group).requestLayout()
                    }

                    if(it.moveColorRingDetailUserRespList?.isNotEmpty() == true){


                        // The cast reuses the response's own list, so setting status to 1 on each
                        // item changes the response objects themselves. notifyDataSetChanged then
                        // redraws the whole list.
                        mMoveAdapter.data = it.moveColorRingDetailUserRespList as MutableList<MoveColorRingDetailUserResp>
                        for(item in mMoveAdapter.data){
                            item.status = 1
                        }
                        mMoveAdapter.notifyDataSetChanged()
                    }else{
                        // An empty or null move list hides only its own section. The visible flag
                        // from the check above stays as it was.
                        findViewById<Group>(R.id.ring_tone_move_group).visibility = View.GONE
                        findViewById<Group>(R.id.ring_tone_move_group).requestLayout()
                    }
                    if(it.telecomColorRingDetailUserRespList?.isNotEmpty() == true){
                        // Follows the same steps as the move list: reuse the list, force each
                        // status to 1, then refresh.
                        mTelecoAdapter.data = it.telecomColorRingDetailUserRespList as MutableList<TelecomColorRingDetailUserResp>
                        for(item in mTelecoAdapter.data){
                            item.status = 1
                        }
                        mTelecoAdapter.notifyDataSetChanged()
                    }else{
                        findViewById<Group>(R.id.ring_tone_telecom_group).visibility = View.GONE
                        findViewById<Group>(R.id.ring_tone_telecom_group).requestLayout()
                    }
                    if(it.unicomColorRingDetailUserRespList?.isNotEmpty() == true){
                        // Follows the same steps for the unicom list. Its empty case hides
                        // ring_tone_unicom_group.
                        mUnicomAdapter.data = it.unicomColorRingDetailUserRespList as MutableList<UnicomColorRingDetailUserResp>

                        for(item in mUnicomAdapter.data){
                            item.status = 1
                        }
                        mUnicomAdapter.notifyDataSetChanged()
                    }else{
                        findViewById<Group>(R.id.ring_tone_unicom_group).visibility = View.GONE
                        findViewById<Group>(R.id.ring_tone_unicom_group).requestLayout()
                    }

                },
                {

                }
            )
        })
    }

    /**
     * 状态
     */
    fun toStatus(status:Int):String{
        // Turns status codes 0 to 4 into display labels. Any other code, such as 7, returns "".
        return when(status){
            0->{
                "未生效"
            }
            1->{
                "已支付"
            }
            2->{
                "审核中"
            }
            3->{
                "已开通"
            }
            4->{
                "取消"
            }
            else->{
                ""
            }
        }

    }

}
