/*
 * Replaces BaseVmFragment's plain inflation with a data-binding inflation, keeping the binding in
 * mDatabind and returning its root as the fragment's view.
 */
package com.evnovo.lib_basic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding>(layoutId: Int) :
    BaseVmFragment<VM>(layoutId) {

    lateinit var mDatabind: DB


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind = binding(inflater, layoutId, container)
        return mDatabind.root
    }

    /**
     * Inflates without attaching to container, because the fragment host adds the returned view
     * itself; this method's own DB parameter is inferred from where the result is assigned.
     */
    protected fun <DB : ViewDataBinding> binding(

        inflater: LayoutInflater,
        @LayoutRes layoutId: Int,
        container: ViewGroup?
    ): DB {
        return DataBindingUtil.inflate<DB>(inflater, layoutId, container, false).apply {
            lifecycleOwner = this@BaseVmDbFragment
        }
    }
}
