/* Stand-in for DefaultUiListener (QQ Connect SDK, com.tencent.tauth): an IUiListener that ignores
 * what it is not overridden for. */
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
