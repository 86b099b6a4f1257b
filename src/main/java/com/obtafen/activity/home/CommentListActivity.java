/*
 * Shows a staff member's comments, starting from the list passed in the "commentlist" extra, and
 * appends further pages when the user loads more. A label row at the top offers the four comment
 * types from FunctionListUtil. Each loadMore raises currentPage and sends a findComment request
 * for that page. OnResponse appends the comments from the reply's first element to mList and
 * redraws the list. On an empty reply it steps currentPage back, so the same page is requested
 * again.
 */
package com.obtafen.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtafen.R;
import com.obtafen.activity.function.FunctionListUtil;
import com.obtafen.adapter.message.CommentListAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.home.comment.CommentAttr;
import com.obtafen.bean.response.home.comment.UserCommentAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.OnLabelLayoutClickListener;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.weight.MyListView;
import com.obtafen.weight.label.GeneralLabelLayout;

import java.util.ArrayList;

public class CommentListActivity extends TabContentRefreshActivity implements
        OnLabelLayoutClickListener, RefreshRealizeListener {
    // 声明
    private MyListView myListView;
    private ArrayList<CommentAttr> mList;
    private String staffId;
    private boolean isRefresh;
    /**
     * Starts at 2, so the first loadMore raises it to 3 before sending the request. It is
     * decremented only when a reply comes back empty.
     */
    private int currentPage = 2;
    private CommentListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_comment_list, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        init();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The adapter in init is built on this list, and later pages are appended to it.
            mList = (ArrayList<CommentAttr>) intent.getSerializableExtra("commentlist");
            staffId = intent.getStringExtra("staffId");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.comment_list_title));
        refreshModel(2);
        // Registering this activity sends the refresh layout's pull and load-more events to
        // pullRefresh and loadMore.
        setRefreshRealizeListener(this);
    }

    private void init() {
        View headView = setActivityHeaderView(R.layout.activity_comment_list_head);
        GeneralLabelLayout label = (GeneralLabelLayout) headView
                .findViewById(R.id.comment_labellayout);
        // The label row gets the all, good, center and bad entries, in that order, from
        // getCommentTypeList.
        label.setContentListLocal(FunctionListUtil.getCommentTypeList(getApplicationContext()), this);
        myListView = (MyListView) findViewById(R.id.comment_listview);
        mAdapter = new CommentListAdapter(mContext, mList);
        myListView.setAdapter(mAdapter);
    }

    @Override
    public void onLabelLaoutClick(View clickView, int id, int value, Object obj) {
    }

    private void loadComment() {
        ArrayList<Object> objectList = new ArrayList<Object>();
        objectList.add(new RequestParams("contro", "findComment"));
        objectList.add(new RequestParams("staffId", staffId));// 员工的Id
        // index carries the currentPage value after loadMore has already raised it.
        objectList.add(new RequestParams("index", String.valueOf(currentPage)));// 页码
        addTask("comment", objectList, new NetParamsAttr(PortID.HAYAPP_COMMENT_PORTID, true));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        PortID porid = netParamsAttr.getPortID();
        Object object = netParamsAttr.getResponseObject();
        if (porid == PortID.HAYAPP_COMMENT_PORTID) {
            dismiss();
            if (!StringUtil.isEmpty(object)) {
                // The reply is a list whose first element carries the comment page, and only that
                // element is read.
                ArrayList<UserCommentAttr> temp = (ArrayList<UserCommentAttr>) object;
                ArrayList<CommentAttr> tempList = temp.get(0).getComments();
                // An empty page leaves mList and the adapter unchanged but still finishes the
                // refresh, and currentPage keeps its advanced value.
                if (!StringUtil.isListEmpty(tempList)) {
                    mList.addAll(tempList);
                    refreshComment();
                }
                mRefreshFinish.refreshFinish();
            } else {
                // An empty reply undoes the increment from loadMore, so the next call asks for the
                // same page again. refreshFinish is not called on this path.
                currentPage--;
            }
        }
    }

    private void refreshComment() {
        mAdapter.setAdapter(mList);
    }

    @Override
    public void pullRefresh() {
    }

    @Override
    public void loadMore() {
        isRefresh = false;
        currentPage++;
        loadComment();
    }
}
