/* Stand-in for GeocodeResult (com.amap.api.services.geocoder): no geocoding is done, so none is
 * ever made. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
