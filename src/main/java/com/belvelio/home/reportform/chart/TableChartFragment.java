/*
 * Shows the rows from the "table" argument in a TableView and passes taps on. The fragment
 * registers itself as the row-click listener and posts each tapped row position on the default
 * EventBus as an ItemClickEvent.
 */
package com.belvelio.home.reportform.chart;

import android.os.Bundle;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.model.Table;
import com.belvelio.model.eventbus.ItemClickEvent;
import com.belvelio.view.TableView;
import com.obtafen.library.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TableChartFragment extends BaseFragment implements TableView.OnClickTableRow {
    @BindView(R.id.tableView)
    TableView mTableView;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_table_chart;
    }

    @Override
    protected void afterInstanceView() {
        Bundle bundle = getArguments();
        List<Table> tableList = bundle.getParcelableArrayList("table");

        mTableView.setTableData(tableList);
        mTableView.setOnClickTableRow(this);
    }

    @Override
    public void onTableRowClick(int position) {
        EventBus.getDefault().post(new ItemClickEvent(position));
    }
}
