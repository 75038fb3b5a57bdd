/*
 * Collects the five required children of inventory_item_layout and its ConstraintLayout root into
 * one object. The two inflate overloads produce the view tree and pass it to bind, which can also
 * wrap a tree that already exists. bind checks the ids in a fixed order and throws on the first
 * missing one, so a returned holder never carries a null field.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class InventoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inventoryItemImg;

  @NonNull
  public final TextView inventoryItemTvJg;

  @NonNull
  public final TextView inventoryItemTvName;

  @NonNull
  public final TextView inventoryItemTvNr;

  @NonNull
  public final TextView inventoryItemTvWz;

  /**
   * Private, reached only from bind after all five lookups succeed.
   */
  private InventoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inventoryItemImg, @NonNull TextView inventoryItemTvJg,
      @NonNull TextView inventoryItemTvName, @NonNull TextView inventoryItemTvNr,
      @NonNull TextView inventoryItemTvWz) {
    this.rootView = rootView;
    this.inventoryItemImg = inventoryItemImg;
    this.inventoryItemTvJg = inventoryItemTvJg;
    this.inventoryItemTvName = inventoryItemTvName;
    this.inventoryItemTvNr = inventoryItemTvNr;
    this.inventoryItemTvWz = inventoryItemTvWz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.inventory_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.inventory_item_img;
      // The search covers rootView and every descendant.
      ImageView inventoryItemImg = rootView.findViewById(id);
      if (inventoryItemImg == null) {
        break missingId;
      }

      id = R.id.inventory_item_tv_jg;
      TextView inventoryItemTvJg = rootView.findViewById(id);
      if (inventoryItemTvJg == null) {
        break missingId;
      }

      id = R.id.inventory_item_tv_name;
      TextView inventoryItemTvName = rootView.findViewById(id);
      if (inventoryItemTvName == null) {
        break missingId;
      }

      id = R.id.inventory_item_tv_nr;
      TextView inventoryItemTvNr = rootView.findViewById(id);
      if (inventoryItemTvNr == null) {
        break missingId;
      }

      id = R.id.inventory_item_tv_wz;
      TextView inventoryItemTvWz = rootView.findViewById(id);
      if (inventoryItemTvWz == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new InventoryItemLayoutBinding((ConstraintLayout) rootView, inventoryItemImg,
          inventoryItemTvJg, inventoryItemTvName, inventoryItemTvNr, inventoryItemTvWz);
    }
    // For example, if inventory_item_tv_wz is absent, four lookups succeed first and this names
    // inventory_item_tv_wz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
