/*
 * Binds the activity_inventory_supplier_home layout to typed references: four LinearLayouts, one
 * TextView, a RecyclerView and a SmartRefreshLayout inside a ConstraintLayout root. Both inflate
 * overloads end in bind, and bind also accepts an existing view. It checks the seven ids one after
 * another and builds the binding only if none is missing, so a caller never receives a binding
 * with a null field.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xh.m_inventory.R;

public final class ActivityInventorySupplierHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ishLl1;

  @NonNull
  public final LinearLayout ishLl2;

  @NonNull
  public final LinearLayout ishLlHcgl;

  /**
   * Typed as TextView, not LinearLayout like the other ishLl fields, so only TextView methods are
   * reachable through it.
   */
  @NonNull
  public final TextView ishLlQbdd;

  @NonNull
  public final LinearLayout ishLlSpgl;

  @NonNull
  public final RecyclerView ishRecyclerview;

  @NonNull
  public final SmartRefreshLayout ishSmartrefreshlayout;

  private ActivityInventorySupplierHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ishLl1, @NonNull LinearLayout ishLl2, @NonNull LinearLayout ishLlHcgl,
      @NonNull TextView ishLlQbdd, @NonNull LinearLayout ishLlSpgl,
      @NonNull RecyclerView ishRecyclerview,
      @NonNull SmartRefreshLayout ishSmartrefreshlayout) {
    this.rootView = rootView;
    this.ishLl1 = ishLl1;
    this.ishLl2 = ishLl2;
    this.ishLlHcgl = ishLlHcgl;
    this.ishLlQbdd = ishLlQbdd;
    this.ishLlSpgl = ishLlSpgl;
    this.ishRecyclerview = ishRecyclerview;
    this.ishSmartrefreshlayout = ishSmartrefreshlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventorySupplierHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventorySupplierHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit that parent
    // while still returning the root itself. With attachToParent true, the root is then added by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_inventory_supplier_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventorySupplierHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. Example: if ish_ll_1 through
    // ish_ll_spgl all resolve but ish_recyclerview does not, the break leaves id equal to
    // R.id.ish_recyclerview and ish_smartrefreshlayout is never looked up.
    missingId: {
      id = R.id.ish_ll_1;
      LinearLayout ishLl1 = rootView.findViewById(id);
      if (ishLl1 == null) {
        break missingId;
      }

      id = R.id.ish_ll_2;
      LinearLayout ishLl2 = rootView.findViewById(id);
      if (ishLl2 == null) {
        break missingId;
      }

      id = R.id.ish_ll_hcgl;
      LinearLayout ishLlHcgl = rootView.findViewById(id);
      if (ishLlHcgl == null) {
        break missingId;
      }

      id = R.id.ish_ll_qbdd;
      TextView ishLlQbdd = rootView.findViewById(id);
      if (ishLlQbdd == null) {
        break missingId;
      }

      id = R.id.ish_ll_spgl;
      LinearLayout ishLlSpgl = rootView.findViewById(id);
      if (ishLlSpgl == null) {
        break missingId;
      }

      id = R.id.ish_recyclerview;
      RecyclerView ishRecyclerview = rootView.findViewById(id);
      if (ishRecyclerview == null) {
        break missingId;
      }

      id = R.id.ish_smartrefreshlayout;
      SmartRefreshLayout ishSmartrefreshlayout = rootView.findViewById(id);
      if (ishSmartrefreshlayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind was given a view whose class is not
      // ConstraintLayout.
      return new ActivityInventorySupplierHomeBinding((ConstraintLayout) rootView, ishLl1, ishLl2,
          ishLlHcgl, ishLlQbdd, ishLlSpgl, ishRecyclerview, ishSmartrefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
