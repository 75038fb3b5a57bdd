/*
 * Abstract binding type for the add-coupon layout: its public fields give typed access to nine
 * views, and mBean holds the bound AddCouponBean. Every static inflate and bind factory funnels
 * into ViewDataBinding.inflateInternal or bind with R.layout.activity_add_action, which returns
 * the subclass chosen by the registered mapper. setBean is left to that subclass, which also owns
 * dirty tracking and view updates.
 */
package com.evnovo.hq.m_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovo.hq.m_action.R;
import com.evnovo.hq.m_action.data.AddCouponBean;

public abstract class ActivityAddActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addActionSubmit;

  @NonNull
  public final CheckBox addCouponCheck;

  @NonNull
  public final TextView addCouponCheckText;

  @NonNull
  public final EditText addcouponCount;

  @NonNull
  public final TextView addcouponEndtime;

  @NonNull
  public final TextView addcouponPrice;

  @NonNull
  public final TextView addcouponRange;

  @NonNull
  public final TextView addcouponStarttime;

  @NonNull
  public final TextView addcouponTime;

  /**
   * Read by getBean and by the subclass's text listeners; written through the subclass's setBean.
   */
  @Bindable
  protected AddCouponBean mBean;

  /**
   * Used only by subclasses, which resolve the views first; _localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected ActivityAddActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addActionSubmit, CheckBox addCouponCheck, TextView addCouponCheckText,
      EditText addcouponCount, TextView addcouponEndtime, TextView addcouponPrice,
      TextView addcouponRange, TextView addcouponStarttime, TextView addcouponTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addActionSubmit = addActionSubmit;
    this.addCouponCheck = addCouponCheck;
    this.addCouponCheckText = addCouponCheckText;
    this.addcouponCount = addcouponCount;
    this.addcouponEndtime = addcouponEndtime;
    this.addcouponPrice = addcouponPrice;
    this.addcouponRange = addcouponRange;
    this.addcouponStarttime = addcouponStarttime;
    this.addcouponTime = addcouponTime;
  }

  /**
   * The concrete subclass stores the bean, registers it for change events and schedules a rebind.
   */
  public abstract void setBean(@Nullable AddCouponBean bean);

  @Nullable
  public AddCouponBean getBean() {
    return mBean;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast succeeds because DataBinderMapperImpl builds ActivityAddActionBindingImpl for this
    // layout.
    return (ActivityAddActionBinding)inflateInternal(inflater, R.layout.activity_add_action, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityAddActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityAddActionBinding)inflateInternal(inflater, R.layout.activity_add_action, null, false, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_add_action; the mapper rejects a root whose tag
   * does not match.
   */
  public static ActivityAddActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddActionBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityAddActionBinding)bind(_bindingComponent, view, R.layout.activity_add_action);
  }
}
