/*
 * Base activity that runs a fixed start-up sequence in onCreate and offers shared helpers for
 * titles, a loading dialog and paged list results. onCreate either calls initBinding, when
 * isDataBind was set before it ran, or inflates layoutId. It then sets status bar and
 * keep-screen-on flags, calls initView and then initData, and, if needNetState is true, forwards
 * network changes to onNetworkStateChanged. The paged list helpers share state through isRefresh
 * and the layout stored by setRefreshStyle. A subclass sets isRefresh before reloading, and
 * setListSuccess or setListError then end the refresh and fill or flag the adapter.
 */
package com.evnovo.lib_basic.base

import android.app.ProgressDialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.utils.net.BindSuperiorServer
import com.evnovo.lib_basic.utils.net.NetState
import com.evnovo.lib_basic.utils.net.NetworkStateManager

/**
* activity基类，实现与BaseFragment一样初始化数据
*/
abstract class BaseActivity(val layoutId: Int) : AppCompatActivity() {
    /** 是否自动刷新   */
    var isRefresh = false
    /**
     * The JvmName renames keep these functions from clashing on the JVM with the property's
     * generated isRefresh/setRefresh accessors.
     */
    @JvmName("isRefreshFn") fun isRefresh() = isRefresh
    @JvmName("setRefreshFn") fun setRefresh(b: Boolean) { isRefresh = b }
    /**界面是否需要网络状态管理    */
    var needNetState=false
    /**界面是否需要自动绑定数据布局    */
    var isDataBind=false
    var isParasQuickPassWord=false
    /** Loading框    */
    var progressDialog: ProgressDialog? = null
    /**
     * 初始化页面
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()
    open  fun initBinding(){


    }
    /**
     * Forces fontScale to 1 and reapplies the configuration on every lookup, so text sizes ignore
     * the system font-size setting.
     */
    override fun getResources(): Resources {
        val resources =super.getResources()
        resources.getConfiguration().fontScale=1f
        resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        return resources
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isDataBind is read only here, so a subclass must set it before calling super.onCreate.
        // Setting it later in initView has no effect.
        if (isDataBind){
            initBinding()
        }else {
            // A layoutId of 0 skips setContentView, leaving the content view to the subclass.
            if (layoutId != 0) setContentView(layoutId)
        }
        //状态栏字体颜色改成深色

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // Assigning this replaces every other system UI flag with the light-status-bar flag
            // alone.
            decorView.systemUiVisibility = option
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // initView runs before initData so that data loading can touch views that are already set
        // up.
        initView()
        initData()
        if (needNetState){
            // Network observation starts only after initData and is only registered when
            // needNetState was true by this point.
            NetworkStateManager.instance.mNetworkStateCallback.observeInActivity(this) { state ->
                // 网络类型
                onNetworkStateChanged(state)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        if (!javaClass.toString().contains("StartPageActiviy")&&!javaClass.toString().contains("GuideActivity")){
        }

    }
    private fun parasQuickPassWord() {
    }
    open fun onNetworkStateChanged(netState: NetState) {}
    fun toBindSuperior(phone:String, token: String) {
        BindSuperiorServer.loginByPost(phone,token)
    }
    /**
     * Reuses one dialog per activity. Later calls only change the message, and touching outside
     * the dialog does not cancel it.
     */
    fun showLoading(message:String="请求网络中...") {
        if (progressDialog ==null) {
            progressDialog = ProgressDialog(this)
        }
        progressDialog?.apply {
            setCanceledOnTouchOutside(false)
            setMessage(message)
            show()
        }

    }
    fun dismissLoading(){
        progressDialog?.dismiss()

    }
    fun setTitleName(title:String) {
        // Both views are optional: if the current layout lacks either id, that step is skipped.
        this.findViewById<ImageView>(R.id.iv_back)?.apply {
            this.setOnClickListener {
                onBackPressed()
            }
        }
        this.findViewById<TextView>(R.id.tv_title)?.text=title
    }
    /**
     * 新导航
     */
    fun setNewTitleName(title:String) {
        ImmersionBar.with(this)

            .apply {
                // Requests light status bar text through ImmersionBar, reversing the
                // light-status-bar flag set in onCreate.
                statusBarDarkFont(false)
                init()
            }
        this.findViewById<ImageView>(R.id.iv_new_back)?.apply {
            this.setOnClickListener {
                onBackPressed()
            }
        }
        this.findViewById<TextView>(R.id.tv_new_title)?.text=title
    }
    /**
     * Looked up on each access. Because the type is non-null, reading it in a layout without this
     * id throws.
     */
    val titleRightIv:ImageView get()= findViewById<ImageView>(R.id.iv_titleRight)
    val titleRightTv:TextView get()= findViewById<TextView>(R.id.tv_titleRight)
    /** The pull-to-refresh layout that setRefreshStyle styled, ended by setListError. */
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Stores the layout for setListError and turns off the layout's own load-more, since
     * setListSuccess pages through the adapter's loadMoreModule.
     */
    fun setRefreshStyle(smartRefreshLayout: SmartRefreshLayout){
        refreshLayout = smartRefreshLayout
        val header  = ClassicsHeader(smartRefreshLayout.context)
        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(smartRefreshLayout.context))
        smartRefreshLayout.setEnableLoadMore(false)
    }
    /**
     * The JvmName is needed because this extension compiles to the same JVM signature as the
     * member setRefreshStyle(SmartRefreshLayout).
     */
    @JvmName("setRefreshStyleOf") fun SmartRefreshLayout.setRefreshStyle() = setRefreshStyle(this)

    /**   页长   */
    var pageSize = 10
    fun <T> setListSuccess(smartRefreshLayout: SmartRefreshLayout, data: List<T>, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>, isShowEmpty: Boolean = true) {
        // A refresh ends the spinner, clears the old rows and resets load-more before the new page
        // is added, then clears isRefresh.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh()
            baseQuickAdapter.data.clear()
            isRefresh = false
            baseQuickAdapter.loadMoreModule.loadMoreEnd(false)
        }
        baseQuickAdapter.addData(data)
        baseQuickAdapter.loadMoreModule.loadMoreComplete()
        // Only an empty page ends paging. For example, a page of 3 items with pageSize 10 still
        // allows another load.
        if (data.size == 0) {
            baseQuickAdapter.loadMoreModule.loadMoreEnd()
        }
        // Shows the empty layout only when the adapter holds no rows after this page and
        // isShowEmpty is true.
        if (baseQuickAdapter.data.size == 0 && isShowEmpty) {
            baseQuickAdapter.setEmptyView(emptyView)
        }
    }
    /**
     * Layout resource id handed to setEmptyView by both list helpers.
     */
    val emptyView=R.layout.empty_listview
    @JvmName("setListSuccessOf") fun <T> SmartRefreshLayout.setListSuccess(data: List<T>, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>, isShowEmpty: Boolean = true) =
        setListSuccess(this, data, baseQuickAdapter, isShowEmpty)

    /**
     * Shows the error, stops a pending refresh on the stored layout (nothing happens if
     * setRefreshStyle was never called), marks load-more as failed, and shows the empty layout
     * when there are no rows.
     */
    fun <T> setListError(error: String, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>) {
        ToastUtils.show(error)
        // A failed refresh stops its spinner. The refresh flag stays, so a retry starts from 0.
        refreshLayout?.finishRefresh(false)
        baseQuickAdapter.loadMoreModule.loadMoreFail()
        if (baseQuickAdapter.data.size == 0) baseQuickAdapter.setEmptyView(emptyView)
    }
}
