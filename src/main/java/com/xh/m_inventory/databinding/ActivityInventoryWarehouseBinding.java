/*
 * Binds the activity_inventory_warehouse layout's RecyclerView, its SmartRefreshLayout and a
 * TextView to typed final fields. inflate builds the layout and passes its root to bind. bind
 * looks up the three views in order and returns a binding only when all of them exist; otherwise
 * it throws, naming the first missing ID.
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

public final class ActivityInventoryWarehouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView warehouseListRecyclerview;

  @NonNull
  public final SmartRefreshLayout warehouseListSmartrefreshlayout;

  @NonNull
  public final TextView warehouseListTvAdd;

  private ActivityInventoryWarehouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView warehouseListRecyclerview,
      @NonNull SmartRefreshLayout warehouseListSmartrefreshlayout,
      @NonNull TextView warehouseListTvAdd) {
    this.rootView = rootView;
    this.warehouseListRecyclerview = warehouseListRecyclerview;
    this.warehouseListSmartrefreshlayout = warehouseListSmartrefreshlayout;
    this.warehouseListTvAdd = warehouseListTvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating with false, so the returned root is the layout
    // itself and not the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_inventory_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryWarehouseBinding bind(@NonNull View rootView) {
    int id;
    // If warehouse_list_recyclerview is found but warehouse_list_smartrefreshlayout is not, the
    // break leaves id at the second ID. The exception reports that name without ever checking
    // warehouse_list_tv_add.
    missingId: {
      id = R.id.warehouse_list_recyclerview;
      RecyclerView warehouseListRecyclerview = rootView.findViewById(id);
      if (warehouseListRecyclerview == null) {
        break missingId;
      }

      id = R.id.warehouse_list_smartrefreshlayout;
      SmartRefreshLayout warehouseListSmartrefreshlayout = rootView.findViewById(id);
      if (warehouseListSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.warehouse_list_tv_add;
      TextView warehouseListTvAdd = rootView.findViewById(id);
      if (warehouseListTvAdd == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, and it runs only
      // after all three lookups have succeeded.
      return new ActivityInventoryWarehouseBinding((ConstraintLayout) rootView,
          warehouseListRecyclerview, warehouseListSmartrefreshlayout, warehouseListTvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
