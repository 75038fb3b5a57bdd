/*
 * Binds the views of the activity_inventory_truck_driver_occupancy layout to typed final fields,
 * so callers can reach them without their own findViewById calls. Callers either call inflate,
 * which builds the layout and hands the new root to bind, or call bind directly on a root that is
 * already inflated. bind looks up every required view by its resource ID under that root. It
 * constructs the object only when all of them are found, so every field is non-null for the life
 * of the instance. The first missing ID stops the lookups with an exception that names it.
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
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

/**
 * Instances come only from bind, because the constructor is private. The object holds nothing but
 * view references, so each instance stays tied to the one view tree it was bound against.
 */
public final class ActivityInventoryTruckDriverOccupancyBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot. bind casts the root it
   * is given to ConstraintLayout, so a layout whose top element is another type fails at that cast
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below points to a view inside rootView and is set once, in the constructor.
   * Being final references, they keep pointing at the same objects even if views are later removed
   * from or replaced in the tree.
   */
  @NonNull
  public final ImageView tdoImgClHmZp;

  @NonNull
  public final TextView tdoImgClHmZpTv;

  @NonNull
  public final ImageView tdoImgClZcmZp;

  @NonNull
  public final TextView tdoImgClZcmZpTv;

  @NonNull
  public final ImageView tdoImgClZmZp;

  @NonNull
  public final TextView tdoImgClZmZpTv;

  @NonNull
  public final ImageView tdoImgClbd;

  @NonNull
  public final ImageView tdoImgDlys;

  @NonNull
  public final ImageView tdoImgFmXsz;

  @NonNull
  public final TextView tdoImgFmXszTv;

  @NonNull
  public final ImageView tdoImgFmZp;

  @NonNull
  public final TextView tdoImgFmZpTv;

  @NonNull
  public final ImageView tdoImgJsz;

  @NonNull
  public final ImageView tdoImgXszZp;

  @NonNull
  public final TextView tdoImgXszZpTv;

  @NonNull
  public final ImageView tdoImgZmZp;

  @NonNull
  public final TextView tdoImgZmZpTv;

  @NonNull
  public final LinearLayout tdoLlClbdTv;

  @NonNull
  public final LinearLayout tdoLlClxszTv;

  @NonNull
  public final LinearLayout tdoLlClzpTvZh;

  /**
   * Although it sits among LinearLayout fields, this one is typed TextView, matching the TextView
   * lookup in bind. Changing its type here needs the same change in bind and a matching element in
   * the layout.
   */
  @NonNull
  public final TextView tdoLlDlysTv;

  @NonNull
  public final LinearLayout tdoLlJszzTv;

  @NonNull
  public final LinearLayout tdoLlSfzzTv;

  @NonNull
  public final TextView tdoTvCl;

  @NonNull
  public final ConstraintLayout tdoTvClCl;

  @NonNull
  public final EditText tdoTvClClzzEt;

  @NonNull
  public final EditText tdoTvClCphEt;

  @NonNull
  public final LinearLayout tdoTvClLl;

  @NonNull
  public final LinearLayout tdoTvClMz;

  @NonNull
  public final TextView tdoTvDj;

  @NonNull
  public final TextView tdoTvGr;

  @NonNull
  public final ConstraintLayout tdoTvGrCl;

  @NonNull
  public final LinearLayout tdoTvGrMz;

  @NonNull
  public final EditText tdoTvGrMzEt;

  @NonNull
  public final LinearLayout tdoTvGrShzh;

  @NonNull
  public final EditText tdoTvGrShzhEt;

  @NonNull
  public final LinearLayout tdoTvGrSjh;

  @NonNull
  public final EditText tdoTvGrSjhEt;

  @NonNull
  public final TextView tdoZlCl;

  /**
   * Only stores the views found by bind and does no lookup or checking itself. Keeping it private
   * means bind, which has already rejected every null, is its only caller.
   */
  private ActivityInventoryTruckDriverOccupancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tdoImgClHmZp, @NonNull TextView tdoImgClHmZpTv,
      @NonNull ImageView tdoImgClZcmZp, @NonNull TextView tdoImgClZcmZpTv,
      @NonNull ImageView tdoImgClZmZp, @NonNull TextView tdoImgClZmZpTv,
      @NonNull ImageView tdoImgClbd, @NonNull ImageView tdoImgDlys, @NonNull ImageView tdoImgFmXsz,
      @NonNull TextView tdoImgFmXszTv, @NonNull ImageView tdoImgFmZp,
      @NonNull TextView tdoImgFmZpTv, @NonNull ImageView tdoImgJsz, @NonNull ImageView tdoImgXszZp,
      @NonNull TextView tdoImgXszZpTv, @NonNull ImageView tdoImgZmZp,
      @NonNull TextView tdoImgZmZpTv, @NonNull LinearLayout tdoLlClbdTv,
      @NonNull LinearLayout tdoLlClxszTv, @NonNull LinearLayout tdoLlClzpTvZh,
      @NonNull TextView tdoLlDlysTv, @NonNull LinearLayout tdoLlJszzTv,
      @NonNull LinearLayout tdoLlSfzzTv, @NonNull TextView tdoTvCl,
      @NonNull ConstraintLayout tdoTvClCl, @NonNull EditText tdoTvClClzzEt,
      @NonNull EditText tdoTvClCphEt, @NonNull LinearLayout tdoTvClLl,
      @NonNull LinearLayout tdoTvClMz, @NonNull TextView tdoTvDj, @NonNull TextView tdoTvGr,
      @NonNull ConstraintLayout tdoTvGrCl, @NonNull LinearLayout tdoTvGrMz,
      @NonNull EditText tdoTvGrMzEt, @NonNull LinearLayout tdoTvGrShzh,
      @NonNull EditText tdoTvGrShzhEt, @NonNull LinearLayout tdoTvGrSjh,
      @NonNull EditText tdoTvGrSjhEt, @NonNull TextView tdoZlCl) {
    this.rootView = rootView;
    this.tdoImgClHmZp = tdoImgClHmZp;
    this.tdoImgClHmZpTv = tdoImgClHmZpTv;
    this.tdoImgClZcmZp = tdoImgClZcmZp;
    this.tdoImgClZcmZpTv = tdoImgClZcmZpTv;
    this.tdoImgClZmZp = tdoImgClZmZp;
    this.tdoImgClZmZpTv = tdoImgClZmZpTv;
    this.tdoImgClbd = tdoImgClbd;
    this.tdoImgDlys = tdoImgDlys;
    this.tdoImgFmXsz = tdoImgFmXsz;
    this.tdoImgFmXszTv = tdoImgFmXszTv;
    this.tdoImgFmZp = tdoImgFmZp;
    this.tdoImgFmZpTv = tdoImgFmZpTv;
    this.tdoImgJsz = tdoImgJsz;
    this.tdoImgXszZp = tdoImgXszZp;
    this.tdoImgXszZpTv = tdoImgXszZpTv;
    this.tdoImgZmZp = tdoImgZmZp;
    this.tdoImgZmZpTv = tdoImgZmZpTv;
    this.tdoLlClbdTv = tdoLlClbdTv;
    this.tdoLlClxszTv = tdoLlClxszTv;
    this.tdoLlClzpTvZh = tdoLlClzpTvZh;
    this.tdoLlDlysTv = tdoLlDlysTv;
    this.tdoLlJszzTv = tdoLlJszzTv;
    this.tdoLlSfzzTv = tdoLlSfzzTv;
    this.tdoTvCl = tdoTvCl;
    this.tdoTvClCl = tdoTvClCl;
    this.tdoTvClClzzEt = tdoTvClClzzEt;
    this.tdoTvClCphEt = tdoTvClCphEt;
    this.tdoTvClLl = tdoTvClLl;
    this.tdoTvClMz = tdoTvClMz;
    this.tdoTvDj = tdoTvDj;
    this.tdoTvGr = tdoTvGr;
    this.tdoTvGrCl = tdoTvGrCl;
    this.tdoTvGrMz = tdoTvGrMz;
    this.tdoTvGrMzEt = tdoTvGrMzEt;
    this.tdoTvGrShzh = tdoTvGrShzh;
    this.tdoTvGrShzhEt = tdoTvGrShzhEt;
    this.tdoTvGrSjh = tdoTvGrSjh;
    this.tdoTvGrSjhEt = tdoTvGrSjhEt;
    this.tdoZlCl = tdoZlCl;
  }

  /**
   * Returns the exact root that bind received, narrowed to ConstraintLayout through a covariant
   * override of the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached,
   * so the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityInventoryTruckDriverOccupancyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityInventoryTruckDriverOccupancyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build the root's layout params from it, but attaching
    // is always left off here. Inflating with true would make the call return the parent instead
    // of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_inventory_truck_driver_occupancy, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps the returned binding rooted at the inflated layout
      // whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a root inflated elsewhere. Lookups run in a fixed order, and each one must find
   * a view with that ID in rootView or its descendants, rootView included.
   */
  @NonNull
  public static ActivityInventoryTruckDriverOccupancyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it, and the
    // return inside the block runs only when every lookup succeeds. Example: if the first two
    // lookups succeed and tdo_img_cl_zcm_zp is absent, id still holds R.id.tdo_img_cl_zcm_zp when
    // the break lands, and the later IDs are never checked.
    missingId: {
      id = R.id.tdo_img_cl_hm_zp;
      // The assignment to an ImageView variable casts the result of findViewById. A view with this
      // ID but an unrelated type therefore throws ClassCastException instead of taking the
      // missing-ID path; the same holds for every lookup below.
      ImageView tdoImgClHmZp = rootView.findViewById(id);
      if (tdoImgClHmZp == null) {
        break missingId;
      }

      id = R.id.tdo_img_cl_hm_zp_tv;
      TextView tdoImgClHmZpTv = rootView.findViewById(id);
      if (tdoImgClHmZpTv == null) {
        break missingId;
      }

      id = R.id.tdo_img_cl_zcm_zp;
      ImageView tdoImgClZcmZp = rootView.findViewById(id);
      if (tdoImgClZcmZp == null) {
        break missingId;
      }

      id = R.id.tdo_img_cl_zcm_zp_tv;
      TextView tdoImgClZcmZpTv = rootView.findViewById(id);
      if (tdoImgClZcmZpTv == null) {
        break missingId;
      }

      id = R.id.tdo_img_cl_zm_zp;
      ImageView tdoImgClZmZp = rootView.findViewById(id);
      if (tdoImgClZmZp == null) {
        break missingId;
      }

      id = R.id.tdo_img_cl_zm_zp_tv;
      TextView tdoImgClZmZpTv = rootView.findViewById(id);
      if (tdoImgClZmZpTv == null) {
        break missingId;
      }

      id = R.id.tdo_img_clbd;
      ImageView tdoImgClbd = rootView.findViewById(id);
      if (tdoImgClbd == null) {
        break missingId;
      }

      id = R.id.tdo_img_dlys;
      ImageView tdoImgDlys = rootView.findViewById(id);
      if (tdoImgDlys == null) {
        break missingId;
      }

      id = R.id.tdo_img_fm_xsz;
      ImageView tdoImgFmXsz = rootView.findViewById(id);
      if (tdoImgFmXsz == null) {
        break missingId;
      }

      id = R.id.tdo_img_fm_xsz_tv;
      TextView tdoImgFmXszTv = rootView.findViewById(id);
      if (tdoImgFmXszTv == null) {
        break missingId;
      }

      id = R.id.tdo_img_fm_zp;
      ImageView tdoImgFmZp = rootView.findViewById(id);
      if (tdoImgFmZp == null) {
        break missingId;
      }

      id = R.id.tdo_img_fm_zp_tv;
      TextView tdoImgFmZpTv = rootView.findViewById(id);
      if (tdoImgFmZpTv == null) {
        break missingId;
      }

      id = R.id.tdo_img_jsz;
      ImageView tdoImgJsz = rootView.findViewById(id);
      if (tdoImgJsz == null) {
        break missingId;
      }

      id = R.id.tdo_img_xsz_zp;
      ImageView tdoImgXszZp = rootView.findViewById(id);
      if (tdoImgXszZp == null) {
        break missingId;
      }

      id = R.id.tdo_img_xsz_zp_tv;
      TextView tdoImgXszZpTv = rootView.findViewById(id);
      if (tdoImgXszZpTv == null) {
        break missingId;
      }

      id = R.id.tdo_img_zm_zp;
      ImageView tdoImgZmZp = rootView.findViewById(id);
      if (tdoImgZmZp == null) {
        break missingId;
      }

      id = R.id.tdo_img_zm_zp_tv;
      TextView tdoImgZmZpTv = rootView.findViewById(id);
      if (tdoImgZmZpTv == null) {
        break missingId;
      }

      id = R.id.tdo_ll_clbd_tv;
      LinearLayout tdoLlClbdTv = rootView.findViewById(id);
      if (tdoLlClbdTv == null) {
        break missingId;
      }

      id = R.id.tdo_ll_clxsz_tv;
      LinearLayout tdoLlClxszTv = rootView.findViewById(id);
      if (tdoLlClxszTv == null) {
        break missingId;
      }

      id = R.id.tdo_ll_clzp_tv_zh;
      LinearLayout tdoLlClzpTvZh = rootView.findViewById(id);
      if (tdoLlClzpTvZh == null) {
        break missingId;
      }

      id = R.id.tdo_ll_dlys_tv;
      TextView tdoLlDlysTv = rootView.findViewById(id);
      if (tdoLlDlysTv == null) {
        break missingId;
      }

      id = R.id.tdo_ll_jszz_tv;
      LinearLayout tdoLlJszzTv = rootView.findViewById(id);
      if (tdoLlJszzTv == null) {
        break missingId;
      }

      id = R.id.tdo_ll_sfzz_tv;
      LinearLayout tdoLlSfzzTv = rootView.findViewById(id);
      if (tdoLlSfzzTv == null) {
        break missingId;
      }

      id = R.id.tdo_tv_cl;
      TextView tdoTvCl = rootView.findViewById(id);
      if (tdoTvCl == null) {
        break missingId;
      }

      id = R.id.tdo_tv_cl_cl;
      ConstraintLayout tdoTvClCl = rootView.findViewById(id);
      if (tdoTvClCl == null) {
        break missingId;
      }

      id = R.id.tdo_tv_cl_clzz_et;
      EditText tdoTvClClzzEt = rootView.findViewById(id);
      if (tdoTvClClzzEt == null) {
        break missingId;
      }

      id = R.id.tdo_tv_cl_cph_et;
      EditText tdoTvClCphEt = rootView.findViewById(id);
      if (tdoTvClCphEt == null) {
        break missingId;
      }

      id = R.id.tdo_tv_cl_ll;
      LinearLayout tdoTvClLl = rootView.findViewById(id);
      if (tdoTvClLl == null) {
        break missingId;
      }

      id = R.id.tdo_tv_cl_mz;
      LinearLayout tdoTvClMz = rootView.findViewById(id);
      if (tdoTvClMz == null) {
        break missingId;
      }

      id = R.id.tdo_tv_dj;
      TextView tdoTvDj = rootView.findViewById(id);
      if (tdoTvDj == null) {
        break missingId;
      }

      id = R.id.tdo_tv_gr;
      TextView tdoTvGr = rootView.findViewById(id);
      if (tdoTvGr == null) {
        break missingId;
      }

      id = R.id.tdo_tv_gr_cl;
      ConstraintLayout tdoTvGrCl = rootView.findViewById(id);
      if (tdoTvGrCl == null) {
        break missingId;
      }

      id = R.id.tdo_tv_gr_mz;
      LinearLayout tdoTvGrMz = rootView.findViewById(id);
      if (tdoTvGrMz == null) {
        break missingId;
      }

      id = R.id.tdo_tv_gr_mz_et;
      EditText tdoTvGrMzEt = rootView.findViewById(id);
      if (tdoTvGrMzEt == null) {
        break missingId;
      }

      id = R.id.tdo_tv_gr_shzh;
      LinearLayout tdoTvGrShzh = rootView.findViewById(id);
      if (tdoTvGrShzh == null) {
        break missingId;
      }

      id = R.id.tdo_tv_gr_shzh_et;
      EditText tdoTvGrShzhEt = rootView.findViewById(id);
      if (tdoTvGrShzhEt == null) {
        break missingId;
      }

      id = R.id.tdo_tv_gr_sjh;
      LinearLayout tdoTvGrSjh = rootView.findViewById(id);
      if (tdoTvGrSjh == null) {
        break missingId;
      }

      id = R.id.tdo_tv_gr_sjh_et;
      EditText tdoTvGrSjhEt = rootView.findViewById(id);
      if (tdoTvGrSjhEt == null) {
        break missingId;
      }

      id = R.id.tdo_zl_cl;
      TextView tdoZlCl = rootView.findViewById(id);
      if (tdoZlCl == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ActivityInventoryTruckDriverOccupancyBinding((ConstraintLayout) rootView,
          tdoImgClHmZp, tdoImgClHmZpTv, tdoImgClZcmZp, tdoImgClZcmZpTv, tdoImgClZmZp,
          tdoImgClZmZpTv, tdoImgClbd, tdoImgDlys, tdoImgFmXsz, tdoImgFmXszTv, tdoImgFmZp,
          tdoImgFmZpTv, tdoImgJsz, tdoImgXszZp, tdoImgXszZpTv, tdoImgZmZp, tdoImgZmZpTv,
          tdoLlClbdTv, tdoLlClxszTv, tdoLlClzpTvZh, tdoLlDlysTv, tdoLlJszzTv, tdoLlSfzzTv,
          tdoTvCl, tdoTvClCl, tdoTvClClzzEt, tdoTvClCphEt, tdoTvClLl, tdoTvClMz, tdoTvDj, tdoTvGr,
          tdoTvGrCl, tdoTvGrMz, tdoTvGrMzEt, tdoTvGrShzh, tdoTvGrShzhEt, tdoTvGrSjh, tdoTvGrSjhEt,
          tdoZlCl);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message ends in
    // something like id/tdo_img_cl_zcm_zp rather than a bare number. The String reuses the label's
    // name, which Java allows because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
