/*
 * Shows the incomeVoiceSwitch setting and a choice between two voice options, and keeps the server
 * setting and the running services in step with them. initData fetches the settings, and the
 * settings observer sets the switches, caches incomeVoiceSwitch and voiceType, and starts
 * MyWebSocKetService. Each switch click starts or stops services and posts the new pair through
 * postReceiveHandselCoupon. A successful post fetches the settings again, so the screen is redrawn
 * from what the server holds. Switches 5 and 6 work as a pair, and a click on either flips the
 * other.
 */
package com.evnovo.m_user.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.service.MyMediaPlayerMxeService
import com.evnovo.lib_basic.service.MyMediaPlayerService
import com.evnovo.lib_basic.service.MyWebSocKetService
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel
import kotlinx.android.synthetic.main.activity_msg_noti.*

/**
 * 新消息通知界面
 */
class MsgNotiActivity :BaseVmActivity<UserViewModel>(R.layout.activity_msg_noti) {
    override fun initView() {
        setTitleName("新消息提醒")

        // Switch 4 turns the whole feature on or off. On shows the two option rows and starts the
        // socket service with the cached voiceType; off hides them and stops it. Both branches
        // post the new incomeVoiceSwitch with the unchanged voiceType.
        msg_noti_switch_4.setOnClickListener {
            if(msg_noti_switch_4.isChecked){
                msg_noti_tv5.visibility = View.VISIBLE
                msg_noti_tv66.visibility = View.VISIBLE
                startService(Intent(this,MyWebSocKetService::class.java).putExtra("voiceType",voiceType))
                incomeVoiceSwitch = 1
                mViewModel.postReceiveHandselCoupon(incomeVoiceSwitch,voiceType)
            }else{
                incomeVoiceSwitch = 0
                msg_noti_tv5.visibility = View.GONE
                msg_noti_tv66.visibility = View.GONE
                stopService(Intent(this,MyWebSocKetService::class.java))
                mViewModel.postReceiveHandselCoupon(incomeVoiceSwitch,voiceType)
            }
        }
        // Checking switch 5 selects voiceType 1 with MyMediaPlayerMxeService, and unchecking it
        // falls back to type 0 with MyMediaPlayerService. Setting isChecked in code does not fire
        // the other switch's click listener, so no second post or service change follows.
        msg_noti_switch_5.setOnClickListener {
            if(msg_noti_switch_5.isChecked){
                stopService(Intent(this,MyWebSocKetService::class.java))
                startService(Intent(this,MyMediaPlayerMxeService::class.java))
                mViewModel.postReceiveHandselCoupon(incomeVoiceSwitch,1)
                msg_noti_switch_6.isChecked = false
            }else{
                stopService(Intent(this,MyMediaPlayerMxeService::class.java))
                startService(Intent(this,MyMediaPlayerService::class.java))
                mViewModel.postReceiveHandselCoupon(incomeVoiceSwitch,0)
                msg_noti_switch_6.isChecked = true
            }
        }
        // Mirror of switch 5. Checked means type 0 with MyMediaPlayerService, and unchecked means
        // type 1 with MyMediaPlayerMxeService, with switch 5 flipped the other way.
        msg_noti_switch_6.setOnClickListener {
            if(msg_noti_switch_6.isChecked){
                stopService(Intent(this,MyWebSocKetService::class.java))
                startService(Intent(this,MyMediaPlayerService::class.java))
                mViewModel.postReceiveHandselCoupon(incomeVoiceSwitch,0)
                msg_noti_switch_5.isChecked = false
            }else{
                stopService(Intent(this,MyMediaPlayerService::class.java))
                startService(Intent(this,MyMediaPlayerMxeService::class.java))
                mViewModel.postReceiveHandselCoupon(incomeVoiceSwitch,1)
                msg_noti_switch_5.isChecked = true
            }
        }
    }


    override fun initData() {
        mViewModel.getSystemSettingsParam(0)
    }

    // Both fields hold 3 until the settings response overwrites them. A click on switch 4 before
    // then sends voiceType 3 to the service and the post.
    var voiceType = 3
    var incomeVoiceSwitch = 3

    override fun createObserver() {
        mViewModel.apply {
            toReceiveHandselCoupon.observe(this@MsgNotiActivity, Observer {
                parseState(it,{
                    // A refetch happens only on a true result, so the switches then show the saved
                    // state rather than the clicked one.
                    if (it){
                        mViewModel.getSystemSettingsParam(0)
                        ToastUtils.show("操作成功")
                    }
                },{
                    ToastUtils.show(it.errorMsg)
                })
            })

            toSystemSettingsParam.observe(this@MsgNotiActivity, Observer {
                parseState(it,{
                    msg_noti_switch_4.isChecked = it.incomeVoiceSwitch==1
                    this@MsgNotiActivity.incomeVoiceSwitch = it.incomeVoiceSwitch
                    this@MsgNotiActivity.voiceType = it.voiceType
                    if(it.incomeVoiceSwitch==1){
                        msg_noti_tv5.visibility = View.VISIBLE
                        msg_noti_tv66.visibility = View.VISIBLE
                        // -1 starts the service without the voiceType extra and clears both
                        // switches. 0 checks switch 6 and 1 checks switch 5. Any other value
                        // starts no service and leaves both switches as they were.
                        when(it.voiceType){
                            -1 ->{
                                startService(Intent(this@MsgNotiActivity,MyWebSocKetService::class.java))
                                msg_noti_switch_5.isChecked = false
                                msg_noti_switch_6.isChecked = false
                            }
                            0 ->{
                                startService(Intent(this@MsgNotiActivity,MyWebSocKetService::class.java).putExtra("voiceType",it.voiceType))

                                msg_noti_switch_5.isChecked = false
                                msg_noti_switch_6.isChecked = true
                            }
                            1 ->{
                                startService(Intent(this@MsgNotiActivity,MyWebSocKetService::class.java).putExtra("voiceType",it.voiceType))

                                msg_noti_switch_5.isChecked = true
                                msg_noti_switch_6.isChecked = false
                            }
                        }
                    }else{
                        msg_noti_tv5.visibility = View.GONE
                        msg_noti_tv66.visibility = View.GONE
                    }
                },{
                })
            })
        }
    }
}
