/*
 * Shows one purchasable product named by the "productID" intent extra and lets the user add a
 * chosen quantity to the cart. On creation, the class reads the id, sets up the views and footer,
 * and requests the product details. The reply fills in the name, price, description and image
 * banner. Both requests carry the tag "PurchaseProductDetailAc", and OnResponse routes their
 * replies by PortID. The add-to-cart button sends the NumChangeButton value together with the same
 * productID.
 */
package com.obtafen.activity.home.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.home.purchase.PurchaseProductAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.tools.CommonUtil;
import com.obtafen.utils.ScreenUtils;
import com.obtafen.utils.banner.BannerShowTypeConfig;
import com.obtafen.utils.banner.FrescoImageLoader;
import com.obtafen.weight.NumChangeButton;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseProductDetailActivity extends TabContentActivity implements View.OnClickListener {
    private String productID;//产品ID;
    private Banner productBanner;
    private TextView productName;
    private TextView productPrice;
    private TextView productDetail;
    private NumChangeButton productNumView;
    private Button productAddCart;
    private PurchaseProductAttr purchaseProductAttr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_purchaseproductdetail, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        // Must run before initView, because initView starts the detail request that uses
        // productID; without the extra, productID stays null.
        getDataFromeIntent();
        setHeaderFoot();
        initView();
    }

    private void getDataFromeIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            productID = intent.getStringExtra("productID");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.purchaseproductdetail));
    }

    private void initView() {
        productBanner = (Banner) findViewById(R.id.ac_product_banner);
        int width = ScreenUtils.getScreenWidth(mContext);
        int height = width;
        // Makes the banner square at full screen width; for example, a 1080 px wide screen gives
        // 1080×1080.
        productBanner.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        productName = (TextView) findViewById(R.id.product_name);
        productPrice = (TextView) findViewById(R.id.product_price);
        productDetail = (TextView) findViewById(R.id.product_detail_tv);
        View mFootView = setActivityFootView(R.layout.purchaseproductdetail_footview);
        productNumView = (NumChangeButton) mFootView.findViewById(R.id.product_detial_numview);
        productAddCart = (Button) mFootView.findViewById(R.id.product_detial_addcart);
        productAddCart.setOnClickListener(this);
        // The progress dialog is shown here instead of inside loadProductDetail, and OnResponse
        // dismisses it.
        showDiaLog(2);
        loadProductDetail();
    }

    /**
     * Describe:获取产品的详细信息
     */
    private void loadProductDetail() {
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("goodsId", productID));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_SCGOODS_PRODUCT_FINDID_PORTID, true, "PurchaseProductDetailAc");
        addTask("scgoods/product/findid", params, netParamsAttr);
    }

    /**
     * Describe:加入购物车
     */
    private void addCart(String num, String goodId) {
        showDiaLog(2);
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("staffId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("scgoodsNumber", num));
        params.add(new RequestParams("scgoodsId", goodId));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_SCGOODS_PRODUCT_JOINCART_PORTID, false, "PurchaseProductDetailAc");
        // OnResponse shows its own success or failure toast for this port.
        netParamsAttr.setToastInfo(false);
        netParamsAttr.setGetResponse(true);
        addTask("scgoods/product/joincart", params, netParamsAttr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_detial_addcart:
                // Sends the quantity currently held by the footer NumChangeButton, as a string,
                // with the product id from the intent.
                addCart(productNumView.getFinalNum(), productID);
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        boolean isSuccess = netParamsAttr.isSuccess();
        if (portID == PortID.HAYAPP_SCGOODS_PRODUCT_FINDID_PORTID) {
            if (tag.equals("PurchaseProductDetailAc")) {
                // An empty response leaves the views unfilled, but the dialog is still dismissed.
                if (!StringUtil.isEmpty(response)) {
                    purchaseProductAttr = (PurchaseProductAttr) response;
                    refreshUI(purchaseProductAttr);
                }
                dismiss();
            }
        } else if (portID == PortID.HAYAPP_SCGOODS_PRODUCT_JOINCART_PORTID) {
            if (tag.equals("PurchaseProductDetailAc")) {
                if (isSuccess) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.add_to_succus));
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.join_to_cart_faile));
                }
                dismiss();
            }
        }
    }

    /**
     * Describe:更新UI。
     */
    private void refreshUI(PurchaseProductAttr purchaseProductAttr) {
        productName.setText(purchaseProductAttr.getGoodsName());
        // Prefixes the formatted price with a yen sign and a space.
        productPrice.setText(("￥ " + StringUtil.getFormatMoney(purchaseProductAttr.getGoodsPrice())));
        productDetail.setText(purchaseProductAttr.getGoodsIntro());

        //设置图片的轮播
        if (!StringUtil.isListEmpty(purchaseProductAttr.getGoodsshowImage())) {
            productBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            productBanner.setIndicatorGravity(BannerConfig.CENTER);
            productBanner.setImageLoader(new FrescoImageLoader(BannerShowTypeConfig.MEDIUMAP));
            productBanner.setImages(purchaseProductAttr.getGoodsshowImage());
            productBanner.isAutoPlay(true);
            productBanner.setDelayTime(CommonUtil.defaultTurnTime);
            productBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Subtracts one from the banner position before using it as an index into the
                    // image list; for example, position 1 opens image 0.
                    imageBrower(mContext, position - 1, purchaseProductAttr.getGoodsshowImage());
                }
            });
            // Starts only after the loader, images, timing and click listener are all set.
            productBanner.start();
        }
    }
}
