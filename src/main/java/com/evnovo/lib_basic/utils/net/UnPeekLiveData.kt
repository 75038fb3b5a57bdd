/*
 * Extends the library's UnPeekLiveData with two observe helpers, each of which picks the right
 * lifecycle owner.
 */
package com.evnovo.lib_basic.utils.net

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/***
 * 不回放旧值的LiveData，在Activity或Fragment的视图生命周期内观察
 */
open class UnPeekLiveData<T> : com.kunminx.architecture.ui.callback.UnPeekLiveData<T>() {

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observe(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        // viewLifecycleOwner ties the observer to the fragment's view, so it is removed with the
        // view and not added twice when the view is recreated; calling this when there is no view
        // throws.
        observe(fragment.viewLifecycleOwner, observer)
    }
}
