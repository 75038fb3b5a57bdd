/*
 * Binds the activity_inventory_my_order layout: two RecyclerViews and a SmartRefreshLayout under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which resolves the
 * three ids in order. The binding is constructed only if all three are found; otherwise bind
 * throws with the name of the first missing id.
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

public final class ActivityInventoryMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myOrderListRecyclerview;

  /**
   * A SmartRefreshLayout from the smart refresh library; the binding only holds it, and wiring
   * refresh or load-more listeners is left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout myOrderListSmartrefreshlayout;

  @NonNull
  public final RecyclerView myOrderTopRecyclerView;

  private ActivityInventoryMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myOrderListRecyclerview,
      @NonNull SmartRefreshLayout myOrderListSmartrefreshlayout,
      @NonNull RecyclerView myOrderTopRecyclerView) {
    this.rootView = rootView;
    this.myOrderListRecyclerview = myOrderListRecyclerview;
    this.myOrderListSmartrefreshlayout = myOrderListSmartrefreshlayout;
    this.myOrderTopRecyclerView = myOrderTopRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from returning parent instead of the new root; the caller's
    // attach request is carried out by addView just below.
    View root = inflater.inflate(R.layout.activity_inventory_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryMyOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, so the error can name it.
    int id;
    missingId: {
      id = R.id.my_order_list_recyclerview;
      RecyclerView myOrderListRecyclerview = rootView.findViewById(id);
      if (myOrderListRecyclerview == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both list views are absent, the error names
      // my_order_list_recyclerview, because that lookup runs first.
      id = R.id.my_order_list_smartrefreshlayout;
      SmartRefreshLayout myOrderListSmartrefreshlayout = rootView.findViewById(id);
      if (myOrderListSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.my_order_top_recycler_view;
      RecyclerView myOrderTopRecyclerView = rootView.findViewById(id);
      if (myOrderTopRecyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityInventoryMyOrderBinding((ConstraintLayout) rootView,
          myOrderListRecyclerview, myOrderListSmartrefreshlayout, myOrderTopRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
