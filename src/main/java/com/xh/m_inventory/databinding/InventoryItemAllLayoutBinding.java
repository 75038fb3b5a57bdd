/*
 * Gives typed access to the eight required children of inventory_item_all_layout and to its
 * ConstraintLayout root. The inflate overloads create the views and hand them to bind, and bind
 * may also be called directly on a tree inflated by other code. bind resolves ids one at a time in
 * declaration order, stopping at the first missing one and throwing with that id's resource name.
 * Only when all eight lookups succeed does the private constructor run, so every field of a
 * returned instance refers to a live view in the same tree.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class InventoryItemAllLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inventoryItemAllImg;

  @NonNull
  public final TextView inventoryItemAllTvJg;

  @NonNull
  public final TextView inventoryItemAllTvKc;

  @NonNull
  public final TextView inventoryItemAllTvName;

  @NonNull
  public final TextView inventoryItemAllTvNr;

  @NonNull
  public final TextView inventoryItemAllTvPx;

  @NonNull
  public final TextView inventoryItemAllTvWz;

  /**
   * Unlike the other fields, its id lacks the "all" segment: it is inventory_item_ll_1.
   */
  @NonNull
  public final LinearLayout inventoryItemLl1;

  /**
   * Private; the argument order must match the call at the end of bind.
   */
  private InventoryItemAllLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inventoryItemAllImg, @NonNull TextView inventoryItemAllTvJg,
      @NonNull TextView inventoryItemAllTvKc, @NonNull TextView inventoryItemAllTvName,
      @NonNull TextView inventoryItemAllTvNr, @NonNull TextView inventoryItemAllTvPx,
      @NonNull TextView inventoryItemAllTvWz, @NonNull LinearLayout inventoryItemLl1) {
    this.rootView = rootView;
    this.inventoryItemAllImg = inventoryItemAllImg;
    this.inventoryItemAllTvJg = inventoryItemAllTvJg;
    this.inventoryItemAllTvKc = inventoryItemAllTvKc;
    this.inventoryItemAllTvName = inventoryItemAllTvName;
    this.inventoryItemAllTvNr = inventoryItemAllTvNr;
    this.inventoryItemAllTvPx = inventoryItemAllTvPx;
    this.inventoryItemAllTvWz = inventoryItemAllTvWz;
    this.inventoryItemLl1 = inventoryItemLl1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout held since bind.
    return rootView;
  }

  @NonNull
  public static InventoryItemAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.inventory_item_all_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemAllLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.inventory_item_all_img;
      // Each lookup searches rootView and all of its descendants.
      ImageView inventoryItemAllImg = rootView.findViewById(id);
      if (inventoryItemAllImg == null) {
        break missingId;
      }

      id = R.id.inventory_item_all_tv_jg;
      TextView inventoryItemAllTvJg = rootView.findViewById(id);
      if (inventoryItemAllTvJg == null) {
        break missingId;
      }

      id = R.id.inventory_item_all_tv_kc;
      TextView inventoryItemAllTvKc = rootView.findViewById(id);
      if (inventoryItemAllTvKc == null) {
        break missingId;
      }

      id = R.id.inventory_item_all_tv_name;
      TextView inventoryItemAllTvName = rootView.findViewById(id);
      if (inventoryItemAllTvName == null) {
        break missingId;
      }

      id = R.id.inventory_item_all_tv_nr;
      TextView inventoryItemAllTvNr = rootView.findViewById(id);
      if (inventoryItemAllTvNr == null) {
        break missingId;
      }

      id = R.id.inventory_item_all_tv_px;
      TextView inventoryItemAllTvPx = rootView.findViewById(id);
      if (inventoryItemAllTvPx == null) {
        break missingId;
      }

      id = R.id.inventory_item_all_tv_wz;
      TextView inventoryItemAllTvWz = rootView.findViewById(id);
      if (inventoryItemAllTvWz == null) {
        break missingId;
      }

      // This is the last lookup, so it runs only after the seven other views were found.
      id = R.id.inventory_item_ll_1;
      LinearLayout inventoryItemLl1 = rootView.findViewById(id);
      if (inventoryItemLl1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new InventoryItemAllLayoutBinding((ConstraintLayout) rootView, inventoryItemAllImg,
          inventoryItemAllTvJg, inventoryItemAllTvKc, inventoryItemAllTvName, inventoryItemAllTvNr,
          inventoryItemAllTvPx, inventoryItemAllTvWz, inventoryItemLl1);
    }
    // For example, if only inventory_item_ll_1 is absent, all seven earlier lookups succeed and
    // the message ends with inventory_item_ll_1's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
