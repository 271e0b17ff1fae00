/*
 * Region picker built on one in-memory list: init() fetches every region and keeps it in cities.
 * showDialogAddress walks that list as a tree by pid, opening one list dialog per level. Each pick
 * opens the next level with the chosen row's id as pid, and after the third pick the text view and
 * callback receive the names and the district's code. A fetch must succeed before any dialog can
 * open.
 */
package com.dorromex.shipper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dorromex.shipper.greendao.City;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 省市区选择：init() 从服务器取地区表，showDialogAddress 依次选省、市、区。
 */
public class AddressManagerUtils {

    private static AddressManagerUtils instance;
    /**
     * Starts empty, which showDialogAddress treats as still loading; it is replaced only by a
     * successful fetch.
     */
    private List<City> cities = new ArrayList<>();

    public static AddressManagerUtils getInstance() {
        if (instance == null) {
            instance = new AddressManagerUtils();
        }
        return instance;
    }

    /**
     * 选好后回传省、市、区名称和区的地区编码
     */
    public interface InSetData {
        void setData(String province, String city, String district, int code);
    }

    public void init() {
        Api.getDefault().cityList(MapUtils.createMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<List<City>>>() {
                    @Override
                    public void onNext(HttpResult<List<City>> result) {
                        // A failed code or null data keeps the old list rather than clearing it.
                        if (result.getCode() == HttpResult.SUCCESS && result.getData() != null) {
                            cities = result.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the list stays as it was and, if still empty,
                        // the picker keeps showing its loading toast until init is called again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void showDialogAddress(final Activity activity, final TextView target, final InSetData cb) {
        if (cities.isEmpty()) {
            ToastUtils.getInstance().toastShow("地区数据加载中，请稍后");
            return;
        }
        // Provinces are the rows whose pid is 0; each later level uses the id of the row just
        // picked.
        choose(activity, 0, new OnChoose() {
            @Override
            public void chosen(final City province) {
                choose(activity, province.getId(), new OnChoose() {
                    @Override
                    public void chosen(final City city) {
                        choose(activity, city.getId(), new OnChoose() {
                            @Override
                            public void chosen(City district) {
                                // Example: picking a province, a city and then a district writes
                                // the three names joined by single spaces.
                                target.setText(province.getName() + " " + city.getName() + " " + district.getName());
                                // Only the district's code is passed back; province and city codes
                                // are not returned.
                                cb.setData(province.getName(), city.getName(), district.getName(), district.getCode());
                            }
                        });
                    }
                });
            }
        });
    }

    private interface OnChoose {
        void chosen(City city);
    }

    /**
     * 列出上级为 pid 的地区供选择
     */
    private void choose(Activity activity, int pid, final OnChoose onChoose) {
        // children and names are filled in the same order, so the dialog index which maps straight
        // back to a City; every level scans the whole list.
        final List<City> children = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (City c : cities) {
            if (c.getPid() == pid) {
                children.add(c);
                names.add(c.getName());
            }
        }
        // If no row has this pid, the dialog shows no items and the chain ends without calling the
        // callback.
        new AlertDialog.Builder(activity)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onChoose.chosen(children.get(which));
                    }
                }).show();
    }
}
