/*
 * Fills the kill-details screen from one page of groupon results. The page is appended to the
 * activity's list, and the tab strip is rebuilt with the entry matching grouponId selected. The
 * entry at the chosen index then drives the image list, the project/sub-item list and most texts,
 * the rating and the buy button. All state lives on the activity, which this handler changes
 * directly, so it must run on the main thread after the activity's adapters and layout manager
 * exist.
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

internal class KillDetailsListHandler(private val owner: KillDetailsActivity) : (List<GrouponInfoPageData>) -> Unit {
  override fun invoke(list: List<GrouponInfoPageData>) {

    // The page is appended even when it is empty, so mList builds up across calls. The tab, image
    // and project lists below are rebuilt from this page only.
    owner.mList.addAll(list)
    if (list.size > 0) {
      owner.mTapList.clear()
      owner.mImgList.clear()
      owner.mFatherAndSonList.clear()

      // owner.pos changes only when an id matches grouponId; if several match, the last wins, and
      // with no match pos keeps its earlier value, or becomes 0 if that is outside this page.
      list.forEachIndexed { index: Int, data: GrouponInfoPageData ->
        if (owner.grouponId == data.id) {
          owner.pos = index
          owner.mTapList.add(KillDetailsTapData(data.grouponName, true))
        } else {
          owner.mTapList.add(KillDetailsTapData(data.grouponName, false))
        }
      }

      if (owner.pos !in list.indices) {
        owner.pos = 0
      }

      owner.mTapAdapter.setList(owner.mTapList)

      // tgID is copied from grouponId even when no entry matched it.
      owner.tgID = owner.grouponId

      owner.toMoveToPosition(owner.mLinearLayoutManager, owner.findViewById<RecyclerView>(R.id.kill_details_recycler_view), owner.pos)

      //团购图片
      list[owner.pos].grouponPicResps?.let {
        owner.mImgList.addAll(it)
        owner.mImgAdapter.setList(owner.mImgList)
      }

      //总+子
      owner.mFatherAndSonList.clear()
      // Flattens the projects into one list: a header row (flag true) for each project, followed
      // by one row per content item. A project with two items yields three rows.
      list[owner.pos].grouponProjectResps?.forEach {
        owner.mFatherAndSonList.add(KillDetailsFatherData(true, it.projectName))

        it.projectContentRespList?.forEach { sonEntity ->
          owner.mFatherAndSonList.add(KillDetailsFatherData(false, "", KillDetailsSonData(sonEntity.projectName, sonEntity.price, sonEntity.count)))
        }
      }
      owner.mFatherAndSonAdapter.setList(owner.mFatherAndSonList)

      //秒杀
      val activeState = list[owner.pos].activeState
      // Values other than 1, 2 or 3 leave the seckill section's visibility unchanged.
      if (activeState == 1) {
        owner.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms).visibility = View.GONE
      } else if (activeState == 2) {
        owner.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms).visibility = View.VISIBLE
      } else if (activeState == 3) {
        owner.findViewById<LinearLayout>(R.id.kill_order_list_details_ll_ms).visibility = View.GONE
      }

      owner.findViewById<TextView>(R.id.kill_details_tv_dm).text = "${list[owner.pos].storeName}"
      owner.storeName = "${list[owner.pos].grouponName}"
      owner.findViewById<TextView>(R.id.kill_details_tv_mz).text = "${list[owner.pos].grouponName}"

      // Each later match overwrites the earlier text. A status containing "1" but no "2" gives the
      // weekend note. One containing "2" gives the holiday note, unless it is exactly "1,2", which
      // gives the combined note. Null shows only the dates, and any other value leaves the text as
      // it was.
      if (list[owner.pos].grouponUpStatus?.contains("1") == true) {
        owner.findViewById<TextView>(R.id.kill_details_xz_yxq).text = "${list[owner.pos].grouponBeginDate}至${list[owner.pos].grouponEndDate}(周末不可用)"
      }

      if (list[owner.pos].grouponUpStatus?.contains("2") == true) {
        owner.findViewById<TextView>(R.id.kill_details_xz_yxq).text = "${list[owner.pos].grouponBeginDate}至${list[owner.pos].grouponEndDate}(法定节假日不可用)"
      }

      if (list[owner.pos].grouponUpStatus == "1,2") {
        owner.findViewById<TextView>(R.id.kill_details_xz_yxq).text = "${list[owner.pos].grouponBeginDate}至${list[owner.pos].grouponEndDate}(周末、法定节假日不可用)"
      }

      if (list[owner.pos].grouponUpStatus == null) {
        owner.findViewById<TextView>(R.id.kill_details_xz_yxq).text = "${list[owner.pos].grouponBeginDate}至${list[owner.pos].grouponEndDate}"
      }

      owner.findViewById<TextView>(R.id.kill_details_xz_sy_sj).text = "${list[owner.pos].lifeTime}"

      owner.findViewById<SeeMoreView>(R.id.kill_details_xz_sy_gz).setText("${list[owner.pos].grouponRule}")

      owner.findViewById<TextView>(R.id.kill_details_tv_dm_sd_1).text = "${list[owner.pos].storeName}"
      owner.storekeeperTel = list[owner.pos].storekeeperTel ?: ""

      owner.storeId = list[owner.pos].storeId

      owner.findViewById<ScaleRatingBar>(R.id.kill_details_scale_rating_bar).rating = list[owner.pos].score
      // A score of zero or below shows the no-rating label instead of the number, while the bar
      // itself still gets the raw value.
      if (list[owner.pos].score > 0.0f) {
        owner.findViewById<TextView>(R.id.kill_details_scale_rating_bar_fen).text = list[owner.pos].score.toString()
      } else {
        owner.findViewById<TextView>(R.id.kill_details_scale_rating_bar_fen).text = "暂无评分"
      }

      // For new-user deals the button and newRegister are not set here; only getUserInfoTg is
      // requested on the view model.
      if (list[owner.pos].newUserBuy) {
        //是否是新人
        owner.mViewModel.getUserInfoTg()
      } else {
        owner.findViewById<TextView>(R.id.kill_details_tv_lj_go).text = "立即购买"
        owner.newRegister = 1
        owner.findViewById<TextView>(R.id.kill_details_tv_lj_go).background = owner.getDrawable(R.drawable.bg_grad_sl_y)
      }

      // A null distance shows "<100m".
      owner.findViewById<TextView>(R.id.kill_details_tv_jl).text = list[owner.pos].distanceShow ?: "<100m"
      owner.findViewById<TextView>(R.id.kill_details_tv_xq_adz).text = "${list[owner.pos].address}"
      // format uses the default locale, so 12.5 becomes "12.50" and a discount of 8.5 becomes
      // "8.5折", with the decimal separator following the device locale.
      owner.findViewById<TextView>(R.id.kill_details_tv_jg).text = "%.02f".format(list[owner.pos].groupPurchasePrice)
      owner.findViewById<TextView>(R.id.kill_details_tv_dz).text = "%.1f".format(list[owner.pos].discount) + "折"
      owner.findViewById<TextView>(R.id.kill_details_tv_yj).text = "¥" + "%.02f".format(list[owner.pos].originalPrice)
      // Assigning flags replaces any other paint flags rather than adding the strike-through to
      // them.
      owner.findViewById<TextView>(R.id.kill_details_tv_yj).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }
  }
}
