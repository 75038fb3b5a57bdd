/*
 * Shows one notification's detail text, loaded by id through MessageModel, and may start one of
 * two media-playback services chosen by soundType. Both fields are filled from intent extras by
 * the inject call before they are read. The back arrow and the system back key follow the same
 * rule. With both fields empty, the screen returns RESULT_OK to its caller. Otherwise it opens the
 * main screen and posts "typeMain" on EventBus. In every case it then finishes.
 */
package com.evnovo.xhhq.m_message.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.service.MyMediaPlayerMxeService
import com.evnovo.lib_basic.service.MyMediaPlayerService
import com.evnovo.xhhq.m_message.vm.MessageModel
import org.greenrobot.eventbus.EventBus

/**
 *
 * @Description:通知详情
 */
class MsgListDetailsActivity : BaseVmActivity<MessageModel>(com.evnovo.xhhq.m_message.R.layout.activity_msg_list_details) {


    @JvmField
    @Autowired(name="msgType")
    var msgType: String = ""

    @JvmField
    @Autowired(name="soundType")
    var soundType: String = ""

    override fun initView() {
        setTitleName("通知详情")
        ARouter.getInstance().inject(this@MsgListDetailsActivity)

        findViewById<ImageView>(com.evnovo.xhhq.m_message.R.id.iv_back).setOnClickListener {

            // Same branch order as onBackPressed; keep the two in step when changing either one.
            if (msgType.isNullOrEmpty()){
                if (soundType.isNullOrEmpty()){
                    setResult(RESULT_OK)
                }else{
                    ARouter.getInstance().build("/app/MainActivity").navigation()
                    EventBus.getDefault().post("typeMain")
                }
            }else{
                //返回首页
                ARouter.getInstance().build("/app/MainActivity").navigation()
                EventBus.getDefault().post("typeMain")
            }

            finish()
        }


    }

    override fun initData() {
        ARouter.getInstance().inject(this@MsgListDetailsActivity)


        if (msgType.isNullOrEmpty()){
            // With no msgType, the id comes from the "messageId" extra, falling back to 0 when
            // that extra is absent.
            mViewModel.getMessageDetail(intent.getIntExtra("messageId",0))
        }else{
            // A non-empty msgType is parsed as the message id, so a non-numeric value throws
            // NumberFormatException here.
            mViewModel.getMessageDetail(msgType.toInt())
        }
        // soundType "1" and "2" start different player services; any other value starts none.
        if ( soundType == "1"){
            startService(Intent(this, MyMediaPlayerService::class.java))
        }else if(soundType == "2"){
            startService(Intent(this, MyMediaPlayerMxeService::class.java))
        }

    }

    override fun createObserver() {
        mViewModel.toMsgDetail.observe(this){
            parseState(it,{
                // On success the detail content fills the text view; on failure the error message
                // is shown as a toast.
                findViewById<TextView>(com.evnovo.xhhq.m_message.R.id.msg_details).text = it.content

            },{
                ToastUtils.show(it.errorMsg)
            })
        }

    }

    override fun onBackPressed() {
        if (msgType.isNullOrEmpty()){
            if (soundType.isNullOrEmpty()){
                setResult(RESULT_OK)
            }else{
                ARouter.getInstance().build("/app/MainActivity").navigation()
                EventBus.getDefault().post("typeMain")
            }
        }else{
            //返回首页
            ARouter.getInstance().build("/app/MainActivity").navigation()
            EventBus.getDefault().post("typeMain")
        }

        finish()
        super.onBackPressed()
    }
}
