/*
 * Binds a ConstraintLayout screen that combines a SmartRefreshLayout, a RecyclerView, two
 * LinearLayouts and six TextViews, and exposes all ten as typed fields. inflate builds the tree
 * from pt_new_fragment_layout and hands it to bind. bind looks up each ID in a fixed order and
 * either builds the binding with every reference or throws a NullPointerException that names the
 * first ID it failed to find. The instance holds references only; setting up the list and the
 * refresh layout is left to whoever holds it.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnovo.hq.my_buying_kill.R;

public final class PtNewFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout killFmtTvFjLl;

  /**
   * The binding only locates the list; it sets no adapter, layout manager or listener.
   */
  @NonNull
  public final RecyclerView ptNewFmtRecyclerView;

  /**
   * findViewById's generic result is assigned to SmartRefreshLayout, so a view of another class
   * under this ID throws ClassCastException during bind.
   */
  @NonNull
  public final SmartRefreshLayout ptNewFmtSwipeRefreshLayout;

  @NonNull
  public final TextView ptNewFmtTitle;

  @NonNull
  public final TextView ptNewFmtTitleTv;

  @NonNull
  public final TextView ptNewFmtTop;

  @NonNull
  public final TextView ptNewFmtTvFj;

  @NonNull
  public final TextView ptNewFmtTvMs;

  @NonNull
  public final TextView ptNewFmtTvPx;

  @NonNull
  public final LinearLayout showViewTvMs;

  /**
   * The constructor receives the root and the ten views in the same order bind looks them up, and
   * only stores them.
   */
  private PtNewFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout killFmtTvFjLl, @NonNull RecyclerView ptNewFmtRecyclerView,
      @NonNull SmartRefreshLayout ptNewFmtSwipeRefreshLayout, @NonNull TextView ptNewFmtTitle,
      @NonNull TextView ptNewFmtTitleTv, @NonNull TextView ptNewFmtTop,
      @NonNull TextView ptNewFmtTvFj, @NonNull TextView ptNewFmtTvMs,
      @NonNull TextView ptNewFmtTvPx, @NonNull LinearLayout showViewTvMs) {
    this.rootView = rootView;
    this.killFmtTvFjLl = killFmtTvFjLl;
    this.ptNewFmtRecyclerView = ptNewFmtRecyclerView;
    this.ptNewFmtSwipeRefreshLayout = ptNewFmtSwipeRefreshLayout;
    this.ptNewFmtTitle = ptNewFmtTitle;
    this.ptNewFmtTitleTv = ptNewFmtTitleTv;
    this.ptNewFmtTop = ptNewFmtTop;
    this.ptNewFmtTvFj = ptNewFmtTvFj;
    this.ptNewFmtTvMs = ptNewFmtTvMs;
    this.ptNewFmtTvPx = ptNewFmtTvPx;
    this.showViewTvMs = showViewTvMs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtNewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtNewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the inflater never attaches. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pt_new_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtNewFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups, each followed by an early exit, and id always holds the most recently requested
    // ID. For example, if pt_new_fmt_title exists but pt_new_fmt_title_tv does not, the first four
    // lookups succeed and the fifth sets id and breaks. The message then reports
    // pt_new_fmt_title_tv even if later IDs are also missing.
    missingId: {
      id = R.id.kill_fmt_tv_fj_ll;
      LinearLayout killFmtTvFjLl = rootView.findViewById(id);
      if (killFmtTvFjLl == null) {
        break missingId;
      }

      // These two IDs contain capital letters, so their R.id names are spelled exactly as in the
      // layout and not in lower case like the rest.
      id = R.id.pt_new_fmt_RecyclerView;
      RecyclerView ptNewFmtRecyclerView = rootView.findViewById(id);
      if (ptNewFmtRecyclerView == null) {
        break missingId;
      }

      id = R.id.pt_new_fmt_SwipeRefreshLayout;
      SmartRefreshLayout ptNewFmtSwipeRefreshLayout = rootView.findViewById(id);
      if (ptNewFmtSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pt_new_fmt_title;
      TextView ptNewFmtTitle = rootView.findViewById(id);
      if (ptNewFmtTitle == null) {
        break missingId;
      }

      id = R.id.pt_new_fmt_title_tv;
      TextView ptNewFmtTitleTv = rootView.findViewById(id);
      if (ptNewFmtTitleTv == null) {
        break missingId;
      }

      id = R.id.pt_new_fmt_top;
      TextView ptNewFmtTop = rootView.findViewById(id);
      if (ptNewFmtTop == null) {
        break missingId;
      }

      id = R.id.pt_new_fmt_tv_fj;
      TextView ptNewFmtTvFj = rootView.findViewById(id);
      if (ptNewFmtTvFj == null) {
        break missingId;
      }

      id = R.id.pt_new_fmt_tv_ms;
      TextView ptNewFmtTvMs = rootView.findViewById(id);
      if (ptNewFmtTvMs == null) {
        break missingId;
      }

      id = R.id.pt_new_fmt_tv_px;
      TextView ptNewFmtTvPx = rootView.findViewById(id);
      if (ptNewFmtTvPx == null) {
        break missingId;
      }

      id = R.id.show_view_tv_ms;
      LinearLayout showViewTvMs = rootView.findViewById(id);
      if (showViewTvMs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PtNewFragmentLayoutBinding((ConstraintLayout) rootView, killFmtTvFjLl,
          ptNewFmtRecyclerView, ptNewFmtSwipeRefreshLayout, ptNewFmtTitle, ptNewFmtTitleTv,
          ptNewFmtTop, ptNewFmtTvFj, ptNewFmtTvMs, ptNewFmtTvPx, showViewTvMs);
    }
    // Converts the failing numeric ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
