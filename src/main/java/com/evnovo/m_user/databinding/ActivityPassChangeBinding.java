/*
 * Exposes the submit TextView as a public final field set once in the constructor. It keeps the
 * bound ChangePassBean in mBean, which is null until setBean is called.
 */
package com.evnovo.m_user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovo.m_user.bean.ChangePassBean;

/**
 * Holds the id-bearing view of activity_pass_change and the bound ChangePassBean.
 */
public abstract class ActivityPassChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView passChangeSubmit;

  @Bindable
  protected ChangePassBean mBean;

  protected ActivityPassChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView passChangeSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passChangeSubmit = passChangeSubmit;
  }

  /**
   * An implementation must register the bean, store it in mBean and request a rebind so the three
   * EditTexts pick it up.
   */
  public abstract void setBean(@Nullable ChangePassBean bean);

  @Nullable
  public ChangePassBean getBean() {
    return mBean;
  }
}
