/*
 * Draws a table from a list of Table rows: a header row, a first column in one RecyclerView and
 * the remaining columns in a second one. Two RowAdapter instances both read the shared mRows list.
 * setTableData writes the header and then calls update, which copies the body rows, appends the
 * computed total row when mShowTotal is on, toggles the empty view mText and refreshes both lists.
 * Header and body cells both come from cell with the same 90dp width, so each header title lines
 * up over its column.
 */
package com.belvelio.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvelio.model.Table;
import com.obtafen.library.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A table with a fixed first column: the first Table of the data is the header, the others are the
 * rows. Unless setShowTotal(false), a last row sums each column whose cells are all numbers. A tap
 * on row i (0 = first row under the header) is reported to the OnClickTableRow.
 */
public class TableView extends LinearLayout {

    TextView mHead1;
    RecyclerView mFirstColumn;
    LinearLayout mOtherHead;
    RecyclerView mOtherColumn;
    View mButtomLine;
    View mTopLine;
    View mText;
    View mLine;

    /**
     * Holds the rows both adapters show, with the total row last when there is one. A position in
     * this list is the position reported to OnClickTableRow.
     */
    private final List<Table> mRows = new ArrayList<>();
    /**
     * This flag is read at the next update and again when a row is bound, so a change takes effect
     * once the data is set again.
     */
    private boolean mShowTotal = true;
    private OnClickTableRow mOnClickTableRow;

    public interface OnClickTableRow {
        void onTableRowClick(int position);
    }

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaches the inflated view_table children to this view itself. Both lists then get
        // vertical layout managers and have nested scrolling turned off.
        LayoutInflater.from(context).inflate(R.layout.view_table, this, true);
        ButterKnife.bind(this);
        mFirstColumn.setLayoutManager(new LinearLayoutManager(context));
        mFirstColumn.setNestedScrollingEnabled(false);
        mOtherColumn.setLayoutManager(new LinearLayoutManager(context));
        mOtherColumn.setNestedScrollingEnabled(false);
        mFirstColumn.setAdapter(new RowAdapter(true));
        mOtherColumn.setAdapter(new RowAdapter(false));
    }

    public void setOnClickTableRow(OnClickTableRow onClickTableRow) {
        mOnClickTableRow = onClickTableRow;
    }

    public void setShowTotal(boolean showTotal) {
        mShowTotal = showTotal;
    }

    public void setTableData(List<Table> tableList) {
        // Clears the old header first, so a null or empty list leaves a blank header and, through
        // update, an empty table.
        mOtherHead.removeAllViews();
        mHead1.setText("");
        if (tableList != null && tableList.size() > 0) {
            Table head = tableList.get(0);
            mHead1.setText(head.getFirstColumn());
            if (head.getOtherColumn() != null) {
                for (String title : head.getOtherColumn()) {
                    mOtherHead.addView(cell(title, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }
        update(tableList);
    }

    /**
     * Shows the rows of tableList under the header already set (its first element is the header).
     */
    public void update(List<Table> tableList) {
        mRows.clear();
        // A size of 1 means a header with no rows, which shows the empty view. The total is built
        // only when there is at least one body row, and total relies on that for rows.get(0).
        if (tableList != null && tableList.size() > 1) {
            mRows.addAll(tableList.subList(1, tableList.size()));
            if (mShowTotal) {
                mRows.add(total(mRows));
            }
        }
        mText.setVisibility(mRows.isEmpty() ? VISIBLE : GONE);
        mFirstColumn.getAdapter().notifyDataSetChanged();
        mOtherColumn.getAdapter().notifyDataSetChanged();
    }

    private Table total(List<Table> rows) {
        Table total = new Table();
        total.setFirstColumn(getContext().getString(R.string.table_total));
        List<String> sums = new ArrayList<>();
        // The number of summed columns comes from the first body row. Any cells a later row has
        // beyond that count are not summed.
        int columns = rows.get(0).getOtherColumn() == null ? 0 : rows.get(0).getOtherColumn().size();
        for (int c = 0; c < columns; c++) {
            BigDecimal sum = BigDecimal.ZERO;
            boolean number = true;
            for (Table row : rows) {
                List<String> cells = row.getOtherColumn();
                // Any failure ends the column and leaves its total blank: a null cell list, a
                // missing index, a null cell, or text that is not a decimal all throw a
                // RuntimeException. Example: "1.5" and " 2 " give "3.5", while "1.5" and "-" give
                // "".
                try {
                    sum = sum.add(new BigDecimal(cells.get(c).trim()));
                } catch (RuntimeException e) {
                    number = false;
                    break;
                }
            }
            sums.add(number ? sum.toPlainString() : "");
        }
        total.setOtherColumn(sums);
        return total;
    }

    private TextView cell(String text, int height) {
        TextView textView = new TextView(getContext());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(text);
        return textView;
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean mFirst;

        RowAdapter(boolean first) {
            mFirst = first;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is 40dp high in both lists, so each row of the first column stays level
            // with the same row of the other columns.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            View view;
            if (mFirst) {
                TextView textView = cell("", height);
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                view = textView;
            } else {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
                view = row;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Table row = mRows.get(position);
            if (mFirst) {
                ((TextView) holder.itemView).setText(row.getFirstColumn());
            } else {
                LinearLayout layout = (LinearLayout) holder.itemView;
                // A recycled row still holds the cells of its previous row, so those are removed
                // before this row's cells are added.
                layout.removeAllViews();
                if (row.getOtherColumn() != null) {
                    for (String value : row.getOtherColumn()) {
                        layout.addView(cell(value, LinearLayout.LayoutParams.MATCH_PARENT));
                    }
                }
            }
            // The last row counts as the total only while mShowTotal is on. That row gets no click
            // listener, and passing null also clears the listener a recycled view may still hold.
            boolean totalRow = mShowTotal && position == mRows.size() - 1;
            holder.itemView.setOnClickListener(totalRow ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickTableRow != null) {
                        mOnClickTableRow.onTableRowClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
