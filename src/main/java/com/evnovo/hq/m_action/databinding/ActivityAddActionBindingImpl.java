/*
 * Concrete binding for the add-coupon layout that keeps eight text views and an AddCouponBean in
 * sync both ways. The constructor resolves the view tree into a 14-slot array, fills fields from
 * fixed indices and calls invalidateAll. Shared state is mDirtyFlags, guarded by
 * synchronized(this): setBean and whole-bean notifications set 0x1, invalidateAll sets 0x2.
 * executeBindings, run after requestRebind, takes and clears the flags, pushes bean values into
 * the views and, on 0x2, installs text watchers whose InverseBindingListener fields write user
 * edits back into the bean.
 */
package com.evnovo.hq.m_action.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnovo.hq.m_action.BR;
import com.evnovo.hq.m_action.R;
import com.evnovo.hq.m_action.data.AddCouponBean;

public class ActivityAddActionBindingImpl extends ActivityAddActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings builds no child bindings.
        sIncludes = null;
        // Views with an id but no binding expression are found by id and placed in slots 9 to 13;
        // slot 0 is the root and slots 1 to 8 are the views whose text is bound, as the
        // constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addcoupon_time, 9);
        sViewsWithIds.put(R.id.addcoupon_range, 10);
        sViewsWithIds.put(R.id.add_coupon_check, 11);
        sViewsWithIds.put(R.id.add_coupon_check_text, 12);
        sViewsWithIds.put(R.id.add_action_submit, 13);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bound EditTexts kept privately and named by slot; with addcouponCount, addcouponEndtime,
     * addcouponPrice and addcouponStarttime they form the eight synced text views.
     */
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView7;
    // Inverse Binding Event Handlers

    private InverseBindingListener addcouponCountandroidTextAttrChanged = new InverseBindingListener() {
        // Same shape in all eight listeners: on a text change, read the view's current text and
        // store it in the matching bean property; while mBean is null the edit is dropped and no
        // model changes.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(addcouponCount);

            AddCouponBean bean = mBean;
            boolean beanJavaLangObjectNull = false;
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                bean.setCouponCount(textString);
            }
        }
    };
    private InverseBindingListener addcouponEndtimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(addcouponEndtime);

            AddCouponBean bean = mBean;
            boolean beanJavaLangObjectNull = false;
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                bean.setCouponEndDate(textString);
            }
        }
    };
    private InverseBindingListener addcouponPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(addcouponPrice);

            AddCouponBean bean = mBean;
            boolean beanJavaLangObjectNull = false;
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                bean.setCouponCount(textString);
            }
        }
    };
    private InverseBindingListener addcouponStarttimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(addcouponStarttime);

            AddCouponBean bean = mBean;
            boolean beanJavaLangObjectNull = false;
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                // Start-time field edits go to couponBeginDate.
                bean.setCouponBeginDate(textString);
            }
        }
    };
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView1);

            AddCouponBean bean = mBean;
            boolean beanJavaLangObjectNull = false;
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                // Slot 1 edits go to couponName.
                bean.setCouponName(textString);
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView2);

            AddCouponBean bean = mBean;
            boolean beanJavaLangObjectNull = false;
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                // Slot 2 edits go to couponOrderAmount.
                bean.setCouponOrderAmount(textString);
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView3);

            AddCouponBean bean = mBean;
            boolean beanJavaLangObjectNull = false;
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                // Slot 3 edits go to couponAmount.
                bean.setCouponAmount(textString);
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView7);

            AddCouponBean bean = mBean;
            boolean beanJavaLangObjectNull = false;
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                // Slot 7 edits go to couponDesc.
                bean.setCouponDesc(textString);
            }
        }
    };
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full pass with watcher setup; -1 keeps
     * every bit pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the highest index used, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAddActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the bean, linked by updateRegistration(0, ...) in
        // setBean and case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[13]
                , (CheckBox) bindings[11]
                , (TextView) bindings[12]
                , (EditText) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
        );
        // Clears the tag of each bound view once mapBindings has used it to place the view in its
        // slot.
        this.addcouponCount.setTag(null);
        this.addcouponEndtime.setTag(null);
        this.addcouponPrice.setTag(null);
        this.addcouponStarttime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Schedules the first pass, which both fills the views and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: a pending 0x1 is dropped, which loses nothing because 0x2 also
            // passes the 0x3 mask in executeBindings and refreshes every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the bean variable is accepted; for example BR.viewmodel (12) is ignored and false
        // is returned.
        if (com.evnovo.hq.m_action.BR.bean == variableId) {
            setBean((com.evnovo.hq.m_action.data.AddCouponBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.evnovo.hq.m_action.data.AddCouponBean Bean) {
        // Moves the slot-0 change listener onto the new bean so its whole-object notifications
        // reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that bean changed, then schedules executeBindings;
        // the views update on that later pass, not here.
        notifyPropertyChanged(com.evnovo.hq.m_action.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field; any other id returns false and triggers no
                // rebind.
                return onChangeBean((AddCouponBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(AddCouponBean Bean, int fieldId) {
        // Only the whole-object id BR._all (0) marks the bean dirty; a notification for any single
        // property id returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving during this pass set fresh bits for
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCouponBeginDate = null;
        java.lang.String beanCouponCount = null;
        java.lang.String beanCouponOrderAmount = null;
        java.lang.String beanCouponAmount = null;
        java.lang.String beanCouponName = null;
        java.lang.String beanCouponEndDate = null;
        com.evnovo.hq.m_action.data.AddCouponBean Bean = mBean;
        java.lang.String beanCouponDesc = null;

        // Either bit needs the bean's values; with a null bean every local stays null and null is
        // pushed to all eight views.
        if ((dirtyFlags & 0x3L) != 0) {



            if (Bean != null) {
                // read Bean.couponBeginDate
                beanCouponBeginDate = Bean.getCouponBeginDate();
                // read Bean.couponCount
                beanCouponCount = Bean.getCouponCount();
                // read Bean.couponOrderAmount
                beanCouponOrderAmount = Bean.getCouponOrderAmount();
                // read Bean.couponAmount
                beanCouponAmount = Bean.getCouponAmount();
                // read Bean.couponName
                beanCouponName = Bean.getCouponName();
                // read Bean.couponEndDate
                beanCouponEndDate = Bean.getCouponEndDate();
                // read Bean.couponDesc
                beanCouponDesc = Bean.getCouponDesc();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter compares with the current text first, so rewriting a value the user just
            // typed does not reset the field.
            TextViewBindingAdapter.setText(this.addcouponCount, beanCouponCount);
            TextViewBindingAdapter.setText(this.addcouponEndtime, beanCouponEndDate);
            TextViewBindingAdapter.setText(this.addcouponPrice, beanCouponCount);
            TextViewBindingAdapter.setText(this.addcouponStarttime, beanCouponBeginDate);
            TextViewBindingAdapter.setText(this.mboundView1, beanCouponName);
            TextViewBindingAdapter.setText(this.mboundView2, beanCouponOrderAmount);
            TextViewBindingAdapter.setText(this.mboundView3, beanCouponAmount);
            TextViewBindingAdapter.setText(this.mboundView7, beanCouponDesc);
        }
        // Watchers are installed only on a 0x2 pass, after construction and after each
        // invalidateAll; setBean alone sets 0x1 and keeps the old watchers, which still work
        // because each listener reads mBean when the text changes.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.addcouponCount, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addcouponCountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addcouponEndtime, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addcouponEndtimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addcouponPrice, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addcouponPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addcouponStarttime, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addcouponStarttimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView7androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
