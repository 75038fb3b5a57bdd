/*
 * Binds seconds_fragment_layout: a root ConstraintLayout holding a RecyclerView, a
 * SmartRefreshLayout from the scwang refresh library, and five TextViews. inflate creates the tree
 * and passes its root to bind, which fetches each child by id in turn and either builds the
 * binding or throws on the first missing one. The fields are public and final, so the views they
 * name cannot be swapped after binding.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnovo.hq.my_buying_kill.R;

public final class SecondsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView secondsFmtRecyclerView;

  @NonNull
  public final SmartRefreshLayout secondsFmtSwipeRefreshLayout;

  @NonNull
  public final TextView secondsFmtTitle;

  @NonNull
  public final TextView secondsFmtTvFj;

  @NonNull
  public final TextView secondsFmtTvMs;

  @NonNull
  public final TextView secondsFmtTvPx;

  @NonNull
  public final TextView showViewTvMs;

  /**
   * Private, so bind's null checks always run first, and the seven child fields plus the root are
   * never null.
   */
  private SecondsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView secondsFmtRecyclerView,
      @NonNull SmartRefreshLayout secondsFmtSwipeRefreshLayout, @NonNull TextView secondsFmtTitle,
      @NonNull TextView secondsFmtTvFj, @NonNull TextView secondsFmtTvMs,
      @NonNull TextView secondsFmtTvPx, @NonNull TextView showViewTvMs) {
    this.rootView = rootView;
    this.secondsFmtRecyclerView = secondsFmtRecyclerView;
    this.secondsFmtSwipeRefreshLayout = secondsFmtSwipeRefreshLayout;
    this.secondsFmtTitle = secondsFmtTitle;
    this.secondsFmtTvFj = secondsFmtTvFj;
    this.secondsFmtTvMs = secondsFmtTvMs;
    this.secondsFmtTvPx = secondsFmtTvPx;
    this.showViewTvMs = showViewTvMs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Exposes the root as a ConstraintLayout, which bind cast when it built the instance.
    return rootView;
  }

  @NonNull
  public static SecondsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root has no parent layout params and is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself and not the parent. The
    // optional parent only provides layout params.
    View root = inflater.inflate(R.layout.seconds_fragment_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.seconds_fmt_RecyclerView;
      // findViewById finds rootView itself or any descendant with this id. A view of another type
      // throws ClassCastException on assignment.
      RecyclerView secondsFmtRecyclerView = rootView.findViewById(id);
      if (secondsFmtRecyclerView == null) {
        break missingId;
      }

      id = R.id.seconds_fmt_SwipeRefreshLayout;
      // The view with this id must be a SmartRefreshLayout or a subclass of it, or the assignment
      // throws ClassCastException.
      SmartRefreshLayout secondsFmtSwipeRefreshLayout = rootView.findViewById(id);
      if (secondsFmtSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.seconds_fmt_title;
      TextView secondsFmtTitle = rootView.findViewById(id);
      if (secondsFmtTitle == null) {
        break missingId;
      }

      id = R.id.seconds_fmt_tv_fj;
      TextView secondsFmtTvFj = rootView.findViewById(id);
      if (secondsFmtTvFj == null) {
        break missingId;
      }

      id = R.id.seconds_fmt_tv_ms;
      TextView secondsFmtTvMs = rootView.findViewById(id);
      if (secondsFmtTvMs == null) {
        break missingId;
      }

      id = R.id.seconds_fmt_tv_px;
      TextView secondsFmtTvPx = rootView.findViewById(id);
      if (secondsFmtTvPx == null) {
        break missingId;
      }

      // This is the final check; passing it means all seven children were found.
      id = R.id.show_view_tv_ms;
      TextView showViewTvMs = rootView.findViewById(id);
      if (showViewTvMs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SecondsFragmentLayoutBinding((ConstraintLayout) rootView, secondsFmtRecyclerView,
          secondsFmtSwipeRefreshLayout, secondsFmtTitle, secondsFmtTvFj, secondsFmtTvMs,
          secondsFmtTvPx, showViewTvMs);
    }
    // Example: a missing seconds_fmt_title gives "Missing required view with ID:
    // <package>:id/seconds_fmt_title", with the name coming from getResourceName in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
