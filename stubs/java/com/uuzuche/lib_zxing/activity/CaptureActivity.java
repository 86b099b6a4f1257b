/*
 * Stand-in for com.uuzuche.lib_zxing.activity.CaptureActivity (zxing-library, not served by any
 * registry here), written for this app, which only starts it for a result.
 * There is no camera scanning in this build: the screen lets the user type (or paste) the content
 * of the code instead. "OK" finishes with RESULT_OK and the extras the callers read
 * (result_type = 1, result_string = the text); back finishes with RESULT_CANCELED.
 * It must be declared in the manifest.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView hint = new TextView(this);
        hint.setText("扫码内容");
        final EditText content = new EditText(this);
        content.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
                bundle.putString(RESULT_STRING, content.getText().toString());
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(hint);
        root.addView(content);
        root.addView(ok);
        setContentView(root);
        setResult(RESULT_CANCELED);
    }
}
