/*
 * Binds the activity_inventory_goods_details layout to 27 final view fields: a Group, two
 * ConstraintLayout sections, an image view, a WebView and 22 TextViews. Both inflate overloads end
 * in bind. bind runs one findViewById per field in sorted id order and calls the private
 * constructor only after every lookup returns a view. The first missing id aborts with a
 * NullPointerException naming it. A view whose type differs from its field fails its cast with
 * ClassCastException.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;
import com.evnovo.lib_basic.view.NiceImageView2;

/**
 * Every instance has passed all 27 lookups, so callers never need to null-check a field. Each
 * field refers to a view inside the hierarchy returned by getRoot.
 */
public final class ActivityInventoryGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility also changes those views. Which views it references is set in the layout,
   * not in this class.
   */
  @NonNull
  public final Group igdGroup;

  /**
   * Its id starts with igds rather than igd, so in bind it sorts right after igd_group and before
   * every inventory_goods_details id.
   */
  @NonNull
  public final TextView igdsTvTv;

  @NonNull
  public final ConstraintLayout inventoryGoodsDetailsClNr;

  @NonNull
  public final ConstraintLayout inventoryGoodsDetailsClTop;

  /**
   * Declared as the custom NiceImageView2 type, so the view under this id must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final NiceImageView2 inventoryGoodsDetailsImg;

  @NonNull
  public final TextView inventoryGoodsDetailsTvBzq;

  /**
   * Most TextViews come in pairs such as TvBzq and TvBzq1, each with its own id. bind looks up
   * both, and either one missing fails the whole bind.
   */
  @NonNull
  public final TextView inventoryGoodsDetailsTvBzq1;

  @NonNull
  public final TextView inventoryGoodsDetailsTvDhzx;

  @NonNull
  public final TextView inventoryGoodsDetailsTvFp;

  @NonNull
  public final TextView inventoryGoodsDetailsTvFp1;

  @NonNull
  public final TextView inventoryGoodsDetailsTvGg;

  @NonNull
  public final TextView inventoryGoodsDetailsTvGg1;

  @NonNull
  public final TextView inventoryGoodsDetailsTvJg;

  @NonNull
  public final TextView inventoryGoodsDetailsTvKc;

  @NonNull
  public final TextView inventoryGoodsDetailsTvLjxd;

  @NonNull
  public final TextView inventoryGoodsDetailsTvName;

  @NonNull
  public final TextView inventoryGoodsDetailsTvQt;

  @NonNull
  public final TextView inventoryGoodsDetailsTvQt1;

  @NonNull
  public final TextView inventoryGoodsDetailsTvSl;

  @NonNull
  public final TextView inventoryGoodsDetailsTvSl1;

  @NonNull
  public final TextView inventoryGoodsDetailsTvWl;

  @NonNull
  public final TextView inventoryGoodsDetailsTvWl1;

  @NonNull
  public final TextView inventoryGoodsDetailsTvZx;

  @NonNull
  public final TextView inventoryGoodsDetailsTvZx1;

  @NonNull
  public final TextView inventoryGoodsDetailsTvZxS;

  /**
   * This field's id is inventory_goods_details_tv_zx_s_1, with an underscore before the 1 that the
   * other pairs such as tv_zx1 lack. The camel-case field name hides the difference, so check the
   * id in bind when editing the layout.
   */
  @NonNull
  public final TextView inventoryGoodsDetailsTvZxS1;

  /**
   * Last field and last lookup in sorted id order, so a missing WebView is reported only when all
   * 26 earlier views are present.
   */
  @NonNull
  public final WebView inventoryGoodsDetailsWebView;

  /**
   * Takes 27 view arguments after the root, 22 of them TextViews. A swap between two TextView
   * positions here or in the call in bind compiles and binds the wrong views to both fields.
   */
  private ActivityInventoryGoodsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group igdGroup, @NonNull TextView igdsTvTv,
      @NonNull ConstraintLayout inventoryGoodsDetailsClNr,
      @NonNull ConstraintLayout inventoryGoodsDetailsClTop,
      @NonNull NiceImageView2 inventoryGoodsDetailsImg,
      @NonNull TextView inventoryGoodsDetailsTvBzq, @NonNull TextView inventoryGoodsDetailsTvBzq1,
      @NonNull TextView inventoryGoodsDetailsTvDhzx, @NonNull TextView inventoryGoodsDetailsTvFp,
      @NonNull TextView inventoryGoodsDetailsTvFp1, @NonNull TextView inventoryGoodsDetailsTvGg,
      @NonNull TextView inventoryGoodsDetailsTvGg1, @NonNull TextView inventoryGoodsDetailsTvJg,
      @NonNull TextView inventoryGoodsDetailsTvKc, @NonNull TextView inventoryGoodsDetailsTvLjxd,
      @NonNull TextView inventoryGoodsDetailsTvName, @NonNull TextView inventoryGoodsDetailsTvQt,
      @NonNull TextView inventoryGoodsDetailsTvQt1, @NonNull TextView inventoryGoodsDetailsTvSl,
      @NonNull TextView inventoryGoodsDetailsTvSl1, @NonNull TextView inventoryGoodsDetailsTvWl,
      @NonNull TextView inventoryGoodsDetailsTvWl1, @NonNull TextView inventoryGoodsDetailsTvZx,
      @NonNull TextView inventoryGoodsDetailsTvZx1, @NonNull TextView inventoryGoodsDetailsTvZxS,
      @NonNull TextView inventoryGoodsDetailsTvZxS1,
      @NonNull WebView inventoryGoodsDetailsWebView) {
    this.rootView = rootView;
    this.igdGroup = igdGroup;
    this.igdsTvTv = igdsTvTv;
    this.inventoryGoodsDetailsClNr = inventoryGoodsDetailsClNr;
    this.inventoryGoodsDetailsClTop = inventoryGoodsDetailsClTop;
    this.inventoryGoodsDetailsImg = inventoryGoodsDetailsImg;
    this.inventoryGoodsDetailsTvBzq = inventoryGoodsDetailsTvBzq;
    this.inventoryGoodsDetailsTvBzq1 = inventoryGoodsDetailsTvBzq1;
    this.inventoryGoodsDetailsTvDhzx = inventoryGoodsDetailsTvDhzx;
    this.inventoryGoodsDetailsTvFp = inventoryGoodsDetailsTvFp;
    this.inventoryGoodsDetailsTvFp1 = inventoryGoodsDetailsTvFp1;
    this.inventoryGoodsDetailsTvGg = inventoryGoodsDetailsTvGg;
    this.inventoryGoodsDetailsTvGg1 = inventoryGoodsDetailsTvGg1;
    this.inventoryGoodsDetailsTvJg = inventoryGoodsDetailsTvJg;
    this.inventoryGoodsDetailsTvKc = inventoryGoodsDetailsTvKc;
    this.inventoryGoodsDetailsTvLjxd = inventoryGoodsDetailsTvLjxd;
    this.inventoryGoodsDetailsTvName = inventoryGoodsDetailsTvName;
    this.inventoryGoodsDetailsTvQt = inventoryGoodsDetailsTvQt;
    this.inventoryGoodsDetailsTvQt1 = inventoryGoodsDetailsTvQt1;
    this.inventoryGoodsDetailsTvSl = inventoryGoodsDetailsTvSl;
    this.inventoryGoodsDetailsTvSl1 = inventoryGoodsDetailsTvSl1;
    this.inventoryGoodsDetailsTvWl = inventoryGoodsDetailsTvWl;
    this.inventoryGoodsDetailsTvWl1 = inventoryGoodsDetailsTvWl1;
    this.inventoryGoodsDetailsTvZx = inventoryGoodsDetailsTvZx;
    this.inventoryGoodsDetailsTvZx1 = inventoryGoodsDetailsTvZx1;
    this.inventoryGoodsDetailsTvZxS = inventoryGoodsDetailsTvZxS;
    this.inventoryGoodsDetailsTvZxS1 = inventoryGoodsDetailsTvZxS1;
    this.inventoryGoodsDetailsWebView = inventoryGoodsDetailsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout to match the cast
    // there.
    return rootView;
  }

  @NonNull
  public static ActivityInventoryGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned binding's root is detached and its layout_
    // attributes are not resolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false even when attaching, because with true it would return
    // parent and bind would then search from the wrong root; the manual addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.activity_inventory_goods_details, parent, false);
    // attachToParent as true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryGoodsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // Ids are checked in sorted order. If both inventory_goods_details_tv_kc and
    // inventory_goods_details_tv_sl are missing, the kc lookup breaks first and only kc is named;
    // sl is reported only once kc is back in the layout.
    missingId: {
      id = R.id.igd_group;
      // findViewById returns the first view with this id at rootView or below, so a second view
      // with the same id elsewhere in the layout is never bound.
      Group igdGroup = (Group) rootView.findViewById(id);
      if (igdGroup == null) {
        break missingId;
      }

      id = R.id.igds_tv_tv;
      TextView igdsTvTv = (TextView) rootView.findViewById(id);
      if (igdsTvTv == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_cl_nr;
      ConstraintLayout inventoryGoodsDetailsClNr = (ConstraintLayout) rootView.findViewById(id);
      if (inventoryGoodsDetailsClNr == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_cl_top;
      ConstraintLayout inventoryGoodsDetailsClTop = (ConstraintLayout) rootView.findViewById(id);
      if (inventoryGoodsDetailsClTop == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_img;
      // The cast requires the layout to declare this id on NiceImageView2 or a subclass; a plain
      // ImageView there would throw ClassCastException instead of reaching the break.
      NiceImageView2 inventoryGoodsDetailsImg = (NiceImageView2) rootView.findViewById(id);
      if (inventoryGoodsDetailsImg == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_bzq;
      TextView inventoryGoodsDetailsTvBzq = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvBzq == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_bzq1;
      TextView inventoryGoodsDetailsTvBzq1 = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvBzq1 == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_dhzx;
      TextView inventoryGoodsDetailsTvDhzx = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvDhzx == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_fp;
      TextView inventoryGoodsDetailsTvFp = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvFp == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_fp1;
      TextView inventoryGoodsDetailsTvFp1 = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvFp1 == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_gg;
      TextView inventoryGoodsDetailsTvGg = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvGg == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_gg1;
      TextView inventoryGoodsDetailsTvGg1 = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvGg1 == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_jg;
      TextView inventoryGoodsDetailsTvJg = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvJg == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_kc;
      TextView inventoryGoodsDetailsTvKc = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvKc == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_ljxd;
      TextView inventoryGoodsDetailsTvLjxd = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvLjxd == null) {
        break missingId;
      }

      // Like every lookup, id is assigned before findViewById, so a break at this point leaves
      // R.id.inventory_goods_details_tv_name for the message below.
      id = R.id.inventory_goods_details_tv_name;
      TextView inventoryGoodsDetailsTvName = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvName == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_qt;
      TextView inventoryGoodsDetailsTvQt = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvQt == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_qt1;
      TextView inventoryGoodsDetailsTvQt1 = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvQt1 == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_sl;
      TextView inventoryGoodsDetailsTvSl = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvSl == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_sl1;
      TextView inventoryGoodsDetailsTvSl1 = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvSl1 == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_wl;
      TextView inventoryGoodsDetailsTvWl = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvWl == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_wl1;
      TextView inventoryGoodsDetailsTvWl1 = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvWl1 == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_zx;
      TextView inventoryGoodsDetailsTvZx = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvZx == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_zx1;
      TextView inventoryGoodsDetailsTvZx1 = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvZx1 == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_tv_zx_s;
      TextView inventoryGoodsDetailsTvZxS = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvZxS == null) {
        break missingId;
      }

      // Note the id spelling zx_s_1, unlike zx1 above; renaming it in the layout without renaming
      // it here makes this lookup fail and bind throw.
      id = R.id.inventory_goods_details_tv_zx_s_1;
      TextView inventoryGoodsDetailsTvZxS1 = (TextView) rootView.findViewById(id);
      if (inventoryGoodsDetailsTvZxS1 == null) {
        break missingId;
      }

      id = R.id.inventory_goods_details_web_view;
      WebView inventoryGoodsDetailsWebView = (WebView) rootView.findViewById(id);
      if (inventoryGoodsDetailsWebView == null) {
        break missingId;
      }

      // The root cast is the final check: a layout whose root is not a ConstraintLayout passes all
      // 27 lookups and then fails here with ClassCastException.
      return new ActivityInventoryGoodsDetailsBinding((ConstraintLayout) rootView, igdGroup,
          igdsTvTv, inventoryGoodsDetailsClNr, inventoryGoodsDetailsClTop, inventoryGoodsDetailsImg,
          inventoryGoodsDetailsTvBzq, inventoryGoodsDetailsTvBzq1, inventoryGoodsDetailsTvDhzx,
          inventoryGoodsDetailsTvFp, inventoryGoodsDetailsTvFp1, inventoryGoodsDetailsTvGg,
          inventoryGoodsDetailsTvGg1, inventoryGoodsDetailsTvJg, inventoryGoodsDetailsTvKc,
          inventoryGoodsDetailsTvLjxd, inventoryGoodsDetailsTvName, inventoryGoodsDetailsTvQt,
          inventoryGoodsDetailsTvQt1, inventoryGoodsDetailsTvSl, inventoryGoodsDetailsTvSl1,
          inventoryGoodsDetailsTvWl, inventoryGoodsDetailsTvWl1, inventoryGoodsDetailsTvZx,
          inventoryGoodsDetailsTvZx1, inventoryGoodsDetailsTvZxS, inventoryGoodsDetailsTvZxS1,
          inventoryGoodsDetailsWebView);
    }
    // The resource name read from rootView's resources turns the int id into its full
    // package:type/entry name, so the exception names the view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
