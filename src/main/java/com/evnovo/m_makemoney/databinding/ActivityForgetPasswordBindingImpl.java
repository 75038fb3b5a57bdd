/*
 * Keeps one PasswordData and three EditTexts in step both ways. Setting the object, or a
 * whole-object notice from it, sets dirty bit 0x1 and requests a rebind; executeBindings then
 * copies phone, code and password into the fields. Text watchers, attached only when bit 0x2 is
 * set, call the three listeners, which write each edited string into whichever PasswordData is
 * bound at that moment. Flags are read and cleared under the instance lock, so a change arriving
 * during a bind waits for the next pass instead of being lost.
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
 * Binds the find-password screen's phone, code and new password EditTexts (tags binding_1 to
 * binding_3) both ways to a PasswordData.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {
    @NonNull
    private EditText phoneEt;
    @NonNull
    private EditText codeEt;
    @NonNull
    private EditText passwordEt;

    /**
     * Copies mPasswordData into a local once, so the null check and the write see the same object;
     * with nothing bound, the typed text is dropped, not kept for later.
     */
    private final InverseBindingListener phoneAttrChanged = () -> {
        PasswordData passwordData = mPasswordData;
        if (passwordData != null) {
            passwordData.setPhone(TextViewBindingAdapter.getTextString(phoneEt));
        }
    };
    private final InverseBindingListener codeAttrChanged = () -> {
        PasswordData passwordData = mPasswordData;
        if (passwordData != null) {
            passwordData.setCode(TextViewBindingAdapter.getTextString(codeEt));
        }
    };
    private final InverseBindingListener passwordAttrChanged = () -> {
        PasswordData passwordData = mPasswordData;
        if (passwordData != null) {
            passwordData.setPassword(TextViewBindingAdapter.getTextString(passwordEt));
        }
    };

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root and slots 1 to 3 are the tagged
        // EditTexts, the order the private constructor casts them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.phoneEt = (EditText) bindings[1];
        this.phoneEt.setTag(null);
        this.codeEt = (EditText) bindings[2];
        this.codeEt.setTag(null);
        this.passwordEt = (EditText) bindings[3];
        this.passwordEt.setTag(null);
        setRootTag(root);
        // Has to come after the views are assigned. It sets 0x2, and because executeBindings tests
        // 0x3 for text, the first pass both fills the fields (empty while no PasswordData is set)
        // and attaches the watchers.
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
        if (BR.PasswordData == variableId) {
            setPasswordData((PasswordData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPasswordData(@Nullable PasswordData PasswordData) {
        // Moves change tracking from the previous object to this one before storing it, so notices
        // from a replaced PasswordData no longer mark this binding dirty.
        updateRegistration(0, PasswordData);
        this.mPasswordData = PasswordData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.PasswordData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all notice from local field 0 counts; a notice naming a single property
        // returns false and the fields are not refreshed.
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
        PasswordData passwordData = mPasswordData;
        // Example: setPasswordData alone leaves flags at 0x1, so the three fields are refilled but
        // the watchers are not attached again; the ones from the first pass stay and read
        // mPasswordData when they fire.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEt, passwordData != null ? passwordData.getPhone() : null);
            TextViewBindingAdapter.setText(this.codeEt, passwordData != null ? passwordData.getCode() : null);
            TextViewBindingAdapter.setText(this.passwordEt, passwordData != null ? passwordData.getPassword() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEt, null, null, null, phoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEt, null, null, null, codeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEt, null, null, null, passwordAttrChanged);
        }
    }

    // dirty flag 0x1L: PasswordData, 0x2L: all (set by invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;
}
