/*
 * Abstract base for the reset screen's binding. The constructor receives seven already-found views
 * and stores them in public final fields, so screen code reaches each as a field of the binding
 * without a lookup. Only mLoginInfo can change after construction, through the subclass's
 * setLoginInfo; getLoginInfo returns it and may return null.
 */
package com.evnovo.hq.m_login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovo.hq.m_login.entity.LoginOrRegisterBean;

/**
 * Holds the id-bearing views of activity_reset and the bound LoginOrRegisterBean. The subclass
 * does the reading and writing of values.
 */
public abstract class ActivityResetBinding extends ViewDataBinding {
  @NonNull
  public final TextView getCode;

  @NonNull
  public final LinearLayout loginCodeLayout;

  @NonNull
  public final LinearLayout loginCodeLayout1;

  @NonNull
  public final LinearLayout loginPassLayout;

  @NonNull
  public final EditText loginPassLayoutEt;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView resetBtn;

  @Bindable
  protected LoginOrRegisterBean mLoginInfo;

  protected ActivityResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getCode, LinearLayout loginCodeLayout, LinearLayout loginCodeLayout1,
      LinearLayout loginPassLayout, EditText loginPassLayoutEt, TextView registerTitle,
      TextView resetBtn) {
    // _localFieldCount tells the base class how many observed objects the subclass tracks by local
    // field id.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set only here, so a binding always refers to the views it was built
    // with.
    this.getCode = getCode;
    this.loginCodeLayout = loginCodeLayout;
    this.loginCodeLayout1 = loginCodeLayout1;
    this.loginPassLayout = loginPassLayout;
    this.loginPassLayoutEt = loginPassLayoutEt;
    this.registerTitle = registerTitle;
    this.resetBtn = resetBtn;
  }

  public abstract void setLoginInfo(@Nullable LoginOrRegisterBean loginInfo);

  @Nullable
  public LoginOrRegisterBean getLoginInfo() {
    return mLoginInfo;
  }
}
