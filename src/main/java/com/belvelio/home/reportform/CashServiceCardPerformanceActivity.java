/*
 * Shows a performance report for cash, service or card sales over a date range, drawn as a table,
 * bar chart or pie chart in one fragment slot. showPerformance copies the launching intent's
 * metric type, optional date range, company and title into fields and into the two date TextViews.
 * From then on those TextViews are the only store of the query range. Each change of range,
 * grouping, city or company calls load, which queries the service and caches the rows in
 * mTypePerformanceList. Switching views redraws from that cache, and tapping a row drills down
 * through an event bus subscription.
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
import com.belvelio.model.PerformanceType;
import com.belvelio.model.PieChart;
import com.belvelio.model.Table;
import com.belvelio.model.TypePerformance;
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

/**
 * Each render method builds a list of parcelable models, puts it in a Bundle and swaps a new
 * fragment into R.id.fragment.
 */
public class CashServiceCardPerformanceActivity extends BaseActivity {
    @BindView(R.id.timeline)
    View mButtonMenu;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.table)
    RadioButton mTable;
    @BindView(R.id.store)
    RadioButton mStore;
    @BindView(R.id.time)
    RadioButton mPercenter;
    @BindView(R.id.statistics)
    RadioButton mStatistics;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.filter)
    TextView mFilter;
    /**
     * Which of the three renderers load and the view buttons use. Changing it alone redraws
     * nothing until one of them runs.
     */
    private Chart mChart = Chart.TABLE;
    /**
     * City filter sent as the last query argument. It stays -1 until a city is picked from the
     * city list with request code 1.
     */
    private String mCity="-1";
    //查询类型:2-> 按日期
    private int mType = 3;
    /**
     * Grouping level of the returned rows, which setTable uses to title the first column. It
     * starts as company, and load switches it to store when the first row is a store row; nothing
     * shown sets it back.
     */
    private String mCurrentNodeType=NodeType.COMPANY.getValue();
    /**
     * Read from the intent extra type. It selects which total and category getters every renderer
     * reads and which title is shown; if it matches none of the three constants, the renderers
     * leave their values unset.
     */
    private PerformanceType mPerformanceType;
    /**
     * Rows from the last response, also used by onEvent to resolve a tapped position. It is null
     * until the first response arrives, which is why the view buttons fall back to load.
     */
    private List<TypePerformance.DataBean> mTypePerformanceList;

    /**
     * Company whose rows are queried: the companyId extra, else the signed-in user's company. It
     * is replaced when a company is picked with request code 2.
     */
    private String mCompanyID;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_performance;
    }

    @Override
    protected void afterInstanceView() {
        // showPerformance must run first, because load reads the date fields and mCompanyID that
        // it fills in.
        showPerformance();
        load();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onResume runs again on every return to this screen. Paired with the
        // unregister in onStop, so ItemClickEvents are handled only between onResume and the next
        // onStop.
        if (!EventBusUtil.getDefault().isRegistered(this)) {
            EventBusUtil.getDefault().register(this);
        }
    }

    public void showPerformance() {
        // Two-element array: index 0 is the default start and index 1 the default end, used when
        // the intent carries no range.
        String[] timeDefault = TimeUtil.getDateStartToday();
        Intent intent = getIntent();
        String time = intent.getStringExtra("startTime");
        if (!TextUtils.isEmpty(time)) {
            mStartTime.setText(time);
        } else {
            mStartTime.setText(timeDefault[0]);
        }
        time = intent.getStringExtra("endTime");
        if (!TextUtils.isEmpty(time)) {
            mEndTime.setText(time);
        } else {
            mEndTime.setText(timeDefault[1]);
        }
        mPerformanceType = (PerformanceType) intent.getSerializableExtra("type");
        // Title chosen from the metric type; a non-empty name extra overwrites it below.
        if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
            mTitleBar.setTitle(getString(R.string.cash_store_return));
        } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
            mTitleBar.setTitle(getString(R.string.service_store_return));
        } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
            mTitleBar.setTitle(getString(R.string.card_store_return));
        }
        // Initial right-title action. It reuses the launching intent, with all its extras,
        // retargeted at the city list, and waits for request code 1; load replaces this action
        // once it sees store rows.
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getApplicationContext(),CityListActivity.class);
                startActivityForResult(intent,1);
            }
        });

        mCompanyID=intent.getStringExtra("companyId");
        // Only null falls back to the user's company, so an empty companyId extra is kept as it
        // is.
        if(mCompanyID==null){
            mCompanyID=HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        }

        String companyName = intent.getStringExtra("name");
        if(!TextUtils.isEmpty(companyName)){
            mTitleBar.setTitle(companyName);
        }

    }

    /**
     * One handler for the two grouping buttons, the three view buttons, the two date fields and
     * the preset filter.
     */
    @OnClick({R.id.table, R.id.time, R.id.statistics, R.id.store, R.id.table_view, R.id.start_time, R.id.end_time, R.id.filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.table:
                // mType 3 groups rows by name. It is sent in the query, so a new request is
                // needed.
                mType = 3;
                load();
                break;
            case R.id.time:
                // mType 2 asks for rows by date. setTable then labels and fills the first column
                // with dates, and onEvent ignores row taps.
                mType = 2;
                load();
                break;
            case R.id.statistics:
                // View switches reuse the cached rows when present and reach the network only
                // before the first response.
                mChart = Chart.BAR_CHART;
                if (mTypePerformanceList != null) {
                    setBarChart(mTypePerformanceList);
                } else {
                    load();
                }
                break;
            case R.id.store:
                mChart = Chart.TABLE;
                if (mTypePerformanceList != null) {
                    setTable(mTypePerformanceList);
                } else {
                    load();
                }
                break;
            case R.id.start_time:
                // 0 edits the start date and 1 edits the end date.
                selectTime(0);
                break;
            case R.id.end_time:
                selectTime(1);
                break;
            case R.id.filter:
                filter();
                break;
            case R.id.table_view:
                mChart = Chart.PIE_CHART;
                if (mTypePerformanceList != null) {
                    setPieChart(mTypePerformanceList);
                } else {
                    load();
                }
                break;
            default:
                break;
        }
    }

    /** 选择起始或结束时间 */
    public void selectTime(final int type) {
        // Picked dates are limited to the span from TimeUtil.getStartTime up to now, and the
        // picker opens on today.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                String selectTime = TimeUtil.format(date);
                if (type == 0) {
                    // Dates are compared as strings, so this check depends on TimeUtil.format
                    // producing text that sorts in date order. An invalid pick shows a toast,
                    // keeps the old value and does not reload.
                    if (selectTime.compareTo(endTime) > 0) {
                        showToast(getString(R.string.tip_time_error_start));
                        return;
                    }
                    mStartTime.setText(selectTime);
                } else {
                    if (selectTime.compareTo(startTime) < 0) {
                        showToast(getString(R.string.tip_time_error_end));
                        return;
                    }
                    mEndTime.setText(TimeUtil.format(date));
                }
                // A hand-picked date no longer matches a year, month or day preset, so the filter
                // label is reset to its generic text before reloading.
                mFilter.setText(getString(R.string.filter));
                load();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())
                .setDate(Calendar.getInstance()).setLabel("", "", "", "", "", "").build();
        pvTime.show();
    }


    public void filter() {
        // Item order fixes the meaning of which in the listener: 0 is year, 1 is month and 2 is
        // day.
        final String[] time = {getString(R.string.year), getString(R.string.month), getString(R.string.day)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time = null;
                if (which == 0) {
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.year));
                } else if (which == 1) {
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.month));
                } else if (which == 2) {
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.day));
                }
                // Each TimeUtil preset is read as a start and end pair and written into both date
                // fields, which load then reads.
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                load();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results without RESULT_OK are ignored. Both request codes expect a Bundle extra named
        // data.
        if (resultCode == RESULT_OK) {
            // Request 1 comes from the city list: the city id becomes the query filter and its
            // name becomes the right title.
            if (requestCode == 1) {

                Bundle bundle=data.getBundleExtra("data");
                if(bundle!=null){
                    CityEvent cityEvent=bundle.getParcelable("cityEvent");
                    if(cityEvent!=null){
                        mCity=cityEvent.getCityId();
                        mTitleBar.setRightTitle(cityEvent.getCityName());
                        load();
                    }
                }
            }else if(requestCode==2){
                // Request 2 comes from the company list, which load wires up once store rows are
                // showing. The picked company replaces mCompanyID and both titles, then the data
                // reloads.
                Bundle bundle=data.getBundleExtra("data");
                if(bundle!=null){
                    Company.DataBean companyBean=bundle.getParcelable("company");
                    if(companyBean!=null){
                        // Stored as text because the query takes the company as a string.
                        mCompanyID=String.valueOf(companyBean.getCompanyId());
                        mTitleBar.setRightTitle(companyBean.getCompanyName());
                        mTitleBar.setTitle(companyBean.getCompanyName());
                        load();
                    }
                }

            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops row-tap handling once this screen is hidden, including while a drill-down screen
        // it opened is in front.
        EventBusUtil.getDefault().unregister(this);
    }


    /**
     * 加载门店业绩
     */
    public void load() {
        // Without a signed-in user the request is skipped and the current view stays as it is.
        if (HayApp.getInstance() == null || HayApp.getInstance().mUserInfo == null) {
            return;
        }
        // The range is read straight from the date TextViews, so any code that wants a different
        // range must set their text before calling.
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        // Arguments in order: start, end, grouping mType, a fixed -1, company and city. The
        // transformer takes this activity and its fragment manager and is named for IO-to-main
        // delivery with a progress indicator.
        serviceAPI.getTypePerformance(startTime, endTime, String.valueOf(mType),"-1",mCompanyID,mCity)
                .compose(new Transformer<TypePerformance>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<TypePerformance>(this, mFragmentManager) {
                    @Override
                    public void onCall(TypePerformance typePerformance) {
                        // Cached before the emptiness check, so the view buttons and onEvent
                        // always see the latest response, even an empty one.
                        mTypePerformanceList = typePerformance.getData();
                        if (mTypePerformanceList != null && mTypePerformanceList.size() > 0) {

                            // Only the first row's node type is checked. Store rows switch the
                            // grouping label, the first-column heading and the right-title action,
                            // which then opens the company list with request code 2 instead of the
                            // city list.
                            if(NodeType.STORE.getValue().equals(mTypePerformanceList.get(0).getNodetype())){
                                mStore.setText(R.string.store);
                                mCurrentNodeType=NodeType.STORE.getValue();
                                mTitleBar.setRightTitle(getString(R.string.select_city));
                                mTitleBar.setRightTitleClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getApplicationContext(),CompanyListActivity.class);
                                        intent.putExtra("selectCompany",true);
                                        startActivityForResult(intent,2);
                                    }
                                });
                            }

                            // Draws the view chosen last, so a view button pressed before any data
                            // arrived still takes effect here.
                            if (mChart == Chart.TABLE) {
                                setTable(mTypePerformanceList);
                            } else if (mChart == Chart.BAR_CHART) {
                                setBarChart(mTypePerformanceList);
                            } else if (mChart == Chart.PIE_CHART) {
                                setPieChart(mTypePerformanceList);
                            }

                        } else {
                            // Empty or null data shows a toast and calls removeAll. A null list
                            // stays cached, so the view buttons will reload.
                            showToast(getString(R.string.tip_invalid_data));
                            removeAll();
                        }
                    }
                });
    }


    /**
     * Builds one BarChart per row with five groups in a fixed order: total, cosmetic, hairdress,
     * manicure and other. For example, three rows give three entries of five bars each.
     */
    public void setBarChart(List<TypePerformance.DataBean> data) {
        ArrayList<BarChart> barCharts = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            BarChart barchart = new BarChart();
            List<BarChart.BarChartGroup> barChartGroup = new ArrayList<>();
            BarChart.BarChartGroup b0 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b1 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b2 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b3 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup other = new BarChart.BarChartGroup();

            // The x label is the row's date when present, else its store name; either one passes
            // through TimeUtil.getMonthDate.
            if (TextUtils.isEmpty(data.get(i).getStrdate())) {
                barchart.setX(TimeUtil.getMonthDate(data.get(i).getStorename()));
            } else {
                barchart.setX(TimeUtil.getMonthDate(data.get(i).getStrdate()));
            }

            // Each metric type fills the same five slots; only the getters and description strings
            // differ.
            if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
                b0.setData(data.get(i).getTotalcashperf());
                b0.setDescribe(getString(R.string.cash_total));
                b1.setData(data.get(i).getCosmetic_cash());
                b1.setDescribe(getString(R.string.bar_cash_cosmetic));
                b2.setData(data.get(i).getHairdress_cash());
                b2.setDescribe(getString(R.string.bar_cash_hairdress));
                b3.setData(data.get(i).getManicure_cash());
                b3.setDescribe(getString(R.string.bar_cash_manicure));
                other.setData(data.get(i).getOther_cash());
                other.setDescribe(getString(R.string.bar_cash_other));
            } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
                b0.setData(data.get(i).getTotalservice());
                b0.setDescribe(getString(R.string.service_total));
                b1.setData(data.get(i).getCosmetic_server());
                b1.setDescribe(getString(R.string.bar_service_cosmetic));
                b2.setData(data.get(i).getHairdress_server());
                b2.setDescribe(getString(R.string.bar_service_hairdress));
                b3.setData(data.get(i).getManicure_server());
                b3.setDescribe(getString(R.string.bar_service_manicure));
                other.setData(data.get(i).getOther_server());
                other.setDescribe(getString(R.string.bar_service_other));
            } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
                b0.setData(data.get(i).getTotalcardperf());
                b0.setDescribe(getString(R.string.card_total));
                b1.setData(data.get(i).getCosmetic_card());
                b1.setDescribe(getString(R.string.bar_card_cosmetic));
                b2.setData(data.get(i).getHairdress_card());
                b2.setDescribe(getString(R.string.bar_card_hairdress));
                b3.setData(data.get(i).getManicure_card());
                b3.setDescribe(getString(R.string.bar_card_manicure));
                other.setData(data.get(i).getOther_card());
                other.setDescribe(getString(R.string.bar_card_other));
            }
            barChartGroup.add(b0);
            barChartGroup.add(b1);
            barChartGroup.add(b2);
            barChartGroup.add(b3);
            barChartGroup.add(other);

            barchart.setBarChartGroup(barChartGroup);
            barCharts.add(barchart);
        }
        // Handed to BarChartFragment under the key data as a parcelable list.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", barCharts);
        BarChartFragment barChartFragment = new BarChartFragment();
        barChartFragment.setArguments(bundle);
        replace(barChartFragment, R.id.fragment);
    }


    /**
     * Sums all rows into four slices: cosmetic, hairdress, manicure and other; the total column is
     * not used. For example, cosmetic cash of 100 and 50 on two rows gives a slice of 150.
     */
    public void setPieChart(List<TypePerformance.DataBean> data) {
        double sumMeirong = 0;
        double sumMeifa = 0;
        double sumMeijia = 0;
        double sumOther = 0;

        PieChart pieChartmeiRong = new PieChart();
        PieChart pieChartmeifa = new PieChart();
        PieChart pieChartmeijia = new PieChart();
        PieChart pieChartOther = new PieChart();

        // If the type matches none of the three constants, no sums are set and the four slices are
        // sent without data or descriptions.
        if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
            for (int i = 0; i < data.size(); i++) {
                sumMeirong += data.get(i).getCosmetic_cash();
                sumMeifa += data.get(i).getHairdress_cash();
                sumMeijia += data.get(i).getManicure_cash();
                sumOther += data.get(i).getOther_cash();
            }
            pieChartmeiRong.setData(sumMeirong);
            pieChartmeiRong.setDescribe(getString(R.string.cash_rongshi));
            pieChartmeifa.setData(sumMeifa);
            pieChartmeifa.setDescribe(getString(R.string.cash_meifa));
            pieChartmeijia.setData(sumMeijia);
            pieChartmeijia.setDescribe(getString(R.string.cash_meijia));
            pieChartOther.setData(sumOther);
            pieChartOther.setDescribe(getString(R.string.cash_other));
        } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
            for (int i = 0; i < data.size(); i++) {
                sumMeirong += data.get(i).getCosmetic_server();
                sumMeifa += data.get(i).getHairdress_server();
                sumMeijia += data.get(i).getManicure_server();
                sumOther += data.get(i).getOther_server();
            }
            pieChartmeiRong.setData(sumMeirong);
            pieChartmeiRong.setDescribe(getString(R.string.service_rongshi));
            pieChartmeifa.setData(sumMeifa);
            pieChartmeifa.setDescribe(getString(R.string.service_meifa));
            pieChartmeijia.setData(sumMeijia);
            pieChartmeijia.setDescribe(getString(R.string.service_meijia));
            pieChartOther.setData(sumOther);
            pieChartOther.setDescribe(getString(R.string.service_other));
        } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
            for (int i = 0; i < data.size(); i++) {
                sumMeirong += data.get(i).getCosmetic_card();
                sumMeifa += data.get(i).getHairdress_card();
                sumMeijia += data.get(i).getManicure_card();
                sumOther += data.get(i).getOther_card();
            }
            pieChartmeiRong.setData(sumMeirong);
            pieChartmeiRong.setDescribe(getString(R.string.card_rongshi));
            pieChartmeifa.setData(sumMeifa);
            pieChartmeifa.setDescribe(getString(R.string.card_meifa));
            pieChartmeijia.setData(sumMeijia);
            pieChartmeijia.setDescribe(getString(R.string.card_meijia));
            pieChartOther.setData(sumOther);
            pieChartOther.setDescribe(getString(R.string.card_other));

        }
        // The slice order is fixed and follows the bar chart's category order.
        ArrayList<PieChart> msgList = new ArrayList<>();
        msgList.add(pieChartmeiRong);
        msgList.add(pieChartmeifa);
        msgList.add(pieChartmeijia);
        msgList.add(pieChartOther);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", msgList);
        PieChartFragment pieChartFragment = new PieChartFragment();
        pieChartFragment.setArguments(bundle);
        replace(pieChartFragment, R.id.fragment);

    }


    /**
     * Builds a header row followed by one row per data item, so n items give n+1 Table entries.
     * Each row has a first column plus five values.
     */
    public void setTable(List<TypePerformance.DataBean> data) {
        ArrayList<Table> msgList = new ArrayList<>();
        Table table = new Table();
        List<String> columnTitle = new ArrayList<>();
        // The first heading is the date when grouped by date; otherwise it is the store or company
        // name, depending on mCurrentNodeType from the last load.
        if (mType == 2) {
            table.setFirstColumn(getString(R.string.date));
        } else {
                if(mCurrentNodeType.equals( NodeType.STORE.getValue())){
                    table.setFirstColumn(getString(R.string.store_name));
                }else {
                    table.setFirstColumn(getString(R.string.company_name));
                }

        }
        // The header order must match the value order written for each row below: total, cosmetic,
        // hairdress, manicure, other.
        if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
            columnTitle.add(getString(R.string.netproceeds));
            columnTitle.add(getString(R.string.cash_rongshi));
            columnTitle.add(getString(R.string.cash_meifa));
            columnTitle.add(getString(R.string.cash_meijia));
            columnTitle.add(getString(R.string.cash_other));

        } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
            columnTitle.add(getString(R.string.grossprofit));
            columnTitle.add(getString(R.string.service_rongshi));
            columnTitle.add(getString(R.string.service_meifa));
            columnTitle.add(getString(R.string.service_meijia));
            columnTitle.add(getString(R.string.service_other));

        } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
            columnTitle.add(getString(R.string.card_total_perf_header));
            columnTitle.add(getString(R.string.card_rongshi));
            columnTitle.add(getString(R.string.card_meifa));
            columnTitle.add(getString(R.string.card_meijia));
            columnTitle.add(getString(R.string.card_other));
        }
        table.setOtherColumn(columnTitle);
        msgList.add(table);

        for (int i = 0; i < data.size(); i++) {
            Table data1 = new Table();
            List<String> columnTitle1 = new ArrayList<>();

            // Matches the header choice: dates for mType 2 and names otherwise.
            if (mType == 2) {
                data1.setFirstColumn(data.get(i).getStrdate());
            } else {
                data1.setFirstColumn(data.get(i).getStorename());
            }

            if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
                // Each value goes through DoubleUtil.formatTwoDigits, so cells hold text rather
                // than numbers.
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getTotalcashperf()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getCosmetic_cash()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getHairdress_cash()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getManicure_cash()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getOther_cash()));

            } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getTotalservice()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getCosmetic_server()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getHairdress_server()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getManicure_server()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getOther_server()));

            } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getTotalcardperf()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getCosmetic_card()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getHairdress_card()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getManicure_card()));
                columnTitle1.add(DoubleUtil.formatTwoDigits(data.get(i).getOther_card()));
            }

            data1.setOtherColumn(columnTitle1);
            msgList.add(data1);
        }
        // TableChartFragment receives its list under the key table, while the chart fragments use
        // data.
        TableChartFragment monthFragment = new TableChartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("table", msgList);
        monthFragment.setArguments(bundle);
        replace(monthFragment, R.id.fragment);
    }

    /**
     * Handles a row tap from a rendered view and does nothing when grouped by date. The event
     * position indexes mTypePerformanceList directly, and the current date range goes along to the
     * next screen.
     */
    @Subscribe
    public void onEvent(ItemClickEvent event) {
        if (mType != 2) {
            int position = event.getPosition();
            Intent intent = new Intent(getApplicationContext(), CashServiceCardPerformanceActivity.class);
            // Both branches below replace this type with mPerformanceType, which is what the next
            // screen receives.
            intent.putExtra("type", PerformanceType.CASH_PERFORMANCE);
            TypePerformance.DataBean data=mTypePerformanceList.get(position);
            // A company row opens a new instance of this screen scoped to that company, with its
            // name as the title. Any other row opens the staff detail screen, with the row's id
            // under the key id.
            if(NodeType.COMPANY.getValue().equals(data.getNodetype())){
                intent.putExtra("type", mPerformanceType);
                intent.putExtra("name", data.getStorename());
                intent.putExtra("companyId", data.getStoreid());
                intent.putExtra("startTime", mStartTime.getText().toString());
                intent.putExtra("endTime", mEndTime.getText().toString());
            }else {
                intent.putExtra("type", mPerformanceType);
                intent.putExtra("name", data.getStorename());
                intent.putExtra("id",data.getStoreid());
                intent.putExtra("startTime", mStartTime.getText().toString());
                intent.putExtra("endTime", mEndTime.getText().toString());
                //进入员工详情
                intent.setClass(getApplicationContext(),StaffCashServiceCardPerfActivity.class);
            }
            startActivity(intent);
        }
    }
}
