/*
 * Gives typed access to the views of the activity_inventory_main layout: two ConstraintLayouts,
 * two ImageViews and a RecyclerView under a ConstraintLayout root. The inflate methods create the
 * tree and hand it to bind. bind looks up each id in turn and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class ActivityInventoryMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inventoryGh;

  @NonNull
  public final ImageView inventoryImgGh;

  @NonNull
  public final ImageView inventoryImgSj;

  /**
   * Only bound here; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView inventoryRecyclerView;

  @NonNull
  public final ConstraintLayout inventorySj;

  private ActivityInventoryMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inventoryGh, @NonNull ImageView inventoryImgGh,
      @NonNull ImageView inventoryImgSj, @NonNull RecyclerView inventoryRecyclerView,
      @NonNull ConstraintLayout inventorySj) {
    this.rootView = rootView;
    this.inventoryGh = inventoryGh;
    this.inventoryImgGh = inventoryImgGh;
    this.inventoryImgSj = inventoryImgSj;
    this.inventoryRecyclerView = inventoryRecyclerView;
    this.inventorySj = inventorySj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching, when
    // requested, happens on the next line and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_inventory_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, so the error can name it.
    int id;
    missingId: {
      // Example: if inventory_img_gh is absent, id equals R.id.inventory_img_gh at the break, and
      // the message ends with its resource name, such as package:id/inventory_img_gh.
      id = R.id.inventory_gh;
      ConstraintLayout inventoryGh = rootView.findViewById(id);
      if (inventoryGh == null) {
        break missingId;
      }

      id = R.id.inventory_img_gh;
      ImageView inventoryImgGh = rootView.findViewById(id);
      if (inventoryImgGh == null) {
        break missingId;
      }

      id = R.id.inventory_img_sj;
      ImageView inventoryImgSj = rootView.findViewById(id);
      if (inventoryImgSj == null) {
        break missingId;
      }

      id = R.id.inventory_recycler_view;
      RecyclerView inventoryRecyclerView = rootView.findViewById(id);
      if (inventoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.inventory_sj;
      ConstraintLayout inventorySj = rootView.findViewById(id);
      if (inventorySj == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root passes every lookup but fails this
      // cast with ClassCastException.
      return new ActivityInventoryMainBinding((ConstraintLayout) rootView, inventoryGh,
          inventoryImgGh, inventoryImgSj, inventoryRecyclerView, inventorySj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
