/*
 * Declares the one bindable variable, a PasswordData kept in the protected mPasswordData. The
 * getter returns that field as is, so it is null until a setter runs.
 */
package com.evnovo.m_makemoney.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovo.m_makemoney.data.PasswordData;

/**
 * The binding of activity_forget_password: the PasswordData whose fields the layout's EditTexts edit. The
 * subclass does the reading and writing of values.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @Bindable
  protected PasswordData mPasswordData;

  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation has to register the object for change tracking, store it in mPasswordData
   * and request a rebind; storing it alone would leave the EditTexts showing old values.
   */
  public abstract void setPasswordData(@Nullable PasswordData passwordData);

  @Nullable
  public PasswordData getPasswordData() {
    return mPasswordData;
  }
}
