/* Stand-in for Callback (com.shouzhong.scanner). */
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
