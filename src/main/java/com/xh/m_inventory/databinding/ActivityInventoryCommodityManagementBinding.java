/*
 * Holds typed references to the RecyclerView and SmartRefreshLayout children of the
 * activity_inventory_commodity_management layout, plus its ConstraintLayout root. Both inflate
 * overloads inflate that layout and delegate to bind. bind finds each child by ID and throws with
 * the resource name of the first one it cannot find, so a returned binding never has null fields.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xh.m_inventory.R;

/**
 * 商品管理
 */
public final class ActivityInventoryCommodityManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView icmRecyclerview;

  @NonNull
  public final SmartRefreshLayout icmSmartrefreshlayout;

  private ActivityInventoryCommodityManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView icmRecyclerview,
      @NonNull SmartRefreshLayout icmSmartrefreshlayout) {
    this.rootView = rootView;
    this.icmRecyclerview = icmRecyclerview;
    this.icmSmartrefreshlayout = icmSmartrefreshlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryCommodityManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryCommodityManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind; a given parent still
    // shapes the root's layout params, and attaching, if asked, follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_inventory_commodity_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryCommodityManagementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both IDs were missing the error would name
      // icm_recyclerview only.
      id = R.id.icm_recyclerview;
      RecyclerView icmRecyclerview = rootView.findViewById(id);
      if (icmRecyclerview == null) {
        break missingId;
      }

      id = R.id.icm_smartrefreshlayout;
      SmartRefreshLayout icmSmartrefreshlayout = rootView.findViewById(id);
      if (icmSmartrefreshlayout == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityInventoryCommodityManagementBinding((ConstraintLayout) rootView,
          icmRecyclerview, icmSmartrefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
