/*
 * Lets the user pick a notice type from a three-column grid filled by one request at startup.
 * Tapping a tile posts that type's data object on the default EventBus and closes the screen, so
 * the choice leaves as an event rather than an activity result. The custom-type icon swaps itself
 * for the text field and opens the keyboard. mDataList is shared between the adapter and the
 * request callback.
 */
package com.belvelio.message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.NoticeType;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.view.CheckSoftInputLayout;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 选择通知类型
 */
public class SelectNoticeActivity extends BaseActivity {
    @BindView(R.id.select_notice_activity_view_1)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_notice_activity_view_2)
    EditText mEditText;
    @BindView(R.id.customNoticeType)
    ImageView mCustomNoticeType;
    @BindView(R.id.checkSoftInputLayout)
    CheckSoftInputLayout mCheckSoftInputLayout;
    private RecyclerViewAdapter<NoticeType.DataBean> mRecyclerViewAdapter;
    private List<NoticeType.DataBean> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_notice;
    }

    @Override
    protected void afterInstanceView() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search or IME_NULL action is consumed only when a key event comes with it;
                // when event is null the method returns false and the text field keeps its default
                // handling.
                if (actionId == EditorInfo.IME_NULL||actionId==EditorInfo.IME_ACTION_SEARCH) {// 点击搜索按钮
                    if (event != null) {
                        return true;
                    }
                }
                return false;
            }
        });
        // With three columns, the four coloured positions below fill the first row and the first
        // cell of the second.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mRecyclerViewAdapter = new RecyclerViewAdapter<NoticeType.DataBean>(mDataList, R.layout.item_serve) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                TextView content = (TextView) holder.findViewById(R.id.content);
                content.setText(mDataList.get(position).getMessageName());
                // Only positions 0 to 3 get a background colour here; for position 4 and later
                // this method sets none.
                if (position == 0) {
                    content.setBackgroundColor(getResources().getColor(R.color.color_33ccff));
                } else if (position == 1) {
                    content.setBackgroundColor(getResources().getColor(R.color.color_ff9999));
                } else if (position == 2) {
                    content.setBackgroundColor(getResources().getColor(R.color.color_31d033));
                } else if (position == 3) {
                    content.setBackgroundColor(getResources().getColor(R.color.color_fd996b));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped item itself is the event, so anything registered on the
                        // default bus for NoticeType.DataBean receives it before the screen
                        // closes.
                        EventBus.getDefault().post(mDataList.get(position));
                        finish();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        loadNoticeType();
    }

    public void loadNoticeType() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getNoticeType("")
                .compose(new Transformer<NoticeType>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<NoticeType>(this, mFragmentManager) {
            @Override
            public void onCall(NoticeType noticeType) {
                // Null data leaves the grid empty and shows no message.
                if (noticeType.getData() != null) {
                    // Results are appended, not swapped in; loadNoticeType is called once, from
                    // afterInstanceView, and a second call would add the types again.
                    mDataList.addAll(noticeType.getData());
                    mRecyclerViewAdapter.update(mDataList);
                }
            }
        });
    }

    @OnClick(R.id.customNoticeType)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customNoticeType:
                // The icon is hidden as the text field appears, so it cannot be tapped again, and
                // the keyboard is opened for typing.
                mEditText.setVisibility(View.VISIBLE);
                mCustomNoticeType.setVisibility(View.GONE);
                CommonUtil.showInputKeyboard(getApplicationContext());
                break;
        }
    }
}
