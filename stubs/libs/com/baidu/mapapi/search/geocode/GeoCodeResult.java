// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Answer to a geocode. The stand-in only ever answers "not found", so there is no location.
 */
public class GeoCodeResult extends SearchResult {

    GeoCodeResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }

    public LatLng getLocation() {
        return null;
    }
}
