/*
 * Binds the activity_inventory_transfer_certificate layout to typed fields. Both inflate and a
 * supplied view lead to bind, which looks up seven child views (two ConstraintLayouts, one
 * ImageView and four TextViews). It builds the binding only when all seven are present, and a
 * missing id ends binding with an exception naming that id.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

/**
 * Created only by bind, so each field below is non-null for the life of the object.
 */
public final class ActivityInventoryTransferCertificateBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a ConstraintLayout, because bind casts the root view to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itcfClCl;

  @NonNull
  public final ConstraintLayout itcfClClSp;

  @NonNull
  public final ImageView itcfImg;

  @NonNull
  public final TextView itcfTvSd;

  @NonNull
  public final TextView itcfTvSp;

  @NonNull
  public final TextView itcfTvTj;

  @NonNull
  public final TextView itcfTvXx;

  /**
   * Private; it stores references that bind has already checked.
   */
  private ActivityInventoryTransferCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itcfClCl, @NonNull ConstraintLayout itcfClClSp,
      @NonNull ImageView itcfImg, @NonNull TextView itcfTvSd, @NonNull TextView itcfTvSp,
      @NonNull TextView itcfTvTj, @NonNull TextView itcfTvXx) {
    this.rootView = rootView;
    this.itcfClCl = itcfClCl;
    this.itcfClClSp = itcfClClSp;
    this.itcfImg = itcfImg;
    this.itcfTvSd = itcfTvSd;
    this.itcfTvSp = itcfTvSp;
    this.itcfTvTj = itcfTvTj;
    this.itcfTvXx = itcfTvXx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryTransferCertificateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryTransferCertificateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching happens by hand. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_inventory_transfer_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryTransferCertificateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the failed lookup. For example, with itcf_img absent, id holds
    // R.id.itcf_img and the four later lookups are skipped.
    missingId: {
      id = R.id.itcf_cl_cl;
      ConstraintLayout itcfClCl = rootView.findViewById(id);
      if (itcfClCl == null) {
        break missingId;
      }

      id = R.id.itcf_cl_cl_sp;
      ConstraintLayout itcfClClSp = rootView.findViewById(id);
      if (itcfClClSp == null) {
        break missingId;
      }

      id = R.id.itcf_img;
      ImageView itcfImg = rootView.findViewById(id);
      if (itcfImg == null) {
        break missingId;
      }

      id = R.id.itcf_tv_sd;
      TextView itcfTvSd = rootView.findViewById(id);
      if (itcfTvSd == null) {
        break missingId;
      }

      id = R.id.itcf_tv_sp;
      TextView itcfTvSp = rootView.findViewById(id);
      if (itcfTvSp == null) {
        break missingId;
      }

      id = R.id.itcf_tv_tj;
      TextView itcfTvTj = rootView.findViewById(id);
      if (itcfTvTj == null) {
        break missingId;
      }

      id = R.id.itcf_tv_xx;
      TextView itcfTvXx = rootView.findViewById(id);
      if (itcfTvXx == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ActivityInventoryTransferCertificateBinding((ConstraintLayout) rootView, itcfClCl,
          itcfClClSp, itcfImg, itcfTvSd, itcfTvSp, itcfTvTj, itcfTvXx);
    }
    // Only reached through a break. getResourceName gives the full resource name for the message
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
