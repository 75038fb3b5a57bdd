/*
 * Binds the activity_inventory_seller_order layout: two RecyclerViews and a SmartRefreshLayout
 * under a ConstraintLayout root. inflate creates the hierarchy and passes it to bind, which finds
 * the three views in declaration order and either builds the binding or throws for the first id it
 * cannot find.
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

public final class ActivityInventorySellerOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sellerOrderListRecyclerview;

  @NonNull
  public final SmartRefreshLayout sellerOrderListSmartrefreshlayout;

  @NonNull
  public final RecyclerView sellerOrderTopRecyclerView;

  private ActivityInventorySellerOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sellerOrderListRecyclerview,
      @NonNull SmartRefreshLayout sellerOrderListSmartrefreshlayout,
      @NonNull RecyclerView sellerOrderTopRecyclerView) {
    this.rootView = rootView;
    this.sellerOrderListRecyclerview = sellerOrderListRecyclerview;
    this.sellerOrderListSmartrefreshlayout = sellerOrderListSmartrefreshlayout;
    this.sellerOrderTopRecyclerView = sellerOrderTopRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventorySellerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventorySellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's own root, which
    // bind needs. When attachToParent is true the root is added to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_inventory_seller_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventorySellerOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits this block with id still set to that view's id. Example: if
    // seller_order_list_recyclerview and seller_order_list_smartrefreshlayout are present but
    // seller_order_top_recycler_view is not, id is R.id.seller_order_top_recycler_view when the
    // exception is built.
    missingId: {
      id = R.id.seller_order_list_recyclerview;
      RecyclerView sellerOrderListRecyclerview = rootView.findViewById(id);
      if (sellerOrderListRecyclerview == null) {
        break missingId;
      }

      id = R.id.seller_order_list_smartrefreshlayout;
      SmartRefreshLayout sellerOrderListSmartrefreshlayout = rootView.findViewById(id);
      if (sellerOrderListSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.seller_order_top_recycler_view;
      RecyclerView sellerOrderTopRecyclerView = rootView.findViewById(id);
      if (sellerOrderTopRecyclerView == null) {
        break missingId;
      }

      return new ActivityInventorySellerOrderBinding((ConstraintLayout) rootView,
          sellerOrderListRecyclerview, sellerOrderListSmartrefreshlayout,
          sellerOrderTopRecyclerView);
    }
    // Converts the id to its full resource name, in package:type/entry form, so the exception
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
