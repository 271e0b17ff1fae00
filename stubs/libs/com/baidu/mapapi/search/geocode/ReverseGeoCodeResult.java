// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Answer to a reverse geocode. The stand-in only ever answers "not found", so there are no places.
 */
public class ReverseGeoCodeResult extends SearchResult {

    ReverseGeoCodeResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }

    public List<PoiInfo> getPoiList() {
        return null;
    }
}
