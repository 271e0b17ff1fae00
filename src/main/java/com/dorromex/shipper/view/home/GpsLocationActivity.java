/*
 * Lets the user pick a location on a Baidu map and returns it as an activity result. It
 * forward-geocodes the city and address passed in, centers the map there, and reverse-geocodes the
 * center to list nearby POIs. Panning the map, or coming back from GpsSearchActivity with
 * coordinates, refreshes that list. Choosing a list row, tapping a map POI, or pressing Save ends
 * the screen with latitude and longitude as strings, plus a name only for a list row. The
 * callbacks share poiList, which backs the list rows, and the coordinates last set by moveMap.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.viewholder.MapViewHolder;
import com.dorromex.shipper.weight.DividerGridItemDecoration;

import java.util.List;

/**
 * Acts as its own geocoder, map-click and map-status listener, so every asynchronous map result
 * arrives in the methods below.
 */
public class GpsLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.mapview)
    MapView mapview;
    private BaiduMap baiduMap;
    GeoCoder geoCoder;
    /**
     * City from the caller's intent; it is used for the first geocode and forwarded to the search
     * screen.
     */
    private String location;
    private String dir;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    RecyclerArrayAdapter<PoiInfo> adapter;
    /**
     * The most recent reverse-geocode POIs. The adapter is filled from this same list, so row
     * positions index straight into it.
     */
    private List<PoiInfo> poiList;
    @BindView(R.id.rl_location_search)
    RelativeLayout rlLocationSearch;
    /**
     * The point moveMap last centered on; Save returns these values.
     */
    private double companyLatitude;
    private double companyLongitude;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.check)
    Button check;
    /**
     * Set only when a list row is chosen, right before backAct. On the Save and map-POI paths it
     * stays null, so their results carry no name.
     */
    private String clickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        // Runs after ButterKnife.bind because initData uses the bound views.
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择位置");
        tvRightText.setText("保存");
        location = getIntent().getStringExtra("location");
        dir = getIntent().getStringExtra("dir");
        baiduMap = mapview.getMap();
        //创建一个地理编码
        geoCoder = GeoCoder.newInstance();
        //设置地理编码结果监听
        geoCoder.setOnGetGeoCodeResultListener(this);
        // The result arrives asynchronously in onGetGeoCodeResult; the listener is registered
        // first so that callback is not missed.
        geoCoder.geocode(new GeoCodeOption().city(location).address(dir));
        baiduMap.setOnMapClickListener(this);
        initView();
        rlLocationSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GpsLocationActivity.this, GpsSearchActivity.class);
                intent.putExtra("location", location);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
            }
        });
    }

    private void initView() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.addItemDecoration(new DividerGridItemDecoration(this));
        // Each row is rendered by MapViewHolder from a PoiInfo.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<PoiInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MapViewHolder(parent);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Uses the POI's own coordinates, not the map center.
                LatLng location = poiList.get(position).location;
                clickName = poiList.get(position).name;
                backAct(location.latitude, location.longitude);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tvRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvRightText:
                // Save returns the point last set by moveMap. Panning the map refreshes the list
                // but does not change these coordinates.
                backAct(companyLatitude, companyLongitude);
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // On failure the map is not moved and no reverse lookup starts, so the list stays empty
        // until a search result arrives.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检索到结果
            Log.d("flag", "onGetGeoCodeResult: 没有检索到结果");
            return;
        }
        LatLng location = geoCodeResult.getLocation();
        moveMap(location);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.d("flag", "onGetReverseGeoCodeResult: 没有检索到结果");
            return;
        }
        // Replaces the rows rather than appending, keeping adapter positions aligned with poiList.
        poiList = reverseGeoCodeResult.getPoiList();
        adapter.clear();
        adapter.addAll(poiList);

    }

    /**
     * Taps on blank map areas are ignored; only POI taps return a result.
     */
    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        // Returns the tapped POI's position at once.
        backAct(mapPoi.getPosition().latitude, mapPoi.getPosition().longitude);
    }

    /**
     * Records the point, centers on it at zoom 15, and starts listening for map moves only from
     * now on. It then reverse-geocodes the point to refresh the list.
     */
    private void moveMap(LatLng location) {
        companyLatitude = location.latitude;
        companyLongitude = location.longitude;
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location).zoom(15).build());
        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.setOnMapStatusChangeListener(this);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));

    }

    /**
     * Coordinates go out as strings through concatenation, for example 31.5 becomes "31.5", so the
     * caller must parse them. The name extra is added only when clickName is non-empty.
     */
    private void backAct(double latitude, double longitude) {
        Intent intent = new Intent();
        intent.putExtra("latitude", latitude + "");
        intent.putExtra("longitude", longitude + "");
        if (!TextUtils.isEmpty(clickName)) {
            intent.putExtra("name", clickName);
        }
        Log.d("flag", "onMapPoiClick: " + latitude + location);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // When panning or zooming ends, the new center is reverse-geocoded; the list is refreshed
        // when onGetReverseGeoCodeResult runs.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's lifecycle calls; these three overrides forward them.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the geocoder created in initData.
        geoCoder.destroy();
        mapview.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the search screen's OK result. A missing or malformed coordinate extra
        // makes parseDouble throw. A valid pair recenters the map and refreshes the list through
        // moveMap.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                String latitudeStr = data.getStringExtra("latitude");
                String longitudeStr = data.getStringExtra("longitude");
                companyLatitude = Double.parseDouble(latitudeStr);
                companyLongitude = Double.parseDouble(longitudeStr);
                moveMap(new LatLng(companyLatitude, companyLongitude));
            }
        }
    }
}
