// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Answer to a suggestion search: the places whose names match the keyword (empty when not found).
 */
public class SuggestionResult extends SearchResult {

    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        super(suggestions.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR);
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /** One suggested place: its name and position. */
    public static class SuggestionInfo {

        public String key;
        public LatLng pt;

        SuggestionInfo(String key, LatLng pt) {
            this.key = key;
            this.pt = pt;
        }
    }
}
