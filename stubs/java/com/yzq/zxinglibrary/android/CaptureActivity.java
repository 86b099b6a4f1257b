/*
 * Stand-in for com.yzq.zxinglibrary.android.CaptureActivity (yzq zxing library, not served by any
 * registry here), written for this app with only the member it calls: toCaptureActivity.
 * There is no camera scanning in this build: the screen lets the user type (or paste) the content
 * of the code. "OK" finishes with RESULT_OK and the extra "codedContent" (the text) that the
 * caller reads; back finishes with RESULT_CANCELED. It must be declared in the manifest.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.common.ZXingConstant;

public class CaptureActivity extends Activity {

    private static final String CODED_CONTENT = "codedContent";

    /** Opens the scan screen for a result with request code ZXingConstant.REQUEST_CODE_SCAN. */
    public static void toCaptureActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class),
                ZXingConstant.REQUEST_CODE_SCAN);
    }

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
                data.putExtra(CODED_CONTENT, content.getText().toString());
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
