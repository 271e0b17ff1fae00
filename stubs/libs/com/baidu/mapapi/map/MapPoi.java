// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A place shown on the map: the stand-in map shows one at its centre.
 */
public class MapPoi {

    private LatLng position;

    MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
