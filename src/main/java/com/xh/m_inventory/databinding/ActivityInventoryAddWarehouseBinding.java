/*
 * Ties the add-warehouse layout to typed view references. `inflate` builds the view tree and hands
 * it to `bind`. `bind` looks up each required child by ID, and only `bind` calls the private
 * constructor, which stores the root and twenty child views in final fields that callers read
 * directly. `bind` either returns an instance with every field set, or ends with a
 * NullPointerException naming the first ID it could not find.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.xh.m_inventory.R;

/**
 * Holds one reference per child view plus the root. The public fields are final and set once in
 * the constructor, so callers read them directly and cannot reassign them.
 */
public final class ActivityInventoryAddWarehouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView addWarehouseaddWarehousemapView;

  @NonNull
  public final EditText addWarehouseetAdd;

  @NonNull
  public final EditText addWarehouseetHcmEt;

  @NonNull
  public final EditText addWarehouseetPhone;

  @NonNull
  public final TextView addWarehouseetQy;

  @NonNull
  public final EditText addWarehouseetShr;

  @NonNull
  public final TextView addWarehousetvAdd;

  @NonNull
  public final TextView addWarehousetvBc;

  @NonNull
  public final LinearLayout addWarehousetvBcLl;

  @NonNull
  public final TextView addWarehousetvHcm;

  @NonNull
  public final NestedScrollView addWarehousetvNs;

  @NonNull
  public final TextView addWarehousetvPhone;

  @NonNull
  public final TextView addWarehousetvQy;

  @NonNull
  public final TextView addWarehousetvShr;

  @NonNull
  public final TextView addWarehousetvXian0;

  @NonNull
  public final TextView addWarehousetvXian1;

  @NonNull
  public final TextView addWarehousetvXian2;

  @NonNull
  public final TextView addWarehousetvXian3;

  @NonNull
  public final TextView addWarehousetvXian4;

  @NonNull
  public final TextView addWarehousetvXian5;

  /**
   * Private, so instances come only from `bind`, which has already checked every argument for
   * null. The argument order must match the call in `bind` exactly: most parameters share the type
   * TextView or EditText, so a swap would still compile but wire the wrong view to a field.
   */
  private ActivityInventoryAddWarehouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView addWarehouseaddWarehousemapView, @NonNull EditText addWarehouseetAdd,
      @NonNull EditText addWarehouseetHcmEt, @NonNull EditText addWarehouseetPhone,
      @NonNull TextView addWarehouseetQy, @NonNull EditText addWarehouseetShr,
      @NonNull TextView addWarehousetvAdd, @NonNull TextView addWarehousetvBc,
      @NonNull LinearLayout addWarehousetvBcLl, @NonNull TextView addWarehousetvHcm,
      @NonNull NestedScrollView addWarehousetvNs, @NonNull TextView addWarehousetvPhone,
      @NonNull TextView addWarehousetvQy, @NonNull TextView addWarehousetvShr,
      @NonNull TextView addWarehousetvXian0, @NonNull TextView addWarehousetvXian1,
      @NonNull TextView addWarehousetvXian2, @NonNull TextView addWarehousetvXian3,
      @NonNull TextView addWarehousetvXian4, @NonNull TextView addWarehousetvXian5) {
    this.rootView = rootView;
    this.addWarehouseaddWarehousemapView = addWarehouseaddWarehousemapView;
    this.addWarehouseetAdd = addWarehouseetAdd;
    this.addWarehouseetHcmEt = addWarehouseetHcmEt;
    this.addWarehouseetPhone = addWarehouseetPhone;
    this.addWarehouseetQy = addWarehouseetQy;
    this.addWarehouseetShr = addWarehouseetShr;
    this.addWarehousetvAdd = addWarehousetvAdd;
    this.addWarehousetvBc = addWarehousetvBc;
    this.addWarehousetvBcLl = addWarehousetvBcLl;
    this.addWarehousetvHcm = addWarehousetvHcm;
    this.addWarehousetvNs = addWarehousetvNs;
    this.addWarehousetvPhone = addWarehousetvPhone;
    this.addWarehousetvQy = addWarehousetvQy;
    this.addWarehousetvShr = addWarehousetvShr;
    this.addWarehousetvXian0 = addWarehousetvXian0;
    this.addWarehousetvXian1 = addWarehousetvXian1;
    this.addWarehousetvXian2 = addWarehousetvXian2;
    this.addWarehousetvXian3 = addWarehousetvXian3;
    this.addWarehousetvXian4 = addWarehousetvXian4;
    this.addWarehousetvXian5 = addWarehousetvXian5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryAddWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAddWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout's own top view
    // rather than the parent. Attaching is done by hand below, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_inventory_add_warehouse, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same way whether or not the root was attached, since the lookups search only the
    // inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAddWarehouseBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read the last ID
    // tried.
    int id;
    // Each step sets id, looks the view up, and breaks out of this block on null. The code after
    // the block runs only on a break, because the success path returns from inside. Example: if
    // both add_warehouseet_phone and add_warehousetv_xian5 were absent, the message names
    // add_warehouseet_phone, since it is checked earlier.
    missingId: {
      id = R.id.add_warehouseadd_warehousemap_view;
      // findViewById searches the whole subtree of rootView, so these views may sit at any depth.
      // The result is cast to the declared type, so a view with this ID but another class fails
      // with ClassCastException here.
      MapView addWarehouseaddWarehousemapView = rootView.findViewById(id);
      if (addWarehouseaddWarehousemapView == null) {
        break missingId;
      }

      id = R.id.add_warehouseet_add;
      EditText addWarehouseetAdd = rootView.findViewById(id);
      if (addWarehouseetAdd == null) {
        break missingId;
      }

      id = R.id.add_warehouseet_hcm_et;
      EditText addWarehouseetHcmEt = rootView.findViewById(id);
      if (addWarehouseetHcmEt == null) {
        break missingId;
      }

      id = R.id.add_warehouseet_phone;
      EditText addWarehouseetPhone = rootView.findViewById(id);
      if (addWarehouseetPhone == null) {
        break missingId;
      }

      id = R.id.add_warehouseet_qy;
      TextView addWarehouseetQy = rootView.findViewById(id);
      if (addWarehouseetQy == null) {
        break missingId;
      }

      id = R.id.add_warehouseet_shr;
      EditText addWarehouseetShr = rootView.findViewById(id);
      if (addWarehouseetShr == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_add;
      TextView addWarehousetvAdd = rootView.findViewById(id);
      if (addWarehousetvAdd == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_bc;
      TextView addWarehousetvBc = rootView.findViewById(id);
      if (addWarehousetvBc == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_bc_ll;
      LinearLayout addWarehousetvBcLl = rootView.findViewById(id);
      if (addWarehousetvBcLl == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_hcm;
      TextView addWarehousetvHcm = rootView.findViewById(id);
      if (addWarehousetvHcm == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_ns;
      NestedScrollView addWarehousetvNs = rootView.findViewById(id);
      if (addWarehousetvNs == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_phone;
      TextView addWarehousetvPhone = rootView.findViewById(id);
      if (addWarehousetvPhone == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_qy;
      TextView addWarehousetvQy = rootView.findViewById(id);
      if (addWarehousetvQy == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_shr;
      TextView addWarehousetvShr = rootView.findViewById(id);
      if (addWarehousetvShr == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_xian0;
      TextView addWarehousetvXian0 = rootView.findViewById(id);
      if (addWarehousetvXian0 == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_xian1;
      TextView addWarehousetvXian1 = rootView.findViewById(id);
      if (addWarehousetvXian1 == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_xian2;
      TextView addWarehousetvXian2 = rootView.findViewById(id);
      if (addWarehousetvXian2 == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_xian3;
      TextView addWarehousetvXian3 = rootView.findViewById(id);
      if (addWarehousetvXian3 == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_xian4;
      TextView addWarehousetvXian4 = rootView.findViewById(id);
      if (addWarehousetvXian4 == null) {
        break missingId;
      }

      id = R.id.add_warehousetv_xian5;
      TextView addWarehousetvXian5 = rootView.findViewById(id);
      if (addWarehousetvXian5 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityInventoryAddWarehouseBinding((ConstraintLayout) rootView,
          addWarehouseaddWarehousemapView, addWarehouseetAdd, addWarehouseetHcmEt,
          addWarehouseetPhone, addWarehouseetQy, addWarehouseetShr, addWarehousetvAdd,
          addWarehousetvBc, addWarehousetvBcLl, addWarehousetvHcm, addWarehousetvNs,
          addWarehousetvPhone, addWarehousetvQy, addWarehousetvShr, addWarehousetvXian0,
          addWarehousetvXian1, addWarehousetvXian2, addWarehousetvXian3, addWarehousetvXian4,
          addWarehousetvXian5);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of `bind`.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
