/*
 * Lets the user choose express delivery or self pickup at a store, then posts the choice as a
 * Delivery event on the default EventBus and finishes. The activity registers with EventBusUtil's
 * bus in afterInstanceView and unregisters in onDestroy. While registered, onEvent fills in the
 * store chosen elsewhere. A non-default Delivery passed in the intent pre-selects self pickup at
 * that store.
 */
package com.belvelio.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.base.BaseActivity;
import com.belvelio.model.Store1;
import com.belvelio.model.eventbus.Delivery;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.library.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectDeliveryActivity extends BaseActivity {
    private Store1.DataBean mStore;
    /**
     * Starts false, so self pickup is the mode until express is tapped.
     */
    private boolean mIsExpress;
    /**
     * Forwarded to the store picker so it can receive the product ids.
     */
    private String mProductIDs;

    @BindView(R.id.expressImg)
    ImageView mExpressImg;
    @BindView(R.id.selfImg)
    ImageView mSelfImg;
    @BindView(R.id.storeName)
    TextView mStoreName;

    @Override
    protected int getLayoutResID() {
        return R.layout.select_delivery_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        EventBusUtil.getDefault().register(this);
        Intent intent = getIntent();
        mProductIDs = intent.getStringExtra("productIDs");
        Delivery delivery = intent.getParcelableExtra("delivery");
        // Only a non-default delivery pre-fills a store; Integer.parseInt throws
        // NumberFormatException if the store id is not numeric.
        if (delivery != null && !delivery.isDefault()) {
            Store1.DataBean store = new Store1.DataBean();
            store.setStoreId(Integer.parseInt(delivery.getStoreID()));
            store.setStoreAddress(delivery.getStoreAddress());
            store.setStoreName(delivery.getStoreName());
            mStore = store;
            mStoreName.setText(mStore.getStoreName());
            mIsExpress = false;
            // icon_2 marks the selected option and icon_1 the other, here and in onClick.
            mExpressImg.setImageResource(R.mipmap.select_delivery_activity_icon_1);
            mSelfImg.setImageResource(R.mipmap.select_delivery_activity_icon_2);
        }
    }

    @OnClick({R.id.express, R.id.self, R.id.btn_submit, R.id.checked_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.express:
                mIsExpress = true;
                mExpressImg.setImageResource(R.mipmap.select_delivery_activity_icon_2);
                mSelfImg.setImageResource(R.mipmap.select_delivery_activity_icon_1);
                break;
            case R.id.self:
                mIsExpress = false;
                mExpressImg.setImageResource(R.mipmap.select_delivery_activity_icon_1);
                mSelfImg.setImageResource(R.mipmap.select_delivery_activity_icon_2);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.checked_store:
                // Going to pick a store switches the mode to self pickup first, so the returned
                // store applies to it.
                mIsExpress = false;
                mExpressImg.setImageResource(R.mipmap.select_delivery_activity_icon_1);
                mSelfImg.setImageResource(R.mipmap.select_delivery_activity_icon_2);
                Intent intent = new Intent(getApplicationContext(), SelectStoreActivity.class);
                intent.putExtra("productIDs", mProductIDs);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onEvent(Store1.DataBean store) {
        mStore = store;
        mStoreName.setText(mStore.getStoreName());
    }

    public void submit() {
        if (mIsExpress) {
            EventBus.getDefault()
                    .post(new Delivery(true));
        } else {
            // The check is on the displayed store name, not on mStore; with no store chosen the
            // name is empty and submit stops with a toast.
            String strName = mStoreName.getText().toString().trim();
            if (TextUtils.isEmpty(strName)) {
                showToast(getString(R.string.select_delivery_activity_text_1));
                return;
            }
            EventBus.getDefault()
                    .post(new Delivery(false, String.valueOf(mStore.getStoreId()), mStore.getStoreName(), mStore.getStoreAddress()));
        }
        // Finishes only after an event was posted; an early return above keeps the screen open.
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no further store events reach this finished
        // activity.
        EventBusUtil.getDefault().unregister(this);
        super.onDestroy();
    }

}
