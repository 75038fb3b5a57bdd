/*
 * Binds the activity_seconds_list layout to a list view and the pull-to-refresh container from the
 * SmartRefreshLayout library. The inflate overloads end in bind, which looks up both views in
 * order and builds the binding only when both are found. A missing view makes bind throw with that
 * view's resource name.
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

public final class ActivitySecondsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id only; the caller supplies the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView secondsListRecyclerview;

  /**
   * bind does no setup on it, so refresh and load callbacks must be registered by the caller.
   */
  @NonNull
  public final SmartRefreshLayout secondsListSmartrefreshlayout;

  private ActivitySecondsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView secondsListRecyclerview,
      @NonNull SmartRefreshLayout secondsListSmartrefreshlayout) {
    this.rootView = rootView;
    this.secondsListRecyclerview = secondsListRecyclerview;
    this.secondsListSmartrefreshlayout = secondsListSmartrefreshlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind. Parent is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.activity_seconds_list, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A break leaves id naming whichever of the two lookups failed. If both views are absent,
    // seconds_list_recyclerview is reported, because it is checked first.
    missingId: {
      id = R.id.seconds_list_recyclerview;
      RecyclerView secondsListRecyclerview = rootView.findViewById(id);
      if (secondsListRecyclerview == null) {
        break missingId;
      }

      id = R.id.seconds_list_smartrefreshlayout;
      SmartRefreshLayout secondsListSmartrefreshlayout = rootView.findViewById(id);
      if (secondsListSmartrefreshlayout == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivitySecondsListBinding((ConstraintLayout) rootView, secondsListRecyclerview,
          secondsListSmartrefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
