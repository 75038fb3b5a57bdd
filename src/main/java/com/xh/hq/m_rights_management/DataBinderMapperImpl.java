/*
 * Maps the module's single data-binding layout to ActivityAddBdBinding, and maps that layout's tag
 * back to its id.
 */
package com.xh.hq.m_rights_management;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xh.hq.m_rights_management.databinding.ActivityAddBdBinding;

import java.util.Collections;
import java.util.List;

/** Resolves m_rights_management's one binding layout, activity_add_bd. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.activity_add_bd) return null;
    // The view must carry the tag layout/activity_add_bd_0. Any other tag, null included, throws
    // instead of binding a wrong layout.
    if (!"layout/activity_add_bd_0".equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for activity_add_bd is invalid. Received: " + view.getTag());
    }
    return new ActivityAddBdBinding(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not bound here; every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tag to layout id; an unknown tag gives 0.
    return "layout/activity_add_bd_0".equals(tag) ? R.layout.activity_add_bd : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained, so this mapper resolves only activity_add_bd.
    return Collections.emptyList();
  }
}
