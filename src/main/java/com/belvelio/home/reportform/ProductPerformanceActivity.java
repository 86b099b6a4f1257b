/*
 * Shows beauty and hair product performance for a company or its stores over a date range, as a
 * table, a pie chart or a bar chart. The activity fills the date range, company id and title from
 * its launching intent. load() then sends the start and end text, mType, the company id and the
 * city to the service. The response list is kept in mProductList, so switching views redraws from
 * it without another request. Each set* method turns the list into parcelable rows and swaps a
 * fragment into R.id.fragment. Row taps arrive as EventBus ItemClickEvents, with the subscription
 * added in onResume and removed in onStop.
 */
package com.belvelio.home.reportform;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.CityListActivity;
import com.belvelio.home.CompanyListActivity;
import com.belvelio.home.reportform.chart.BarChartFragment;
import com.belvelio.home.reportform.chart.PieChartFragment;
import com.belvelio.home.reportform.chart.TableChartFragment;
import com.belvelio.model.BarChart;
import com.belvelio.model.Chart;
import com.belvelio.model.Company;
import com.belvelio.model.NodeType;
import com.belvelio.model.PieChart;
import com.belvelio.model.ProductPerformance;
import com.belvelio.model.Table;
import com.belvelio.model.eventbus.CityEvent;
import com.belvelio.model.eventbus.ItemClickEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProductPerformanceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.table)
    RadioButton mTable;
    @BindView(R.id.filter)
    TextView mFilter;
    @BindView(R.id.percenter)
    RadioButton mPercenter;
    @BindView(R.id.statistics)
    RadioButton mStatistics;

    @BindView(R.id.store)
    RadioButton mStore;
    /**
     * Last list returned by load(). It stays null until a response arrives; after that the table,
     * pie and bar buttons redraw from it instead of fetching again.
     */
    private List<ProductPerformance.DataBean> mProductList;
    /**
     * Company id sent with every request. It comes from the "id" extra, otherwise from the user
     * info, and is replaced by the company picker result under request code 2.
     */
    private String mCompanyID;
    /**
     * Selects which view load() renders when a response arrives; the table, pie and bar buttons
     * change it.
     */
    private Chart mChart = Chart.TABLE;
    /**
     * Sent to the service as the type parameter. It starts at 3, the time control sets it to 2,
     * and the store control sets it to 1 or 3. The value 2 also changes the table's first column
     * and disables row drill-down in onEvent.
     */
    private int mType = 3;
    /**
     * Starts as the company node type and becomes the store node type once a response whose first
     * row is a store node arrives; nothing in this class sets it back.
     */
    private String mCurrentNodeType = NodeType.COMPANY.getValue();
    /**
     * City id sent with every request; stays "-1" until a city is picked under request code 1.
     */
    private String mCity = "-1";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_performance;
    }

    @Override
    protected void afterInstanceView() {
        // showPerformance must run before load(), because load() reads the date text views and
        // mCompanyID that it fills.
        showPerformance();
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that repeated resumes do not register the same subscriber twice; onStop
        // removes the registration.
        if (!EventBusUtil.getDefault().isRegistered(this)) {
            EventBusUtil.getDefault().register(this);
        }
    }


    public void showPerformance() {
        // The default range comes from TimeUtil.getDateStartToday(), and non-empty "startTime" and
        // "endTime" extras override each bound separately.
        String[] time = TimeUtil.getDateStartToday();
        if (HayApp.getInstance().mUserInfo == null) {
            mCompanyID = "-1";
        } else {
            mCompanyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        }
        Intent intent = getIntent();
        String startTime = intent.getStringExtra("startTime");
        if (!TextUtils.isEmpty(startTime)) {
            mStartTime.setText(startTime);
        } else {
            mStartTime.setText(time[0]);
        }

        String endTime = intent.getStringExtra("endTime");
        if (!TextUtils.isEmpty(endTime)) {
            mEndTime.setText(endTime);
        } else {
            mEndTime.setText(time[1]);
        }

        String name = intent.getStringExtra("name");
        // When the "id" extra is present it overrides the user-info value read above; when it is
        // absent, the user-info company id is read again.
        mCompanyID = intent.getStringExtra("id");
        if (mCompanyID == null) {
            mCompanyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        }
        if (!TextUtils.isEmpty(name)) {
            mTitleBar.setTitle(name);
        }
        // The right title opens the city list with the launching intent and its extras, and the
        // result returns under request code 1. load() replaces this listener with the company
        // picker once store data arrive.
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getApplicationContext(), CityListActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    @OnClick({R.id.start_time, R.id.end_time, R.id.time, R.id.table, R.id.percenter, R.id.statistics, R.id.filter, R.id.store})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.start_time:
                selectTime(0);
                break;
            case R.id.end_time:
                selectTime(1);
                break;
            // Sets type 2 and refetches; the type stays 2 until the store control sets it again.
            case R.id.time:
                mType = 2;
                load();
                break;
            // Each chart button records the chosen view first, so a load() started here renders
            // that view when the response arrives.
            case R.id.table:
                mChart = Chart.TABLE;
                if (mProductList != null) {
                    setTable(mProductList);
                } else load();
                break;
            case R.id.percenter:
                mChart = Chart.PIE_CHART;
                if (mProductList != null) {
                    setPieChart(mProductList);
                } else {
                    load();
                }
                break;
            case R.id.statistics:
                mChart = Chart.BAR_CHART;
                if (mProductList != null) {
                    setBarChart(mProductList);
                } else load();

                break;
            case R.id.filter:
                filter();
                break;
            case R.id.store:
                // The type depends on the data currently shown: 1 when the rows are store nodes,
                // otherwise 3.
                if (mCurrentNodeType.equals(NodeType.STORE.getValue())) {
                    mType = 1;
                } else {
                    mType = 3;
                }
                load();
                break;
        }
    }

    /**
     * type 0 edits the start date and any other value edits the end date. The picker allows dates
     * from TimeUtil.getStartTime() up to now.
     */
    public void selectTime(final int type) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                String time = TimeUtil.format(date);

                if (type == 0) {
                    // Order is decided by comparing the formatted strings. A start later than the
                    // current end text shows a toast and returns early, so the old text stays and
                    // nothing reloads.
                    if (time.compareTo(endTime) > 0) {
                        showToast(getString(R.string.toast_error_start_must_before_end));
                        return;
                    }
                    mStartTime.setText(time);
                } else {
                    if (time.compareTo(startTime) < 0) {
                        showToast(getString(R.string.toast_error_end_must_after_start));
                        return;
                    }
                    mEndTime.setText(TimeUtil.format(date));
                }
                // A manually picked date no longer matches a preset, so the label returns to the
                // generic filter text before reloading.
                mFilter.setText(getString(R.string.filter));
                load();

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY).setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }

    /**
     * Offers three preset ranges in a dialog. The chosen index selects a TimeUtil start/end pair
     * and a label, then both date views are overwritten and the data reloaded.
     */
    public void filter() {
        final String[] time = new String[]{getString(R.string.filter_todage), getString(R.string.filter_month), getString(R.string.filter_year)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time = null;
                if (which == 0) {
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.filter_todage));
                } else if (which == 1) {
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.filter_month));
                } else if (which == 2) {
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.filter_year));
                }

                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                load();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored. Request 1 is the city list and request 2 is the company
        // picker; each reads a parcelable from the "data" bundle extra and reloads only when it is
        // present.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    CityEvent cityEvent = bundle.getParcelable("cityEvent");
                    if (cityEvent != null) {
                        mCity = cityEvent.getCityId();
                        mTitleBar.setRightTitle(cityEvent.getCityName());
                        load();
                    }
                }
            }
            if (requestCode == 2) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    Company.DataBean dataBean = bundle.getParcelable("company");
                    if (dataBean != null) {
                        // The numeric company id becomes the string query parameter, and the right
                        // title shows the picked company name.
                        mCompanyID = String.valueOf(dataBean.getCompanyId());
                        mTitleBar.setRightTitle(dataBean.getCompanyName());
                        load();
                    }
                }
            }


        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so row-click events are not delivered while the
        // activity is stopped.
        EventBusUtil.getDefault().unregister(this);

    }

    public void load() {
        // Without app or user info no request is made and the current view stays as it is.
        if (HayApp.getInstance() == null || HayApp.getInstance().mUserInfo == null) {
            return;
        }
        // Dates are read from the text views, so every caller must update those views before
        // calling.
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        serviceAPI.getCompGoodClassPerfByCompanyId(startTime, endTime, String.valueOf(mType), mCompanyID, mCity)
                .compose(new Transformer<ProductPerformance>().iOMainHasProgress(ProductPerformanceActivity.this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<ProductPerformance>(ProductPerformanceActivity.this, mFragmentManager) {
                    @Override
                    public void onCall(ProductPerformance productPerformance) {
                        // The cache is replaced on every response, including empty ones. After an
                        // empty list, a chart button redraws from the empty cache; for example,
                        // the table then shows only its header row. A null list leaves the cache
                        // null, so the buttons fetch again.
                        mProductList = productPerformance.getData();
                        if (mProductList == null || mProductList.size() <= 0) {
                            showToast(getString(R.string.no_data));
                            removeAll();
                            return;
                        }
                        // Only the first row decides the node type for the whole list. Store data
                        // change the store button text and the right-title label, and rebind the
                        // right title to open the company picker under request code 2.
                        if (NodeType.STORE.getValue().equals(mProductList.get(0).getNodetype())) {
                            mCurrentNodeType = NodeType.STORE.getValue();
                            mStore.setText(R.string.store_sale_rate);
                            mTitleBar.setRightTitle(getString(R.string.city));
                            mTitleBar.setRightTitleClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getApplicationContext(), CompanyListActivity.class);
                                    intent.putExtra("selectCompany", true);
                                    startActivityForResult(intent, 2);
                                }
                            });
                        }

                        // Renders whichever view was last chosen, so a refetch keeps the user's
                        // table, pie or bar selection.
                        if (mChart == Chart.TABLE) {
                            setTable(mProductList);
                        } else if (mChart == Chart.BAR_CHART) {
                            setBarChart(mProductList);
                        } else if (mChart == Chart.PIE_CHART) {
                            setPieChart(mProductList);
                        }
                    }
                });
    }

    /**
     * Builds one bar entry per row, each with two groups in fixed order: beauty performance first,
     * hair performance second. For company nodes the x label is TimeUtil.getMonthDate of the
     * company name, and for store nodes it is the store name.
     */
    public void setBarChart(List<ProductPerformance.DataBean> dataBeanList) {
        ArrayList<BarChart> barCharts = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            BarChart barchart = new BarChart();
            List<BarChart.BarChartGroup> barChartGroup = new ArrayList<>();
            BarChart.BarChartGroup b1 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b2 = new BarChart.BarChartGroup();

            if (mCurrentNodeType.equals(NodeType.COMPANY.getValue())) {
                barchart.setX(TimeUtil.getMonthDate(dataBeanList.get(i).getCompanyname()));
            } else if (mCurrentNodeType.equals(NodeType.STORE.getValue())) {
                barchart.setX(dataBeanList.get(i).getStorename());
            } else {
                barchart.setX(TimeUtil.getMonthDate(dataBeanList.get(i).getTime()));
            }

            b1.setData(dataBeanList.get(i).getBeautygoodperf());
            b1.setDescribe(getString(R.string.chart_meirong_name));
            b2.setData(dataBeanList.get(i).getHairgoodperf());
            b2.setDescribe(getString(R.string.chart_meifa_name));

            barChartGroup.add(b1);
            barChartGroup.add(b2);
            barchart.setBarChartGroup(barChartGroup);
            barCharts.add(barchart);
        }

        Bundle bundle = new Bundle();
        // The fragment reads the entries under the "data" key, and replace() swaps it into
        // R.id.fragment.
        bundle.putParcelableArrayList("data", barCharts);
        BarChartFragment barChartFragment = new BarChartFragment();
        barChartFragment.setArguments(bundle);
        replace(barChartFragment, R.id.fragment);

    }

    /**
     * Sums every row into two slices. For example, rows with beauty 10.5 and 4 and hair 3 and 2
     * give slices of 14.5 and 5. An empty list gives two zero slices.
     */
    public void setPieChart(List<ProductPerformance.DataBean> dataBeanList) {
        double meiRong = 0;
        double meiFa = 0;
        PieChart pieChart1 = new PieChart();
        PieChart pieChart2 = new PieChart();
        for (int i = 0; i < dataBeanList.size(); i++) {
            meiRong += dataBeanList.get(i).getBeautygoodperf();
            meiFa += dataBeanList.get(i).getHairgoodperf();
        }
        pieChart1.setData(meiRong);
        pieChart1.setDescribe(getString(R.string.chart_meirong_pie_name));
        pieChart2.setData(meiFa);
        pieChart2.setDescribe(getString(R.string.chart_meifa_pie_name));
        ArrayList<PieChart> pieCharts = new ArrayList<>();
        pieCharts.add(pieChart1);
        pieCharts.add(pieChart2);


        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", pieCharts);
        PieChartFragment pieChartFragment = new PieChartFragment();
        pieChartFragment.setArguments(bundle);
        replace(pieChartFragment, R.id.fragment);
    }


    /**
     * The first entry is a header row, followed by one entry per bean, so n beans give n + 1
     * entries. Values are formatted with DoubleUtil.formatTwoDigits.
     */
    public void setTable(List<ProductPerformance.DataBean> dataBeanList) {
        ArrayList<Table> tableList = new ArrayList<>();
        Table table = new Table();
        List<String> strings = new ArrayList<>();

        // Type 2 is checked before the node type, so the time column wins even when the rows are
        // stores.
        if (mType == 2) {
            table.setFirstColumn(getString(R.string.time));
        } else if (mCurrentNodeType.equals(NodeType.STORE.getValue())) {
            table.setFirstColumn(getString(R.string.store_name));
        } else if (mCurrentNodeType.equals(NodeType.COMPANY.getValue())) {
            table.setFirstColumn(getString(R.string.branch));
        }

        strings.add(getString(R.string.meirong_pingjun));
        strings.add(getString(R.string.meifa_pingjun));
        table.setOtherColumn(strings);
        tableList.add(table);
        for (int i = 0; i < dataBeanList.size(); i++) {
            Table table1 = new Table();
            List<String> strings1 = new ArrayList<>();
            if (mType == 2) {
                table1.setFirstColumn(dataBeanList.get(i).getTime());
            } else if (mCurrentNodeType.equals(NodeType.COMPANY.getValue())) {
                table1.setFirstColumn(dataBeanList.get(i).getCompanyname());
            } else if (mCurrentNodeType.equals(NodeType.STORE.getValue())) {
                table1.setFirstColumn(dataBeanList.get(i).getStorename());
            }
            strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getBeautygoodperf()));
            strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getHairgoodperf()));
            table1.setOtherColumn(strings1);
            tableList.add(table1);
        }
        TableChartFragment tableChartFragment = new TableChartFragment();
        Bundle bundle = new Bundle();
        // Passed under the "table" key, unlike the chart fragments, which read "data".
        bundle.putParcelableArrayList("table", tableList);
        tableChartFragment.setArguments(bundle);
        replace(tableChartFragment, R.id.fragment);
    }


    @Subscribe
    public void onEvent(ItemClickEvent itemClickEvent) {
        // With type 2 the table's first column shows time, and taps are ignored. Otherwise the
        // event position indexes mProductList directly.
        if (mType != 2) {
            int position = itemClickEvent.getPosition();
            Intent intent = new Intent(getApplicationContext(), ProductPerformanceActivity.class);
            ProductPerformance.DataBean dataBean = mProductList.get(position);
            // A company row reopens this activity for that company. Any other row opens the store
            // activity. Both forward the current date text, which showPerformance reads back as
            // the starting range.
            if (NodeType.COMPANY.getValue().equals(dataBean.getNodetype())) {
                intent.putExtra("id", dataBean.getCompanyid());
                intent.putExtra("name", dataBean.getCompanyname());
                intent.putExtra("startTime", mStartTime.getText().toString());
                intent.putExtra("endTime", mEndTime.getText().toString());
            } else {
                // Reuses the same intent but retargets it, so only the store extras added below
                // are set.
                intent.setClass(getApplicationContext(), StoreProductPerformanceActivity.class);
                intent.putExtra("storeId", dataBean.getStoreid());
                intent.putExtra("storeName", dataBean.getStorename());
                intent.putExtra("startTime", mStartTime.getText().toString());
                intent.putExtra("endTime", mEndTime.getText().toString());

            }
            startActivity(intent);

        }

    }
}
