/*
 * Shows two actions, one for binding a referrer ID and one for sharing a poster. The referrer
 * dialog's text field posts each input longer than 10 characters to the view model. The observed
 * result sets isTrue, switches the two groups in the dialog and may open MakeMoneyActivity. The
 * share dialog shows a bitmap with the user's mobile drawn onto it. It sends that bitmap to WeChat
 * in the scene held in mTargetScene, or saves it to a file. Both dialogs are built in initView
 * before the click listeners that show them are set, because their fields are lateinit.
 */
package com.evnovo.m_makemoney.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ImageUtils
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.AutoHideBottomUIDialog
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.vm.MakeMoneyModel

class MakeMoneyPostersActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_make_money_posters) {
    /**
     * Set in initView; shareWx dereferences it with !!, so it must be created before any share
     * click.
     */
    private var api: IWXAPI? = null
    lateinit var mShareImg: ImageView
    lateinit var mShareFriend: LinearLayout
    lateinit var mShareQuan: LinearLayout
    lateinit var mSharedownloadImg: LinearLayout

    //分享到微信的场景, 0 微信好友, 1微信朋友圈
    var mTargetScene = 0


    /**
     * Assigned only when the bind request reports true, and never set back to false here, so once
     * it is true the confirm button proceeds even if the field is later edited.
     */
    var isTrue: Boolean = false
    lateinit var mShareDialog: AutoHideBottomUIDialog
    lateinit var myDialog: AutoHideBottomUIDialog
    lateinit var evDialog: EditText

    lateinit var cancelDialog: TextView
    lateinit var confirmDialog: TextView

    lateinit var youDialog: Group
    lateinit var wuDialog: Group


    /**
     * The dialogs must be initialised before the click listeners below can show them; otherwise
     * the lateinit fields would throw.
     */
    override fun initView() {
        setTitleName("我要赚钱")
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false)



        initICCardDialog()




        initShareDialog()

        findViewById<TextView>(R.id.zq_wu).setOnClickListener(View.OnClickListener {

            // A user whose home data lists role type "3" goes to the workbench route instead of
            // the dialog; if home data is null or lacks that role, only logged-in users see the
            // dialog, and others get no response.
            if (BaseApp.app.homeData!=null) {
                if (BaseApp.app.homeData!!.roleTypes.contains("3")){
                    ARouter.getInstance().build("/workbench/WorkBenchActivity").navigation()
                }else{
                    if (ToolCache.isLogin()) {
                        myDialog.show()
                    }
                }
            }else{
                if (ToolCache.isLogin()) {
                    myDialog.show()
                }
            }
        })

        findViewById<TextView>(R.id.zq_fx).setOnClickListener(View.OnClickListener {
            if (ToolCache.isLogin()) {
                mShareDialog.show()
            }
        })

    }

    /**
     * Makes a request tag from the type and the current epoch milliseconds, e.g. "img" and 12345
     * give "img12345"; a null type gives just the number.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    override fun createObserver() {


        // Handles the reply to postBindSuperior, which afterTextChanged sends once the input
        // passes 10 characters.
        mViewModel.toBindSuperior.observe(this){
            parseState(it,{
                if (it){
                    isTrue=true


                    wuDialog.visibility=View.GONE
                    wuDialog.requestLayout()

                    youDialog.visibility=View.VISIBLE
                    youDialog.requestLayout()

                    //输入框为空时直接进入下一步
                    if (evDialog.toText()==null||evDialog.toText()?.isEmpty() == true){
                        startActivity(Intent(this, MakeMoneyActivity::class.java))
                    }

                }else{
                    // A false result hides both groups, the same as the failure branch below, and
                    // leaves isTrue as it was.
                    youDialog.visibility=View.GONE
                    youDialog.requestLayout()


                    wuDialog.visibility=View.GONE
                    wuDialog.requestLayout()
                }
            },{

                // On a request error, both groups are hidden and the server message is toasted.
                youDialog.visibility=View.GONE
                youDialog.requestLayout()

                wuDialog.visibility=View.GONE
                wuDialog.requestLayout()

                ToastUtils.show(it.errorMsg)

            })
        }

    }


    /**
     * 初始化推荐弹窗
     */
    private fun initICCardDialog() {
        //初始化弹窗
        myDialog = AutoHideBottomUIDialog(this)
        // The views below are looked up in this layout, so the IDs must exist in
        // popup_make_money_layout.
        myDialog.setContentView(R.layout.popup_make_money_layout)


        cancelDialog = myDialog.findViewById(R.id.txt)
        confirmDialog = myDialog.findViewById(R.id.txt1)//确认
        evDialog = myDialog.findViewById(R.id.et_tui_gu)


        youDialog= myDialog.findViewById(R.id.pop_you)

        wuDialog= myDialog.findViewById(R.id.pop_wu)



        evDialog.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (s.isNullOrEmpty()){
                    if (s!!.length  >10 ){
                        wuDialog.visibility=View.GONE
                        wuDialog.requestLayout()
                        youDialog.visibility=View.GONE
                        youDialog.requestLayout()
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only inputs of 11 or more characters are sent, and each further keystroke sends
                // another request; 10 or fewer characters hide both groups without a request.
                if (!s.isNullOrEmpty() && s.length  >10 ){
                    mViewModel.postBindSuperior(s.toString())
                }else{
                    wuDialog.visibility=View.GONE
                    wuDialog.requestLayout()
                    youDialog.visibility=View.GONE
                    youDialog.requestLayout()
                }
            }
        })
        //取消
        cancelDialog.setOnClickListener {
            myDialog.dismiss()
        }
        //确定
        confirmDialog.setOnClickListener {
            // An empty field is rejected first, so isTrue is only checked when there is input to
            // go with it.
            if (evDialog.toText()==null||evDialog.toText()?.isEmpty() == true){
                ToastUtils.show("请输入有效推荐人ID")
                return@setOnClickListener
            }
            if (isTrue){
                startActivity(Intent(this, MakeMoneyActivity::class.java))
                myDialog.dismiss()
            }else{
                ToastUtils.show("请输入有效推荐人ID")
            }
        }
    }


    /**
     * 第一次初始化的时分享弹窗
     */
    private fun initShareDialog() {
        // 默认在底部弹出的弹窗
        val img= BitmapFactory.decodeResource(resources, R.mipmap.fen_x_w_x_im)
        // The poster text holds the cached mobile value, read once when the dialog is built.
        var text="推荐人ID:${ToolCache.mobile}"
        val mBit= ImgUtil.drawTextToBitmap(img,text,this)
        img.recycle()
        mShareDialog = AutoHideBottomUIDialog(this)
        mShareDialog.setContentView(R.layout.popup_share_new)
        mShareImg = mShareDialog.findViewById(R.id.share_wx_friend_new_img)
        mShareFriend = mShareDialog.findViewById(R.id.share_wx_friend_new)
        mShareQuan = mShareDialog.findViewById(R.id.share_wx_quan_new)
        mSharedownloadImg = mShareDialog.findViewById(R.id.share_download_img_new)
        // The same mBit is captured by all three click listeners below, so every share or save
        // uses the image made here.
        mShareImg.setImageBitmap(mBit)

        //朋友
        mShareFriend.setOnClickListener {
            mShareDialog.dismiss()
            //点击微信好友 mTargetScene = 0
            mTargetScene = 0
            shareWx(mBit)
        }
        //朋友圈
        mShareQuan.setOnClickListener {
            mShareDialog.dismiss()
            //点击微信朋友圈mTargetScene = 1
            mTargetScene = 1
            shareWx(mBit)
        }

        //保存图片
        mSharedownloadImg.setOnClickListener {
            mShareDialog.dismiss()
            // Saves the same poster bitmap that is shown in the dialog.
            ImageUtils.saveBitmap2file(mBit,this)
        }
    }


    /**
     * The thumbnail is scaled to exactly 150 by 150, so a 600 by 900 poster is stretched to a
     * square rather than keeping its ratio.
     */
    private val THUMB_SIZE = 150
    fun shareWx(bit: Bitmap) {
        // 分享图片到微信
        val imageObject = WXImageObject(bit)
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject

        //设置缩略图
        val thumbBmp = Bitmap.createScaledBitmap(bit, THUMB_SIZE, THUMB_SIZE, true)
        msg.thumbData = ImgUtil.bmpToByteArray(thumbBmp, true)

        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        // Per the SDK's constants, 0 is the session scene and 1 the timeline scene; mTargetScene
        // is set by the listener just before this call.
        req.scene = mTargetScene
        //调用api接口，发送数据到微信
        api!!.sendReq(req)
    }


    override fun initData() {

    }
}
