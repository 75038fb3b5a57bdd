/*
 * Binds seconds_order_list_fragment_layout, exposing its root ConstraintLayout together with a
 * RecyclerView, a SmartRefreshLayout and a Material TabLayout as typed final fields. Either
 * inflate overload creates the tree and passes it to bind. bind checks the three ids in order and
 * constructs the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnovo.hq.my_buying_kill.R;

public final class SecondsOrderListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView secondsOrderRecyclerview;

  @NonNull
  public final SmartRefreshLayout secondsOrderSmartrefreshlayout;

  @NonNull
  public final TabLayout secondsOrderTabs;

  /**
   * Private, so bind is the only place an instance is created, and only after all three lookups
   * have succeeded.
   */
  private SecondsOrderListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView secondsOrderRecyclerview,
      @NonNull SmartRefreshLayout secondsOrderSmartrefreshlayout,
      @NonNull TabLayout secondsOrderTabs) {
    this.rootView = rootView;
    this.secondsOrderRecyclerview = secondsOrderRecyclerview;
    this.secondsOrderSmartrefreshlayout = secondsOrderSmartrefreshlayout;
    this.secondsOrderTabs = secondsOrderTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondsOrderListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondsOrderListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root, which bind needs. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.seconds_order_list_fragment_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondsOrderListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.seconds_order_recyclerview;
      RecyclerView secondsOrderRecyclerview = rootView.findViewById(id);
      if (secondsOrderRecyclerview == null) {
        break missingId;
      }

      id = R.id.seconds_order_smartrefreshlayout;
      SmartRefreshLayout secondsOrderSmartrefreshlayout = rootView.findViewById(id);
      if (secondsOrderSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.seconds_order_tabs;
      // Each view must match its declared type: a non-TabLayout view with this id throws
      // ClassCastException instead of being reported as missing.
      TabLayout secondsOrderTabs = rootView.findViewById(id);
      if (secondsOrderTabs == null) {
        break missingId;
      }

      return new SecondsOrderListFragmentLayoutBinding((ConstraintLayout) rootView,
          secondsOrderRecyclerview, secondsOrderSmartrefreshlayout, secondsOrderTabs);
    }
    // Example: if only seconds_order_tabs is absent, id still holds it, and the message ends with
    // "<package>:id/seconds_order_tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
