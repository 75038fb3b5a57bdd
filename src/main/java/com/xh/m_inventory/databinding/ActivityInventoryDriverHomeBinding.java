/*
 * Binds the activity_inventory_driver_home layout, exposing its RecyclerView, its
 * SmartRefreshLayout and one TextView as final fields. Both inflate overloads delegate to bind.
 * bind looks up the three ids in order and builds the holder only when all three are found.
 * Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xh.m_inventory.R;

public final class ActivityInventoryDriverHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView idhRecyclerview;

  /**
   * Typed as the refresh library's SmartRefreshLayout, so the view under this id in the layout
   * must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout idhSmartrefreshlayout;

  @NonNull
  public final TextView idhTvTv;

  private ActivityInventoryDriverHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idhRecyclerview, @NonNull SmartRefreshLayout idhSmartrefreshlayout,
      @NonNull TextView idhTvTv) {
    this.rootView = rootView;
    this.idhRecyclerview = idhRecyclerview;
    this.idhSmartrefreshlayout = idhSmartrefreshlayout;
    this.idhTvTv = idhTvTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryDriverHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryDriverHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root rather than
    // parent; the root is then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inventory_driver_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryDriverHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // If idh_recyclerview is absent, id still holds R.id.idh_recyclerview at the break, and the
    // other two lookups are skipped.
    missingId: {
      id = R.id.idh_recyclerview;
      RecyclerView idhRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (idhRecyclerview == null) {
        break missingId;
      }

      id = R.id.idh_smartrefreshlayout;
      SmartRefreshLayout idhSmartrefreshlayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (idhSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.idh_tv_tv;
      TextView idhTvTv = (TextView) rootView.findViewById(id);
      if (idhTvTv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // after all three views have been found.
      return new ActivityInventoryDriverHomeBinding((ConstraintLayout) rootView, idhRecyclerview,
          idhSmartrefreshlayout, idhTvTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
