/*
 * Binds the views of the activity_inventory_supplier_occupancy layout to typed fields, so callers
 * can reach them without their own lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up nineteen child views by id, stops at the first one absent, and only then calls the private
 * constructor. The resulting object holds final references to the root and its children.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

/**
 * Instances come only from bind, so every public field is guaranteed non-null. The fields are
 * final, so a view swapped into the tree after binding is not reflected here.
 */
public final class ActivityInventorySupplierOccupancyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type requires the layout's root element to be a
   * ConstraintLayout, because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child fields are public so callers read views directly, e.g.
   * binding.supplierOccupancyEtJs.getText(). Their order matches the lookup order in bind.
   */
  @NonNull
  public final EditText supplierOccupancyEtJs;

  @NonNull
  public final EditText supplierOccupancyFzr;

  @NonNull
  public final EditText supplierOccupancyGsdz;

  @NonNull
  public final EditText supplierOccupancyGsmc;

  @NonNull
  public final ImageView supplierOccupancyImgKyxkz;

  @NonNull
  public final ImageView supplierOccupancyImgYyzz;

  @NonNull
  public final TextView supplierOccupancyKyxkz;

  @NonNull
  public final LinearLayout supplierOccupancyLlFzr;

  @NonNull
  public final LinearLayout supplierOccupancyLlGsdz;

  @NonNull
  public final LinearLayout supplierOccupancyLlGsmc;

  @NonNull
  public final LinearLayout supplierOccupancyLlLxfs;

  @NonNull
  public final LinearLayout supplierOccupancyLlZz;

  @NonNull
  public final EditText supplierOccupancyLxfs;

  @NonNull
  public final TextView supplierOccupancyQtzm;

  @NonNull
  public final RecyclerView supplierOccupancyRecyclerView;

  @NonNull
  public final TextView supplierOccupancyTvJs;

  @NonNull
  public final TextView supplierOccupancyTvTj;

  @NonNull
  public final TextView supplierOccupancyTvZz;

  @NonNull
  public final TextView supplierOccupancyTvsm;

  /**
   * Private, so no caller can build a binding with missing views. It only stores references that
   * bind has already checked.
   */
  private ActivityInventorySupplierOccupancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText supplierOccupancyEtJs, @NonNull EditText supplierOccupancyFzr,
      @NonNull EditText supplierOccupancyGsdz, @NonNull EditText supplierOccupancyGsmc,
      @NonNull ImageView supplierOccupancyImgKyxkz, @NonNull ImageView supplierOccupancyImgYyzz,
      @NonNull TextView supplierOccupancyKyxkz, @NonNull LinearLayout supplierOccupancyLlFzr,
      @NonNull LinearLayout supplierOccupancyLlGsdz, @NonNull LinearLayout supplierOccupancyLlGsmc,
      @NonNull LinearLayout supplierOccupancyLlLxfs, @NonNull LinearLayout supplierOccupancyLlZz,
      @NonNull EditText supplierOccupancyLxfs, @NonNull TextView supplierOccupancyQtzm,
      @NonNull RecyclerView supplierOccupancyRecyclerView, @NonNull TextView supplierOccupancyTvJs,
      @NonNull TextView supplierOccupancyTvTj, @NonNull TextView supplierOccupancyTvZz,
      @NonNull TextView supplierOccupancyTvsm) {
    this.rootView = rootView;
    this.supplierOccupancyEtJs = supplierOccupancyEtJs;
    this.supplierOccupancyFzr = supplierOccupancyFzr;
    this.supplierOccupancyGsdz = supplierOccupancyGsdz;
    this.supplierOccupancyGsmc = supplierOccupancyGsmc;
    this.supplierOccupancyImgKyxkz = supplierOccupancyImgKyxkz;
    this.supplierOccupancyImgYyzz = supplierOccupancyImgYyzz;
    this.supplierOccupancyKyxkz = supplierOccupancyKyxkz;
    this.supplierOccupancyLlFzr = supplierOccupancyLlFzr;
    this.supplierOccupancyLlGsdz = supplierOccupancyLlGsdz;
    this.supplierOccupancyLlGsmc = supplierOccupancyLlGsmc;
    this.supplierOccupancyLlLxfs = supplierOccupancyLlLxfs;
    this.supplierOccupancyLlZz = supplierOccupancyLlZz;
    this.supplierOccupancyLxfs = supplierOccupancyLxfs;
    this.supplierOccupancyQtzm = supplierOccupancyQtzm;
    this.supplierOccupancyRecyclerView = supplierOccupancyRecyclerView;
    this.supplierOccupancyTvJs = supplierOccupancyTvJs;
    this.supplierOccupancyTvTj = supplierOccupancyTvTj;
    this.supplierOccupancyTvZz = supplierOccupancyTvZz;
    this.supplierOccupancyTvsm = supplierOccupancyTvsm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityInventorySupplierOccupancyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflation. With a null parent the root gets no layout params from
    // a container, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventorySupplierOccupancyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // Attaching is done by hand below, so the returned root is the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_inventory_supplier_occupancy, parent, false);
    // Requires a non-null parent when attachToParent is true; passing null with true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id raises its error with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. findViewById searches the whole
   * subtree, so the children need not be direct descendants, but the view passed in must itself be
   * the ConstraintLayout root.
   */
  @NonNull
  public static ActivityInventorySupplierOccupancyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block is used instead of nested ifs. A break skips the constructor call and lands
    // on the error path with id still set to the failed lookup. For example, if
    // supplier_occupancy_fzr is absent, id holds that value and the seventeen later lookups never
    // run.
    missingId: {
      id = R.id.supplier_occupancy_et_js;
      EditText supplierOccupancyEtJs = rootView.findViewById(id);
      if (supplierOccupancyEtJs == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_fzr;
      EditText supplierOccupancyFzr = rootView.findViewById(id);
      if (supplierOccupancyFzr == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_gsdz;
      EditText supplierOccupancyGsdz = rootView.findViewById(id);
      if (supplierOccupancyGsdz == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_gsmc;
      EditText supplierOccupancyGsmc = rootView.findViewById(id);
      if (supplierOccupancyGsmc == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_img_kyxkz;
      ImageView supplierOccupancyImgKyxkz = rootView.findViewById(id);
      if (supplierOccupancyImgKyxkz == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_img_yyzz;
      ImageView supplierOccupancyImgYyzz = rootView.findViewById(id);
      if (supplierOccupancyImgYyzz == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_kyxkz;
      TextView supplierOccupancyKyxkz = rootView.findViewById(id);
      if (supplierOccupancyKyxkz == null) {
        break missingId;
      }

      // Lookups go by id alone, and findViewById returns the first match in its tree walk, so a
      // duplicated id in the layout binds whichever view is found first.
      id = R.id.supplier_occupancy_ll_fzr;
      LinearLayout supplierOccupancyLlFzr = rootView.findViewById(id);
      if (supplierOccupancyLlFzr == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_ll_gsdz;
      LinearLayout supplierOccupancyLlGsdz = rootView.findViewById(id);
      if (supplierOccupancyLlGsdz == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_ll_gsmc;
      LinearLayout supplierOccupancyLlGsmc = rootView.findViewById(id);
      if (supplierOccupancyLlGsmc == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_ll_lxfs;
      LinearLayout supplierOccupancyLlLxfs = rootView.findViewById(id);
      if (supplierOccupancyLlLxfs == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_ll_zz;
      LinearLayout supplierOccupancyLlZz = rootView.findViewById(id);
      if (supplierOccupancyLlZz == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_lxfs;
      EditText supplierOccupancyLxfs = rootView.findViewById(id);
      if (supplierOccupancyLxfs == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_qtzm;
      TextView supplierOccupancyQtzm = rootView.findViewById(id);
      if (supplierOccupancyQtzm == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_recycler_view;
      RecyclerView supplierOccupancyRecyclerView = rootView.findViewById(id);
      if (supplierOccupancyRecyclerView == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_tv_js;
      TextView supplierOccupancyTvJs = rootView.findViewById(id);
      if (supplierOccupancyTvJs == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_tv_tj;
      TextView supplierOccupancyTvTj = rootView.findViewById(id);
      if (supplierOccupancyTvTj == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_tv_zz;
      TextView supplierOccupancyTvZz = rootView.findViewById(id);
      if (supplierOccupancyTvZz == null) {
        break missingId;
      }

      id = R.id.supplier_occupancy_tvsm;
      TextView supplierOccupancyTvsm = rootView.findViewById(id);
      if (supplierOccupancyTvsm == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and that check comes after the child checks.
      return new ActivityInventorySupplierOccupancyBinding((ConstraintLayout) rootView,
          supplierOccupancyEtJs, supplierOccupancyFzr, supplierOccupancyGsdz, supplierOccupancyGsmc,
          supplierOccupancyImgKyxkz, supplierOccupancyImgYyzz, supplierOccupancyKyxkz,
          supplierOccupancyLlFzr, supplierOccupancyLlGsdz, supplierOccupancyLlGsmc,
          supplierOccupancyLlLxfs, supplierOccupancyLlZz, supplierOccupancyLxfs,
          supplierOccupancyQtzm, supplierOccupancyRecyclerView, supplierOccupancyTvJs,
          supplierOccupancyTvTj, supplierOccupancyTvZz, supplierOccupancyTvsm);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name so the message names the missing view. It throws Resources.NotFoundException instead if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
