/*
 * Maps lib_basic's layout ids and view tags to binding classes for the data binding runtime.
 * getDataBinder checks the layout id, then the root view's tag, before creating
 * LayoutRecyclerviewBindingImpl. Unknown layouts give null, so the runtime can ask the mappers
 * returned by collectDependencies.
 */
package com.evnovo.lib_basic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves lib_basic's binding layouts (only layout_recyclerview) to binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview, LAYOUT_LAYOUTRECYCLERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, and the check below treats 0 as not this
    // module's layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must match exactly; any other tag on this layout throws below.
      if ("layout/layout_recyclerview_0".equals(tag)) {
        return new LayoutRecyclerviewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper never builds a binding for several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/layout_recyclerview_0".equals(tag) ? R.layout.layout_recyclerview : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, the whole-object id, has a name in this module.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
