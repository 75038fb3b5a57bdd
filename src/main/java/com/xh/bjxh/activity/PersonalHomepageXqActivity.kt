/*
 * Shows one evaluation's details and lets the user share its store to WeChat as a mini-program
 * card or delete the evaluation. initData asks PersonalHomepageModel for the details by the id
 * passed in the intent. The observer set up in createObserver fills the views and stores
 * evaluateId, imgUrl, storeName and storeId. The popup menu built in initView reads those fields,
 * so sharing or deleting carries real values only after the detail response has arrived. The
 * photos and optional video are merged into one list whose size picks the grid adapter and column
 * count, and a successful delete closes the screen.
 */
package com.xh.bjxh.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.willy.ratingbar.ScaleRatingBar
import com.xh.bjxh.R
import com.xh.bjxh.adapter.PersonalHomepageImgAdapter
import com.xh.bjxh.adapter.PersonalHomepageImgAdapter1
import com.xh.bjxh.adapter.PersonalHomepageImgAdapter4
import com.xh.bjxh.vm.PersonalHomepageModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.NiceImageView2
import com.evnovo.lib_basic.view.SpaceItemDecoration
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class PersonalHomepageXqActivity : BaseVmActivity<PersonalHomepageModel>(R.layout.activity_personal_homepage_xq) {

    /**
     * Id sent to the delete call. It starts at 0 and is replaced by the id from the detail
     * response, not by the intent extra.
     */
    var evaluateId = 0
    private var storeId = 0
    lateinit var titleIvRight: ImageView
    /**
     * Photo URLs followed by the video URL when there is one, in grid order. Item clicks index
     * into this list by position.
     */
    var mImgStirng = ArrayList<String>()
    /**
     * Door-head image URL, loaded again as the share thumbnail. It stays empty until details
     * arrive.
     */
    private var imgUrl = ""
    private var storeName = ""

    /**
     * Created and registered again on each share tap, and used only after that point.
     */
    private lateinit var api: IWXAPI

    override fun initView() {
        setTitleName("评价详情")
        titleIvRight = findViewById(R.id.iv_titleRight)
        titleIvRight.setImageResource(R.mipmap.hp_gd_1)
        titleIvRight.setOnClickListener {
            // Popup anchored to the right title icon, offering a share action and a delete action.
            QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_share_giving_layout_ph)
                .config(
                    QuickPopupConfig()
                        .withClick(R.id.share_tv_item_ph, {

                            //初始化微信api
                            api = WXAPIFactory.createWXAPI(this@PersonalHomepageXqActivity, "YOUR_WECHAT_APP_ID")
                            //将应用的appId注册到微信
                            api.registerApp("YOUR_WECHAT_APP_ID")
                            // Without WeChat installed only a toast is shown, and no image is
                            // loaded.
                            if (!api.isWXAppInstalled) {
                                ToastUtils.show("您还没有安装微信")
                            } else {
                                // The door-head image is fetched as a bitmap. The message is sent
                                // only from onResourceReady, so a failed load sends nothing.
                                Glide.with(this@PersonalHomepageXqActivity)
                                    .asBitmap()
                                    .load(imgUrl)
                                    .into(object : CustomTarget<Bitmap?>() {
                                        override fun onLoadCleared(placeholder: Drawable?) {

                                        }

                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap?>?
                                        ) {

                                            // Forced to a fixed 200 x 200 thumbnail whatever the
                                            // source aspect, so an 800 x 600 image is squeezed
                                            // rather than cropped.
                                            val bmp = Bitmap.createScaledBitmap(resource, 200, 200, true)

                                            val msg = WXMiniProgramObject()
                                            msg.webpageUrl = "http://www.qq.com"
                                            msg.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
                                            msg.userName = "YOUR_MINIPROGRAM_ID"// 小程序原始id
                                            // storeId goes into the page query, so store 12 opens
                                            // ...?storeId=12. It is 0 if the details have not
                                            // loaded.
                                            msg.path = "pageTwo/goodsListDetail/goodsListDetail?storeId=${storeId}" //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                                            msg.withShareTicket = true
                                            val mediaMsg = WXMediaMessage(msg)
                                            // The card title is the store name, or its fallback
                                            // text when the response had none.
                                            mediaMsg.title = storeName
                                            mediaMsg.thumbData = ImgUtil.bmpToByteArray(bmp, true)
                                            val req = SendMessageToWX.Req()
                                            req.transaction = "" //用于唯一标识一个请求
                                            req.message = mediaMsg
                                            req.scene = SendMessageToWX.Req.WXSceneSession //目前支持会话
                                            api.sendReq(req)
                                        }
                                    })

                            }

                        }, true)
                        .withClick(R.id.giving_tv_item_ph, {

                            // Deletion asks for confirmation in a centred dialog. Only the confirm
                            // button calls the view model, and the cancel handler is empty.
                            QuickPopupBuilder.with(this)
                                .contentView(R.layout.delete_view_ok_layout)
                                .config(QuickPopupConfig()
                                    .gravity(Gravity.CENTER)
                                    .withClick(R.id.login_out_view, { _ ->
                                        //调删除接口
                                        mViewModel.postDelmyEvaluate(evaluateId)
                                    }
                                        , true)
                                    .withClick(R.id.cancle_view, { _ ->
                                    }, true)
                                )
                                .show()

                        }, true)


                )
                .show(titleIvRight)

        }
    }

    override fun initData() {
        // Falls back to 0 when the extra is missing. This local hides the field of the same name,
        // which is set only from the response.
        val evaluateId = intent.getIntExtra("evaluateId", 0)
        mViewModel.getMyHomePageEvaluateDetails(evaluateId)
    }

    override fun createObserver() {
        mViewModel.toDelmyEvaluate.observe(this, {
            parseState(it,
                {
                    // The success payload is a Boolean. Only true shows the toast and closes the
                    // screen, and false does nothing.
                    if (it){
                        ToastUtils.show("删除成功")
                        finish()
                    }

                }, {
                    // Failure shows the server's error message and keeps the screen open.
                    ToastUtils.show(it.errorMsg)

                })
        })

        mViewModel.toMyHomePageEvaluateDetails.observe(this, {

            parseState(it,
                {
                    evaluateId = it.evaluateId
                    // A null content shows the "暂无评价" placeholder instead.
                    findViewById<TextView>(R.id.ph_item_tv_1).text = it.content?:"暂无评价"
                    findViewById<TextView>(R.id.ph_item_tv_4).text = "${it.evaluateDate}"
                    // The integer score is converted to a float for the rating bar, so a score of
                    // 4 shows four filled stars.
                    findViewById<ScaleRatingBar>(R.id.ph_item_sr_bar).rating = it.score.toFloat()
                    findViewById<TextView>(R.id.my_order_list_item_tv_name).text = "${it.storeName}"
                    findViewById<TextView>(R.id.my_order_list_item_tv).text =
                        it.areaName + "  " + it.varietyDishes
                    val couponCount = it.couponCount
                    val grouponCount = it.grouponCount
                    val seckillCount = it.seckillCount
                    // The later check wins. Groupon 2 with seckill 0 gives "团购", and groupon 2
                    // with seckill 1 gives "秒杀". With both at 0 the text stays "优惠券".
                    var str = "优惠券"
                    if (grouponCount > 0) {
                        str = "团购"
                    }
                    if (seckillCount > 0) {
                        str = "秒杀"
                    }
                    findViewById<TextView>(R.id.my_order_list_item_img_x_y_1).text = "${it.pageViewCount}"
                    findViewById<TextView>(R.id.ph_item_tv_3).text = "通过${str}消费"
                    // Only status 1 shows the filled icon, and every other value shows the empty
                    // one.
                    if (it.collectStatus == 1) {
                        findViewById<ImageView>(R.id.my_order_list_item_img_x).setImageResource(R.mipmap.ic_rating_on)
                    } else {
                        findViewById<ImageView>(R.id.my_order_list_item_img_x).setImageResource(R.mipmap.ic_rating_off)
                    }
                    findViewById<TextView>(R.id.my_order_list_item_tv_smu).text = "${it.collectCount}"
                    // A null URL is passed to the loader as an empty string.
                    val photo = it.doorHeadUrl ?: ""
                    //门头图
                    val image: NiceImageView2 = findViewById(R.id.my_order_list_item_img)
                    ToolImageLoader.loadHomeImage(this, photo, image)
                    // Kept for the share action, which reloads this URL for its thumbnail.
                    imgUrl = it.doorHeadUrl?:""
                    // The fallback name becomes the share card title when the store name is null.
                    storeName = it.storeName?:"获趣与你在一起"
                    storeId = it.storeId


                    // 测评reView
                    mImgStirng.addAll(it.evaluatePhotoList!!)
                    //照片点评
                    if (it.evaluateVideos != "") {
                        //视频显示
                        mImgStirng.add(it.evaluateVideos)
                    }
                    // The total item count picks the adapter and layout. Two photos plus a video
                    // make 3 items and use PersonalHomepageImgAdapter. Four items use the 4-item
                    // layout, and one item uses the single-item layout.
                    val adapter: BaseQuickAdapter<String, BaseViewHolder> =
                        when (mImgStirng.size) {
                            1 ->
                                PersonalHomepageImgAdapter1(R.layout.ph_latex_layout_1)
                            3 ->
                                PersonalHomepageImgAdapter(R.layout.ph_latex_layout)
                            4 ->
                                PersonalHomepageImgAdapter4(R.layout.ph_latex_layout_4)
                            else ->
                                PersonalHomepageImgAdapter(R.layout.ph_latex_layout)
                        }
                    // The column count matches the adapter choice: 1 item takes one full-width
                    // column, 3 items take one row of three, and 4 items form a 2 x 2 grid.
                    if (mImgStirng.size == 1) {
                        findViewById<RecyclerView>(R.id.ph_item_recycler_view)
                            .layoutManager = GridLayoutManager(this, 1)
                    } else if (mImgStirng.size == 3) {
                        findViewById<RecyclerView>(R.id.ph_item_recycler_view)
                            .layoutManager = GridLayoutManager(this, 3)
                        // Spacing is added in every multi-item case, but not for a single item.
                        findViewById<RecyclerView>(R.id.ph_item_recycler_view).addItemDecoration(
                            SpaceItemDecoration(
                                0,
                                2f.dp2px(),
                                2f.dp2px(), 0
                            )
                        )
                    } else if (mImgStirng.size == 4) {
                        findViewById<RecyclerView>(R.id.ph_item_recycler_view)
                            .layoutManager = GridLayoutManager(this, 2)
                        findViewById<RecyclerView>(R.id.ph_item_recycler_view).addItemDecoration(
                            SpaceItemDecoration(
                                0,
                                2f.dp2px(),
                                2f.dp2px(), 0
                            )
                        )
                    } else {
                        // Any other count, including 0, 2 or 5, uses three columns, so 5 items
                        // wrap into two rows.
                        findViewById<RecyclerView>(R.id.ph_item_recycler_view)
                            .layoutManager = GridLayoutManager(this, 3)
                        findViewById<RecyclerView>(R.id.ph_item_recycler_view).addItemDecoration(
                            SpaceItemDecoration(
                                0,
                                2f.dp2px(),
                                2f.dp2px(), 0
                            )
                        )
                    }
                    // The adapter is attached before the list is handed to it, so the grid shows
                    // the merged items.
                    findViewById<RecyclerView>(R.id.ph_item_recycler_view).adapter = adapter
                    adapter.setList(mImgStirng)
                    // A URL containing ".mp4" opens the video player. Any other item opens the
                    // image viewer at the tapped position.
                    adapter.setOnItemClickListener { adapter, itemView, position ->
                        if (mImgStirng[position].contains(".mp4")) {
                            //跳转视频播放
                            lookVideo(
                                mImgStirng[position],
                                "",
                                this
                            )
                        } else {
                            //照片浏览
                            //将Url转成LocalMedia
                            val list: ArrayList<LocalMedia> = ArrayList()
                            list.clear()
                            // The viewer list is built from the photo list alone, so the video is
                            // never part of it. Null entries become empty paths.
                            for (i in it.evaluatePhotoList!!) {
                                val localMedia = LocalMedia()
                                localMedia.path = i ?: ""
                                list.add(localMedia)
                            }
                            // The tapped position is passed as the starting index into the
                            // photo-only list.
                            lookImage(
                                position,
                                list,
                                this
                            )
                        }

                    }


                }, {

                }
            )


        })
    }
}
