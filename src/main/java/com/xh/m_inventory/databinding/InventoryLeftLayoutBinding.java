/*
 * Binds the two children of inventory_left_layout, an image and a text view, plus its
 * ConstraintLayout root. inflate builds the tree and calls bind. bind finds both ids in order and
 * throws naming the first one missing, so a returned holder always has both views.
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

public final class InventoryLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inventoryItemImgTitle;

  @NonNull
  public final TextView inventoryItemTvTitle;

  /**
   * Private so that construction goes through bind.
   */
  private InventoryLeftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inventoryItemImgTitle, @NonNull TextView inventoryItemTvTitle) {
    this.rootView = rootView;
    this.inventoryItemImgTitle = inventoryItemImgTitle;
    this.inventoryItemTvTitle = inventoryItemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root itself; attaching, when requested, follows next.
    View root = inflater.inflate(R.layout.inventory_left_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryLeftLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.inventory_item_img_title;
      ImageView inventoryItemImgTitle = rootView.findViewById(id);
      if (inventoryItemImgTitle == null) {
        break missingId;
      }

      id = R.id.inventory_item_tv_title;
      TextView inventoryItemTvTitle = rootView.findViewById(id);
      if (inventoryItemTvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new InventoryLeftLayoutBinding((ConstraintLayout) rootView, inventoryItemImgTitle,
          inventoryItemTvTitle);
    }
    // If inventory_item_img_title is absent, the second lookup never runs and this names the first
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
