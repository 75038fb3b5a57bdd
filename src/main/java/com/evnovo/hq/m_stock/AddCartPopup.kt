/*
 * Bottom popup for adding a product to the cart: the caller fills title, image, price, count and
 * stock through the setters, attaches a handler to the add-cart button, and reads the chosen
 * quantity back with getCount. Each setter looks its view up in contentView on every call, which
 * works because init sets the layout before any setter can run.
 */
package com.evnovo.hq.m_stock

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evnovo.hq.m_stock.view.CarNumberView2
import com.evnovo.lib_basic.utils.ToolImageLoader

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class AddCartPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_shop_addcart)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Anchored to the bottom edge, the popup slides up when shown and down when dismissed.
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow())
        setDismissAnimation(AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss())
    }

    fun setTitle(title: String) {
        contentView.findViewById<TextView>(R.id.pop_goodstitle).text = title
    }

    fun setImage(image: String) {
        ToolImageLoader.loadImage(context, image, contentView.findViewById<ImageView>(R.id.pop_goodsimage))
    }

    fun setPrice(price: String) {
        contentView.findViewById<TextView>(R.id.pop_goodsprice).text = price
    }

    fun setCount(count: Int) {
        contentView.findViewById<CarNumberView2>(R.id.pop_goodsnum).setCounts(count)
    }

    fun setStock(stock: Int) {
        contentView.findViewById<CarNumberView2>(R.id.pop_goodsnum).stock = stock
    }

    fun setClick(click: View.OnClickListener) {
        contentView.findViewById<View>(R.id.pop_addcart).setOnClickListener(click)
    }

    /**
     * Reads the counter's current value, which may differ from what setCount put there once the
     * user has changed it.
     */
    fun getCount(): Int {
        return contentView.findViewById<CarNumberView2>(R.id.pop_goodsnum).count
    }
}
