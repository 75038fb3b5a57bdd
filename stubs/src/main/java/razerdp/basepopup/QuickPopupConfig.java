/* Stand-in for QuickPopupConfig (razerdp BasePopup): the settings a QuickPopup is built with. */
package razerdp.basepopup;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuickPopupConfig {

    /** A listener for a view id and whether the popup closes after it runs. */
    static final class ClickAction {
        final View.OnClickListener listener;
        final boolean dismissWhenClick;

        ClickAction(View.OnClickListener listener, boolean dismissWhenClick) {
            this.listener = listener;
            this.dismissWhenClick = dismissWhenClick;
        }
    }

    int gravity = Gravity.CENTER;
    Integer backgroundColor;
    Animation showAnimation;
    Animation dismissAnimation;
    boolean backpressEnable = true;
    boolean outSideDismiss = true;
    final Map<Integer, ClickAction> clicks = new LinkedHashMap<>();

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        clicks.put(viewId, new ClickAction(listener, dismissWhenClick));
        return this;
    }

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public QuickPopupConfig withShowAnimation(Animation animation) {
        showAnimation = animation;
        return this;
    }

    public QuickPopupConfig withDismissAnimation(Animation animation) {
        dismissAnimation = animation;
        return this;
    }

    public QuickPopupConfig backpressEnable(boolean enable) {
        backpressEnable = enable;
        return this;
    }

    public QuickPopupConfig outSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }
}
