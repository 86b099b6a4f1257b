/*
 * Hosts a message area with three tabs, each a child fragment swapped into one container. It also
 * sets up a toolbar overflow menu whose item ids 0 to 3 open the add friend screen, the photo
 * picker, the crowd creation screen and the QR scanner. The child fragments are created lazily and
 * kept in fields, and currentFragment tracks the one on screen so selecting it again does not
 * replace it. Photo picking and scanning return through onActivityResult with request codes 1 and
 * 2. On API 23 and above, scanning first goes through a camera permission request with code 100.
 * Results are routed either through the host tab activity's moveToNextActivity or through a direct
 * startActivity.
 */
package com.belvelio.message;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvelio.discover.ArtistDetailActivity;
import com.belvelio.global.util.SchemeUtil;
import com.obtafen.activity.function.FunctionListUtil;
import com.obtafen.activity.message.AddFriendActivity;
import com.obtafen.activity.message.ContactsActivity;
import com.obtafen.activity.message.DiscoverActivity;
import com.obtafen.activity.message.FriendsChatActivity;
import com.obtafen.activity.message.PublishDiscoverActivity;
import com.obtafen.activity.message.crowd.CrowdCreateChoosePeopleActivity;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.base.HayApp;
import com.obtafen.base.fragment.BaseFragment;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class MsgFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.message_indicator)
    View mMessageIndicator;
    @BindView(R.id.hair_friend_circle_indicator)
    View mHairFriendCircleIndicator;
    @BindView(R.id.hair_friend_indicator)
    View mHairFriendIndicator;

    private View mView;
    /**
     * Child fragments are created on first use and then reused, so each tab keeps one instance for
     * the life of this fragment.
     */
    private FriendsChatActivity fragmentFriend;
    private DiscoverActivity fragmentDiscover;
    private ContactsActivity fragmentContact;
    private FragmentManager mChildFragManager;
    private Fragment currentFragment;// 当前显示的框架，用来判断是否刷新框架
    private static String TAG = MsgFragment.class.getSimpleName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated root is the ButterKnife binding source, so the @BindView fields are usable
        // from here on.
        mView = inflater.inflate(R.layout.fragment_msg, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mToolbar.setPopupTheme(R.style.toolbar_popmenu);
        mToolbar.setOverflowIcon(PreferUtil.getDrawable(R.mipmap.cc_main_popwindow_add));
        // Menu items are added by FunctionListUtil; their ids must be the 0 to 3 handled in
        // onMenuItemClick.
        FunctionListUtil.addMsgFunctionList(mToolbar.getMenu());
        // Passing FEATURE_ACTION_BAR satisfies the feature check inside setOverflowIconVisible.
        setOverflowIconVisible(Window.FEATURE_ACTION_BAR, mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(this);
        init();
    }

    /**
     * Calls setOptionalIconsVisible(true) by reflection on a menu whose runtime class is named
     * MenuBuilder, so overflow items show their icons. Any other feature id, a null menu or a
     * different menu class leaves the menu unchanged. Any reflection failure is swallowed, so
     * icons stay hidden instead of crashing the screen.
     */
    public static void setOverflowIconVisible(int featureId, Menu menu) {
        if (featureId == Window.FEATURE_ACTION_BAR) {
            // Matching on the simple name covers any class called MenuBuilder, whatever its
            // package.
            if (menu != null && menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 初始化并默认显示消息框架
     **/
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void init() {
        mChildFragManager = getChildFragmentManager();
        // 首先显示消息
        if (fragmentFriend == null) {
            fragmentFriend = new FriendsChatActivity();
        }
        // Set before committing so switchContent treats the message tab as current and ignores a
        // repeat click on it.
        currentFragment = fragmentFriend;
        FragmentTransaction transaction = mChildFragManager
                .beginTransaction();
        // The tag here is getClass().toString(), the "class "-prefixed full name, while
        // switchContent looks up getSimpleName(); that lookup finds nothing for this fragment, and
        // the currentFragment check is what stops a second replace.
        transaction.replace(R.id.msg_framelayout, currentFragment,
                fragmentFriend.getClass().toString()).commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One intent is shared by both request codes and retargeted with setClass in each branch.
        Intent intent = new Intent();
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 选择照片返回
                    ArrayList<String> result = data
                            .getStringArrayListExtra("picker_result");
                    intent.setClass(mContext, PublishDiscoverActivity.class);
                    intent.putExtra("selectPicList", result);
                    mTabActivity.moveToNextActivity(intent);
                    break;
                case 2:
                    // 二维码扫描返回后的处理
                    String resultString = data
                            .getStringExtra("result_string");
                    // When getQRCodeAction gives back something other than the raw text, the text
                    // is matched against the two known prefixes; when it gives back the same text,
                    // the whole text is used as the mobile for AddFriendActivity.
                    if (!SchemeUtil.getQRCodeAction(resultString).equals(
                            resultString)) {
                        // --------------------判断逻辑查看SchemeUtil.class系列方法--------------------------
                        // DMQR01--添加好友
                        // DMQR02--进入发现者主页----------------------------------
                        if (resultString.startsWith("DMQR02://")) {
                            intent.setClass(getActivity(),
                                    ArtistDetailActivity.class);
                            // The part after the action prefix, as returned by
                            // getQRCodeAfterActionContent, becomes the staff id.
                            intent.putExtra("staffId",
                                    SchemeUtil.getQRCodeAfterActionContent(resultString));
                            startActivity(intent);
                        } else if (resultString.startsWith("DMQR01://")) {
                            intent.setClass(getActivity(),
                                    AddFriendActivity.class);
                            intent.putExtra("mobile",
                                    SchemeUtil.getQRCodeAfterActionContent(resultString));
                            startActivity(intent);
                        } else {
                            ToastUtil.show(this, getString(R.string.invalid_qrcode));
                        }
                    } else {
                        // Unprefixed text goes through the tab activity, unlike the prefixed
                        // branches, which call startActivity directly.
                        intent.setClass(mContext, AddFriendActivity.class);
                        intent.putExtra("mobile", resultString);
                        mTabActivity.moveToNextActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the container content with to, under the given tag, only when no child fragment
     * with that tag is attached and to is not already current. setGoneView on the tab activity is
     * called just before each real switch. Replace removes the previous fragment from the manager,
     * so its tag lookup returns null again once the transaction has run, and it can be switched
     * back to later.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private void switchContent(Fragment to, String tag) {
        // 如果不是添加框架
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null && currentFragment != to) {
            mTabActivity.setGoneView();
            currentFragment = to;
            mChildFragManager.beginTransaction()
                    .replace(R.id.msg_framelayout, to, tag)
                    .commit();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    protected void onFragmentOnResume() {
        // 如果当前显示的框架是联系人框架，则更新联系人数据
        if (currentFragment != null && currentFragment == fragmentContact) {
            currentFragment.setUserVisibleHint(true);
        }
        LogFactory.e(TAG, "msgactivity:onFragmentOnResume");
    }


    @Override
    protected void onFragmentOnPause() {
        LogFactory.e(TAG, "msgactivity:onFragmentOnPause");
    }

    @OnClick({R.id.message, R.id.hair_friend_circle, R.id.hair_friend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message:
                mMessageIndicator.setVisibility(View.VISIBLE);
                mHairFriendCircleIndicator.setVisibility(View.INVISIBLE);
                mHairFriendIndicator.setVisibility(View.INVISIBLE);
                if (fragmentFriend == null) {
                    fragmentFriend = new FriendsChatActivity();
                }
                switchContent(fragmentFriend,
                        fragmentFriend.getClass().getSimpleName());
                break;
            case R.id.hair_friend_circle:
                mMessageIndicator.setVisibility(View.INVISIBLE);
                mHairFriendCircleIndicator.setVisibility(View.VISIBLE);
                mHairFriendIndicator.setVisibility(View.INVISIBLE);
                if (fragmentDiscover == null) {
                    fragmentDiscover = new DiscoverActivity();
                }
                switchContent(fragmentDiscover, fragmentDiscover.getClass().getSimpleName());
                break;
            case R.id.hair_friend:
                mMessageIndicator.setVisibility(View.INVISIBLE);
                mHairFriendCircleIndicator.setVisibility(View.INVISIBLE);
                mHairFriendIndicator.setVisibility(View.VISIBLE);
                if (fragmentContact == null) {
                    fragmentContact = new ContactsActivity();
                }
                switchContent(fragmentContact, fragmentContact.getClass().getSimpleName());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The intent starts out targeted at PhotoPickerActivity for item 1; items 0 and 2 retarget
        // it with setClass, and item 3 does not use it.
        Intent intent = new Intent(mContext, PhotoPickerActivity.class);
        switch (menuItem.getItemId()) {
            case 0:
                intent.setClass(mContext, AddFriendActivity.class);
                mTabActivity.moveToNextActivity(intent);
                break;
            case 1:
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 1);
                // max_num caps the picker at four selections; the result comes back with request
                // code 1.
                intent.putExtra("max_num", 4);
                startActivityForResult(intent, 1);
                break;
            case 2:
                //中文：作者名+圈
                String userName = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffNickName) + getString(R.string.circle);
                String userIcon = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffIco);
                intent.setClass(getActivity(), CrowdCreateChoosePeopleActivity.class);
                intent.putExtra("crowdName", userName);
                intent.putExtra("crowdIcon", userIcon);
                // An empty description is passed, and the name and icon come from the current
                // user's info.
                intent.putExtra("crowdDescible", "");
                mTabActivity.moveToNextActivity(intent);
                break;
            case 3:
                //扫描二维码，结果在onActivityResult中处理
                requestPermsison();
                break;
            default:
                break;
        }
        // Returns true for every id, unknown ones included, so the click is always reported as
        // handled.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the code used by requestPermsison; any other code is left to super only.
        if (requestCode == 100) {
            // An empty grantResults array, which the platform can deliver when the request is
            // interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //当用户同意，作相应的操作
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 2);
            } else {
                //当用户不同意，作相应的操作
                ToastUtil.show(this, getString(R.string.cant_open_camera));
            }
        }
    }

    /**
     * Opens the scanner with request code 2, asking for CAMERA first when needed. Below API 23
     * permissions are granted at install, so the scanner starts at once. From 23 on, a missing
     * grant triggers requestPermissions with code 100, and the scanner is then started from
     * onRequestPermissionsResult instead.
     */
    private void requestPermsison() {
        int permsissionBack = Build.VERSION.SDK_INT;
        if (permsissionBack >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请CAMERA权限
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 2);
            }
        } else {
            startActivityForResult(new Intent(mContext, CaptureActivity.class), 2);
        }
    }
}
