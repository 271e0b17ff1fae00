/*
 * Shows Baidu place suggestions as the user types and returns the chosen place to the caller. Each
 * text change either clears the rows (when the text is empty) or sends requestSuggest for the
 * keyword within the city from the "location" extra. The asynchronous result replaces both the
 * suggestions field and the adapter contents with the same list. A tap reads suggestions at the
 * tapped position and finishes with RESULT_OK and latitude, longitude and name extras. The
 * SuggestionSearch is created in initData and destroyed in onDestroy.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.viewholder.SearchHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：地址搜索界面，按输入的关键字在城市 "location" 内联想地点，点选后返回其经纬度
 */
public class GpsSearchActivity extends BaseActivity {

    private SuggestionSearch suggestionSearch;
    private RecyclerArrayAdapter<SuggestionResult.SuggestionInfo> adapter;
    /**
     * Starts empty to match the empty adapter, and is replaced wholesale by each search result.
     */
    private List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_search_layout);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the caller omits "location"; the value is passed to
        // SuggestionSearchOption unchanged.
        city = getIntent().getStringExtra("location");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("搜索地址");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        EasyRecyclerView easyRecycleView = findViewById(R.id.easyRecycleView);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field is assigned inside the setAdapter call, so the click and result
        // listeners below can use it.
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<SuggestionResult.SuggestionInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes suggestions, the list last handed to adapter.addAll.
                SuggestionResult.SuggestionInfo info = suggestions.get(position);
                // GpsLocationActivity parses these strings back into doubles.
                Intent intent = new Intent();
                intent.putExtra("latitude", String.valueOf(info.pt.latitude));
                intent.putExtra("longitude", String.valueOf(info.pt.longitude));
                intent.putExtra("name", info.key);
                // This is the only place a result is set. Leaving through rl_back or the system
                // back key finishes without one, so the caller gets RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult result) {
                // Any error code yields an empty list, so a failed lookup clears the shown rows
                // rather than leaving the previous ones.
                suggestions = result.error == SearchResult.ERRORNO.NO_ERROR ? result.getAllSuggestions() : new ArrayList<>();
                // The adapter is cleared before addAll, so each response replaces the rows instead
                // of appending to them.
                adapter.clear();
                adapter.addAll(suggestions);
            }
        });

        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the rows without sending a request.
                if (isEmpty(s.toString())) {
                    adapter.clear();
                } else {
                    // One request is sent per edit, and each response reaches the listener set
                    // above.
                    suggestionSearch.requestSuggest(new SuggestionSearchOption().city(city).keyword(s.toString()));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The search object is destroyed before super.onDestroy, and no request may be sent after
        // this.
        suggestionSearch.destroy();
        super.onDestroy();
    }
}
