// Stand-in for the Baidu map SDK (not the real one), written for this app: only the members the app calls.
package com.baidu.mapapi.search.sug;

/**
 * A suggestion request: the keyword typed, within a city (the city is not used by the stand-in).
 */
public class SuggestionSearchOption {

    String keyword;

    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
