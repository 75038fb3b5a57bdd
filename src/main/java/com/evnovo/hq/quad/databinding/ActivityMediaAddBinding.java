/*
 * Base binding for the media add screen. It exposes seven views from R.layout.activity_media_add
 * and the ResAddBean they display, while ActivityMediaAddBindingImpl supplies setAddRes and the
 * actual copying between bean and views. Every static inflate and bind method passes this layout
 * id to ViewDataBinding, so the concrete instance comes from the module's DataBinderMapperImpl,
 * which checks the root tag first. The constructor is protected, so instances come from these
 * factories or from the subclass.
 */
package com.evnovo.hq.quad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovo.hq.quad.R;
import com.evnovo.hq.quad.entity.ResAddBean;

@SuppressWarnings("unchecked")
public abstract class ActivityMediaAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView mediaAddTypename;

  @NonNull
  public final TextView quadMediaAddComple;

  @NonNull
  public final EditText quadMediaAddGandao;

  @NonNull
  public final EditText quadMediaAddHeight;

  @NonNull
  public final EditText quadMediaAddPrice;

  @NonNull
  public final TextView quadMediaAddScenes;

  @NonNull
  public final EditText quadMediaAddWidth;

  /**
   * Current bean: null until setAddRes runs, and returned by getAddRes as stored.
   */
  @Bindable
  protected ResAddBean mAddRes;

  /**
   * _localFieldCount sizes the slots for observed objects; the subclass passes 1, for the bean.
   */
  protected ActivityMediaAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mediaAddTypename, TextView quadMediaAddComple, EditText quadMediaAddGandao,
      EditText quadMediaAddHeight, EditText quadMediaAddPrice, TextView quadMediaAddScenes,
      EditText quadMediaAddWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaAddTypename = mediaAddTypename;
    this.quadMediaAddComple = quadMediaAddComple;
    this.quadMediaAddGandao = quadMediaAddGandao;
    this.quadMediaAddHeight = quadMediaAddHeight;
    this.quadMediaAddPrice = quadMediaAddPrice;
    this.quadMediaAddScenes = quadMediaAddScenes;
    this.quadMediaAddWidth = quadMediaAddWidth;
  }

  public abstract void setAddRes(@Nullable ResAddBean AddRes);

  @Nullable
  public ResAddBean getAddRes() {
    return mAddRes;
  }

  @NonNull
  public static ActivityMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaAddBinding>inflateInternal(inflater, R.layout.activity_media_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaAddBinding>inflateInternal(inflater, R.layout.activity_media_add, null, false, component);
  }

  /**
   * Binds a view that is already inflated. A root whose tag is not the one expected for this
   * layout makes the mapper throw IllegalArgumentException.
   */
  public static ActivityMediaAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaAddBinding)bind(component, view, R.layout.activity_media_add);
  }
}
