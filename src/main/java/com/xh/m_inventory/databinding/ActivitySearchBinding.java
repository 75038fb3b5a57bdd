/*
 * Binds the views of the activity_search layout to five typed, non-null fields. inflate builds
 * R.layout.activity_search and passes its root to bind. bind looks up each view by ID in a fixed
 * order and calls the private constructor only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xh.m_inventory.R;

/**
 * Layout used for showing search results.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inventorySearchImgBack;

  @NonNull
  public final EditText inventorySearchImgEt;

  @NonNull
  public final LinearLayout inventorySearchLl;

  @NonNull
  public final RecyclerView inventorySearchRecyclerView;

  /**
   * Pull-to-refresh container: the caller owns the refresh and load listeners and the finish calls
   * that end each indicator.
   */
  @NonNull
  public final SmartRefreshLayout inventorySearchSmartRefreshLayout;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inventorySearchImgBack, @NonNull EditText inventorySearchImgEt,
      @NonNull LinearLayout inventorySearchLl,
      @NonNull RecyclerView inventorySearchRecyclerView,
      @NonNull SmartRefreshLayout inventorySearchSmartRefreshLayout) {
    this.rootView = rootView;
    this.inventorySearchImgBack = inventorySearchImgBack;
    this.inventorySearchImgEt = inventorySearchImgEt;
    this.inventorySearchLl = inventorySearchLl;
    this.inventorySearchRecyclerView = inventorySearchRecyclerView;
    this.inventorySearchSmartRefreshLayout = inventorySearchSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build the root's LayoutParams; attachment happens on the next
    // lines, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves id at the ID that failed; with inventory_search_ll absent, the message
    // names inventory_search_ll even if later views are absent too.
    missingId: {
      id = R.id.inventory_search_img_back;
      ImageView inventorySearchImgBack = rootView.findViewById(id);
      if (inventorySearchImgBack == null) {
        break missingId;
      }

      id = R.id.inventory_search_img_et;
      EditText inventorySearchImgEt = rootView.findViewById(id);
      if (inventorySearchImgEt == null) {
        break missingId;
      }

      id = R.id.inventory_search_ll;
      LinearLayout inventorySearchLl = rootView.findViewById(id);
      if (inventorySearchLl == null) {
        break missingId;
      }

      id = R.id.inventory_search_recycler_view;
      RecyclerView inventorySearchRecyclerView = rootView.findViewById(id);
      if (inventorySearchRecyclerView == null) {
        break missingId;
      }

      // This resource ID is written in mixed case, unlike the other IDs in this layout; renaming
      // it in the layout requires the same change here.
      id = R.id.inventory_search_smartRefreshLayout;
      SmartRefreshLayout inventorySearchSmartRefreshLayout = rootView.findViewById(id);
      if (inventorySearchSmartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all the lookups have passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, inventorySearchImgBack,
          inventorySearchImgEt, inventorySearchLl, inventorySearchRecyclerView,
          inventorySearchSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
