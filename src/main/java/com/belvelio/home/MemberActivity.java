/*
 * Shows a member report as a table or a bar chart in the R.id.content container, built from the
 * area list that getMemberList returns. afterInstanceView reads the report type from the intent
 * and starts load. On success, load caches the list in mDataBeanList and draws it in the mode held
 * by mChart. The two toggle buttons change mChart and redraw from the cache, and they call load
 * only when nothing has been cached yet. Each redraw builds a new fragment and hands it its rows
 * through a Bundle.
 */
package com.belvelio.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.reportform.chart.BarChartFragment;
import com.belvelio.home.reportform.chart.TableChartFragment;
import com.belvelio.model.BarChart;
import com.belvelio.model.Chart;
import com.belvelio.model.Member;
import com.belvelio.model.Table;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Display mode used whenever data is drawn. It starts as TABLE and only the toggle buttons
     * change it.
     */
    private Chart mChart = Chart.TABLE;
    /**
     * Report type sent with the request and used to pick the title and the table header. It is 2
     * unless the launching intent carries a "type" extra, and only the value 1 changes the title.
     */
    private int mType = 2;
    /**
     * Last list from a successful response. It stays null until then, which tells the toggles
     * whether they must load first. A success with an empty list is still stored, so later toggles
     * redraw an empty chart or a header-only table instead of reloading.
     */
    private List<Member.DataBean> mDataBeanList;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", mType);
        if (mType == 1) {
            mTitleBar.setTitle(getString(R.string.member_report_one));
        }
        load();

    }

    /**
     * The mode is set before anything is drawn. A load started from here therefore also draws in
     * the chosen mode when its response arrives later.
     */
    @OnClick({R.id.tv_char, R.id.tv_table})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //切换柱状统计
            case R.id.tv_char:
                mChart = Chart.BAR_CHART;
                if (mDataBeanList != null) {
                    setBarChart(mDataBeanList);
                } else {
                    load();
                }
                break;
            case R.id.tv_table:
                mChart = Chart.TABLE;
                if (mDataBeanList != null) {
                    setTable(mDataBeanList);
                } else {
                    load();
                }
                break;
        }
    }

    /**
     * No request is sent when no user info is held. Otherwise the stored staff id and password go
     * into the request with mType. A non-success status is shown as toast text. A success whose
     * list is null or empty leaves the content area as it was.
     */
    public void load() {
        if (HayApp.getInstance().mUserInfo != null) {
            String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            String password = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.password);
            ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
            serviceAPI.getMemberList("", password, staffId, mType, "reportUserBy")
                    .compose(new Transformer<Member>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<Member>(this, mFragmentManager) {
                        @Override
                        public void onNext(Member member) {
                            if (member.getStatus().equals("success")) {
                                mDataBeanList = member.getData();
                                if (mDataBeanList != null && mDataBeanList.size() > 0) {
                                    if (mChart == Chart.BAR_CHART) {
                                        setBarChart(mDataBeanList);
                                    } else {
                                        setTable(mDataBeanList);
                                    }
                                }
                            } else {
                                MemberActivity.this.showToast(member.getStatus());
                            }
                        }

                        @Override
                        public void onCall(Member member) {
                        }
                    });
        }

    }

    //柱状图
    public void setBarChart(List<Member.DataBean> data) {
        // Builds one bar per area, each with a single group holding that area's total. An area
        // without a name uses the generic member string on the axis and the member-count string as
        // its description; a named area uses its name, plus a colon for the description. Example:
        // name "East" with total "12" gives x "East", value 12.0 and description "East：".
        ArrayList<BarChart> barCharts = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            BarChart barchart = new BarChart();
            List<BarChart.BarChartGroup> barChartGroup = new ArrayList<>();
            BarChart.BarChartGroup b1 = new BarChart.BarChartGroup();
            barchart.setX(data.get(i).getAreaName() == null ? getString(R.string.member) : data.get(i).getAreaName());
            // The total must be numeric text, for example "12" becomes 12.0. Other areas are skipped.
            double total;
            try {
                total = Double.parseDouble(data.get(i).getTotalNumbers());
            } catch (NullPointerException | NumberFormatException e) {
                continue;
            }
            b1.setData(total);
            b1.setDescribe(data.get(i).getAreaName() == null ? getString(R.string.member_num) : data.get(i).getAreaName() + "：");
            barChartGroup.add(b1);
            barchart.setBarChartGroup(barChartGroup);
            barCharts.add(barchart);
        }
        // The bars go to the fragment under "data", together with the "int" flag set to true.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", barCharts);
        bundle.putBoolean("int", true);

        BarChartFragment barChartFragment = new BarChartFragment();
        barChartFragment.setArguments(bundle);
        replace(barChartFragment, R.id.content);
    }

    //显示表格
    public void setTable(List<Member.DataBean> data) {
        // The first row is the header: the area title plus one value column. That column's label
        // is the count header when mType is 2 and the money label otherwise.
        ArrayList<Table> tableList = new ArrayList<>();

        Table table = new Table();
        List<String> strings = new ArrayList<>();
        table.setFirstColumn(getString(R.string.member_area));
        if (mType == 2) {
            strings.add(getString(R.string.member_count_header));
        } else {
            strings.add(getString(R.string.member_money));
        }
        table.setOtherColumn(strings);
        tableList.add(table);
        // Each area adds a row with its name (or the generic member string when the name is null)
        // and its total as text. Totals are not parsed here, so every area appears, and a null
        // total shows as the text "null".
        for (int i = 0; i < data.size(); i++) {
            Table table1 = new Table();
            List<String> strings1 = new ArrayList<>();
            table1.setFirstColumn(data.get(i).getAreaName() == null ? getString(R.string.member) : data.get(i).getAreaName());
            strings1.add(String.valueOf(data.get(i).getTotalNumbers()));
            table1.setOtherColumn(strings1);
            tableList.add(table1);
        }

        // A new fragment replaces the content on every call, so toggling back and forth rebuilds
        // it from the cached list.
        TableChartFragment tableChartFragment = new TableChartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("table", tableList);
        tableChartFragment.setArguments(bundle);
        replace(tableChartFragment, R.id.content);
    }
}
