/*
 * Fetches a sales report for one agency (request 71) and shows its rows twice: as a list in the
 * adapter and as a line chart of profit, one point per row. onCreate() configures the chart and
 * list, reads agencyId and sends the request with null time bounds. onSuccess() parses the reply,
 * gives the rows to the adapter, turns each row into an Entry with its index as x and its profit
 * as y, and passes them to updateChart(). updateChart() builds the data set once and afterwards
 * only swaps its values. The x-axis formatter reads dates back from the adapter by index, so the
 * adapter must hold the same rows as the chart.
 */
package com.example.administrator.learningdrops.act.agency;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.LineChartSaleAdapter;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.LineChartSaleEntity;
import com.example.administrator.learningdrops.entity.response.RpSalesReportEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgencySaleReportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_sale)
    RecyclerView recyclerViewSale;
    @BindView(R.id.line_chart_sale)
    LineChart lineChartSale;

    private LineChartSaleAdapter saleAdapter;
    /**
     * Stays null when no args bundle is given and is then passed unchanged to
     * buildAgencyTimeParams().
     */
    private Long agencyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_line_chart_sale);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setHeaderPadding(this, relIncHeadContent);

        txvIncHeadCenterTitle.setText("交易报表");

        setupChart(lineChartSale);

        saleAdapter = new LineChartSaleAdapter();
        recyclerViewSale.setNestedScrollingEnabled(false);
        recyclerViewSale.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSale.setAdapter(saleAdapter);

        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            agencyId = BundleValues.getLongOrNull(bundle, "agencyId", -1L);
        }

        // Both time bounds are null.
        JSONObject params = JsonParams.buildAgencyTimeParams(agencyId, null, null);
        // 71: sales report
        ApiRequests.sendRequestNullable(this, this, 71, params, this);
    }

    @Override
    public void onJsonResponse(Object requestTag, JSONObject response) {
        // Adds nothing to the base handling.
        super.onJsonResponse(requestTag, response);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 71:
                RpSalesReportEntity salesReportEntity = JsonHelper.getInstance().fromJson(response, RpSalesReportEntity.class);
                if (salesReportEntity != null) {
                    List<LineChartSaleEntity> saleEntities = salesReportEntity.getDataList();

                    // Rows go into the adapter before the chart is built, because the x-axis
                    // formatter looks up each label's date there by index.
                    saleAdapter.setData(saleEntities);
                    if (saleEntities != null) {
                        ArrayList<Entry> values = new ArrayList<>();

                        for (int i = 0; i < saleEntities.size(); i++) {
                            LineChartSaleEntity saleEntity = saleEntities.get(i);
                            // A null row plots 0. For example, rows [profit 1.5, null, profit 4]
                            // give the entries (0, 1.5), (1, 0) and (2, 4).
                            float mProfit = saleEntity == null ? 0 : (float) saleEntity.getProfit().doubleValue();
                            values.add(new Entry(i, mProfit));
                        }

                        updateChart(lineChartSale, values);
                    }
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String errorStr) {
        super.showErrorMessage(requestCode, errorStr);
        switch (requestCode) {
            case 71:
                // A failed report closes the screen.
                showProgressBar();
                this.onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                this.onBackPressed();
                break;
        }
    }

    private void setupChart(LineChart chart) {
        chart.setNoDataText("没有数据");
        chart.setNoDataTextColor(Color.BLUE);

        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        // 设置触摸
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // 禁止缩放
        chart.setScaleEnabled(false);

        // 缩放
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(true);

        chart.setPinchZoom(true);

        chart.setDoubleTapToZoomEnabled(true);

        chart.setHighlightPerDragEnabled(true);

        chart.setDragDecelerationEnabled(true);

        // Close to 1, so a fling keeps moving for a long time before it stops.
        chart.setDragDecelerationFrictionCoef(0.99f);

        Description description = new Description();
        description.setText("交易报表");
        chart.setDescription(description);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // With the default granularity of 1, labels fall only on whole x values, which are the row
        // indices.
        xAxis.setGranularityEnabled(true);

        xAxis.setLabelRotationAngle(0f);
        // x labels are the dates of the report rows
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated to a row index. If the lookup or the date formatting
                // throws, the exception is printed and the label is null.
                int index = (int) value;
                String label = null;
                try {
                    label = DateUtil.formatDateString(saleAdapter.getEntity(index).getDateTime(), 14);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return label;
            }
        });

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setGranularityEnabled(false);
        // The y axis always starts at 0.
        axisLeft.setAxisMinimum(0f);
    }

    private void updateChart(LineChart chart, ArrayList<Entry> values) {
        // A chart that already has a data set keeps its styling, and only the mode and points are
        // replaced. The data and the chart are then told to recompute.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // On the first report, the single data set is built and styled here.
            LineDataSet set1 = new LineDataSet(values, "7日销售趋势");
            set1.setColor(ContextCompat.getColor(this, R.color.color_ff5d57));
            set1.setCircleColor(ContextCompat.getColor(this, R.color.color_ff5d57));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setMode(LineDataSet.Mode.LINEAR);

            set1.setValueFormatter(new IValueFormatter() {

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows each point's value as a plain float; for example, 12.5 becomes "12.5".
                    return String.valueOf(value);
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            chart.setData(data);

            //设置一屏最多显示多少
            chart.setVisibleXRangeMaximum(7);

            chart.invalidate();
        }
    }
}
