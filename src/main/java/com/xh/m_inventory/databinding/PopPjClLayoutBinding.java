/*
 * Wraps a view tree inflated from R.layout.pop_pj_cl_layout. Both inflate overloads lead into
 * bind, which finds three TextViews and a ScaleRatingBar by id and passes them, with the
 * ConstraintLayout root, to the private constructor. Callers then read the child views from the
 * final fields and the root from getRoot, so no further lookups are needed.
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

import com.willy.ratingbar.ScaleRatingBar;
import com.xh.m_inventory.R;

public final class PopPjClLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popClTv;

  @NonNull
  public final TextView popClTvQr;

  @NonNull
  public final TextView popClTvQx;

  @NonNull
  public final ScaleRatingBar popPjRatingBar;

  private PopPjClLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView popClTv,
      @NonNull TextView popClTvQr, @NonNull TextView popClTvQx,
      @NonNull ScaleRatingBar popPjRatingBar) {
    this.rootView = rootView;
    this.popClTv = popClTv;
    this.popClTvQr = popClTvQr;
    this.popClTvQx = popClTvQx;
    this.popPjRatingBar = popPjRatingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPjClLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPjClLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made for the root. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_pj_cl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPjClLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // If pop_cl_tv_qr is absent, the break leaves id at R.id.pop_cl_tv_qr and the exception names
    // that resource. The later views are then never looked up.
    missingId: {
      id = R.id.pop_cl_tv;
      TextView popClTv = rootView.findViewById(id);
      if (popClTv == null) {
        break missingId;
      }

      id = R.id.pop_cl_tv_qr;
      TextView popClTvQr = rootView.findViewById(id);
      if (popClTvQr == null) {
        break missingId;
      }

      id = R.id.pop_cl_tv_qx;
      TextView popClTvQx = rootView.findViewById(id);
      if (popClTvQx == null) {
        break missingId;
      }

      id = R.id.pop_pj_rating_bar;
      ScaleRatingBar popPjRatingBar = rootView.findViewById(id);
      if (popPjRatingBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new PopPjClLayoutBinding((ConstraintLayout) rootView, popClTv, popClTvQr, popClTvQx,
          popPjRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
