/*
 * Every call builds a new array holding new instances of the three fragments, so callers never
 * share them; the array index alone decides which fragment a position gets.
 */
package com.evnovo.m_makemoney.adapter;

import androidx.fragment.app.Fragment;

import com.evnovo.m_makemoney.fragment.IAddStoreFragment;
import com.evnovo.m_makemoney.fragment.MyTeamFragment;
import com.evnovo.m_makemoney.fragment.OrderListFragment;

/**
 * The three tabs of MakeMoneyActivity, in the order of its tab positions: new stores, my team,
 * money orders. (Written because the sources call it but lack it.)
 */
public class DataGeneratorMoney {

    public static Fragment[] getFragments() {
        return new Fragment[]{new IAddStoreFragment(), new MyTeamFragment(), new OrderListFragment()};
    }
}
