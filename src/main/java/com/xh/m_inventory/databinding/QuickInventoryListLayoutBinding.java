/*
 * Wraps a view tree from R.layout.quick_inventory_list_layout whose only required child is a
 * RecyclerView. inflate builds the tree and hands it to bind, which finds the list by id and
 * stores it with the ConstraintLayout root. A caller reaches the list through the field and the
 * whole tree through getRoot.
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

import com.xh.m_inventory.R;

public final class QuickInventoryListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quickInventoryItemRecyclerView;

  private QuickInventoryListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickInventoryItemRecyclerView) {
    this.rootView = rootView;
    this.quickInventoryItemRecyclerView = quickInventoryItemRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickInventoryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickInventoryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView adds the root
    // afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.quick_inventory_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickInventoryListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.quick_inventory_item_recycler_view;
      // findViewById searches the root and all its descendants, so the list may sit at any depth.
      // A null result skips the return and goes to the throw.
      RecyclerView quickInventoryItemRecyclerView = rootView.findViewById(id);
      if (quickInventoryItemRecyclerView == null) {
        break missingId;
      }

      return new QuickInventoryListLayoutBinding((ConstraintLayout) rootView,
          quickInventoryItemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
