/*
 * Shows the details of one check-in record. initData reads the "id" extra and asks the view model
 * for that record. The observer set up in createObserver then fills in the text, both thumbnails
 * and the picture and video fields on success, or shows the error message as a toast. The click
 * listeners from initView read picture and video only when tapped, so a tap before the data
 * arrives passes empty strings.
 */
package com.evnovo.hq.my_calendar.activity

import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_calendar.R
import com.evnovo.hq.my_calendar.vm.CalendarViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 打卡详情
 */
class CalendarListDetailsActivity : BaseVmActivity<CalendarViewModel>(R.layout.activity_calendar_list_details) {
    /**
     * Both stay empty until a successful result is observed, then hold the URLs opened by the
     * thumbnail clicks.
     */
    var picture: String = ""
    var video: String = ""
    override fun initView() {
        setTitleName("打卡详情")
        findViewById<ImageView>(R.id.calendar_list_details_sp).setOnClickListener {
            lookVideo(video, "", this)
        }
        findViewById<ImageView>(R.id.calendar_list_details_tp).setOnClickListener {
            //查看大图
            lookImage(picture, this)
        }
    }

    override fun initData() {
        // A missing extra falls back to 0, and that 0 is still requested.
        val id = intent.getIntExtra("id", 0)
        mViewModel.getClockSignDetails(id)
    }

    override fun createObserver() {
        mViewModel.toClockSignDetails.observe(this) {
            parseState(it, { data ->
                val textView = findViewById<TextView>(R.id.calendar_list_details_content)
                textView.text = "打卡时间：${data.signTime}\n打卡地址：${data.address}\n打卡备注：${data.remark}"
                picture = data.picture
                video = data.video
                ToolImageLoader.loadHomeImage(this, data.picture, findViewById(R.id.calendar_list_details_tp));
                ToolImageLoader.loadCircleCropapply(this, data.video, findViewById(R.id.calendar_list_details_sp));
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }

    }
}
