/*
 * Gives typed access to the pop_bj_cl_layout resource: two editable text fields and three text
 * views inside a ConstraintLayout root. Building runs one way, from either inflate overload
 * through bind to the private constructor, and bind refuses to build unless all five views exist.
 * Callers read and write the fields directly, and an instance holds no state beyond the views it
 * wraps.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class PopBjClLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so callers reach editing methods such as getText returning an Editable
   * without a cast.
   */
  @NonNull
  public final EditText popClRtBj;

  @NonNull
  public final EditText popClRtSj;

  @NonNull
  public final TextView popClTv;

  @NonNull
  public final TextView popClTvQr;

  @NonNull
  public final TextView popClTvQx;

  private PopBjClLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText popClRtBj,
      @NonNull EditText popClRtSj, @NonNull TextView popClTv, @NonNull TextView popClTvQr,
      @NonNull TextView popClTvQx) {
    this.rootView = rootView;
    this.popClRtBj = popClRtBj;
    this.popClRtSj = popClRtSj;
    this.popClTv = popClTv;
    this.popClTvQr = popClTvQr;
    this.popClTvQx = popClTvQx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBjClLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBjClLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attaching happens on the next lines only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_bj_cl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBjClLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Lookup order follows the constructor's parameters; if both EditText views are missing, only
    // pop_cl_rt_bj is reported because the block is left at the first failure.
    missingId: {
      id = R.id.pop_cl_rt_bj;
      EditText popClRtBj = rootView.findViewById(id);
      if (popClRtBj == null) {
        break missingId;
      }

      id = R.id.pop_cl_rt_sj;
      EditText popClRtSj = rootView.findViewById(id);
      if (popClRtSj == null) {
        break missingId;
      }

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

      return new PopBjClLayoutBinding((ConstraintLayout) rootView, popClRtBj, popClRtSj, popClTv,
          popClTvQr, popClTvQx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
