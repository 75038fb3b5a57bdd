/* Stand-in for AMapException (com.amap.api.services.core): the error of a map search. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
