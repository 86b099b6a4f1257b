/*
 * Lets the user enter a room number, prefilled from the "room" Intent extra. On the title bar's
 * right action it posts the number as a String event on the default EventBus and closes.
 */
package com.belvelio.home.clientmanage;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belvelio.R;
import com.belvelio.base.BaseActivity;
import com.yanxing.titlebarlibrary.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class AddRoomActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mRoomNumber)
    EditText mRoomNumber;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_room;
    }

    @Override
    protected void afterInstanceView() {
        String room = getIntent().getStringExtra("room");
        if (null != room) {
            mRoomNumber.setText(room);
            // Puts the cursor after the prefilled text, so typing adds to it.
            mRoomNumber.setSelection(room.length());
        }
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public void save() {
        String room = mRoomNumber.getText().toString();
        // An empty entry only shows a hint toast and keeps the screen open; nothing is posted.
        if (TextUtils.isEmpty(room)) {
            showToast(getString(R.string.mToastHintEmptyRoom));
            return;
        }
        // The plain String is posted before finish, so any subscriber taking a String receives it.
        EventBus.getDefault().post(room);
        finish();
    }

}
