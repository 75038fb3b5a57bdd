/*
 * Lets the user pick one shop category from a fixed list of nine names and sends the choice back
 * to the calling screen. initData turns each name into a ShopCateBean and hands the list to the
 * adapter. Tapping a grid cell records that name and marks it as the only checked item. The
 * confirm button returns the recorded name as the "cate" extra with RESULT_OK and closes the
 * screen.
 */
package com.evnovo.hq.m_shop.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.adapter.ShopCateAdapter
import com.evnovo.hq.m_shop.data.ShopCateBean
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_shop_cate.*
import java.util.ArrayList

class ShopCateActivity : BaseActivity(R.layout.activity_shop_cate) {
    val names = arrayOf(
        "美食外卖",
        "商超便利",
        "甜品茶饮",
        "果蔬生鲜",
        "鲜花绿植",
        "小吃夜宵",
        "蛋糕甜点",
        "医疗健康",
        "精选零食"
    )


    val shopCateAdapter = ShopCateAdapter(
        R.layout.item_shop_cate
    )
    /**
     * Stays null until a cell is tapped, so confirming without a tap returns a null "cate" extra.
     */
    var cateText: String? = null
    override fun initView() {
        setTitleName("行业类别")
        // Three columns, so the nine categories fill three rows.
        shop_cate_recyclerview.layoutManager = GridLayoutManager(this, 3)
        shop_cate_recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0,
                dp2px(25f)
            )
        )
        shop_cate_recyclerview.adapter = shopCateAdapter
        shop_cate_btn.setOnClickListener {
            val intent = Intent()
            intent.putExtra("cate", cateText)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Keeps a single selection: every item is unchecked before the tapped one is checked. A
        // full notifyDataSetChanged redraws both the old and the new checked cells.
        shopCateAdapter.setOnItemClickListener { adapter, view, position ->
            cateText = shopCateAdapter.data[position].name
            shopCateAdapter.data.forEach {
                it.isChecked = false
            }
            shopCateAdapter.data[position].isChecked = true
            shopCateAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds one bean per name, in array order, so each adapter position matches the index in
     * names.
     */
    override fun initData() {
        val list = ArrayList<ShopCateBean>()
        names.forEach {
            list.add(ShopCateBean(it))
        }
        shopCateAdapter.data = list
    }
}
