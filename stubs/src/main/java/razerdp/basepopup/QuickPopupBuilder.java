/* Stand-in for QuickPopupBuilder (razerdp BasePopup): builds and shows a QuickPopup from a layout
 * and a QuickPopupConfig. */
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

import java.util.Map;

import androidx.fragment.app.Fragment;

import razerdp.widget.QuickPopup;

public class QuickPopupBuilder {
    private final Context context;
    private int layoutId;
    private QuickPopupConfig config = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        this.context = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public static QuickPopupBuilder with(Fragment fragment) {
        return new QuickPopupBuilder(fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext());
    }

    public QuickPopupBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        this.config = config;
        return this;
    }

    public QuickPopup show() {
        return show(null);
    }

    public QuickPopup show(View anchor) {
        final QuickPopup popup = new QuickPopup(context);
        BasePopupWindow base = popup;
        base.setPopupGravity(config.gravity);
        if (config.backgroundColor != null) base.setBackgroundColor(config.backgroundColor);
        base.setShowAnimation(config.showAnimation);
        base.setDismissAnimation(config.dismissAnimation);
        base.setBackPressEnable(config.backpressEnable);
        base.setOutSideDismiss(config.outSideDismiss);
        popup.setContentView(layoutId);
        for (Map.Entry<Integer, QuickPopupConfig.ClickAction> e : config.clicks.entrySet()) {
            View view = popup.findViewById(e.getKey());
            if (view == null) continue;
            final QuickPopupConfig.ClickAction action = e.getValue();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action.listener != null) action.listener.onClick(v);
                    if (action.dismissWhenClick) popup.dismiss();
                }
            });
        }
        popup.showPopupWindow(anchor);
        return popup;
    }
}
