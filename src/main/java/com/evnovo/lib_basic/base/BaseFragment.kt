/*
 * Base fragment that inflates layoutId into rootView, forces portrait unless the host activity is
 * landscape, and then calls initView and initData once the view exists. Like BaseActivity, it
 * offers a reusable loading dialog and paged list helpers. These helpers share isRefresh and the
 * layout kept by setRefreshStyle, and the caller sets isRefresh before a reload.
 */
package com.evnovo.lib_basic.base

import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.R

open abstract class BaseFragment(val layoutId: Int) : Fragment() {
    /**
     * Set in onCreateView. Reading it before then throws.
     */
    lateinit var rootView: View
    /** 是否刷新   */
    var isRefresh = false
    @JvmName("isRefreshFn") fun isRefresh() = isRefresh
    @JvmName("setRefreshFn") fun setRefresh(b: Boolean) { isRefresh = b }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(layoutId, container, false)
        return rootView
    }
    abstract fun initView()
    abstract fun initData()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any orientation other than landscape, including unspecified or sensor, is replaced with
        // portrait on the host activity.
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Runs here rather than in onCreateView so the view hierarchy is complete before initView
        // touches it.
        initView()
        initData()
    }

    /** The pull-to-refresh layout that setRefreshStyle styled, ended by setListError. */
    private var refreshLayout: SmartRefreshLayout? = null
    fun setRefreshStyle(smartRefreshLayout: SmartRefreshLayout){
        refreshLayout = smartRefreshLayout
        val header  = ClassicsHeader(smartRefreshLayout.context)
        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(smartRefreshLayout.context))
        smartRefreshLayout.setEnableLoadMore(false)
    }
    @JvmName("setRefreshStyleOf") fun SmartRefreshLayout.setRefreshStyle() = setRefreshStyle(this)
    /** Loading框    */
    var progressDialog: ProgressDialog? = null
    fun showLoading(message:String="请求网络中...") {
        if (progressDialog==null){
            // One dialog per fragment. Unlike the activity version, touch-outside cancelling is
            // left at its default.
            progressDialog = ProgressDialog(activity)
        }
        progressDialog?.apply {
            setMessage(message)
            show()
        }
    }

    fun  dismissLoading(){
        progressDialog?.dismiss()
    }

    /**   页长   */
    var pageSize = 10
    /**
     * The JvmName avoids a clash with the property's generated getPageSize getter.
     */
    @JvmName("pageSizeFn") fun getPageSize() = pageSize
    /**
     * The layout may be null here. In that case a refresh still clears and reloads the rows, but
     * no spinner is finished.
     */
    fun <T> setListSuccess(smartRefreshLayout: SmartRefreshLayout?, data: List<T>, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>) {
        if (isRefresh) {
            smartRefreshLayout?.finishRefresh()
            baseQuickAdapter.data.clear()
            isRefresh = false
            baseQuickAdapter.loadMoreModule.loadMoreEnd(false)
        }
        baseQuickAdapter.addData(data)
        baseQuickAdapter.loadMoreModule.loadMoreComplete()
        // Only an empty page ends paging, so a short page of 3 still allows another load.
        if (data.size == 0) {
            baseQuickAdapter.loadMoreModule.loadMoreEnd()
        }
        // Unlike the activity version, there is no option to suppress the empty layout.
        if (baseQuickAdapter.data.size == 0) {
            baseQuickAdapter.setEmptyView(emptyView)
        }
    }
    val emptyView=R.layout.empty_listview
    /**
     * Renamed for the JVM because it compiles to the same signature as the member setListSuccess.
     */
    @JvmName("setListSuccessOf") fun <T> SmartRefreshLayout.setListSuccess(data: List<T>, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>) =
        setListSuccess(this, data, baseQuickAdapter)

    fun <T> setListError(error: String, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>) {
        ToastUtils.show(error)
        // A failed refresh stops its spinner. The refresh flag stays, so a retry starts from 0.
        refreshLayout?.finishRefresh(false)
        baseQuickAdapter.loadMoreModule.loadMoreFail()
        if (baseQuickAdapter.data.size == 0) baseQuickAdapter.setEmptyView(emptyView)
    }
}
