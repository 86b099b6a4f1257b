package com.belvelio.common;

import android.widget.TextView;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.model.Brand;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.library.R;
import com.obtafen.library.R2;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the brand's profile text. It registers on the event bus once its view is ready, fills the
 * text view from the posted brand data bean, and unregisters in onDestroy.
 */
public class BrandDetailIntroduceFragment extends BaseFragment {

    @BindView(R2.id.introduce)
    TextView mIntroduce;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_brand_detail_introduce;
    }

    @Override
    protected void afterInstanceView() {
        EventBusUtil.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Brand.DataBean dataBean) {
        if(dataBean!=null){
            // Removes only "\r\n" pairs, so "A\r\nB" shows as "AB" while a lone "\n" stays.
            mIntroduce.setText(dataBean.getBrandProfile().replaceAll("\r\n", ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }
}
