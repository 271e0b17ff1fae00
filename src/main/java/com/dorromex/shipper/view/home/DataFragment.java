/*
 * Shows a dashboard of figures and charts for a time range picked on a tab bar. Two network
 * requests read the selected tab. getData fills four summary figures, a one-series line chart and
 * a ranked list. getBottomData fills a two-series low/high line chart, optionally filtered by a
 * chosen start and end point. lazyLoad, a tab change or a pull-to-refresh run both requests, while
 * picking a start or end point reruns only getBottomData. Views are bound in onCreateView and
 * unbound in onDestroyView, so the bound fields are usable only between those two calls.
 */
package com.dorromex.shipper.view.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseFragment;
import com.dorromex.shipper.models.ClientInfoModel;
import com.dorromex.shipper.models.DataAnalyseBottomModel;
import com.dorromex.shipper.models.DataAnalyseModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.ArithUtils;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.utils.PxDp;
import com.dorromex.shipper.viewholder.RankRatioViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Setup happens in initFragmentData and loading in lazyLoad; every UI-filling method assumes the
 * bound views and ratioAdapter already exist.
 */
public class DataFragment extends BaseFragment {
    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;

    @BindView(R.id.tvTipTitle)
    TextView tvTipTitle;


    @BindView(R.id.tvLoadNum)
    TextView tvLoadNum;
    @BindView(R.id.tvLoadUnit)
    TextView tvLoadUnit;
    @BindView(R.id.tvLoadTextTip)
    TextView tvLoadTextTip;
    @BindView(R.id.tvUnLoadNum)
    TextView tvUnLoadNum;
    @BindView(R.id.tvUnLoadUnit)
    TextView tvUnLoadUnit;
    @BindView(R.id.tvUnLoadTextTip)
    TextView tvUnLoadTextTip;
    @BindView(R.id.tvSettlementNum)
    TextView tvSettlementNum;
    @BindView(R.id.tvSettlementUnit)
    TextView tvSettlementUnit;
    @BindView(R.id.tvSettlementTextTip)
    TextView tvSettlementTextTip;
    @BindView(R.id.tvInvoiceNum)
    TextView tvInvoiceNum;
    @BindView(R.id.tvInvoiceUnit)
    TextView tvInvoiceUnit;
    @BindView(R.id.tvInvoiceTextTip)
    TextView tvInvoiceTextTip;

    @BindView(R.id.lineWeightChart)
    LineChart lineWeightChart;


    @BindView(R.id.tvTipTitle2)
    TextView tvTipTitle2;
    @BindView(R.id.tvMaxValue)
    TextView tvMaxValue;
    @BindView(R.id.tvMinValue)
    TextView tvMinValue;
    @BindView(R.id.lineChart)
    LineChart mLineChart;


    @BindView(R.id.tvPriceTipTitle)
    TextView tvPriceTipTitle;
    @BindView(R.id.easyRecycleViewRank)
    EasyRecyclerView easyRecycleViewRank;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llStart)
    LinearLayout llStart;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;

    /**
     * Labels for the three time-range tabs; the selected index plus one is what both requests send
     * as time_type.
     */
    private String[] ls_type = new String[]{"上周", "近七日", "本月"};

    /**
     * Cached in initFragmentData and used as the left-axis text colour of both charts, so it is
     * zero until that method has run.
     */
    private int color999;
    //起点、终点的可选项
    private List<ClientInfoModel> ccList = new ArrayList<>();
    /**
     * Kept index-aligned with ccList: the picker shows these names and the chosen position is used
     * to read the id from ccList, so the two lists must always be filled together.
     */
    private List<String> ccListString = new ArrayList<>();
    /**
     * Null until the user picks a point; getBottomData sends each id only when it is non-empty.
     */
    private String source_merge_id;
    private String destination_merge_id;


    /**
     * Both rows open the same option picker over ccListString; if getCCList has not answered yet
     * the picker has no options.
     */
    @OnClick({R.id.llEnd, R.id.llStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llStart:
                CommonUtils.showSelectOptions(getContext(), ccListString, new CommonUtils.OnOptionSelect() {
                    @Override
                    public void selectData(int position, String item) {
                        tvStart.setText(ccListString.get(position));
                        // The id comes from ccList at the same position as the shown name, e.g.
                        // picking the third name stores ccList.get(2).getId().
                        source_merge_id = ccList.get(position).getId();
                        // Only the low/high chart depends on the start and end points, so getData
                        // is not rerun here.
                        getBottomData();
                    }
                });
                break;
            case R.id.llEnd:
                CommonUtils.showSelectOptions(getContext(), ccListString, new CommonUtils.OnOptionSelect() {
                    @Override
                    public void selectData(int position, String item) {
                        tvEnd.setText(ccListString.get(position));
                        destination_merge_id = ccList.get(position).getId();
                        getBottomData();
                    }
                });
                break;
        }
    }

    @Override
    protected void initFragmentData() {
        // Cycles through three progress colours, needs a 60 dp pull to trigger, and draws the
        // spinner 40 dp down; dip2px converts those dp values to pixels for this screen.
        swipeRefreshLayout.setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright, R.color.color_red_light);
        swipeRefreshLayout.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        swipeRefreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner is hidden after a 1000 ms delay and only then are both requests sent
                // again, unless the view is gone by then. The refresh result is not awaited.
                swipeRefreshLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        getData();
                        getBottomData();
                    }
                }, 1000);
            }
        });
        color999 = getContext().getResources().getColor(R.color.gray_999999);
        // Creates ratioAdapter, which setBottomUI writes into when a getData response arrives.
        initRatioData();
        segmentTabLayout.setTabData(ls_type);
        // Tab 1 is selected before the listener is attached, so the first load sends time_type 2
        // and this call does not itself trigger a request.
        segmentTabLayout.setCurrentTab(1);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getData();
                getBottomData();
            }

            // Tapping the tab already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Loads the start/end options once per setup; the data requests themselves start in
        // lazyLoad.
        getCCList();
    }

    private void getCCList() {
        CommonApi.getInstance().getCcList(getContext(), new CommonApi.ICcList() {
            @Override
            public void resultCcList(List<ClientInfoModel> list) {
                // Both lists are cleared and rebuilt from the same response so their indices stay
                // aligned.
                ccList.clear();
                ccList.addAll(list);
                ccListString.clear();
                for (int i = 0; i < list.size(); i++) {
                    ccListString.add(list.get(i).getShowname());
                }
            }
        }, "");
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        // Tab index 0, 1 or 2 is sent as "1", "2" or "3".
        map.put("time_type", (segmentTabLayout.getCurrentTab() + 1) + "");
        Observable<HttpResult<List<DataAnalyseModel>>> observable = Api.getDefault().data_index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DataAnalyseModel>>(getContext()) {
            @Override
            protected void _onNext(List<DataAnalyseModel> list) {
                // The response is read by position: element 0 feeds the summary figures, 1 the
                // single-series chart and 2 the rank list, so fewer than three elements throws
                // IndexOutOfBoundsException.
                DataAnalyseModel topModel = list.get(0);
                setTopUI(topModel);
                DataAnalyseModel middleModel = list.get(1);
                setMiddleUI(middleModel);
                DataAnalyseModel bottomModel = list.get(2);
                setBottomUI(bottomModel);
            }
        }, "data_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getBottomData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("time_type", (segmentTabLayout.getCurrentTab() + 1) + "");
        // Unset or empty ids are left out of the request entirely.
        if (!isEmpty(source_merge_id)) {
            map.put("source_merge_id", source_merge_id);
        }
        if (!isEmpty(destination_merge_id)) {
            map.put("destination_merge_id", destination_merge_id);
        }

        Observable<HttpResult<List<DataAnalyseBottomModel>>> observable = Api.getDefault().data_freight(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DataAnalyseBottomModel>>(getContext()) {
            @Override
            protected void _onNext(List<DataAnalyseBottomModel> list) {
                // Only the first element of the response is used.
                DataAnalyseBottomModel middleModel = list.get(0);
                setDoubleUI(middleModel);
            }
        }, "data_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void setDoubleUI(DataAnalyseBottomModel middleModel) {

        final List<Float> low = middleModel.getLow();
        List<Float> high = middleModel.getHigh();
        final List<String> xList = middleModel.getDay();

        // The label range comes from two different series: the smallest value of the low series
        // and the largest of the high series.
        float min = ArithUtils.getMin(low);
        float max = ArithUtils.getMax(high);

        // The float is appended with Java's default formatting, so a maximum of 350 shows as
        // 350.0.
        tvMaxValue.setText("最高价" + max + "元/吨");
        tvMinValue.setText("最低价" + min + "元/吨");
        mLineChart.setNoDataText("");
        mLineChart.animateXY(1000, 1000);
        mLineChart.setDescription("");
        mLineChart.setScaleEnabled(false);
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = mLineChart.getXAxis();
        // Points are placed at x = list index, so the x axis starts at index 0.
        xAxis.setAxisMinValue(0f);

        xAxis.setTextColor(getContext().getResources().getColor(R.color.gray_999999));
        xAxis.setAxisLineColor(getContext().getResources().getColor(R.color.gray_999999));
        xAxis.setGridColor(getContext().getResources().getColor(R.color.gray_f1f1f1));
        // Forces exactly one label per day string, spread evenly from the first to the last x
        // value.
        xAxis.setLabelCount(xList.size(), true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is cast to an index into the day list; with forced labels at
                // whole-number positions, e.g. value 3.0 shows xList.get(3).
                return xList.get((int) value);
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setTextColor(color999);
        yAxis.setAxisLineColor(getContext().getResources().getColor(R.color.gray_999999));
        yAxis.setGridColor(getContext().getResources().getColor(R.color.gray_f1f1f1));
        yAxis.setZeroLineColor(getContext().getResources().getColor(R.color.gray_999999));
        // The y axis always starts at zero, whatever the lowest price is.
        yAxis.setAxisMinValue(0);


        List<Entry> yVals5 = new ArrayList<>();
        // Each point's x is its index in the list, which is why the axis formatter can map x back
        // to a day string.
        for (int i = 0; i < low.size(); i++) {
            yVals5.add(new Entry(i, low.get(i)));
        }
        LineDataSet dataSets2 = new LineDataSet(yVals5, "");
        dataSets2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSets2.setValueTextColor(getContext().getResources().getColor(R.color.gray_999999));
        dataSets2.setDrawCircles(false);
        // The width is given in dp; the chart converts it to px for the current screen.
        dataSets2.setLineWidth(1);
        dataSets2.setColor(Color.parseColor("#897EFF"));

        List<Entry> yVals6 = new ArrayList<>();
        for (int i = 0; i < high.size(); i++) {
            yVals6.add(new Entry(i, high.get(i)));
        }
        LineDataSet dataSets3 = new LineDataSet(yVals6, "");
        dataSets3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSets3.setValueTextColor(getContext().getResources().getColor(R.color.gray_999999));
        dataSets3.setDrawCircles(false);
        dataSets3.setLineWidth(1);
        dataSets3.setColor(Color.parseColor("#35CCC4"));
        // Both series share one LineData; the low series is drawn with one colour and the high
        // series with another.
        LineData data = new LineData(dataSets2, dataSets3);

        mLineChart.setData(data);

    }

    private void setBottomUI(DataAnalyseModel bottomModel) {
        // Clearing first means each response replaces the rank rows instead of appending to them.
        ratioAdapter.clear();
        ratioAdapter.addAll(bottomModel.getList());
    }

    private void setMiddleUI(DataAnalyseModel middleModel) {
        // Only the first entry of the middle model is charted; its data_list and day_list are read
        // as parallel lists.
        DataAnalyseModel.ListBean listBean = middleModel.getList().get(0);
        List<Float> data_list = listBean.getData_list();
        final List<String> xList = listBean.getDay_list();


        lineWeightChart.setNoDataText("");
        lineWeightChart.animateXY(1000, 1000);
        lineWeightChart.setDescription("");
        lineWeightChart.setScaleEnabled(false);
        Legend legend = lineWeightChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = lineWeightChart.getXAxis();
        xAxis.setAxisMinValue(0f);

        xAxis.setTextColor(getContext().getResources().getColor(R.color.gray_999999));
        xAxis.setAxisLineColor(getContext().getResources().getColor(R.color.gray_999999));
        xAxis.setGridColor(getContext().getResources().getColor(R.color.gray_f1f1f1));
        // One forced label per day, mapped back to a day string by index in the formatter below.
        xAxis.setLabelCount(xList.size(), true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xList.get((int) value);
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        YAxis rightYAxis = lineWeightChart.getAxisRight();
        rightYAxis.setEnabled(false);

        YAxis yAxis = lineWeightChart.getAxisLeft();
        // The y axis always starts at zero, as in the low/high chart.
        yAxis.setAxisMinValue(0);
        yAxis.setTextColor(color999);
        yAxis.setAxisLineColor(getContext().getResources().getColor(R.color.gray_999999));
        yAxis.setGridColor(getContext().getResources().getColor(R.color.gray_f1f1f1));
        yAxis.setZeroLineColor(getContext().getResources().getColor(R.color.gray_999999));

        List<Entry> yVals5 = new ArrayList<>();
        // x is the list index, matching the formatter that reads xList by that index.
        for (int i = 0; i < data_list.size(); i++) {
            yVals5.add(new Entry(i, data_list.get(i)));
        }

        // The series gets no label; the legend is disabled above, so none is shown anyway.
        LineDataSet dataSets2 = new LineDataSet(yVals5, null);
        dataSets2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSets2.setValueTextColor(getContext().getResources().getColor(R.color.gray_999999));
        dataSets2.setColor(getContext().getResources().getColor(R.color.gray_999999));
        dataSets2.setDrawCircles(false);
        dataSets2.setLineWidth(1);
        dataSets2.setColor(Color.parseColor("#35DEB3"));
        LineData data = new LineData(dataSets2);

        // Setting data replaces any previous series and plays the one-second animation configured
        // above.
        lineWeightChart.setData(data);

    }

    /**
     * Reads four entries by fixed position into the four figure groups, so a list shorter than
     * four throws IndexOutOfBoundsException.
     */
    private void setTopUI(DataAnalyseModel topModel) {
        List<DataAnalyseModel.ListBean> list = topModel.getList();
        tvLoadTextTip.setText(list.get(0).getTitle());
        // The value is turned into text by string concatenation.
        tvLoadNum.setText(list.get(0).getValue() + "");
        tvLoadUnit.setText(list.get(0).getUnit());

        tvUnLoadTextTip.setText(list.get(1).getTitle());
        tvUnLoadNum.setText(list.get(1).getValue() + "");
        tvUnLoadUnit.setText(list.get(1).getUnit());

        tvSettlementTextTip.setText(list.get(2).getTitle());
        tvSettlementNum.setText(list.get(2).getValue() + "");
        tvSettlementUnit.setText(list.get(2).getUnit());

        tvInvoiceTextTip.setText(list.get(3).getTitle());
        tvInvoiceNum.setText(list.get(3).getValue() + "");
        tvInvoiceUnit.setText(list.get(3).getUnit());
    }

    /**
     * Assigned in initRatioData and filled only by setBottomUI.
     */
    RecyclerArrayAdapter<DataAnalyseModel.ListBean> ratioAdapter;

    private void initRatioData() {
        // Vertical scrolling is turned off in the list itself.
        easyRecycleViewRank.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleViewRank.setAdapter(ratioAdapter = new RecyclerArrayAdapter<DataAnalyseModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses the same view holder type, whatever viewType is.
                return new RankRatioViewHolder(parent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs both requests; each later refresh or tab change repeats the same pair.
        getData();
        getBottomData();
    }

    @Override
    protected int setLayout() {
        // The layout that the bound view ids above are looked up in.
        return R.layout.fragment_data_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view, so all @BindView fields
        // point into that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are no longer usable, which is why the delayed
        // refresh checks getView() before touching them.
        unbinder.unbind();
    }
}
