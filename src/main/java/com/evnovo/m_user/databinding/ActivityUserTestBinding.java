/*
 * Declares what the user test layout's binding exposes. No view has an id, so it holds only the
 * bound TestViewModel in mViewmodel, set through the subclass's setViewmodel.
 */
package com.evnovo.m_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovo.m_user.TestViewModel;

/**
 * Holds the bound TestViewModel of activity_user_test.
 */
public abstract class ActivityUserTestBinding extends ViewDataBinding {
  @Bindable
  protected TestViewModel mViewmodel;

  protected ActivityUserTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable TestViewModel viewmodel);

  @Nullable
  public TestViewModel getViewmodel() {
    return mViewmodel;
  }
}
