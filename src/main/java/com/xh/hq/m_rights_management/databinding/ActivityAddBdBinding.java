/*
 * Keeps a form's three edit texts and three labels in step with an AddBdData. Edits flow back into
 * the data's setters through one TextWatcher per field. setAddBdData marks the binding dirty and
 * requests a rebind, and executeBindings then copies the data into the views. Nothing observes the
 * data itself, so later changes to its fields reach the views only through another setAddBdData or
 * invalidateAll.
 */
package com.xh.hq.m_rights_management.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xh.hq.m_rights_management.R;
import com.xh.hq.m_rights_management.data.AddBdData;

/**
 * Binding of activity_add_bd: mobile, name and job number are bound both ways to AddBdData; the
 * province, city and area labels show its names.
 */
public class ActivityAddBdBinding extends ViewDataBinding {
  public final EditText addBdEtMobile;
  public final EditText addBdEtName;
  public final EditText addBdEtJobNumber;
  public final TextView addBdTv1;
  public final TextView addBdTv2;
  public final TextView addBdTv3;
  @Nullable
  protected AddBdData mAddBdData;
  /**
   * Starts true, so hasPendingBindings reports pending work before any data is set.
   */
  private boolean mDirty = true;

  public ActivityAddBdBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    addBdEtMobile = root.findViewById(R.id.add_bd_et_mobile);
    addBdEtName = root.findViewById(R.id.add_bd_et_name);
    addBdEtJobNumber = root.findViewById(R.id.add_bd_et_job_number);
    addBdTv1 = root.findViewById(R.id.add_bd_tv_1);
    addBdTv2 = root.findViewById(R.id.add_bd_tv_2);
    addBdTv3 = root.findViewById(R.id.add_bd_tv_3);
    // Clears the layout tag the mapper checked, before setRootTag ties the root to this binding.
    root.setTag(null);
    setRootTag(root);
    for (final EditText et : new EditText[] {addBdEtMobile, addBdEtName, addBdEtJobNumber}) {
      et.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override public void afterTextChanged(Editable s) {
          AddBdData data = mAddBdData;
          // Before setAddBdData is called, typed text is stored nowhere.
          if (data == null) return;
          if (et == addBdEtMobile) data.setMobile(s.toString());
          else if (et == addBdEtName) data.setName(s.toString());
          else data.setJobNumber(s.toString());
        }
      });
    }
  }

  public void setAddBdData(@Nullable AddBdData addBdData) {
    mAddBdData = addBdData;
    invalidateAll();
  }

  @Nullable
  public AddBdData getAddBdData() {
    return mAddBdData;
  }

  @Override public void invalidateAll() { mDirty = true; requestRebind(); }

  @Override public boolean hasPendingBindings() { return mDirty; }

  /**
   * Returns false for every id, so the data can be set only through setAddBdData.
   */
  @Override public boolean setVariable(int variableId, Object value) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override
  protected void executeBindings() {
    // The flag is cleared before reading, so an invalidation raised while binding leaves it true
    // and is not lost.
    mDirty = false;
    AddBdData data = mAddBdData;
    if (data == null) return;
    // Writing only text that differs keeps setText from firing the watcher again and pushing the
    // same value back into the data.
    setIfChanged(addBdEtMobile, data.getMobile());
    setIfChanged(addBdEtName, data.getName());
    setIfChanged(addBdEtJobNumber, data.getJobNumber());
    addBdTv1.setText(data.getProvinceName());
    addBdTv2.setText(data.getCityName());
    addBdTv3.setText(data.getAreaName());
  }

  private static void setIfChanged(TextView view, String text) {
    if (!view.getText().toString().equals(text)) view.setText(text);
  }
}
