/*
 * Shows a paged list of BD team members with a search box, pull-to-refresh, load-more and per-row
 * actions to edit, delete, open associated stores or list subordinate users. Searches, refreshes,
 * successful deletes and EventBus "refreshList" messages all go through initData, which marks a
 * refresh and asks PermissionsViewModel for the list from offset 0. Load-more asks from the
 * current item count instead. Results arrive as LiveData in createObserver, which fills the two
 * count labels and hands the page to setListSuccess.
 */
package com.xh.hq.m_rights_management.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.adapter.TeamManagementAdapter
import com.xh.hq.m_rights_management.data.BdTeamManagementInfo
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class TeamManagementActivity :
    BaseVmActivity<PermissionsViewModel>(R.layout.activity_team_management) {
    val mAdapter = TeamManagementAdapter(R.layout.team_management_list_layout)
    lateinit var titleRight: TextView
    /**
     * Keyword sent with every list request; empty means unfiltered. Pull-to-refresh clears it, so
     * refreshing drops any active search.
     */
    var mobileOrName: String = "";

    override fun initView() {
        setTitleName("团队管理")
        titleRight = findViewById(R.id.tv_titleRight)
        titleRight.text = "新增"
        titleRight.setOnClickListener {
            startActivity(Intent(this, AddBdActivity::class.java).putExtra("type", "add"))
        }

        // Returns false in every case, so the editor action is never reported as handled.
        this.findViewById<EditText>(R.id.tmm_et).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty input only shows a toast and clears the keyword without reloading, so the
                // list keeps its previous results until the next fetch.
                if (findViewById<EditText>(R.id.tmm_et).toText().isNotEmpty()) {
                    mobileOrName = findViewById<EditText>(R.id.tmm_et).toText()
                    initData()
                    //2.收起软键盘
                    val manager: InputMethodManager =
                        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(
                        window.decorView.windowToken,
                        0
                    )
                } else {
                    ToastUtils.show("请输入搜索内容")
                    mobileOrName = "";
                }
            }
            false
        }
        // Search button repeats the keyboard search logic: non-empty text reloads and hides the
        // keyboard, empty text just warns.
        findViewById<TextView>(R.id.tmm_tv_search).setOnClickListener {
            if (findViewById<EditText>(R.id.tmm_et).toText().isNotEmpty()) {
                mobileOrName = findViewById<EditText>(R.id.tmm_et).toText()
                initData()
                //2.收起软键盘
                val manager: InputMethodManager =
                    getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(
                    window.decorView.windowToken,
                    0
                )
            } else {
                ToastUtils.show("请输入搜索内容")
                mobileOrName = "";
            }
        }

        findViewById<RecyclerView>(R.id.tmm_ll_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.tmm_ll_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0, dp2px(15f), 0, 0
            )
        )
        findViewById<RecyclerView>(R.id.tmm_ll_recycler_view).adapter = mAdapter

        // Resets the keyword before reloading, so a refresh always shows the full team.
        findViewById<SmartRefreshLayout>(R.id.tmm_ll_smartrefreshlayout).setOnRefreshListener {
            mobileOrName = ""
            initData()
        }
        // Appends the next page using the current keyword and the loaded item count as offset.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }

        mAdapter.addChildClickViewIds(
            R.id.tml_item_img_bj,
            R.id.tml_item_img_sc,
            R.id.tml_item_tv_5,
            R.id.tml_item_tv_6
        )
        // Each branch indexes mAdapter.data by the clicked row position to read that member's
        // mobile or userId.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tml_item_img_bj) {
                startActivity(
                    Intent(
                        this,
                        AddBdActivity::class.java
                    ).putExtra("type", "editor")
                        .putExtra("mobile", mAdapter.data[position].mobile)
                )
            } else if (view.id == R.id.tml_item_img_sc) {
                //删除
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.delete_view_ok_layout)
                    .config(QuickPopupConfig().gravity(Gravity.CENTER)
                        .withClick(R.id.login_out_view, {
                            // Runs only when the popup's confirm view is tapped; the outcome comes
                            // back through the toDeleteBdInfo observer.
                            mViewModel.getDeleteBdInfo(mAdapter.data[position].mobile)
                        }, true)
                        .withClick(R.id.cancle_view, {

                        }, true)).show()
            } else if (view.id == R.id.tml_item_tv_5) {
                ARouter.getInstance().build("/work/AssociatedStoreActivity")
                    .withString("mobile",mAdapter.data[position].mobile)
                    .navigation()
            } else if (view.id == R.id.tml_item_tv_6) {
                // userId is passed as a string extra under "juniorUserId".
                startActivity(
                    Intent(
                        this,
                        BdUserListActivity::class.java
                    ).putExtra("juniorUserId",mAdapter.data[position].userId.toString())
                )
            }
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.tmm_ll_smartrefreshlayout))
    }

    private fun getDataList() {
        // Offset is 0 for a refresh, otherwise the number of rows already shown; for example, with
        // 20 rows loaded a load-more requests from 20.
        mViewModel.getBdTeamManagementInfo(mobileOrName,if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun initData() {
        // Marks the load as a refresh before fetching, so getDataList chooses offset 0 rather than
        // the item count.
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        mViewModel.toBdTeamManagementInfo.observe(this) {
            parseState(it, { it ->
                findViewById<TextView>(R.id.tmm_tv_1).setText("BD(" + it.bdCount + ")")
                findViewById<TextView>(R.id.tmm_tv_2).setText("BD下级(" + it.juniorCount + ")")
                // Passes the list to the base class along with the refresh layout and adapter.
                setListSuccess(
                    findViewById<SmartRefreshLayout>(R.id.tmm_ll_smartrefreshlayout),
                    it.bdTeamManagementInfoList,
                    mAdapter,
                )
            },
                {

                }
            )
        }
        mViewModel.toDeleteBdInfo.observe(this) {
            parseState(it, {
                // A false result shows nothing and does not reload; only true reports success and
                // reloads from the start.
                if (it) {
                    ToastUtils.show("删除成功")
                    initData()
                }
            }, {
                // Failures show the error message carried in the failed state.
                ToastUtils.show(it.errorMsg)
            })
        }

    }

    override fun onStart() {
        super.onStart()
        //订阅注册EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering only here keeps the list listening for refresh messages while other
        // screens, such as the add or edit form, are in front.
        super.onDestroy()
        //解除注册EventBus
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: String) {
        // Any other string posted on the bus is ignored.
        if (event == "refreshList") {
            initData()
        }
    }
}
