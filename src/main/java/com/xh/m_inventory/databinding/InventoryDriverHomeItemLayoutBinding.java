/*
 * Wraps the inventory_driver_home_item_layout view tree in an object with one final field per
 * required child, seven in all, and its ConstraintLayout root. Both inflate overloads build the
 * tree and pass it to bind, which is also the entry point for a tree that already exists. bind
 * looks up each id in order, then either constructs the holder or throws an exception naming the
 * first missing id. Because of this, a holder that is returned always has every field set.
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

public final class InventoryDriverHomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idhItemImg;

  @NonNull
  public final LinearLayout idhItemLl;

  @NonNull
  public final TextView idhItemTvFh;

  @NonNull
  public final TextView idhItemTvName;

  @NonNull
  public final TextView idhItemTvSh;

  @NonNull
  public final TextView idhItemTvSum;

  @NonNull
  public final TextView idhItemTvTvSum;

  /**
   * Private so that construction goes through bind's checks.
   */
  private InventoryDriverHomeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idhItemImg, @NonNull LinearLayout idhItemLl,
      @NonNull TextView idhItemTvFh, @NonNull TextView idhItemTvName, @NonNull TextView idhItemTvSh,
      @NonNull TextView idhItemTvSum, @NonNull TextView idhItemTvTvSum) {
    this.rootView = rootView;
    this.idhItemImg = idhItemImg;
    this.idhItemLl = idhItemLl;
    this.idhItemTvFh = idhItemTvFh;
    this.idhItemTvName = idhItemTvName;
    this.idhItemTvSh = idhItemTvSh;
    this.idhItemTvSum = idhItemTvSum;
    this.idhItemTvTvSum = idhItemTvTvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned is the ConstraintLayout cast in bind, not a copy.
    return rootView;
  }

  @NonNull
  public static InventoryDriverHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryDriverHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the root itself; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.inventory_driver_home_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryDriverHomeItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.idh_item_img;
      // Because the search covers all descendants of rootView, the view can sit inside nested
      // containers.
      ImageView idhItemImg = rootView.findViewById(id);
      if (idhItemImg == null) {
        break missingId;
      }

      id = R.id.idh_item_ll;
      LinearLayout idhItemLl = rootView.findViewById(id);
      if (idhItemLl == null) {
        break missingId;
      }

      id = R.id.idh_item_tv_fh;
      TextView idhItemTvFh = rootView.findViewById(id);
      if (idhItemTvFh == null) {
        break missingId;
      }

      id = R.id.idh_item_tv_name;
      TextView idhItemTvName = rootView.findViewById(id);
      if (idhItemTvName == null) {
        break missingId;
      }

      id = R.id.idh_item_tv_sh;
      TextView idhItemTvSh = rootView.findViewById(id);
      if (idhItemTvSh == null) {
        break missingId;
      }

      id = R.id.idh_item_tv_sum;
      TextView idhItemTvSum = rootView.findViewById(id);
      if (idhItemTvSum == null) {
        break missingId;
      }

      // idh_item_tv_tv_sum is a distinct id from idh_item_tv_sum, and both are required.
      id = R.id.idh_item_tv_tv_sum;
      TextView idhItemTvTvSum = rootView.findViewById(id);
      if (idhItemTvTvSum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new InventoryDriverHomeItemLayoutBinding((ConstraintLayout) rootView, idhItemImg,
          idhItemLl, idhItemTvFh, idhItemTvName, idhItemTvSh, idhItemTvSum, idhItemTvTvSum);
    }
    // For example, if idh_item_tv_sum is absent, img, ll, fh, name and sh are found first, and the
    // message names idh_item_tv_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
