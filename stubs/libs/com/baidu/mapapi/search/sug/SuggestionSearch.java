// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion search. No map service is reachable here: the places come from the JVM system property
 * shipper.map.suggestions ("name|lat|lng;name|lat|lng;..."), and those whose name contains the
 * keyword are answered, later, on the main thread. Without the property nothing is found.
 */
public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggest(SuggestionSearchOption option) {
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        String places = System.getProperty("shipper.map.suggestions");
        if (places != null) {
            for (String place : places.split(";")) {
                String[] p = place.split("\\|");
                if (p[0].contains(option.keyword)) {
                    LatLng pt = new LatLng(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
                    found.add(new SuggestionResult.SuggestionInfo(p[0], pt));
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(new SuggestionResult(found));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
