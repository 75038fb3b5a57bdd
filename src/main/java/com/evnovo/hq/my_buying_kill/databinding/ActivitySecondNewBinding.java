/*
 * Binds the activity_second_new layout to eleven typed fields, so callers reach its child views
 * without looking them up themselves. Callers either use one of the inflate overloads, which end
 * in bind, or pass an already inflated tree straight to bind. bind looks up each view by id in a
 * fixed order. The private constructor runs only after every lookup succeeds, so each field is set
 * and non-null for the life of the object. A missing view makes bind throw instead of returning a
 * partial binding.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnovo.hq.my_buying_kill.R;

public final class ActivitySecondNewBinding implements ViewBinding {
  /**
   * Top view of the bound tree, the same object passed to bind, cast to ConstraintLayout; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackA;

  @NonNull
  public final TextView killFmtTop;

  @NonNull
  public final LinearLayout killFmtTvFjLl;

  @NonNull
  public final TextView killHomeTitleTg;

  /**
   * bind only finds this list by id and gives it no adapter or layout manager, so the caller must
   * attach both before items appear.
   */
  @NonNull
  public final RecyclerView secondsNewRecyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; bind does no setup on it, so
   * refresh and load listeners come from the caller.
   */
  @NonNull
  public final SmartRefreshLayout secondsNewSwipeRefreshLayout;

  @NonNull
  public final TextView secondsNewTitle;

  @NonNull
  public final TextView secondsNewTvFj;

  @NonNull
  public final TextView secondsNewTvMs;

  @NonNull
  public final TextView secondsNewTvPx;

  /**
   * Typed as a LinearLayout, so it is a container; text calls on it will not compile.
   */
  @NonNull
  public final LinearLayout showViewTvMs;

  private ActivitySecondNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackA,
      @NonNull TextView killFmtTop, @NonNull LinearLayout killFmtTvFjLl,
      @NonNull TextView killHomeTitleTg, @NonNull RecyclerView secondsNewRecyclerView,
      @NonNull SmartRefreshLayout secondsNewSwipeRefreshLayout, @NonNull TextView secondsNewTitle,
      @NonNull TextView secondsNewTvFj, @NonNull TextView secondsNewTvMs,
      @NonNull TextView secondsNewTvPx, @NonNull LinearLayout showViewTvMs) {
    this.rootView = rootView;
    this.ivBackA = ivBackA;
    this.killFmtTop = killFmtTop;
    this.killFmtTvFjLl = killFmtTvFjLl;
    this.killHomeTitleTg = killHomeTitleTg;
    this.secondsNewRecyclerView = secondsNewRecyclerView;
    this.secondsNewSwipeRefreshLayout = secondsNewSwipeRefreshLayout;
    this.secondsNewTitle = secondsNewTitle;
    this.secondsNewTvFj = secondsNewTvFj;
    this.secondsNewTvMs = secondsNewTvMs;
    this.secondsNewTvPx = secondsNewTvPx;
    this.showViewTvMs = showViewTvMs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // XML layout_ attributes on the root are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. With true it would return parent, and bind
    // would search and cast that view instead.
    View root = inflater.inflate(R.layout.activity_second_new, parent, false);
    // The view is added by hand here, so parent is dereferenced only on this path and must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each step writes id before it searches, so a break leaves id naming the view that failed,
    // and the code after the block runs only on failure.
    missingId: {
      id = R.id.iv_back_a;
      ImageView ivBackA = rootView.findViewById(id);
      if (ivBackA == null) {
        break missingId;
      }

      id = R.id.kill_fmt_top;
      TextView killFmtTop = rootView.findViewById(id);
      if (killFmtTop == null) {
        break missingId;
      }

      id = R.id.kill_fmt_tv_fj_ll;
      LinearLayout killFmtTvFjLl = rootView.findViewById(id);
      if (killFmtTvFjLl == null) {
        break missingId;
      }

      id = R.id.kill_home_title_tg;
      TextView killHomeTitleTg = rootView.findViewById(id);
      if (killHomeTitleTg == null) {
        break missingId;
      }

      id = R.id.seconds_new_RecyclerView;
      RecyclerView secondsNewRecyclerView = rootView.findViewById(id);
      if (secondsNewRecyclerView == null) {
        break missingId;
      }

      id = R.id.seconds_new_SwipeRefreshLayout;
      SmartRefreshLayout secondsNewSwipeRefreshLayout = rootView.findViewById(id);
      if (secondsNewSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.seconds_new_title;
      TextView secondsNewTitle = rootView.findViewById(id);
      if (secondsNewTitle == null) {
        break missingId;
      }

      id = R.id.seconds_new_tv_fj;
      TextView secondsNewTvFj = rootView.findViewById(id);
      if (secondsNewTvFj == null) {
        break missingId;
      }

      id = R.id.seconds_new_tv_ms;
      TextView secondsNewTvMs = rootView.findViewById(id);
      if (secondsNewTvMs == null) {
        break missingId;
      }

      id = R.id.seconds_new_tv_px;
      TextView secondsNewTvPx = rootView.findViewById(id);
      if (secondsNewTvPx == null) {
        break missingId;
      }

      id = R.id.show_view_tv_ms;
      LinearLayout showViewTvMs = rootView.findViewById(id);
      if (showViewTvMs == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivitySecondNewBinding((ConstraintLayout) rootView, ivBackA, killFmtTop,
          killFmtTvFjLl, killHomeTitleTg, secondsNewRecyclerView, secondsNewSwipeRefreshLayout,
          secondsNewTitle, secondsNewTvFj, secondsNewTvMs, secondsNewTvPx, showViewTvMs);
    }
    // getResourceName gives the package:type/entry form. For example, if iv_back_a is absent, the
    // message ends with com.evnovo.hq.my_buying_kill:id/iv_back_a, because that lookup comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
