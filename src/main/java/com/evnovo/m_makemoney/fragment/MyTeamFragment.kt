/*
 * Shows a paged list of team members and a dialog for sharing a captioned image. initView sets up
 * the list, pull-to-refresh and load-more. initData and load-more both call getDataList, which
 * asks the view model for members from a given offset. createObserver turns the results into rows
 * for setListSuccess. The share dialog is built once, and its buttons send the same bitmap to a
 * chat or the timeline, or save it to a file. mTargetScene is shared state that each share button
 * sets just before shareWx reads it.
 */
package com.evnovo.m_makemoney.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ImageUtils
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.AutoHideBottomUIDialog
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.MyTeamStoreAdapter
import com.evnovo.m_makemoney.data.TeamMemberResps
import com.evnovo.m_makemoney.vm.MakeMoneyModel

class MyTeamFragment : BaseVmFragment<MakeMoneyModel>(R.layout.my_team) {

    /**
     * The number of rows this adapter holds is the offset for the next page, and its
     * loadMoreModule triggers that paging.
     */
    var mAdapter: MyTeamStoreAdapter = MyTeamStoreAdapter(R.layout.my_team_store_layout)

    lateinit var mShareImg: ImageView
    lateinit var mShareFriend: LinearLayout
    lateinit var mShareQuan: LinearLayout
    lateinit var mSharedownloadImg: LinearLayout
    lateinit var mShareDialog: AutoHideBottomUIDialog
    /**
     * Defaults to a chat session. Each share button overwrites it before calling shareWx.
     */
    var mTargetScene = SendMessageToWX.Req.WXSceneSession
    private var api: IWXAPI? = null

    override fun initView() {
        // Runs first so that mShareDialog exists before the list-area click listener can show it.
        initShareDialog()
        // api is created here and used with !! in shareWx, so shareWx must run only after
        // initView.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
        requireView().findViewById<RecyclerView>(R.id.team_store_recyclerview).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.team_store_recyclerview).addItemDecoration(SpaceItemDecoration(0, 8f.dp2px(), 0, 0))
        requireView().findViewById<RecyclerView>(R.id.team_store_recyclerview).adapter = mAdapter
        // Pull-to-refresh restarts from the first page through initData.
        requireView().findViewById<SmartRefreshLayout>(R.id.team_store_smartrefreshlayout).setOnRefreshListener {
            initData()
        }
        // Load more appends the next page after the rows already loaded.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        mAdapter.setOnItemClickListener { _, _, _ ->

        }

        requireView().findViewById<SmartRefreshLayout>(R.id.team_store_smartrefreshlayout).setRefreshStyle()
        // The dialog opens only when ToolCache reports a logged-in user. Otherwise the tap does
        // nothing.
        requireView().findViewById<LinearLayout>(R.id.team_store_list_ll).setOnClickListener {
            if(ToolCache.isLogin()){
                mShareDialog.show()
            }

        }
    }

    fun getDataList() {
        // Refresh asks from offset 0, and otherwise from the current row count. For example, with
        // 20 rows loaded the request starts at offset 20.
        mViewModel.getTeamMemberList(if (isRefresh()) 0 else mAdapter.data.size.toInt())
    }

    override fun initData() {
        // Must come before getDataList so that the request uses offset 0.
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        mViewModel.toTeamMemberList.observe(this) {
            parseState(it, { members ->
                // The row shows a member's picture, name and mobile; this list has no dates.
                setListSuccess(requireView().findViewById(R.id.team_store_smartrefreshlayout),
                    members.map { m -> TeamMemberResps(m.imgUrl, m.mobile, "", m.trueName, "", m.userId) }, mAdapter)
            }, {
                // On failure the errorMsg is shown as a toast and the list is left unchanged.
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    private fun initShareDialog() {
        // The base image is decoded here, and then a caption with ToolCache.mobile is drawn onto
        // it.
        val bit = BitmapFactory.decodeResource(
            resources,
            R.mipmap.fen_x_w_x_im
        )
        var bitmap = ImgUtil.drawTextToBitmap(bit,"推荐人ID:"+ToolCache.mobile,mActivity)
        // The decoded source is recycled right after drawing. Only bitmap is used from here on.
        bit.recycle()
        mShareDialog = AutoHideBottomUIDialog(mActivity)
        mShareDialog.setContentView(R.layout.popup_share_new)
        mShareImg = mShareDialog.findViewById(R.id.share_wx_friend_new_img)
        mShareFriend = mShareDialog.findViewById(R.id.share_wx_friend_new)
        mShareQuan = mShareDialog.findViewById(R.id.share_wx_quan_new)
        mSharedownloadImg = mShareDialog.findViewById(R.id.share_download_img_new)
        mShareImg.setImageBitmap(bitmap)
        mShareFriend.setOnClickListener {
            mShareDialog.dismiss()
            mTargetScene = SendMessageToWX.Req.WXSceneSession
            // All three buttons use the same bitmap captured here.
            shareWx(bitmap)

        }
        mShareQuan.setOnClickListener {
            mShareDialog.dismiss()
            mTargetScene = SendMessageToWX.Req.WXSceneTimeline
            shareWx(bitmap)
        }
        mSharedownloadImg.setOnClickListener {
            mShareDialog.dismiss()
            ImageUtils.saveBitmap2file(bitmap, mActivity)

        }


    }

    fun shareWx(bit: Bitmap) {
        val obj = WXImageObject(bit)

        val msg = WXMediaMessage()
        msg.mediaObject = obj

        // The thumbnail is a 150x150 scaled copy of the shared bitmap, converted to bytes.
        val bd = ImgUtil.bmpToByteArray(Bitmap.createScaledBitmap(bit, 150, 150, true), true)
        msg.thumbData = bd


        val req = SendMessageToWX.Req()
        // The transaction is the type plus the current milliseconds, so "img" at 1234 ms gives
        // "img1234".
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = mTargetScene
        api!!.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // A null type yields only the millisecond count.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

}
