/* Stand-in for QuickPopup (razerdp BasePopup): the BasePopupWindow that QuickPopupBuilder makes
 * from a layout id and a QuickPopupConfig. */
package razerdp.widget;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

public class QuickPopup extends BasePopupWindow {

    public QuickPopup(Context context) {
        super(context);
    }
}
