/*
 * Shows one brand's detail screen: a header with counts and product types, and a two-tab pager.
 * afterInstanceView reads the brand id from the intent and builds the tabs. It then fetches the
 * brand. When data arrives, load fills the header and posts the brand's data bean on the default
 * EventBus. The home and introduce fragments subscribe to that event type to fill their own
 * content.
 */
package com.belvelio.common;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Brand;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.utils.AppUtil;
import com.belvelio.view.TabLayoutPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.obtafen.library.R2;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandDetailActivity extends BaseActivity {

    @BindView(R2.id.brand_bg)
    SimpleDraweeView mBrandBg;
    @BindView(R2.id.tabLayout_viewPager)
    TabLayoutPager mTabLayoutPager;
    @BindView(R2.id.head)
    SimpleDraweeView mHead;
    @BindView(R2.id.name)
    TextView mName;
    @BindView(R2.id.cover_city_num)
    TextView mCoverCityNum;
    @BindView(R2.id.store_city_num)
    TextView mStoreCityNum;
    @BindView(R2.id.order_num)
    TextView mOrderNum;
    @BindView(R2.id.product_type)
    TextView mProductType;
    @BindView(R2.id.appBar_Layout)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Tab fragments and their titles are kept in parallel lists; index i of one matches index i of
     * the other.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mStringList = new ArrayList<>();
    private String mBrandId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected void afterInstanceView() {
        // An offset of 0 means the app bar is fully expanded, so the title bar stays transparent;
        // any scroll paints it solid.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.color_33ccff));
                }
            }
        });
        // The brand id comes only from the "brandId" intent extra and is null if the extra is
        // absent.
        mBrandId = getIntent().getStringExtra("brandId");
        initTabLayout();
    }

    private void initTabLayout() {
        BrandDetailHomeFragment brandDetailHomeFragment = new BrandDetailHomeFragment();
        BrandDetailIntroduceFragment brandDetailIntroduceFragment = new BrandDetailIntroduceFragment();

        mFragmentList.add(brandDetailHomeFragment);
        mFragmentList.add(brandDetailIntroduceFragment);

        mStringList.add(getString(R.string.home_page));
        mStringList.add(getString(R.string.brand_introduce));

        mTabLayoutPager.addTab(mFragmentList, mStringList);

        final TabLayout  tabLayout = mTabLayoutPager.getTabLayout();

        // Queued on the tab layout's view so the indicator call runs after the current UI work.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                AppUtil.setIndicator(tabLayout,45,45);
            }
        });
        mTabLayoutPager.setViewPagerScroll(false);

        // Page changes follow tab selection. Tab position 0 shows the home fragment and 1 shows
        // the introduce fragment, in the order they were added.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabLayoutPager.getViewPager().setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Loads after the tabs and their fragments exist, so the data bean is posted only once
        // they have been handed to the pager.
        load();
    }

    public void load() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getBrandDetail(mBrandId).compose(new Transformer<Brand>().iOMainHasProgress(this,mFragmentManager)).subscribe(new AbstractTokenObserver<Brand>(this, getSupportFragmentManager()) {
            @Override
            public void onCall(Brand brand) {
                Brand.DataBean dataBean = brand.getData();
                // A null data bean leaves the header unchanged and posts no event, so the
                // fragments get nothing.
                if(dataBean!=null){

                    mBrandBg.setImageURI(dataBean.getBackGround());
                    mHead.setImageURI(dataBean.getBrandLogo());
                    mName.setText(dataBean.getBrandName());

                    // With a cover count of 12 this shows the label, a space, "12" and a trailing
                    // " | " separator.
                    mCoverCityNum.setText(getString(R.string.covey_cities) + " " + dataBean.getCoverCityNum() + " | ");
                    mStoreCityNum.setText(getString(R.string.city) + " " + dataBean.getStoreCityNum() + getString(R.string.store) + " | ");
                    mOrderNum.setText(getString(R.string.recent_order) + " " + dataBean.getOrderNum());
                    List<Brand.DataBean.ProductTypeBean> typeBeanList = dataBean.getProductType();
                    StringBuilder productTypeStr = new StringBuilder(getString(R.string.classification));
                    // Joins type names with "、" and no separator after the last, e.g. A, B, C
                    // gives label + "A、B、C"; an empty list leaves only the label.
                    for (int i = 0;i<typeBeanList.size();i++){
                        if(i == typeBeanList.size()-1){
                            productTypeStr.append(typeBeanList.get(i).getPTYPENAME());
                        }else{
                            productTypeStr.append(typeBeanList.get(i).getPTYPENAME()).append("、");
                        }
                    }
                    mProductType.setText(productTypeStr.toString());
                    // Posted after the header is filled; subscribers receive the same bean object.
                    EventBus.getDefault().post(dataBean);
                }
            }
        });
    }

}
