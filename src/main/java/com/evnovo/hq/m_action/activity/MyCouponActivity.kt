/*
 * Shows the user's coupons in a paged, pull-to-refresh list and offers a multi-select mode for
 * deleting, converting to points or merging the checked coupons. initView wires up the list, the
 * title toggle and three batch buttons. Each button collects the couponUseId of the checked rows,
 * serializes them as pretty-printed JSON and passes that string to the view model. createObserver
 * handles the results: loaded pages take on the current selection mode, a successful delete or
 * conversion reloads from the first page, and a merge result is shown as a QR code in a popup.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.king.zxing.util.CodeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.MyCouponAdapter
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MyCouponActivity :
    BaseVmActivity<CouponViewModel>(R.layout.activity_coupon) {
    private val couponAdapter =
        MyCouponAdapter(R.layout.item_my_new_coupon_shop_head)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView

    /**
     * Scratch list shared by the three batch buttons; each click clears it first, so it only ever
     * holds the ids gathered by that click.
     */
    var mlist: ArrayList<Int> = ArrayList()
    lateinit var titleRight: TextView
    /**
     * True while multi-select mode is on; it flips on every tap of the title button and is copied
     * into the isView of newly loaded items.
     */
    var isTextView: Boolean = false

    override fun initView() {
        setTitleName("我的优惠券")
        titleRight = findViewById(R.id.tv_titleRight)

        titleRight.text = "多选操作"
        titleRight.setOnClickListener {
            // The first tap enters multi-select mode and relabels the button; the next tap leaves
            // it and restores the label.
            if (!isTextView) {
                isTextView = true
                titleRight.text = "取消"
                toShowView()
            } else {
                isTextView = false
                titleRight.text = "多选操作"
                toHideView()
            }
        }

        findViewById<EditText>(R.id.coupon_search).visibility = View.GONE
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val data15 = 15f.dp2px()
        val spaceItemDecoration = SpaceItemDecoration(data15, 0, data15, data15)
        recyclerView.addItemDecoration(spaceItemDecoration)
        recyclerView.adapter = couponAdapter
        // Only coupons with couponType 1 open the details screen; taps on other types do nothing.
        // Request code 1 matches the check in onActivityResult, which reloads the list afterwards.
        couponAdapter.setOnItemClickListener { _, _, i ->
            if (couponAdapter.data[i].couponType == 1) {
                ToolCache.setPath(true)
                startActivityForResult(
                    Intent(this, CouponDetailsActivity::class.java)
                        .putExtra("useStatus", couponAdapter.data[i].useStatus)
                        .putExtra("shopType", "myShop")
                        .putExtra("couponUseId", couponAdapter.data[i].couponUseId), 1
                )
            }
        }
        // A pull-to-refresh goes through initData, which sets refresh mode so the request starts
        // at offset 0.
        smartRefreshLayout.setOnRefreshListener { initData() }
        // Load-more does not set refresh mode, so getDataList uses the number of items already
        // loaded as the offset.
        couponAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        setRefreshStyle(smartRefreshLayout)
        //删除
        findViewById<TextView>(R.id.coupon_tv_sc).setOnClickListener {
            mlist.clear()
            couponAdapter.data.forEach {
                if (it.isCheckBox) {
                    mlist.add(it.couponUseId)
                }
            }
            // With nothing checked, only a toast is shown and no request is sent.
            if (mlist.size != 0) {
                val gson = Gson()
                // Checked ids 3 and 7, for example, serialize to [3,7], and formatJson then turns
                // that into a multi-line pretty-printed array.
                val s = formatJson(gson.toJson(mlist))
                mViewModel.postBatchDelCoupon(s)
            } else {
                ToastUtils.show("请勾选优惠劵进行删除")
            }
        }
        //转换积分
        findViewById<TextView>(R.id.coupon_tv_zh).setOnClickListener {

            mlist.clear()
            couponAdapter.data.forEach {
                if (it.isCheckBox) {
                    mlist.add(it.couponUseId)
                }
            }
            if (mlist.size != 0) {
                val gson = Gson()
                val s = formatJson(gson.toJson(mlist))
                mViewModel.postBatchTransferCouponToPoint(s)
            } else {
                ToastUtils.show("请勾选优惠劵进行转行")
            }

        }
        //合并
        findViewById<TextView>(R.id.coupon_tv_hb_sy).setOnClickListener {
            mlist.clear()
            couponAdapter.data.forEach {
                if (it.isCheckBox) {
                    mlist.add(it.couponUseId)
                }
            }
            if (mlist.size != 0) {
                val gson = Gson()
                val s = formatJson(gson.toJson(mlist))
                mViewModel.postBatchBuildRedeemCode(s)
            } else {
                ToastUtils.show("请勾选优惠劵进行合并")
            }
        }
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // During a refresh the offset is 0; otherwise, with 20 items loaded, the next request asks
        // from offset 20.
        mViewModel.getMyCouponList(if (isRefresh()) 0 else couponAdapter.data.size)
    }

    /**
     * Parses the compact JSON into a tree and writes it back out with pretty printing, so the
     * input must be valid JSON.
     */
    private fun formatJson(content: String): String {
        val gerenGson =
            GsonBuilder().setPrettyPrinting().create()
        val parse = JsonParser().parse(content)
        val json = gerenGson.toJson(parse)
        return json
    }

    private fun toHideView() {
        // Updates every loaded item and redraws the whole list, so each visible row picks up the
        // new isView value.
        couponAdapter.data.forEach {
            it.isView = false
        }
        couponAdapter.notifyDataSetChanged()
        findViewById<LinearLayout>(R.id.coupon_ll_view).visibility = View.GONE
    }

    private fun toShowView() {
        couponAdapter.data.forEach {
            it.isView = true
        }
        couponAdapter.notifyDataSetChanged()
        findViewById<LinearLayout>(R.id.coupon_ll_view).visibility = View.VISIBLE
    }

    override fun createObserver() {
        mViewModel.toBatchBuildRedeemCode.observe(this) {
            parseState(it,{

                // Encodes the returned string as a 600-pixel QR bitmap.
                val creatQRCode = CodeUtils.createQRCode(it, 600)

              // The popup is shown before its image view is looked up, so the view already exists
              // when the bitmap is set.
              val showTipPop = QuickPopupBuilder.with(this)//以Context实例创建
                    .contentView(R.layout.coupon_pop_layout)//设置contentView
                    .config(QuickPopupConfig()
                        .gravity(Gravity.CENTER))
                .show()
                  showTipPop.findViewById<ImageView>(R.id.coupon_pop_img).setImageBitmap(creatQRCode)

            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.listResult.observe(this) {
            parseState(it, { data ->
                data.forEach {
                    // Pages that arrive while multi-select mode is on are marked the same way as
                    // the rows already shown.
                    it.isView = isTextView
                }
                setListSuccess(smartRefreshLayout, data, couponAdapter)
            }, {
                setListError(it.errorMsg, couponAdapter)
            })
        }
        mViewModel.toBatchDelCoupon.observe(this) {
            parseState(it, { data ->
                if (data) {
                    ToastUtils.show("操作成功")
                    initData()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toBatchTransferCouponToPoint.observe(this) {
            parseState(it, { data ->
                if (data) {
                    ToastUtils.show("操作成功")
                    initData()
                }
            }, {
                ToastUtils.show(it.errorMsg)

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whenever the details screen returns, whatever its resultCode.
        if (requestCode == 1) {
            setRefresh(true)
            getDataList()
        }

    }
}
