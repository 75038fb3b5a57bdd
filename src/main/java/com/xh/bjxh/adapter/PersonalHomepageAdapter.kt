/*
 * Fills one review row from a MyEvaluate: its text, star score, a purchase-type tag, the collect
 * icon and count, the store door image, and a nested media grid. The grid's entries are the
 * review's photo URLs, with the video URL added last when it is non-empty. The number of entries
 * chooses the child adapter, the column count and the spacing. A tap in the grid opens the video
 * player for an entry containing ".mp4" and the image viewer over the photo list otherwise. Each
 * bind builds a new child adapter and click listener for the row's grid.
 */
package com.xh.bjxh.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.willy.ratingbar.ScaleRatingBar
import com.xh.bjxh.R
import com.xh.bjxh.data.MyEvaluate
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration

/**
 *  个人主页评论adapter
 */
class PersonalHomepageAdapter(layout: Int) : BaseQuickAdapter<MyEvaluate, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Runs on every bind of a row, recycled rows included, so each view it touches is given a
     * value on every path, for example both collect icons below.
     */
    override fun convert(holder: BaseViewHolder, item: MyEvaluate) {

        //用户的评论内容
        holder.setText(R.id.ph_item_tv_1, item.content ?: "暂无评价")

        //评论的发布时间
        holder.setText(R.id.ph_item_tv_4, "发布时间：" + item.evaluateDate)

        //支持星级评论
        holder.getView<ScaleRatingBar>(R.id.ph_item_sr_bar).setRating(item.score.toFloat())

        //商铺的名字
        holder.setText(com.evnovo.lib_basic.R.id.my_order_list_item_tv_name, item.storeName)
        //区域 和菜系
        holder.setText(com.evnovo.lib_basic.R.id.my_order_list_item_tv, item.areaName + "  " + item.varietyDishes)

        //消费方式：秒杀优先，其次团购，否则优惠券
        var evaluateTagStr = "优惠券"
        // Later checks overwrite earlier ones, so seckill wins over groupon: grouponCount 2 with
        // seckillCount 1 gives "秒杀", and both at 0 leave "优惠券".
        if (item.grouponCount > 0) {
            evaluateTagStr = "团购"
        }
        if (item.seckillCount > 0) {
            evaluateTagStr = "秒杀"
        }

        holder.setText(R.id.ph_item_tv_3, "通过" + evaluateTagStr + "消费")

        // Only a collectStatus of exactly 1 shows the on icon; 0 or any other value shows the off
        // icon.
        if (item.collectStatus == 1) {
            holder.getView<ImageView>(com.evnovo.lib_basic.R.id.my_order_list_item_img_x).setImageResource(com.evnovo.lib_basic.R.mipmap.ic_rating_on)

        } else {
            holder.getView<ImageView>(com.evnovo.lib_basic.R.id.my_order_list_item_img_x).setImageResource(com.evnovo.lib_basic.R.mipmap.ic_rating_off)

        }

        //获取点赞数量
        holder.setText(com.evnovo.lib_basic.R.id.my_order_list_item_tv_smu, item.collectCount.toString())

        //商铺门头图
        ToolImageLoader.loadHomeImage(context, item.doorHeadUrl ?: "", holder.getView<ImageView>(com.evnovo.lib_basic.R.id.my_order_list_item_img))

        // Photos come first and the video, if any, comes last, so two photos plus a video make
        // three entries and take the three-column branch.
        var mImgStirng: ArrayList<String> = arrayListOf()
        mImgStirng.addAll(item.evaluatePhotoList)

        //判断当前是否是视频
        if (item.evaluateVideos != "") {
            // Because the video is added after every photo, each photo's position in this list
            // matches its index in evaluatePhotoList, and the image viewer below relies on that.
            mImgStirng.add(item.evaluateVideos)
        }
        // A recycled row's grid drops the spacing its last bind added, so the gaps don't stack.
        holder.getView<RecyclerView>(R.id.ph_item_recycler_view).run { while (itemDecorationCount > 0) removeItemDecorationAt(0) }
        //加载图片
        when(mImgStirng.size){
            // A lone photo or a lone video gets a one-column grid with no spacing decoration and
            // its own single-item cell layout.
            1->{
                //加载其中一个
                val adapterImg = PersonalHomepageImgAdapter1(R.layout.ph_latex_layout_1)
                holder.getView<RecyclerView>(R.id.ph_item_recycler_view).run {
                    layoutManager = GridLayoutManager(this@PersonalHomepageAdapter.context, 1)
                    adapter = adapterImg
                }

                adapterImg.setList(mImgStirng)

                //条目的点击事件
                adapterImg.setOnItemClickListener { _, _, position ->
                    //点击的事视频 还是 图片
                    if (mImgStirng[position].contains(".mp4")) {
                        // Any entry whose URL contains ".mp4" is treated as the video, which
                        // matches the test the child adapters use to draw it.
                        lookVideo(mImgStirng[position], "", context)
                    } else {
                        // The viewer receives only the photos, each as a LocalMedia whose null
                        // path becomes an empty string; the video never appears in this list.
                        var temporaryList = mutableListOf<LocalMedia>().apply {
                            clear()
                        }
                        item.evaluatePhotoList.forEach { it ->
                            val localMedia = LocalMedia()
                            localMedia.path = it ?: ""
                            temporaryList.add(localMedia)
                        }
                        // The tapped position is reused as the start index into the photo list,
                        // which is valid because no video comes before any photo.
                        lookImage(position, temporaryList, context)
                    }
                }

            }

            // Three entries fill one row of three columns with 2dp gaps.
            3->{//3条

                val mAdapterImg = PersonalHomepageImgAdapter(R.layout.ph_latex_layout)
                holder.getView<RecyclerView>(R.id.ph_item_recycler_view).run {
                    layoutManager = GridLayoutManager(this@PersonalHomepageAdapter.context, 3)
                    addItemDecoration(SpaceItemDecoration(0, 2f.dp2px(), 2f.dp2px(), 0))
                    adapter = mAdapterImg
                }

                mAdapterImg.setList(mImgStirng)

                //条目的点击事件
                mAdapterImg.setOnItemClickListener { _, _, position ->
                    //点击的事视频 还是 图片
                    if (mImgStirng[position].contains(".mp4")) {
                        lookVideo(mImgStirng[position], "", context)
                    } else {
                        //点击的事图片
                        //那就把之前的数据给它传过去
                        var temporaryList = mutableListOf<LocalMedia>().apply {
                            clear()
                        }
                        item.evaluatePhotoList.forEach { it ->
                            val localMedia = LocalMedia()
                            localMedia.path = it ?: ""
                            temporaryList.add(localMedia)
                        }
                        lookImage(position, temporaryList, context)
                    }
                }


            }

            // Four entries use a two-column grid, giving two rows of two, with their own cell
            // layout and adapter.
            4->{ //4张
                //加载4个的
                val mAdapter4 = PersonalHomepageImgAdapter4(R.layout.ph_latex_layout_4)
                holder.getView<RecyclerView>(R.id.ph_item_recycler_view).run {
                    layoutManager = GridLayoutManager(this@PersonalHomepageAdapter.context, 2)
                    addItemDecoration(SpaceItemDecoration(0, 2f.dp2px(), 2f.dp2px(), 0))
                    adapter = mAdapter4
                }

                mAdapter4.setList(mImgStirng)

                //条目的点击事件
                mAdapter4.setOnItemClickListener { _, _, position ->
                    //点击的事视频 还是 图片
                    if (mImgStirng[position].contains(".mp4")) {
                        lookVideo(mImgStirng[position], "", context)
                    } else {
                        //点击的事图片
                        //那就把之前的数据给它传过去
                        var temporaryList = mutableListOf<LocalMedia>().apply {
                            clear()
                        }
                        item.evaluatePhotoList.forEach { it ->
                            val localMedia = LocalMedia()
                            localMedia.path = it ?: ""
                            temporaryList.add(localMedia)
                        }
                        lookImage(position, temporaryList, context)
                    }
                }


            }

            else -> {
                //大于 4  或者 小于3

                val mAdapterImg2 = PersonalHomepageImgAdapter(R.layout.ph_latex_layout)
                // Covers every other count (0, 2, and 5 or more) with three columns: 2 entries
                // leave one cell empty, 7 entries fill rows of 3, 3 and 1, and 0 leaves an empty
                // grid.
                holder.getView<RecyclerView>(R.id.ph_item_recycler_view).run {
                    layoutManager = GridLayoutManager(this@PersonalHomepageAdapter.context, 3)
                    addItemDecoration(SpaceItemDecoration(0, 2f.dp2px(), 2f.dp2px(), 0))
                    adapter = mAdapterImg2
                }

                mAdapterImg2.setList(mImgStirng)

                //条目的点击事件
                mAdapterImg2.setOnItemClickListener { _, _, position ->
                    //点击的事视频 还是 图片
                    if (mImgStirng[position].contains(".mp4")) {
                        lookVideo(mImgStirng[position], "", context)
                    } else {
                        //点击的事图片
                        //那就把之前的数据给它传过去
                        var temporaryList = mutableListOf<LocalMedia>().apply {
                            clear()
                        }
                        item.evaluatePhotoList.forEach { it ->
                            val localMedia = LocalMedia()
                            localMedia.path = it ?: ""
                            temporaryList.add(localMedia)
                        }
                        lookImage(position, temporaryList, context)
                    }
                }


            }
        }
    }
}
