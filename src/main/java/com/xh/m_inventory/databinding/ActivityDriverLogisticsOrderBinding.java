/*
 * Holds typed references to every view of the driver logistics order layout, the root
 * ConstraintLayout plus two RecyclerViews and a SmartRefreshLayout. inflate builds the layout and
 * passes it to bind, and bind can also wrap a hierarchy that already exists. bind either returns
 * an instance with every field set or throws, so no holder ever sees a null field.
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

public final class ActivityDriverLogisticsOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dloListRecyclerview;

  @NonNull
  public final SmartRefreshLayout dloListSmartrefreshlayout;

  @NonNull
  public final RecyclerView dloTopRecyclerView;

  private ActivityDriverLogisticsOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dloListRecyclerview,
      @NonNull SmartRefreshLayout dloListSmartrefreshlayout,
      @NonNull RecyclerView dloTopRecyclerView) {
    this.rootView = rootView;
    this.dloListRecyclerview = dloListRecyclerview;
    this.dloListSmartrefreshlayout = dloListSmartrefreshlayout;
    this.dloTopRecyclerView = dloTopRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverLogisticsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverLogisticsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params, yet returns the layout's
    // own root; attaching here would return parent instead, and bind would then wrap the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_driver_logistics_order, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverLogisticsOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.dlo_list_recyclerview;
      RecyclerView dloListRecyclerview = rootView.findViewById(id);
      if (dloListRecyclerview == null) {
        break missingId;
      }

      id = R.id.dlo_list_smartrefreshlayout;
      SmartRefreshLayout dloListSmartrefreshlayout = rootView.findViewById(id);
      if (dloListSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.dlo_top_recycler_view;
      RecyclerView dloTopRecyclerView = rootView.findViewById(id);
      if (dloTopRecyclerView == null) {
        break missingId;
      }

      // The cast requires the bound hierarchy's root to be a ConstraintLayout; another root type
      // fails with ClassCastException.
      return new ActivityDriverLogisticsOrderBinding((ConstraintLayout) rootView, dloListRecyclerview,
          dloListSmartrefreshlayout, dloTopRecyclerView);
    }
    // getResourceName gives the full resource name of that id, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
