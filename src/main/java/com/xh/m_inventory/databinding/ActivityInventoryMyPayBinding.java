/*
 * Binds the activity_inventory_my_pay layout, which holds two RecyclerViews and a
 * SmartRefreshLayout under a ConstraintLayout root. Both inflate methods funnel into bind, which
 * checks the ids in declaration order and stops at the first one absent. When all are found, bind
 * passes the views to the private constructor, which fills the public final fields.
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

public final class ActivityInventoryMyPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * myPayListRecyclerview and myPayTopRecyclerView are separate RecyclerViews, and each shows
   * nothing until the caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView myPayListRecyclerview;

  @NonNull
  public final SmartRefreshLayout myPayListSmartrefreshlayout;

  @NonNull
  public final RecyclerView myPayTopRecyclerView;

  private ActivityInventoryMyPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myPayListRecyclerview,
      @NonNull SmartRefreshLayout myPayListSmartrefreshlayout,
      @NonNull RecyclerView myPayTopRecyclerView) {
    this.rootView = rootView;
    this.myPayListRecyclerview = myPayListRecyclerview;
    this.myPayListSmartrefreshlayout = myPayListSmartrefreshlayout;
    this.myPayTopRecyclerView = myPayTopRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryMyPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryMyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventory_my_pay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryMyPayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, so the error can name it.
    int id;
    missingId: {
      id = R.id.my_pay_list_recyclerview;
      RecyclerView myPayListRecyclerview = rootView.findViewById(id);
      if (myPayListRecyclerview == null) {
        break missingId;
      }

      // Example: if my_pay_list_smartrefreshlayout is absent, id holds its value at the break, and
      // the thrown message reads Missing required view with ID: followed by its resource name.
      id = R.id.my_pay_list_smartrefreshlayout;
      SmartRefreshLayout myPayListSmartrefreshlayout = rootView.findViewById(id);
      if (myPayListSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.my_pay_top_recycler_view;
      RecyclerView myPayTopRecyclerView = rootView.findViewById(id);
      if (myPayTopRecyclerView == null) {
        break missingId;
      }

      return new ActivityInventoryMyPayBinding((ConstraintLayout) rootView, myPayListRecyclerview,
          myPayListSmartrefreshlayout, myPayTopRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
