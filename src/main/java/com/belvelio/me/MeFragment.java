/*
 * Drives the account page. After the view is bound it registers with EventBus, wires the title
 * bar's right action to settings, hides the store rows for one user level and requests counts from
 * the server. onResume refreshes the avatar, name, rank and store name from the user info cached
 * on the application singleton, and keeps the avatar URL that a head click later previews. Each
 * bound click builds one Intent and starts a screen, passing staff or store ids from that same
 * cached info. A successful SuccessEvent repeats the count request, and the registration made at
 * setup is removed in onDestroy.
 */
package com.belvelio.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.discover.ArtistDetailActivity;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.me.wallet.MyWalletActivity;
import com.belvelio.model.StaffInfo1;
import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;
import com.obtafen.activity.home.order.OrderShoppingListActivity;
import com.obtafen.activity.home.price.PriceTypeListActivity;
import com.obtafen.activity.mine.ApplyJoinStoreActivity;
import com.obtafen.activity.mine.LeaveStoreApply;
import com.obtafen.activity.mine.ShoppingCartActivity;
import com.obtafen.activity.pic.preview.ImagePagerActivity;
import com.obtafen.activity.userinfo.SettingActivity;
import com.obtafen.activity.userinfo.UserInfoActivity;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.tool.UserInfoUitl;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.work_number)
    TextView mWorkNumber;
    @BindView(R.id.shop_car)
    TextView mShopCar;
    /**
     * Avatar URL cached by onResume and null before that. The head click reuses it as the full,
     * thumb and mid URL of the single preview image.
     */
    private String mHeadUrl;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.apply_for_shop)
    View mApplyForShop;
    @BindView(R.id.store)
    View mStore;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.leave_dian)
    View mLeaveDian;
    @BindView(R.id.store_line)
    View mStoreLine;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_me_frament;
    }

    @Override
    protected void afterInstanceView() {
        // Paired with the unregister in onDestroy. Without it onEvent never receives SuccessEvent.
        EventBusUtil.getDefault().register(this);
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        // init only adjusts visibility from the login level. getInfo then requests counts, and it
        // does nothing when no user info is cached.
        init();
        getInfo();
    }

    /**
     * ButterKnife looks up each listed id as a required view when it binds, so every id here must
     * exist in the layout.
     */
    @OnClick({R.id.head, R.id.user_info, R.id.order, R.id.store, R.id.wallet, R.id.work, R.id.person_info, R.id.artistInfo, R.id.shopCar, R.id.matters, R.id.applyForShop, R.id.leave_dian})
    public void onClick(View view) {
        UserInfoUitl userInfo = HayApp.getInstance().mUserInfo;
        // Returns before any Intent is built when no user info is cached, so the cases below can
        // use userInfo without a null check.
        if (HayApp.getInstance().mUserInfo == null) {
            return;
        }
        // Whichever case runs uses this one blank Intent and sets its own target class and extras
        // on it.
        Intent intent = new Intent();
        switch (view.getId()) {
            /**
             * 钱包
             */
            case R.id.wallet:
                intent.setClass(getActivity(), MyWalletActivity.class);

                startActivity(intent);
                break;
            case R.id.head:
                // The image pager takes a list of WorkInfoImage, so the avatar is wrapped as a
                // one-element list and shown at index 0.
                ArrayList<WorkInfoImage> workInfoImageList = new ArrayList<WorkInfoImage>();
                WorkInfoImage workInfoImages = new WorkInfoImage();
                workInfoImages.setUrl(mHeadUrl);
                workInfoImages.setThumbUrl(mHeadUrl);
                workInfoImages.setMid(mHeadUrl);
                workInfoImageList.add(workInfoImages);
                intent.setClass(getActivity(), ImagePagerActivity.class);
                intent.putExtra("image_urls", workInfoImageList);
                intent.putExtra("image_index", 0);
                startActivity(intent);
                break;
            /**
             * 订单
             */
            case R.id.order:
                intent.setClass(getActivity(), OrderShoppingListActivity.class);
                startActivity(intent);
                break;
            /**
             * 报价单
             */
            case R.id.matters:
                // USER_MANAGER_LEAVE users first pick a store, and the Intent carries the
                // price-list function attributes. Every other user opens the price types of their
                // own store directly.
                if (HayApp.getInstance().loginedUser == UserLevel.USER_MANAGER_LEAVE) {
                    intent.setClass(getActivity(), ManagerSelectStoreActivity.class);
                    UserFunctionAttr functionAttr = new UserFunctionAttr();
                    functionAttr.setFuntionName(getString(R.string.price_list));
                    functionAttr.setFuntionID(FunctionID.FUNCTION_PRICELIST_ID);
                    intent.putExtra("functionAttr", functionAttr);
                } else {

                    // The key is kept exactly as spelled, because extras are looked up by exact
                    // key.
                    intent.putExtra("stroeID", userInfo.getUserInfoValue(StaffAttrName.storeId));
                    intent.setClass(getActivity(), PriceTypeListActivity.class);
                }
                startActivity(intent);
                break;
            /**
             * 设计师作品
             */
            case R.id.work:
                // MyWorkListActivity compares this id with the logged-in staff id to decide
                // whether its title bar offers publishing. Passing the user's own id here
                // therefore enables publishing.
                intent.putExtra("staffId", userInfo.getUserInfoValue(StaffAttrName.staffId));
                intent.setClass(getActivity(), MyWorkListActivity.class);
                startActivity(intent);
                break;
            /**
             * 设计师信息
             */
            case R.id.person_info:
                intent.setClass(getActivity(), ArtistDetailActivity.class);
                intent.putExtra("edit", true);
                intent.putExtra("staffId", userInfo.getUserInfoValue(StaffAttrName.staffId));
                startActivity(intent);
                break;
            /**
             * 门店
             */
            case R.id.store:
                intent.putExtra("storeId", userInfo.getUserInfoValue(StaffAttrName.storeId));
                intent.setClass(getActivity(), StoreDetailActivity.class);
                startActivity(intent);
                break;
            /**
             * 用户信息
             */
            case R.id.user_info:
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;
            /**
             * 购物车
             */
            case R.id.shopCar:
                intent.setClass(getActivity(), ShoppingCartActivity.class);
                startActivity(intent);
                break;

            /**
             * 加入门店
             */
            case R.id.applyForShop:

                intent.setClass(getActivity(), ApplyJoinStoreActivity.class);
                // Passes this fragment's TAG value under pageId so the receiving screen can tell
                // where it was opened from.
                intent.putExtra("pageId", TAG);
                startActivity(intent);
                break;

            /**
             * 离开门店
             */
            case R.id.leave_dian:

                intent.setClass(getActivity(), LeaveStoreApply.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Hides the join, leave and store rows and their divider lines only for USER_MANAGER_LEAVE. It
     * never sets them back to VISIBLE, so other levels depend on the layout's default visibility.
     */
    public void init() {
        if (HayApp.getInstance().loginedUser == UserLevel.USER_MANAGER_LEAVE) {
            mApplyForShop.setVisibility(View.GONE);
            mLeaveDian.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mStoreLine.setVisibility(View.GONE);
            mStore.setVisibility(View.GONE);
        }
    }

    /**
     * Requests StaffInfo1 for the cached staff id through the Java API, composed with the shared
     * Transformer bound to this fragment. onCall then writes the cart, order and work counts
     * followed by their unit strings. A null data block leaves the previous text in place.
     */
    public void getInfo() {
        if (HayApp.getInstance().mUserInfo != null) {
            String string = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .getStaffInfo1(string)
                    .compose(new Transformer<StaffInfo1>()
                            .iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<StaffInfo1>(getActivity()) {
                        @Override
                        public void onCall(StaffInfo1 staffInfo) {
                            StaffInfo1.DataBean data = staffInfo.getData();
                            if (data != null) {
                                // Each text is a number followed by a unit string, so a cart count
                                // of 3 shows as 3 followed by the part string.
                                mShopCar.setText(data.getCartNum() + getResources().getString(R.string.part));
                                mOrderNumber.setText(data.getGoodsOrderNum() + getResources().getString(R.string.count));
                                mWorkNumber.setText(data.getShowNum() + getResources().getString(R.string.works));
                            }
                        }
                    });
        }
    }

    @Subscribe
    public void onEvent(SuccessEvent event) {
        if (event.isSuccess()) {
            getInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Header values are reread on every resume, so any change to the cached user info shows
        // when the page resumes. When the info is null, nothing is cleared.
        if (HayApp.getInstance().mUserInfo != null) {
            mHeadUrl = HayApp.getInstance().mUserInfo.getUserInfoValue("userIcon");
            mHead.setImageURI(mHeadUrl);
            String userNickname = HayApp.getInstance().mUserInfo.getUserInfoValue("userNickname");
            String companyRankName = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyRankName);
            // The rank name goes into the view bound as phone, so that view does not show a phone
            // number.
            mPhone.setText(companyRankName);
            mName.setText(userNickname);
            mStoreName.setText(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeName));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in afterInstanceView, so the bus no longer calls onEvent
        // on this fragment.
        EventBusUtil.getDefault().unregister(this);
    }
}
