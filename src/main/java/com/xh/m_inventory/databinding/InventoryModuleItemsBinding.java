/*
 * Binds the single required ImageView of inventory_module_items and its ConstraintLayout root.
 * inflate builds the tree and delegates to bind. With only one lookup, bind checks it directly and
 * throws naming the id if it is absent.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class InventoryModuleItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inventoryModuleItemsImgSc;

  private InventoryModuleItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inventoryModuleItemsImgSc) {
    this.rootView = rootView;
    this.inventoryModuleItemsImgSc = inventoryModuleItemsImgSc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryModuleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryModuleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root rather than the parent.
    View root = inflater.inflate(R.layout.inventory_module_items, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryModuleItemsBinding bind(@NonNull View rootView) {
    // One view means one check, so no labeled block is needed to exit early.
    int id = R.id.inventory_module_items_img_sc;
    ImageView inventoryModuleItemsImgSc = rootView.findViewById(id);
    if (inventoryModuleItemsImgSc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the root is a ConstraintLayout.
    return new InventoryModuleItemsBinding((ConstraintLayout) rootView, inventoryModuleItemsImgSc);
  }
}
