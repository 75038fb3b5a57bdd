/*
 * Keeps six edit fields of the corporate-account form and a PublicAccountBean in step in both
 * directions. executeBindings reads the bean's six getters and writes the values into the fields
 * when the bean is replaced, re-announced as a whole, or everything is invalidated. The text
 * watchers attached in the first pass copy each edit back through the matching setter.
 * mDirtyFlags, guarded by synchronized(this), is shared by all paths: bit 0x1 marks a bean change
 * and bit 0x2 a full rebind. Only the first pass attaches the watchers, because setBean never sets
 * 0x2.
 */
package com.evnovo.m_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evnovo.m_user.BR;
import com.evnovo.m_user.R;

/**
 * Binds the corporate-account form's six fields both ways to a PublicAccountBean.
 */
public class ActivityPublicAccountAddBindingImpl extends ActivityPublicAccountAddBinding  {

    /**
     * Null because the layout has no included bindings for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Only the submit view has an id
     * here; the root and the six edit fields fill slots 0 to 6 and are found through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 is what the private constructor casts to TextView and hands to the parent as
        // publicAccountAddSubmit.
        sViewsWithIds.put(R.id.public_account_add_submit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView6 carry companyName, taxNumber, companyAddress, telephone, bankName
     * and bankAccount, in that order, as paired in executeBindings and the listeners.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    // Inverse Binding Event Handlers

    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs from the watcher on mboundView1 after each text change and copies the field's
        // current text into companyName.
        @Override
        public void onChange() {
            // Inverse of bean.companyName
            //         is bean.setCompanyName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.data.PublicAccountBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // mBean was copied into a local first, so a setBean on another thread cannot swap or
            // clear it between this check and the setter call. With no bean bound, the edit is
            // simply not stored.
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            if (beanJavaLangObjectNull) {
                bean.setCompanyName((java.lang.String)callbackArg_0);
            }
        }
    };

    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same path for mboundView2 into taxNumber. An edit made while no bean is bound is not
        // replayed later, because the next rebind overwrites the field with the new bean's value.
        @Override
        public void onChange() {
            // Inverse of bean.taxNumber
            //         is bean.setTaxNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.data.PublicAccountBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            if (beanJavaLangObjectNull) {
                bean.setTaxNumber((java.lang.String)callbackArg_0);
            }
        }
    };

    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView3's text into companyAddress. getTextString turns the field's
        // CharSequence into a String, so a cleared field reaches the bean as an empty string
        // rather than null.
        @Override
        public void onChange() {
            // Inverse of bean.companyAddress
            //         is bean.setCompanyAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.data.PublicAccountBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            if (beanJavaLangObjectNull) {
                bean.setCompanyAddress((java.lang.String)callbackArg_0);
            }
        }
    };

    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView4's text into telephone exactly as typed; nothing here trims it or
        // restricts its characters.
        @Override
        public void onChange() {
            // Inverse of bean.telephone
            //         is bean.setTelephone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.data.PublicAccountBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            if (beanJavaLangObjectNull) {
                bean.setTelephone((java.lang.String)callbackArg_0);
            }
        }
    };

    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView5's text into bankName. Like the other listeners, it reads mBean when
        // it fires, so it follows a replaced bean without being reattached.
        @Override
        public void onChange() {
            // Inverse of bean.bankName
            //         is bean.setBankName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.data.PublicAccountBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            if (beanJavaLangObjectNull) {
                bean.setBankName((java.lang.String)callbackArg_0);
            }
        }
    };

    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView6's text into bankAccount. A setText from executeBindings that changes
        // the field also fires this, writing back the value just read from the bean.
        @Override
        public void onChange() {
            // Inverse of bean.bankAccount
            //         is bean.setBankAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.data.PublicAccountBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            if (beanJavaLangObjectNull) {
                bean.setBankAccount((java.lang.String)callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns an 8-element array, slots 0 to 7, which the
     * private constructor then casts to view types.
     */
    public ActivityPublicAccountAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPublicAccountAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, id 0, which setBean
        // registers the bean in and onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later. The
        // constructor's following invalidateAll schedules the first pass, which attaches the text
        // watchers.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2, so a pending 0x1 is dropped without loss. For example, dirty
     * 0x1 becomes 0x2, and 0x2 & 0x3 = 0x2, so every field is still reloaded and the watchers are
     * set again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Either bit counts as pending, so this stays true from setBean until executeBindings clears
     * the flags.
     */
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
     * Returns false for any id other than BR.bean, telling the caller this layout has no such
     * variable. A value for BR.bean that is not a PublicAccountBean throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.evnovo.m_user.data.PublicAccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Bean) moves local field 0's change listener from the old bean to this
     * one, or just drops it when Bean is null. The 0x1 flag then makes the next pass reload all
     * six fields, emptying them for a null bean.
     */
    @Override
    public void setBean(@Nullable com.evnovo.m_user.data.PublicAccountBean Bean) {
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself, which is observable, that its bean
        // property changed.
        notifyPropertyChanged(BR.bean);
        // Schedules executeBindings rather than running it, so several changes in a row are bound
        // in one pass.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. Local field 0, the bean, is the only
     * slot, and the returned boolean tells the base class whether to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.evnovo.m_user.data.PublicAccountBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, BR._all, marks the bean dirty. A notification naming one
     * property, such as BR.companyName, returns false and leaves the fields as they are.
     */
    private boolean onChangeBean(com.evnovo.m_user.data.PublicAccountBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
     * and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values start as null, so with no bean bound every field is set to empty.
        java.lang.String beanCompanyName = null;
        java.lang.String beanTaxNumber = null;
        java.lang.String beanCompanyAddress = null;
        java.lang.String beanTelephone = null;
        java.lang.String beanBankName = null;
        java.lang.String beanBankAccount = null;
        // mBean is read once, so all six values come from the same bean even if setBean runs on
        // another thread meanwhile.
        com.evnovo.m_user.data.PublicAccountBean bean = mBean;

        // 0x3 covers both a bean change (0x1) and a full invalidate (0x2). Either one reloads all
        // six values, since nothing is tracked per property.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.companyName
                    beanCompanyName = bean.getCompanyName();
                    // read bean.taxNumber
                    beanTaxNumber = bean.getTaxNumber();
                    // read bean.companyAddress
                    beanCompanyAddress = bean.getCompanyAddress();
                    // read bean.telephone
                    beanTelephone = bean.getTelephone();
                    // read bean.bankName
                    beanBankName = bean.getBankName();
                    // read bean.bankAccount
                    beanBankAccount = bean.getBankAccount();
                }
        }
        // The same mask gates the writes. The adapter's setText skips a field whose text already
        // matches, so a rebind after typing does not reset the cursor.
        if ((dirtyFlags & 0x3L) != 0) {

            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTaxNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanCompanyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanBankAccount);
        }
        // Only invalidateAll sets 0x2 and setBean sets 0x1 alone, so watchers are attached on the
        // first pass and not on every bean change.
        if ((dirtyFlags & 0x2L) != 0) {

            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
