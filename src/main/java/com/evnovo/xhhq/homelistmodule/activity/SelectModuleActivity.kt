/*
 * Lists module styles and opens EditingModuleActivity when an item's go view is tapped. The list
 * is a fixed two-item sample built in initData, and pull-to-refresh only sets the refresh flag
 * through getDataList. The activity subscribes to the default EventBus from onStart until
 * onDestroy and finishes itself when the String event "finishEditing" is posted.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.SelectModuleAdapter
import com.evnovo.xhhq.homelistmodule.bean.ShopDecorationData
import com.evnovo.xhhq.homelistmodule.vm.ListModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectModuleActivity : BaseVmActivity<ListModule>(R.layout.activity_select_module) {

    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun initView() {
        setTitleName("选择模块样式")
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)

        setRefreshStyle(smartRefreshLayout)
        // The listener sets the refresh flag and then calls getDataList, which sets the same flag
        // again.
        smartRefreshLayout.setOnRefreshListener {
            setRefresh(true)
            getDataList()
        }
    }

    fun getDataList() {
        setRefresh(true)
    }

    override fun initData() {
        val listTest = ArrayList<ShopDecorationData>()
        listTest.add(ShopDecorationData(1, 23, "模块1"))
        listTest.add(ShopDecorationData(2, 23, "模块1"))
        val adapter = SelectModuleAdapter(listTest)
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.select_module_tv_go)
        // Only clicks on the go view arrive here, since it is the only child id registered above;
        // the position is ignored, so each item opens the same editor.
        adapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.select_module_tv_go) {
                startActivity(Intent(this@SelectModuleActivity, EditingModuleActivity::class.java))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible again, and EventBus throws when the
        // same subscriber registers twice, so the check guards repeat starts.
        if (!EventBus.getDefault().isRegistered(this@SelectModuleActivity)) {
            EventBus.getDefault().register(this@SelectModuleActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@SelectModuleActivity)
    }

    /**
     * Delivery on the main thread lets finish() run on the UI thread whichever thread posted the
     * string; any other String is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: String) {
        if (message == "finishEditing") {

            finish()
        }

    }

    override fun createObserver() {}
}
