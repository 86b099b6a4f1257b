/*
 * Builds a custom order-statistics screen. It loads a project list, checks the first project, then
 * fetches totals, a detail table and share-chart data for it, and loads that project's area,
 * business and cycle categories. Date pickers, the cycle dialog, category chips and the project
 * radio group only change shared fields. The three queries run again only when the title-bar
 * confirm is tapped; "load more" fetches only the next detail page. getDetail builds its request
 * from those fields, so mProjectId must be set first. The all, chart and table buttons switch
 * which result view is visible.
 */
package com.belvelio.home.order.statistics;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.OrderStatisticsAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.PieChart;
import com.belvelio.model.Table;
import com.belvelio.model.statistics.Category;
import com.belvelio.model.statistics.Project;
import com.belvelio.model.statistics.Report;
import com.belvelio.model.statistics.ReportRequestJson;
import com.belvelio.model.statistics.TotalReport;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.TableView;
import com.obtafen.library.R;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description 自定义分析
 */

public class OrderStatisticsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.gross)
    TextView mGross;
    @BindView(R.id.max)
    TextView mMax;
    @BindView(R.id.min)
    TextView mMin;
    @BindView(R.id.average)
    TextView mAverage;
    @BindView(R.id.startTime)
    TextView mStartTime;
    @BindView(R.id.endTime)
    TextView mEndTime;
    @BindView(R.id.filter)
    TextView mFilter;
    @BindView(R.id.project_classify_radioGroup)
    RadioGroup mProjectClassifyRadioGroup;
    @BindView(R.id.area_classify_layout)
    LinearLayout mAreaClassifyLayout;
    @BindView(R.id.business_classify_layout)
    LinearLayout mBusinessClassifyLayout;
    @BindView(R.id.total_head)
    LinearLayout mTotalHead;
    @BindView(R.id.total_content)
    LinearLayout mTotalContent;
    @BindView(R.id.tableView)
    TableView mTableView;
    @BindView(R.id.chart)
    View mChart;
    @BindView(R.id.load_more)
    TextView mLoadMore;

    /**
     * Maps each project radio button's text to its project id; a duplicate name keeps only the
     * last id put for it.
     */
    private ArrayMap<String, String> mProjectMap = new ArrayMap<>();
    private List<Project.DataBean> mProjectList;
    /**
     * Holds categories of type "1" (area). Each bean's check flag is toggled by its chip, and
     * getDetail sends the checked ones.
     */
    private List<Category.DataBean> mAreaList = new ArrayList<>();
    /**
     * Holds categories of type "2" (business). Checked beans are sent the same way as the area
     * list.
     */
    private List<Category.DataBean> mBussinessList = new ArrayList<>();
    /**
     * Holds categories of type "3" (cycle). They fill the filter dialog, and the chosen bean's
     * code goes into mDateCode.
     */
    private List<Category.DataBean> mDateList = new ArrayList<>();
    /**
     * Cycle code sent with each report request. It stays null until category() or the filter
     * dialog sets it.
     */
    private String mDateCode;
    private String mProjectId;
    private String mCompanyId;
    /**
     * One-based page index sent as the request index; page 1 means a fresh table, anything higher
     * means append.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as the request limit, and also the row count that counts as a full page in
     * setDetailTable.
     */
    private int mPageSize = 10;
    private int mType = 0;
    private boolean mNoMoreData = false;//控制加载更多的显示状态
    private String mStoreId;
    /**
     * Created on the first chart response and updated in place after that, so its container is
     * replaced only once.
     */
    private OrderChartFragment mOrderChartFragment;
    /**
     * Rows shown in the table view. It is cleared on a first-page load or an empty first page, and
     * appended to on later pages.
     */
    private List<Table> mTableList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_statistics;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        // Company and store ids come from the launching intent, and may be null if the extras are
        // absent. They are sent with every report and category request.
        mCompanyId = intent.getStringExtra("companyId");
        mStoreId = intent.getStringExtra("storeId");
        mFilter.setText(R.string.order_filter_cycle);
        // The picker texts start as the two strings from TimeUtil.getDateStartToday, index 0 as
        // start and index 1 as end. getDetail sends these texts unchanged.
        String[] time = TimeUtil.getDateStartToday();
        mStartTime.setText(time[0]);
        mEndTime.setText(time[1]);
        mTitleBar.setRightTitle(getString(R.string.audit_confirm));
        mTitleBar.setRightTitleVisibility(View.VISIBLE);
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启明细分页查询
                mCurrentPage = 1;
                // The page is reset to 1 before this call so that setDetailTable treats the
                // response as a fresh table with a header row, not an appended page.
                getDetail(true, true);
            }
        });
        getProjectList();
    }

    @OnClick({R.id.startTime, R.id.endTime, R.id.filter, R.id.all, R.id.chart, R.id.table, R.id.load_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTime:
                selectTime(0);
                break;
            case R.id.endTime:
                selectTime(1);
                break;
            case R.id.filter:
                filter();
                break;
            case R.id.all:
                // Each tab hides the other two views. The load-more link is hidden here because it
                // belongs only to the table.
                mTableView.setVisibility(View.GONE);
                mTotalHead.setVisibility(View.VISIBLE);
                mLoadMore.setVisibility(View.GONE);
                mTotalContent.setVisibility(View.VISIBLE);
                mChart.setVisibility(View.GONE);
                break;
            case R.id.chart:
                mChart.setVisibility(View.VISIBLE);
                mLoadMore.setVisibility(View.GONE);
                mTotalHead.setVisibility(View.GONE);
                mTotalContent.setVisibility(View.GONE);
                mTableView.setVisibility(View.GONE);
                break;
            case R.id.table:
                mTotalContent.setVisibility(View.GONE);
                mTotalHead.setVisibility(View.GONE);
                // mNoMoreData is true after a full page came back, so the link reappears only when
                // another page may exist.
                if (mNoMoreData) {
                    mLoadMore.setVisibility(View.VISIBLE);
                } else {
                    mLoadMore.setVisibility(View.GONE);
                }
                mTableView.setVisibility(View.VISIBLE);
                mChart.setVisibility(View.GONE);
                break;
            case R.id.load_more:
                // The page is advanced before the request, and getDetail(false, false) fetches
                // only the detail list, leaving totals and the chart unchanged.
                mCurrentPage++;
                getDetail(false, false);
                break;
        }
    }

    /**
     * type 0 edits the start date and any other value edits the end date. The picker allows dates
     * from TimeUtil.getStartTime up to now.
     */
    private void selectTime(final int type) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                String time = TimeUtil.format(date);
                if (type == 0) {
                    // The ordering check compares formatted strings, so it follows date order only
                    // while TimeUtil.format produces text that sorts the same way as the dates. A
                    // start later than the end, or an end earlier than the start, is refused with
                    // a toast and the text is left unchanged.
                    if (time.compareTo(endTime) > 0) {
                        showToast(getString(R.string.toast_start_after_end));
                        return;
                    }
                    mStartTime.setText(time);
                } else {
                    if (time.compareTo(startTime) < 0) {
                        showToast(getString(R.string.toast_end_before_start));
                        return;
                    }
                    mEndTime.setText(TimeUtil.format(date));
                }
                // After any accepted date, the filter label goes back to the default cycle text;
                // mDateCode itself is not changed here.
                mFilter.setText(getString(R.string.order_filter_cycle));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).
                setRangDate(TimeUtil.getStartTime(), Calendar.getInstance()).
                setDate(Calendar.getInstance()).setLabel("", "", "", "", "", "").build(); //设置选择的三级单位
        pvTime.show();
    }

    /**
     * loadTotal adds the totals request and percent adds the chart request; the detail request is
     * always sent. All three share one request object and subscribe independently, so their
     * responses can arrive in any order.
     */
    private void getDetail(final boolean loadTotal, final boolean percent) {
        // mProjectId is set only once a project has been loaded or picked. Until then nothing is
        // requested.
        if (mProjectId == null) {
            showToast(getString(R.string.order_project_missing));
            return;
        }
        ReportRequestJson reportRequest = new ReportRequestJson();
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        reportRequest.setBegin(startTime);
        reportRequest.setEnd(endTime);
        reportRequest.setCompany(mCompanyId);
        reportRequest.setStore(mStoreId);
        reportRequest.setCycle(mDateCode);
        reportRequest.setLimit(mPageSize);
        reportRequest.setIndex(mCurrentPage);
        reportRequest.setProject(mProjectId);
        List<ReportRequestJson.Category> categories = new ArrayList<>();
        // Only the keys of checked area and business categories are sent, areas first and then
        // business. With none checked, the category list goes out empty.
        for (int i = 0; i < mAreaList.size(); i++) {
            if (mAreaList.get(i).isCheck()) {
                ReportRequestJson.Category category = new ReportRequestJson.Category();
                category.setKey(mAreaList.get(i).getCategory_code());
                categories.add(category);
            }
        }
        for (int i = 0; i < mBussinessList.size(); i++) {
            if (mBussinessList.get(i).isCheck()) {
                ReportRequestJson.Category category = new ReportRequestJson.Category();
                category.setKey(mBussinessList.get(i).getCategory_code());
                categories.add(category);
            }
        }
        reportRequest.setCategory(categories);
        if (loadTotal) {
            //获取总数据
            RetrofitManageHelp.getPHPDataAPI(OrderStatisticsAPI.class)
                    .getTotalReport(reportRequest)
                    .compose(new Transformer<TotalReport>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<TotalReport>(this, mFragmentManager) {
                        @Override
                        public void onCall(TotalReport totalReport) {
                            if (totalReport.getData() != null)
                                setTotalTable(totalReport.getData());
                        }
                    });
        }
        //添加参数项目id和公司id  获取明细数据
        RetrofitManageHelp.getPHPDataAPI(OrderStatisticsAPI.class)
                .getReportist(reportRequest)
                .compose(new Transformer<Report>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Report>(this, mFragmentManager) {
                    @Override
                    public void onCall(Report report) {
                        if (report.getData() != null)
                            setDetailTable(report.getData());
                    }
                });
        if (percent) {
            //获取占比
            RetrofitManageHelp.getPHPDataAPI(OrderStatisticsAPI.class)
                    .getReportChart(reportRequest)
                    .compose(new Transformer<Report>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<Report>(this, mFragmentManager) {
                        @Override
                        public void onCall(Report report) {
                            if (report.getData() != null) {
                                setPercent(report.getData());
                            }
                        }
                    });
        }
    }

    /**
     * Splits each row into a quantity-share slice and an amount-share slice, each labelled with
     * the row's name columns. Whatever share is left of 100 becomes an extra "other" slice.
     */
    private void setPercent(List<LinkedHashMap<String, String>> mapList) {
        if (mapList == null || mapList.size() == 0)
            return;
        Bundle bundle = new Bundle();
        ArrayList<PieChart> pieChartNumList = new ArrayList<>();
        // Each remainder starts at 100, and every row's share is subtracted from it. For example,
        // rows with 40 and 35 leave 25 for the "other" slice.
        double otherNumberPer = 100;
        ArrayList<PieChart> pieChartMoneyList = new ArrayList<>();
        double otherMoneyPer = 100;
        for (int i = 0; i < mapList.size(); i++) {
            Map<String, String> map = mapList.get(i);
            PieChart pieChartNum = new PieChart();
            PieChart pieChartMoney = new PieChart();
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if ("数量占比".equals(entry.getKey())) {
                    // Double.parseDouble throws on a null or non-numeric share value, so the
                    // server must send numbers for both share keys.
                    double temp = Double.parseDouble(entry.getValue());
                    pieChartNum.setData(temp);
                    otherNumberPer = DoubleUtil.sub(otherNumberPer, temp);
                }
                if ("总额占比".equals(entry.getKey())) {
                    double temp = Double.parseDouble(entry.getValue());
                    pieChartMoney.setData(temp);
                    otherMoneyPer = DoubleUtil.sub(otherMoneyPer, temp);
                }
                // Values under these label keys are joined in map order, each followed by a space,
                // to form the slice description. A null value adds nothing.
                if ("公司".equals(entry.getKey()) || "门店".equals(entry.getKey())
                        || "省".equals(entry.getKey()) || "市".equals(entry.getKey())
                        || "区".equals(entry.getKey()) || "来源".equals(entry.getKey())
                        || "美发".equals(entry.getKey()) || "美容".equals(entry.getKey())
                        || "美甲".equals(entry.getKey()) || "理疗".equals(entry.getKey())
                        || "足浴".equals(entry.getKey()) || "商品".equals(entry.getKey())
                        || "彩妆".equals(entry.getKey()) || "综合".equals(entry.getKey())) {
                    sb.append(entry.getValue() == null ? "" : entry.getValue() + " ");
                }
            }
            pieChartNum.setDescribe(sb.toString());
            pieChartMoney.setDescribe(sb.toString());
            pieChartNumList.add(pieChartNum);
            pieChartMoneyList.add(pieChartMoney);
        }
        // The "other" slice is skipped when no share was subtracted (the remainder is still 100)
        // or when the shares use up exactly 100.
        if (pieChartNumList.size() > 0 && otherNumberPer != 100 && otherNumberPer != 0) {
            PieChart pieChartNum = new PieChart();
            pieChartNum.setDescribe(getString(R.string.order_chart_other));
            pieChartNum.setData(otherNumberPer);
            pieChartNumList.add(pieChartNum);
        }
        if (pieChartMoneyList.size() > 0 && otherMoneyPer != 100 && otherMoneyPer != 0) {
            PieChart pieChartMoney = new PieChart();
            pieChartMoney.setDescribe(getString(R.string.order_chart_other));
            pieChartMoney.setData(otherMoneyPer);
            pieChartMoneyList.add(pieChartMoney);
        }
        // The first result goes to the fragment through its arguments under "data" and "data2".
        // Later results go through update, so the fragment is not replaced again.
        if (mOrderChartFragment == null) {
            mOrderChartFragment = new OrderChartFragment();
            bundle.putParcelableArrayList("data", pieChartNumList);
            bundle.putParcelableArrayList("data2", pieChartMoneyList);
            mOrderChartFragment.setArguments(bundle);
            replace(mOrderChartFragment, R.id.fragmentContainer);
        } else {
            mOrderChartFragment.update(pieChartNumList, pieChartMoneyList);
        }
    }

    private void setDetailTable(List<LinkedHashMap<String, String>> mapList) {
        // An empty page hides the link and clears the more-data flag. On page 1 it also empties
        // the table; on a later page it only shows the no-more-data toast and keeps the rows
        // already loaded.
        if (mapList == null || mapList.size() == 0) {
            mLoadMore.setVisibility(View.GONE);
            mNoMoreData = false;
            if (isLoadMore())
                showToast(getString(R.string.no_more_data));
            if (!isLoadMore()) {
                mTableList.clear();
                mTableView.update(mTableList);
            }
            return;
        }
//      0 判断是否还有更多数据
        mNoMoreData = mapList.size() >= mPageSize;
//       1 只有当表格可见时，才显示加载更多
        if (mTableView.getVisibility() == View.VISIBLE && mapList.size() >= mPageSize) {
            mLoadMore.setVisibility(View.VISIBLE);
        } else {
            mLoadMore.setVisibility(View.GONE);
        }
        // Appended pages add value rows only, with no header, and use update so the existing rows
        // stay.
        if (isLoadMore()) {
            //          1. 第一列放第一个字段，其他字段对应项添加到集合中
            for (int i = 0; i < mapList.size(); i++) {
                Map<String, String> map = mapList.get(i);
                Table table = new Table();
                List<String> otherColumn = new ArrayList<>();
                int columnIndex = 0;
                // Column order is the map's iteration order; a LinkedHashMap keeps the server's
                // key order, which lines the values up with the header built on page 1.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    //获取item
                    if (columnIndex == 0) {
                        table.setFirstColumn(TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
                    } else {
                        otherColumn.add(TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
                    }
                    columnIndex++;
                }
                table.setOtherColumn(otherColumn);
                mTableList.add(table);
            }
            mTableView.update(mTableList);
        } else {
            //解析map集合中的item为table
            mapList.add(0, mapList.get(0));//  list的第一个元素作为表头,多加一个第一个元素进行替换
            mTableList.clear();
            for (int i = 0; i < mapList.size(); i++) {
                Map<String, String> map = mapList.get(i);
                Table table = new Table();
                List<String> otherColumn = new ArrayList<>();
                int columnIndex = 0;
                if (i == 0) {
                    //         1. 第一列放第一个字段，其他字段对应项添加到集合中
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        //获取表头
                        if (columnIndex == 0) {
                            table.setFirstColumn(entry.getKey());
                        } else {
                            otherColumn.add(entry.getKey());
                        }
                        columnIndex++;
                    }
                    table.setOtherColumn(otherColumn);
                } else {// 赋值item
                    columnIndex = 0;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        //获取item
                        if (columnIndex == 0) {
                            table.setFirstColumn(TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
                        } else {
                            otherColumn.add(TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
                        }
                        columnIndex++;
                    }
                    table.setOtherColumn(otherColumn);
                }
                mTableList.add(table);
            }
            // A first page rebuilds the table through setTableData with the total row turned off,
            // while appended pages only call update.
            mTableView.setShowTotal(false);
            mTableView.setTableData(mTableList);
        }
    }

    /**
     * Only page 1 counts as a fresh load; every higher page is an append.
     */
    private boolean isLoadMore() {
        return mCurrentPage != 1;
    }

    private void setTotalTable(TotalReport.DataBean dataBean) {
        if (dataBean != null) {
            // Total and average go through String.valueOf, while max and min are passed straight
            // to setText.
            mGross.setText(String.valueOf(dataBean.getTotal()));
            mMax.setText(dataBean.getMax());
            mMin.setText(dataBean.getMin());
            mAverage.setText(String.valueOf(dataBean.getAvg()));
        }
    }

    private void filter() {
        // Lists the cycle categories by name. An empty mDateList gives a dialog with no items.
        String[] time = new String[mDateList.size()];
        for (int i = 0; i < mDateList.size(); i++) {
            time[i] = mDateList.get(i).getCategory_name();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //    指定下拉列表的显示数据
        //    设置一个下拉的列表选择项
        builder.setItems(time,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing a cycle only stores its code and label; the new cycle is sent
                        // on the next confirm.
                        mDateCode = mDateList.get(which).getCategory_code();
                        mFilter.setText(mDateList.get(which).getCategory_name());
                    }
                });
        builder.show();
    }

    private void getProjectList() {
        RetrofitManageHelp.getPHPDataAPI(OrderStatisticsAPI.class)
                .getProjectList("project_list")
                .compose(new Transformer<Project>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Project>(this, mFragmentManager) {
                    @Override
                    public void onCall(Project project) {
                        // Each project gets a radio button whose text is also its key in
                        // mProjectMap.
                        mProjectList = project.getData();
                        if (mProjectList != null && mProjectList.size() > 0) {
                            for (int i = 0; i < mProjectList.size(); i++) {
                                RadioButton radioButton = new RadioButton(getApplicationContext());
                                String text = mProjectList.get(i).getName();
                                radioButton.setText(text);
                                radioButton.setBackgroundResource(R.drawable.project_radio_bg);
                                radioButton.setPadding(40, 0, 40, 0);
                                radioButton.setHeight(76);
                                radioButton.setGravity(Gravity.CENTER);
                                CommonUtil.fixAndroid19(radioButton);
                                mProjectMap.put(text,mProjectList.get(i).getId());
                                radioButton.setTextAppearance(getApplicationContext(), R.style.project_radio_text);
                                mProjectClassifyRadioGroup.addView(radioButton);
                                // The first project is checked and queried straight away. Its
                                // detail request goes out before category() returns, so that
                                // request has no checked categories and mDateCode is still
                                // whatever it was, null on first load.
                                if (i == 0) {
                                    radioButton.setChecked(true);
                                    mProjectId = mProjectList.get(i).getId();
                                    getDetail(true, true);
                                    category(mProjectId);
                                }
                            }
                            // The listener is attached after the loop, so checking the first
                            // button above does not trigger it.
                            mProjectClassifyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    // 根据RadioGroup的选中按钮获取关联的项目id
                                    RadioButton radioButton = (RadioButton) findViewById(checkedId);
                                    String s = radioButton.getText().toString();
                                    mProjectId = mProjectMap.get(s);
                                    category(mProjectId);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Requests the category list for project ID, with the company and store ids. This request runs
     * without a progress dialog.
     */
    private void category(String ID) {
        RetrofitManageHelp.getPHPDataAPI(OrderStatisticsAPI.class)
                .getCategoryList("category_list", ID, mCompanyId, mStoreId)
                .compose(new Transformer<Category>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Category>(this) {
                    @Override
                    public void onCall(Category category) {
                        List<Category.DataBean> categoryList = category.getData();
                        // An empty or null response leaves the previous lists and chips in place.
                        // A non-empty one replaces all three lists, and types other than "1", "2"
                        // and "3" are dropped.
                        if (categoryList != null && categoryList.size() > 0) {
                            mAreaList.clear();
                            mBussinessList.clear();
                            mDateList.clear();
                            for (int i = 0; i < categoryList.size(); i++) {
                                Category.DataBean dataBean = categoryList.get(i);

                                if ("1".equals(dataBean.getType())) {
                                    mAreaList.add(dataBean);
                                } else if ("2".equals(dataBean.getType())) {
                                    mBussinessList.add(dataBean);
                                } else if ("3".equals(dataBean.getType())) {
                                    mDateList.add(dataBean);
                                }
                            }
                            //区域分类和业务分类
                            setClassifyLayout(mAreaList, mAreaClassifyLayout);
                            setClassifyLayout(mBussinessList, mBusinessClassifyLayout);
                            // The label, the check mark and mDateCode follow the first cycle.
                            if (mDateList.size() > 0) {
                                mDateList.get(0).setCheck(true);
                                mDateCode = mDateList.get(0).getCategory_code();
                                mFilter.setText(mDateList.get(0).getCategory_name());
                            }
                        }

                    }
                });
    }

    @SuppressWarnings("deprecation")
    private void setClassifyLayout(final List<Category.DataBean> list, ViewGroup view) {
        view.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final Category.DataBean dataBean = list.get(i);
            final TextView name = new TextView(getApplicationContext());
            name.setText(dataBean.getCategory_name());
            name.setTextSize(12);
            name.setTextColor(getResources().getColor(R.color.chip_text_normal));
            name.setPadding(40, 0, 40, 0);
            name.setHeight(76);
            if (i != 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(16, 0, 0, 0);
                name.setLayoutParams(lp);
            }
            name.setGravity(Gravity.CENTER);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The style is chosen from the flag before it is flipped, so a checked chip
                    // returns to normal and an unchecked one turns highlighted. The flag lives on
                    // the bean that getDetail reads.
                    if (dataBean.isCheck()) {
                        name.setTextColor(getResources().getColor(R.color.chip_text_normal));
                        name.setBackgroundResource(R.drawable.chip_normal_bg);
                    } else {
                        name.setTextColor(getResources().getColor(R.color.color_33ccff));
                        name.setBackgroundResource(R.drawable.chip_checked_bg);
                    }
                    dataBean.setCheck(!dataBean.isCheck());
                }
            });
            view.addView(name);

        }
    }
}
