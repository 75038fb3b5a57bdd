/*
 * Binds the activity_inventory_rectify_address layout to typed references: three EditText fields
 * and six TextViews under a ConstraintLayout root. Both inflate overloads end by calling bind, and
 * bind can also take a view inflated elsewhere. bind looks up all nine ids in a fixed order and
 * reaches the private constructor only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityInventoryRectifyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText rectifyEtAdd;

  @NonNull
  public final EditText rectifyEtPhone;

  @NonNull
  public final TextView rectifyEtQy;

  @NonNull
  public final EditText rectifyEtShr;

  @NonNull
  public final TextView rectifyTvAdd;

  @NonNull
  public final TextView rectifyTvBc;

  @NonNull
  public final TextView rectifyTvPhone;

  @NonNull
  public final TextView rectifyTvQy;

  @NonNull
  public final TextView rectifyTvShr;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityInventoryRectifyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText rectifyEtAdd, @NonNull EditText rectifyEtPhone,
      @NonNull TextView rectifyEtQy, @NonNull EditText rectifyEtShr, @NonNull TextView rectifyTvAdd,
      @NonNull TextView rectifyTvBc, @NonNull TextView rectifyTvPhone,
      @NonNull TextView rectifyTvQy, @NonNull TextView rectifyTvShr) {
    this.rootView = rootView;
    this.rectifyEtAdd = rectifyEtAdd;
    this.rectifyEtPhone = rectifyEtPhone;
    this.rectifyEtQy = rectifyEtQy;
    this.rectifyEtShr = rectifyEtShr;
    this.rectifyTvAdd = rectifyTvAdd;
    this.rectifyTvBc = rectifyTvBc;
    this.rectifyTvPhone = rectifyTvPhone;
    this.rectifyTvQy = rectifyTvQy;
    this.rectifyTvShr = rectifyTvShr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryRectifyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent-derived layout params and
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryRectifyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent. The parent only shapes the root's layout params, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inventory_rectify_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryRectifyAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each findViewById, so a null result breaks out with id still holding
    // the absent view's id. Example: if rectify_et_add is found but rectify_et_phone is not, id
    // ends as R.id.rectify_et_phone and the seven later ids are never checked.
    missingId: {
      id = R.id.rectify_et_add;
      EditText rectifyEtAdd = rootView.findViewById(id);
      if (rectifyEtAdd == null) {
        break missingId;
      }

      id = R.id.rectify_et_phone;
      EditText rectifyEtPhone = rootView.findViewById(id);
      if (rectifyEtPhone == null) {
        break missingId;
      }

      id = R.id.rectify_et_qy;
      TextView rectifyEtQy = rootView.findViewById(id);
      if (rectifyEtQy == null) {
        break missingId;
      }

      id = R.id.rectify_et_shr;
      EditText rectifyEtShr = rootView.findViewById(id);
      if (rectifyEtShr == null) {
        break missingId;
      }

      id = R.id.rectify_tv_add;
      TextView rectifyTvAdd = rootView.findViewById(id);
      if (rectifyTvAdd == null) {
        break missingId;
      }

      id = R.id.rectify_tv_bc;
      TextView rectifyTvBc = rootView.findViewById(id);
      if (rectifyTvBc == null) {
        break missingId;
      }

      id = R.id.rectify_tv_phone;
      TextView rectifyTvPhone = rootView.findViewById(id);
      if (rectifyTvPhone == null) {
        break missingId;
      }

      id = R.id.rectify_tv_qy;
      TextView rectifyTvQy = rootView.findViewById(id);
      if (rectifyTvQy == null) {
        break missingId;
      }

      id = R.id.rectify_tv_shr;
      TextView rectifyTvShr = rootView.findViewById(id);
      if (rectifyTvShr == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityInventoryRectifyAddressBinding((ConstraintLayout) rootView, rectifyEtAdd,
          rectifyEtPhone, rectifyEtQy, rectifyEtShr, rectifyTvAdd, rectifyTvBc, rectifyTvPhone,
          rectifyTvQy, rectifyTvShr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
