/*
 * Ties one PasswordData to the phone, password and repeated password EditTexts. setForgetPassword,
 * or a whole-object notice from the bound object, sets bit 0x1 and requests a rebind, after which
 * executeBindings copies the three values into the fields. Bit 0x2, set only by invalidateAll,
 * also attaches the text watchers. Each watcher's listener writes its field's string into phone,
 * password or password2 on every edit; the two password values are stored separately and nothing
 * here compares them.
 */
package com.evnovo.m_makemoney.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnovo.m_makemoney.BR;
import com.evnovo.m_makemoney.data.PasswordData;

/**
 * Binds the set-password screen's phone, password and repeated password EditTexts (tags binding_1 to
 * binding_3) both ways to a PasswordData.
 */
public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {
    @NonNull
    private EditText phoneEt;
    @NonNull
    private EditText passwordEt;
    @NonNull
    private EditText password2Et;

    /**
     * Takes mForgetPassword into a local once so the check and the write use the same object; when
     * none is bound, the edit is not stored anywhere.
     */
    private final InverseBindingListener phoneAttrChanged = () -> {
        PasswordData forgetPassword = mForgetPassword;
        if (forgetPassword != null) {
            forgetPassword.setPhone(TextViewBindingAdapter.getTextString(phoneEt));
        }
    };
    private final InverseBindingListener passwordAttrChanged = () -> {
        PasswordData forgetPassword = mForgetPassword;
        if (forgetPassword != null) {
            forgetPassword.setPassword(TextViewBindingAdapter.getTextString(passwordEt));
        }
    };
    private final InverseBindingListener password2AttrChanged = () -> {
        PasswordData forgetPassword = mForgetPassword;
        if (forgetPassword != null) {
            forgetPassword.setPassword2(TextViewBindingAdapter.getTextString(password2Et));
        }
    };

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in the four-element array are 0 root, 1 phone, 2 password and 3 repeated password;
        // the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.phoneEt = (EditText) bindings[1];
        this.phoneEt.setTag(null);
        this.passwordEt = (EditText) bindings[2];
        this.passwordEt.setTag(null);
        this.password2Et = (EditText) bindings[3];
        this.password2Et.setTag(null);
        setRootTag(root);
        // Flags become 0x2. Since the text step tests 0x3, the first pass both writes the values
        // (empty when no object is bound) and installs the watchers.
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
        if (BR.forgetPassword == variableId) {
            setForgetPassword((PasswordData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setForgetPassword(@Nullable PasswordData ForgetPassword) {
        // Registers the new object as local field 0, dropping the listener on any previous one,
        // and only then stores it.
        updateRegistration(0, ForgetPassword);
        this.mForgetPassword = ForgetPassword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgetPassword);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A notice for one named property is ignored here; only BR._all on field 0 sets 0x1 and
        // returns true.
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
        PasswordData forgetPassword = mForgetPassword;
        // Example: a later setForgetPassword(null) sets only 0x1, so all three fields are cleared
        // while the watchers from the first pass stay in place.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEt, forgetPassword != null ? forgetPassword.getPhone() : null);
            TextViewBindingAdapter.setText(this.passwordEt, forgetPassword != null ? forgetPassword.getPassword() : null);
            TextViewBindingAdapter.setText(this.password2Et, forgetPassword != null ? forgetPassword.getPassword2() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEt, null, null, null, phoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEt, null, null, null, passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password2Et, null, null, null, password2AttrChanged);
        }
    }

    // dirty flag 0x1L: forgetPassword, 0x2L: all (set by invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;
}
