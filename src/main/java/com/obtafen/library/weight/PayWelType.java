/*
 * Shows a single-choice list of payment methods and reports which one is checked. addPayType maps
 * the requested PayType values to rows in mList, each holding an icon resource, a label and its
 * type, and updateData wraps mList in a new ChoiceListAdapter on the list view that init builds.
 * The list view's own checked position is the selection state: setCurrentSelected writes it,
 * clicks change it through the single choice mode, and getPayType reads it back as an index into
 * mList. Item clicks are passed on to an optional listener together with the list view, and
 * updateSingleRow replaces and redraws one visible row.
 */
package com.obtafen.library.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtafen.library.R;
import com.obtafen.library.attr.pay.PayWelAttr;
import com.obtafen.library.contact.enmu.PayType;
import com.obtafen.library.tools.ChoiceListAdapter;
import com.obtafen.library.tools.LogFactory;

import java.util.ArrayList;

public class PayWelType extends LinearLayout implements AdapterView.OnItemClickListener {
    private static String TAG = PayWelType.class.getSimpleName();

    private MyListView mListView;
    /**
     * Backing data whose indices match list positions; addPayType refills this same instance in
     * place rather than replacing it.
     */
    private ArrayList<PayWelAttr> mList;
    private Context mContext;
    private ChoiceListAdapter<PayWelAttr> mAdapter;
    /**
     * May be null, in which case onItemClick does nothing.
     */
    private onItemClickListenter oClickListenter;

    public PayWelType(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PayWelType(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayWelType(Context context) {
        super(context);
        init(context);
    }

    /**
     * Builds the list view in code. In CHOICE_MODE_SINGLE the list view itself moves the checked
     * position to whichever row is clicked, and a null divider removes the separators between
     * rows.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        mListView = new MyListView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        mList = new ArrayList<>();
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//设置单项选择
        mListView.setDivider(null);
        mListView.setOnItemClickListener(this);
        addView(mListView);
    }

    /***
     * 添加支持的支付列表
     *
     * @param type
     */
    public void addPayType(PayType... type) {
        // Builds the rows in argument order. A type with no case, such as PAY_NONE_TYPE, adds no
        // row, and a repeated type adds a duplicate row. Example: addPayType(PAY_WECHAT_TYPE,
        // PAY_CASH_TYPE) gives row 0 of type PAY_WECHAT_TYPE and row 1 of type PAY_CASH_TYPE. With
        // no arguments the list ends up empty.
        ArrayList<PayWelAttr> payList = new ArrayList<>();
        for (int x = 0; x < type.length; x++) {
            switch (type[x]) {
                case PAY_ALIPAY_SCAN_TYPE:
                    payList.add(new PayWelAttr(R.drawable.paytype_alipay_image, "支付宝扫码", PayType.PAY_ALIPAY_SCAN_TYPE));
                    break;
                case PAY_ALIPAY_TYPE://支付宝
                    payList.add(new PayWelAttr(R.drawable.paytype_alipay_image, "支付宝支付", PayType.PAY_ALIPAY_TYPE));
                    break;
                case PAY_WECHAT_SCAN_TYPE:
                    payList.add(new PayWelAttr(R.drawable.paytype_wechat_image, "微信扫码", PayType.PAY_WECHAT_SCAN_TYPE));
                    break;
                case PAY_WECHAT_TYPE:    //微信支付
                    payList.add(new PayWelAttr(R.drawable.paytype_wechat_image, "微信支付", PayType.PAY_WECHAT_TYPE));
                    break;
                case PAY_VIPCARD_TYPE://会员卡
                    payList.add(new PayWelAttr(R.drawable.paytype_vipcard_image, "会员卡支付", PayType.PAY_VIPCARD_TYPE));
                    break;
                case PAY_CASH_TYPE://现金
                    payList.add(new PayWelAttr(R.drawable.paytype_cash_image, "现金支付", PayType.PAY_CASH_TYPE));
                    break;
            }
        }

        mList.clear();
        mList.addAll(payList);

        updateData();
    }

    /**
     * Creates a new adapter over mList on every call; the rows use the checkbox id
     * paywel_type_checkbox within the weight_paywel_type layout.
     */
    public void updateData() {
        mAdapter = new ChoiceListAdapter<PayWelAttr>(mContext, R.layout.weight_paywel_type, mList, R.id.paywel_type_checkbox) {

            @Override
            protected void holdView(ChoiceLayout view) {
                // These are the same four ids that bindData reads back with get.
                view.hold(R.id.paywel_type_image);
                view.hold(R.id.paywel_type_name);
                view.hold(R.id.paywel_type_card_name);
                view.hold(R.id.paywel_type_user_name);
            }

            @Override
            protected void bindData(ChoiceLayout view, int position, PayWelAttr data) {
                ImageView imageView = (ImageView) view.get(R.id.paywel_type_image);
                TextView payName = (TextView) view.get(R.id.paywel_type_name);
                TextView cardName = (TextView) view.get(R.id.paywel_type_card_name);
                TextView userName = (TextView) view.get(R.id.paywel_type_user_name);
                // The icon is set as the view's background, not its image source. The card and
                // user names come from PayWelAttr, which addPayType builds with only the icon,
                // label and type.
                imageView.setBackgroundResource(data.getImage());
                payName.setText(data.getName());
                cardName.setText(data.getCardName());
                userName.setText(data.getUserName());
            }
        };
        mListView.setAdapter(mAdapter);
    }

    /**
     * The position indexes mList. In single choice mode, checking one row clears the row checked
     * before.
     */
    public void setCurrentSelected(int currentPosition, boolean isChecked) {
        mListView.setItemChecked(currentPosition, isChecked);
    }

    public void setListViewOnItemClickListener(onItemClickListenter listener) {
        oClickListenter = listener;
    }

    /**
     * Returns PAY_NONE_TYPE when no row is checked, since getCheckedItemPosition is then negative.
     * Example: with the two rows above and row 1 checked, it returns PAY_CASH_TYPE.
     */
    public PayType getPayType() {
        PayType type = PayType.PAY_NONE_TYPE;
        LogFactory.e(TAG, "checked:" + mListView.getCheckedItemPosition());
        if (mListView.getCheckedItemPosition() >= 0) {
            PayWelAttr payWelAttr = mList.get(mListView.getCheckedItemPosition());
            type = payWelAttr.getType();
        }
        return type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (oClickListenter != null) {
            oClickListenter.onItemClick(parent, view, position, id, mListView);
        }
    }

    /**
     * 更新单行数据
     *
     * @param rowIdentifier
     * @param changeRow
     */
    public void updateSingleRow(PayType rowIdentifier, PayWelAttr changeRow) {
        // Scans only the rows on screen and stops at the first one whose type matches; if that row
        // is scrolled off, nothing changes, including the adapter data. The child index is the
        // adapter position minus the first visible one. For example, with positions 3 to 7 visible
        // and a match at 5, child 2 is passed to getView with the new data so that the one row is
        // rebound.
        if (mListView != null) {
            //得到第一个可视的item 位置
            int start = mListView.getFirstVisiblePosition();
            //得到最后一个可视的item 位置
            int j = mListView.getLastVisiblePosition();
            for (int i = start; i <= j; i++) {
                if (rowIdentifier == ((PayWelAttr) mListView.getItemAtPosition(i)).getType()) {
                    //获得ListView指定单行的数据
                    View view = mListView.getChildAt(i - start);
                    mAdapter.updateList(changeRow, i);//更新数据
                    //更新单行数据
                    mAdapter.getView(i, view, mListView);
                    return;
                }

            }
        }
    }

    /**
     * Same arguments as AdapterView.OnItemClickListener, plus the list view that holds the rows.
     */
    public interface onItemClickListenter {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, MyListView mListView);
    }

}
