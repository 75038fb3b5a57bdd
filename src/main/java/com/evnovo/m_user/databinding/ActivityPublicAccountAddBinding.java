/*
 * Declares what the corporate-account add form's binding exposes. The submit text view is a public
 * final field, set once in the constructor. The bound PublicAccountBean lives in mBean, which
 * subclasses fill through setBean.
 */
package com.evnovo.m_user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovo.m_user.data.PublicAccountBean;

/**
 * Holds the id-bearing view of activity_public_account_add and the bound PublicAccountBean.
 */
public abstract class ActivityPublicAccountAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView publicAccountAddSubmit;

  @Bindable
  protected PublicAccountBean mBean;

  protected ActivityPublicAccountAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView publicAccountAddSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicAccountAddSubmit = publicAccountAddSubmit;
  }

  /**
   * Implementations must store the bean in mBean, which getBean returns as is.
   */
  public abstract void setBean(@Nullable PublicAccountBean bean);

  @Nullable
  public PublicAccountBean getBean() {
    return mBean;
  }
}
