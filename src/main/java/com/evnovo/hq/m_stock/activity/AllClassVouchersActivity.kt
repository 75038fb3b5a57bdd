/*
 * Shows every store category as a left tab list linked to a right three-column grid of section
 * headers and subcategories. The observer flattens the loaded classes into listData, one header
 * followed by its children, and records each header's position in tPosition. Tapping a tab scrolls
 * the grid to that header, scrolling the grid reselects the tab whose class name matches the top
 * header, and tapping a subcategory opens ClassVouchersActivity.
 */
package com.evnovo.hq.m_stock.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.ScrollLeftAdapter
import com.evnovo.hq.m_stock.adapter.ScrollRightAdapter
import com.evnovo.hq.m_stock.bean.ItemClassData
import com.evnovo.hq.m_stock.bean.StoreTwoClassResp
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class AllClassVouchersActivity :
    BaseVmActivity<ShopGoodsViewModel>(
        R.layout.activity_all_class_vouchers
    ){

    //record the first visible item
    var first = 0
    var mLeftAdapter = ScrollLeftAdapter(R.layout.scroll_left_layout)
    var mRightAdapter = ScrollRightAdapter(R.layout.scroll_right_title_layout)
    var mlist= ArrayList<StoreTwoClassResp>()
    var listData=ArrayList<ItemClassData>()//所有数据  list
    /**
     * Entry i is the listData index of the i-th header; for example, two classes with 3 and 2
     * children give listData H,c,c,c,H,c,c and tPosition [0, 4].
     */
    var tPosition= ArrayList<Int>()//右侧头部位置List
    var rightManager = GridLayoutManager(this,3)
    /**
     * Name of the header last seen at the top of the grid, compared with the mlist class names to
     * pick the tab.
     */
    var rightTitleName:String=""
    var rightClassId:Int=-1
    @Override
    override fun initView() {
        setTitleName("全部类型")
        //Tab 导航
        findViewById<RecyclerView>(R.id.all_recycler_view_left).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.all_recycler_view_left).adapter = mLeftAdapter
        mLeftAdapter.setOnItemClickListener { adapter, view, position ->
            mLeftAdapter.selectItem(position)
            // Tab positions index tPosition, so the left list must hold the classes in the same
            // order as mlist and no more of them than there are headers.
            rightManager.scrollToPositionWithOffset(tPosition[position], 0)
        }
        //行业类型
        findViewById<RecyclerView>(R.id.all_recycler_view_right).layoutManager = rightManager
        findViewById<RecyclerView>(R.id.all_recycler_view_right).addItemDecoration(SpaceItemDecoration(dp2px(5f)))
        findViewById<RecyclerView>(R.id.all_recycler_view_right).adapter = mRightAdapter

        mRightAdapter.setOnItemClickListener { adapter, view, position ->
            if (mRightAdapter.data[position].calssData == null) return@setOnItemClickListener
            startActivity(Intent(this, ClassVouchersActivity::class.java)
                .putExtra("className", mRightAdapter.data[position].calssData!!.parentName)
                .putExtra("classId",mRightAdapter.data[position].calssData!!.parentId)
                .putExtra("childClassName", mRightAdapter.data[position].calssData!!.className)
                .putExtra("childClassId", mRightAdapter.data[position].calssData!!.classId)
            )
        }
        //RecyclerView 滚动 滚动联动Tab
        findViewById<RecyclerView>(R.id.all_recycler_view_right).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val n: Int = rightManager.findFirstVisibleItemPosition()
                // n is negative when nothing is visible, and this block runs only when the top
                // item changes.
                if (first != n && n >= 0) {
                    first = n
                    if (mRightAdapter.data[first].isHeader) {
                        rightTitleName = mRightAdapter.data[first].month
                        rightClassId = mRightAdapter.data[first].id
                    } else {
                        // A non-header at the top replaces the name with a fixed label, so the
                        // loop below selects a tab only if a class bears that name.
                        rightTitleName = "列"
                    }
                }
                val mList = mlist
                    .map { it }
                // Runs on every scroll event and selects each index whose class name matches.
                for ((index, value) in mList.withIndex()) {
                    if (value.className == rightTitleName) mLeftAdapter.selectItem(index)
                }
            }
        })
    }
    @Override
    override fun initData() {
        // The result arrives through toClassificationAllStore, which createObserver handles.
        mViewModel.getClassificationAllStore()
    }
    @Override
    override fun createObserver(){
        mViewModel.toClassificationAllStore.observe(this, {
            parseState(it, {//获取行业信息成功
                it.storeChildrenClassResps.storeTwoClassResps.forEach { it ->
                    mlist.add(it)
                }
                listData.clear()
                // Each class becomes a header entry with its name, image and id, followed by one
                // entry per child class.
                mlist.forEach {
                    listData.add(ItemClassData(true, it.className, it.classUrl, it.classId))
                    it.storeParentClassResps.forEach { it2->
                        listData.add(ItemClassData(false, "","",-1 , it2))
                    }
                }
                tPosition.clear()
                for ((key, value) in listData.withIndex()) {

                    if (value.isHeader) {
                        tPosition.add(key)
                    }
                }
               mRightAdapter.setList(listData)
               mLeftAdapter.setList(it.storeClassResp)
            }, {
                //获取失败，不处理
            })
        })
    }
}
