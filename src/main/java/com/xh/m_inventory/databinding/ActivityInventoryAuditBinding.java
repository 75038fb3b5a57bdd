/*
 * Holds typed references to the four TextView children gx, iaOk, kfTvKf and sm of the
 * activity_inventory_audit layout, plus its ConstraintLayout root. Both inflate overloads inflate
 * that layout and pass the root to bind. bind looks each view up and builds the binding only when
 * all are found, so every field of a returned instance is non-null.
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

/**
 * 审核
 */
public final class ActivityInventoryAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gx;

  @NonNull
  public final TextView iaOk;

  @NonNull
  public final TextView kfTvKf;

  @NonNull
  public final TextView sm;

  private ActivityInventoryAuditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gx,
      @NonNull TextView iaOk, @NonNull TextView kfTvKf, @NonNull TextView sm) {
    this.rootView = rootView;
    this.gx = gx;
    this.iaOk = iaOk;
    this.kfTvKf = kfTvKf;
    this.sm = sm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment happens on the next line, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inventory_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAuditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked in the order gx, ia_ok, kf_tv_kf, sm; with several IDs missing, the error names
      // the earliest.
      id = R.id.gx;
      TextView gx = rootView.findViewById(id);
      if (gx == null) {
        break missingId;
      }

      id = R.id.ia_ok;
      TextView iaOk = rootView.findViewById(id);
      if (iaOk == null) {
        break missingId;
      }

      id = R.id.kf_tv_kf;
      TextView kfTvKf = rootView.findViewById(id);
      if (kfTvKf == null) {
        break missingId;
      }

      id = R.id.sm;
      TextView sm = rootView.findViewById(id);
      if (sm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityInventoryAuditBinding((ConstraintLayout) rootView, gx, iaOk, kfTvKf, sm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
