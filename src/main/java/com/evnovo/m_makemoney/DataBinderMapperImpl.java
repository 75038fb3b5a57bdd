/*
 * Data binding lookup for this module. Given a layout id and its inflated root view, it checks the
 * root's tag and builds the matching binding class; it also maps tags back to layout ids. Unknown
 * layouts give null or 0, and the mappers listed by collectDependencies cover the rest.
 */
package com.evnovo.m_makemoney;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovo.m_makemoney.databinding.ActivityForgetPasswordBindingImpl;
import com.evnovo.m_makemoney.databinding.ActivitySetPasswordBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves m_makemoney's binding layouts (activity_set_password, activity_forget_password) to
 * binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The only source of the layout-name strings; both the tag check and getLayoutId build
   * "layout/<name>_0" from this.
   */
  private static String name(int layoutId) {
    if (layoutId == R.layout.activity_set_password) return "activity_set_password";
    if (layoutId == R.layout.activity_forget_password) return "activity_forget_password";
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = name(layoutId);
    // A layout that is not from this module returns null without looking at the view.
    if (name == null) {
      return null;
    }
    final Object tag = view.getTag();
    // A root with no tag was not inflated from a binding layout, so this fails at once.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For example, activity_set_password requires the tag "layout/activity_set_password_0"; any
    // other tag, including another layout's, throws.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_set_password) {
      return new ActivitySetPasswordBindingImpl(component, view);
    }
    // Reached only for activity_forget_password, because name() returned null for every other id.
    return new ActivityForgetPasswordBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // These layouts are bound through a single root; the array form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int layoutId : new int[] {R.layout.activity_set_password, R.layout.activity_forget_password}) {
      if (("layout/" + name(layoutId) + "_0").equals(tag)) {
        return layoutId;
      }
    }
    // 0 means the tag belongs to none of this module's layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only three ids have names here; every other id gives null.
    return localId == BR._all ? "_all" : localId == BR.PasswordData ? "PasswordData"
        : localId == BR.forgetPassword ? "forgetPassword" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new instance of each dependency mapper is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evnovo.lib_basic.DataBinderMapperImpl());
    return result;
  }
}
