/*
 * Holds typed references to the views of the activity_inventory_apply_invoice layout, so callers
 * can reach its text inputs, checkboxes, images and labels without their own findViewById calls.
 * Both inflate overloads inflate that layout and pass the root to bind. Callers can also call bind
 * directly on a tree inflated elsewhere. In every case bind resolves each child by ID and hands
 * the views to the private constructor. Since bind is the only caller of the constructor and
 * throws when any lookup fails, every public field of a returned binding is non-null. All fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * 发票申请
 */
public final class ActivityInventoryApplyInvoiceBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText fields share suffixes with LinearLayout fields (Dwsh, Khyh, Ttmz, Yhzh, Zcdh,
   * Zcdz); how they nest is defined by the layout resource, not by this class, which only stores
   * references.
   */
  @NonNull
  public final EditText applyInvoiceDwsh;

  @NonNull
  public final EditText applyInvoiceKhyh;

  @NonNull
  public final LinearLayout applyInvoiceLlDwsh;

  @NonNull
  public final LinearLayout applyInvoiceLlKhyh;

  /**
   * applyInvoiceLlSm is the one container among these with no EditText field of the same suffix.
   */
  @NonNull
  public final LinearLayout applyInvoiceLlSm;

  @NonNull
  public final LinearLayout applyInvoiceLlTtmz;

  @NonNull
  public final LinearLayout applyInvoiceLlYhzh;

  @NonNull
  public final LinearLayout applyInvoiceLlZcdh;

  @NonNull
  public final LinearLayout applyInvoiceLlZcdz;

  /**
   * applyInvoicePayClWx is the only ConstraintLayout among the child fields; together with the
   * Dg-prefixed TextViews and applyInvoicePayDgLlxx, it gives the Wx and Dg options more views
   * than Ysf and Zfb.
   */
  @NonNull
  public final ConstraintLayout applyInvoicePayClWx;

  @NonNull
  public final LinearLayout applyInvoicePayDgLlxx;

  @NonNull
  public final TextView applyInvoicePayDgTvKhh;

  @NonNull
  public final TextView applyInvoicePayDgTvKhhSsd;

  @NonNull
  public final TextView applyInvoicePayDgTvKp;

  @NonNull
  public final TextView applyInvoicePayDgTvName;

  /**
   * Dg, Wx, Ysf and Zfb each have a LinearLayout, a CheckBox and an ImageView field; the binding
   * sets no listeners, so any link between the four checkboxes, such as allowing only one to be
   * checked, must be set up by the code that uses it.
   */
  @NonNull
  public final LinearLayout applyInvoicePayLlDg;

  @NonNull
  public final CheckBox applyInvoicePayLlDgCheck;

  @NonNull
  public final ImageView applyInvoicePayLlDgImg;

  @NonNull
  public final LinearLayout applyInvoicePayLlWx;

  @NonNull
  public final CheckBox applyInvoicePayLlWxCheck;

  @NonNull
  public final ImageView applyInvoicePayLlWxImg;

  @NonNull
  public final LinearLayout applyInvoicePayLlYsf;

  @NonNull
  public final CheckBox applyInvoicePayLlYsfCheck;

  @NonNull
  public final ImageView applyInvoicePayLlYsfImg;

  @NonNull
  public final LinearLayout applyInvoicePayLlZfb;

  @NonNull
  public final CheckBox applyInvoicePayLlZfbCheck;

  @NonNull
  public final ImageView applyInvoicePayLlZfbImg;

  @NonNull
  public final EditText applyInvoiceTtmz;

  @NonNull
  public final TextView applyInvoiceTvZhifushi;

  @NonNull
  public final EditText applyInvoiceYhzh;

  @NonNull
  public final EditText applyInvoiceZcdh;

  @NonNull
  public final EditText applyInvoiceZcdz;

  /**
   * Private, so bind is the only way to build an instance; it just stores references and does no
   * checking of its own, relying on bind to pass views that were all found.
   */
  private ActivityInventoryApplyInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText applyInvoiceDwsh, @NonNull EditText applyInvoiceKhyh,
      @NonNull LinearLayout applyInvoiceLlDwsh, @NonNull LinearLayout applyInvoiceLlKhyh,
      @NonNull LinearLayout applyInvoiceLlSm, @NonNull LinearLayout applyInvoiceLlTtmz,
      @NonNull LinearLayout applyInvoiceLlYhzh, @NonNull LinearLayout applyInvoiceLlZcdh,
      @NonNull LinearLayout applyInvoiceLlZcdz, @NonNull ConstraintLayout applyInvoicePayClWx,
      @NonNull LinearLayout applyInvoicePayDgLlxx, @NonNull TextView applyInvoicePayDgTvKhh,
      @NonNull TextView applyInvoicePayDgTvKhhSsd, @NonNull TextView applyInvoicePayDgTvKp,
      @NonNull TextView applyInvoicePayDgTvName, @NonNull LinearLayout applyInvoicePayLlDg,
      @NonNull CheckBox applyInvoicePayLlDgCheck, @NonNull ImageView applyInvoicePayLlDgImg,
      @NonNull LinearLayout applyInvoicePayLlWx, @NonNull CheckBox applyInvoicePayLlWxCheck,
      @NonNull ImageView applyInvoicePayLlWxImg, @NonNull LinearLayout applyInvoicePayLlYsf,
      @NonNull CheckBox applyInvoicePayLlYsfCheck, @NonNull ImageView applyInvoicePayLlYsfImg,
      @NonNull LinearLayout applyInvoicePayLlZfb, @NonNull CheckBox applyInvoicePayLlZfbCheck,
      @NonNull ImageView applyInvoicePayLlZfbImg, @NonNull EditText applyInvoiceTtmz,
      @NonNull TextView applyInvoiceTvZhifushi, @NonNull EditText applyInvoiceYhzh,
      @NonNull EditText applyInvoiceZcdh, @NonNull EditText applyInvoiceZcdz) {
    this.rootView = rootView;
    this.applyInvoiceDwsh = applyInvoiceDwsh;
    this.applyInvoiceKhyh = applyInvoiceKhyh;
    this.applyInvoiceLlDwsh = applyInvoiceLlDwsh;
    this.applyInvoiceLlKhyh = applyInvoiceLlKhyh;
    this.applyInvoiceLlSm = applyInvoiceLlSm;
    this.applyInvoiceLlTtmz = applyInvoiceLlTtmz;
    this.applyInvoiceLlYhzh = applyInvoiceLlYhzh;
    this.applyInvoiceLlZcdh = applyInvoiceLlZcdh;
    this.applyInvoiceLlZcdz = applyInvoiceLlZcdz;
    this.applyInvoicePayClWx = applyInvoicePayClWx;
    this.applyInvoicePayDgLlxx = applyInvoicePayDgLlxx;
    this.applyInvoicePayDgTvKhh = applyInvoicePayDgTvKhh;
    this.applyInvoicePayDgTvKhhSsd = applyInvoicePayDgTvKhhSsd;
    this.applyInvoicePayDgTvKp = applyInvoicePayDgTvKp;
    this.applyInvoicePayDgTvName = applyInvoicePayDgTvName;
    this.applyInvoicePayLlDg = applyInvoicePayLlDg;
    this.applyInvoicePayLlDgCheck = applyInvoicePayLlDgCheck;
    this.applyInvoicePayLlDgImg = applyInvoicePayLlDgImg;
    this.applyInvoicePayLlWx = applyInvoicePayLlWx;
    this.applyInvoicePayLlWxCheck = applyInvoicePayLlWxCheck;
    this.applyInvoicePayLlWxImg = applyInvoicePayLlWxImg;
    this.applyInvoicePayLlYsf = applyInvoicePayLlYsf;
    this.applyInvoicePayLlYsfCheck = applyInvoicePayLlYsfCheck;
    this.applyInvoicePayLlYsfImg = applyInvoicePayLlYsfImg;
    this.applyInvoicePayLlZfb = applyInvoicePayLlZfb;
    this.applyInvoicePayLlZfbCheck = applyInvoicePayLlZfbCheck;
    this.applyInvoicePayLlZfbImg = applyInvoicePayLlZfbImg;
    this.applyInvoiceTtmz = applyInvoiceTtmz;
    this.applyInvoiceTvZhifushi = applyInvoiceTvZhifushi;
    this.applyInvoiceYhzh = applyInvoiceYhzh;
    this.applyInvoiceZcdh = applyInvoiceZcdh;
    this.applyInvoiceZcdz = applyInvoiceZcdz;
  }

  /**
   * Returns the exact object bind received as rootView, which is the view an activity would hand
   * to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: passes a null parent and no attach, so the root is inflated
   * without parent-derived layout params.
   */
  @NonNull
  public static ActivityInventoryApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it without a check; a null parent with false is accepted.
   */
  @NonNull
  public static ActivityInventoryApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind
    // needs; a non-null parent is still passed so the root's layout attributes can be turned into
    // parent-specific layout params.
    View root = inflater.inflate(R.layout.activity_inventory_apply_invoice, parent, false);
    // Attaching by hand after inflation appends the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding the expected IDs, whether inflated
   * by this class or elsewhere; findViewById searches the root and its descendants, so the views
   * may sit at any depth.
   */
  @NonNull
  public static ActivityInventoryApplyInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this labeled block past the return, leaving id set to the ID
    // that failed for the error path below.
    missingId: {
      // Lookup order decides which ID appears in the error: if apply_Invoice_khyh and
      // apply_Invoice_zcdz were both absent, the message would name only apply_Invoice_khyh,
      // because its check runs first and the method stops there.
      id = R.id.apply_Invoice_dwsh;
      EditText applyInvoiceDwsh = rootView.findViewById(id);
      if (applyInvoiceDwsh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_khyh;
      EditText applyInvoiceKhyh = rootView.findViewById(id);
      if (applyInvoiceKhyh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_ll_dwsh;
      LinearLayout applyInvoiceLlDwsh = rootView.findViewById(id);
      if (applyInvoiceLlDwsh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_ll_khyh;
      LinearLayout applyInvoiceLlKhyh = rootView.findViewById(id);
      if (applyInvoiceLlKhyh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_ll_sm;
      LinearLayout applyInvoiceLlSm = rootView.findViewById(id);
      if (applyInvoiceLlSm == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_ll_ttmz;
      LinearLayout applyInvoiceLlTtmz = rootView.findViewById(id);
      if (applyInvoiceLlTtmz == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_ll_yhzh;
      LinearLayout applyInvoiceLlYhzh = rootView.findViewById(id);
      if (applyInvoiceLlYhzh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_ll_zcdh;
      LinearLayout applyInvoiceLlZcdh = rootView.findViewById(id);
      if (applyInvoiceLlZcdh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_ll_zcdz;
      LinearLayout applyInvoiceLlZcdz = rootView.findViewById(id);
      if (applyInvoiceLlZcdz == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_cl_wx;
      ConstraintLayout applyInvoicePayClWx = rootView.findViewById(id);
      if (applyInvoicePayClWx == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_dg_llxx;
      LinearLayout applyInvoicePayDgLlxx = rootView.findViewById(id);
      if (applyInvoicePayDgLlxx == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_dg_tv_khh;
      TextView applyInvoicePayDgTvKhh = rootView.findViewById(id);
      if (applyInvoicePayDgTvKhh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_dg_tv_khh_ssd;
      TextView applyInvoicePayDgTvKhhSsd = rootView.findViewById(id);
      if (applyInvoicePayDgTvKhhSsd == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_dg_tv_kp;
      TextView applyInvoicePayDgTvKp = rootView.findViewById(id);
      if (applyInvoicePayDgTvKp == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_dg_tv_name;
      TextView applyInvoicePayDgTvName = rootView.findViewById(id);
      if (applyInvoicePayDgTvName == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_dg;
      LinearLayout applyInvoicePayLlDg = rootView.findViewById(id);
      if (applyInvoicePayLlDg == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_dg_check;
      CheckBox applyInvoicePayLlDgCheck = rootView.findViewById(id);
      if (applyInvoicePayLlDgCheck == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_dg_img;
      ImageView applyInvoicePayLlDgImg = rootView.findViewById(id);
      if (applyInvoicePayLlDgImg == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_wx;
      LinearLayout applyInvoicePayLlWx = rootView.findViewById(id);
      if (applyInvoicePayLlWx == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_wx_check;
      CheckBox applyInvoicePayLlWxCheck = rootView.findViewById(id);
      if (applyInvoicePayLlWxCheck == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_wx_img;
      ImageView applyInvoicePayLlWxImg = rootView.findViewById(id);
      if (applyInvoicePayLlWxImg == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_ysf;
      LinearLayout applyInvoicePayLlYsf = rootView.findViewById(id);
      if (applyInvoicePayLlYsf == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_ysf_check;
      CheckBox applyInvoicePayLlYsfCheck = rootView.findViewById(id);
      if (applyInvoicePayLlYsfCheck == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_ysf_img;
      ImageView applyInvoicePayLlYsfImg = rootView.findViewById(id);
      if (applyInvoicePayLlYsfImg == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_zfb;
      LinearLayout applyInvoicePayLlZfb = rootView.findViewById(id);
      if (applyInvoicePayLlZfb == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_zfb_check;
      CheckBox applyInvoicePayLlZfbCheck = rootView.findViewById(id);
      if (applyInvoicePayLlZfbCheck == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_pay_ll_zfb_img;
      ImageView applyInvoicePayLlZfbImg = rootView.findViewById(id);
      if (applyInvoicePayLlZfbImg == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_ttmz;
      EditText applyInvoiceTtmz = rootView.findViewById(id);
      if (applyInvoiceTtmz == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_tv_zhifushi;
      TextView applyInvoiceTvZhifushi = rootView.findViewById(id);
      if (applyInvoiceTvZhifushi == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_yhzh;
      EditText applyInvoiceYhzh = rootView.findViewById(id);
      if (applyInvoiceYhzh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_zcdh;
      EditText applyInvoiceZcdh = rootView.findViewById(id);
      if (applyInvoiceZcdh == null) {
        break missingId;
      }

      id = R.id.apply_Invoice_zcdz;
      EditText applyInvoiceZcdz = rootView.findViewById(id);
      if (applyInvoiceZcdz == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast is unchecked, so a
      // root of another type fails here with ClassCastException instead of the missing-view
      // message.
      return new ActivityInventoryApplyInvoiceBinding((ConstraintLayout) rootView,
          applyInvoiceDwsh, applyInvoiceKhyh, applyInvoiceLlDwsh, applyInvoiceLlKhyh,
          applyInvoiceLlSm, applyInvoiceLlTtmz, applyInvoiceLlYhzh, applyInvoiceLlZcdh,
          applyInvoiceLlZcdz, applyInvoicePayClWx, applyInvoicePayDgLlxx, applyInvoicePayDgTvKhh,
          applyInvoicePayDgTvKhhSsd, applyInvoicePayDgTvKp, applyInvoicePayDgTvName,
          applyInvoicePayLlDg, applyInvoicePayLlDgCheck, applyInvoicePayLlDgImg,
          applyInvoicePayLlWx, applyInvoicePayLlWxCheck, applyInvoicePayLlWxImg,
          applyInvoicePayLlYsf, applyInvoicePayLlYsfCheck, applyInvoicePayLlYsfImg,
          applyInvoicePayLlZfb, applyInvoicePayLlZfbCheck, applyInvoicePayLlZfbImg,
          applyInvoiceTtmz, applyInvoiceTvZhifushi, applyInvoiceYhzh, applyInvoiceZcdh,
          applyInvoiceZcdz);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned and no partial binding exists when this throws; the exception signals
    // that the layout and the view IDs looked up here disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
