// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A named place shown on the map. The stand-in map shows none, so none is ever made.
 */
public class MapPoi {

    private LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
