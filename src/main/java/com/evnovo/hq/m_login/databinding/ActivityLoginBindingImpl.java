/*
 * Keeps three EditTexts and a LoginOrRegisterBean in step through dirty flags. setLoginInfo or a
 * whole-bean change marks bit 0x1, and invalidateAll marks 0x2. executeBindings, which runs after
 * requestRebind, takes and clears the flags under the instance lock and then acts on them.
 * Bean-to-view writes happen on either bit. The watchers that carry typing back into the bean are
 * installed only on 0x2.
 */
package com.evnovo.hq.m_login.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnovo.hq.m_login.BR;
import com.evnovo.hq.m_login.entity.LoginOrRegisterBean;

/**
 * Binds the login screen's phone, code and password EditTexts (tags binding_1 to binding_3) both
 * ways to a LoginOrRegisterBean.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    @NonNull
    private EditText phoneEt;
    @NonNull
    private EditText codeEt;
    @NonNull
    private EditText passwordEt;

    /**
     * Each listener reads mLoginInfo when the text changes, so typing done while no bean is set is
     * dropped, not stored.
     */
    private final InverseBindingListener phoneAttrChanged = () -> {
        LoginOrRegisterBean loginInfo = mLoginInfo;
        if (loginInfo != null) {
            loginInfo.setPhone(TextViewBindingAdapter.getTextString(phoneEt));
        }
    };
    private final InverseBindingListener codeAttrChanged = () -> {
        LoginOrRegisterBean loginInfo = mLoginInfo;
        if (loginInfo != null) {
            loginInfo.setCode(TextViewBindingAdapter.getTextString(codeEt));
        }
    };
    private final InverseBindingListener passwordAttrChanged = () -> {
        LoginOrRegisterBean loginInfo = mLoginInfo;
        if (loginInfo != null) {
            loginInfo.setPassword(TextViewBindingAdapter.getTextString(passwordEt));
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 tagged views: index 0 is the root, and 1 to 3 are the phone, code
        // and password EditTexts that the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.phoneEt = (EditText) bindings[1];
        this.phoneEt.setTag(null);
        this.codeEt = (EditText) bindings[2];
        this.codeEt.setTag(null);
        this.passwordEt = (EditText) bindings[3];
        this.passwordEt.setTag(null);
        setRootTag(root);
        // The field initializer has set every bit, and invalidateAll narrows this to 0x2. The
        // first executeBindings therefore writes null texts (no bean yet) and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.loginInfo == variableId) {
            setLoginInfo((LoginOrRegisterBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLoginInfo(@Nullable LoginOrRegisterBean LoginInfo) {
        // updateRegistration moves the change listener from the previous bean to this one, or
        // drops it for null, under local field id 0.
        updateRegistration(0, LoginInfo);
        this.mLoginInfo = LoginInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notice (BR._all) re-pushes the texts; a notice for a single property
        // returns false and the views keep their text.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginOrRegisterBean loginInfo = mLoginInfo;
        // Example: after setLoginInfo the flags are 0x1. 0x1 & 0x3 writes the three texts, and 0x1
        // & 0x2 is 0, so the watchers stay as first installed. setText leaves a view alone when
        // its text already matches, so echoing typed text back does not loop.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEt, loginInfo != null ? loginInfo.getPhone() : null);
            TextViewBindingAdapter.setText(this.codeEt, loginInfo != null ? loginInfo.getCode() : null);
            TextViewBindingAdapter.setText(this.passwordEt, loginInfo != null ? loginInfo.getPassword() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEt, null, null, null, phoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEt, null, null, null, codeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEt, null, null, null, passwordAttrChanged);
        }
    }

    // dirty flag 0x1L: loginInfo, 0x2L: all (set by invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;
}
