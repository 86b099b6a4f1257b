/*
 * Edits either the group's name or the current user's nickname in that group, chosen by the
 * "updateNickName" intent extra, for the group in the "groupId" extra. The title bar's right
 * action calls submit, which trims the input, rejects empty text and sends one of two update
 * requests. Each success shows a toast and posts SuccessEvent(true) on the default EventBus, and
 * the screen stays open afterwards.
 */
package com.belvelio.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.titlebarlibrary.TitleBar;

import org.greenrobot.eventbus.EventBus;

/*
修改群名称或我的群昵称
 */
public class UpdateGroupNameActivity extends BaseActivity {
    private boolean mIsUpdateNickName = false;
    private String mGroupId;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.edit)
    EditText mEdit;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_group_name;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mIsUpdateNickName = intent.getBooleanExtra("updateNickName", false);
        // Only nickname mode changes the title; group-name mode keeps whatever title the layout
        // sets.
        if (mIsUpdateNickName) {
            mTitleBar.setTitle(getString(R.string.change_my_nickname));
        }
        mGroupId = intent.getStringExtra("groupId");
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        // Trimming makes input of only spaces count as empty, so "  " shows the not-empty message
        // and sends nothing.
        String edit = mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(edit)) {
            showToast(getString(R.string.content_not_empty));
        } else {
            if (mIsUpdateNickName) {
                updateNickName(edit);
            } else {
                updateGroupName(edit);
            }
        }
    }

    public void updateNickName(String content) {
        // The user id is read from the app-wide user info at the moment of the call, not cached in
        // the activity.
        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).updateGroupUserById(mGroupId, userId, content).compose(new Transformer<BaseModel>()
                .iOMainHasProgress(this, null))
                .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
            @Override
            public void onCall(BaseModel baseModel) {
                showToast(getString(R.string.success_update));
                EventBus.getDefault().post(new SuccessEvent(true));
            }
        });
    }

    public void updateGroupName(String content) {
        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // The two nulls are passed unchanged; only group id, user id and the new name are supplied
        // here.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).updateGroupById(mGroupId, userId, content, null, null)
                .compose(new Transformer<BaseModel>()
                .iOMainHasProgress(this, null))
                .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
            @Override
            public void onCall(BaseModel baseModel) {
                // The event and toast run only from onCall; nothing here closes the screen after
                // success.
                EventBus.getDefault().post(new SuccessEvent(true));
                showToast(getString(R.string.success_update));
            }
        });
    }
}
