// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * The map controller of a MapView. It keeps the current status; a tap on the MapView is reported to
 * the click listener as a tap on a place at the current centre. The stand-in map cannot be dragged
 * or zoomed by the user, so the status listener is never called.
 */
public class BaiduMap {

    MapStatus status;
    OnMapClickListener clickListener;

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    /** Taps on the map. */
    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    /** Changes of the map status. */
    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }
}
