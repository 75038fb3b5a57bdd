/*
 * Binds the children of the commodity_management_item_layout resource to typed, final fields so
 * callers can reach each view without repeated lookups. A caller either inflates the layout
 * through one of the two inflate overloads or passes an existing view tree to bind. Both routes
 * end in bind, which finds all eleven child views by id, casts the root to ConstraintLayout and
 * builds the holder through the private constructor. If any id is absent, lookup stops at the
 * first miss and an exception names that id, so a layout edit that drops or renames a view fails
 * at bind time rather than at first use.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class CommodityManagementItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cmItemImg;

  @NonNull
  public final LinearLayout cmItemLl1;

  @NonNull
  public final TextView cmItemTvDelete;

  @NonNull
  public final TextView cmItemTvEditor;

  @NonNull
  public final TextView cmItemTvInventory;

  @NonNull
  public final TextView cmItemTvMargin;

  /**
   * A ConstraintLayout Group is not drawn itself; changing its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group cmItemTvMarginGroup;

  @NonNull
  public final TextView cmItemTvName;

  @NonNull
  public final TextView cmItemTvPrice;

  @NonNull
  public final TextView cmItemTvSpecifications;

  @NonNull
  public final TextView cmItemTvTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CommodityManagementItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cmItemImg, @NonNull LinearLayout cmItemLl1,
      @NonNull TextView cmItemTvDelete, @NonNull TextView cmItemTvEditor,
      @NonNull TextView cmItemTvInventory, @NonNull TextView cmItemTvMargin,
      @NonNull Group cmItemTvMarginGroup, @NonNull TextView cmItemTvName,
      @NonNull TextView cmItemTvPrice, @NonNull TextView cmItemTvSpecifications,
      @NonNull TextView cmItemTvTv) {
    this.rootView = rootView;
    this.cmItemImg = cmItemImg;
    this.cmItemLl1 = cmItemLl1;
    this.cmItemTvDelete = cmItemTvDelete;
    this.cmItemTvEditor = cmItemTvEditor;
    this.cmItemTvInventory = cmItemTvInventory;
    this.cmItemTvMargin = cmItemTvMargin;
    this.cmItemTvMarginGroup = cmItemTvMarginGroup;
    this.cmItemTvName = cmItemTvName;
    this.cmItemTvPrice = cmItemTvPrice;
    this.cmItemTvSpecifications = cmItemTvSpecifications;
    this.cmItemTvTv = cmItemTvTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static CommodityManagementItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a container are not resolved
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityManagementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach on purpose: with true, LayoutInflater would return the parent
    // instead of the new root. Passing parent still lets the root's layout params be built for
    // that container.
    View root = inflater.inflate(R.layout.commodity_management_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityManagementItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cm_item_img;
      // findViewById searches rootView itself and all its descendants, so a required view is found
      // at any depth.
      ImageView cmItemImg = rootView.findViewById(id);
      if (cmItemImg == null) {
        break missingId;
      }

      id = R.id.cm_item_ll_1;
      LinearLayout cmItemLl1 = rootView.findViewById(id);
      if (cmItemLl1 == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_delete;
      TextView cmItemTvDelete = rootView.findViewById(id);
      if (cmItemTvDelete == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_editor;
      TextView cmItemTvEditor = rootView.findViewById(id);
      if (cmItemTvEditor == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_inventory;
      TextView cmItemTvInventory = rootView.findViewById(id);
      if (cmItemTvInventory == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_margin;
      TextView cmItemTvMargin = rootView.findViewById(id);
      if (cmItemTvMargin == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_margin_group;
      Group cmItemTvMarginGroup = rootView.findViewById(id);
      if (cmItemTvMarginGroup == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_name;
      TextView cmItemTvName = rootView.findViewById(id);
      if (cmItemTvName == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_price;
      TextView cmItemTvPrice = rootView.findViewById(id);
      if (cmItemTvPrice == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_specifications;
      TextView cmItemTvSpecifications = rootView.findViewById(id);
      if (cmItemTvSpecifications == null) {
        break missingId;
      }

      id = R.id.cm_item_tv_tv;
      TextView cmItemTvTv = rootView.findViewById(id);
      if (cmItemTvTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommodityManagementItemLayoutBinding((ConstraintLayout) rootView, cmItemImg,
          cmItemLl1, cmItemTvDelete, cmItemTvEditor, cmItemTvInventory, cmItemTvMargin,
          cmItemTvMarginGroup, cmItemTvName, cmItemTvPrice, cmItemTvSpecifications, cmItemTvTv);
    }
    // id still holds the failed lookup. For example, if cm_item_tv_name is absent, the first seven
    // lookups succeed and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
