/*
 * Binds one project group row: its name, plus a nested RecyclerView whose child adapter edits the
 * group's content entries. Each bind builds a new list, fills it from the group's
 * projectContentRespList, or with one blank entry when that list is null or empty, and assigns
 * that list back to the group. The child adapter's edits and the add and delete handlers therefore
 * all act on the list the group now holds. setViewModel must be called before a delete is clicked,
 * because the delete handler dereferences mViewModel with !!.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.KillGrouponProjectResp
import com.evnovo.hq.my_buying_kill.data.KillProjectContentResp
import com.evnovo.hq.my_buying_kill.vm.KillModel

/**
 *  des: 发布秒杀
 */

class ReleaseEditorTwoFatherAdapter (layout: Int) : BaseQuickAdapter<KillGrouponProjectResp, BaseViewHolder>(layout) {
    var mViewModel: KillModel? = null

    fun setViewModel(mViewModel: KillModel) {
        this.mViewModel = mViewModel
    }
    override fun convert(holder: BaseViewHolder, item: KillGrouponProjectResp) {
        val listData = ArrayList<KillProjectContentResp>()

        // 子适配器
        val childAdapter = ReleaseEditorTwoChildAdapter(R.layout.release_editor_two_item_child_layout)

        holder.setText(R.id.release_editor_two_item_tv_name, item.projectName)

        // 子布局
        val releaseEditorItemRecyclerView = holder.getView<RecyclerView>(R.id.release_editor_two_item_recycler_view)
        releaseEditorItemRecyclerView.layoutManager = LinearLayoutManager(context)
        releaseEditorItemRecyclerView.adapter = childAdapter

        // 添加数据
        if (item.projectContentRespList != null) {
            if (item.projectContentRespList.size > 0) {
                listData.addAll(item.projectContentRespList)
            }else{
                // The blank entry is tied to the group through item.id, so a new group shows one
                // row to fill in.
                listData.add(KillProjectContentResp("",0,0.00,"",item.id,"",0))
            }
        }else{
            listData.add(KillProjectContentResp("",0,0.00,"",item.id,"",0))
        }
        // After this assignment, later add and remove calls on listData change the group's data
        // directly.
        data[holder.layoutPosition].projectContentRespList = listData
        childAdapter.setList(listData)

        //删除
        childAdapter.addChildClickViewIds(R.id.release_editor_two_item_child_tv_delete)
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.release_editor_two_item_child_tv_delete) {
                // The first row is never removed and only shows a toast, so the list keeps at
                // least one row.
                if (position == 0) {
                    ToastUtils.show("当前内容不可删除")
                } else {
                    // The view model is asked to delete the entry by its id, and then the same
                    // entry is removed from listData and the child list is reset.
                    mViewModel!!.getDeleteProject((childAdapter.data[position] as KillProjectContentResp).id,0) // 删除项目
                    listData.remove(childAdapter.data[position] as KillProjectContentResp)
                    childAdapter.setList(listData)
                }
            }
        }
        //添加一条子项
        val lisLinearLayout = holder.getView<LinearLayout>(R.id.release_editor_two_item_ll)
        lisLinearLayout.setOnClickListener {
            // New blank rows carry the group's id, and the list is reassigned to the group before
            // the child adapter is refreshed.
            listData.add(KillProjectContentResp("",0,0.00,"",item.id,"",0)) // 添加项目
            data[holder.layoutPosition].projectContentRespList = listData
            childAdapter.setList(listData)
        }

    }
}
