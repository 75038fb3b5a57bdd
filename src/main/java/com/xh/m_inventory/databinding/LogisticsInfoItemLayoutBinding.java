/*
 * Gives typed access to the ten child views of the logistics_info_item_layout resource: three
 * image views and seven text views. The inflate overloads create the view tree from that layout
 * and pass its root to bind. Bind looks up each child by id in a fixed order and builds the
 * instance only once all ten are found. The root is kept in a private field and exposed as a
 * ConstraintLayout through getRoot, while the children are public final fields that callers read
 * and write directly.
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

public final class LogisticsInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logisticsInfoItemDh;

  @NonNull
  public final ImageView logisticsInfoItemImgLicenseAfter;

  @NonNull
  public final ImageView logisticsInfoItemImgLicenseBefore;

  @NonNull
  public final TextView logisticsInfoItemLicensePlate;

  @NonNull
  public final TextView logisticsInfoItemName;

  @NonNull
  public final TextView logisticsInfoItemPlate;

  @NonNull
  public final TextView logisticsInfoItemTvBj;

  @NonNull
  public final TextView logisticsInfoItemTvBjSum;

  @NonNull
  public final TextView logisticsInfoItemTvJj;

  @NonNull
  public final TextView logisticsInfoItemTvJs;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present; the fields are final and never reassigned.
   */
  private LogisticsInfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logisticsInfoItemDh, @NonNull ImageView logisticsInfoItemImgLicenseAfter,
      @NonNull ImageView logisticsInfoItemImgLicenseBefore,
      @NonNull TextView logisticsInfoItemLicensePlate, @NonNull TextView logisticsInfoItemName,
      @NonNull TextView logisticsInfoItemPlate, @NonNull TextView logisticsInfoItemTvBj,
      @NonNull TextView logisticsInfoItemTvBjSum, @NonNull TextView logisticsInfoItemTvJj,
      @NonNull TextView logisticsInfoItemTvJs) {
    this.rootView = rootView;
    this.logisticsInfoItemDh = logisticsInfoItemDh;
    this.logisticsInfoItemImgLicenseAfter = logisticsInfoItemImgLicenseAfter;
    this.logisticsInfoItemImgLicenseBefore = logisticsInfoItemImgLicenseBefore;
    this.logisticsInfoItemLicensePlate = logisticsInfoItemLicensePlate;
    this.logisticsInfoItemName = logisticsInfoItemName;
    this.logisticsInfoItemPlate = logisticsInfoItemPlate;
    this.logisticsInfoItemTvBj = logisticsInfoItemTvBj;
    this.logisticsInfoItemTvBjSum = logisticsInfoItemTvBjSum;
    this.logisticsInfoItemTvJj = logisticsInfoItemTvJj;
    this.logisticsInfoItemTvJs = logisticsInfoItemTvJs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater attaching the view; a non-null parent still supplies layout
    // parameters matching its own type.
    View root = inflater.inflate(R.layout.logistics_info_item_layout, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsInfoItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Each lookup first stores its id in the outer variable, so whichever lookup fails leaves id
    // pointing at the view to report.
    missingId: {
      id = R.id.logistics_info_item_dh;
      ImageView logisticsInfoItemDh = rootView.findViewById(id);
      if (logisticsInfoItemDh == null) {
        break missingId;
      }

      id = R.id.logistics_info_item_img_license_after;
      ImageView logisticsInfoItemImgLicenseAfter = rootView.findViewById(id);
      if (logisticsInfoItemImgLicenseAfter == null) {
        break missingId;
      }

      // For example, if this image view is absent, the two earlier lookups have succeeded, id
      // holds this view's id, and the exception below names it; the later views are then not
      // looked up.
      id = R.id.logistics_info_item_img_license_before;
      ImageView logisticsInfoItemImgLicenseBefore = rootView.findViewById(id);
      if (logisticsInfoItemImgLicenseBefore == null) {
        break missingId;
      }

      id = R.id.logistics_info_item_license_plate;
      TextView logisticsInfoItemLicensePlate = rootView.findViewById(id);
      if (logisticsInfoItemLicensePlate == null) {
        break missingId;
      }

      id = R.id.logistics_info_item_name;
      TextView logisticsInfoItemName = rootView.findViewById(id);
      if (logisticsInfoItemName == null) {
        break missingId;
      }

      id = R.id.logistics_info_item_plate;
      TextView logisticsInfoItemPlate = rootView.findViewById(id);
      if (logisticsInfoItemPlate == null) {
        break missingId;
      }

      id = R.id.logistics_info_item_tv_bj;
      TextView logisticsInfoItemTvBj = rootView.findViewById(id);
      if (logisticsInfoItemTvBj == null) {
        break missingId;
      }

      id = R.id.logistics_info_item_tv_bj_sum;
      TextView logisticsInfoItemTvBjSum = rootView.findViewById(id);
      if (logisticsInfoItemTvBjSum == null) {
        break missingId;
      }

      id = R.id.logistics_info_item_tv_jj;
      TextView logisticsInfoItemTvJj = rootView.findViewById(id);
      if (logisticsInfoItemTvJj == null) {
        break missingId;
      }

      id = R.id.logistics_info_item_tv_js;
      TextView logisticsInfoItemTvJs = rootView.findViewById(id);
      if (logisticsInfoItemTvJs == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of the missing-view error if the root passed to
      // bind is not a ConstraintLayout.
      return new LogisticsInfoItemLayoutBinding((ConstraintLayout) rootView, logisticsInfoItemDh,
          logisticsInfoItemImgLicenseAfter, logisticsInfoItemImgLicenseBefore,
          logisticsInfoItemLicensePlate, logisticsInfoItemName, logisticsInfoItemPlate,
          logisticsInfoItemTvBj, logisticsInfoItemTvBjSum, logisticsInfoItemTvJj,
          logisticsInfoItemTvJs);
    }
    // getResourceName gives the package, type and entry of the id, so the message shows a resource
    // name rather than a raw number; it throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
