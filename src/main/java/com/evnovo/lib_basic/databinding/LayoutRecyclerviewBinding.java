/*
 * Gives screens typed access to the list and refresh layout of layout_recyclerview. inflate and
 * bind ask the data binding runtime, which returns LayoutRecyclerviewBindingImpl through
 * DataBinderMapperImpl.
 */
package com.evnovo.lib_basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovo.lib_basic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the id-bearing views of layout_recyclerview: a refresh layout around a list. The layout
 * has no variables.
 */
public abstract class LayoutRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  protected LayoutRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout smartrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates and binds in one step; the object returned is the subclass DataBinderMapperImpl
    // chose from the root's tag.
    return (LayoutRecyclerviewBinding)inflateInternal(inflater, R.layout.layout_recyclerview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecyclerviewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; DataBinderMapperImpl rejects it if its tag
    // does not match.
    return (LayoutRecyclerviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_recyclerview);
  }
}
