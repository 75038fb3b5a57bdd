/*
 * Keeps a LoginOrRegisterBean and three EditTexts (phone, code, password) in step both ways.
 * setLoginInfo observes the bean as field 0, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the dirty bits under the instance
 * lock. When either bit is set it writes the bean's three strings into the fields, and it attaches
 * the text watchers only when bit 0x2 is set. Each watcher reads its field's text back into
 * whatever bean mLoginInfo holds at that moment and does nothing while it is null.
 */
package com.evnovo.hq.m_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evnovo.hq.m_login.BR;
import com.evnovo.hq.m_login.R;

/**
 * loginPassLayoutEt and mLoginInfo are not declared here; they come from ActivityResetBinding.
 * This class adds the root layout, the code and password fields and the dirty-bit bookkeeping.
 */
public class ActivityResetBindingImpl extends ActivityResetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills: slots 4 to 9 are found by
        // id, while slots 0 to 3 (root and the three bound fields) are read directly by the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_title, 4);
        sViewsWithIds.put(R.id.login_pass_layout, 5);
        sViewsWithIds.put(R.id.login_code_layout, 6);
        sViewsWithIds.put(R.id.getCode, 7);
        sViewsWithIds.put(R.id.login_code_layout_1, 8);
        sViewsWithIds.put(R.id.reset_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.EditText codeEt;
    @NonNull
    private final android.widget.EditText passwordEt;
    // Inverse Binding Event Handlers

    private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        // With no bean set, typed phone text is dropped; a bean set later overwrites the field
        // with its own phone through executeBindings.
        @Override
        public void onChange() {
            // Inverse of loginInfo.getPhone()
            //         is loginInfo.setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassLayoutEt);
            // localize variables for thread safety
            // loginInfo
            com.evnovo.hq.m_login.entity.LoginOrRegisterBean loginInfo = mLoginInfo;
            // loginInfo != null
            boolean loginInfoJavaLangObjectNull = false;
            if ((loginInfo) != (null)) {
                loginInfoJavaLangObjectNull = true;
            }
            if (loginInfoJavaLangObjectNull) {
                loginInfo.setPhone((java.lang.String)callbackArg_0);
            }
        }
    };
    /**
     * Same as the phone watcher, for codeEt and the bean's code; it runs on each text change once
     * bit 0x2 has attached it.
     */
    private InverseBindingListener codeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginInfo.getCode()
            //         is loginInfo.setCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEt);
            // localize variables for thread safety
            // loginInfo
            com.evnovo.hq.m_login.entity.LoginOrRegisterBean loginInfo = mLoginInfo;
            // loginInfo != null
            boolean loginInfoJavaLangObjectNull = false;
            if ((loginInfo) != (null)) {
                loginInfoJavaLangObjectNull = true;
            }
            if (loginInfoJavaLangObjectNull) {
                loginInfo.setCode((java.lang.String)callbackArg_0);
            }
        }
    };
    private InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginInfo.getPassword()
            //         is loginInfo.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEt);
            // localize variables for thread safety
            // loginInfo
            com.evnovo.hq.m_login.entity.LoginOrRegisterBean loginInfo = mLoginInfo;
            // loginInfo != null
            boolean loginInfoJavaLangObjectNull = false;
            if ((loginInfo) != (null)) {
                loginInfoJavaLangObjectNull = true;
            }
            if (loginInfoJavaLangObjectNull) {
                loginInfo.setPassword((java.lang.String)callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the root view into a 10-slot array, slots 0 to 9, which the private
     * constructor then casts into fields; the layout has no includes, so sIncludes is null.
     */
    public ActivityResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 7, 6, 8, 5, 1, 4, 9 in its own parameter order; reordering
        // them hands views to the wrong fields or fails a cast at runtime.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags that marked these views for binding leaves their tags free for other
        // code.
        this.loginPassLayoutEt.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.codeEt = (android.widget.EditText) bindings[2];
        this.codeEt.setTag(null);
        this.passwordEt = (android.widget.EditText) bindings[3];
        this.passwordEt.setTag(null);
        // invalidateAll then sets bit 0x2, so the first executeBindings both fills the fields and
        // attaches all three watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because
                // the same 0x3 test handles both bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the m_login module's BR.loginInfo is accepted; any other id returns false and
        // changes nothing.
        if (BR.loginInfo == variableId) {
            setLoginInfo((com.evnovo.hq.m_login.entity.LoginOrRegisterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginInfo(@Nullable com.evnovo.hq.m_login.entity.LoginOrRegisterBean LoginInfo) {
        // Registers the new bean as observed field 0 so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, LoginInfo);
        this.mLoginInfo = LoginInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginInfo((com.evnovo.hq.m_login.entity.LoginOrRegisterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginInfo(com.evnovo.hq.m_login.entity.LoginOrRegisterBean LoginInfo, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1; a notification for one property
        // returns false and does not refresh the fields.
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
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means any bit set while binding runs stays for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginInfoPassword = null;
        java.lang.String loginInfoCode = null;
        com.evnovo.hq.m_login.entity.LoginOrRegisterBean loginInfo = mLoginInfo;
        java.lang.String loginInfoPhone = null;

        // Mask 0x3 covers a new bean or a full invalidate; with a null bean the three strings stay
        // null and null is passed to each field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (loginInfo != null) {
                    // read loginInfo.password
                    loginInfoPassword = loginInfo.getPassword();
                    // read loginInfo.code
                    loginInfoCode = loginInfo.getCode();
                    // read loginInfo.phone
                    loginInfoPhone = loginInfo.getPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassLayoutEt, loginInfoPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEt, loginInfoCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, loginInfoPassword);
        }
        // Example: after construction the bits are 0x2, so text and watchers are both applied; a
        // later setLoginInfo leaves 0x1, which refreshes the text but keeps the watchers already
        // attached.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassLayoutEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginInfo
        flag 1 (0x2L): all (set by invalidateAll)
    flag mapping end*/
}
