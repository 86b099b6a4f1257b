/*
 * Fills the rows of a selection list with one TextView each, labelling elements of mixed types. It
 * inflates adapter_show_select_list_layout and caches the text view in a ViewHolder tag for reuse.
 * If textColor differs from -1, it applies that color through PreferUtil.getColor. It then chooses
 * the text from a chain of instanceof checks over a String and five bean types, and those beans
 * are mainly commission ranks, product types and staff labels.
 */
package com.obtafen.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.bean.response.commissin.CommissinCompanyRankAttr;
import com.obtafen.bean.response.commissin.CommissinProductTypeAttr;
import com.obtafen.bean.response.commissin.CommissinStaffListLabelAttr;
import com.obtafen.bean.response.storecount.StoreCountPramasAttr;
import com.obtafen.library.attr.pay.PayWelAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.PreferUtil;

import java.util.List;

public class ShowSelectListAdapter<T> extends HayBaseAdapter<T> {

    /**
     * -1 leaves the text color defined by the layout untouched.
     */
    private int textColor=-1;

    public ShowSelectListAdapter(List<T> mList, Context mContext) {
        super(mList, mContext);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_show_select_list_layout, null);
            // The inflated layout must contain a view with this id, because the holder's only
            // field is taken from it.
            viewHolder.textView = (TextView) convertView.findViewById(R.id.adapter_alert_select_list_layout_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(textColor!=-1)viewHolder.textView.setTextColor(PreferUtil.getColor(textColor));
        // Only the first matching branch sets the text. An element of any other type, or null,
        // leaves the row's earlier text in place.
        T object=mList.get(position);
        if(object instanceof String){
            viewHolder.textView.setText((String)object);
        }else if(object instanceof PayWelAttr){
            PayWelAttr payWelAttr=(PayWelAttr)object;
            viewHolder.textView.setText(payWelAttr.getName());
        }else if(object instanceof StoreCountPramasAttr){
            StoreCountPramasAttr storeCountPramasAttr=(StoreCountPramasAttr)object;
            viewHolder.textView.setText(storeCountPramasAttr.getName());
        }else if(object instanceof CommissinCompanyRankAttr){
            CommissinCompanyRankAttr commissinCompanyRankAttr=(CommissinCompanyRankAttr)object;
            viewHolder.textView.setText(commissinCompanyRankAttr.getRankName());
        }else if(object instanceof CommissinProductTypeAttr){
            // Product type elements show their getPtypeName value.
            CommissinProductTypeAttr commissinProductTypeAttr=(CommissinProductTypeAttr)object;
            viewHolder.textView.setText(commissinProductTypeAttr.getPtypeName());
        }else if(object instanceof CommissinStaffListLabelAttr){
            CommissinStaffListLabelAttr commissinStaffListLabelAttr=(CommissinStaffListLabelAttr)object;
            viewHolder.textView.setText(commissinStaffListLabelAttr.getRankName());
        }
        return convertView;
    }

    /**
     * Caches the single label view of one row.
     */
    class ViewHolder {
        TextView textView;
    }
}
