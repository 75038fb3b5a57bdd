/*
 * Shows one store product's details and lets the user either add it to the cart or buy it now
 * through one shared popup. initData asks ShopGoodsViewModel for the product named by the
 * storeGoodsId extra. The observer in createObserver stores the result in goodsDetailsData and
 * fills the banner, text fields, web view and popup from it. The popup's single button reads its
 * own label, which the opening entry sets, to choose between a GoodsCartViewModel cart request and
 * the order submit screen. A successful cart add resets the popup and posts a cart-changed flag to
 * the app model.
 */
package com.evnovo.hq.m_stock.activity

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_stock.AddCartPopup
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.GoodsDetailsData
import com.evnovo.hq.m_stock.setAdapter
import com.evnovo.hq.m_stock.toOrderSubmitActivity
import com.evnovo.hq.m_stock.vm.GoodsCartViewModel
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class ProductDetailsActivity :
    BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_product_details) {

    var webView: WebView? = null

    lateinit var addCartPopup: AddCartPopup

    private lateinit var buttomAddCart: TextView

    /**
     * Stays null until the details request succeeds. While it is null, the cart entry does nothing
     * and the popup button ignores clicks.
     */
    var goodsDetailsData: GoodsDetailsData? = null

    private val cartViewModel: GoodsCartViewModel by lazy {
        ViewModelProvider(this).get(GoodsCartViewModel::class.java)
    }

    /**
     * The banner adapter shares this list. The observer clears and refills it in place and then
     * notifies the adapter, so the adapter always reads from this same list object.
     */
    val imageList = arrayListOf<String>()
    val bannerImageAdapter = object : BannerImageAdapter<String>(imageList) {
        override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
            ToolImageLoader.loadImage(this@ProductDetailsActivity, data, R.mipmap.image_default_scroll, holder.imageView)
        }
    }

    override fun initView() {
        setTitleName("商品详情")
        addCartPopup = AddCartPopup(this)
        webView = findViewById(R.id.webview)
        findViewById<Banner<*, *>>(R.id.procduct_banner).setAdapter(bannerImageAdapter)
        findViewById<Banner<*, *>>(R.id.procduct_banner).addBannerLifecycleObserver(this)
        findViewById<Banner<*, *>>(R.id.procduct_banner).setIndicator(CircleIndicator(this))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.product_addcart).setOnClickListener {
            if (goodsDetailsData != null) {
                buttomAddCart.text = "加入购物车"
                addCartPopup.showPopupWindow()
            }
        }
        // Unlike the cart entry, this opens the popup even before the details have loaded. The
        // popup button then does nothing because goodsDetailsData is still null.
        findViewById<TextView>(R.id.product_buy).setOnClickListener {
            buttomAddCart.text = "立即购买"
            addCartPopup.showPopupWindow()
        }
        // Both entry listeners write this view's text, so it has to be assigned before any click.
        // It is set here inside initView, before the user can tap either entry.
        buttomAddCart = addCartPopup.contentView.findViewById<TextView>(R.id.pop_addcart)
        // The popup button either adds to the cart or goes to checkout, depending on which entry opened it
        buttomAddCart.setOnClickListener {
            goodsDetailsData?.run {
                if (buttomAddCart.text.toString() == "加入购物车") {
                    cartViewModel.addGoodsCart(goodsDetailsData!!.storeGoodsId,goodsDetailsData!!.storeId,addCartPopup.getCount())
                } else if (buttomAddCart.text.toString() == "立即购买") {
                    toOrderSubmitActivity(1,addCartPopup.getCount(),goodsDetailsData!!.storeGoodsId)
                }

            }

        }
    }

    override fun initData() {
        // Without the extra the id is 0, and the request is still made with that value.
        val id = intent.getIntExtra("storeGoodsId",0)
         mViewModel.getStoreGoodsDetail(id)
    }

    override fun createObserver() {
       mViewModel.goodsDetailsResult.observe(this, Observer {
           parseState(it, {
               goodsDetailsData = it
               imageList.clear()
               imageList.addAll(it.goodsPotoList)
               bannerImageAdapter.notifyDataSetChanged()
              findViewById<TextView>(R.id.product_title).text = it.goodsName
              findViewById<TextView>(R.id.product_price).text = it.vipPrice.toString()
              findViewById<TextView>(R.id.product_kucun).text = "库存：${it.goodsInventory}"
              findViewById<TextView>(R.id.product_yishou).text = "已售：${it.saleNums}"
              findViewById<TextView>(R.id.product_date).text = "生产日期：${it.productionDate}"
              findViewById<TextView>(R.id.product_date2).text = "保质期：${it.shelfLife}"
              findViewById<TextView>(R.id.product_name).text = "门店名称：${it.storeName}"
               webView?.run {
                   loadDataWithBaseURL(null,it.goodsDetail,"text/html","utf-8",null)
                   settings.javaScriptEnabled = true
                   settings.setSupportZoom(true)
                   settings.setBuiltInZoomControls(true)
               }
               addCartPopup.setImage(it.goodsMainUrl)
               addCartPopup.setTitle(it.goodsName)
               addCartPopup.setPrice(it.vipPrice.toString())
               addCartPopup.setStock(it.goodsInventory)
               }, {
               ToastUtils.show(it.errorMsg)
           })
        })
        cartViewModel.submitResult.observe(this, Observer {
            parseState(it, {
                if (it) {
                    ToastUtils.show("添加成功")
                    // After a successful add, the quantity goes back to 1 and the popup closes. A
                    // false result shows no message.
                    addCartPopup.setCount(1)
                    addCartPopup.dismiss()
                    mAppModel.isCartChange().postValue(true)
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looks up the WebView by id again and destroys it, then clears the field reference.
        findViewById<WebView>(R.id.webview).destroy()
        webView = null
    }

}
