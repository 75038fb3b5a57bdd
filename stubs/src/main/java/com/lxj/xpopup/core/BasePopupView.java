/* Stand-in for BasePopupView (com.lxj.xpopup.core): a popup whose view is shown in an Android
 * Dialog until dismissed; with destroy-on-dismiss the Dialog is released and show() builds anew. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean destroyOnDismiss;

    protected BasePopupView(Context context) {
        super(context);
    }

    public void setDestroyOnDismiss(boolean destroyOnDismiss) {
        this.destroyOnDismiss = destroyOnDismiss;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (destroyOnDismiss && dialog == d) dialog = null;
                }
            });
        }
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
