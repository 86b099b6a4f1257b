/*
 * Shows a feedback input field and a submit button; the button's click case runs no action.
 */
package com.obtafen.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obtafen.base.activity.HayBaseActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.tools.PreferUtil;

/**
 * 用于写用户的反馈
 */
public class FeedBackActivity extends HayBaseActivity implements View.OnClickListener {

    private EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout type includes a refresh-capable scroll container; init looks up views from
        // it, so it comes first.
        installContentView(R.layout.activity_userinfo_feedback,ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        init();
        setHeaderFoot();

    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.user_item_feedBack));
    }

    private void init(){
        // Only the button gets a listener; the field is held for reading its text.
        edit=(EditText) findViewById(R.id.feedback_editIntput);

        Button btn=(Button) findViewById(R.id.feedback_btn_enter);
        btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.feedback_btn_enter :
                break;
        }
    }


}
