/*
 * Shows the members of one group, passed in through the launching Intent, and lets a group
 * administrator remove non-admin members with a long press. Removal is a Retrofit request
 * subscribed on an IO thread. On success it detaches the member's RabbitMQ queue from the group's
 * exchange, drops the row from mList (which the adapter renders), and posts a SuccessEvent. The
 * toolbar's confirm item opens the member chooser in add mode, and an AddGroupEvent that reports
 * success closes this screen.
 */
package com.obtafen.activity.message.crowd;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.model.GroupDetail;
import com.belvelio.model.eventbus.AddGroupEvent;
import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.MyListView;
import com.obtafen.utils.TextUtil;
import com.yanxing.adapterlibrary.CommonAdapter;
import com.yanxing.adapterlibrary.ViewHolder;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 群所有成员的列表
 */
public class CrowAllPeopleListActivity extends TabContentActivity implements Toolbar.OnMenuItemClickListener, AdapterView.OnItemLongClickListener {


    private MyListView mListView;
    /**
     * Kept so that onDestroy can dispose a delete request that is still pending.
     */
    private Disposable mSubscription;
    private String mGroupId;

    /**
     * Comes from the Intent; the adapter reads this same list, so every removal must be followed
     * by notifyDataSetChanged.
     */
    private ArrayList<GroupDetail.DataBean.SnUsersBean> mList;
    private CommonAdapter<GroupDetail.DataBean.SnUsersBean> mAdapter;
    /**
     * Set from the isAdmin extra and false when the extra is absent, which disables deletion.
     */
    private boolean mIsAdmin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate and is undone in onDestroy.
        EventBusUtil.getDefault().register(this);
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_all_people_list, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        // Item id 1 is the id onMenuItemClick checks for; showAsAction 2 keeps the item always
        // shown in the toolbar.
        MenuItem menuItem = app_header.mToolBar.getMenu().add(Menu.NONE, 1, 0, getString(R.string.confirm));
        menuItem.setShowAsAction(2);
        app_header.mToolBar.setOnMenuItemClickListener(this);
        // The Intent must be read before init, because init builds the adapter on mList.
        getDataFromIntent();
        setHeaderFoot();
        init();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // When extras are missing, mIsAdmin stays false and mGroupId and mList are null.
            mIsAdmin = intent.getBooleanExtra("isAdmin", false);
            mGroupId = intent.getStringExtra("groupId");
            mList = intent.<GroupDetail.DataBean.SnUsersBean>getParcelableArrayListExtra("crowdlist");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.all_participants));
    }

    private void init() {
        mListView = (MyListView) findViewById(R.id.allpeopleList);
        mListView.setOnItemLongClickListener(this);
        // Each row shows the member's nickname and icon; the icon URL goes through
        // TextUtil.handUserIcon before it is loaded.
        mAdapter = new CommonAdapter<GroupDetail.DataBean.SnUsersBean>(mList, R.layout.simole_listview_item_friend) {
            @Override
            public void onBindViewHolder(com.yanxing.adapterlibrary.ViewHolder viewHolder, int position) {
                viewHolder.setText(R.id.friendNickName, mList.get(position).getSnuserNickname());
                ImageView userico = (ImageView) viewHolder.findViewById(R.id.userico);
                HayApp.getInstance().getImageLoader().load(TextUtil.handUserIcon(mList.get(position).getSnuserIco()), userico);
            }

        };
        mListView.setAdapter(mAdapter);

    }


    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
        // Returns false for non-admin viewers and for members flagged as admin (snIsadmin 1), so
        // the press is not consumed and admins cannot be removed here. Returns true once the
        // confirm dialog has been shown.
        if (!mIsAdmin) {
            return false;

        } else {
            if (mList.get(position).getSnIsadmin() == 1) {
                return false;
            } else {
                new AlertDialog.Builder(this).setMessage(R.string.is_delete_user).
                        setPositiveButton(getString(R.string.sure),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Uses the position captured at long-press time, so the
                                        // group and user ids come from that row when the user
                                        // confirms.
                                        deleteGroup(position, String.valueOf(mList.get(position).getSngroupId()), String.valueOf(mList.get(position).getSnuserId()));

                                    }
                                })
                        .setNegativeButton(getString(R.string.cancel), null).show();
                return true;
            }
        }
    }

    public void deleteGroup(final int position, String sngroupId, String userId) {
        // Asks the server to remove userId from sngroupId and sends the current staff id as the
        // requester. Progress dialog 2 appears on subscribe and is dismissed on error or
        // completion.
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        ServiceAPI service = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        service.deleteGroupByUserId(sngroupId, userId, staffId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDiaLog(2);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onError(Throwable e) {

                        dismiss();
                        ToastUtil.show(getApplicationContext(), ErrorCodeUtil.getException(e));
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription = d;
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (ErrorCodeUtil.isSuccess(baseModel.getStatus())) {
                            // Names are read before remove(position), because removal shifts later
                            // members down and the index would then refer to someone else. For
                            // example, userId 15 and groupId 7 give the queue
                            // MESSAGE_RECEIVE_QUEUE+"15" and the exchange
                            // MESSAGE_CROWD_EXCHANGE+"7".
                            String oldQueueName = String.valueOf(mList.get(position).getSnuserId());
                            String exchangeQueueName = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + oldQueueName;
                            String oldExchangeName = String.valueOf(mList.get(position).getSngroupId());
                            String exchangeName = RabbitMQManager.MESSAGE_CROWD_EXCHANGE + oldExchangeName;
                            // Detaches this member's queue from the group's exchange, passing an
                            // empty routing key.
                            RabbitMQManager.newInstance().unBindExchange(exchangeName, exchangeQueueName, "");
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.show(getApplicationContext(), getString(R.string.delete_success));
                            // Posted on EventBus's default bus so that subscribers to SuccessEvent
                            // can react to the removal.
                            EventBus.getDefault().post(new SuccessEvent(true));
                        } else {
                            ToastUtil.show(getApplicationContext(), baseModel.getMessage());
                            // Status "2" also fires the implicit token.past.due.login action after
                            // the server message is toasted.
                            if (baseModel.getStatus().equals("2")) {
                                Intent m = new Intent();
                                m.setAction("token.past.due.login");
                                startActivity(m);
                            }
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(AddGroupEvent successEvent) {
        // Only a successful AddGroupEvent closes the screen; a failed one is ignored.
        if (successEvent.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
        // Disposing stops a delete that is still running from calling back into this destroyed
        // activity.
        if (mSubscription != null) {
            mSubscription.dispose();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == 1) {
            // Opens the chooser in add-user mode for this group. The click is reported as handled
            // for any item id.
            Intent intent = new Intent(getApplicationContext(), CrowdCreateChoosePeopleActivity.class);
            intent.putExtra("addGroupUser", true);
            intent.putExtra("groupId", mGroupId);
            startActivity(intent);
        }
        return true;
    }
}
