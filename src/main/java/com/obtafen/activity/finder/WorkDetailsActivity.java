/*
 * Shows one posted work, passed in as the "workinfo" extra: an image banner, text, price, order
 * count, publisher details, a preview of the first comment, and a two-column grid of the same
 * staff member's works that pages with load-more. The requests form a chain: init asks for
 * comments and staff details, the comment reply asks for the first page of works, and the
 * work-list reply closes the loading dialog. OnResponse sends each reply, by PortID, into the
 * shared state mCommentAttr, mArraylist and currentPage. Tapping a grid item opens this screen
 * again for that work and finishes the current one.
 */
package com.obtafen.activity.finder;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.CommentListActivity;
import com.obtafen.adapter.finder.WorkListRecyclerViewAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.home.UserStyleAttr;
import com.obtafen.bean.response.home.comment.CommentAttr;
import com.obtafen.bean.response.home.comment.UserCommentAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.ImageType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.CommonUtil;
import com.obtafen.utils.banner.BannerShowTypeConfig;
import com.obtafen.utils.banner.FrescoImageLoader;
import com.obtafen.weight.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailsActivity extends TabContentRefreshActivity
        implements View.OnClickListener, RefreshRealizeListener, HayBaseRecyclerViewAdapter.OnItemClickLitener<WorkInfoAttr> {
    private String TAG = WorkDetailsActivity.class.getSimpleName();
    private TextView title_msg;
    //评论区
    private RelativeLayout allCommentLayout;
    private RoundImageView review_img;
    private TextView review_num, review_name, review_msg;
    private LinearLayout mTopLayout;
    private RecyclerView myRecyclerView;
    private ArrayList<WorkInfoAttr> mArraylist;
    private TextView zan, ren, my_name, my_num, my_add, my_cm;
    /**
     * Copied out of workInfo by getDataFromIntent and shown by initWorkInfo.
     */
    private String m_name, showContent,price, order_num, staffId,storeAddress;
    private String icon;
    /**
     * Banner images; when the work has none, this is a one-item list holding only its thumbnail
     * URL.
     */
    private ArrayList<WorkInfoImage> array_url;
    private Banner mBanner;
    private SimpleDraweeView my_img;
    private WorkInfoAttr workInfo;
    private WorkListRecyclerViewAdapter mAdapter;
    private UserStyleAttr mUserStyle;
    private UserCommentAttr mCommentAttr;
    private TextView noCommentText;
    private LinearLayout commentLayout;
    /**
     * One-based page of the staff work list; page 1 replaces mArraylist and later pages append to
     * it.
     */
    private int currentPage = 1;
    private boolean isRefresh = true;
    private String roleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_work_details_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        setHeaderFoot();
        getDataFromIntent();
        // getDataFromIntent has already called finish() in this case. Returning skips init, so the
        // views, banner and requests are never set up; a finish() inside onCreate leads straight
        // to onDestroy, which is why onDestroy checks mBanner for null.
        if (workInfo == null) {
            return;
        }
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay restarts each time the screen starts and is stopped only in onDestroy.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when init was skipped because no work was passed in.
        if (mTopLayout != null) {
            mTopLayout.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when init never ran.
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    /**
     * 设置头部和底部
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.is_finder_product_management));
        refreshModel(2);
        // This activity receives pullRefresh and loadMore from the refresh base class.
        setRefreshRealizeListener(this);
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            workInfo = (WorkInfoAttr) intent.getSerializableExtra("workinfo");
            if (workInfo == null) {
                finish();
                return;
            }
            icon = workInfo.getUserIcon();
            m_name = workInfo.getUserName();
            showContent = workInfo.getShowContent();
            // Example: a work with no images but a thumbnail URL gets a banner of exactly one
            // image built from that URL.
            if (!StringUtil.isListEmpty(workInfo.getImages())) {
                array_url = workInfo.getImages();
            } else {
                array_url = new ArrayList<>();
                WorkInfoImage tempItem = new WorkInfoImage();
                tempItem.setUrl(workInfo.getShowThumburl());
                array_url.add(tempItem);
            }
            staffId = workInfo.getStaffId();
            price = workInfo.getPrice();
            order_num = workInfo.getOrders();
            storeAddress=workInfo.getStoreAddress();
            roleName=workInfo.getRoleName();
        }
    }

    /**
     * 初始化控件
     */
    private void init() {
        mUserStyle=new UserStyleAttr();
        mArraylist=new ArrayList<>();
        mCommentAttr=new UserCommentAttr();
        mTopLayout=(LinearLayout)findViewById(R.id.activity_work_details_pager_top_layout);
        myRecyclerView = (RecyclerView) findViewById(R.id.activity_work_details_pager_recycleview);
        // Two columns, filled row by row from top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        myRecyclerView.setLayoutManager(gridLayoutManager);
        myRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid moves with the page's scroll container instead of
        // scrolling on its own.
        myRecyclerView.setNestedScrollingEnabled(false);
        mAdapter=new WorkListRecyclerViewAdapter(mContext,mArraylist,this);
        myRecyclerView.setAdapter(mAdapter);
        // Spacing for the grid items, drawn in the given color by the item decoration.
        int space = PreferUtil.getDimension(R.dimen.view_margin_5);
        myRecyclerView.addItemDecoration(
                new RecyclerViewGridItemDecortion(mContext, space, PreferUtil.getColor(R.color.color_eeeeee)));
        myRecyclerView.setVerticalScrollBarEnabled(true);
        zan = (TextView) findViewById(R.id.activity_worklist_details_pager_zan);
        ren = (TextView) findViewById(R.id.activity_worklist_details_pager_ren);
        title_msg = (TextView) findViewById(R.id.activity_worklist_details_pager_msg);
        my_img = (SimpleDraweeView) findViewById(R.id.work_item_my_img);
        my_name = (TextView) findViewById(R.id.work_item_my_name);
        my_num = (TextView) findViewById(R.id.work_item_my_num);
        my_add = (TextView) findViewById(R.id.work_details_pager_my_add);
        my_cm = (TextView) findViewById(R.id.work_details_pager_detail_my_cm);
        allCommentLayout = (RelativeLayout) findViewById(R.id.work_details_pager_allcomment_layout);
        commentLayout = (LinearLayout) findViewById(R.id.work_details_pager_comment_layout);
        noCommentText = (TextView) findViewById(R.id.work_details_pager_no_comment_text);
        review_num = (TextView)findViewById(R.id.work_details_pager_detail_review_num);
        review_img=(RoundImageView)findViewById(R.id.work_details_pager_detail_review_img);
        review_name=(TextView)findViewById(R.id.work_details_pager_detail_review_name);
        review_msg=(TextView)findViewById(R.id.work_details_pager_detail_review_msg);
        // The loading dialog opened here is dismissed by the work-list response.
        showDiaLog(2);
        // The header is filled from the intent data first; the comment reply is what asks for the
        // work list, so that list is not requested here.
        initWorkInfo();
        loadComment();
        // The staff detail reply may later overwrite the avatar, name and order count set by
        // initWorkInfo.
        loadUserInfo();
    }

    /**
     * 获取作品列表
     */
    private void loadWorkList(int page){
        List<Object> mList=new ArrayList<>();
        mList.add(new RequestParams("staffId",workInfo.getStaffId()));
        // The page number is sent as a string, starting at 1.
        mList.add(new RequestParams("index",String.valueOf(page)));
        addTask("dtww/show/staff",mList,new NetParamsAttr(PortID.HAYAPP_DTWW_SHOW_STAFF_PORTID,true, TAG));
    }

    /**
     * 初始化作品信息
     */
    private void initWorkInfo() {
        initPager();
        // Falls back to the "no description" text when the work has no store address.
        my_add.setText(TextUtils.isEmpty(storeAddress)?getString(R.string.is_no_description):storeAddress);
        String tempName=m_name;
        if(!TextUtils.isEmpty(roleName)){
            // With a role the line reads "name/role"; without one it is the name alone.
            tempName+="/"+roleName;
        }
        my_name.setText(tempName);
        title_msg.setText(showContent);
        // The price goes through getFormatMoney and is shown after a ￥ prefix.
        zan.setText("￥: " + StringUtil.getFormatMoney(price));
        ren.setText(order_num + getString(R.string.str_order));
        my_num.setText(getString(R.string.is_mine_already_single) + order_num + getString(R.string.str_order_end));
        // Loads the publisher icon from the intent data; the staff detail reply may replace it
        // with the staff logo.
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE, my_img, icon);
    }

    private void initPager() {
        mBanner = (Banner) findViewById(R.id.activity_worklist_tab_details_pager);
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        mBanner.setImageLoader(new FrescoImageLoader(BannerShowTypeConfig.THUMBNAIL));
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(CommonUtil.defaultTurnTime);
        mBanner.setImages(array_url);
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Moves the click position down by one before using it as an index into array_url,
                // so a click reported as 1 opens image 0.
                imageBrower(mContext, position - 1, array_url);
            }
        });
        // Must run after the style, loader, delay and images are set so that they take effect.
        mBanner.start();
    }

    /**
     * 刷新评论
     */
    private void refreshComment() {
        // Also hands the current work list to the adapter.
        refreshMore();
        if (!StringUtil.isListEmpty(mCommentAttr.getComments())) {
            // Only the first comment is previewed; the count shown is the server's total.
            review_num.setText(mCommentAttr.getCommentCount());
            commentLayout.setVisibility(View.VISIBLE);
            noCommentText.setVisibility(View.GONE);
            allCommentLayout.setOnClickListener(this);
            HayApp.getInstance().getImageLoader().load(mCommentAttr.getComments().get(0).getUserIcon(),review_img);
            review_name.setText(mCommentAttr.getComments().get(0).getUserNickname());
            review_msg.setText(mCommentAttr.getComments().get(0).getContent());
        } else {
            review_num.setText(String.valueOf(0));
            commentLayout.setVisibility(View.GONE);
            noCommentText.setVisibility(View.VISIBLE);
            // The listener is set in both branches, so the comment area opens the full comment
            // list even when there are no comments.
            allCommentLayout.setOnClickListener(this);
        }
        // Ends the refresh indicator after the comment section is redrawn.
        mRefreshFinish.refreshFinish();
    }

    /**
     * 获取发布者信息
     */
    private void loadUserInfo(){
        ArrayList<Object> mList = new ArrayList<>();
        mList.add(new RequestParams("staffId", workInfo.getStaffId()));
        addTask("account/staff/detail", mList, new NetParamsAttr(PortID.HAYAPP_ACCOUNT_STAFF_DETAIL_PORTID,true));
    }

    /**
     * 获取评论
     */
    private void loadComment(){
        ArrayList<Object> mList = new ArrayList<>();
        mList.add(new RequestParams("commentType", "SHOW"));
        // Comments are looked up by the work's show id with type "SHOW".
        mList.add(new RequestParams("commentId", workInfo.getShowId()));
        // Only the first page of comments is requested; the preview needs just the first entry.
        mList.add(new RequestParams("index", String.valueOf(1)));
        addTask("dtww/comment/search", mList, new NetParamsAttr(PortID.HAYAPP_COMMENT_PORTID,true));
    }

    /**
     * 刷新作品数据
     */
    private void refreshMore(){
        // The adapter must be given the list again each time because a page-1 reply swaps
        // mArraylist for a new list object.
        mAdapter.setAdapter(mArraylist);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        PortID porid = netParamsAttr.getPortID();
        Object mObject = netParamsAttr.getResponseObject();
        if (porid==PortID.HAYAPP_DTWW_SHOW_STAFF_PORTID) {
            if (!StringUtil.isEmpty(mObject)) {
                ArrayList<WorkInfoAttr> tempList = (ArrayList<WorkInfoAttr>) mObject;
                if (!StringUtil.isListEmpty(tempList)) {
                    // Example: on page 1 the reply becomes the list; after loadMore raises
                    // currentPage to 2, the reply is appended. An empty page leaves the list as it
                    // was but still ends the refresh.
                    if (currentPage == 1) {
                        mArraylist = tempList;
                    } else {
                        mArraylist.addAll(tempList);
                    }
                }
                mRefreshFinish.refreshFinish();
                refreshMore();
                // Closes the loading dialog opened in init.
                dismiss();
            }
        }else if(porid==PortID.HAYAPP_COMMENT_PORTID){
            // An empty reply keeps the empty UserCommentAttr made in init, so refreshComment shows
            // the no-comment state.
            if(!StringUtil.isEmpty(mObject)) {
                mCommentAttr = (UserCommentAttr) mObject;
            }
            refreshComment();
            // Each comment reply asks for the current page of works; this is the only place the
            // first page is requested.
            loadWorkList(currentPage);
        }else if(porid==PortID.HAYAPP_ACCOUNT_STAFF_DETAIL_PORTID){
            // A null reply leaves the header as initWorkInfo set it.
            StaffAttr staffAttr=(StaffAttr)mObject;
            if(staffAttr!=null) {
                my_img.setImageURI(staffAttr.getStaffLogo());
                my_name.setText(staffAttr.getStaffNickName());
                my_num.setText(getString(R.string.is_mine_already_single) + staffAttr.getOrdersNumber() + getString(R.string.str_order_end));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_details_pager_allcomment_layout:
                Intent intent = new Intent(mContext, CommentListActivity.class);
                // Passes the comments from the latest comment reply, along with the publisher's
                // staffId.
                intent.putExtra("commentlist", mCommentAttr.getComments());
                intent.putExtra("staffId", staffId);
                moveToNextActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void pullRefresh() {

    }

    @Override
    public void loadMore() {
        // The page is raised before the request, so the reply is taken as a later page and
        // appended.
        isRefresh = false;
        currentPage++;
        loadWorkList(currentPage);
    }

    @Override
    public void onItemClick(View view, int position,WorkInfoAttr data) {
        // Opens a new copy of this screen for the tapped work and finishes this one, so Back skips
        // the previous work.
        Intent intent = new Intent(mContext, WorkDetailsActivity.class);
        intent.putExtra("workinfo", data);
        startActivity(intent);
        finish();
    }

    @Override
    public void onItemLongClick(View view, int position, WorkInfoAttr data) {

    }
}
