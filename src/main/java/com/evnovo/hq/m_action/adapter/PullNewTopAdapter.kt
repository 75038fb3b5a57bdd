/*
 * Lays out one cell per String item using the given layout and binds nothing, so every cell shows
 * the layout exactly as inflated.
 */
package com.evnovo.hq.m_action.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The grid of activity types above the referral list; its entries are blank placeholders with
 * nothing to bind.
 */
class PullNewTopAdapter(layout: Int) : BaseQuickAdapter<String, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: String) {}
}
