/*
 * Wraps a view tree from R.layout.quick_inventory_phone_layout that holds a TextView and a
 * RecyclerView. inflate creates the tree, and bind finds both children by id in that order before
 * the private constructor stores them with the ConstraintLayout root. The first missing child
 * stops the lookup and is named in a NullPointerException, so a returned binding always has both
 * fields set.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class QuickInventoryPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phoneTvName;

  @NonNull
  public final RecyclerView quickPhoneRecyclerView;

  private QuickInventoryPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phoneTvName, @NonNull RecyclerView quickPhoneRecyclerView) {
    this.rootView = rootView;
    this.phoneTvName = phoneTvName;
    this.quickPhoneRecyclerView = quickPhoneRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickInventoryPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickInventoryPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the tree is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quick_inventory_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickInventoryPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.phone_tv_name;
      TextView phoneTvName = rootView.findViewById(id);
      if (phoneTvName == null) {
        break missingId;
      }

      // Reached only after phone_tv_name was found. If this lookup fails, id already holds
      // R.id.quick_phone_recycler_view, so that name is reported.
      id = R.id.quick_phone_recycler_view;
      RecyclerView quickPhoneRecyclerView = rootView.findViewById(id);
      if (quickPhoneRecyclerView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when bind is given a different root
      // type.
      return new QuickInventoryPhoneLayoutBinding((ConstraintLayout) rootView, phoneTvName,
          quickPhoneRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
