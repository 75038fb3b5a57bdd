/*
 * Screen that, after a coupon exchange, shows a store's gifts in a two-column grid, lets the user
 * tick gifts and submits the ticked ids. initData picks a page request from the route extras. The
 * page observer then fills convertsId, storeId, storeName and the list, which the submit click and
 * the success popup read later. So the submit only carries the server's values after the page
 * response has arrived. When the submit succeeds, a centered popup either opens the comment screen
 * for this store or just closes the screen.
 */
package com.evnovo.hq.m_action.activity

import android.view.Gravity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.CouponExchangeSuccessAdapter
import com.evnovo.hq.m_action.data.StoreGiftResp
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_coupon_exchange_success.*
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/*
* 兑换成功之样品选择
*/

@Route(path = "/module/CouponExchangeSuccessActivity")
class CouponExchangeSuccessActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_coupon_exchange_success) {

    /**
     * The route fields are filled from the launching intent by injection; a field keeps its
     * default when its extra is absent.
     */
    @JvmField
    var convertsId = 0

    @JvmField
    var couponId = 0

    @JvmField
    var storeId = 0

    /**
     * The value "dh" selects the lookup by convertsId and storeId; any other value, including the
     * empty default, looks up by couponId.
     */
    @JvmField
    var type = ""

    var mAdapter: CouponExchangeSuccessAdapter = CouponExchangeSuccessAdapter(R.layout.coupon_exchange_recycler_layout)
    /**
     * The adapter is given this same list instance, so the observer refills it in place instead of
     * replacing it.
     */
    var mList: ArrayList<StoreGiftResp> = arrayListOf()
    var mListID: ArrayList<String> = ArrayList()
    /**
     * Set from the page response and passed on to the comment screen.
     */
    var storeName=""

    override fun initView() {
        ARouter.getInstance().inject(this)
        setTitleName("兑换成功")

        coupon_exchange_recycler_view.layoutManager = GridLayoutManager(this, 2)
        coupon_exchange_recycler_view.addItemDecoration(
            SpaceItemDecoration(0, dp2px(20f), dp2px(10f), 0)
        )

        coupon_exchange_recycler_view.adapter = mAdapter

        // After this line the adapter and mList share one list until setList is called.
        mAdapter.data = mList

        coupon_exchange_tv_ok.setOnClickListener {
            // Ticked ids are joined with a trailing comma, e.g. ticked ids 3 and 7 give "3,7,".
            var ids = ""
            mAdapter.data.forEach {
                if (it.isCheckBox)
                    ids += "${it.id},"
            }
            // Empty only when no item is ticked, which shows a toast instead of submitting.
            if (ids.isEmpty())
                ToastUtils.show("请选择活动")
            else
                mViewModel.postCouponSucceed(convertsId, ids, storeId)
        }
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        // For "dh" the request sends convertsId and storeId with a null couponId; otherwise it
        // sends only couponId.
        if (type == "dh") {
            mViewModel.postCouponPage(null, convertsId, storeId)
        } else {
            mViewModel.postCouponPage(couponId, null, null)
        }
    }

    override fun createObserver() {
        mViewModel.toCouponPage.observe(this, Observer {
            parseState(it, { res ->
                convertsId = res.convertsId
                res.activitiesPresentedResp?.let { data ->
                    storeId = data.storeId
                    storeName=data.storeName
                    coupon_exchange_tv_head_id.text = data.name
                    coupon_exchange_tv_phone_id.text = data.mobile
                    // Clearing and adding keeps the list instance the adapter already holds.
                    mList.clear()
                    mList.addAll(data.storeGiftRespList)
                    mAdapter.setList(mList)
                }
            }, {

            })
        })

        mViewModel.toCouponSucceed.observe(this, Observer {
            parseState(it, { res ->
                if (res) {
                    QuickPopupBuilder.with(this)//自带Context的上下文
                        .contentView(com.evnovo.lib_basic.R.layout.pop_pj_layout)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .withClick(
                                    com.evnovo.lib_basic.R.id.pj_tv_ok,
                                    {
                                        // Both popup buttons close this screen; this one also
                                        // opens the comment screen with the store's name and id.
                                        finish()
                                        ARouter.getInstance()
                                            .build("/module/PostCommentActivity")
                                            .withString("storeName",storeName)
                                            .withInt("storeId",storeId)
                                            .navigation()
                                    },
                                    true
                                )
                                .withClick(
                                    com.evnovo.lib_basic.R.id.pj_tv_no,
                                    {
                                        finish()
                                    },
                                    true
                                )
                        )
                        .show()
                }
            }, {
                // Request failures show the error message as a toast.
                ToastUtils.show(it.errorMsg)
            })
        })
    }
}
