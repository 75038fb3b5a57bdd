/*
 * Takes one page of groupon entries, appends it to the activity's accumulated mList, and renders
 * the entry at the activity's pos across the details screen. It works only by changing state on
 * KillDetailsActivity. That state includes the lists behind the tab, image, collapsible project
 * and group adapters, and fields such as pos, tgID, bulkBuyId, storeId, storekeeperTel and
 * newRegister. The order of steps matters: pos must be settled by the tab loop and the bounds
 * check before any list[pos] read. An empty page only swaps the two container layouts and leaves
 * everything else as it was.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.GrouponInfoPageData
import com.evnovo.hq.my_buying_kill.data.KillDetailsFatherData
import com.evnovo.hq.my_buying_kill.data.KillDetailsSonData
import com.evnovo.hq.my_buying_kill.data.KillDetailsTapData
import com.evnovo.lib_basic.view.SeeMoreView

/**
 * 拼团列表数据获取成功回调
 */
internal class KillDetailsListUpdater(
    private val detailsActivity: KillDetailsActivity
) : (List<GrouponInfoPageData>) -> Unit {
    override fun invoke(list: List<GrouponInfoPageData>) {
        val size = detailsActivity.mList.size
        detailsActivity.mList.addAll(list)
        detailsActivity.findViewById<ConstraintLayout>(R.id.kill_details_ll_5)
            .visibility = View.GONE
        detailsActivity.findViewById<LinearLayout>(R.id.kill_details_ll_6)
            .visibility = View.VISIBLE
        if (list.size > 0) {
            // These lists are cleared so that each call rebuilds them from this page alone instead
            // of appending to the previous page's rows.
            detailsActivity.mTapList.clear()
            detailsActivity.mImgList .clear()
            detailsActivity.mFatherAndSonList.clear()
            // pos is an index into this page's list, not into the accumulated mList; if no id
            // matches grouponId, pos keeps its earlier value, or falls back to 0 when that value
            // is past the end of this page.
            list.forEachIndexed { p, it ->
                if (detailsActivity.grouponId == it.id) {
                    detailsActivity.pos = p
                    // If several entries share grouponId, each one is marked selected, but pos
                    // ends at the last of them.
                    detailsActivity.mTapList.add(
                        KillDetailsTapData(
                            it.grouponName, true
                        )
                    )
                } else {
                    detailsActivity.mTapList.add(
                        KillDetailsTapData(
                            it.grouponName, false
                        )
                    )
                }
            }
            // Negative values are caught as well; for example, pos 5 against a 3-item page becomes
            // 0, so every list[pos] read below stays in range.
            if (detailsActivity.pos !in list.indices) {
                detailsActivity.pos = 0
            }
            detailsActivity.mTapAdapter.setList(detailsActivity.mTapList)
            // The settled pos is passed here so that the tab strip and the details rendered below
            // refer to the same entry.
            detailsActivity.toMoveToPosition(
                detailsActivity.mLinearLayoutManager,
                detailsActivity.findViewById(R.id.kill_details_recycler_view),
                detailsActivity.pos
            )
            // A null picture list leaves mImgList empty after the earlier clear, and the image
            // adapter is not handed a new list.
            list[detailsActivity.pos].grouponPicResps?.let {
                detailsActivity.mImgList.addAll(it)
                detailsActivity.mImgAdapter.setList(detailsActivity.mImgList)
            }
            //设置详情商品id
            detailsActivity.tgID = detailsActivity.grouponId
            detailsActivity.bulkBuyId = list[detailsActivity.pos].bulkBuyId
            //折叠布局数据
            detailsActivity.mFatherAndSonList.clear()
            // Flattens projects into one list: a header row (true, projectName) followed by one
            // child row per content item. For example, two projects with 2 and 1 items give 5
            // rows.
            list[detailsActivity.pos].grouponProjectResps?.forEach {
                detailsActivity.mFatherAndSonList.add(
                    KillDetailsFatherData(true, it.projectName)
                )
                it.projectContentRespList?.forEach { r ->
                    detailsActivity.mFatherAndSonList.add(
                        KillDetailsFatherData(
                            false, "",
                            KillDetailsSonData(
                                r.projectName, r.price, r.count
                            )
                        )
                    )
                }
            }
            detailsActivity.mFatherAndSonAdapter.setList(detailsActivity.mFatherAndSonList)
            // This section is only ever made visible here and never hidden, so a zero count keeps
            // whatever visibility it had before.
            if (list[detailsActivity.pos].initiatorCount > 0) {
                detailsActivity.findViewById<LinearLayout>(R.id.kill_details_ll_11)
                    .visibility = View.VISIBLE
            }
            detailsActivity.mListBulGroup.clear()
            // For a non-null list, the adapter is updated only when there are at least two groups;
            // with 0 or 1 groups, mListBulGroup holds them but the adapter is not given the list.
            // A null list hands the adapter the cleared, empty list.
            if (list[detailsActivity.pos].bulkbuyGroupRespList != null) {
                detailsActivity.mListBulGroup.addAll(list[detailsActivity.pos].bulkbuyGroupRespList!!)
                if (list[detailsActivity.pos].bulkbuyGroupRespList!!.size > 1 && detailsActivity.mListBulGroup.size > 1) {
                    detailsActivity.mBulGroupAdapter.setList(detailsActivity.mListBulGroup)
                }
            } else {
                detailsActivity.mBulGroupAdapter.setList(detailsActivity.mListBulGroup)
            }
            // Only state 2 shows this layout; states 1 and 3 hide it, and any other value leaves
            // its visibility unchanged.
            when (list[detailsActivity.pos].activeState) {
                1 -> {
                    detailsActivity.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms)
                        .visibility = View.GONE
                }
                2 -> {
                    detailsActivity.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms)
                        .visibility = View.VISIBLE
                }
                3 -> {
                    detailsActivity.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms)
                        .visibility = View.GONE
                }
            }
            // Kotlin's toString() on a null value yields the text "null", so null names and
            // addresses appear as that word here and in the fields below.
            detailsActivity.storeName = list[detailsActivity.pos].grouponName.toString()
            detailsActivity.findViewById<TextView>(R.id.kill_details_tv_dm)
                .text = list[detailsActivity.pos].storeName.toString()
            detailsActivity.findViewById<TextView>(R.id.kill_details_tv_mz)
                .text = list[detailsActivity.pos].grouponName.toString()
            // The checks run in order and later matches overwrite earlier text. For example, "1,2"
            // ends with the combined weekend-and-holiday note. "2,1" contains both digits but
            // fails the exact match, so it ends with the holiday-only note. A status with neither
            // digit leaves the previous text.
            if (list[detailsActivity.pos].grouponUpStatus != null) {
                if (list[detailsActivity.pos].grouponUpStatus!!.contains("1")) {
                    detailsActivity.findViewById<TextView>(R.id.kill_details_xz_yxq)
                        .text =
                        list[detailsActivity.pos].grouponBeginDate + "至" + list[detailsActivity.pos].grouponEndDate + "(周末不可用)"
                }
                if (list[detailsActivity.pos].grouponUpStatus!!.contains("2")) {
                    detailsActivity.findViewById<TextView>(R.id.kill_details_xz_yxq)
                        .text =
                        list[detailsActivity.pos].grouponBeginDate + "至" + list[detailsActivity.pos].grouponEndDate + "(法定节假日不可用)"
                }
                if (list[detailsActivity.pos].grouponUpStatus == "1,2") {
                    detailsActivity.findViewById<TextView>(R.id.kill_details_xz_yxq)
                        .text =
                        list[detailsActivity.pos].grouponBeginDate + "至" + list[detailsActivity.pos].grouponEndDate + "(周末、法定节假日不可用)"
                }
            } else {
                // With no status, only the date range is shown, with no restriction note.
                detailsActivity.findViewById<TextView>(R.id.kill_details_xz_yxq)
                    .text =
                    list[detailsActivity.pos].grouponBeginDate + "至" + list[detailsActivity.pos].grouponEndDate
            }
            detailsActivity.findViewById<TextView>(R.id.kill_details_xz_sy_sj)
                .text = list[detailsActivity.pos].lifeTime.toString()
            detailsActivity.findViewById<SeeMoreView>(R.id.kill_details_xz_sy_gz)
                .setText(list[detailsActivity.pos].grouponRule.toString())
            detailsActivity.findViewById<TextView>(R.id.kill_details_tv_dm_sd_1)
                .text = list[detailsActivity.pos].storeName.toString()
            detailsActivity.findViewById<TextView>(R.id.kill_details_pt_rs_y)
                .text = list[detailsActivity.pos].initiatorCount.toString() + "人正在拼团，可直接参与"
            // A missing phone number is stored as an empty string rather than null.
            detailsActivity.storekeeperTel = list[detailsActivity.pos].storekeeperTel ?: ""
            detailsActivity.storeId = list[detailsActivity.pos].storeId
            detailsActivity.findViewById<ScaleRatingBar>(R.id.kill_details_scale_rating_bar)
                .rating = list[detailsActivity.pos].score
            // The rating bar always receives the score, but a score of zero or below shows the
            // no-rating text instead of the number.
            if (list[detailsActivity.pos].score > 0) {
                detailsActivity.findViewById<TextView>(R.id.kill_details_scale_rating_bar_fen)
                    .text = list[detailsActivity.pos].score.toString()
            } else
                detailsActivity.findViewById<TextView>(R.id.kill_details_scale_rating_bar_fen)
                    .text = "暂无评分"
            // For new-user entries the button is left to whatever getUserInfoTg leads to;
            // otherwise it becomes a plain buy button here and newRegister is set to 1.
            if (list[detailsActivity.pos].newUserBuy) {
                detailsActivity.mViewModel.getUserInfoTg()
            } else {
                detailsActivity.findViewById<TextView>(R.id.kill_details_tv_lj_go)
                    .text = "立即购买"
                detailsActivity.newRegister = 1
                detailsActivity.findViewById<TextView>(R.id.kill_details_tv_lj_go)
                    .background = detailsActivity.getDrawable(R.drawable.bg_grad_sl_y)
            }
            // A missing distance is shown as "<100m".
            detailsActivity.findViewById<TextView>(R.id.kill_details_tv_jl)
                .text = list[detailsActivity.pos].distanceShow ?: "<100m"
            detailsActivity.findViewById<TextView>(R.id.kill_details_tv_xq_adz)
                .text = list[detailsActivity.pos].address.toString()
            // "%.02f" formats to two decimal places with the default locale, so 19.5 becomes
            // "¥19.50发起拼团"; the same applies to the original price below.
            detailsActivity.findViewById<TextView>(R.id.kill_details_tv_pt_mai)
                .text = "¥" + String.format(
                "%.02f",
                list[detailsActivity.pos].groupPurchasePrice
            ) + "发起拼团"
            detailsActivity.findViewById<TextView>(R.id.kill_details_tv_no_pt_mai)
                .text = "¥" + String.format(
                "%.02f",
                list[detailsActivity.pos].originalPrice
            ) + "原价购买"
        }
    }
}
