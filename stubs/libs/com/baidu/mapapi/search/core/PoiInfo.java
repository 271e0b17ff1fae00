// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * A point of interest found by a search.
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
