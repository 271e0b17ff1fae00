/*
 * Checks the data tab of the main screen: the load tiles, the weekly weight chart, the freight
 * price chart with its highest and lowest labels, and the company ranking. It also checks how the
 * period tab and the start and end point dialogs change them. data() opens the tab and waits for
 * both charts to have data. ys reads a chart series as floats so it can be compared with API
 * values, and waitMax waits for the price chart's maximum label.
 */
package com.dorromex.shipper.view.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.DataAnalyseModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.view.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.dorromex.shipper.view.home.HomeFragmentTest.row;
import static com.dorromex.shipper.view.home.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DataFragmentTest extends AppTestBase {

    static DataFragment data() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tvTabData).performClick();
        // The data tab is the second fragment held by the main screen's fragment manager.
        DataFragment data = (DataFragment) main.getSupportFragmentManager().getFragments().get(1);
        // The two charts load separately, so the wait needs both to have data.
        waitFor("data", () -> data.mLineChart.getData() != null && data.lineWeightChart.getData() != null);
        return data;
    }

    /**
     * set is the index of the data set within the chart; each entry's y value is collected in
     * chart order.
     */
    static List<Float> ys(LineChart chart, int set) {
        List<Float> ys = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(set).getValues()) {
            ys.add(e.getY());
        }
        return ys;
    }

    static void waitMax(DataFragment data, String max) {
        // max must be written the way the label prints it, for example 150.0, between the fixed
        // prefix and the unit suffix.
        waitFor("price " + max, () -> ("最高价" + max + "元/吨").equals(data.tvMaxValue.getText().toString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dataPageShowsTilesChartsAndRanking() {
        DataFragment data = data();
        assertEquals("装货量", data.tvLoadTextTip.getText().toString());
        TextView tab = (TextView) ((ViewGroup) data.segmentTabLayout).getChildAt(0);
        // NATIVE graphics gives text real line heights. The first tab must be tall enough, after
        // padding, for one line of text.
        assertTrue("tab label fits", tab.getHeight() - tab.getPaddingTop() - tab.getPaddingBottom() >= tab.getLineHeight());
        assertEquals("183.5", data.tvLoadNum.getText().toString());
        assertEquals("开票金额", data.tvInvoiceTextTip.getText().toString());
        assertEquals(7, ys(data.lineWeightChart, 0).size());
        // The weight chart has seven points, and the sixth holds 32.5.
        assertEquals(Float.valueOf(32.5f), ys(data.lineWeightChart, 0).get(5));
        waitMax(data, "150.0");
        assertEquals("最低价80.0元/吨", data.tvMinValue.getText().toString());
        View first = row(data.easyRecycleViewRank, 0);
        assertEquals("示例能源华东分公司", text(first, R.id.tvCompanyName));
        assertEquals("4", text(first, R.id.tvTotalNum));
    }

    @Test
    public void tabSendsTimeTypeToBothRequestsAndPricesComeFromDaysWithOrders() {
        DataFragment data = data();
        ((ViewGroup) data.segmentTabLayout).getChildAt(0).performClick();
        // After tapping the first tab, the test sends the same time_type 1 map to both endpoints
        // directly to get the values the screen should show.
        Map<String, String> map = MapUtils.createMap();
        map.put("time_type", "1");
        List<DataAnalyseModel> index = Api.getDefault().data_index(map).toBlocking().first().getData();
        // The low series of the first freight data item must match the price chart's first line
        // exactly.
        List<Float> low = Api.getDefault().data_freight(map).toBlocking().first().getData().get(0).getLow();
        DataAnalyseModel.ListBean series = index.get(1).getList().get(0);
        waitFor("last week", () -> ys(data.lineWeightChart, 0).equals(series.getData_list()));
        assertEquals(index.get(0).getList().get(0).getValue(), data.tvLoadNum.getText().toString());
        waitFor("last week's prices", () -> low.equals(ys(data.mLineChart, 0)));
        // A positive minimum shows that no zero-price days made it into the low series.
        assertTrue(Collections.min(low) > 0);
        assertEquals("最低价" + Collections.min(low) + "元/吨", data.tvMinValue.getText().toString());
    }

    @Test
    public void startAndEndPointsFilterThePriceChart() {
        DataFragment data = data();
        waitMax(data, "150.0");
        data.llStart.performClick();
        // Start item 1 narrows prices to one loading client, lowering the max from 150.0 to 120.0
        // with a min of 100.0. Adding end item 0 leaves a single price, so max and min both read
        // 120.0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("太原晋兴煤业有限公司", data.tvStart.getText().toString());
        waitMax(data, "120.0");
        assertEquals("最低价100.0元/吨", data.tvMinValue.getText().toString());
        data.llEnd.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("杭州恒达建材有限公司", data.tvEnd.getText().toString());
        waitFor("one price", () -> "最低价120.0元/吨".equals(data.tvMinValue.getText().toString()));
        assertEquals("最高价120.0元/吨", data.tvMaxValue.getText().toString());
        data.llEnd.performClick();
        // End item 3 matches no prices, and both labels fall back to 0.0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        waitMax(data, "0.0");
        assertEquals("最低价0.0元/吨", data.tvMinValue.getText().toString());
    }
}
