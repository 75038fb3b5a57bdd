/*
 * Binds the address-list layout to typed references. `inflate` builds the tree, and `bind` finds a
 * RecyclerView, a SmartRefreshLayout and a TextView by ID and passes them to the private
 * constructor. `bind` either returns an instance with all three set or throws a
 * NullPointerException naming the first absent ID.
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

public final class ActivityInventoryAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressListRecyclerview;

  @NonNull
  public final SmartRefreshLayout addressListSmartrefreshlayout;

  @NonNull
  public final TextView addressListTvAdd;

  /**
   * Private, so every instance comes through `bind` with all three views already checked for null.
   */
  private ActivityInventoryAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressListRecyclerview,
      @NonNull SmartRefreshLayout addressListSmartrefreshlayout,
      @NonNull TextView addressListTvAdd) {
    this.rootView = rootView;
    this.addressListRecyclerview = addressListRecyclerview;
    this.addressListSmartrefreshlayout = addressListSmartrefreshlayout;
    this.addressListTvAdd = addressListTvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A parent, if given, only supplies layout params, and attaching is
    // done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_inventory_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // ID. Example: with all three views missing, the message names address_list_recyclerview.
    missingId: {
      id = R.id.address_list_recyclerview;
      // findViewById searches the whole subtree and casts the result to the declared type, so a
      // view with this ID but another class throws ClassCastException.
      RecyclerView addressListRecyclerview = rootView.findViewById(id);
      if (addressListRecyclerview == null) {
        break missingId;
      }

      id = R.id.address_list_smartrefreshlayout;
      SmartRefreshLayout addressListSmartrefreshlayout = rootView.findViewById(id);
      if (addressListSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.address_list_tv_add;
      TextView addressListTvAdd = rootView.findViewById(id);
      if (addressListTvAdd == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws after the lookups have
      // passed.
      return new ActivityInventoryAddressListBinding((ConstraintLayout) rootView,
          addressListRecyclerview, addressListSmartrefreshlayout, addressListTvAdd);
    }
    // Reached only through a break. It converts the numeric id into its resource name so the
    // exception points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
