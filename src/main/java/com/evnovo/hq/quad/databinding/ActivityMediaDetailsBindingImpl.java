/*
 * Copies the fields of a BrushwallMediaOrderDetail into six TextViews of activity_media_details.
 * setDetails and invalidateAll set dirty bits and request a rebind. The runtime later calls
 * executeBindings, which clears the bits under the lock and writes the texts. The detail is
 * registered as observed field 0, so a whole-object change notice also triggers a rebind.
 */
package com.evnovo.hq.quad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.amap.api.maps.MapView;
import com.evnovo.hq.quad.BR;
import com.evnovo.hq.quad.R;
import com.evnovo.hq.quad.data.BrushwallMediaOrderDetail;

/**
 * One-way binding: executeBindings writes the detail's address, length, height, price, distance to
 * the main road and scenes into the TextViews tagged binding_1 to binding_6.
 */
public class ActivityMediaDetailsBindingImpl extends ActivityMediaDetailsBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The map view is found by its id and stored in slot 7. Slots 1 to 6 are the tagged
        // TextViews, and slot 0 is the root.
        sViewsWithIds.put(R.id.quad_media_mapview, 7);
    }
    @NonNull
    private final TextView[] mboundViews = new TextView[6];

    public ActivityMediaDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMediaDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MapView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Slot i+1 holds the i-th text view, and its binding tag is cleared once the view is
        // collected.
        for (int i = 0; i < 6; i++) {
            mboundViews[i] = (TextView) bindings[i + 1];
            mboundViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits, including the all-ones start value, so the next pass
            // rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.details == variableId) {
            setDetails((BrushwallMediaOrderDetail) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDetails(@Nullable BrushwallMediaOrderDetail Details) {
        // Moves the change listener from the previous detail to the new one, when the object
        // supports observation.
        updateRegistration(0, Details);
        this.mDetails = Details;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (_all) marks the views dirty; a single changed property
        // returns false and leaves the views as they are.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags inside the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrushwallMediaOrderDetail details = mDetails;
        // With a null detail nothing is written and the views keep their last text. Otherwise the
        // order follows mboundViews: address, length, width, unit price, main road distance,
        // scenes.
        if ((dirtyFlags & 0x3L) != 0 && details != null) {
            String[] texts = {details.getAddress(), String.valueOf(details.getMediaLength()),
                String.valueOf(details.getMediaWidth()), String.valueOf(details.getUnitPrice()),
                details.getMainRoadDistance(), details.getScenes()};
            for (int i = 0; i < 6; i++) {
                TextViewBindingAdapter.setText(mboundViews[i], texts[i]);
            }
        }
    }

    // dirty flag 0x1L: details, 0x2L: all (set by invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;
}
