/*
 * Supplies the four tabs of an order screen: titles from mTabTitle, fragments from getFragments
 * and one inflated tab view per position. Index i of mTabTitle and of the returned fragment array
 * describe the same tab.
 */
package com.evnovo.hq.m_action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnovo.hq.m_action.R;
import com.evnovo.hq.m_action.fmv.NewStoreGatCouponFragment;

public class DataOrderGenerator {

    public static final String[] mTabTitle = new String[]{"团购订单", "优惠券订单", "秒杀订单", "拼团订单"};


    /**
     * Creates new fragments on every call; three are looked up by ARouter path and one is
     * constructed directly.
     */
    public static Fragment[] getFragments() {
        return new Fragment[]{
                (Fragment) ARouter.getInstance().build("/tg/StoreKillOrderListFragment").navigation(),
                new NewStoreGatCouponFragment(),
                (Fragment) ARouter.getInstance().build("/tg/SecondsOrderListFragment").navigation(),
                (Fragment) ARouter.getInstance().build("/tg/SpellGroupFragment").navigation(),
        };
    }

    public static View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_custom_view_order, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_text);
        // position must be 0 to 3, since any other index throws ArrayIndexOutOfBoundsException.
        tv.setText(mTabTitle[position]);
        return view;
    }
}
