/*
 * Binds the six views of the address_item_layout layout to typed, non-null fields. inflate builds
 * the layout and then calls bind. bind checks each ID in order and throws a NullPointerException
 * naming the first missing one, so a returned binding never holds a null field.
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
 * Layout used as items in the address list.
 */
public final class AddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressImgBj;

  @NonNull
  public final ImageView addressImgDw;

  @NonNull
  public final TextView addressTvDzDz;

  @NonNull
  public final TextView addressTvDzName;

  @NonNull
  public final TextView addressTvDzNameName;

  @NonNull
  public final TextView addressTvDzPhone;

  /**
   * Private, so an instance can only come from bind, after every view was found.
   */
  private AddressItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressImgBj, @NonNull ImageView addressImgDw,
      @NonNull TextView addressTvDzDz, @NonNull TextView addressTvDzName,
      @NonNull TextView addressTvDzNameName, @NonNull TextView addressTvDzPhone) {
    this.rootView = rootView;
    this.addressImgBj = addressImgBj;
    this.addressImgDw = addressImgDw;
    this.addressTvDzDz = addressTvDzDz;
    this.addressTvDzName = addressTvDzName;
    this.addressTvDzNameName = addressTvDzNameName;
    this.addressTvDzPhone = addressTvDzPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the root gets LayoutParams built for that
   * parent without being added to it, which suits containers that attach their children
   * themselves.
   */
  @NonNull
  public static AddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; this is checked only by the cast after all six lookups.
   */
  @NonNull
  public static AddressItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id at the ID that failed; with address_tv_dz_name and address_tv_dz_phone
    // both absent, only address_tv_dz_name is reported because it is looked up first.
    missingId: {
      id = R.id.address_img_bj;
      ImageView addressImgBj = rootView.findViewById(id);
      if (addressImgBj == null) {
        break missingId;
      }

      id = R.id.address_img_dw;
      ImageView addressImgDw = rootView.findViewById(id);
      if (addressImgDw == null) {
        break missingId;
      }

      id = R.id.address_tv_dz_dz;
      TextView addressTvDzDz = rootView.findViewById(id);
      if (addressTvDzDz == null) {
        break missingId;
      }

      id = R.id.address_tv_dz_name;
      TextView addressTvDzName = rootView.findViewById(id);
      if (addressTvDzName == null) {
        break missingId;
      }

      id = R.id.address_tv_dz_name_name;
      TextView addressTvDzNameName = rootView.findViewById(id);
      if (addressTvDzNameName == null) {
        break missingId;
      }

      id = R.id.address_tv_dz_phone;
      TextView addressTvDzPhone = rootView.findViewById(id);
      if (addressTvDzPhone == null) {
        break missingId;
      }

      return new AddressItemLayoutBinding((ConstraintLayout) rootView, addressImgBj, addressImgDw,
          addressTvDzDz, addressTvDzName, addressTvDzNameName, addressTvDzPhone);
    }
    // id is always one of the R.id values tried above, so getResourceName resolves it to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
