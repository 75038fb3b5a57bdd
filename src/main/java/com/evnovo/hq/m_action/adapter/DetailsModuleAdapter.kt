/*
 * Binds MultiPiggy rows whose item type chooses both the layout and the binding branch. Title-type
 * rows show a name above a horizontal inner list that each row keeps on its own RecyclerView, and
 * the list's adapter and spacing are reused across rebinds. Rows of type PINK_PIGGY get their
 * layout but no data.
 */
package com.evnovo.hq.m_action.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.MultiPiggy
import com.evnovo.lib_basic.adapter.BaseListAdapter
import com.evnovo.lib_basic.data.BaseListData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.view.SpaceItemDecoration

class DetailsModuleAdapter(data: MutableList<MultiPiggy>) :
    BaseMultiItemQuickAdapter<MultiPiggy, BaseViewHolder>(data), LoadMoreModule {

    val COLOR = 1
    /**
     * COLOR3 and BLUE_PIGGY share the value 3, so a type-3 row gets the title layout through
     * BLUE_PIGGY's registration and the title binding through COLOR3.
     */
    val COLOR3 = 3
    val COLOR5 = 5
    val PINK_PIGGY = 2
    val BLUE_PIGGY = 3

    /**
     * Not bound to any title row; each title row keeps its own inner adapter.
     */
    var mAdapter: BaseListAdapter = BaseListAdapter(R.layout.details_module1_layout)

    init {
        // 分别对应的itemType
        addItemType(COLOR, R.layout.details_module_title_layout)
        addItemType(PINK_PIGGY, R.layout.details_module1_layout)
        addItemType(BLUE_PIGGY, R.layout.details_module_title_layout)
        addItemType(COLOR5, R.layout.details_module_title_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiPiggy) {
        when (holder.itemViewType) {
            //判断itemType, 分别绑定不同的数据
            COLOR, COLOR3, COLOR5 -> {
                holder.setText(R.id.details_module_title_list_tv, item.name)
                holder.getView<RecyclerView>(R.id.details_module_title_list_list)
                    .layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val rowList = holder.getView<RecyclerView>(R.id.details_module_title_list_list)
                // The guard stops a rebind of a recycled row from stacking another 10dp spacing
                // decoration.
                if (rowList.itemDecorationCount == 0) {
                    rowList.addItemDecoration(SpaceItemDecoration(0, 0, dp2px(10F), 0))
                }
                // Reuses the adapter already on this row's list, or creates one and attaches it
                // the first time.
                val rowAdapter = rowList.adapter as? BaseListAdapter
                    ?: BaseListAdapter(R.layout.details_module1_layout).also { rowList.adapter = it }
                val list = ArrayList<BaseListData>()
                // Fills the inner list with eight entries labelled from the row name, so a name of
                // "A" gives "A1" through "A8".
                for (i in 1..8) {
                    var data = BaseListData(item.name + i)
                    list.add(data)
                }
                rowAdapter.setList(list)
            }
            PINK_PIGGY -> {
            }
        }
    }
}
