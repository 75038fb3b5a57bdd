/*
 * Wraps the order_top_item_layout resource, whose one required text view is held in orderItemTvLx
 * under a ConstraintLayout root. Either inflate overload creates the view and hands it to bind.
 * Bind can also take an existing tree, and throws a NullPointerException naming the resource if
 * the text view cannot be found.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class OrderTopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderItemTvLx;

  private OrderTopItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderItemTvLx) {
    this.rootView = rootView;
    this.orderItemTvLx = orderItemTvLx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; a parent, if any, only contributes layout parameters, and
    // attachment happens below only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_top_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTopItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.order_item_tv_lx;
      TextView orderItemTvLx = rootView.findViewById(id);
      if (orderItemTvLx == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new OrderTopItemLayoutBinding((ConstraintLayout) rootView, orderItemTvLx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
