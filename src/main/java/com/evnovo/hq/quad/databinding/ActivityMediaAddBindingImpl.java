/*
 * Concrete binding for the media add screen that keeps a ResAddBean and seven text views in step
 * in both directions. Setting the bean, or a whole-object change notice from it, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later clears the flags and copies the bean's
 * strings into the views. Text watchers attached on a full invalidate run the seven
 * InverseBindingListener fields, each writing one view's text back into the bean. Every read and
 * write of mDirtyFlags is guarded by synchronized(this); flag 0x1 means the bean changed, and 0x2
 * means everything must be redone.
 */
package com.evnovo.hq.quad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnovo.hq.quad.BR;
import com.evnovo.hq.quad.R;
import com.evnovo.hq.quad.entity.ResAddBean;

public class ActivityMediaAddBindingImpl extends ActivityMediaAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quad_media_add_scenes, 9);
        sViewsWithIds.put(R.id.quad_media_add_comple, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 and mboundView1 are the LinearLayouts from slots 0 and 1. executeBindings never
     * touches them, but they are held so that their binding tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView3 and mboundView4 show the bean's address and locationText and feed edits back
     * through their listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs after a text change on mboundView3, once executeBindings has installed the watcher.
        @Override
        public void onChange() {
            // Inverse of ResAddBean.address
            //         is ResAddBean.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // ResAddBean != null
            boolean resAddBeanJavaLangObjectNull = false;
            // ResAddBean
            com.evnovo.hq.quad.entity.ResAddBean resAddBean = mAddRes;

            // mAddRes was copied to a local first, so a concurrent setAddRes cannot turn it null
            // between this check and the setter call. With no bean, the edit is dropped.
            resAddBeanJavaLangObjectNull = (resAddBean) != (null);
            if (resAddBeanJavaLangObjectNull) {
                resAddBean.setAddress(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResAddBean.locationText
            //         is ResAddBean.setLocationText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // ResAddBean != null
            boolean resAddBeanJavaLangObjectNull = false;
            // ResAddBean
            com.evnovo.hq.quad.entity.ResAddBean resAddBean = mAddRes;

            resAddBeanJavaLangObjectNull = (resAddBean) != (null);
            if (resAddBeanJavaLangObjectNull) {
                resAddBean.setLocationText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * mediaAddTypename is a TextView, yet it gets the same watcher. Text set on it in code after
     * the watcher is attached also reaches setMediaFormText.
     */
    private InverseBindingListener mediaAddTypenameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResAddBean.mediaFormText
            //         is ResAddBean.setMediaFormText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mediaAddTypename);
            // localize variables for thread safety
            // ResAddBean
            com.evnovo.hq.quad.entity.ResAddBean resAddBean = mAddRes;
            // ResAddBean != null
            boolean resAddBeanJavaLangObjectNull = false;

            resAddBeanJavaLangObjectNull = (resAddBean) != (null);
            if (resAddBeanJavaLangObjectNull) {
                resAddBean.setMediaFormText(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener quadMediaAddGandaoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResAddBean.mainRoadDistance
            //         is ResAddBean.setMainRoadDistance((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(quadMediaAddGandao);
            // localize variables for thread safety
            // ResAddBean
            com.evnovo.hq.quad.entity.ResAddBean resAddBean = mAddRes;
            // ResAddBean != null
            boolean resAddBeanJavaLangObjectNull = false;

            resAddBeanJavaLangObjectNull = (resAddBean) != (null);
            if (resAddBeanJavaLangObjectNull) {
                resAddBean.setMainRoadDistance(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The view named quadMediaAddHeight writes into mediaWidth, matching executeBindings, which
     * fills it from getMediaWidth.
     */
    private InverseBindingListener quadMediaAddHeightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResAddBean.mediaWidth
            //         is ResAddBean.setMediaWidth((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(quadMediaAddHeight);
            // localize variables for thread safety
            // ResAddBean
            com.evnovo.hq.quad.entity.ResAddBean resAddBean = mAddRes;
            // ResAddBean != null
            boolean resAddBeanJavaLangObjectNull = false;

            resAddBeanJavaLangObjectNull = (resAddBean) != (null);
            if (resAddBeanJavaLangObjectNull) {
                resAddBean.setMediaWidth(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener quadMediaAddPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResAddBean.unitPrice
            //         is ResAddBean.setUnitPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(quadMediaAddPrice);
            // localize variables for thread safety
            // ResAddBean
            com.evnovo.hq.quad.entity.ResAddBean resAddBean = mAddRes;
            // ResAddBean != null
            boolean resAddBeanJavaLangObjectNull = false;

            resAddBeanJavaLangObjectNull = (resAddBean) != (null);
            if (resAddBeanJavaLangObjectNull) {
                resAddBean.setUnitPrice(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Likewise, quadMediaAddWidth writes into mediaLength, the same property that executeBindings
     * reads for it.
     */
    private InverseBindingListener quadMediaAddWidthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResAddBean.mediaLength
            //         is ResAddBean.setMediaLength((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(quadMediaAddWidth);
            // localize variables for thread safety
            // ResAddBean
            com.evnovo.hq.quad.entity.ResAddBean resAddBean = mAddRes;
            // ResAddBean != null
            boolean resAddBeanJavaLangObjectNull = false;

            resAddBeanJavaLangObjectNull = (resAddBean) != (null);
            if (resAddBeanJavaLangObjectNull) {
                resAddBean.setMediaLength(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the root once and fills an 11-slot array, indices 0 to 10. Tagged views go
     * in by their binding number, and the two R.id views from sViewsWithIds go in at 9 and 10.
     */
    public ActivityMediaAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMediaAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, used by updateRegistration(0, ...) for the bean.
        // Slots go to the base fields in constructor order: for example, slot 2 becomes
        // mediaAddTypename and slot 5 quadMediaAddWidth.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            );
        // Binding tags are cleared once each view is held in a field.
        this.mediaAddTypename.setTag(null);
        this.quadMediaAddGandao.setTag(null);
        this.quadMediaAddHeight.setTag(null);
        this.quadMediaAddPrice.setTag(null);
        this.quadMediaAddWidth.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag marks the root with this binding so it can be found again from the view.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for a full pass, because executeBindings tests 0x3 for the
                // texts and 0x2 for the watchers, so both run. Any pending 0x1 is overwritten,
                // which loses nothing since 0x2 covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, which means between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.addRes (6) is accepted; any other id returns false and leaves the binding as it
        // was. A variable that is not a ResAddBean fails here with ClassCastException.
        if (BR.addRes == variableId) {
            setAddRes((com.evnovo.hq.quad.entity.ResAddBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddRes(@Nullable com.evnovo.hq.quad.entity.ResAddBean AddRes) {
        // Puts the new bean in observed slot 0, replacing the previous one, so its change notices
        // reach onFieldChange. The flag is set before requestRebind, so the scheduled
        // executeBindings sees it.
        updateRegistration(0, AddRes);
        this.mAddRes = AddRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that addRes changed.
        notifyPropertyChanged(BR.addRes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other slot returns false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddRes((com.evnovo.hq.quad.entity.ResAddBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddRes(com.evnovo.hq.quad.entity.ResAddBean AddRes, int fieldId) {
        // Only a whole-object notice (BR._all, 0) marks the bean dirty and returns true to request
        // a rebind. A notice carrying a single property id returns false and leaves the views as
        // they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addResMediaFormText = null;
        java.lang.String addResAddress = null;
        java.lang.String addResUnitPrice = null;
        java.lang.String addResLocationText = null;
        java.lang.String addResMediaWidth = null;
        java.lang.String addResMainRoadDistance = null;
        // AddRes
        com.evnovo.hq.quad.entity.ResAddBean addRes = mAddRes;
        java.lang.String addResMediaLength = null;

        // Mask 0x3 covers both a bean change (0x1) and a full invalidate (0x2). With a null bean,
        // all seven strings stay null and the views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (addRes != null) {
                    // read AddRes.mediaFormText
                    addResMediaFormText = addRes.getMediaFormText();
                    // read AddRes.address
                    addResAddress = addRes.getAddress();
                    // read AddRes.unitPrice
                    addResUnitPrice = addRes.getUnitPrice();
                    // read AddRes.locationText
                    addResLocationText = addRes.getLocationText();
                    // read AddRes.mediaWidth
                    addResMediaWidth = addRes.getMediaWidth();
                    // read AddRes.mainRoadDistance
                    addResMainRoadDistance = addRes.getMainRoadDistance();
                    // read AddRes.mediaLength
                    addResMediaLength = addRes.getMediaLength();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, addResAddress);
            TextViewBindingAdapter.setText(this.mboundView4, addResLocationText);
            TextViewBindingAdapter.setText(this.mediaAddTypename, addResMediaFormText);
            TextViewBindingAdapter.setText(this.quadMediaAddGandao, addResMainRoadDistance);
            TextViewBindingAdapter.setText(this.quadMediaAddHeight, addResMediaWidth);
            TextViewBindingAdapter.setText(this.quadMediaAddPrice, addResUnitPrice);
            TextViewBindingAdapter.setText(this.quadMediaAddWidth, addResMediaLength);
        }
        // Watchers are attached only on a full invalidate, such as the one the constructor runs. A
        // later setAddRes sets only 0x1, so the same listeners stay in place and then write into
        // the new bean through mAddRes.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mediaAddTypename, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mediaAddTypenameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quadMediaAddGandao, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quadMediaAddGandaoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quadMediaAddHeight, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quadMediaAddHeightandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quadMediaAddPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quadMediaAddPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quadMediaAddWidth, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quadMediaAddWidthandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addRes
        flag 1 (0x2L): null
    flag mapping end*/
}
