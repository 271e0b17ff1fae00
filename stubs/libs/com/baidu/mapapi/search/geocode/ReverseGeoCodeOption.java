// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * A point to reverse-geocode. No map service is reachable, so the point is not kept.
 */
public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
