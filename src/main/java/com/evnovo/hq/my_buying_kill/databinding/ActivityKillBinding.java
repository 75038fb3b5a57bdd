/*
 * Gives typed access to the views of the activity_kill layout: a back icon, title and tab texts,
 * two linear containers, and a RecyclerView inside a SmartRefreshLayout. The inflate overloads
 * create the view tree, optionally attach it to a parent, and then call bind. bind resolves all
 * eleven child views by ID and builds an immutable binding, or throws an exception naming the
 * first ID that is absent.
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

public final class ActivityKillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are public, final and non-null once bind returns, so screen code can read them directly
   * without lookups or null checks.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView killFmtTop;

  @NonNull
  public final LinearLayout killFmtTvFjLl;

  @NonNull
  public final RecyclerView killHomeRecyclerView;

  @NonNull
  public final SmartRefreshLayout killHomeSwipeRefreshLayout;

  @NonNull
  public final TextView killHomeTitle;

  @NonNull
  public final TextView killHomeTitleTg;

  @NonNull
  public final TextView killHomeTvFj;

  @NonNull
  public final TextView killHomeTvMs;

  @NonNull
  public final TextView killHomeTvPx;

  @NonNull
  public final LinearLayout showViewTvMs;

  private ActivityKillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView killFmtTop, @NonNull LinearLayout killFmtTvFjLl,
      @NonNull RecyclerView killHomeRecyclerView,
      @NonNull SmartRefreshLayout killHomeSwipeRefreshLayout, @NonNull TextView killHomeTitle,
      @NonNull TextView killHomeTitleTg, @NonNull TextView killHomeTvFj,
      @NonNull TextView killHomeTvMs, @NonNull TextView killHomeTvPx,
      @NonNull LinearLayout showViewTvMs) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.killFmtTop = killFmtTop;
    this.killFmtTvFjLl = killFmtTvFjLl;
    this.killHomeRecyclerView = killHomeRecyclerView;
    this.killHomeSwipeRefreshLayout = killHomeSwipeRefreshLayout;
    this.killHomeTitle = killHomeTitle;
    this.killHomeTitleTg = killHomeTitleTg;
    this.killHomeTvFj = killHomeTvFj;
    this.killHomeTvMs = killHomeTvMs;
    this.killHomeTvPx = killHomeTvPx;
    this.showViewTvMs = showViewTvMs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKillBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params, so the caller must place it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still shapes its
    // layout params. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKillBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and leaves id set to the view
    // that was not found. This lets a single throw statement serve all eleven checks.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.kill_fmt_top;
      TextView killFmtTop = (TextView) rootView.findViewById(id);
      if (killFmtTop == null) {
        break missingId;
      }

      id = R.id.kill_fmt_tv_fj_ll;
      LinearLayout killFmtTvFjLl = (LinearLayout) rootView.findViewById(id);
      if (killFmtTvFjLl == null) {
        break missingId;
      }

      id = R.id.kill_home_RecyclerView;
      RecyclerView killHomeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (killHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.kill_home_SwipeRefreshLayout;
      // The view under this ID must be the SmartRefreshLayout class itself or a subclass,
      // otherwise the cast throws ClassCastException before the null check.
      SmartRefreshLayout killHomeSwipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (killHomeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.kill_home_title;
      TextView killHomeTitle = (TextView) rootView.findViewById(id);
      if (killHomeTitle == null) {
        break missingId;
      }

      id = R.id.kill_home_title_tg;
      TextView killHomeTitleTg = (TextView) rootView.findViewById(id);
      if (killHomeTitleTg == null) {
        break missingId;
      }

      id = R.id.kill_home_tv_fj;
      TextView killHomeTvFj = (TextView) rootView.findViewById(id);
      if (killHomeTvFj == null) {
        break missingId;
      }

      id = R.id.kill_home_tv_ms;
      TextView killHomeTvMs = (TextView) rootView.findViewById(id);
      if (killHomeTvMs == null) {
        break missingId;
      }

      id = R.id.kill_home_tv_px;
      TextView killHomeTvPx = (TextView) rootView.findViewById(id);
      if (killHomeTvPx == null) {
        break missingId;
      }

      id = R.id.show_view_tv_ms;
      LinearLayout showViewTvMs = (LinearLayout) rootView.findViewById(id);
      if (showViewTvMs == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and every one is already checked as non-null.
      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityKillBinding((ConstraintLayout) rootView, ivBack, killFmtTop, killFmtTvFjLl,
          killHomeRecyclerView, killHomeSwipeRefreshLayout, killHomeTitle, killHomeTitleTg,
          killHomeTvFj, killHomeTvMs, killHomeTvPx, showViewTvMs);
    }
    // getResourceName turns the int ID into a readable entry name. For example, a missing
    // kill_home_tv_px leaves id at R.id.kill_home_tv_px, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
