// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.map;

/**
 * A change to apply to the map's status.
 */
public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
