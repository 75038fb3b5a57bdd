/*
 * Lets data binding turn an inflated m_login layout into its binding. getDataBinder maps a layout
 * id to a name, checks the root view's tag against "layout/<name>_0", then builds the matching
 * Impl. getLayoutId goes the other way from a tag, and collectDependencies supplies the
 * base-adapter and lib_basic mappers for layouts outside this module.
 */
package com.evnovo.hq.m_login;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovo.hq.m_login.databinding.ActivityLoginBindingImpl;
import com.evnovo.hq.m_login.databinding.ActivityRegisterBindingImpl;
import com.evnovo.hq.m_login.databinding.ActivityResetBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves m_login's binding layouts (activity_login, activity_register, activity_reset) to
 * binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns null for any id outside the three layouts, and getDataBinder treats that as not
   * belonging to this module.
   */
  private static String name(int layoutId) {
    if (layoutId == R.layout.activity_login) return "activity_login";
    if (layoutId == R.layout.activity_register) return "activity_register";
    if (layoutId == R.layout.activity_reset) return "activity_reset";
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = name(layoutId);
    if (name == null) {
      // Returning null lets the merged mapper try the other modules' mappers for this id.
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Only the matching _0 tag is accepted: a root tagged "layout/activity_register_0" but passed
    // with activity_login's id throws here.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_login) {
      return new ActivityLoginBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_register) {
      return new ActivityRegisterBindingImpl(component, view);
    }
    // This line is reached only for activity_reset, because name() was non-null and the other two
    // ids were checked above.
    return new ActivityResetBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form never builds a binding and returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int layoutId : new int[] {R.layout.activity_login, R.layout.activity_register, R.layout.activity_reset}) {
      if (("layout/" + name(layoutId) + "_0").equals(tag)) {
        return layoutId;
      }
    }
    // 0 marks an unknown tag; "layout/activity_reset_0", for example, returns
    // R.layout.activity_reset instead.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Maps 0 to "_all" and 10 to "loginInfo"; every other id gives null.
    return localId == BR._all ? "_all" : localId == BR.loginInfo ? "loginInfo" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evnovo.lib_basic.DataBinderMapperImpl());
    return result;
  }
}
