/*
 * Lists a store's decoration modules and lets each row be edited or deleted. Edit opens
 * ModifyModuleActivity with the module id, add opens SelectModuleActivity, and the list reloads in
 * onRestart; a delete request records its row, so the success observer can remove that row locally
 * without reloading.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.ShopDecorationAdapter
import com.evnovo.xhhq.homelistmodule.bean.ShopDecorationData
import com.evnovo.xhhq.homelistmodule.vm.ListModule

/**
 * 店铺装修：门店已添加的装修模块，可新增、修改、删除
 */
class ShopDecorationActivity : BaseVmActivity<ListModule>(R.layout.activity_shop_decoration) {

    //传递的数据
    var storeId = 0

    /**
     * Starts empty; its rows are replaced wholesale by the list observer.
     */
    var mAdapter = ShopDecorationAdapter(arrayListOf())

    /** 正在删除的条目位置 */
    private var delPosition = -1

    override fun initView() {
        setTitleName("店铺装修")
        storeId = intent.getIntExtra("storeId", storeId)
        val recyclerView = findViewById<RecyclerView>(R.id.shop_decoration_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // BaseQuickAdapter only reports child clicks for ids registered here, so both buttons must
        // be listed.
        mAdapter.addChildClickViewIds(R.id.shop_decoration_tv_xg, R.id.shop_decoration_tv_sc)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.shop_decoration_tv_xg -> startActivity(
                    Intent(this, ModifyModuleActivity::class.java)
                        .putExtra("moduleId", mAdapter.data[position].moduleId)
                )
                R.id.shop_decoration_tv_sc -> {
                    // The delete result carries no position, so the row is remembered here for the
                    // observer to remove.
                    delPosition = position
                    mViewModel.delStoreDecorationModule(mAdapter.data[position].moduleId)
                }
            }
        }
        findViewById<View>(R.id.shop_decoration_add).setOnClickListener {
            startActivity(Intent(this, SelectModuleActivity::class.java))
        }
    }

    override fun initData() {
        // Also runs from onRestart, replacing every row with the server's current list.
        mViewModel.getStoreDecorationModuleList(storeId)
    }

    override fun onRestart() {
        super.onRestart()
        //从新增/修改模块返回后刷新
        initData()
    }

    override fun createObserver() {
        mViewModel.toStoreDecorationModuleListData.observe(this) {
            // Each module becomes a ShopDecorationData carrying its id and name.
            parseState(it, { list ->
                mAdapter.setList(list.map { module -> ShopDecorationData(2, module.moduleId, module.moduleName) })
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
        mViewModel.toDelStoreDecorationModule.observe(this) {
            parseState(it, { success ->
                if (success) {
                    ToastUtils.show("删除成功")
                    // Removes the row stored when the request was sent; the list is not fetched
                    // again.
                    mAdapter.delete(delPosition)
                }
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
    }
}
