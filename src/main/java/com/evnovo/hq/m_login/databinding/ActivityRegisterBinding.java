/*
 * Abstract base that holds the bound LoginOrRegisterBean in mLoginInfo.
 * ActivityRegisterBindingImpl supplies setLoginInfo and registers for the bean's changes there,
 * while getLoginInfo only returns the field, which stays null until a bean is set.
 */
package com.evnovo.hq.m_login.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovo.hq.m_login.entity.LoginOrRegisterBean;

/**
 * The binding of activity_register: the LoginOrRegisterBean whose fields the layout's EditTexts edit.
 * The subclass does the reading and writing of values.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @Bindable
  protected LoginOrRegisterBean mLoginInfo;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoginInfo(@Nullable LoginOrRegisterBean loginInfo);

  @Nullable
  public LoginOrRegisterBean getLoginInfo() {
    return mLoginInfo;
  }
}
