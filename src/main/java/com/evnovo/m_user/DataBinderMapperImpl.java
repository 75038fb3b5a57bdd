/*
 * Turns a layout id into the binding for that layout after checking the root view's tag, maps a
 * tag string back to a layout id, and names variable ids. name() is the single table the other
 * methods share: a layout it does not list yields null or 0. collectDependencies returns the base
 * adapters' mapper and lib_basic's mapper alongside this one.
 */
package com.evnovo.m_user;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovo.m_user.databinding.ActivityPassChangeBindingImpl;
import com.evnovo.m_user.databinding.ActivityPublicAccountAddBindingImpl;
import com.evnovo.m_user.databinding.ActivityRealNameBindingImpl;
import com.evnovo.m_user.databinding.ActivityUserTestBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves m_user's binding layouts (activity_pass_change, activity_public_account_add,
 * activity_real_name, activity_user_test) to binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns null for any layout outside this module, which getDataBinder turns into a null result
   * instead of an exception.
   */
  private static String name(int layoutId) {
    if (layoutId == R.layout.activity_pass_change) return "activity_pass_change";
    if (layoutId == R.layout.activity_public_account_add) return "activity_public_account_add";
    if (layoutId == R.layout.activity_real_name) return "activity_real_name";
    if (layoutId == R.layout.activity_user_test) return "activity_user_test";
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = name(layoutId);
    if (name == null) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The root must carry the tag layout/ plus the name plus _0, for example
    // layout/activity_real_name_0. A missing tag throws RuntimeException and a wrong tag throws
    // IllegalArgumentException.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_pass_change) {
      return new ActivityPassChangeBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_public_account_add) {
      return new ActivityPublicAccountAddBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_real_name) {
      return new ActivityRealNameBindingImpl(component, view);
    }
    // Reached only for activity_user_test, since name() returned non-null and the three other ids
    // were checked above.
    return new ActivityUserTestBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is resolved from several root views; this form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int layoutId : new int[] {R.layout.activity_pass_change, R.layout.activity_public_account_add,
        R.layout.activity_real_name, R.layout.activity_user_test}) {
      if (("layout/" + name(layoutId) + "_0").equals(tag)) {
        return layoutId;
      }
    }
    // 0 means the tag belongs to no layout listed here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.bean: return "bean";
      case BR.realUser: return "realUser";
      case BR.viewmodel: return "viewmodel";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evnovo.lib_basic.DataBinderMapperImpl());
    return result;
  }
}
