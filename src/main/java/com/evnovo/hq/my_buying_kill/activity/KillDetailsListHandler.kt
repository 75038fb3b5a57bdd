/*
 * Fills the kill details screen from one page of groupon results passed to invoke. The page is
 * appended to the owner's mList. The tab, image and project lists are rebuilt, and an entry is
 * picked at owner.pos by matching owner.grouponId. That entry's fields go into the owner's views
 * and properties. All state lives on the KillDetailsActivity given to the constructor, so its
 * lists, adapters, views and mViewModel must be ready before the first call.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.GrouponInfoPageData
import com.evnovo.hq.my_buying_kill.data.KillDetailsFatherData
import com.evnovo.hq.my_buying_kill.data.KillDetailsSonData
import com.evnovo.hq.my_buying_kill.data.KillDetailsTapData
import com.evnovo.lib_basic.view.SeeMoreView

/**
 * Implements a one-argument function type, so it can be passed anywhere a consumer of
 * List<GrouponInfoPageData> is expected.
 */
internal class KillDetailsListHandler(private val owner: KillDetailsActivity) : (List<GrouponInfoPageData>) -> Unit {
    override fun invoke(it: List<GrouponInfoPageData>) {
        var index = owner.mList.size;
        // The page is appended even when empty; an empty list skips everything below and leaves
        // the tabs, images, projects and views as they were.
        owner.mList.addAll(it)
        if (it.size > 0) {
            // These lists hold only the current page's data, while mList keeps growing across
            // calls.
            owner.mTapList.clear()
            owner.mImgList.clear()
            owner.mFatherAndSonList.clear()
            var index1: Int = -1
            for (item in it) {
                index1++
                item.let { mList ->
                    if (owner.grouponId == mList.id) {
                        // If no id matches, pos keeps its previous value while it is within this
                        // page, else it becomes 0, and every lookup below uses that value.
                        owner.pos = index1
                        // With duplicate ids, several tabs are marked true and pos ends on the
                        // last match.
                        owner.mTapList.add(KillDetailsTapData(mList.grouponName ?: "", true))
                    } else {
                        owner.mTapList.add(KillDetailsTapData(mList.grouponName ?: "", false))
                    }
                }
            }
            // Without this check, every it[owner.pos] below would throw IndexOutOfBoundsException
            // when pos is left over from a longer list.
            if (owner.pos !in it.indices) {
                owner.pos = 0
            }
            owner.mTapAdapter.setList(owner.mTapList)
            owner.tgID = owner.grouponId

            owner.toMoveToPosition(
                owner.mLinearLayoutManager,
                owner.findViewById<RecyclerView>(R.id.kill_details_recycler_view),
                owner.pos
            )

            owner.seckillId = it.get(owner.pos).seckillId // 秒杀id
            it.get(owner.pos).grouponPicResps?.let {
                owner.mImgList.addAll(it)
                owner.mImgAdapter.setList(owner.mImgList)
            }


            owner.mFatherAndSonList.clear()
            // Flattens projects into rows: a header row (true, projectName), then one row per
            // content item with name, price and count. For example, two projects with 3 and 1
            // items give 6 rows.
            it.get(owner.pos).grouponProjectResps?.let {
                var index10 = -1
                for (item in it) {
                    index10++
                    owner.mFatherAndSonList.add(KillDetailsFatherData(true, item.projectName))
                    item.projectContentRespList?.let {
                        var index11 = -1
                        for (item in it) {
                            index11++
                            owner.mFatherAndSonList.add(
                                KillDetailsFatherData(
                                    false,
                                    "",
                                    KillDetailsSonData(item.projectName, item.price, item.count)
                                )
                            )
                        }
                    }
                }
            }
            owner.mFatherAndSonAdapter.setList(owner.mFatherAndSonList)

            // Only activeState 2 shows this layout; 1 and 3 hide it, and other values leave it
            // unchanged.
            if (it[owner.pos].activeState == 1) {
                owner.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms).visibility = View.GONE
            } else if (it[owner.pos].activeState == 2) {
                owner.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms).visibility = View.VISIBLE
            } else if (it[owner.pos].activeState == 3) {
                owner.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms).visibility = View.GONE
            }

            owner.findViewById<TextView>(R.id.kill_details_tv_dm).text = it.get(owner.pos).storeName.toString()

            owner.storeName = it.get(owner.pos).grouponName.toString() // 商品名字

            owner.findViewById<TextView>(R.id.kill_details_tv_mz).text = it.get(owner.pos).grouponName.toString()

            // Later checks overwrite earlier ones, so "1,2" ends with the combined suffix. A
            // status with neither 1 nor 2 leaves the text untouched, and a null status shows only
            // the dates.
            it.get(owner.pos).grouponUpStatus?.let { status ->
                if (status.contains("1")) {
                    owner.findViewById<TextView>(R.id.kill_details_xz_yxq).text =
                        it.get(owner.pos).grouponBeginDate + "至" + it.get(owner.pos).grouponEndDate + "(周末不可用)"
                }

                if (status.contains("2")) {
                    owner.findViewById<TextView>(R.id.kill_details_xz_yxq).text =
                        it.get(owner.pos).grouponBeginDate + "至" + it.get(owner.pos).grouponEndDate + "(法定节假日不可用)"
                }

                if (status == "1,2") {
                    owner.findViewById<TextView>(R.id.kill_details_xz_yxq).text =
                        it.get(owner.pos).grouponBeginDate + "至" + it.get(owner.pos).grouponEndDate + "(周末、法定节假日不可用)"
                }
            } ?: run {
                owner.findViewById<TextView>(R.id.kill_details_xz_yxq).text =
                    it.get(owner.pos).grouponBeginDate + "至" + it.get(owner.pos).grouponEndDate
            }



            owner.findViewById<TextView>(R.id.kill_details_xz_sy_sj).text = it.get(owner.pos).lifeTime.toString()

            owner.findViewById<SeeMoreView>(R.id.kill_details_xz_sy_gz).setText(it.get(owner.pos).grouponRule.toString())

            owner.findViewById<TextView>(R.id.kill_details_tv_dm_sd_1).text = it.get(owner.pos).storeName.toString()

            // A null phone number is stored as an empty string.
            it.get(owner.pos).storekeeperTel?.let {
                owner.storekeeperTel = it
            } ?: let {
                owner.storekeeperTel = ""
            }


            owner.storeId = it.get(owner.pos).storeId

            owner.findViewById<ScaleRatingBar>(R.id.kill_details_scale_rating_bar).setRating(it.get(owner.pos).score)
            // A score of 0 or less shows placeholder text instead of a number.
            if (it.get(owner.pos).score>0){
                owner.findViewById<TextView>(R.id.kill_details_scale_rating_bar_fen).text = it.get(owner.pos).score.toString()
            }else{
                owner.findViewById<TextView>(R.id.kill_details_scale_rating_bar_fen).text = "暂无评分"
            }


            // Seconds to milliseconds, e.g. 90 becomes 90000; a new timer starts on every
            // non-empty page.
            val l = it.get(owner.pos).laveSecond * 1000
            val countDownTimer = KillCountDownTimer(owner, l)
            countDownTimer.start()

            val newUserBuy = it.get(owner.pos).newUserBuy
            // For new-user entries the button is not set here; getUserInfoTg is requested instead.
            if (newUserBuy) {
                // 新用户专享，获取用户信息
                owner.mViewModel.getUserInfoTg()
            } else {
                owner.findViewById<TextView>(R.id.kill_details_tv_lj_go).text = "立即购买"
                owner.newRegister = 1
                owner.findViewById<TextView>(R.id.kill_details_tv_lj_go).background = owner.getDrawable(R.drawable.bg_grad_sl_y)
            }

            owner.findViewById<TextView>(R.id.kill_details_tv_jl).text =
                it.get(owner.pos).distanceShow?.let { it } ?: "<100m" // 距离

            owner.findViewById<TextView>(R.id.kill_details_tv_xq_adz).text = it.get(owner.pos).address.toString() // 地址

            // Two decimals, e.g. 12.5 shows as 12.50, using the default locale's separator.
            owner.findViewById<TextView>(R.id.kill_details_tv_jg).text =
                String.format("%.02f", it.get(owner.pos).groupPurchasePrice)


            owner.findViewById<TextView>(R.id.kill_details_tv_dz).text = String.format("%.1f", it.get(owner.pos).discount) + "折"


            owner.findViewById<TextView>(R.id.kill_details_tv_yj).text =
                "¥" + String.format("%.02f", it.get(owner.pos).originalPrice)
            owner.findViewById<TextView>(R.id.kill_details_tv_yj).getPaint().flags =
                Paint.STRIKE_THRU_TEXT_FLAG; //中间划线

        }
    }
}
