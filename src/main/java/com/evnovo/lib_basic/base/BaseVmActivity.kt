/*
 * Base activity that, in onCreate, builds its own ViewModel of the type getVmClazz returns for it
 * and then calls the subclass's createObserver, both before the parent onCreate runs. A shared
 * AppViewModel is fetched lazily from the application's provider on first access.
 */
package com.evnovo.lib_basic.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.ext.getVmClazz

abstract class BaseVmActivity<VM : ViewModel>(layoutId: Int) : BaseActivity(layoutId) {
    lateinit var mViewModel: VM
    /**
     * Renamed on the JVM so it does not clash with the getter Kotlin already generates for the
     * property of the same name.
     */
    @JvmName("mViewModelFn") fun getMViewModel() = mViewModel
    @JvmName("mAppModelFn") fun getMAppModel() = mAppModel
// ======================================可以共享的viewmodel==================================

    val mAppModel: AppViewModel by lazy {
        (application as? BaseApp)?.appViewModelProvider?.get(AppViewModel::class.java)
            ?: throw NullPointerException("mAppModel初始化，没有继承")
    }


// ======================================可以共享的viewmodel==================================

    /**
     * ViewModel 创建 和 绑定
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //私有的ViewModel与View的生命周期保持一致
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        //创建观察者
        createObserver()
        super.onCreate(savedInstanceState)
    }




    override fun onStart() {

        super.onStart()
    }
    override fun onStop() {
        super.onStop()
    }

    abstract fun createObserver()
}
