/*
 * Gives MediaDetailsActivity typed access to the map view of activity_media_details and to the
 * BrushwallMediaOrderDetail bound into it. inflate and bind go through the data binding runtime,
 * which returns the concrete subclass. That subclass implements setDetails and keeps mDetails
 * current.
 */
package com.evnovo.hq.quad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.evnovo.hq.quad.R;
import com.evnovo.hq.quad.data.BrushwallMediaOrderDetail;

/**
 * Abstract binding for activity_media_details: the map view and the media detail shown. Written
 * because MediaDetailsActivity names it and the sources lack it; the concrete class is picked
 * through DataBinderMapperImpl by the root view's tag.
 */
public abstract class ActivityMediaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MapView quadMediaMapview;

  /**
   * Written only by the subclass's setDetails; getDetails returns it, and it is null until details
   * are first set.
   */
  @Bindable
  protected BrushwallMediaOrderDetail mDetails;

  protected ActivityMediaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView quadMediaMapview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quadMediaMapview = quadMediaMapview;
  }

  public abstract void setDetails(@Nullable BrushwallMediaOrderDetail details);

  @Nullable
  public BrushwallMediaOrderDetail getDetails() {
    return mDetails;
  }

  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMediaDetailsBinding>inflateInternal(inflater, R.layout.activity_media_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMediaDetailsBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_media_details; the cast relies on the view
    // coming from that layout.
    return (ActivityMediaDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_media_details);
  }
}
