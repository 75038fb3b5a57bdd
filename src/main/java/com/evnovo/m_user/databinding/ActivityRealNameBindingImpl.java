/*
 * Keeps the real-name screen's two edit fields and a RealBean in step in both directions.
 * executeBindings writes the bean's name and codeNumber into the fields, and watchers attached in
 * the first pass write edits back through setName and setCodeNumber. mDirtyFlags, guarded by
 * synchronized(this), decides what a pass does: 0x1 follows setRealUser or a whole-bean
 * notification, and 0x2 follows invalidateAll, which alone attaches the watchers. The other eight
 * views are only located and handed to the parent.
 */
package com.evnovo.m_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evnovo.m_user.BR;
import com.evnovo.m_user.R;

/**
 * Binds the real-name screen's name and ID-number fields both ways to a RealBean; the photos,
 * sex and dates are set by the activity.
 */
public class ActivityRealNameBindingImpl extends ActivityRealNameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the eight exposed views' ids to slots 3 to 10. Slots 0 to 2 hold the root and the two
     * edit fields, which are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idcode_image_1, 3);
        sViewsWithIds.put(R.id.idcode_image_2, 4);
        sViewsWithIds.put(R.id.real_sex_group, 5);
        sViewsWithIds.put(R.id.real_sex_nan, 6);
        sViewsWithIds.put(R.id.real_sex_nv, 7);
        sViewsWithIds.put(R.id.real_code_starttime, 8);
        sViewsWithIds.put(R.id.real_code_endtime, 9);
        sViewsWithIds.put(R.id.realname_submit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 carries name and mboundView2 carries codeNumber.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers

    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs from the watcher on mboundView1 after each change and copies its text into name.
        // The bean is read into a local once, so the null check and the setter see the same
        // object. An edit made with no bean bound is not stored.
        @Override
        public void onChange() {
            // Inverse of realUser.name
            //         is realUser.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // realUser
            com.evnovo.m_user.bean.RealBean realUser = mRealUser;
            // realUser != null
            boolean realUserJavaLangObjectNull = false;
            if ((realUser) != (null)) {
                realUserJavaLangObjectNull = true;
            }
            if (realUserJavaLangObjectNull) {
                realUser.setName((java.lang.String)callbackArg_0);
            }
        }
    };

    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same path for mboundView2 into codeNumber. The text reaches the bean unchanged, as an
        // empty string when the field is cleared.
        @Override
        public void onChange() {
            // Inverse of realUser.codeNumber
            //         is realUser.setCodeNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // realUser
            com.evnovo.m_user.bean.RealBean realUser = mRealUser;
            // realUser != null
            boolean realUserJavaLangObjectNull = false;
            if ((realUser) != (null)) {
                realUserJavaLangObjectNull = true;
            }
            if (realUserJavaLangObjectNull) {
                realUser.setCodeNumber((java.lang.String)callbackArg_0);
            }
        }
    };

    /**
     * mapBindings returns an 11-element array, slots 0 to 10, matching the highest slot in
     * sViewsWithIds.
     */
    public ActivityRealNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for the RealBean. Views go in the parent's parameter
        // order, so slot 9 goes in as the end-date view ahead of slot 8, the start-date view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used. setRootTag then stores this
        // binding on the root, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets exactly 0x2, dropping any pending 0x1. Since 0x2 & 0x3 is nonzero, the pass still
     * reloads both fields and also reattaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.realUser and returns false for any other id. A value that is not a RealBean
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.realUser == variableId) {
            setRealUser((com.evnovo.m_user.bean.RealBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves local field 0's registration from the old bean to the new one, then marks 0x1 and
     * schedules a pass that reloads both fields. Passing null empties them.
     */
    @Override
    public void setRealUser(@Nullable com.evnovo.m_user.bean.RealBean RealUser) {
        updateRegistration(0, RealUser);
        this.mRealUser = RealUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.realUser);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRealUser((com.evnovo.m_user.bean.RealBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the bean dirty. A notification for one property, such as BR.name, returns
     * false, so the fields keep their text until a whole-bean change.
     */
    private boolean onChangeRealUser(com.evnovo.m_user.bean.RealBean RealUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then reads mRealUser once so both values come
     * from one bean. With no bean, both stay null and the fields are emptied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String realUserName = null;
        java.lang.String realUserCodeNumber = null;
        com.evnovo.m_user.bean.RealBean realUser = mRealUser;

        if ((dirtyFlags & 0x3L) != 0) {

                if (realUser != null) {
                    // read realUser.name
                    realUserName = realUser.getName();
                    // read realUser.codeNumber
                    realUserCodeNumber = realUser.getCodeNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, realUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, realUserCodeNumber);
        }
        // Watchers are attached only when 0x2 is set, never after setRealUser alone. They read
        // mRealUser when they fire, so a bean swap needs no new watchers.
        if ((dirtyFlags & 0x2L) != 0) {

            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): realUser
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
