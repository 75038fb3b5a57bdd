/*
 * Fills the OpenShopBean received in the intent with a contact name, a phone number and four image
 * URLs, then submits it through StoreViewModel.applyStore. Tapping one of the four image views
 * stores that view in imageViewNow before addImage runs. An upload result is then shown in, and
 * saved to the bean field of, whichever view imageViewNow holds when the result arrives. A true
 * submit result flags a refresh, returns RESULT_OK and closes the screen.
 */
package com.evnovo.hq.m_shop.activity

import android.app.Activity
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.OpenShopBean
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolImageLoader
import kotlinx.android.synthetic.main.activity_supplement.*

class SupplementActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_supplement) {
    val uploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    private lateinit var openShopBean: OpenShopBean
    private lateinit var imageViewNow: ImageView

    override fun initView() {
        setTitleName("填写信息")
        // The caller must pass an OpenShopBean under "bean"; a missing extra makes this cast
        // throw.
        openShopBean = (intent.getSerializableExtra("bean")) as OpenShopBean
        // Gives the lateinit view a default, so an upload result that arrives before any tap goes
        // to the license view instead of throwing.
        imageViewNow=store_smt_iv_zz
        setOnClickListener(
            store_smt_iv_zz, store_smt_iv_store1,
            store_smt_iv_store2, store_smt_iv_store3
        ) {
            // The lambda's receiver is cast, so every view passed above must be an ImageView.
            imageViewNow = this as ImageView
            addImage()
        }
        shop_apply_next.setOnClickListener {
            openShopBean.personName = toText(store_person_name)
            openShopBean.personPhone = toText(store_person_phone)
            // Image views that never got an upload keep whatever URLs the bean arrived with.
            mViewModel.applyStore(openShopBean)
        }
    }

    private fun addImage() {

    }

    override fun createObserver() {
        uploadViewModel.uploadResult.observe(this) {
            parseState(this, it, {
                // An empty result list changes neither the image nor the bean.
                if (it.size > 0) {
                    ToolImageLoader.loadImage(this, 0, url = it[0], view = imageViewNow)
                    // store the uploaded image URL in the field matching the tapped image view
                    when (imageViewNow) {
                        store_smt_iv_zz -> {
                            openShopBean.businessLicense = it[0]
                        }
                        store_smt_iv_store1 -> {
                            openShopBean.doorHeadUrl = it[0]
                        }
                        store_smt_iv_store2 -> {
                            openShopBean.doorInUrl = it[0]
                        }
                        store_smt_iv_store3 -> {
                            openShopBean.cashUrl = it[0]
                        }

                    }

                }
            }, { ToastUtils.show(it.errorMsg) })
        }
        mViewModel.submitResult.observe(this) {
            parseState(this, it, {
                // A false result does nothing, so the screen stays open.
                if (it) {
                    mAppModel.isNeedRefresh.postValue(true)
                    ToastUtils.show("提交成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            }, { ToastUtils.show(it.errorMsg) })
        }
    }


    override fun initData() {

    }

}
