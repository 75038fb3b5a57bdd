package com.galrarix.m_tshop.view;

/**
 * Each callback reports the item position it concerns.
 */
public interface OnViewPagerListener 
{
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放视图
     * @param position item position
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选择视图
     * @param position item position
     */
    void onPageSelected(int position, boolean isBottom);
}
