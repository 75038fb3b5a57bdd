/* Stand-in for androidx.viewbinding.ViewBinding (viewbinding): what every generated binding gives, its root view. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
