/*
 * Shows a paged list of money-making orders filtered by tab, and a dialog for sharing a referral
 * image to WeChat or saving it to the device. initView wires the list, the tabs and the share
 * dialog, and creates the WeChat API handle. Refreshing, pulling down or switching tabs goes
 * through initData, and scrolling to the end goes through getDataList. Both call the view model,
 * and its LiveData result comes back through createObserver into the adapter. The share buttons
 * set mTargetScene first, and shareWx then reads it.
 */
package com.evnovo.m_makemoney.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ImageUtils
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.AutoHideBottomUIDialog
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.OrderStoreListAdapter
import com.evnovo.m_makemoney.vm.MakeMoneyModel

class OrderListFragment : BaseVmFragment<MakeMoneyModel>(R.layout.order_list)  {
    /**
     * The number of items already in the adapter doubles as the offset for the next page.
     */
    var mAdapter = OrderStoreListAdapter(R.layout.order_list_item_layout)
    /**
     * Sent as the second argument of every list request, so changing it only takes effect on the
     * next load.
     */
    var type:Int = 0//赚钱类型 0、10、20 对应三个标签

    lateinit var mShareDialog: AutoHideBottomUIDialog
    lateinit var mShareImg: ImageView
    lateinit var mShareFriend: LinearLayout
    lateinit var mShareQuan: LinearLayout
    lateinit var mSharedownloadImg: LinearLayout
    private var api: IWXAPI? = null
    /**
     * Each share button overwrites this just before calling shareWx, which copies it into the
     * request.
     */
    var mTargetScene = SendMessageToWX.Req.WXSceneSession

    override fun initView() {

        // Must run before the header click below can fire, because that click uses the lateinit
        // mShareDialog.
        initShareDialog()

        // shareWx dereferences api with !!, so sharing only works after this line has run.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
        val mDrawable = ImgUtil.toGradientDrawable(requireContext())
        requireView().findViewById<TabLayout>(R.id.order_tabs).background = mDrawable
        requireView().findViewById<RecyclerView>(R.id.order_store_recyclerview).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.order_store_recyclerview).addItemDecoration(SpaceItemDecoration(0,0,0,dp2px(8f)))
        requireView().findViewById<RecyclerView>(R.id.order_store_recyclerview).adapter = mAdapter

        requireView().findViewById<SmartRefreshLayout>(R.id.order_store_smartrefreshlayout).setOnRefreshListener {
            initData()
        }
        // Load-more skips initData, so it keeps the current refresh state and appends from the
        // current item count.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        mAdapter.setOnItemClickListener { adapter, view, position ->

        }

        setRefreshStyle(requireView().findViewById<SmartRefreshLayout>(R.id.order_store_smartrefreshlayout))

        requireView().findViewById<LinearLayout>(R.id.order_store_list_ll).setOnClickListener {
            // When the user is not logged in, the click does nothing.
            if (ToolCache.isLogin())
                mShareDialog.show()
        }

        requireView().findViewById<TabLayout>(R.id.order_tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 sets type to 10, then initData reloads from offset 0. Positions other
                // than 0 to 2 leave type unchanged but still reload.
                when (tab!!.position) {
                    0 -> type = 0
                    1 -> type = 10
                    2 -> type = 20
                }
                initData()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

    }

    /**
     * 刷新时从0开始加载，否则从当前已加载条数继续
     */
    fun getDataList() {
        // After a refresh with 20 items loaded, scrolling down requests offset 20, while a refresh
        // requests offset 0 with the same type.
        mViewModel.getMakeProfitOrderList(if (isRefresh()) 0 else mAdapter.data.size,type)
    }

    override fun initData() {
        // The refresh flag must be set before the request so getDataList picks offset 0 instead of
        // the current list size.
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        // Every list response, from a refresh or from load-more, comes through here. An error only
        // shows its message as a toast.
        mViewModel.toMakeProfitOrderList.observe(this) {
            parseState(it, { response ->
                setListSuccess(requireView().findViewById(R.id.order_store_smartrefreshlayout), response, mAdapter)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    private fun initShareDialog() {

        val decodeResource = BitmapFactory.decodeResource(resources, R.mipmap.fen_x_w_x_im)
        // The image is stamped with a referrer label followed by the cached mobile value. All
        // three buttons then share or save this one bitmap.
        val shareBit = ImgUtil.drawTextToBitmap(decodeResource,"推荐人ID:" + ToolCache.mobile , mActivity)
        decodeResource.recycle()
        mShareDialog = AutoHideBottomUIDialog(mActivity)
        mShareDialog.setContentView(R.layout.popup_share_new)
        mShareImg = mShareDialog.findViewById<ImageView>(R.id.share_wx_friend_new_img)
        mShareFriend = mShareDialog.findViewById<LinearLayout>(R.id.share_wx_friend_new)
        mShareQuan = mShareDialog.findViewById<LinearLayout>(R.id.share_wx_quan_new)
        mSharedownloadImg = mShareDialog.findViewById<LinearLayout>(R.id.share_download_img_new)
        mShareImg.setImageBitmap(shareBit)
        mShareFriend.setOnClickListener {
            mShareDialog.dismiss()
            mTargetScene = SendMessageToWX.Req.WXSceneSession
            shareWx(shareBit)
        }
        mShareQuan.setOnClickListener {
            mShareDialog.dismiss()
            mTargetScene = SendMessageToWX.Req.WXSceneTimeline
            shareWx(shareBit)
        }
        mSharedownloadImg.setOnClickListener {
            mShareDialog.dismiss()
            ImageUtils.saveBitmap2file(shareBit, mActivity)
        }
    }

    fun shareWx(bit: Bitmap) {
        val wXImageObject = WXImageObject(bit)
        val msg = WXMediaMessage()
        msg.mediaObject = wXImageObject
        // The thumbnail is a 150 by 150 scaled copy of the shared image, turned into bytes.
        msg.thumbData = ImgUtil.bmpToByteArray(Bitmap.createScaledBitmap(bit, 150, 150, true), true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = mTargetScene
        api!!.sendReq(req)
    }
    private fun buildTransaction(type: String?): String {
        // "img" becomes "img" followed by the current millisecond count, and a null type gives
        // only the count.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

}
