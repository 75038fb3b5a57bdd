/*
 * Binds the activity_operation_video layout, which needs just two child views: a RecyclerView and
 * a SmartRefreshLayout. inflate builds the view tree and hands it to bind, which looks up both IDs
 * in order. bind throws a NullPointerException naming the first one missing, and otherwise wraps
 * both with the ConstraintLayout root that getRoot returns.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnovo.hq.my_buying_kill.R;

public final class ActivityOperationVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ovRecyclerview;

  @NonNull
  public final SmartRefreshLayout ovSmartrefreshlayout;

  private ActivityOperationVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ovRecyclerview, @NonNull SmartRefreshLayout ovSmartrefreshlayout) {
    this.rootView = rootView;
    this.ovRecyclerview = ovRecyclerview;
    this.ovSmartrefreshlayout = ovSmartrefreshlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; the parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_operation_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationVideoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the failed ID in it.
    missingId: {
      id = R.id.ov_recyclerview;
      RecyclerView ovRecyclerview = rootView.findViewById(id);
      if (ovRecyclerview == null) {
        break missingId;
      }

      // Checked second, so if both IDs are absent the error names ov_recyclerview, not this one.
      id = R.id.ov_smartrefreshlayout;
      SmartRefreshLayout ovSmartrefreshlayout = rootView.findViewById(id);
      if (ovSmartrefreshlayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityOperationVideoBinding((ConstraintLayout) rootView, ovRecyclerview,
          ovSmartrefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
