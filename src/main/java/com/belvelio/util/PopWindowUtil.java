/*
 * Shows two kinds of drop-down selection popups anchored below a view and reports the choice
 * through a callback. showLeftRightSelect lists Data entries on the left and, for the selected
 * one, its Right items on the right; showSelect lists only the left texts. Both popups are
 * focusable, close on an outside touch, and close themselves once a choice is reported. The Data
 * objects belong to the caller, and the two-column popup changes their selection flag in place.
 */
package com.belvelio.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtafen.library.R;
import com.yanxing.adapterlibrary.CommonAdapter;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.adapterlibrary.ViewHolder;

import java.util.List;

public class PopWindowUtil {

    /**
     * Reports the left index and the index within that entry's right list, e.g. (1, 2) for the
     * third item of the second left entry. data must hold at least one entry, because the popup
     * opens by clicking position 0.
     */
    public static void showLeftRightSelect(final Context context, View view, List<Data> data, final OnItemSelectListener listener) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow, null);
        // Full width, with a height that wraps the content, and focusable so it takes touch and
        // key input.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent_half));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        final ListView left = (ListView) contentView.findViewById(R.id.left);
        final ListView right = (ListView) contentView.findViewById(R.id.right);
        // Rows read the outer data list by position; the selected entry gets a white background
        // and every other entry gets colorPrimary.
        final CommonAdapter leftAdapter = new  CommonAdapter<Data>(data, R.layout.popup_left_item) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                TextView name = (TextView) viewHolder.findViewById(R.id.name);
                name.setText(data.get(position).getLeft());
                if (data.get(position).isSelect) {
                    name.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    name.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                }
            }
        };

        left.setAdapter(leftAdapter);
        // A click clears every other flag, sets its own, redraws the left list, and rebuilds the
        // right list from that entry's Right items, so at most one entry stays selected.
        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int temp, long l) {
                for (int i=0;i<data.size();i++) {
                    if (temp != i) {
                        data.get(i).setSelect(false);
                    }
                }
                data.get(temp).setSelect(true);
                leftAdapter.notifyDataSetChanged();
                // temp is captured, so each right adapter and listener stays tied to the left row
                // that created it.
                right.setAdapter(new CommonAdapter<Data.Right>(data.get(temp).getStringList(), R.layout.popup_right_item) {
                    @Override
                    public void onBindViewHolder(ViewHolder viewHolder, int position) {
                        TextView name = (TextView) viewHolder.findViewById(R.id.name);
                        name.setText(data.get(temp).getStringList().get(position).getRight());
                    }
                });
                right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reports the pair and then closes the popup; choosing again needs a new
                        // call.
                        listener.onItemSelect(temp,position);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        // Simulates a click on the first left row so the popup opens with that row highlighted and
        // its right list filled.
        left.performItemClick(left.getChildAt(0), 0, left.getItemIdAtPosition(0));
    }

    /**
     * Single-column variant: each row shows an entry's left text on white, and a tap reports that
     * row's position and closes the popup. Selection flags and right lists are not used here.
     */
    public static void showSelect(final Context context, View view, List<Data> data, final OnItemSelect1Listener listener) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_selection, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.bg_gray));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        final RecyclerView left = (RecyclerView) contentView.findViewById(R.id.left);
        left.setLayoutManager(new LinearLayoutManager(context));
        left.setAdapter(new RecyclerViewAdapter<Data>(data, R.layout.popup_select_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                TextView name = (TextView) holder.findViewById(R.id.name);
                name.setBackgroundColor(context.getResources().getColor(R.color.white));
                name.setText(data.get(position).getLeft());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemSelect(position);
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    public interface  OnItemSelect1Listener {
        void onItemSelect(int temp);
    }

    public interface  OnItemSelectListener {
        void onItemSelect(int temp,int position);
    }

    /**
     * One left-hand entry: its text, a selection flag used only for highlighting in the two-column
     * popup, and the Right items shown when it is chosen.
     */
    public static class Data {
        private String left;
        /**
         * Has no getter; the popup code reads the field directly, which the enclosing class is
         * allowed to do.
         */
        private boolean isSelect;
        private List<Right> mStringList;

        public String getLeft() {
            return left;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public List<Right> getStringList() {
            return mStringList;
        }

        public void setStringList(List<Right> stringList) {
            mStringList = stringList;
        }

        public static class Right {
            private String right;

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }
        }
    }
}
