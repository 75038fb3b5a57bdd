/*
 * Connects one ChangePassBean to three EditTexts in both directions and passes the submit view to
 * the superclass. Model to view: setBean, or a BR._all notice from the bean, sets bit 0x1 and
 * requests a rebind, and executeBindings copies phone, passwordOld and passwordNew into the
 * fields. View to model: on the first pass, marked by bit 0x2, each field gets a text watcher
 * whose listener writes the edited text into whichever bean is bound when it fires. Flags are
 * swapped out under the instance lock, so a change during a bind is kept for the next one.
 */
package com.evnovo.m_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evnovo.m_user.BR;
import com.evnovo.m_user.R;

/**
 * Binds the login-password screen's phone, old and new password fields both ways to a
 * ChangePassBean.
 */
public class ActivityPassChangeBindingImpl extends ActivityPassChangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the submit view is found by id and lands in slot 4, while slots 0 to 3 are the
        // views found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pass_change_submit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView3 hold phone, old password and new password, in the order the
     * listeners and executeBindings use.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers

    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.phone
            //         is bean.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.bean.ChangePassBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            // With no bean bound, the typed text is simply dropped; it is not held for a later
            // setBean.
            if (beanJavaLangObjectNull) {
                bean.setPhone((java.lang.String)callbackArg_0);
            }
        }
    };

    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.passwordOld
            //         is bean.setPasswordOld((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.bean.ChangePassBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            if (beanJavaLangObjectNull) {
                bean.setPasswordOld((java.lang.String)callbackArg_0);
            }
        }
    };

    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.passwordNew
            //         is bean.setPasswordNew((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // bean
            com.evnovo.m_user.bean.ChangePassBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            if ((bean) != (null)) {
                beanJavaLangObjectNull = true;
            }
            if (beanJavaLangObjectNull) {
                bean.setPasswordNew((java.lang.String)callbackArg_0);
            }
        }
    };

    public ActivityPassChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 to 3 are the EditTexts, and 4 is the submit
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPassChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is tracked: the bean registered by setBean. Slot 4 goes straight
        // to the superclass field passChangeSubmit.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        // The lookup tags were cleared above so the views keep no binding tags; setRootTag then
        // records this binding on the root.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them: 0x2 passes both tests in
                // executeBindings, so it already covers any pending 0x1.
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
        if (BR.bean == variableId) {
            // Any other id, such as BR.realUser, returns false with nothing changed; a value of
            // the wrong type under BR.bean throws ClassCastException at this cast.
            setBean((com.evnovo.m_user.bean.ChangePassBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.evnovo.m_user.bean.ChangePassBean Bean) {
        // Moves change tracking to the new bean, dropping the previous bean's listener, before
        // storing it.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself that its bean property changed.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id falls through to false.
                return onChangeBean((com.evnovo.m_user.bean.ChangePassBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.evnovo.m_user.bean.ChangePassBean Bean, int fieldId) {
        // A notice naming one property returns false and leaves the fields as they are; only
        // BR._all marks 0x1.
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
        synchronized(this) {
            // Swapping to 0 inside the lock means a bit set while this method runs waits for the
            // next pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPhone = null;
        java.lang.String beanPasswordOld = null;
        java.lang.String beanPasswordNew = null;
        com.evnovo.m_user.bean.ChangePassBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the three locals stay null, so the fields are cleared.
                if (bean != null) {
                    // read bean.phone
                    beanPhone = bean.getPhone();
                    // read bean.passwordOld
                    beanPasswordOld = bean.getPasswordOld();
                    // read bean.passwordNew
                    beanPasswordNew = bean.getPasswordNew();
                }
        }
        // setText skips a field that already holds the same characters. So when an edit updates
        // the bean and the bean then reports BR._all, the rebind does not rewrite the text or move
        // the cursor.
        if ((dirtyFlags & 0x3L) != 0) {

            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPasswordOld);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPasswordNew);
        }
        // Example: the first pass has flags 0x2 and installs the watchers. A later setBean gives
        // 0x1, refilling the text but leaving the watchers in place; they still work because they
        // read mBean at each edit.
        if ((dirtyFlags & 0x2L) != 0) {

            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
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
