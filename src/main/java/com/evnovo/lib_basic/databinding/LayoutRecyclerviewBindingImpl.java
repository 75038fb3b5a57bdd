/*
 * Collects the root LinearLayout, the refresh layout and the list from layout_recyclerview, and
 * hands the last two to the parent's fields. The layout binds no data, so every bookkeeping method
 * gives a fixed answer and executeBindings is empty.
 */
package com.evnovo.lib_basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovo.lib_basic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout_recyclerview: slot 0 is the root, slots 1 and 2 the views with ids. There are no
 * binding expressions, so a rebind has nothing to do.
 */
public class LayoutRecyclerviewBindingImpl extends LayoutRecyclerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to the slots mapBindings fills: the refresh layout goes in slot 1 and the
        // list in slot 2; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.smartrefreshlayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LayoutRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no change listener is ever registered.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared after lookup, and setRootTag then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there are no dirty flags to track.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
