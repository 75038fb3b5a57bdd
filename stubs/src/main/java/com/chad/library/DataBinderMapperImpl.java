/* Stand-in for com.chad.library.DataBinderMapperImpl, the data binding mapper that the build generates for BaseRecyclerViewAdapterHelper (served without it): that library has no binding layouts and only the BR id _all, as the base adapters' mapper. */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
