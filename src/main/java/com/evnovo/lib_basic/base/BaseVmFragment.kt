/*
 * Base fragment that records its host activity on attach, inflates layoutId in onCreateView, and
 * in onViewCreated builds a fragment-scoped ViewModel of the type getVmClazz returns, then calls
 * createObserver before the parent onViewCreated. The shared AppViewModel is fetched lazily from
 * the application's provider.
 */
package com.evnovo.lib_basic.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.ext.getVmClazz

abstract class BaseVmFragment<VM : BaseViewModel>(layoutId: Int) : BaseFragment(layoutId) {
    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM
    @JvmName("mActivityFn") fun getMActivity() = mActivity
    @JvmName("mViewModelFn") fun getMViewModel() = mViewModel
    @JvmName("mAppModelFn") fun getMAppModel() = mAppModel

    /**
     * Uses requireActivity, so a first access before the fragment is attached throws
     * IllegalStateException; an application that is not a BaseApp, or a null provider, throws
     * NullPointerException.
     */
    val mAppModel: AppViewModel by lazy {
        (requireActivity().application as? BaseApp)?.appViewModelProvider?.get(AppViewModel::class.java)
            ?: throw NullPointerException("mAppModel初始化，没有继承BaseApplication")
    }
    private var isFirst = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))

        //创建观察者
        createObserver()
        super.onViewCreated(view, savedInstanceState)
    }



    /**
     * 创建LiveData数据观察者
     */
    abstract fun createObserver()
}
