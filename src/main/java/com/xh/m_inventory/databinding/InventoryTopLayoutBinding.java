/*
 * Wraps the views of the inventory_top_layout resource so callers reach its single text view
 * through a typed field instead of looking it up by id. Either inflate overload builds the view
 * tree and hands it to bind, which finds the required child, casts the root to ConstraintLayout
 * and returns an instance. An already inflated tree can go straight to bind.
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

public final class InventoryTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inventoryTopItemTv;

  private InventoryTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inventoryTopItemTv) {
    this.rootView = rootView;
    this.inventoryTopItemTv = inventoryTopItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the new view; the parent, if any, only
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.inventory_top_layout, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryTopLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.inventory_top_item_tv;
      TextView inventoryTopItemTv = rootView.findViewById(id);
      if (inventoryTopItemTv == null) {
        break missingId;
      }

      return new InventoryTopLayoutBinding((ConstraintLayout) rootView, inventoryTopItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
