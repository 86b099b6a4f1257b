/*
 * Shows the signed-in user's feed of friends' shares as a paged list under a header with the
 * user's nickname and icon. After the view is created, onActivityCreated hides the tab header and
 * init builds the list header and adapter, then requests page 1. pullRefresh and loadMore set
 * currentPage and send a request. OnResponse uses that same currentPage to either replace the list
 * or append to it. Tapping the header background opens a photo picker whose result is shown in the
 * header, and tapping a share's picture opens an image browser over that share's pictures.
 */
package com.obtafen.activity.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelio.utils.AppUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.adapter.message.discover.DiscoverListAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.fragment.TabContentFragment;
import com.obtafen.bean.response.SearchFriendShares;
import com.obtafen.contanct.ImageType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverActivity extends TabContentFragment implements View.OnClickListener,
        DiscoverListAdapter.OnImageItemClick , RefreshRealizeListener {
    private static String TAG = DiscoverActivity.class.getSimpleName();
    /**
     * One-based page number shared by pullRefresh, loadMore and OnResponse; OnResponse decides
     * between replacing and appending by reading it, so it must hold the page that was actually
     * requested.
     */
    private int currentPage = 1;//当前页数

    /**
     * init Variable
     */
    private View mView;
    private RelativeLayout mHeaderRelative;
    private TextView mHeaderName;
    private ImageView mHeaderBg;
    private SimpleDraweeView mHeaderIcon;

    /**
     * Replaced outright when page 1 arrives, so the adapter is always handed the current list
     * object again through setAdapter rather than relying on the one given to its constructor.
     */
    private List<SearchFriendShares> mList;
    private DiscoverListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A bundle is created when none was saved so the refresh-list key can be put into it
        // before it is handed to the second super.onCreateView call.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString(BUNDLE_KAY, BUNDLE_VALUE_REFRESH_LISTVIEW);
        mView = inflater.inflate(R.layout.activity_discover, null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeaderView();
        init();
    }

    private void setHeaderView() {
        mTabActivity.setActivityHeaderVisible(false);
    }

    private void init() {
        mList = new ArrayList<>();
        refreshModel(3);
        // Registering this listener is how the refresh list reaches pullRefresh and loadMore
        // below.
        setRefreshRealizeListener(this);
        View mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.include_discover_actvitiy_headerview, null);
        // The header is a list header, so it scrolls away with the shares instead of staying
        // fixed.
        mRefreshListView.addHeaderView(mHeaderView);
        mHeaderRelative = (RelativeLayout) mHeaderView.findViewById(R.id.header_relative);
        // Header height is two thirds of the screen width, with integer division done first: width
        // 1080 gives 360 * 2 = 720, width 1000 gives 333 * 2 = 666.
        int width = ScreenUtils.getScreenWidth(mContext);
        int height = width / 3 * 2;
        // AbsListView.LayoutParams is used because the header view's parent is the list.
        mHeaderRelative.setLayoutParams(new AbsListView.LayoutParams(width, height));
        mHeaderName = (TextView) mHeaderView.findViewById(R.id.header_name);
        mHeaderBg = (ImageView) mHeaderView.findViewById(R.id.header_relative_bg);
        mHeaderBg.setOnClickListener(this);
        mHeaderIcon = (SimpleDraweeView) mHeaderView.findViewById(R.id.header_relative_icon);
        // A default picture is set as the background; a picked photo is later set as the image
        // drawn over it, not as a new background.
        mHeaderBg.setBackgroundResource(R.mipmap.discover_activity_bg);
        mHeaderName.setText(HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.userNickname));
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, mHeaderIcon, HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.userIcon));
        mAdapter = new DiscoverListAdapter(mContext, mList, this);
        mRefreshListView.setDividerHeight(0);
        mRefreshListView.setAdapter(mAdapter);
        // The first load uses currentPage, which is still 1 here.
        http_FriendShares(currentPage);
    }

    /**
     * Sends one page request for the current staff id; the page number travels as a string and the
     * answer comes back through OnResponse, matched by its port id.
     */
    private void http_FriendShares(int page) {
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("contro", "searchFriendShares"));
        params.add(new RequestParams("snUserId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("pageIndex", String.valueOf(page)));
        addTask("share", params, new NetParamsAttr(PortID.HAYAPP_SEARCHFRIENDSHARES_PORTID, true));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        if (portID == PortID.HAYAPP_SEARCHFRIENDSHARES_PORTID) {
            // A null or empty page leaves mList as it is, and a raised currentPage is lowered
            // again so the same page is requested on the next load more.
            boolean loaded = false;
            if (!StringUtil.isEmpty(response)) {
                // The cast assumes the response for this port is a list of SearchFriendShares.
                ArrayList<SearchFriendShares> tempList = (ArrayList<SearchFriendShares>) response;
                if (!StringUtil.isEmpty(tempList)) {
                    // Page 1 replaces everything, so a pull refresh drops earlier pages; later
                    // pages are appended, e.g. 10 items from page 1 plus 10 from page 2 give 20.
                    if (currentPage == 1) {
                        mList = tempList;
                    } else {
                        mList.addAll(tempList);
                    }
                    mAdapter.setAdapter(mList);
                    loaded = true;
                }
            }
            if (!loaded && currentPage > 1) {
                currentPage--;
            }
            // Called for every answer on this port, empty or not, so the refresh or load-more
            // indicator always stops.
            mFragmentRefreshFinish.refreshFinish();
        }
    }

    @Override
    protected void onFragmentOnResume() {

    }

    @Override
    protected void onFragmentOnPause() {

    }

    @Override
    public void pullRefresh() {
        currentPage = 1;
        http_FriendShares(currentPage);
    }

    @Override
    public void loadMore() {
        // The page is raised before the request; if page 3 comes back empty OnResponse lowers it
        // to 2, so the next load more asks for 3 again.
        currentPage++;
        http_FriendShares(currentPage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_relative_bg:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The dialog has a single entry, and the chosen index is ignored, so any tap on it
                // opens the picker.
                String[] tempData = new String[]{getString(R.string.personcenter_activity_select_header)};
                builder.setItems(tempData, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext, PhotoPickerActivity.class);
                        // The picker is asked to show the camera, use select mode 0 and allow at
                        // most one picture; request code 1 is what onActivityResult matches.
                        intent.putExtra("is_show_camera", true);
                        intent.putExtra("select_mode", 0);
                        intent.putExtra("max_num", 1);
                        startActivityForResult(intent, 1);
                    }
                });
                builder.create().show();
                break;
            default:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, and only the first returned path is used.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList<String> result = data.getStringArrayListExtra("picker_result");
                    if (!StringUtil.isListEmpty(result)) {
                        // The picked picture is only set on the view here; nothing in this method
                        // stores or uploads it.
                        mHeaderBg.setImageURI(Uri.parse(result.get(0)));
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onImageIndexClick(int index, int position) {
        // index selects the share in mList and position the picture the browser opens first; an
        // index past the end of the list does nothing.
        if (mList.size() > index) {
            ArrayList<WorkInfoImage> workInfoImages = new ArrayList<>();
            if (mList.get(index).getShareImages()!= null) {
                // Each string from AppUtil.getImages is used alike as id, thumbnail URL and full
                // URL.
                List<String> images = AppUtil.getImages(mList.get(index).getShareImages());
                for (int i = 0; i < images.size(); i++) {
                    WorkInfoImage workInfoImage = new WorkInfoImage();
                    workInfoImage.setMid(images.get(i));
                    workInfoImage.setThumbUrl(images.get(i));
                    workInfoImage.setUrl(images.get(i));
                    workInfoImages.add(workInfoImage);
                }
                // The browser opens only when the share has an image field; when it is null the
                // tap does nothing.
                imageBrower(getActivity(), position, workInfoImages);
            }
        }
    }
}
