/*
 * Supplies MainActivity's six tabs as three parallel tables: icon, title and fragment share an
 * index from 0 to 5. getFragments builds new fragment instances on each call, most of them looked
 * up by ARouter path, and getTabView makes the matching tab view for one index.
 */
package com.evnovo.xhhq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnovo.xhhq.R;
import com.evnovo.xhhq.fmt.HomeAgainNewFragment;

/**
 * The six tabs of MainActivity. Entry 2 only holds the tab's place: MainActivity picks tab 2's
 * fragment from the home data each time it is selected.
 */
public class DataGenerator {

    public static final int[] mTabRes = new int[]{R.drawable.main_tab_icon_0, R.drawable.main_tab_icon_1,
            R.drawable.main_tab_icon_2, R.drawable.main_tab_icon_3, R.drawable.main_tab_icon_4, R.drawable.main_tab_icon_5};

    public static final String[] mTabTitle = new String[]{"首页", "美食", "商家", "团购", "拼团", "我的"};

    /**
     * The order must match mTabRes and mTabTitle; the ARouter results are cast to Fragment, so
     * each path must route to a Fragment.
     */
    public static Fragment[] getFragments() {
        return new Fragment[]{
                new HomeAgainNewFragment(),
                (Fragment) ARouter.getInstance().build("/stock/FoodCategoryFragment").navigation(),
                (Fragment) ARouter.getInstance().build("/shop/NewOpenStoreFragment").navigation(),
                (Fragment) ARouter.getInstance().build("/tg/KillFragment").navigation(),
                (Fragment) ARouter.getInstance().build("/tg/SecondsFragment").navigation(),
                (Fragment) ARouter.getInstance().build("/user/MyFragment").navigation(),
        };
    }

    /**
     * A position outside 0 to 5 throws ArrayIndexOutOfBoundsException on the two array reads.
     */
    public static View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_customview, null);
        ((ImageView) view.findViewById(R.id.tab_image)).setImageResource(mTabRes[position]);
        ((TextView) view.findViewById(R.id.tab_text)).setText(mTabTitle[position]);
        return view;
    }
}
